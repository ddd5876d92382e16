/*
 * Tests the first window and the Help and File menus. At start: setup mode with its tab pattern,
 * folders from init.fsdb created, fox 1 read from Volpi.fsdb, and a running clock. Then: the about
 * box opening and closing, and the last File item asking the application to exit. A refusing exit
 * listener proves the request reached the framework while keeping the test process alive.
 */
package nortazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.util.EventObject;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import org.jdesktop.application.Application;
import org.junit.Test;

/** Jobs 1 and 16: the start in setup mode, the about box and the exit item. */
public class StartTest extends NortaZoTestBase {

    @Test
    public void startOpensSetupModeReadsTheFilesAndRunsTheClock() throws Exception {
        write("Volpi.fsdb", "1#Alfa#144.500#true");
        write("init.fsdb", "dati", "log", "archivio", "monitor");
        NortaZoView view = start();

        JTextField status = get(view, "LblStatus");
        assertEquals("Modalità Setup", status.getText());
        assertEquals(Color.yellow, status.getBackground());
        JTabbedPane tabs = get(view, "TabOperativo");
        // Only tabs 0 and 3, the setup tabs, start enabled.
        boolean[] enabled = {true, false, false, true, false, false};
        for (int tab = 0; tab < 6; tab++) {
            assertEquals("tab " + tab, enabled[tab], tabs.isEnabledAt(tab));
        }
        assertFalse(((JPanel) get(view, "PannelloVolpi")).isVisible());
        // The folders named in init.fsdb exist after start(), although the test never creates
        // them.
        for (String folder : new String[] {"dati", "log", "archivio", "monitor"}) {
            assertTrue(folder, exists(folder));
        }
        assertEquals("Alfa", text(view, "FOX1"));
        assertEquals("Alfa", text(view, "DescVolpe1"));
        assertEquals("144.500", text(view, "FreqVolpe1"));
        assertTrue(((JCheckBox) get(view, "AbilVolpe1")).isSelected());
        // The monitor path is shown with a trailing "/" added to the "monitor" line of init.fsdb.
        assertEquals("monitor/", text(view, "SetupPathMonitor"));

        // clock polls up to 40 times 100 ms, about 4 seconds, for the timer's first tick, then the
        // text must match HH:mm:ss.
        assertTrue(clock(view).matches("\\d\\d:\\d\\d:\\d\\d"));
    }

    @Test
    public void helpMenuOpensTheAboutBoxAndExitAsksTheApplicationToQuit() throws Exception {
        NortaZoView view = start();
        JMenuBar menuBar = get(view, "menuBar");
        // Item 0 of the second menu is the one that opens the about box.
        JMenuItem about = menuBar.getMenu(1).getItem(0);
        SwingUtilities.invokeLater(about::doClick);
        sync();
        JDialog aboutBox = waitForDialog();
        assertTrue(aboutBox instanceof NortaZoAboutBox);
        // The about box prefixes the version resource with "Versione ", so this label pins the
        // resource value to 1.0.
        assertTrue(all(JLabel.class, aboutBox).stream().anyMatch(l -> l.getText().equals("Versione 1.0")));
        // Close is the box's only JButton; doClick runs closeAboutBox, which disposes the dialog.
        SwingUtilities.invokeAndWait(() -> find(javax.swing.JButton.class, aboutBox).doClick());
        assertFalse(aboutBox.isShowing());

        // A one-element array lets the anonymous listener record that it was asked.
        boolean[] asked = {false};
        Application.ExitListener refuse = new Application.ExitListener() {

            public boolean canExit(EventObject event) {
                asked[0] = true;
                // Returning false vetoes the exit, so the test process keeps running.
                return false;
            }

            public void willExit(EventObject event) {
            }
        };
        NortaZoApp app = Application.getInstance(NortaZoApp.class);
        app.addExitListener(refuse);
        try {
            JMenuItem exit = menuBar.getMenu(0).getItem(menuBar.getMenu(0).getItemCount() - 1);
            SwingUtilities.invokeAndWait(exit::doClick);
            assertTrue(asked[0]);
        } finally {
            // Removing the listener in finally keeps it from affecting later tests, which share
            // the same application instance.
            app.removeExitListener(refuse);
        }
    }
}
