/*
 * Holds static home-screen tables: the ordered ids of home entries, a PublisherModel for each
 * entry, and for each entry an ordered map of class ids to class titles. The maps are built lazily
 * on first read and kept in static fields shared by all callers. getFullHomedata rebuilds when its
 * map is null or empty, and getHomeAllData when its map is empty. addAllClassesData also passes
 * its map to SolutionsListData before adding more entries, so a later put with the same key
 * replaces an earlier one.
 */
package letest.ncertbooks.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import letest.ncertbooks.R;
import letest.ncertbooks.model.PublisherModel;

public class HomeListData {
    /**
     * Cleared and refilled on every getHomeIdsArrayList call, so callers always receive this same
     * list object.
     */
    private static ArrayList<Integer> homeIdsArrayList = new ArrayList<>();
    private static HashMap<Integer, PublisherModel> fullHomeData;
    public static int BOARD_10_CAT_ID = 0;
    public static int BOARD_12_CAT_ID = 0;


    public static HashMap<Integer, PublisherModel> getFullHomedata() {
        // An empty map counts as unbuilt, so clearing it elsewhere triggers a rebuild on the next
        // read.
        if (fullHomeData == null || fullHomeData.size() == 0) {
            addInitHomeListDataHasMap();
        }
        return fullHomeData;
    }

    public static ArrayList<Integer> getHomeIdsArrayList() {
        addHomeIdsArrayList();
        return homeIdsArrayList;
    }

    private static HashMap<Integer, Boolean> isSubjectshow = new HashMap<>();

    /**
     * The insertion order here is the order callers see. 505 is added last and has no named field.
     */
    public static void addHomeIdsArrayList() {
        homeIdsArrayList.clear();
        homeIdsArrayList.add(Telugu);
        homeIdsArrayList.add(English_Medium_Books);
        homeIdsArrayList.add(Constants.PYP_ANDHRA);
        homeIdsArrayList.add(SYLLABUS);
        homeIdsArrayList.add(English_NCERT_Books);
        homeIdsArrayList.add(Hindi_NCERT_Books);
        homeIdsArrayList.add(Urdu_NCERT_Books);
        homeIdsArrayList.add(505);
    }

    /**
     * These private ids serve as keys in both maps, so changing one changes which entry each table
     * holds.
     */
    private static int Telugu = 902;
    private static int English_Medium_Books = 2153;
    private static int SYLLABUS = 13933;
    private static int English_NCERT_Books = 387;
    private static int Hindi_NCERT_Books = 388;
    private static int Urdu_NCERT_Books = 389;

    /**
     * Key of the three-class list in textBooksData.
     */
    public static int SOLUTION_ID = 9625;

    public static void addInitHomeListDataHasMap() {
        // A new map replaces any previous one, so calling this again discards earlier entries
        // rather than adding to them.
        fullHomeData = new HashMap<>();
        PublisherModel publisherModel;
        // The keys put here are the same ids that addHomeIdsArrayList lists, so every id in the
        // home list finds a model. The final flag is false for every entry except 505.
        publisherModel = new PublisherModel(Telugu, "Telugu( తెలుగు ) Medium",
                R.drawable.telugu_bgg, R.drawable.telugu_icon, false);
        fullHomeData.put(Telugu, publisherModel);

        publisherModel = new PublisherModel(English_Medium_Books, "English Medium",
                R.drawable.english_bgg, R.drawable.english_icon, false);
        fullHomeData.put(English_Medium_Books, publisherModel);

        publisherModel = new PublisherModel(English_NCERT_Books, "English NCERT Books",
                R.drawable.english_bg, R.drawable.english_icon_new, false);
        fullHomeData.put(English_NCERT_Books, publisherModel);

        publisherModel = new PublisherModel(Hindi_NCERT_Books, "Hindi NCERT Books",
                R.drawable.hindi_bg, R.drawable.hindi_icon_new, false);
        fullHomeData.put(Hindi_NCERT_Books, publisherModel);

        publisherModel = new PublisherModel(Urdu_NCERT_Books, "Urdu NCERT Books",
                R.drawable.urdu_bg, R.drawable.urdu_icon_new, false);
        fullHomeData.put(Urdu_NCERT_Books, publisherModel);

        publisherModel = new PublisherModel(Constants.PYP_ANDHRA, "Previous Year Paper",
                R.drawable.ic_school, R.drawable.pyp_icon, false);
        fullHomeData.put(Constants.PYP_ANDHRA, publisherModel);

        publisherModel = new PublisherModel(SYLLABUS, "Syllabus",
                R.drawable.syllabus, R.drawable.syllabus_file, false);
        fullHomeData.put(SYLLABUS, publisherModel);

        publisherModel = new PublisherModel(505, "NCERT Solution",
                R.drawable.english_bgg, R.drawable.english_icon, true);
        fullHomeData.put(505, publisherModel);
    }

    /**
     * Always returns a new empty map; no chapter-wise data is kept here.
     */
    public static HashMap<Integer, ArrayList<PublisherModel>> getChapterWiseData() {
        return new HashMap<>();
    }


    private static HashMap<Integer, LinkedHashMap<Integer, String>> textBooksData = new HashMap<>();

    public static HashMap<Integer, LinkedHashMap<Integer, String>> getHomeAllData() {

        // Built only when empty, so later reads reuse the filled map.
        if (textBooksData.size() == 0) {
            addAllClassesData();
        }
        return textBooksData;
    }

    public static void addAllClassesData() {
        // Clearing first lets a direct call rebuild the table without keeping stale keys.
        textBooksData.clear();
        //telugu Medium
        LinkedHashMap<Integer, String> classidtitle = new LinkedHashMap<>();
        classidtitle.put(7323, "Class X");
        classidtitle.put(938, "Class IX");
        classidtitle.put(939, "Class VIII");
        classidtitle.put(940, "Class VII");
        classidtitle.put(941, "Class VI");
        classidtitle.put(942, "Class V");
        classidtitle.put(943, "Class IV");
        classidtitle.put(944, "Class III");
        classidtitle.put(945, "Class II");
        classidtitle.put(946, "Class I");
        textBooksData.put(Telugu, classidtitle);

        // SolutionsListData gets the shared map after the first entry, and any key it adds that
        // matches a later put below is overwritten.
        SolutionsListData.getAllClassesData(textBooksData);
        //English Medium
        classidtitle = new LinkedHashMap<>();
        classidtitle.put(7330, "Class X");
        classidtitle.put(2154, "Class IX");
        classidtitle.put(2155, "Class VIII");
        classidtitle.put(2156, "Class VII");
        classidtitle.put(2157, "Class VI");
        classidtitle.put(2158, "Class V");
        classidtitle.put(2159, "Class IV");
        classidtitle.put(2160, "Class III");
        classidtitle.put(2161, "Class II");
        classidtitle.put(2162, "Class I");
        textBooksData.put(English_Medium_Books, classidtitle);
        //English NCERT
        classidtitle = new LinkedHashMap<>();
        classidtitle.put(8394, "Class XII");
        classidtitle.put(8395, "Class XI");
        classidtitle.put(8396, "Class X");
        classidtitle.put(8397, "Class IX");
        classidtitle.put(8398, "Class VIII");
        classidtitle.put(8399, "Class VII");
        classidtitle.put(8400, "Class VI");
        classidtitle.put(8401, "Class V");
        classidtitle.put(8402, "Class IV");
        classidtitle.put(8403, "Class III");
        classidtitle.put(8404, "Class II");
        classidtitle.put(8405, "Class I");
        textBooksData.put(English_NCERT_Books, classidtitle);
        //Hindi NCERT
        classidtitle = new LinkedHashMap<>();
        classidtitle.put(8407, "Class XII");
        classidtitle.put(8408, "Class XI");
        classidtitle.put(8409, "Class X");
        classidtitle.put(8410, "Class IX");
        classidtitle.put(8411, "Class VIII");
        classidtitle.put(8412, "Class VII");
        classidtitle.put(8413, "Class VI");
        classidtitle.put(8414, "Class V");
        classidtitle.put(8415, "Class IV");
        classidtitle.put(8416, "Class III");
        classidtitle.put(8417, "Class II");
        classidtitle.put(8418, "Class I");
        textBooksData.put(Hindi_NCERT_Books, classidtitle);
        //Urdu NCERT
        classidtitle = new LinkedHashMap<>();
        classidtitle.put(8420, "Class XII");
        classidtitle.put(8421, "Class XI");
        classidtitle.put(8422, "Class X");
        classidtitle.put(8423, "Class IX");
        classidtitle.put(8424, "Class VIII");
        classidtitle.put(8425, "Class VII");
        classidtitle.put(8426, "Class VI");
        classidtitle.put(8427, "Class V");
        classidtitle.put(8428, "Class IV");
        classidtitle.put(8429, "Class III");
        classidtitle.put(8430, "Class II");
        classidtitle.put(8431, "Class I");
        textBooksData.put(Urdu_NCERT_Books, classidtitle);

        //ncert solutions
        classidtitle = new LinkedHashMap<>();
        classidtitle.put(9626, "Class X");
        classidtitle.put(9627, "Class IX");
        classidtitle.put(9628, "Class VIII");
        textBooksData.put(SOLUTION_ID, classidtitle);

        //Syllabus
        classidtitle = new LinkedHashMap<>();
        classidtitle.put(13935, "Class XII");
        classidtitle.put(13934, "Class X");
        textBooksData.put(SYLLABUS, classidtitle);
        //Daily Update
        classidtitle = new LinkedHashMap<>();
        // These labels use Arabic numerals, unlike the Roman numerals of the other lists.
        classidtitle.put(39816, "Class 12");
        classidtitle.put(39817, "Class 11");
        classidtitle.put(39818, "Class 10");
        classidtitle.put(39819, "Class 9");
        classidtitle.put(39820, "Class 8");
        classidtitle.put(39821, "Class 7");
        classidtitle.put(39822, "Class 6");
        classidtitle.put(39823, "Miscellaneous");
        // The key is parsed from a string, so a value that is not a decimal integer throws
        // NumberFormatException before the 505 entry is added.
        textBooksData.put(Integer.parseInt(SupportUtil.getDailyUpdateIds()), classidtitle);
        //NCERT Solution
        classidtitle = new LinkedHashMap<>();
        classidtitle.put(506, "Class XII");
        classidtitle.put(507, "Class XI");
        classidtitle.put(508, "Class X");
        classidtitle.put(509, "Class IX");
        classidtitle.put(510, "Class VIII");
        classidtitle.put(511, "Class VII");
        classidtitle.put(512, "Class VI");
        classidtitle.put(513, "Class V");
        classidtitle.put(514, "Class IV");
        classidtitle.put(515, "Class III");
        classidtitle.put(516, "Class II");
        classidtitle.put(517, "Class I");
        // 505 is the same key as the "NCERT Solution" home entry. Its class ids run from 506 to
        // 517.
        textBooksData.put(505, classidtitle);
    }
}
