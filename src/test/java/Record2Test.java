/*
 * Exercises Record2's store, check, read, get, search, Delete and DeleteAll on the store Clients,
 * which is emptied and given three records before every test. Every method takes the store name.
 * For a missing store such as Nowhere, the methods tested return false or put a java.lang
 * exception's text in the first slot. Some steps delete the store directly, because the method
 * called before them closed it.
 */
import static org.junit.Assert.*;

import java.util.Arrays;

import javax.microedition.rms.RecordStore;

import org.junit.Before;
import org.junit.Test;

/** Jobs 15-21: Record2 on the store "Clients", in MicroEmulator (records enumerate newest first). */
public class Record2Test {
    private final Record2 clients = new Record2();

    /** K1, K2 and the 8-character key Customer, saved in that order. */
    @Before
    public void saveThree() throws Exception {
        Emulator.clear("Clients");
        // K1 is saved with a single space in its seventh field, which get later returns as an
        // empty string.
        clients.store("Clients", "K1", "Kay", "x", "y", "z", "k@one", " ", "1", "2", "3", "4");
        clients.store("Clients", "K2", "Kay", "x", "y", "z", "k@two", "6", "1", "2", "3", "4");
        clients.store("Clients", "Customer", "Kay", "x", "y", "z", "k@three", "6", "1", "2", "3", "4");
    }

    @Test
    public void storeMakesTheStoreThatCheckFinds() throws Exception {
        RecordStore.deleteRecordStore("Clients"); // store closed it
        // Without the store, check is false; a single store call creates it again.
        assertFalse(clients.check("Clients"));
        clients.store("Clients", "K1", "Kay", "x", "y", "z", "k@one", " ", "1", "2", "3", "4");
        assertTrue(clients.check("Clients"));
        RecordStore.deleteRecordStore("Clients"); // check closed it
        // check on a name that was never created returns false.
        assertFalse(clients.check("Nowhere"));
    }

    @Test
    public void readListsEveryKeyOrTheError() throws Exception {
        // Keys come back newest first, and the slot after the last key is null.
        assertEquals(Arrays.asList("Customer", "K2", "K1", null), Arrays.asList(clients.read("Clients")).subList(0, 4));
        // A fresh Record2 reading a missing store puts an exception's text in slot 0 instead of
        // throwing.
        assertTrue(new Record2().read("Nowhere")[0].startsWith("java.lang."));
        RecordStore.deleteRecordStore("Clients"); // read closed it
        // 41 records again put the text of an ArrayIndexOutOfBoundsException at slot 39, as with
        // Data's read.
        for (int i = 1; i <= 41; i++) {
            clients.store("Clients", "K" + i, "Kay", "x", "y", "z", "k@one", "6", "1", "2", "3", "4");
        }
        assertTrue(clients.read("Clients")[39].startsWith("java.lang.ArrayIndexOutOfBoundsException"));
    }

    /** From 31 characters on, the length byte in front of a field is printable. */
    @Test
    public void longFieldsLeaveTheKeyWhole() {
        // The key is 39 characters and the name is 32, both past the 31 noted above.
        String key = "Customer with a key of forty characters";
        String name = "Kay, with a name of thirty-three";
        clients.store("Clients", key, name, "x", "y", "z", "k@one", "6", "1", "2", "3", "4");
        assertEquals(Arrays.asList(key, name, "x", "y", "z", "k@one", "6", "1", "2", "3", "4"),
                Arrays.asList(clients.get("Clients", key)).subList(0, 11));
        // read must list the long key exactly, and search and Delete must match it whole.
        assertTrue(Arrays.asList(clients.read("Clients")).contains(key));
        assertTrue(clients.search("Clients", key));
        assertTrue(clients.Delete("Clients", key));
    }

    @Test
    public void getGivesTheFieldsWithBlanksEmpty() {
        assertEquals(Arrays.asList("K1", "Kay", "x", "y", "z", "k@one", "", "1", "2", "3", "4"),
                Arrays.asList(clients.get("Clients", "K1")).subList(0, 11));
        // An unknown key gives an empty string in slot 0, while a missing store gives an
        // exception's text.
        assertEquals("", clients.get("Clients", "K9")[0]);
        assertTrue(new Record2().get("Nowhere", "K1")[0].startsWith("java.lang."));
    }

    @Test
    public void searchComparesTheWholeKey() {
        assertTrue(clients.search("Clients", "K1"));
        assertTrue(clients.search("Clients", "Customer"));
        // search matches only the whole key: K9 finds nothing, although K1 and K2 also start with
        // K.
        assertFalse(clients.search("Clients", "K9"));
    }

    @Test
    public void deleteRemovesThatRecordThenDeleteAllTheStore() {
        // Deleting K2 leaves the other two keys in their newest-first order.
        assertTrue(clients.Delete("Clients", "K2"));
        assertEquals(Arrays.asList("Customer", "K1", null), Arrays.asList(clients.read("Clients")).subList(0, 3));
        assertFalse(clients.Delete("Clients", "K9"));
        // A wrong key or a missing store both make Delete return false.
        assertFalse(clients.Delete("Nowhere", "K1"));
        // DeleteAll removes the store itself, so check then returns false.
        assertTrue(clients.DeleteAll("Clients"));
        assertFalse(clients.check("Clients"));
    }
}
