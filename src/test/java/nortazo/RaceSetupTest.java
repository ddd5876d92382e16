/*
 * Tests the steps between setup mode and race mode: initialising today's race, saving its
 * description to corrente.fsdb, registering competitors, closing registrations, and reopening
 * them. Most tests start from startSetUp, which writes FOXES with foxes 1 and 2 enabled and the
 * four folders. Dialog messages are matched by their opening text, since answer returns the whole
 * message.
 */
package nortazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.util.Arrays;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import org.junit.Test;

/** Jobs 4, 5, 6 and 7: initialise a race, save it, register the competitors, close and reopen. */
public class RaceSetupTest extends NortaZoTestBase {

    @Test
    public void initialiseOpensPreRaceWithTodaysDate() throws Exception {
        NortaZoView view = startSetUp();
        press(view, "MnuInizializza");

        JTextField status = get(view, "LblStatus");
        // Pre-race mode shows orange. Tab 5 is the only one enabled and selected, while the setup
        // tabs 0 and 3 are disabled.
        assertEquals("Modalità PRE-GARA", status.getText());
        assertEquals(Color.ORANGE, status.getBackground());
        JTabbedPane tabs = get(view, "TabOperativo");
        assertTrue(tabs.isEnabledAt(5));
        assertEquals(5, tabs.getSelectedIndex());
        assertFalse(tabs.isEnabledAt(0));
        assertFalse(tabs.isEnabledAt(3));
        // The date is filled in with the same dd/MM/yyyy pattern as TODAY; the description starts
        // empty.
        assertEquals(TODAY, text(view, "DataGara"));
        assertEquals("", text(view, "DescGara"));
    }

    @Test
    public void cancellingTheOpenSessionQuestionLeavesSetupMode() throws Exception {
        // A race still "aperta" in corrente.fsdb makes initialise ask about it first; "Annulla
        // richiesta" leaves setup mode as it was.
        write("corrente.fsdb", "Coppa", TODAY, "aperta");
        NortaZoView view = startSetUp();
        press(view, "MnuInizializza");
        answer("Annulla richiesta");

        assertEquals("Modalità Setup", text(view, "LblStatus"));
        assertFalse(((JTabbedPane) get(view, "TabOperativo")).isEnabledAt(5));
    }

    @Test
    public void initialiseIsRefusedOnceEveryFoxIsUnticked() throws Exception {
        NortaZoView view = startSetUp();
        press(view, "MnuInizializza");
        press(view, "MnuSetup");
        // Each press toggles a checkbox, unticking foxes 1 and 2. Fox 3 is already false in FOXES,
        // so no fox stays enabled.
        press(view, "AbilVolpe1");
        press(view, "AbilVolpe2");
        press(view, "MnuInizializza");

        // This dialog's button is "OK" rather than "Ok"; answer compares the texts exactly.
        assertTrue(answer("OK").startsWith("Non ci sono volpi abilitate"));
        assertEquals("Modalità Setup", text(view, "LblStatus"));
        assertFalse(((JTabbedPane) get(view, "TabOperativo")).isEnabledAt(5));
    }

    @Test
    public void savingTheRaceWritesCorrenteAndOpensRegistration() throws Exception {
        NortaZoView view = startSetUp();
        saveRace(view, "Coppa d'inverno");

        // Saving writes three lines: description, today's date and "aperta".
        assertEquals(Arrays.asList("Coppa d'inverno", TODAY, "aperta"), read("corrente.fsdb"));
        assertTrue(((JButton) get(view, "BtnInserisciConcorrente")).isEnabled());
        assertTrue(((JButton) get(view, "BtnChiudiIscrizioni")).isEnabled());
    }

    @Test
    public void aDescriptionWithAForbiddenCharacterIsRefused() throws Exception {
        NortaZoView view = startSetUp();
        // The slash is refused before any file is written, and registration stays disabled.
        saveRace(view, "Coppa 1/2");

        assertTrue(answer("Ok").startsWith("Errore nella formattazione del nome gara"));
        assertFalse(exists("corrente.fsdb"));
        assertFalse(((JButton) get(view, "BtnInserisciConcorrente")).isEnabled());
        // The selected text equals the whole description, so the field is left fully selected for
        // retyping.
        assertEquals("Coppa 1/2", ((JTextField) get(view, "DescGara")).getSelectedText());
    }

    @Test
    public void registeringGivesEachNewNameARowAndARepeatedNameNone() throws Exception {
        NortaZoView view = startSetUp();
        saveRace(view, "Coppa");
        // Rossi is entered twice; the second entry must add nothing.
        for (String name : new String[] {"Rossi", "Bianchi", "Rossi"}) {
            type(view, "NomeConcorrente", name);
            press(view, "BtnInserisciConcorrente");
        }

        assertEquals(Arrays.asList(Arrays.asList("1", "Rossi"), Arrays.asList("2", "Bianchi")),
                rows(view, "TabellaConcorrenti"));
        // The list begins with an empty item, and each entry pairs the name with its registration
        // number. Bianchi-2 comes before Rossi-1, so the list is not in registration order.
        assertEquals(Arrays.asList("", "Bianchi-2", "Rossi-1"), listItems(view));
    }

    @Test
    public void closingRegistrationsStartsTheRaceAndReopeningGoesBack() throws Exception {
        NortaZoView view = startSetUp();
        openRace(view, "Rossi", "Bianchi");

        JTextField status = get(view, "LblStatus");
        assertEquals("Modalità GARA", status.getText());
        // Color.green and Color.GREEN are the same constant. Race mode selects tab 2 and enables
        // tabs 1 and 2.
        assertEquals(Color.green, status.getBackground());
        JTabbedPane tabs = get(view, "TabOperativo");
        assertTrue(tabs.isEnabledAt(1));
        assertTrue(tabs.isEnabledAt(2));
        assertEquals(2, tabs.getSelectedIndex());
        JPanel foxes = get(view, "PannelloVolpi");
        assertTrue(foxes.isVisible());
        assertFalse(((JButton) get(view, "BtnInserisciConcorrente")).isEnabled());
        assertTrue(((JButton) get(view, "BtnTerminaGara")).isEnabled());
        // Closing registrations writes concorrenti.fsdb, one "Name-ID" line per competitor in
        // registration order.
        assertEquals(Arrays.asList("Rossi-1", "Bianchi-2"), read("concorrenti.fsdb"));

        // Reopening returns to pre-race mode: the race tabs and fox panel go away and registration
        // is enabled again.
        press(view, "MnuRiapri");
        assertEquals("Modalità PRE-GARA", status.getText());
        assertFalse(tabs.isEnabledAt(1));
        assertFalse(tabs.isEnabledAt(2));
        assertFalse(foxes.isVisible());
        assertTrue(((JButton) get(view, "BtnInserisciConcorrente")).isEnabled());
    }

    @Test
    public void closingRegistrationsWithNoCompetitorIsRefused() throws Exception {
        NortaZoView view = startSetUp();
        // With no names passed, openRace presses close with an empty list, which is refused.
        openRace(view);

        assertTrue(answer("Ok").startsWith("Non ci sono concorrenti iscritti"));
        assertEquals("Modalità PRE-GARA", text(view, "LblStatus"));
        assertFalse(((JPanel) get(view, "PannelloVolpi")).isVisible());
        // The refusal writes no competitor file.
        assertFalse(exists("concorrenti.fsdb"));
    }
}
