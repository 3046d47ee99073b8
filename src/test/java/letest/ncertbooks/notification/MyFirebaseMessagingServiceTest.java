/*
 * Robolectric tests of the push-message service. They check that a new token is written to the
 * "push" shared preferences under "token". They also check the lines logged under the
 * "MyFirebaseMsgService" tag for a message with only a sender, and for one that also carries data
 * and a notification body.
 */
package letest.ncertbooks.notification;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    /**
     * JUnit makes a new test instance for each test method, so each test gets its own created
     * service.
     */
    private final MyFirebaseMessagingService service =
            Robolectric.buildService(MyFirebaseMessagingService.class).create().get();

    /**
     * Clears the shadow log first so that only lines from this one message are returned, in the
     * order they were logged.
     */
    private List<String> logged(Bundle message) {
        ShadowLog.clear();
        service.onMessageReceived(new RemoteMessage(message));
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MyFirebaseMsgService")) lines.add(item.msg);
        return lines;
    }

    @Test
    public void newTokenIsStored() {
        service.onNewToken("token-1");
        assertEquals("token-1", RuntimeEnvironment.getApplication()
                .getSharedPreferences("push", Context.MODE_PRIVATE).getString("token", null));
    }

    @Test
    public void messageLogsSenderDataAndBody() {
        Bundle message = new Bundle();
        message.putString("from", "/topics/AllUser");
        // With only "from" set, the message has no data entries and no notification, so only the
        // sender line is logged.
        assertEquals(List.of("From: /topics/AllUser"), logged(message));

        message.putString("news", "new books");
        // Setting gcm.n.e to "1" marks the bundle as a notification, so RemoteMessage exposes a
        // notification with its body taken from gcm.n.body. The data payload keeps only the plain
        // key, news, and leaves out from and the gcm.* keys.
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.body", "Class X is out");
        assertEquals(List.of("From: /topics/AllUser", "Message data payload: {news=new books}",
                "Message Notification Body: Class X is out"), logged(message));
    }
}
