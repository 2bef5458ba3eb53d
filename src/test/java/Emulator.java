import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts MicroEmulator once, headless, with Edit as its MIDlet, as the tests' phone.
 */
class Emulator {
    private static MIDlet edit;

    static synchronized MIDlet start() throws Exception {
        // Synchronized so only one emulator starts per JVM; all tests share this MIDlet and its
        // record stores.
        if (edit == null) {
            Headless.main(new String[] {"--usesystemclassloader", "Edit"});
            edit = MIDletBridge.getCurrentMIDlet();
        }
        return edit;
    }

    /** Starts the phone and leaves the named store absent. */
    static void clear(String store) throws Exception {
        start();
        // Opening with create first makes the delete succeed even when the store is absent; the
        // store must be closed before it can be deleted.
        RecordStore.openRecordStore(store, true).closeRecordStore();
        RecordStore.deleteRecordStore(store);
    }
}
