package nortazo;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;
import org.jdesktop.application.Application;
import org.junit.After;
import org.junit.Before;

/**
 * Starts NortaZo as NortaZoApp.startup() does, in the working folder target/work, and works its
 * real buttons, menu items, fox fields and dialogs.
 */
public abstract class NortaZoTestBase {

    /** The program's working folder: Maven runs the tests in target/work. */
    static final File WORK = new File("").getAbsoluteFile();

    /** Today's date as the race date fields show it. */
    static final String TODAY = new SimpleDateFormat("dd/MM/yyyy").format(new Date());

    @Before
    public void emptyWorkFolder() throws Exception {
        assertTrue("tests run in target/work", WORK.getPath().endsWith("target" + File.separator + "work"));
        for (File file : WORK.listFiles()) {
            delete(file);
        }
    }

    @After
    public void closeWindows() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            for (Window window : Window.getWindows()) {
                window.dispose();
            }
        });
    }

    private static void delete(File file) {
        File[] inside = file.listFiles();
        if (inside != null) {
            for (File each : inside) {
                delete(each);
            }
        }
        file.delete();
    }

    /** Creates and shows a new main window, as NortaZoApp.startup() does. */
    static NortaZoView start() throws Exception {
        NortaZoView[] view = new NortaZoView[1];
        SwingUtilities.invokeAndWait(() -> {
            NortaZoApp app = Application.getInstance(NortaZoApp.class);
            view[0] = new NortaZoView(app);
            app.show(view[0]);
        });
        return view[0];
    }

    /** A component or value that the view holds in a field of that name. */
    @SuppressWarnings("unchecked")
    static <T> T get(NortaZoView view, String name) throws Exception {
        Field field = NortaZoView.class.getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(view);
    }

    /** Waits until the events queued so far, and the work they start, have run. */
    static void sync() throws Exception {
        SwingUtilities.invokeAndWait(() -> { });
    }

    /** Presses a button or menu item; a modal dialog it opens stays open for answer(). */
    static void press(NortaZoView view, String name) throws Exception {
        AbstractButton button = get(view, name);
        SwingUtilities.invokeLater(button::doClick);
        sync();
    }

    /** Presses the fox field FOXn with the mouse. */
    static void pressFox(NortaZoView view, int n) throws Exception {
        Component fox = get(view, "FOX" + n);
        SwingUtilities.invokeLater(() -> fox.dispatchEvent(new MouseEvent(fox, MouseEvent.MOUSE_PRESSED,
                System.currentTimeMillis(), 0, 5, 5, 1, false, MouseEvent.BUTTON1)));
        sync();
    }

    /** Types a text into a field, as the user does. */
    static void type(NortaZoView view, String name, String text) throws Exception {
        JTextComponent field = get(view, name);
        SwingUtilities.invokeAndWait(() -> field.setText(text));
    }

    /** Moves the focus out of a field: its focus-lost handlers run. */
    static void leave(NortaZoView view, String name) throws Exception {
        Component field = get(view, name);
        SwingUtilities.invokeAndWait(() -> {
            for (FocusListener listener : field.getFocusListeners()) {
                listener.focusLost(new FocusEvent(field, FocusEvent.FOCUS_LOST));
            }
        });
    }

    /** The clock's text, once its timer has shown the time. */
    static String clock(NortaZoView view) throws Exception {
        JLabel clock = get(view, "LblTime");
        for (int tries = 0; tries < 40 && clock.getText().isEmpty(); tries++) {
            Thread.sleep(100);
        }
        return clock.getText();
    }

    static String text(NortaZoView view, String name) throws Exception {
        JTextComponent field = get(view, name);
        return field.getText();
    }

    /** The cells of a table, row by row. */
    static List<List<Object>> rows(NortaZoView view, String name) throws Exception {
        JTable table = get(view, name);
        List<List<Object>> rows = new ArrayList<>();
        for (int r = 0; r < table.getRowCount(); r++) {
            List<Object> row = new ArrayList<>();
            for (int c = 0; c < table.getColumnCount(); c++) {
                row.add(table.getValueAt(r, c));
            }
            rows.add(row);
        }
        return rows;
    }

    /** Waits for the modal option dialog, presses its button and returns the dialog's message. */
    static String answer(String button) throws Exception {
        JDialog dialog = waitForDialog();
        JOptionPane pane = find(JOptionPane.class, dialog);
        for (AbstractButton each : all(AbstractButton.class, dialog)) {
            if (button.equals(each.getText())) {
                SwingUtilities.invokeAndWait(each::doClick);
                sync();
                return String.valueOf(pane.getMessage());
            }
        }
        throw new AssertionError("no button " + button + " in the dialog " + pane.getMessage());
    }

    /** Waits for the folder chooser and approves the folder given. */
    static void chooseFolder(File folder) throws Exception {
        JFileChooser chooser = find(JFileChooser.class, waitForDialog());
        SwingUtilities.invokeAndWait(() -> {
            chooser.setSelectedFile(folder);
            chooser.approveSelection();
        });
        sync();
    }

    static JDialog waitForDialog() throws Exception {
        for (int tries = 0; tries < 200; tries++) {
            for (Window window : Window.getWindows()) {
                if (window instanceof JDialog && window.isShowing()) {
                    return (JDialog) window;
                }
            }
            Thread.sleep(50);
        }
        fail("no dialog opened");
        return null;
    }

    /** True while a dialog is open. */
    static boolean dialogOpen() {
        return Arrays.stream(Window.getWindows()).anyMatch(w -> w instanceof JDialog && w.isShowing());
    }

    static <T> T find(Class<T> type, Container root) {
        List<T> found = all(type, root);
        return found.isEmpty() ? null : found.get(0);
    }

    static <T> List<T> all(Class<T> type, Container root) {
        List<T> found = new ArrayList<>();
        for (Component child : root.getComponents()) {
            if (type.isInstance(child)) {
                found.add(type.cast(child));
            }
            if (child instanceof Container) {
                found.addAll(all(type, (Container) child));
            }
        }
        return found;
    }

    /** Foxes 1 and 2 enabled, fox 3 not, as Salva volpi writes them. */
    static final String[] FOXES = {"1#Alfa#144.500#true", "2#Beta#144.600#true", "3#Gamma#144.700#false"};

    /** A window started in a folder whose setup has FOXES and the folders dati, log, archivio, monitor. */
    static NortaZoView startSetUp() throws Exception {
        write("Volpi.fsdb", FOXES);
        write("init.fsdb", "dati", "log", "archivio", "monitor");
        return start();
    }

    /** Initialises a race and saves it with the description given. */
    static void saveRace(NortaZoView view, String description) throws Exception {
        press(view, "MnuInizializza");
        type(view, "DescGara", description);
        press(view, "BtnSalvaGara");
    }

    /** Initialises the race "Coppa", registers the competitors and closes the registrations. */
    static void openRace(NortaZoView view, String... competitors) throws Exception {
        saveRace(view, "Coppa");
        for (String name : competitors) {
            type(view, "NomeConcorrente", name);
            press(view, "BtnInserisciConcorrente");
        }
        press(view, "BtnChiudiIscrizioni");
    }

    /** Presses the fox, picks the competitor ("Name-ID", or null on an arrival), types the time, records. */
    static void record(NortaZoView view, int fox, String competitor, String time) throws Exception {
        pressFox(view, fox);
        if (competitor != null) {
            JComboBox<?> list = get(view, "ListaConcorrenti");
            SwingUtilities.invokeAndWait(() -> {
                for (int i = 0; i < list.getItemCount(); i++) {
                    if (list.getItemAt(i).toString().equals(competitor)) {
                        list.setSelectedIndex(i);
                    }
                }
            });
        }
        type(view, "TxtStartStop", time);
        press(view, "BtnInserisciTempo");
    }

    /** The texts of the competitor list. */
    static List<String> listItems(NortaZoView view) throws Exception {
        JComboBox<?> list = get(view, "ListaConcorrenti");
        List<String> items = new ArrayList<>();
        for (int i = 0; i < list.getItemCount(); i++) {
            items.add(list.getItemAt(i).toString());
        }
        return items;
    }

    /** Writes a file of the working folder (or below it), one line each. */
    static void write(String name, String... lines) throws Exception {
        File file = new File(WORK, name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), (String.join("\n", lines) + "\n").getBytes(StandardCharsets.UTF_8));
    }

    /** The lines of a file of the working folder (or below it). */
    static List<String> read(String name) throws Exception {
        return Files.readAllLines(new File(WORK, name).toPath(), StandardCharsets.UTF_8);
    }

    static boolean exists(String name) {
        return new File(WORK, name).exists();
    }
}
