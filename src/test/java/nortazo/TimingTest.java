/*
 * Drives the race screen through its fox buttons, time fields and edit form, then checks the
 * result in the widgets and in the written files. Each test starts from the same two-competitor
 * race and ends by reading files such as gara.fsdb and those under monitor and log. In gara.fsdb a
 * line holds fox, competitor number, start, arrival and duration, and arrival and duration stay
 * 00.00.00 while the competitor is out. A fox that holds the start panel must be pressed again to
 * release it before another fox can open it.
 */
package nortazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.util.Arrays;
import java.util.List;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import org.junit.Test;

/** Jobs 8, 9, 10 and 15: the fox panel, starts and arrivals, the ranking, event edits, the log. */
public class TimingTest extends NortaZoTestBase {

    /**
     * Rossi is registered first and Bianchi second, which is why the files carry them as
     * competitors 1 and 2, as in Rossi-1 and Bianchi-2.
     */
    private NortaZoView raceWithTwoCompetitors() throws Exception {
        NortaZoView view = startSetUp();
        openRace(view, "Rossi", "Bianchi");
        return view;
    }

    @Test
    public void pressingAFoxOpensTheStartPanelAndPressingItAgainReleasesIt() throws Exception {
        NortaZoView view = raceWithTwoCompetitors();
        JTextField fox1 = get(view, "FOX1");
        JPanel panel = get(view, "PannelloStartStop");
        pressFox(view, 1);
        assertTrue(panel.isVisible());
        assertEquals("PARTENZA", ((JLabel) get(view, "LblStartStop")).getText());
        assertEquals("Alfa", ((JLabel) get(view, "LbLVolpeTempi")).getText());
        assertTrue(((JComboBox<?>) get(view, "ListaConcorrenti")).isEnabled());
        assertEquals(Color.ORANGE, fox1.getBackground());

        // Fox 1 still holds the panel, so a second fox is refused with a dialog and keeps its
        // green background.
        pressFox(view, 2);
        assertTrue(answer("Ok").startsWith("Altra Volpe"));
        assertEquals(Color.green, ((JTextField) get(view, "FOX2")).getBackground());
        // Fox 3 is DISABILITATA in the monitor file, and pressing it opens no dialog at all.
        pressFox(view, 3);
        assertFalse(dialogOpen());

        pressFox(view, 1);
        assertFalse(panel.isVisible());
        assertEquals(Color.green, fox1.getBackground());
        assertEquals("LIBERA", fox1.getToolTipText());
    }

    @Test
    public void startAndArrivalAreRecordedInTheFilesTablesAndMonitor() throws Exception {
        NortaZoView view = raceWithTwoCompetitors();
        JTextField fox1 = get(view, "FOX1");
        String time = clock(view);
        pressFox(view, 1);
        press(view, "BtnPrendiOrario");
        // Only hours and minutes are compared, so a second ticking between reading the clock and
        // taking the time does not fail the test.
        assertEquals(time.substring(0, 5).replace(':', '.'), text(view, "TxtStartStop").substring(0, 5));
        press(view, "BtnInserisciTempo");
        // Without a chosen competitor the start is refused and fox 1 stays orange, because its
        // panel is still open.
        assertTrue(answer("Ok").startsWith("Incongruenza del campo Concorrente")); // no competitor chosen
        assertEquals(Color.ORANGE, fox1.getBackground());
        JComboBox<?> list = get(view, "ListaConcorrenti");
        // Index 2 is the entry that later shows as Rossi-1.
        SwingUtilities.invokeAndWait(() -> list.setSelectedIndex(2));
        type(view, "TxtStartStop", "10.15.30");
        press(view, "BtnInserisciTempo");

        assertEquals(Arrays.asList("1#1#10.15.30#00.00.00#00.00.00"), read("gara.fsdb"));
        assertEquals(Color.red, fox1.getBackground());
        assertTrue(fox1.getToolTipText(), fox1.getToolTipText().contains("Rossi-1 Start alle ore 10.15.30"));
        assertEquals(Arrays.asList("1#OCCUPATA#144.500#1#10.15.30", "2#LIBERA#144.600#0#00.00.00",
                "3#DISABILITATA#144.700#0#00.00.00"), read("monitor/statovolpi.fsdb").subList(0, 3));

        // Pressing the busy fox again switches the panel to arrival and locks the list on the
        // competitor who started.
        pressFox(view, 1);
        assertEquals("ARRIVO", ((JLabel) get(view, "LblStartStop")).getText());
        assertFalse(list.isEnabled());
        assertEquals("Rossi-1", list.getSelectedItem().toString());
        type(view, "TxtStartStop", "11.13.45");
        press(view, "BtnInserisciTempo");

        List<String> garaLines = read("gara.fsdb");
        // 11.13.45 minus 10.15.30 is 58 minutes and 15 seconds, written as 00.58.15.
        assertEquals(Arrays.asList("1#1#10.15.30#11.13.45#00.58.15"), garaLines);
        assertEquals(Color.GREEN, fox1.getBackground());
        assertEquals("LIBERA", fox1.getToolTipText());
        assertEquals(Arrays.asList(Arrays.asList("1", "Rossi", "10.15.30", "11.13.45", "00.58.15")),
                rows(view, "TabellaEventi"));
        assertEquals(Arrays.asList("Rossi", "00.58.15", "00.58.15", "00.00.00"),
                rows(view, "TabellaClassifica").get(0).subList(0, 4));
        assertEquals(garaLines, read("monitor/logeventi.fsdb"));
        assertEquals(Arrays.asList("Rossi-1", "Bianchi-2"), read("monitor/concorrenti.fsdb"));
        assertTrue(read("monitor/classifica.fsdb").get(0).startsWith("Rossi #00.58.15 #00.58.15 #00.00.00 #"));

        // Rossi has finished fox 1, so Bianchi is the only one left for it and a warning dialog
        // comes first.
        record(view, 1, "Bianchi-2", "11.30.00");
        assertTrue(answer("Ok").startsWith("Guarda che questo è l'ultimo concorrente per questa Volpe"));
    }

    @Test
    public void theRankingTotalCarriesSecondsAndMinutes() throws Exception {
        NortaZoView view = raceWithTwoCompetitors();
        record(view, 1, "Rossi-1", "10.15.30");
        record(view, 1, null, "11.13.45");
        record(view, 2, "Rossi-1", "11.20.00");
        record(view, 2, null, "11.21.50");

        List<Object> rossi = rows(view, "TabellaClassifica").get(0);
        // The total adds 00.58.15 and 00.01.50: 15 plus 50 seconds is 65, so 1 minute carries with
        // 5 seconds left, and 58 plus 1 plus 1 minutes is 60, which carries into 1 hour, giving
        // 01.00.05.
        assertEquals(Arrays.asList("Rossi", "01.00.05", "00.58.15", "00.01.50"), rossi.subList(0, 4));
    }

    @Test
    public void aCompetitorIsRefusedOnAFoxHeDidAndWhileOutOnAnother() throws Exception {
        NortaZoView view = raceWithTwoCompetitors();
        record(view, 1, "Rossi-1", "10.00.00");
        record(view, 2, "Rossi-1", "10.05.00");
        // Rossi is still out on fox 1, so fox 2 refuses him.
        assertEquals("Concorrente già impegnato su altra volpe", answer("Ok"));
        // The refused start leaves fox 2 holding the panel, and this press releases it before the
        // arrival on fox 1.
        pressFox(view, 2);
        record(view, 1, null, "10.30.00");

        record(view, 1, "Rossi-1", "10.40.00");
        assertEquals("Concorrente ha già fatto la volpe selezionata!", answer("Ok"));
        // The refused start on fox 1 leaves its panel open, and this press closes it so fox 2 can
        // take the next start.
        pressFox(view, 1);
        record(view, 2, "Rossi-1", "10.45.00");

        assertEquals(Arrays.asList("1#1#10.00.00#10.30.00#00.30.00", "2#1#10.45.00#00.00.00#00.00.00"),
                read("gara.fsdb"));
    }

    @Test
    public void anEditedEventGetsItsDurationRecomputed() throws Exception {
        NortaZoView view = raceWithTwoCompetitors();
        record(view, 1, "Rossi-1", "10.15.30");
        record(view, 1, null, "11.13.45");
        record(view, 2, "Bianchi-2", "11.00.00");
        pressFox(view, 1); // fox 1 holds the start panel while the event is edited
        JTable events = get(view, "TabellaEventi");
        SwingUtilities.invokeAndWait(() -> events.setRowSelectionInterval(0, 0));
        press(view, "BtnModificaEvento");
        assertEquals(Arrays.asList("1", "Rossi", "10.15.30", "11.13.45"), Arrays.asList(text(view, "TxtModVolpe"),
                text(view, "TxtModConcorrente"), text(view, "TxtModStart"), text(view, "TxtModStop")));
        type(view, "TxtModStop", "11.20");
        press(view, "BtnSalvaEvento"); // not a whole time: the edit stays open and the table as it was
        assertEquals("11.13.45", rows(view, "TabellaEventi").get(0).get(3));
        type(view, "TxtModStop", "11.20.00");
        press(view, "BtnSalvaEvento");

        // The new duration is 11.20.00 minus 10.15.30, that is 64 minutes and 30 seconds, or
        // 01.04.30. Bianchi's open event on fox 2 is left untouched.
        assertEquals(Arrays.asList("1#1#10.15.30#11.20.00#01.04.30", "2#2#11.00.00#00.00.00#00.00.00"), read("gara.fsdb"));
        assertEquals(Arrays.asList("1", "Rossi", "10.15.30", "11.20.00", "01.04.30"), rows(view, "TabellaEventi").get(0));
        assertEquals("01.04.30", rows(view, "TabellaClassifica").get(0).get(1));
        assertEquals(read("gara.fsdb"), read("monitor/logeventi.fsdb"));
        assertTrue(read("monitor/classifica.fsdb").get(0).startsWith("Rossi #01.04.30 #01.04.30 #"));
        // Fox 1 is free again after Rossi's arrival, while fox 2 still shows Bianchi and his
        // 11.00.00 start.
        assertEquals(Arrays.asList("1#LIBERA#144.500#0#00.00.00", "2#OCCUPATA#144.600#2#11.00.00"),
                read("monitor/statovolpi.fsdb").subList(0, 2));
    }

    @Test
    public void eachStepIsLoggedInTheLogFolderAndShown() throws Exception {
        NortaZoView view = raceWithTwoCompetitors();

        List<String> log = read("log/loggara.fsdb");
        String last = log.get(log.size() - 1);
        // Each log line is a date, a time, then " : INFO --> " and the message, and the last one
        // comes from closing the entries.
        assertTrue(last, last.matches("\\d{4}/\\d\\d/\\d\\d \\d\\d:\\d\\d:\\d\\d : INFO --> Chiusura Iscrizioni"));
        assertTrue(log.stream().anyMatch(line -> line.endsWith(" : INFO --> Gara Salvata")));
        assertEquals("Chiusura Iscrizioni", text(view, "MessageFrame"));
    }
}
