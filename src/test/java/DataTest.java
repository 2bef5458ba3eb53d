/*
 * Exercises Data's store, read, get, search, Delete, getMon, getDat, getSearch and getSearch1
 * against a store that is emptied and given the same three projects, P1, P2 and P3, before every
 * test. The helper filled turns result slots into a set without null, so tests compare contents
 * without regard to record order or array length. When a test removes the whole store with Delete,
 * it calls saveThree again before using the store.
 */
import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Before;
import org.junit.Test;

/** Jobs 5-14: Data on the store "ProjectManager", in MicroEmulator (records enumerate newest first). */
public class DataTest {
    /**
     * JUnit makes a new test object for each test method, so nothing on this field carries over;
     * the store does carry over and is reset by saveThree.
     */
    private final Data data = new Data();

    /** Three projects; the 8-character name and dates sit behind a length byte that reads as a newline. */
    @Before
    public void saveThree() throws Exception {
        // Removing the store first leaves the three records below as the only ones, whatever
        // earlier tests left behind.
        Emulator.clear("ProjectManager");
        data.store("Intranet", "P1", "20240305", "Paid", "a", "b", "c", "d", "e", "f", "g");
        data.store("Beta", "P2", "20991120", "Unpaid", "a", "b", "c", "d", "e", "f", "g");
        // Only the text returned by the last store call is checked; its start is the layout store
        // returns for the record just saved.
        assertTrue(data.store("Gamma", "P3", "20240317", " ", "a", "b", "c", "d", "e", "f", "g")
                .startsWith("******Project Name********\t\t\nGamma \n********Project Id******** \nP3 \n"));
    }

    /**
     * Duplicates merge and the single null, which marks unused slots, is dropped.
     */
    private static HashSet<String> filled(String[] slots) {
        HashSet<String> set = new HashSet<String>(Arrays.asList(slots));
        set.remove(null);
        return set;
    }

    @Test
    public void readListsEveryRecord() {
        // Each read entry is the project name and id joined by a newline.
        assertEquals(new HashSet<String>(Arrays.asList("Intranet\nP1", "Beta\nP2", "Gamma\nP3")), filled(data.read()));
        // Adds P4 through P41, which is 38 more records and 41 in all.
        for (int i = 4; i <= 41; i++) {
            data.store("N" + i, "P" + i, "20240305", "Paid", "a", "b", "c", "d", "e", "f", "g");
        }
        // With 41 records, slot 39 holds the text of an ArrayIndexOutOfBoundsException, so read
        // reports this failure inside its result instead of throwing it.
        assertTrue(data.read()[39].startsWith("java.lang.ArrayIndexOutOfBoundsException"));
    }

    /** From 31 characters on, the length byte in front of a field is printable. */
    @Test
    public void longFieldsComeBackWhole() {
        // The three long values are 42, 32 and 33 characters, so each is past the 31 noted above.
        String name = "Intranet redesign for the whole Acme group";
        String client = "Acme Consolidated Holdings Group";
        String stage = "Waiting for the client's sign-off";
        data.store(name, "P4", client, "Paid", stage, "b", "c", "d", "e", "f", "g");
        // get returns at least eleven slots; only the first eleven, which are the stored fields in
        // order, are compared.
        assertEquals(Arrays.asList(name, "P4", client, "Paid", stage, "b", "c", "d", "e", "f", "g"),
                Arrays.asList(data.get("P4")).subList(0, 11));
        assertTrue(filled(data.read()).contains(name + "\nP4"));
        assertTrue(data.search("P4"));
        assertTrue(data.getSearch(name));
        assertTrue(data.Delete("P4"));
    }

    @Test
    public void getAndSearchFindEveryRecordById() {
        assertEquals(Arrays.asList("Intranet", "P1", "20240305", "Paid", "a", "b", "c", "d", "e", "f", "g"),
                Arrays.asList(data.get("P1")).subList(0, 11));
        // Gamma was stored with a single space in this fourth field, and get gives "0\t0" there.
        assertEquals("0\t0", data.get("P3")[3]);
        // An unknown id gives an empty string in the first slot, not an exception.
        assertEquals("", data.get("P9")[0]);
        assertTrue(data.search("P1"));
        assertTrue(data.search("P3"));
        assertFalse(data.search("P9"));
    }

    @Test
    public void deleteRemovesThatRecordThenTheStore() {
        // Deleting by id removes only that record and leaves the other two findable.
        assertTrue(data.Delete("P2"));
        assertFalse(data.search("P2"));
        assertTrue(data.search("P1"));
        assertTrue(data.search("P3"));
        assertFalse(data.Delete("P9"));
        // The no-argument Delete removes the whole store, so a second call and any later delete by
        // id return false.
        assertTrue(data.Delete());
        assertFalse(data.Delete());
        assertFalse(data.Delete("P1"));
    }

    @Test
    public void getMonAndGetDatGiveWholeNames() {
        // Month "03" matches both March projects, and a month with none gives the one-entry
        // message.
        assertEquals(new HashSet<String>(Arrays.asList("Intranet", "Gamma")), filled(data.getMon("03")));
        assertEquals("No Records Found", data.getMon("07")[0]);
        // getDat matches the whole date, and the slot after the single match stays null.
        assertArrayEquals(new String[] {"Beta", null}, Arrays.copyOf(data.getDat("20991120"), 2));
        assertEquals("No Records Found", data.getDat("20240306")[0]);
    }

    @Test
    public void getSearchIsPaidAndGetSearch1IsPast() throws Exception {
        // getSearch is true for the project stored as Paid and false for the one stored as Unpaid.
        assertTrue(data.getSearch("Intranet"));
        assertFalse(data.getSearch("Beta"));
        assertTrue(data.Delete()); // the store was closed
        // saveThree is rerun by hand because Delete removed the store; getSearch1 is then true for
        // the project dated 20240305 and false for the one dated 20991120.
        saveThree();
        assertTrue(data.getSearch1("Intranet"));
        assertFalse(data.getSearch1("Beta"));
        assertTrue(data.Delete());
    }
}
