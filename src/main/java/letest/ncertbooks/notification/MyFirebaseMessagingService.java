/*
 * Receives push callbacks. Incoming messages are only logged (sender, data payload and
 * notification body), while each new registration token subscribes the app to the "AllUser" topic
 * and is handed to TokenStore.
 */
package letest.ncertbooks.notification;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import push.TokenStore;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private void storeToken(String token) {
        TokenStore.saveToken(token);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d("MyFirebaseMsgService", "onCreate: ");
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d("MyFirebaseMsgService", "From: " + remoteMessage.getFrom());
        // An empty data map skips the payload log, and a missing notification skips the body log.
        if (remoteMessage.getData().size() > 0) {
            Log.d("MyFirebaseMsgService", "Message data payload: " + remoteMessage.getData());
        }
        if (remoteMessage.getNotification() != null)
            Log.d("MyFirebaseMsgService", "Message Notification Body: " + remoteMessage.getNotification().getBody());

    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        FirebaseMessaging.getInstance().subscribeToTopic("AllUser");
        storeToken(token);
    }

}
