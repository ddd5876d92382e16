/*
 * Tests setup mode. Fox descriptions, frequencies and enabled flags are saved to Volpi.fsdb and
 * folders to init.fsdb. Monitor output must follow a folder typed in the same run, setup must be
 * entered from pre-race, and a short fox line must be handled. Where a second start() builds a new
 * view, matching values show a round trip through the files rather than leftover state.
 */
package nortazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.io.File;
import java.util.Arrays;
import javax.swing.JCheckBox;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import org.junit.Test;

/** Jobs 2, 3 and 14: the foxes, the folders and setup mode. */
public class SetupTest extends NortaZoTestBase {

    @Test
    public void savedFoxesAreColouredAndReadBackAtTheNextStart() throws Exception {
        NortaZoView view = start();
        type(view, "DescVolpe1", "Alfa");
        type(view, "FreqVolpe1", "144.500");
        // The press ticks fox 1 only; fox 2 is never ticked, hence "false" on its line.
        press(view, "AbilVolpe1");
        type(view, "DescVolpe2", "Beta");
        type(view, "FreqVolpe2", "144.600");
        press(view, "BtnSalvaVolpi");

        // Each line is number#description#frequency#enabled. Only the first two are compared,
        // since the file also holds the other foxes.
        assertEquals(Arrays.asList("1#Alfa#144.500#true", "2#Beta#144.600#false"), read("Volpi.fsdb").subList(0, 2));
        JTextField fox1 = get(view, "FOX1");
        JTextField fox2 = get(view, "FOX2");
        // An enabled free fox is green with "LIBERA"; a disabled one is gray with "VOLPE
        // INATTIVA".
        assertEquals(Color.green, fox1.getBackground());
        assertEquals("LIBERA", fox1.getToolTipText());
        assertEquals(Color.gray, fox2.getBackground());
        assertEquals("VOLPE INATTIVA", fox2.getToolTipText());

        NortaZoView next = start();
        assertEquals("Alfa", text(next, "FOX1"));
        assertEquals("Alfa", text(next, "DescVolpe1"));
        assertEquals("144.500", text(next, "FreqVolpe1"));
        assertTrue(((JCheckBox) get(next, "AbilVolpe1")).isSelected());
        assertEquals(Color.green, ((JTextField) get(next, "FOX1")).getBackground());
        assertEquals("Beta", text(next, "FOX2"));
        assertFalse(((JCheckBox) get(next, "AbilVolpe2")).isSelected());
        assertEquals(Color.gray, ((JTextField) get(next, "FOX2")).getBackground());
    }

    @Test
    public void typedAndChosenFoldersAreSavedAndReadBack() throws Exception {
        NortaZoView view = start();
        String[] fields = {"SetupPathDb", "SetupPathLog", "SetupPathArchivio"};
        for (String field : fields) {
            // substring(9) drops "SetupPath", so the three fields get "Db", "Log" and "Archivio".
            type(view, field, field.substring(9));
            // The typed text takes effect only through the focus-lost handlers, which leave runs
            // directly.
            leave(view, field);
        }
        File monitor = new File(WORK, "mon");
        monitor.mkdir();
        press(view, "ScegliPathMonitor");
        chooseFolder(monitor);
        assertEquals(monitor.getPath(), text(view, "SetupPathMonitor"));
        press(view, "BtnSalvaSetup");

        // Each saved path gains a trailing "/"; the chosen monitor folder is stored as its full
        // path.
        assertEquals(Arrays.asList("Db/", "Log/", "Archivio/", monitor.getPath() + "/"), read("init.fsdb"));
        NortaZoView next = start();
        // Comparing as File objects makes the check ignore the trailing separator on read-back.
        assertEquals(new File("Db"), new File(text(next, "SetupPathDb")));
        assertEquals(new File("Log"), new File(text(next, "SetupPathLog")));
        assertEquals(new File("Archivio"), new File(text(next, "SetupPathArchivio")));
        assertEquals(monitor, new File(text(next, "SetupPathMonitor")));
    }

    @Test
    public void monitorFilesLandInsideAMonitorFolderTypedInTheSameRun() throws Exception {
        // No init.fsdb is written, so only the typed "mon" decides where the monitor files go.
        write("Volpi.fsdb", FOXES);
        NortaZoView view = start();
        new File(WORK, "mon").mkdir();
        type(view, "SetupPathMonitor", "mon");
        leave(view, "SetupPathMonitor");
        openRace(view, "Rossi");
        record(view, 1, "Rossi-1", "10.00.00");
        answer("Ok"); // the only competitor has started fox 1

        // Every monitor file must sit inside mon/, not beside it with "mon" glued to its name, so
        // a separator must be added to the typed path.
        for (String file : new String[] {"concorrenti", "statovolpi", "logeventi", "classifica"}) {
            assertTrue(file, exists("mon/" + file + ".fsdb"));
            assertFalse(file, exists("mon" + file + ".fsdb"));
        }
    }

    @Test
    public void setupModeLeavesPreRaceForTheSetupTabs() throws Exception {
        NortaZoView view = startSetUp();
        press(view, "MnuInizializza");
        press(view, "MnuSetup");

        assertEquals("Modalità Setup", text(view, "LblStatus"));
        JTabbedPane tabs = get(view, "TabOperativo");
        assertTrue(tabs.isEnabledAt(0));
        assertTrue(tabs.isEnabledAt(3));
        assertFalse(tabs.isEnabledAt(5));
        // Setup mode selects tab 0 and swaps tab 5 for the setup tabs 0 and 3.
        assertEquals(0, tabs.getSelectedIndex());
    }

    @Test
    public void aShortFoxLineLeavesTheLaterLinesUnread() throws Exception {
        // The second line has only two fields. Reading stops there, so fox 3 keeps its default
        // label and unticked box although its line says true.
        write("Volpi.fsdb", "1#Alfa#144.500#true", "2#Beta", "3#Gamma#144.700#true");
        NortaZoView view = start();

        assertEquals("Alfa", text(view, "FOX1"));
        assertEquals("Volpe 3", text(view, "FOX3"));
        assertFalse(((JCheckBox) get(view, "AbilVolpe3")).isSelected());
        // With no init.fsdb, the log is written to the working folder itself. The message frame
        // text is shown if the assertion fails.
        assertTrue(text(view, "MessageFrame"), read("loggara.fsdb").get(0).contains("Errrore di lettura Volpi.fsdb"));
    }
}
