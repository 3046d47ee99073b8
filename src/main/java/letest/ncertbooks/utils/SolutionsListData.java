/*
 * Fills a caller's map in place. The LinkedHashMap keeps insertion order, so the order of the put
 * calls is the order shown, and any earlier entry under the same key is replaced.
 */
package letest.ncertbooks.utils;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class SolutionsListData {

    /**
     * Puts the NCERT solutions class list, highest class first, under HomeListData.SOLUTION_ID.
     */
    public static void getAllClassesData(HashMap<Integer, LinkedHashMap<Integer, String>> textBooksData) {
        LinkedHashMap<Integer, String> classes = new LinkedHashMap<>();
        classes.put(9626, "Class X");
        classes.put(9627, "Class IX");
        classes.put(9628, "Class VIII");
        textBooksData.put(HomeListData.SOLUTION_ID, classes);
    }
}
