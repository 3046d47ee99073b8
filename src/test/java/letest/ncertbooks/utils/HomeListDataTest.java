/*
 * Plain JUnit checks of HomeListData's fixed tables. They cover the order of the home ids, that
 * only id 505 shows tabs, the key order of several class lists, and that the chapter-wise data is
 * empty.
 */
package letest.ncertbooks.utils;

import static java.util.stream.Collectors.toList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.stream.IntStream;

import org.junit.Test;

public class HomeListDataTest {

    @Test
    public void everyHomeIdHasAnEntryAndOnly505ShowsTabs() {
        assertEquals(List.of(902, 2153, Constants.PYP_ANDHRA, 13933, 387, 388, 389, 505),
                HomeListData.getHomeIdsArrayList());
        for (int id : HomeListData.getHomeIdsArrayList())
            assertEquals(id == 505, HomeListData.getFullHomedata().get(id).getIsTabsShow());
    }

    @Test
    public void classListsRunHighestClassFirst() {
        HashMap<Integer, LinkedHashMap<Integer, String>> data = HomeListData.getHomeAllData();
        // The inner maps are LinkedHashMaps, so key order is insertion order. The first key, 506
        // for 505, is "Class XII", so the list runs from the highest class down.
        assertEquals(IntStream.rangeClosed(39816, 39823).boxed().collect(toList()),
                new ArrayList<>(data.get(39815).keySet()));
        assertEquals(IntStream.rangeClosed(506, 517).boxed().collect(toList()), new ArrayList<>(data.get(505).keySet()));
        assertEquals("Class XII", data.get(505).get(506));
        assertEquals(List.of(9626, 9627, 9628), new ArrayList<>(data.get(HomeListData.SOLUTION_ID).keySet()));
        assertTrue(HomeListData.getChapterWiseData().isEmpty());
        // Two calls give different, both empty, objects, so each call builds a new collection.
        assertNotSame(HomeListData.getChapterWiseData(), HomeListData.getChapterWiseData());
    }
}
