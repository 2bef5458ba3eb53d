/*
 * Drives the Project form of Edit inside headless MicroEmulator. It reads Edit's private fields by
 * reflection and calls commandAction directly instead of sending key presses. Tests run in name
 * order, so job1 sees the fresh form, job2 and job3 save through it, and job4 presses Exit last.
 * shown polls the display because the screen may change after the call that causes it returns, and
 * fill sets every form field before a save.
 */
import static org.junit.Assert.*;

import java.util.Calendar;
import java.util.TimeZone;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.DateField;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

/** Jobs 1-4: the Project form of Edit, run in MicroEmulator; Exit goes last. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class EditTest {

    /**
     * Starts the emulator on first use, then reads the named private field from the running
     * MIDlet; a wrong name throws NoSuchFieldException.
     */
    private static Object field(String name) throws Exception {
        java.lang.reflect.Field f = Edit.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(Emulator.start());
    }

    /** The screen once MicroEmulator has shown one of the given type. */
    private static Object shown(Class<?> type) throws Exception {
        Display display = Display.getDisplay(Emulator.start());
        // Polls up to 100 times, 20 ms apart, so for about two seconds; on timeout it returns
        // whatever is current, and the caller's cast then fails.
        for (int i = 0; i < 100 && !type.isInstance(display.getCurrent()); i++) {
            Thread.sleep(20);
        }
        return display.getCurrent();
    }

    private static void press(String command) throws Exception {
        ((Edit) Emulator.start()).commandAction((Command) field(command), (Form) field("form"));
    }

    /**
     * Fills every text field, sets the start date to the given day of March 2024 and the end date
     * to 31 December 2024, and selects the stage by its index.
     */
    private static void fill(String name, String id, int day, int stage) throws Exception {
        String[] values = {name, id, "Acme", "120", "a@b.com", "555123", "web"};
        String[] fields = {"projectName", "projectId", "client", "totalHours", "clientEmail", "clientPhone", "scope"};
        for (int i = 0; i < fields.length; i++) {
            ((TextField) field(fields[i])).setString(values[i]);
        }
        Calendar c = Calendar.getInstance();
        // clear zeroes every calendar field, so the dates carry no time of day taken from now.
        c.clear();
        c.set(2024, Calendar.MARCH, day);
        ((DateField) field("startDate")).setDate(c.getTime());
        // The cleared time remains, so only the year, month and day change.
        c.set(2024, Calendar.DECEMBER, 31);
        ((DateField) field("endDate")).setDate(c.getTime());
        ((ChoiceGroup) field("currStage")).setSelectedIndex(stage, true);
    }

    @Test
    public void job1ProjectFormOpens() throws Exception {
        Form form = (Form) shown(Form.class);
        assertEquals("Project", form.getTitle());
        String[] items = {"projectName", "projectId", "client", "totalHours", "startDate", "endDate",
                "currStage", "clientEmail", "clientPhone", "scope"};
        String[] labels = {"Project Name", "Project ID", "Client", "Total Hours", null, null,
                "Current Stage", "Client Email", "Client Phone", "Scope"};
        // Form order matters: the item at each index must be the very Edit field, not just an
        // equal one.
        assertEquals(items.length, form.size());
        for (int i = 0; i < items.length; i++) {
            assertSame(field(items[i]), form.get(i));
            if (labels[i] != null) { // MicroEmulator's DateField keeps its label from getLabel()
                assertEquals(labels[i], form.get(i).getLabel());
            }
        }
        assertEquals(TextField.NUMERIC, ((TextField) form.get(3)).getConstraints());
        assertEquals(DateField.DATE, ((DateField) form.get(4)).getInputMode());
        ChoiceGroup stage = (ChoiceGroup) form.get(6);
        // The form has eight stages, and index 7 is spelled exactly as the form shows it.
        assertEquals(8, stage.size());
        assertEquals("Updataion", stage.getString(7));
        // Scope accepts at most 10 characters.
        assertEquals(10, ((TextField) form.get(9)).getMaxSize());
        assertEquals("Save", ((Command) field("save")).getLabel());
        assertEquals("Exit", ((Command) field("exit")).getLabel());
    }

    @Test
    public void job2SaveStoresEachProject() throws Exception {
        // Removing the store first means get finds only the two projects saved here.
        Emulator.clear("ProjectManager");
        // Stage index 4 is saved as Testing, which appears at slots 4 and 10 of the stored record.
        fill("Alpha", "P1", 5, 4);
        press("save");
        TimeZone zone = TimeZone.getDefault();
        // The default zone is changed only around the second save and is restored in finally so
        // later tests keep the machine's zone.
        TimeZone.setDefault(TimeZone.getTimeZone("Pacific/Chatham")); // a zone name of five letters
        try {
            fill("Intranet", "P2", 17, 0);
            press("save");
        } finally {
            TimeZone.setDefault(zone);
        }
        Data data = new Data();
        // The stored order differs from the form: stage follows total hours, then email, phone and
        // scope, then start and end dates as yyyyMMdd, and the stage again.
        assertArrayEquals(new String[] {"Alpha", "P1", "Acme", "120", "Testing", "a@b.com", "555123", "web",
                "20240305", "20241231", "Testing"}, java.util.Arrays.copyOf(data.get("P1"), 11));
        assertEquals("Intranet", data.get("P2")[0]);
        // The date text stays 20240317 under the changed zone.
        assertEquals("20240317", data.get("P2")[8]);
    }

    @Test
    public void job3SaveWithoutDateAlerts() throws Exception {
        ((DateField) field("startDate")).setDate(null);
        // With no start date, save fails with a NullPointerException, and its text opens the
        // alert.
        press("save");
        Alert alert = (Alert) shown(Alert.class);
        assertTrue(alert.getString().startsWith(NullPointerException.class.getName()));
        // FOREVER keeps the alert until it is dismissed, so the test puts the form back itself
        // before job4.
        assertEquals(Alert.FOREVER, alert.getTimeout());
        Display.getDisplay(Emulator.start()).setCurrent((Form) field("form"));
    }

    @Test
    public void job4ExitGoesBackToTheLauncher() throws Exception {
        // Exit ends Edit, and MicroEmulator then makes its launcher the current MIDlet.
        press("exit");
        assertTrue(MIDletBridge.getCurrentMIDlet() instanceof org.microemu.app.launcher.Launcher);
    }
}
