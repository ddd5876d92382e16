/*
 * Tests ending a race, archiving it at the next initialise, and resuming an open race after the
 * window is closed and started again. runRace builds the shared state: two competitors registered,
 * Rossi's run on fox 1 complete and Bianchi still out on fox 2. stop disposes the window, so the
 * next start() can only see what was written to the working folder. Assertions read the view's
 * fields by name and the .fsdb files line by line.
 */
package nortazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.util.Arrays;
import javax.swing.AbstractButton;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import org.junit.Test;

/** Jobs 11, 12 and 13: end a race, archive it at the next start, resume an open one. */
public class EndArchiveResumeTest extends NortaZoTestBase {

    /** A race in which Rossi has done fox 1 and Bianchi is out on fox 2. */
    private NortaZoView runRace() throws Exception {
        NortaZoView view = startSetUp();
        openRace(view, "Rossi", "Bianchi");
        record(view, 1, "Rossi-1", "10.15.30");
        // A null competitor records an arrival on fox 1. It closes Rossi's run: 10.15.30 to
        // 11.13.45 is 00.58.15, the time the resume test expects at the top of the ranking.
        record(view, 1, null, "11.13.45");
        // Bianchi starts fox 2 and never arrives, which is why the resumed view shows FOX2 red.
        record(view, 2, "Bianchi-2", "11.00.00");
        return view;
    }

    /** Closes the window, as the user does before starting the program again. */
    private static void stop(NortaZoView view) throws Exception {
        // invokeAndWait blocks until the disposal has run on the event thread, so the following
        // start() does not overlap the old window.
        SwingUtilities.invokeAndWait(() -> view.getFrame().dispose());
    }

    private static boolean enabled(NortaZoView view, String name) throws Exception {
        return ((AbstractButton) get(view, name)).isEnabled();
    }

    @Test
    public void endingTheRaceAsksFirstThenWritesChiusa() throws Exception {
        NortaZoView view = runRace();
        JPanel foxes = get(view, "PannelloVolpi");
        press(view, "BtnTerminaGara");
        answer("No, lascia aperto");
        assertTrue(foxes.isVisible());
        // Declining the question leaves the third line of corrente.fsdb at "aperta".
        assertEquals("aperta", read("corrente.fsdb").get(2));

        press(view, "BtnTerminaGara");
        answer("Sì, chiudi gara");
        assertFalse(foxes.isVisible());
        assertFalse(((JPanel) get(view, "PannelloStartStop")).isVisible());
        // After confirming, the whole file is exactly three lines: description, date and state.
        assertEquals(Arrays.asList("Coppa", TODAY, "chiusa"), read("corrente.fsdb"));
    }

    @Test
    public void archivingAtTheNextStartMovesTheRaceFilesIntoTheArchive() throws Exception {
        NortaZoView race = runRace();
        press(race, "BtnTerminaGara");
        answer("Sì, chiudi gara");
        stop(race);

        NortaZoView view = start();
        press(view, "MnuInizializza");
        answer("Si, Archivia");

        // Slashes in the date become underscores, so dd/MM/yyyy turns into dd_MM_yyyy, glued
        // directly to the description.
        String archive = "archivio/Coppa" + TODAY.replace("/", "_") + "/";
        for (String file : new String[] {"corrente", "gara", "concorrenti", "classifica", "loggara", "statovolpi"}) {
            assertTrue(file, exists(archive + file + ".fsdb"));
        }
        // The race files must be gone from both the working folder and monitor/, so the next race
        // starts from nothing.
        for (String file : new String[] {"corrente", "gara", "concorrenti", "monitor/classifica", "monitor/statovolpi"}) {
            assertFalse(file, exists(file + ".fsdb"));
        }
        // The closing event is logged before the move, so the archived log contains it.
        assertTrue(read(archive + "loggara.fsdb").stream().anyMatch(line -> line.endsWith("CHIUSURA GARA")));
        assertEquals("Modalità PRE-GARA", text(view, "LblStatus"));

        press(view, "MnuSetup");
        press(view, "MnuInizializza");
        // A second initialise with no corrente.fsdb archives nothing, and the log file stays in
        // log/.
        answer("Si, Archivia"); // corrente.fsdb is archived already: nothing moves
        assertFalse(exists("archivio/loggara.fsdb"));
        assertTrue(exists("log/loggara.fsdb"));
    }

    @Test
    public void resumingReloadsCompetitorsFoxesEventsAndRankingAndTheArrivalCanBeRecorded() throws Exception {
        stop(runRace());

        NortaZoView view = start();
        press(view, "MnuRipristina");
        // The restore first shows the no-competitors message, because the list is still empty at
        // that point; answer returns its text.
        assertTrue(answer("Ok").startsWith("Non ci sono concorrenti iscritti"));

        assertEquals("Modalità GARA", text(view, "LblStatus"));
        assertEquals("Coppa", text(view, "DescGara"));
        JTabbedPane tabs = get(view, "TabOperativo");
        // Only tabs 0 to 3 and tab 5 are checked; tab 4 is not asserted.
        assertEquals(Arrays.asList(false, true, true, false, true), Arrays.asList(tabs.isEnabledAt(0),
                tabs.isEnabledAt(1), tabs.isEnabledAt(2), tabs.isEnabledAt(3), tabs.isEnabledAt(5)));
        assertEquals(Arrays.asList(true, true, false, false), Arrays.asList(enabled(view, "BtnTerminaGara"),
                enabled(view, "MnuSetup"), enabled(view, "MnuInizializza"), enabled(view, "MnuRipristina")));
        assertEquals(Arrays.asList(Arrays.asList("1", "Rossi"), Arrays.asList("2", "Bianchi")),
                rows(view, "TabellaConcorrenti"));
        JTextField fox2 = get(view, "FOX2");
        assertEquals(Color.RED, fox2.getBackground());
        // The tooltip of a taken fox names the competitor and start time, as restored from the
        // saved fox state.
        assertTrue(fox2.getToolTipText(), fox2.getToolTipText().contains("Bianchi Start alle ore 11.00.00"));
        assertEquals(Color.GREEN, ((JTextField) get(view, "FOX1")).getBackground());
        assertEquals(2, rows(view, "TabellaEventi").size());
        assertEquals(Arrays.asList("Rossi", "00.58.15"), rows(view, "TabellaClassifica").get(0).subList(0, 2));

        // With no competitor picked, this is the arrival on fox 2. 11.00.00 to 11.30.00 gives
        // 00.30.00, and the line written to gara.fsdb ends with start, end and elapsed time.
        record(view, 2, null, "11.30.00");
        assertTrue(read("gara.fsdb").contains("2#2#11.00.00#11.30.00#00.30.00"));
        assertEquals(Color.GREEN, fox2.getBackground());
    }

    @Test
    public void resumingFromTheInitialiseDialogEndsInRaceMode() throws Exception {
        stop(runRace());

        NortaZoView view = start();
        press(view, "MnuInizializza");
        answer("No, Riprendi sessione");
        answer("Ok"); // no competitors before the restore loads them

        assertEquals("Modalità GARA", text(view, "LblStatus"));
        assertEquals("Coppa", text(view, "DescGara"));
        assertTrue(((JPanel) get(view, "PannelloVolpi")).isVisible());
        assertTrue(((JTabbedPane) get(view, "TabOperativo")).isEnabledAt(5)); // where the race is ended
    }

    @Test
    public void resumingWithoutTheFoxAndEventFilesStillOpensTheRaceAndLogsTheErrors() throws Exception {
        // Only corrente.fsdb and the monitor competitor file exist, so the fox-state and event-log
        // loads both fail.
        write("corrente.fsdb", "Coppa", TODAY, "aperta");
        write("monitor/concorrenti.fsdb", "Rossi-1");
        NortaZoView view = startSetUp();
        press(view, "MnuRipristina");
        answer("Ok");

        assertEquals("Modalità GARA", text(view, "LblStatus"));
        assertEquals(Arrays.asList(Arrays.asList("1", "Rossi")), rows(view, "TabellaConcorrenti"));
        String log = String.join("\n", read("log/loggara.fsdb"));
        // Each failure is a log line with the "ERR  -->" prefix (two spaces), and the race opens
        // anyway.
        assertTrue(log.contains("ERR  --> Errore Riprendi gara Caricamento stato Volpi"));
        assertTrue(log.contains("ERR  --> Errore Riprendi gara Caricamento log eventi"));
    }
}
