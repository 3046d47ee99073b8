/*
 * Decides per-build design choices by matching the running package name against fixed tables.
 * mcqStyle supplies the MCQ style code, and its keys also gate the self-study design and the
 * reversed side menu. jeeNeet and isStateBoardResultDesign are plain membership lists. Every match
 * is an exact string comparison, so case counts. setStatusBarDarkMode stands apart and only
 * changes the status bar flags.
 */
package letest.ncertbooks.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import letest.ncertbooks.AppContextHolder;

public class AppStyle {
    /**
     * Every listed entry maps to 10003, and getMCQStyle gives 10002 to any package not listed.
     */
    public static final Map<String, Integer> mcqStyle = new HashMap<String, Integer>() {{
        put("neet.ug.latest", 10003);
        put("jee.iit.latest", 10003);
        put("jeemocktest.com", 10003);
        put("satexam.com", 10003);
        put("com.catexam", 10003);
        put("cbsesamplepaper.ninth", 10003);
        put("cbsesamplepaper.eleventh", 10003);
        put("cuetmocktest.in", 10003);
        put("jee.iit.previous.year.paper", 10003);
        put("neet.previous.year.paper", 10003);
        put("bihar.board.textbooks", 10003);
        put("telangana.board.textbooks",10003);

        put("kerala.board.textbooks", 10003);
        put("karnataka.board.textbooks", 10003);
        put("upboard.books.solution", 10003);
        put("tamilnadu.Board.textbooks", 10003);
        put("punjabboardbooks.com", 10003);
        put("jharkhandboard.books", 10003);
        put("chhattisgarh.board.textbook", 10003);
        put("madhyapradesh.board.textbooks", 10003);
        put("rajasthan.board.textbooks", 10003);
    }};

    public static String[] jeeNeet = new String[]{"neet.ug.latest", "jee.iit.latest", "satexam.com"};
    public static String[] isStateBoardResultDesign = new String[]{"bihar.board.textbooks", "telangana.board.textbooks",
            "karnataka.board.textbooks", "tamilnadu.Board.textbooks", "jharkhandboard.books",
            "chhattisgarh.board.textbook", "madhyapradesh.board.textbooks",
            "rajasthan.board.textbooks", "upboard.books.solution", "com.jkbosebooks", "assamboardbooks.com",
            "punjabboardbooks.com", "odishaboard.textbook", "haryanaboard.books",
            "andhrapradesh.board.textbook", "westbengalboard.books", "maharashtra.state.board.textbooks",
    "gujarat.board.textbook", "kerala.board.textbooks"};

    public static int getMCQStyle(Context context) {
        int style = 10002;
        if (mcqStyle.containsKey(context.getPackageName()))
            style = mcqStyle.get(context.getPackageName());
        return style;
    }

    public static boolean isApplyNewLoginMobileProcess(Context context) {
        return Arrays.asList(AppConstant.isNewMobileLoginApply).contains(context.getPackageName());
    }

    /**
     * This and isApplySelfStudyDesign both return the same test, so both are true for exactly the
     * keys of mcqStyle.
     */
    public static boolean isApplyReverseSideMenuItems(Context context) {
        return isEnableSelfStudyDesignInCurrentFlavour(context);
    }
    public static boolean isApplySelfStudyDesign(Context context) {
        return isEnableSelfStudyDesignInCurrentFlavour(context);
    }
    public static boolean isEnableSelfStudyDesignInCurrentFlavour(Context context) {
        return mcqStyle.containsKey(context.getPackageName());
    }

    public static boolean isJeeNeetDesign(Context context) {
        return Arrays.asList(jeeNeet).contains(context.getPackageName());
    }

    /**
     * Takes no context and reads the package name from AppContextHolder, so that holder must have
     * a context before the first call.
     */
    public static boolean isStateBoardResultDesign() {
        return Arrays.asList(isStateBoardResultDesign).contains(AppContextHolder.getContext().getPackageName());
    }

    public static void setStatusBarDarkMode(Activity activity, boolean isDarkMode) {
        if (isDarkMode) {
            View decor = activity.getWindow().getDecorView();
            // setSystemUiVisibility replaces all flags with the light status bar flag, which gives
            // dark status icons. Passing false changes nothing, so a flag set earlier is not
            // cleared.
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
