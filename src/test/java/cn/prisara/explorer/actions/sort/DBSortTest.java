/*
 * Checks that DBSort turns each of the four sort types into its SQL order clause, using asc for
 * order 0 and desc for order 1.
 */
package cn.prisara.explorer.actions.sort;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DBSortTest {

    @Test
    public void sorterIsTheOrderClauseOfEachSortTypeInBothOrders() {
        String[] columns = {"sort_key COLLATE NOCASE", "date_modified", "_size", "mime_type"};
        for (int type = 0; type < columns.length; type++) {
            assertEquals(columns[type] + " asc", new DBSort(type, 0).getSorter());
            assertEquals(columns[type] + " desc", new DBSort(type, 1).getSorter());
        }
        DBSort sort = new DBSort(2, 1);
        // Passing -1 to both setters leaves type 2 and order 1 in effect, so the clause stays size
        // descending.
        sort.setSortType(-1);
        sort.setOrder(-1);
        assertEquals("_size desc", sort.getSorter());
    }
}
