/*
 * Runs the main window of a race-timing program for up to 20 foxes. It builds the form, reads the
 * fox setup, folder paths and session state from .fsdb text files at start-up, and moves the tabs
 * and menus between setup, pre-race and race modes. During a race, a click on an enabled fox field
 * claims the single start/stop panel through IdVolpePannelloTempi. InserisciTempo then turns the
 * time entered there into a '#'-separated record in RecordGara[fox][competitor]. After each record
 * or edit, AccessoDB rewrites gara.fsdb, LogEventi and Classifica rebuild the event and ranking
 * tables from RecordGara, and MonitorGara writes the monitor files that RiprendiGara reads back to
 * restore a session. The fox number 1..20 and the competitor slot index every parallel array and
 * widget group, and LogGara appends one timestamped line to loggara.fsdb for each step.
 */
package nortazo;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.function.Consumer;
import javax.swing.AbstractButton;
import javax.swing.ActionMap;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.Timer;
import javax.swing.table.DefaultTableModel;
import org.apache.commons.lang.ArrayUtils;
import org.jdesktop.application.Action;
import org.jdesktop.application.Application;
import org.jdesktop.application.FrameView;
import org.jdesktop.application.ResourceMap;
import org.jdesktop.application.SingleFrameApplication;
import org.jdesktop.application.TaskMonitor;

/**
 * The application's main frame.
 *
 * Main window of the race timing screen. Each fox has a text field FOXn and an enabling check box
 * AbilVolpen. The fox's background colour is its state: green means free for a start, orange means
 * it holds the start/stop panel, and any other colour means a stop is pending.
 *
 * Nine fox fields (FOX12 to FOX20) share one start/stop panel. IdVolpePannelloTempi records which
 * fox owns that panel, so only one fox can be set up for start or stop at a time.
 *
 * Main race window. It handles fox setup and paths, competitor registration, and start/arrival
 * timing on each of the 20 foxes.
 *
 * Frame view that switches the form between setup, pre-race and race modes by enabling tabs,
 * buttons and menus and by setting the status label's text and colour.
 *
 * Main window of the race monitor. Foxes are numbered 1 to 20, and every per-fox array below is
 * indexed by that number, so slot 0 is never written by the restore code.
 *
 * Main window. Each entry 1 to 20 has four matching widgets: the AbilVolpeN checkbox, the FOXN
 * status field, and the FreqVolpeN and DescVolpeN text fields. They are addressed by name, so
 * adding an entry means adding a field to each group plus a branch in SetStatoVolpi and a case in
 * LeggiConfigurazione.
 *
 * Frame view of the program. The per-fox controls AbilVolpeN, FOXN and FreqVolpeN,
 * IdConcorrenteVolpe and the first index of RecordGara all use the fox number 1..20 directly. That
 * is why those arrays have 21 rows and row 0 belongs to no fox.
 */
public class NortaZoView extends FrameView {


    /**
     * Creates the window and fills it from the saved files. The order matters: widgets first, then
     * the file state loaded into them, and then the status-bar timers that animate the widgets
     * already placed by initComponents.
     */
    public NortaZoView(SingleFrameApplication app) {
        super(app);

        // Every widget must exist before LeggiConfigurazione runs, because that method writes into
        // the fox fields, path fields, menus and tabs that initComponents creates.
        initComponents();

        // Puts a 0 in slots 1 to 20. When Volpi.fsdb reads without error, SetStatoVolpi (called
        // inside LeggiConfigurazione) overwrites each slot with 1 or 0 from its checkbox.
        for (int h = 1; h < 21; h++) {
            StatoVolpe[h] = 0;
        }
        //Carica ultima configurazione memorizzata
        LeggiConfigurazione();

        // status bar initialization - message timeout, idle icon and busy animation, etc
        ResourceMap resourceMap = getResourceMap();
        // The message timeout and the animation rate come from the application's resource bundle
        // under the StatusBar.* keys, so they can be tuned there without touching this code.
        int messageTimeout = resourceMap.getInteger("StatusBar.messageTimeout");
        // One-shot timer (setRepeats(false) below) that blanks the status message. The 'message'
        // branch of the TaskMonitor listener restarts it, so each message stays up for
        // messageTimeout milliseconds after the most recent one.
        messageTimer = new Timer(messageTimeout, new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // Runs on the Swing event thread, as every javax.swing.Timer callback does, so
                // changing the label here needs no extra hand-off.
                statusMessageLabel.setText("");
            }
        });
        // Without this line the timer would fire every messageTimeout milliseconds and keep
        // clearing labels. One shot per restart is enough.
        messageTimer.setRepeats(false);
        int busyAnimationRate = resourceMap.getInteger("StatusBar.busyAnimationRate");
        // Loads busyIcons[0] to busyIcons[14] from keys StatusBar.busyIcons[0] to [14]. The bound
        // is the array length, 15, so the resource file needs that many keys.
        for (int i = 0; i < busyIcons.length; i++) {
            busyIcons[i] = resourceMap.getIcon("StatusBar.busyIcons[" + i + "]");
        }
        // Repeating timer that steps through the busy icons while a background task runs. The
        // 'started' and 'done' branches below start and stop it.
        busyIconTimer = new Timer(busyAnimationRate, new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // Advances cyclically. With 15 icons, index 14 becomes (14 + 1) % 15 = 0, so the
                // animation loops without bounds checks.
                busyIconIndex = (busyIconIndex + 1) % busyIcons.length;
                statusAnimationLabel.setIcon(busyIcons[busyIconIndex]);
            }
        });
        // The idle icon is shown whenever no task is running, both at start-up and after each
        // 'done' event.
        idleIcon = resourceMap.getIcon("StatusBar.idleIcon");
        statusAnimationLabel.setIcon(idleIcon);
        // The progress bar stays hidden until a task reports 'started' or 'progress'.
        progressBar.setVisible(false);

        // connecting action tasks to status bar via TaskMonitor
        TaskMonitor taskMonitor = new TaskMonitor(getApplication().getContext());
        // Mirrors the foreground task of the application context onto the status bar. 'started'
        // starts the animation with an indeterminate bar, 'done' restores the idle icon and hides
        // the bar, 'message' shows text for a while, and 'progress' switches the bar to a
        // determinate value.
        taskMonitor.addPropertyChangeListener(new PropertyChangeListener() {

            public void propertyChange(PropertyChangeEvent evt) {
                String propertyName = evt.getPropertyName();
                if ("started".equals(propertyName)) {
                    // The isRunning test keeps a second 'started' event from restarting the
                    // animation at icon 0 while it is already cycling.
                    if (!busyIconTimer.isRunning()) {
                        statusAnimationLabel.setIcon(busyIcons[0]);
                        busyIconIndex = 0;
                        busyIconTimer.start();
                    }
                    progressBar.setVisible(true);
                    // Indeterminate mode shows activity before the task has reported any
                    // percentage. A later 'progress' event turns it off.
                    progressBar.setIndeterminate(true);
                } else if ("done".equals(propertyName)) {
                    busyIconTimer.stop();
                    statusAnimationLabel.setIcon(idleIcon);
                    progressBar.setVisible(false);
                    // Resetting to 0 means the next task does not flash the previous task's final
                    // value.
                    progressBar.setValue(0);
                } else if ("message".equals(propertyName)) {
                    String text = (String) (evt.getNewValue());
                    // A null message clears the label instead of showing the text "null".
                    statusMessageLabel.setText((text == null) ? "" : text);
                    // restart() rather than start(), so a new message gets the full timeout even
                    // if an earlier one was still showing.
                    messageTimer.restart();
                } else if ("progress".equals(propertyName)) {
                    // The property value arrives boxed as Integer and is unboxed for setValue. The
                    // bar is made determinate first so the value is drawn.
                    int value = (Integer) (evt.getNewValue());
                    progressBar.setVisible(true);
                    progressBar.setIndeterminate(false);
                    progressBar.setValue(value);
                }
            }
        });
    }

    /**
     * Creates every component that the window declares, places it and joins it to its handler or
     * its @Action method.
     */
    private void initComponents() {
        // Maps each @Action method name of this view, such as "SalvaVolpi", to a Swing Action. The
        // binding loop near the end looks actions up by these strings, so renaming an @Action
        // method means renaming its string in actionNames as well.
        ActionMap actionMap = Application.getInstance(NortaZoApp.class).getContext().getActionMap(NortaZoView.class, this);

        // The 20 foxes: their fields in the race panel and their rows in the Setup Volpi tab
        JTextField[] foxes = {
            FOX1 = new JTextField(), FOX2 = new JTextField(), FOX3 = new JTextField(), FOX4 = new JTextField(), FOX5 = new JTextField(),
            FOX6 = new JTextField(), FOX7 = new JTextField(), FOX8 = new JTextField(), FOX9 = new JTextField(), FOX10 = new JTextField(),
            FOX11 = new JTextField(), FOX12 = new JTextField(), FOX13 = new JTextField(), FOX14 = new JTextField(), FOX15 = new JTextField(),
            FOX16 = new JTextField(), FOX17 = new JTextField(), FOX18 = new JTextField(), FOX19 = new JTextField(), FOX20 = new JTextField()
        };
        // Each array below keeps one widget per fox in fox order: position n belongs to fox n + 1,
        // the same as in foxes. The loops can then treat the five groups in parallel, while the
        // rest of the class reaches each widget through its numbered field.
        JLabel[] foxNameLabels = {
            LBLDescVolpe1 = new JLabel(), LBLDescVolpe2 = new JLabel(), LBLDescVolpe3 = new JLabel(), LBLDescVolpe4 = new JLabel(),
            LBLDescVolpe5 = new JLabel(), LBLDescVolpe6 = new JLabel(), LBLDescVolpe7 = new JLabel(), LBLDescVolpe8 = new JLabel(),
            LBLDescVolpe9 = new JLabel(), LBLDescVolpe10 = new JLabel(), LBLDescVolpe11 = new JLabel(), LBLDescVolpe12 = new JLabel(),
            LBLDescVolpe13 = new JLabel(), LBLDescVolpe14 = new JLabel(), LBLDescVolpe15 = new JLabel(), LBLDescVolpe16 = new JLabel(),
            LBLDescVolpe17 = new JLabel(), LBLDescVolpe18 = new JLabel(), LBLDescVolpe19 = new JLabel(), LBLDescVolpe20 = new JLabel()
        };
        // Description fields are 10 columns wide. Their text is saved as the second field of each
        // Volpi.fsdb line and becomes the fox field label at the next start.
        JTextField[] foxNames = {
            DescVolpe1 = new JTextField(10), DescVolpe2 = new JTextField(10), DescVolpe3 = new JTextField(10), DescVolpe4 = new JTextField(10),
            DescVolpe5 = new JTextField(10), DescVolpe6 = new JTextField(10), DescVolpe7 = new JTextField(10), DescVolpe8 = new JTextField(10),
            DescVolpe9 = new JTextField(10), DescVolpe10 = new JTextField(10), DescVolpe11 = new JTextField(10), DescVolpe12 = new JTextField(10),
            DescVolpe13 = new JTextField(10), DescVolpe14 = new JTextField(10), DescVolpe15 = new JTextField(10), DescVolpe16 = new JTextField(10),
            DescVolpe17 = new JTextField(10), DescVolpe18 = new JTextField(10), DescVolpe19 = new JTextField(10), DescVolpe20 = new JTextField(10)
        };
        // Labels only. The frequency itself is typed into the matching FreqVolpe field.
        JLabel[] foxFrequencyLabels = {
            LblFreqVolpe1 = new JLabel(), LblFreqVolpe2 = new JLabel(), LblFreqVolpe3 = new JLabel(), LblFreqVolpe4 = new JLabel(),
            LblFreqVolpe5 = new JLabel(), LblFreqVolpe6 = new JLabel(), LblFreqVolpe7 = new JLabel(), LblFreqVolpe8 = new JLabel(),
            LblFreqVolpe9 = new JLabel(), LblFreqVolpe10 = new JLabel(), LblFreqVolpe11 = new JLabel(), LblFreqVolpe12 = new JLabel(),
            LblFreqVolpe13 = new JLabel(), LblFreqVolpe14 = new JLabel(), LblFreqVolpe15 = new JLabel(), LblFreqVolpe16 = new JLabel(),
            LblFreqVolpe17 = new JLabel(), LblFreqVolpe18 = new JLabel(), LblFreqVolpe19 = new JLabel(), LblFreqVolpe20 = new JLabel()
        };
        // Frequency fields are 7 columns wide. Their text is written into Volpi.fsdb, into the fox
        // tooltips and into the monitor file statovolpi.fsdb.
        JTextField[] foxFrequencies = {
            FreqVolpe1 = new JTextField(7), FreqVolpe2 = new JTextField(7), FreqVolpe3 = new JTextField(7), FreqVolpe4 = new JTextField(7),
            FreqVolpe5 = new JTextField(7), FreqVolpe6 = new JTextField(7), FreqVolpe7 = new JTextField(7), FreqVolpe8 = new JTextField(7),
            FreqVolpe9 = new JTextField(7), FreqVolpe10 = new JTextField(7), FreqVolpe11 = new JTextField(7), FreqVolpe12 = new JTextField(7),
            FreqVolpe13 = new JTextField(7), FreqVolpe14 = new JTextField(7), FreqVolpe15 = new JTextField(7), FreqVolpe16 = new JTextField(7),
            FreqVolpe17 = new JTextField(7), FreqVolpe18 = new JTextField(7), FreqVolpe19 = new JTextField(7), FreqVolpe20 = new JTextField(7)
        };
        // The enabling checkboxes decide whether a fox field reacts to clicks, which colour
        // SetStatoVolpi gives it, and which state MonitorGara reports for it.
        JCheckBox[] foxEnabled = {
            AbilVolpe1 = new JCheckBox(), AbilVolpe2 = new JCheckBox(), AbilVolpe3 = new JCheckBox(), AbilVolpe4 = new JCheckBox(),
            AbilVolpe5 = new JCheckBox(), AbilVolpe6 = new JCheckBox(), AbilVolpe7 = new JCheckBox(), AbilVolpe8 = new JCheckBox(),
            AbilVolpe9 = new JCheckBox(), AbilVolpe10 = new JCheckBox(), AbilVolpe11 = new JCheckBox(), AbilVolpe12 = new JCheckBox(),
            AbilVolpe13 = new JCheckBox(), AbilVolpe14 = new JCheckBox(), AbilVolpe15 = new JCheckBox(), AbilVolpe16 = new JCheckBox(),
            AbilVolpe17 = new JCheckBox(), AbilVolpe18 = new JCheckBox(), AbilVolpe19 = new JCheckBox(), AbilVolpe20 = new JCheckBox()
        };
        // Mouse handlers in fox order: position n is FOX(n+1)MousePressed. The listener added in
        // the loop calls this entry, so each fox field reaches its own handler.
        List<Consumer<MouseEvent>> foxPresses = List.of(
            this::FOX1MousePressed, this::FOX2MousePressed, this::FOX3MousePressed, this::FOX4MousePressed,
            this::FOX5MousePressed, this::FOX6MousePressed, this::FOX7MousePressed, this::FOX8MousePressed,
            this::FOX9MousePressed, this::FOX10MousePressed, this::FOX11MousePressed, this::FOX12MousePressed,
            this::FOX13MousePressed, this::FOX14MousePressed, this::FOX15MousePressed, this::FOX16MousePressed,
            this::FOX17MousePressed, this::FOX18MousePressed, this::FOX19MousePressed, this::FOX20MousePressed);
        // Race panel with a title line on top and the 20 fox fields below. LeggiConfigurazione
        // hides it, and ChiudiIscrizioni shows it when the race starts.
        PannelloVolpi = new JPanel(new BorderLayout());
        LblPannelloVolpi = new JLabel("Volpi in gara (premere una volpe per la partenza o l'arrivo)");
        // Two rows of ten cells filled in fox order, so FOX1 to FOX10 form the first row and FOX11
        // to FOX20 the second.
        JPanel foxGrid = new JPanel(new GridLayout(2, 10, 4, 4));
        TabSetupVolpi = new JPanel(new BorderLayout());
        // Ten columns and as many rows as needed. Each fox adds five cells, so two foxes share one
        // row.
        JPanel foxSetup = new JPanel(new GridLayout(0, 10, 4, 2));
        // One pass per fox, n from 0 to 19, setting up field n + 1 of each group.
        for (int n = 0; n < 20; n++) {
            // Copied into a final local so the anonymous listener captures this fox's handler and
            // not the loop counter, which an inner class cannot capture.
            final Consumer<MouseEvent> press = foxPresses.get(n);
            // Default text "Volpe n". LeggiConfigurazione replaces it with the saved description
            // when Volpi.fsdb has a line for that fox.
            foxes[n].setText("Volpe " + (n + 1));
            // Read-only, because the field serves as a coloured button: its background shows the
            // fox state and a click is handled as a mouse press.
            foxes[n].setEditable(false);
            foxes[n].addMouseListener(new MouseAdapter() {

                public void mousePressed(MouseEvent evt) {
                    press.accept(evt);
                }
            });
            // Grid cells fill left to right and then top to bottom, so the order of these add
            // calls sets each fox's place.
            foxGrid.add(foxes[n]);
            foxNameLabels[n].setText("Nome volpe " + (n + 1));
            foxFrequencyLabels[n].setText("Frequenza MHz");
            foxEnabled[n].setText("Abilitata");
        }
        // Two foxes a row: n and n + 10
        for (int n = 0; n < 20; n++) {
            // Turns row order into fox order: n=0 gives 0 (fox 1), n=1 gives 10 (fox 11), n=2
            // gives 1 (fox 2), n=3 gives 11 (fox 12), and so on until n=19 gives 19 (fox 20). Each
            // row therefore holds fox k on the left and fox k + 10 on the right.
            int fox = n / 2 + (n % 2) * 10;
            foxSetup.add(foxNameLabels[fox]);
            foxSetup.add(foxNames[fox]);
            foxSetup.add(foxFrequencyLabels[fox]);
            foxSetup.add(foxFrequencies[fox]);
            foxSetup.add(foxEnabled[fox]);
        }
        // After the 100 fox cells (ten full rows of ten), the save button starts an eleventh row.
        foxSetup.add(BtnSalvaVolpi = new JButton());
        // NORTH keeps the setup grid at its preferred height at the top of the tab instead of
        // stretching its rows over the whole tab.
        TabSetupVolpi.add(foxSetup, BorderLayout.NORTH);
        PannelloVolpi.add(LblPannelloVolpi, BorderLayout.NORTH);
        PannelloVolpi.add(foxGrid, BorderLayout.CENTER);

        // Classifica and Log gara tabs
        String[] rankingColumns = new String[22];
        // 22 columns: the name, the total, then fox n in column n + 1. This is the layout
        // Classifica fills when it copies temp[k] into column k.
        rankingColumns[0] = "Concorrente";
        rankingColumns[1] = "Totale";
        for (int n = 1; n <= 20; n++) {
            rankingColumns[n + 1] = "Volpe " + n;
        }
        // The model starts with no rows. Classifica empties and refills it after every time entry
        // or edit.
        TabellaClassifica = new JTable(new DefaultTableModel(new Object[0][], rankingColumns));
        // With auto-resize off, the 22 columns keep their preferred widths and the scroll pane
        // scrolls sideways instead of squeezing them.
        TabellaClassifica.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        ScrollTabellaClassifica = new JScrollPane(TabellaClassifica);
        TabClassifica = new JPanel(new BorderLayout());
        TabClassifica.add(ScrollTabellaClassifica, BorderLayout.CENTER);
        // The columns follow the record fields fox, competitor, start, stop and elapsed time.
        // LogEventi fills them in that order, and ModificaTempo reads columns 0 to 3 back by
        // index.
        TabellaEventi = new JTable(new DefaultTableModel(new Object[0][], new String[] {"Volpe", "Concorrente", "Start", "Stop", "Tempo"}));
        ScrollTabellaEventi = new JScrollPane(TabellaEventi);
        TabLog = new JPanel(new BorderLayout());
        // Edit strip above the event table: four columns of label and field pairs, then the two
        // buttons that ModificaTempo and SalvaEvento switch on and off.
        JPanel eventEdit = new JPanel(new GridLayout(0, 4, 4, 2));
        Component[] eventEditParts = {
            LblModVolpe = new JLabel("Volpe"), TxtModVolpe = new JTextField(),
            LblModConcorrente = new JLabel("Concorrente"), TxtModConcorrente = new JTextField(),
            LblModStart = new JLabel("Start"), TxtModStart = new JFormattedTextField(),
            LblModStop = new JLabel("Stop"), TxtModStop = new JFormattedTextField(),
            BtnModificaEvento = new JButton(), BtnSalvaEvento = new JButton()
        };
        for (Component part : eventEditParts) {
            eventEdit.add(part);
        }
        TabLog.add(eventEdit, BorderLayout.NORTH);
        TabLog.add(ScrollTabellaEventi, BorderLayout.CENTER);

        // Setup tab: the four folders
        TabSetup = new JPanel(new BorderLayout());
        // Three columns per row, for the label, the text field and the chooser button of each of
        // the four folders, with the save button last.
        JPanel paths = new JPanel(new GridLayout(0, 3, 4, 2));
        Component[] pathParts = {
            lblSetupPathDB = new JLabel("Cartella dati"), SetupPathDb = new JTextField(), ScegliPathDb = new JButton(),
            lblSetupPathLog = new JLabel("Cartella log"), SetupPathLog = new JTextField(), ScegliPathLog = new JButton(),
            lblSetupPathArchivio = new JLabel("Cartella archivio"), SetupPathArchivio = new JTextField(), ScegliPathArchivio = new JButton(),
            lblSetupPathMonitor = new JLabel("Cartella monitor"), SetupPathMonitor = new JTextField(), ScegliPathMonitor = new JButton(),
            BtnSalvaSetup = new JButton()
        };
        for (Component part : pathParts) {
            paths.add(part);
        }
        TabSetup.add(paths, BorderLayout.NORTH);
        // On focus loss each path field is copied into its Path* variable, so a typed path takes
        // effect even without the chooser. It still reaches init.fsdb only through SalvaSetup.
        SetupPathDb.addFocusListener(new FocusAdapter() {

            public void focusLost(FocusEvent evt) {
                SetupPathDbFocusLost(evt);
            }
        });
        SetupPathLog.addFocusListener(new FocusAdapter() {

            public void focusLost(FocusEvent evt) {
                SetupPathLogFocusLost(evt);
            }
        });
        SetupPathArchivio.addFocusListener(new FocusAdapter() {

            public void focusLost(FocusEvent evt) {
                SetupPathArchivioFocusLost(evt);
            }
        });
        SetupPathMonitor.addFocusListener(new FocusAdapter() {

            public void focusLost(FocusEvent evt) {
                SetupPathMonitorFocusLost(evt);
            }
        });

        // Setup Gara tab: the race, the registrations and the competitor table
        TabSetupGara = new JPanel(new BorderLayout());
        // Race form in three columns: description and save, date and close registrations,
        // competitor name and insert, then the end-race and edit-competitor buttons.
        JPanel race = new JPanel(new GridLayout(0, 3, 4, 2));
        Component[] raceParts = {
            LblDescGara = new JLabel("Descrizione gara"), DescGara = new JTextField(), BtnSalvaGara = new JButton(),
            LblDataGara = new JLabel("Data gara"), DataGara = new JFormattedTextField(), BtnChiudiIscrizioni = new JButton(),
            LblNomeConcorrente = new JLabel("Concorrente"), NomeConcorrente = new JTextField(), BtnInserisciConcorrente = new JButton(),
            BtnTerminaGara = new JButton(), BtnModificaConcorrente = new JToggleButton("Modifica concorrente")
        };
        for (Component part : raceParts) {
            race.add(part);
        }
        // Selecting the text on focus lets the operator type the next competitor name straight
        // over the previous one.
        NomeConcorrente.addFocusListener(new FocusAdapter() {

            public void focusGained(FocusEvent evt) {
                NomeConcorrenteFocusGained(evt);
            }
        });
        // Column 0 holds the competitor ID and column 1 the name. InserisciConcorrente combines
        // them as name-ID for each item of the competitor list.
        TabellaConcorrenti = new JTable(new DefaultTableModel(new Object[0][], new String[] {"ID", "Nome"}));
        ScrollTabellaConcorrenti = new JScrollPane(TabellaConcorrenti);
        // Form on top, competitor table filling the rest of the tab.
        TabSetupGara.add(race, BorderLayout.NORTH);
        TabSetupGara.add(ScrollTabellaConcorrenti, BorderLayout.CENTER);

        // The tabs, in the order the code addresses them by index
        TabArchivio = new JPanel();
        // Tab indexes follow the addTab order: 0 Setup Volpi, 1 Classifica, 2 Log gara, 3 Setup, 4
        // Archivio, 5 Setup Gara. The setEnabledAt and setSelectedIndex calls in the mode methods
        // use these numbers, so reordering the addTab calls changes which tab each mode opens.
        TabOperativo = new JTabbedPane();
        TabOperativo.addTab("Setup Volpi", TabSetupVolpi);
        TabOperativo.addTab("Classifica", TabClassifica);
        TabOperativo.addTab("Log gara", TabLog);
        TabOperativo.addTab("Setup", TabSetup);
        TabOperativo.addTab("Archivio", TabArchivio);
        TabOperativo.addTab("Setup Gara", TabSetupGara);

        // Start/stop panel, shown while a fox is selected
        PannelloStartStop = new JPanel(new GridLayout(0, 1, 0, 4));
        // One column holding the fox name, the PARTENZA/ARRIVO label, the competitor list, the
        // time field and the two buttons. The fox handlers fill it before showing it.
        Component[] startStopParts = {
            LbLVolpeTempi = new JLabel(), LblStartStop = new JLabel(),
            LblListaConcorrenti = new JLabel("Concorrente"), ListaConcorrenti = new JComboBox(),
            LblOrario = new JLabel("Orario"), TxtStartStop = new JFormattedTextField(),
            BtnPrendiOrario = new JButton(), BtnInserisciTempo = new JButton()
        };
        for (Component part : startStopParts) {
            PannelloStartStop.add(part);
        }
        // Hidden until a fox handler claims it. It is hidden again when that fox is clicked a
        // second time or when InserisciTempo or ChiudiGara finishes.
        PannelloStartStop.setVisible(false);
        // Forwards list changes to ListaConcorrentiActionPerformed. The choice itself is read only
        // when InserisciTempo runs.
        ListaConcorrenti.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                ListaConcorrentiActionPerformed(evt);
            }
        });
        // Forwards focus gain to TxtStartStopFocusGained, which selects the field text for
        // overtyping.
        TxtStartStop.addFocusListener(new FocusAdapter() {

            public void focusGained(FocusEvent evt) {
                TxtStartStopFocusGained(evt);
            }
        });

        // Status line: mode, clock and last message
        PannelloStato = new JPanel(new FlowLayout(FlowLayout.LEFT));
        // Left-aligned status line with the mode, the clock that LeggiConfigurazione's timer
        // updates every second, and the last message.
        Component[] statusLine = {
            LblStato = new JLabel("Stato:"), LblStatus = new JTextField(14),
            LblOra = new JLabel("Ora:"), LblTime = new JLabel(),
            LblMessaggio = new JLabel("Messaggio:"), MessageFrame = new JTextField(60)
        };
        for (Component part : statusLine) {
            PannelloStato.add(part);
        }
        // Both are text fields made read-only. A text field paints its background, so the mode
        // colours set on LblStatus show, and a long message in MessageFrame can still be scrolled
        // by the caret.
        LblStatus.setEditable(false);
        MessageFrame.setEditable(false);

        // The start/stop panel stands right of the tabs, at its own height
        mainPanel = new JPanel(new GridBagLayout());
        // Preferred size of the whole content, 1200 by 700 pixels, which the frame uses when it is
        // packed.
        mainPanel.setPreferredSize(new Dimension(1200, 700));
        Insets gap = new Insets(2, 4, 2, 4);
        // Row 0 is the status line spanning both columns and stretched only horizontally.
        mainPanel.add(PannelloStato, new GridBagConstraints(0, 0, 2, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, gap, 0, 0));
        // The tabs take all spare width and height (weights 1, 1) in row 1, column 0.
        mainPanel.add(TabOperativo, new GridBagConstraints(0, 1, 1, 1, 1, 1, GridBagConstraints.CENTER, GridBagConstraints.BOTH, gap, 0, 0));
        // The start/stop panel sits to the right of the tabs with no weight, anchored at the top,
        // so it keeps its own height.
        mainPanel.add(PannelloStartStop, new GridBagConstraints(1, 1, 1, 1, 0, 0, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, gap, 0, 0));
        // Row 2 is the fox grid spanning both columns, stretched only horizontally.
        mainPanel.add(PannelloVolpi, new GridBagConstraints(0, 2, 2, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, gap, 0, 0));

        // Menus
        menuBar = new JMenuBar();
        // The Gara menu's items get their text from actions bound below, except ApriEsistente,
        // whose text is fixed and which LeggiConfigurazione disables.
        JMenu garaMenu = new JMenu("Gara");
        garaMenu.add(MnuSetup = new JMenuItem());
        garaMenu.add(MnuInizializza = new JMenuItem());
        garaMenu.add(MnuRipristina = new JMenuItem());
        garaMenu.add(SeparatoreRiapri = new JPopupMenu.Separator());
        garaMenu.add(MnuRiapri = new JMenuItem());
        garaMenu.add(ApriEsistente = new JMenuItem("Apri gara esistente"));
        garaMenu.add(SeparatoreEsci = new JPopupMenu.Separator());
        // "quit" and "showAboutBox" are actions supplied by the application framework and by this
        // class's @Action method.
        garaMenu.add(new JMenuItem(actionMap.get("quit")));
        menuBar.add(garaMenu);
        JMenu helpMenu = new JMenu("Aiuto");
        helpMenu.add(new JMenuItem(actionMap.get("showAboutBox")));
        menuBar.add(helpMenu);

        // Each button or menu item and the @Action it runs
        AbstractButton[] actionButtons = {
            BtnSalvaVolpi, ScegliPathDb, ScegliPathLog, ScegliPathArchivio, ScegliPathMonitor, BtnSalvaSetup,
            BtnSalvaGara, BtnInserisciConcorrente, BtnChiudiIscrizioni, BtnTerminaGara,
            BtnModificaEvento, BtnSalvaEvento, BtnPrendiOrario, BtnInserisciTempo,
            MnuSetup, MnuInizializza, MnuRipristina, MnuRiapri
        };
        // Parallel to actionButtons: button i runs the @Action named actionNames[i]. Some names
        // differ from their buttons, for example BtnTerminaGara runs ChiudiGara and
        // BtnModificaEvento runs ModificaTempo, so both lists must be edited together.
        String[] actionNames = {
            "SalvaVolpi", "ScegliPathDb", "ScegliPathLog", "ScegliPathArchivio", "ScegliPathMonitor", "SalvaSetup",
            "SalvaGara", "InserisciConcorrente", "ChiudiIscrizioni", "ChiudiGara",
            "ModificaTempo", "SalvaEvento", "PrendiOrario", "InserisciTempo",
            "ModalitaSetup", "InizializzaGara", "RiprendiGara", "RiapriIscrizioni"
        };
        // setAction also copies the text and enabled state of the Action onto the button, so these
        // labels come from the action definitions and not from this method.
        for (int i = 0; i < actionButtons.length; i++) {
            actionButtons[i].setAction(actionMap.get(actionNames[i]));
        }

        // Status bar
        statusPanel = new JPanel(new BorderLayout());
        // Framework status bar: a separator on top, the message label in the middle, and the
        // progress bar with the animation icon on the right.
        statusPanel.add(statusPanelSeparator = new JSeparator(), BorderLayout.NORTH);
        statusPanel.add(statusMessageLabel = new JLabel(), BorderLayout.CENTER);
        JPanel busy = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        busy.add(progressBar = new JProgressBar());
        busy.add(statusAnimationLabel = new JLabel());
        statusPanel.add(busy, BorderLayout.EAST);

        // Hands the three parts to FrameView, which places them in the application's main frame.
        setComponent(mainPanel);
        setMenuBar(menuBar);
        setStatusBar(statusPanel);
    }

    /**
     * Shows the about dialog. It is built on the first call, centred on the main frame, and the
     * same instance is reused on later calls.
     */
    @Action
    public void showAboutBox() {
        if (aboutBox == null) {
            JFrame mainFrame = NortaZoApp.getApplication().getMainFrame();
            aboutBox = new NortaZoAboutBox(mainFrame);
            aboutBox.setLocationRelativeTo(mainFrame);
        }
        NortaZoApp.getApplication().show(aboutBox);
    }


    /**
     * Toggles fox 1 on the shared start/stop panel. With the panel free, a green fox opens it for
     * a start and any other colour opens it for a stop, with the competitor list locked on the
     * stored combo index; the fox turns orange and claims IdVolpePannelloTempi. A second click on
     * the same fox closes the panel and resets its colour from the PARTENZA/ARRIVO label. A click
     * while another fox holds the panel only shows a warning. FOX2 to FOX20 repeat this with their
     * own widgets and number.
     */
    private void FOX1MousePressed(java.awt.event.MouseEvent evt) {

        // controlla se il campo volpe sia abilitato, se non è abilitato vuol dire che non è stato ancora
        // impostato, pertanto l'applicazione si deve rifiutare di prendere in considerazione l'operazione di
        // cliccaggio.
        if (!AbilVolpe1.isSelected()) {
            return;
        }


        // Saved before any change, so a cancelled stop can restore the tooltip that InserisciTempo
        // wrote at the start, naming the competitor, start time and frequency.
        String OldToolTip = FOX1.getToolTipText();
        // la variabile IdVolpePannelloTempi è impostata a -1 quando non è in corso
        // ancora alcuna operazione di start o stop, se e' != -1 vuol dire che la
        // interfaccia dei comandi relativa alle operazioni di start o stop
        // risulta già occupata ad eseguire operazioni di start o stop su una certa volpe.
        if (IdVolpePannelloTempi == -1) {

            // Reference comparison on the Color object. Color.green and Color.GREEN are the same
            // constant, and SetStatoVolpi, InserisciTempo and the restore code all set that
            // instance, so a free fox passes this test.
            if (FOX1.getBackground() == (java.awt.Color.green)) {
                // se la volpe e' verde, l'operazione da compiere è l'impostazione della partenza
                LblStartStop.setText("PARTENZA");
                // in partenza la lista concorrenti e' abilitata: serve la scelta del numero di pettorale
                ListaConcorrenti.setEnabled(true);
                // Index 0 is the blank entry that InserisciConcorrente puts first, so the operator
                // must pick a competitor. InserisciTempo refuses the blank one.
                ListaConcorrenti.setSelectedIndex(0);
                // Tells the operator which fox and which kind of entry are now open.
                MessageFrame.setText("Impostazione START " + FOX1.getText());
            } else {
                // la volpe non e' verde, vuol dire che e' da fare l'operazione di stop,
                LblStartStop.setText("ARRIVO");
                // si seleziona il concorrente associato a questa volpe
                ListaConcorrenti.setSelectedIndex(IdComboConcorrenti[1]);

                // in arrivo la lista concorrenti e' disabilitata
                ListaConcorrenti.setEnabled(false);
                // A non-green fox opens for a stop. This includes red (competitor out) and also
                // gray, if the box was ticked after the last SetStatoVolpi run.
                MessageFrame.setText("Impostazione STOP " + FOX1.getText());
            }
            // imposta il colore della volpe ad arancione e l'id che serve a sapere qual'è la volpe attualmente
            // in uso
            FOX1.setBackground(java.awt.Color.ORANGE);
            // Claims the panel for fox 1. InserisciTempo reads this number to choose the
            // RecordGara row, the array slots and the FOX field it updates.
            IdVolpePannelloTempi = 1;
            // Shows the fox's current label (its saved description) at the top of the panel.
            LbLVolpeTempi.setText(FOX1.getText());
            // Reveals the panel only after the label, list and message are set, so it never
            // appears with the previous fox's content.
            PannelloStartStop.setVisible(true);
            LogGara("INFO", "Avvio Applicazione");

        } else // se l'operazione riguarda la stessa volpe
        {
            // The panel is already taken. Only the fox that took it may close it; any other fox
            // gets the warning below.
            if (IdVolpePannelloTempi == 1) {
                // The label text set when the panel was opened is the only record of whether this
                // was a start or a stop, so it decides the colour to go back to.
                if (LblStartStop.getText().equalsIgnoreCase("PARTENZA")) {
                    // Cancelled start: nothing was recorded, so the fox is free again.
                    FOX1.setBackground(java.awt.Color.green);
                    // "LIBERA" is the tooltip used for every free fox.
                    FOX1.setToolTipText("LIBERA");
                } else {

                    // la volpe è in fase di stop, quindi deve essere rossa
                    FOX1.setBackground(java.awt.Color.RED);
                    // ripristina il tooltip precedente
                    FOX1.setToolTipText(OldToolTip);


                }
                // rimuovi il pannello di avvio/ arresto 

                IdVolpePannelloTempi = -1;
                // Panel released together with IdVolpePannelloTempi = -1 above, so any enabled fox
                // can claim it next.
                PannelloStartStop.setVisible(false);

            } else {
                // un'altra volpe occupa gia' il pannello dei tempi, percio' si chiede all'operatore
                // di completare o annullare tale operazione prima di avviarne una nuova.
                Object[] options = {"Ok"};


                // Blocking warning with a single "Ok" button, so its return value is not used.
                // Panel ownership and colours stay unchanged.
                JOptionPane.showOptionDialog(TabOperativo, "Altra Volpe \u00e8 selezionata per operazione di Start o Stop. \n"
                        + "Deselezionare quella di colore arancione oppure completare \nle operazioni di start e stop relative.", "NortaZo - Attenzione!!", JOptionPane.YES_NO_OPTION,
                        JOptionPane.WARNING_MESSAGE, null, options, options[0]);

            }
        }
}

/**
 * Selects the whole name when the field gets focus, so the next competitor can be typed straight
 * over the previous one.
 */
private void NomeConcorrenteFocusGained(java.awt.event.FocusEvent evt) {
    NomeConcorrente.selectAll();
}

private void SetupPathDbFocusLost(java.awt.event.FocusEvent evt) {
    // Copies the text as typed, with no trimming or check for an empty value, and ends it with "/"
    // like the paths read from init.fsdb.
    PathDB = SetupPathDb.getText() + "/";
}

/**
 * Same rule as SetupPathDbFocusLost, applied to the archive folder that ArchiviaGara moves
 * finished races into.
 */
private void SetupPathArchivioFocusLost(java.awt.event.FocusEvent evt) {
    // Built from the typed text as it is, plus "/".
    PathArchivio = SetupPathArchivio.getText() + "/";
}

/**
 * Same rule for the log folder. LogGara opens PathLog + "loggara.fsdb" on every call, so the new
 * folder is used from the next log line.
 */
private void SetupPathLogFocusLost(java.awt.event.FocusEvent evt) {
    // Built from the typed text as it is, plus "/".
    PathLog = SetupPathLog.getText() + "/";
}

/**
 * Same rule for the monitor folder, where MonitorGara writes and RiprendiGara reads the restore
 * files.
 */
private void SetupPathMonitorFocusLost(java.awt.event.FocusEvent evt) {
    // Built from the typed text as it is, plus "/".
    PathMonitor = SetupPathMonitor.getText() + "/";
}

private void ListaConcorrentiActionPerformed(java.awt.event.ActionEvent evt) {
}

/**
 * Selects the time field's content when it gains focus, so a typed time replaces the old one. The
 * second call selects everything whatever the text length.
 */
private void TxtStartStopFocusGained(java.awt.event.FocusEvent evt) {
    TxtStartStop.select(0, 10);
    TxtStartStop.selectAll();
}

/**
 * Fox 11 copy of the FOX1MousePressed toggle. Only the widgets (FOX11, AbilVolpe11) and the number
 * 11, stored in IdVolpePannelloTempi and read from IdComboConcorrenti, differ.
 */
private void FOX11MousePressed(java.awt.event.MouseEvent evt) {
    // A fox that is not enabled ignores clicks completely: no colour change, no panel, no message.
    if (!AbilVolpe11.isSelected()) {
        return;
    }

    // Kept for a cancelled stop, which puts back the start tooltip naming the competitor.
    String OldToolTip = FOX11.getToolTipText();
    // -1 means the panel is free and this click may claim it.
    if (IdVolpePannelloTempi == -1) {
        // Green means free, so the click opens a start.
        if (FOX11.getBackground() == (java.awt.Color.green)) {
            LblStartStop.setText("PARTENZA");
            ListaConcorrenti.setEnabled(true);
            // Start: the blank item is selected and the list is left enabled, so the competitor
            // must be chosen.
            ListaConcorrenti.setSelectedIndex(0);
            MessageFrame.setText("Impostazione START " + FOX11.getText());
        } else {
            LblStartStop.setText("ARRIVO");
            // Stop: selects the list position that InserisciTempo stored at the start (or
            // RiprendiGara at restore), then locks the list so the stop stays with that
            // competitor.
            ListaConcorrenti.setSelectedIndex(IdComboConcorrenti[11]);
            ListaConcorrenti.setEnabled(false);
            MessageFrame.setText("Impostazione STOP " + FOX11.getText());
        }

        // Orange marks the fox that owns the panel until it is clicked again or the entry is
        // saved.
        FOX11.setBackground(java.awt.Color.ORANGE);
        // From here until release, every other fox's click is refused.
        IdVolpePannelloTempi = 11;
        LbLVolpeTempi.setText(FOX11.getText());
        PannelloStartStop.setVisible(true);
    } else {
        if (IdVolpePannelloTempi == 11) {
            // The open mode decides the colour to go back to: green for a start, red for a stop
            // still pending.
            if (LblStartStop.getText().equalsIgnoreCase("PARTENZA")) {
                FOX11.setBackground(java.awt.Color.green);
                FOX11.setToolTipText("LIBERA");
            } else {
                // Cancelled stop: the competitor is still out on this fox, so it goes back to red.
                FOX11.setBackground(java.awt.Color.RED);
                FOX11.setToolTipText(OldToolTip);
            }
            // Panel released. The recorded state of this fox is unchanged.
            IdVolpePannelloTempi = -1;
            PannelloStartStop.setVisible(false);

        } else {
            Object[] options = {"Ok"};


            // Same warning as fox 1. The operator must close or complete the orange fox first.
            JOptionPane.showOptionDialog(TabOperativo, "Altra Volpe \u00e8 selezionata per operazione di Start o Stop. \n"
                    + "Deselezionare quella di colore arancione oppure completare \nle operazioni di start e stop relative.", "NortaZo - Attenzione!!", JOptionPane.YES_NO_OPTION,
                    JOptionPane.WARNING_MESSAGE, null, options, options[0]);
        }
    }

}

/**
 * Fox 2 copy of the FOX1MousePressed toggle, using FOX2, AbilVolpe2 and slot 2 of
 * IdComboConcorrenti and of the panel owner id.
 */
private void FOX2MousePressed(java.awt.event.MouseEvent evt) {
    // An unticked AbilVolpe2 makes the fox ignore clicks.
    if (!AbilVolpe2.isSelected()) {
        return;
    }

    // The tooltip before this click, restored only when a stop is cancelled.
    String OldToolTip = FOX2.getToolTipText();
    if (IdVolpePannelloTempi == -1) {
        // Green tests the Color.green constant by reference, the instance every free-setting path
        // uses.
        if (FOX2.getBackground() == (java.awt.Color.green)) {
            LblStartStop.setText("PARTENZA");
            ListaConcorrenti.setEnabled(true);
            ListaConcorrenti.setSelectedIndex(0);
            MessageFrame.setText("Impostazione START " + FOX2.getText());
        } else {
            LblStartStop.setText("ARRIVO");
            // Combo position saved for fox 2 when its competitor started. If it was never set, the
            // default 0 selects the blank item.
            ListaConcorrenti.setSelectedIndex(IdComboConcorrenti[2]);
            ListaConcorrenti.setEnabled(false);
            MessageFrame.setText("Impostazione STOP " + FOX2.getText());
        }

        // Orange marks fox 2 as owner of the start/stop panel.
        FOX2.setBackground(java.awt.Color.ORANGE);
        // InserisciTempo uses this 2 as the fox index into RecordGara, IdConcorrenteVolpe and
        // IdComboConcorrenti.
        IdVolpePannelloTempi = 2;
        LbLVolpeTempi.setText(FOX2.getText());
        PannelloStartStop.setVisible(true);
    } else {
        // Only fox 2 itself can release a panel it claimed.
        if (IdVolpePannelloTempi == 2) {
            if (LblStartStop.getText().equalsIgnoreCase("PARTENZA")) {
                FOX2.setBackground(java.awt.Color.green);
                FOX2.setToolTipText("LIBERA");
            } else {
                // Stop cancelled: red again, because the start record in RecordGara still has no
                // stop.
                FOX2.setBackground(java.awt.Color.RED);
                FOX2.setToolTipText(OldToolTip);
            }
            // Frees the panel for any fox.
            IdVolpePannelloTempi = -1;
            PannelloStartStop.setVisible(false);

        } else {
            Object[] options = {"Ok"};


            // Shown when fox 2 is clicked while another fox owns the panel.
            JOptionPane.showOptionDialog(TabOperativo, "Altra Volpe \u00e8 selezionata per operazione di Start o Stop. \n"
                    + "Deselezionare quella di colore arancione oppure completare \nle operazioni di start e stop relative.", "NortaZo - Attenzione!!", JOptionPane.YES_NO_OPTION,
                    JOptionPane.WARNING_MESSAGE, null, options, options[0]);
        }
    }
}

/**
 * Fox 3 copy of the FOX1MousePressed toggle, using FOX3, AbilVolpe3 and slot 3.
 */
private void FOX3MousePressed(java.awt.event.MouseEvent evt) {

    // Clicks on a disabled fox 3 do nothing.
    if (!AbilVolpe3.isSelected()) {
        return;
    }


    String OldToolTip = FOX3.getToolTipText();
    // The panel is free only when IdVolpePannelloTempi is -1.
    if (IdVolpePannelloTempi == -1) {
        if (FOX3.getBackground() == (java.awt.Color.green)) {
            LblStartStop.setText("PARTENZA");
            ListaConcorrenti.setEnabled(true);
            // Start entry begins with the blank competitor selected.
            ListaConcorrenti.setSelectedIndex(0);
            MessageFrame.setText("Impostazione START " + FOX3.getText());
        } else {
            LblStartStop.setText("ARRIVO");
            // Stop entry reselects the competitor InserisciTempo stored for fox 3 at the start.
            ListaConcorrenti.setSelectedIndex(IdComboConcorrenti[3]);
            // Locked so the stop cannot be booked to another competitor.
            ListaConcorrenti.setEnabled(false);
            MessageFrame.setText("Impostazione STOP " + FOX3.getText());
        }

        // Orange: fox 3 now owns the panel.
        FOX3.setBackground(java.awt.Color.ORANGE);
        // Fox number read by InserisciTempo.
        IdVolpePannelloTempi = 3;
        LbLVolpeTempi.setText(FOX3.getText());
        PannelloStartStop.setVisible(true);
    } else {
        if (IdVolpePannelloTempi == 3) {
            // Cancel: back to green after a start, red after a stop.
            if (LblStartStop.getText().equalsIgnoreCase("PARTENZA")) {
                FOX3.setBackground(java.awt.Color.green);
                FOX3.setToolTipText("LIBERA");
            } else {
                FOX3.setBackground(java.awt.Color.RED);
                // Puts back the tooltip that names the competitor out on fox 3.
                FOX3.setToolTipText(OldToolTip);
            }
            // Releases the panel.
            IdVolpePannelloTempi = -1;
            PannelloStartStop.setVisible(false);

        } else {
            Object[] options = {"Ok"};


            // Warns that another fox is orange. Nothing changes.
            JOptionPane.showOptionDialog(TabOperativo, "Altra Volpe \u00e8 selezionata per operazione di Start o Stop. \n"
                    + "Deselezionare quella di colore arancione oppure completare \nle operazioni di start e stop relative.", "NortaZo - Attenzione!!", JOptionPane.YES_NO_OPTION,
                    JOptionPane.WARNING_MESSAGE, null, options, options[0]);
        }
    }
}

/**
 * Fox 4 copy of the FOX1MousePressed toggle, using FOX4, AbilVolpe4 and slot 4.
 */
private void FOX4MousePressed(java.awt.event.MouseEvent evt) {
    // A disabled fox 4 ignores clicks.
    if (!AbilVolpe4.isSelected()) {
        return;
    }

    // Saved so a cancelled stop can put back the competitor tooltip.
    String OldToolTip = FOX4.getToolTipText();
    if (IdVolpePannelloTempi == -1) {
        // Green means free, so this opens a start.
        if (FOX4.getBackground() == (java.awt.Color.green)) {
            LblStartStop.setText("PARTENZA");
            ListaConcorrenti.setEnabled(true);
            ListaConcorrenti.setSelectedIndex(0);
            MessageFrame.setText("Impostazione START " + FOX4.getText());
        } else {
            LblStartStop.setText("ARRIVO");
            // Stop: reselects the stored combo position of fox 4's competitor.
            ListaConcorrenti.setSelectedIndex(IdComboConcorrenti[4]);
            ListaConcorrenti.setEnabled(false);
            MessageFrame.setText("Impostazione STOP " + FOX4.getText());
        }

        // Orange marks the owner of the panel.
        FOX4.setBackground(java.awt.Color.ORANGE);
        // InserisciTempo updates fox 4 because of this value.
        IdVolpePannelloTempi = 4;
        LbLVolpeTempi.setText(FOX4.getText());
        PannelloStartStop.setVisible(true);
    } else {
        if (IdVolpePannelloTempi == 4) {
            // The open mode sets the colour on cancel.
            if (LblStartStop.getText().equalsIgnoreCase("PARTENZA")) {
                FOX4.setBackground(java.awt.Color.green);
                FOX4.setToolTipText("LIBERA");
            } else {
                // A stop cancelled leaves the competitor out, so the fox stays red.
                FOX4.setBackground(java.awt.Color.RED);
                FOX4.setToolTipText(OldToolTip);
            }
            // Panel released.
            IdVolpePannelloTempi = -1;
            PannelloStartStop.setVisible(false);

        } else {
            Object[] options = {"Ok"};


            // Warning when another fox owns the panel.
            JOptionPane.showOptionDialog(TabOperativo, "Altra Volpe \u00e8 selezionata per operazione di Start o Stop. \n"
                    + "Deselezionare quella di colore arancione oppure completare \nle operazioni di start e stop relative.", "NortaZo - Attenzione!!", JOptionPane.YES_NO_OPTION,
                    JOptionPane.WARNING_MESSAGE, null, options, options[0]);
        }
    }
}

/**
 * Fox 5 copy of the FOX1MousePressed toggle, using FOX5, AbilVolpe5 and slot 5.
 */
private void FOX5MousePressed(java.awt.event.MouseEvent evt) {
    // Disabled fox 5: click ignored.
    if (!AbilVolpe5.isSelected()) {
        return;
    }

    String OldToolTip = FOX5.getToolTipText();
    // Claim only when the panel is free.
    if (IdVolpePannelloTempi == -1) {
        if (FOX5.getBackground() == (java.awt.Color.green)) {
            LblStartStop.setText("PARTENZA");
            ListaConcorrenti.setEnabled(true);
            // The blank first item forces a competitor choice before InserisciTempo accepts the
            // start.
            ListaConcorrenti.setSelectedIndex(0);
            MessageFrame.setText("Impostazione START " + FOX5.getText());
        } else {
            LblStartStop.setText("ARRIVO");
            // Reselects fox 5's competitor for the stop.
            ListaConcorrenti.setSelectedIndex(IdComboConcorrenti[5]);
            ListaConcorrenti.setEnabled(false);
            MessageFrame.setText("Impostazione STOP " + FOX5.getText());
        }

        // Orange: owner of the panel.
        FOX5.setBackground(java.awt.Color.ORANGE);
        // Stored for InserisciTempo.
        IdVolpePannelloTempi = 5;
        LbLVolpeTempi.setText(FOX5.getText());
        PannelloStartStop.setVisible(true);
    } else {
        if (IdVolpePannelloTempi == 5) {
            // Cancel branch: the colour depends on the mode.
            if (LblStartStop.getText().equalsIgnoreCase("PARTENZA")) {
                FOX5.setBackground(java.awt.Color.green);
                FOX5.setToolTipText("LIBERA");
            } else {
                // Back to red after a cancelled stop.
                FOX5.setBackground(java.awt.Color.RED);
                FOX5.setToolTipText(OldToolTip);
            }
            // Panel released.
            IdVolpePannelloTempi = -1;
            PannelloStartStop.setVisible(false);

        } else {
            Object[] options = {"Ok"};


            // Refusal while another fox owns the panel.
            JOptionPane.showOptionDialog(TabOperativo, "Altra Volpe \u00e8 selezionata per operazione di Start o Stop. \n"
                    + "Deselezionare quella di colore arancione oppure completare \nle operazioni di start e stop relative.", "NortaZo - Attenzione!!", JOptionPane.YES_NO_OPTION,
                    JOptionPane.WARNING_MESSAGE, null, options, options[0]);
        }
    }
}

/**
 * Fox 6 copy of the FOX1MousePressed toggle, using FOX6, AbilVolpe6 and slot 6.
 */
private void FOX6MousePressed(java.awt.event.MouseEvent evt) {
    // Disabled fox 6: click ignored.
    if (!AbilVolpe6.isSelected()) {
        return;
    }

    // Tooltip kept for a cancelled stop.
    String OldToolTip = FOX6.getToolTipText();
    if (IdVolpePannelloTempi == -1) {
        // A green fox opens a start.
        if (FOX6.getBackground() == (java.awt.Color.green)) {
            LblStartStop.setText("PARTENZA");
            ListaConcorrenti.setEnabled(true);
            ListaConcorrenti.setSelectedIndex(0);
            MessageFrame.setText("Impostazione START " + FOX6.getText());
        } else {
            LblStartStop.setText("ARRIVO");
            // Stop: selects the position InserisciTempo saved in IdComboConcorrenti[6].
            ListaConcorrenti.setSelectedIndex(IdComboConcorrenti[6]);
            ListaConcorrenti.setEnabled(false);
            MessageFrame.setText("Impostazione STOP " + FOX6.getText());
        }

        // Orange: fox 6 owns the panel.
        FOX6.setBackground(java.awt.Color.ORANGE);
        // Fox number for InserisciTempo.
        IdVolpePannelloTempi = 6;
        LbLVolpeTempi.setText(FOX6.getText());
        PannelloStartStop.setVisible(true);
    } else {
        if (IdVolpePannelloTempi == 6) {
            // Cancel: back to green or red.
            if (LblStartStop.getText().equalsIgnoreCase("PARTENZA")) {
                FOX6.setBackground(java.awt.Color.green);
                FOX6.setToolTipText("LIBERA");
            } else {
                // Competitor still out, so red again.
                FOX6.setBackground(java.awt.Color.RED);
                FOX6.setToolTipText(OldToolTip);
            }
            // Panel released.
            IdVolpePannelloTempi = -1;
            PannelloStartStop.setVisible(false);

        } else {
            Object[] options = {"Ok"};


            // Shown while another fox owns the panel.
            JOptionPane.showOptionDialog(TabOperativo, "Altra Volpe \u00e8 selezionata per operazione di Start o Stop. \n"
                    + "Deselezionare quella di colore arancione oppure completare \nle operazioni di start e stop relative.", "NortaZo - Attenzione!!", JOptionPane.YES_NO_OPTION,
                    JOptionPane.WARNING_MESSAGE, null, options, options[0]);
        }
    }


}

/**
 * Fox 7 copy of the FOX1MousePressed toggle, using FOX7, AbilVolpe7 and slot 7.
 */
private void FOX7MousePressed(java.awt.event.MouseEvent evt) {
    // Disabled fox 7: click ignored.
    if (!AbilVolpe7.isSelected()) {
        return;
    }

    String OldToolTip = FOX7.getToolTipText();
    // The panel must be free.
    if (IdVolpePannelloTempi == -1) {
        if (FOX7.getBackground() == (java.awt.Color.green)) {
            LblStartStop.setText("PARTENZA");
            ListaConcorrenti.setEnabled(true);
            // Start with no competitor chosen.
            ListaConcorrenti.setSelectedIndex(0);
            MessageFrame.setText("Impostazione START " + FOX7.getText());
        } else {
            LblStartStop.setText("ARRIVO");
            // Stop with fox 7's stored competitor.
            ListaConcorrenti.setSelectedIndex(IdComboConcorrenti[7]);
            ListaConcorrenti.setEnabled(false);
            MessageFrame.setText("Impostazione STOP " + FOX7.getText());
        }

        // Orange marks the owner.
        FOX7.setBackground(java.awt.Color.ORANGE);
        // Fox number for InserisciTempo.
        IdVolpePannelloTempi = 7;
        LbLVolpeTempi.setText(FOX7.getText());
        PannelloStartStop.setVisible(true);
    } else {
        if (IdVolpePannelloTempi == 7) {
            // Colour on cancel follows the mode.
            if (LblStartStop.getText().equalsIgnoreCase("PARTENZA")) {
                FOX7.setBackground(java.awt.Color.green);
                FOX7.setToolTipText("LIBERA");
            } else {
                // Pending stop: red.
                FOX7.setBackground(java.awt.Color.RED);
                FOX7.setToolTipText(OldToolTip);
            }
            // Panel released.
            IdVolpePannelloTempi = -1;
            PannelloStartStop.setVisible(false);

        } else {
            Object[] options = {"Ok"};


            // Refusal message.
            JOptionPane.showOptionDialog(TabOperativo, "Altra Volpe \u00e8 selezionata per operazione di Start o Stop. \n"
                    + "Deselezionare quella di colore arancione oppure completare \nle operazioni di start e stop relative.", "NortaZo - Attenzione!!", JOptionPane.YES_NO_OPTION,
                    JOptionPane.WARNING_MESSAGE, null, options, options[0]);
        }
    }

}

/**
 * Fox 8 copy of the FOX1MousePressed toggle, using FOX8, AbilVolpe8 and slot 8.
 */
private void FOX8MousePressed(java.awt.event.MouseEvent evt) {
    // Disabled fox 8: click ignored.
    if (!AbilVolpe8.isSelected()) {
        return;
    }

    // Tooltip kept for a cancelled stop.
    String OldToolTip = FOX8.getToolTipText();
    if (IdVolpePannelloTempi == -1) {
        // A green fox opens a start.
        if (FOX8.getBackground() == (java.awt.Color.green)) {
            LblStartStop.setText("PARTENZA");
            ListaConcorrenti.setEnabled(true);
            ListaConcorrenti.setSelectedIndex(0);
            MessageFrame.setText("Impostazione START " + FOX8.getText());
        } else {
            LblStartStop.setText("ARRIVO");
            // Stop: reselects fox 8's competitor.
            ListaConcorrenti.setSelectedIndex(IdComboConcorrenti[8]);
            ListaConcorrenti.setEnabled(false);
            MessageFrame.setText("Impostazione STOP " + FOX8.getText());
        }

        // Orange marks the owner.
        FOX8.setBackground(java.awt.Color.ORANGE);
        // Fox number for InserisciTempo.
        IdVolpePannelloTempi = 8;
        LbLVolpeTempi.setText(FOX8.getText());
        PannelloStartStop.setVisible(true);
    } else {
        if (IdVolpePannelloTempi == 8) {
            // Cancel: back to the colour before the click.
            if (LblStartStop.getText().equalsIgnoreCase("PARTENZA")) {
                FOX8.setBackground(java.awt.Color.green);
                FOX8.setToolTipText("LIBERA");
            } else {
                // Pending stop: red.
                FOX8.setBackground(java.awt.Color.RED);
                FOX8.setToolTipText(OldToolTip);
            }
            // Panel released.
            IdVolpePannelloTempi = -1;
            PannelloStartStop.setVisible(false);

        } else {
            Object[] options = {"Ok"};

            // Refusal message.
            JOptionPane.showOptionDialog(TabOperativo, "Altra Volpe \u00e8 selezionata per operazione di Start o Stop. \n"
                    + "Deselezionare quella di colore arancione oppure completare \nle operazioni di start e stop relative.", "NortaZo - Attenzione!!", JOptionPane.YES_NO_OPTION,
                    JOptionPane.WARNING_MESSAGE, null, options, options[0]);
        }
    }
}

/**
 * Fox 9 copy of the FOX1MousePressed toggle, using FOX9, AbilVolpe9 and slot 9.
 */
private void FOX9MousePressed(java.awt.event.MouseEvent evt) {
    // Disabled fox 9: click ignored.
    if (!AbilVolpe9.isSelected()) {
        return;
    }
    String OldToolTip = FOX9.getToolTipText();
    // The panel must be free.
    if (IdVolpePannelloTempi == -1) {
        if (FOX9.getBackground() == (java.awt.Color.green)) {
            LblStartStop.setText("PARTENZA");
            ListaConcorrenti.setEnabled(true);
            // Start with the blank item.
            ListaConcorrenti.setSelectedIndex(0);
            MessageFrame.setText("Impostazione START " + FOX9.getText());
        } else {
            LblStartStop.setText("ARRIVO");
            // Stop with fox 9's stored competitor.
            ListaConcorrenti.setSelectedIndex(IdComboConcorrenti[9]);
            ListaConcorrenti.setEnabled(false);
            MessageFrame.setText("Impostazione STOP " + FOX9.getText());
        }

        // Orange marks the owner.
        FOX9.setBackground(java.awt.Color.ORANGE);
        // Fox number for InserisciTempo.
        IdVolpePannelloTempi = 9;
        LbLVolpeTempi.setText(FOX9.getText());
        PannelloStartStop.setVisible(true);
    } else {
        if (IdVolpePannelloTempi == 9) {
            // Cancel colour follows the mode.
            if (LblStartStop.getText().equalsIgnoreCase("PARTENZA")) {
                FOX9.setBackground(java.awt.Color.green);
                FOX9.setToolTipText("LIBERA");
            } else {
                // Pending stop: red.
                FOX9.setBackground(java.awt.Color.RED);
                FOX9.setToolTipText(OldToolTip);
            }
            // Panel released.
            IdVolpePannelloTempi = -1;
            PannelloStartStop.setVisible(false);

        } else {
            Object[] options = {"Ok"};


            // Refusal message.
            JOptionPane.showOptionDialog(TabOperativo, "Altra Volpe \u00e8 selezionata per operazione di Start o Stop. \n"
                    + "Deselezionare quella di colore arancione oppure completare \nle operazioni di start e stop relative.", "NortaZo - Attenzione!!", JOptionPane.YES_NO_OPTION,
                    JOptionPane.WARNING_MESSAGE, null, options, options[0]);
        }
    }
}

/**
 * Fox 10 copy of the FOX1MousePressed toggle, using FOX10, AbilVolpe10 and slot 10.
 */
private void FOX10MousePressed(java.awt.event.MouseEvent evt) {
    // Disabled fox 10: click ignored.
    if (!AbilVolpe10.isSelected()) {
        return;
    }
    String OldToolTip = FOX10.getToolTipText();
    // The panel must be free.
    if (IdVolpePannelloTempi == -1) {
        if (FOX10.getBackground() == (java.awt.Color.green)) {
            LblStartStop.setText("PARTENZA");
            ListaConcorrenti.setEnabled(true);
            // Start with the blank item.
            ListaConcorrenti.setSelectedIndex(0);
            MessageFrame.setText("Impostazione START " + FOX10.getText());
        } else {
            LblStartStop.setText("ARRIVO");
            // Stop with fox 10's stored competitor.
            ListaConcorrenti.setSelectedIndex(IdComboConcorrenti[10]);
            ListaConcorrenti.setEnabled(false);
            MessageFrame.setText("Impostazione STOP " + FOX10.getText());
        }

        // Orange marks the owner.
        FOX10.setBackground(java.awt.Color.ORANGE);
        // Fox number for InserisciTempo.
        IdVolpePannelloTempi = 10;
        LbLVolpeTempi.setText(FOX10.getText());
        PannelloStartStop.setVisible(true);
    } else {
        if (IdVolpePannelloTempi == 10) {
            // Cancel colour follows the mode.
            if (LblStartStop.getText().equalsIgnoreCase("PARTENZA")) {
                FOX10.setBackground(java.awt.Color.green);
                FOX10.setToolTipText("LIBERA");
            } else {
                // Pending stop: red.
                FOX10.setBackground(java.awt.Color.RED);
                FOX10.setToolTipText(OldToolTip);
            }
            // Panel released.
            IdVolpePannelloTempi = -1;
            PannelloStartStop.setVisible(false);

        } else {
            Object[] options = {"Ok"};


            // Refusal message.
            JOptionPane.showOptionDialog(TabOperativo, "Altra Volpe \u00e8 selezionata per operazione di Start o Stop. \n"
                    + "Deselezionare quella di colore arancione oppure completare \nle operazioni di start e stop relative.", "NortaZo - Attenzione!!", JOptionPane.YES_NO_OPTION,
                    JOptionPane.WARNING_MESSAGE, null, options, options[0]);
        }
    }
}


    /**
     * Fox 12 version of the toggle, written as one enclosing if on AbilVolpe12 instead of an early
     * return. A disabled fox skips the whole body, the same effect as in FOX1 to FOX11.
     */
    private void FOX12MousePressed(java.awt.event.MouseEvent evt) {
    
        if (AbilVolpe12.isSelected()) {
            // Read before any colour change, so a cancelled stop restores the competitor tooltip.
            String OldToolTip=FOX12.getToolTipText();
        if (IdVolpePannelloTempi == -1) {
            // Color.green is the same object as Color.GREEN, so the reference test matches every
            // green set in this class.
            if (FOX12.getBackground() == Color.green) {
                // Fox PARTENZA attiva START
                LblStartStop.setText("PARTENZA");
                ListaConcorrenti.setEnabled(true);
                // Start begins on the blank item, which InserisciTempo refuses.
                ListaConcorrenti.setSelectedIndex(0);
                MessageFrame.setText("Impostazione START " + FOX12.getText());
            } else {
                // Fox ARRIVO attiva STOP
                LblStartStop.setText("ARRIVO");
                // Stop reselects the list position stored for fox 12 and locks the list right
                // after.
                ListaConcorrenti.setSelectedIndex(IdComboConcorrenti[12]);
                ListaConcorrenti.setEnabled(false);
                MessageFrame.setText("Impostazione STOP " + FOX12.getText());
            }
            
            // Apro riquadro tempi
            FOX12.setBackground(Color.ORANGE);
            // Fox 12 now owns the panel; InserisciTempo works on this fox.
            IdVolpePannelloTempi = 12;
            LbLVolpeTempi.setText(FOX12.getText());
            PannelloStartStop.setVisible(true);
        } else {
            if (IdVolpePannelloTempi == 12) {
                // Cancel: the label text tells whether this was a start or a stop.
                if (LblStartStop.getText().equalsIgnoreCase("PARTENZA")) {
                    // Fox PARTENZA disattiva Start
                    FOX12.setBackground(Color.green);
                    // Free again after a cancelled start.
                    FOX12.setToolTipText("LIBERA");
                } else {
                    // Fox ARRIVO disattiva STOP 
                    FOX12.setBackground(Color.RED);
                    // Competitor tooltip back after a cancelled stop; the background is red again.
                    FOX12.setToolTipText(OldToolTip);

                }
                // Chiudo riquadro tempi
                IdVolpePannelloTempi = -1;
                // Panel released, so any fox may claim it.
                PannelloStartStop.setVisible(false);
            } else {
                Object[] options = {"Ok"};
                // Another fox is orange: only a warning, no state change.
                JOptionPane.showOptionDialog(TabOperativo,
                        "Altra Volpe è selezionata per operazione di Start o Stop. \nDeselezionare quella di colore arancione oppure completare \nle operazioni di start e stop relative.", "NortaZo - Attenzione!!", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
            }
        }
    
        }
    }

    /**
     * Fox 13 version of the toggle. The enclosing AbilVolpe13 test plays the part of FOX1's early
     * return.
     */
    private void FOX13MousePressed(java.awt.event.MouseEvent evt) {
        if (AbilVolpe13.isSelected()) {
            // Saved for a cancelled stop.
            String OldToolTip=FOX13.getToolTipText();
        if (IdVolpePannelloTempi == -1) {
            // Green: open a start.
            if (FOX13.getBackground() == Color.green) {
                // Fox PARTENZA attiva START
                LblStartStop.setText("PARTENZA");
                ListaConcorrenti.setEnabled(true);
                ListaConcorrenti.setSelectedIndex(0);
                MessageFrame.setText("Impostazione START " + FOX13.getText());
            } else {
                // Fox ARRIVO attiva STOP
                LblStartStop.setText("ARRIVO");
                // Stop: reselect fox 13's stored competitor.
                ListaConcorrenti.setSelectedIndex(IdComboConcorrenti[13]);
                ListaConcorrenti.setEnabled(false);
                MessageFrame.setText("Impostazione STOP " + FOX13.getText());
            }
            
            // Apro riquadro tempi
            FOX13.setBackground(Color.ORANGE);
            // Fox 13 owns the panel.
            IdVolpePannelloTempi = 13;
            LbLVolpeTempi.setText(FOX13.getText());
            PannelloStartStop.setVisible(true);
        } else {
            if (IdVolpePannelloTempi == 13) {
                // Cancel: colour from the mode.
                if (LblStartStop.getText().equalsIgnoreCase("PARTENZA")) {
                    // Fox PARTENZA disattiva Start
                    FOX13.setBackground(Color.green);
                    FOX13.setToolTipText("LIBERA");
                } else {
                    // Fox ARRIVO disattiva STOP 
                    FOX13.setBackground(Color.RED);
                    // Competitor tooltip back after a cancelled stop.
                    FOX13.setToolTipText(OldToolTip);

                }
                // Chiudo riquadro tempi
                IdVolpePannelloTempi = -1;
                // Panel released.
                PannelloStartStop.setVisible(false);
            } else {
                Object[] options = {"Ok"};
                // Warning while another fox owns the panel.
                JOptionPane.showOptionDialog(TabOperativo,
                        "Altra Volpe è selezionata per operazione di Start o Stop. \nDeselezionare quella di colore arancione oppure completare \nle operazioni di start e stop relative.", "NortaZo - Attenzione!!", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
            }
        }
        }
    }

    /**
     * Fox 14 version of the toggle, with the enclosing AbilVolpe14 test.
     */
    private void FOX14MousePressed(java.awt.event.MouseEvent evt) {
        if (AbilVolpe14.isSelected()) {
            // Saved for a cancelled stop.
            String OldToolTip=FOX14.getToolTipText();
        if (IdVolpePannelloTempi == -1) {
            // Green: open a start.
            if (FOX14.getBackground() == Color.green) {
                // Fox PARTENZA attiva START
                LblStartStop.setText("PARTENZA");
                ListaConcorrenti.setEnabled(true);
                ListaConcorrenti.setSelectedIndex(0);
                MessageFrame.setText("Impostazione START " + FOX14.getText());
            } else {
                // Fox ARRIVO attiva STOP
                LblStartStop.setText("ARRIVO");
                // Stop: reselect fox 14's stored competitor.
                ListaConcorrenti.setSelectedIndex(IdComboConcorrenti[14]);
                ListaConcorrenti.setEnabled(false);
                MessageFrame.setText("Impostazione STOP " + FOX14.getText());
            }
            
            // Apro riquadro tempi
            FOX14.setBackground(Color.ORANGE);
            // Fox 14 owns the panel.
            IdVolpePannelloTempi = 14;
            LbLVolpeTempi.setText(FOX14.getText());
            PannelloStartStop.setVisible(true);
        } else {
            if (IdVolpePannelloTempi == 14) {
                // Cancel: colour from the mode.
                if (LblStartStop.getText().equalsIgnoreCase("PARTENZA")) {
                    // Fox PARTENZA disattiva Start
                    FOX14.setBackground(Color.green);
                    FOX14.setToolTipText("LIBERA");
                } else {
                    // Fox ARRIVO disattiva STOP 
                    FOX14.setBackground(Color.RED);
                    // Competitor tooltip back.
                    FOX14.setToolTipText(OldToolTip);

                }
                // Chiudo riquadro tempi
                IdVolpePannelloTempi = -1;
                // Panel released.
                PannelloStartStop.setVisible(false);
            } else {
                Object[] options = {"Ok"};
                // Warning while another fox owns the panel.
                JOptionPane.showOptionDialog(TabOperativo,
                        "Altra Volpe è selezionata per operazione di Start o Stop. \nDeselezionare quella di colore arancione oppure completare \nle operazioni di start e stop relative.", "NortaZo - Attenzione!!", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
            }
        }
        }
    }

    /**
     * Fox 15 version of the toggle, with the enclosing AbilVolpe15 test.
     */
    private void FOX15MousePressed(java.awt.event.MouseEvent evt) {
        if (AbilVolpe15.isSelected()) {
            // Saved for a cancelled stop.
            String OldToolTip=FOX15.getToolTipText();
        if (IdVolpePannelloTempi == -1) {
            // Green: open a start.
            if (FOX15.getBackground() == Color.green) {
                // Fox PARTENZA attiva START
                LblStartStop.setText("PARTENZA");
                ListaConcorrenti.setEnabled(true);
                ListaConcorrenti.setSelectedIndex(0);
                MessageFrame.setText("Impostazione START " + FOX15.getText());
            } else {
                // Fox ARRIVO attiva STOP
                LblStartStop.setText("ARRIVO");
                // Stop: reselect fox 15's stored competitor.
                ListaConcorrenti.setSelectedIndex(IdComboConcorrenti[15]);
                ListaConcorrenti.setEnabled(false);
                MessageFrame.setText("Impostazione STOP " + FOX15.getText());
            }
            
            // Apro riquadro tempi
            FOX15.setBackground(Color.ORANGE);
            // Fox 15 owns the panel.
            IdVolpePannelloTempi = 15;
            LbLVolpeTempi.setText(FOX15.getText());
            PannelloStartStop.setVisible(true);
        } else {
            if (IdVolpePannelloTempi == 15) {
                // Cancel: colour from the mode.
                if (LblStartStop.getText().equalsIgnoreCase("PARTENZA")) {
                    // Fox PARTENZA disattiva Start
                    FOX15.setBackground(Color.green);
                    FOX15.setToolTipText("LIBERA");
                } else {
                    // Fox ARRIVO disattiva STOP 
                    FOX15.setBackground(Color.RED);
                    // Competitor tooltip back.
                    FOX15.setToolTipText(OldToolTip);

                }
                // Chiudo riquadro tempi
                IdVolpePannelloTempi = -1;
                // Panel released.
                PannelloStartStop.setVisible(false);
            } else {
                Object[] options = {"Ok"};
                // Warning while another fox owns the panel.
                JOptionPane.showOptionDialog(TabOperativo,
                        "Altra Volpe è selezionata per operazione di Start o Stop. \nDeselezionare quella di colore arancione oppure completare \nle operazioni di start e stop relative.", "NortaZo - Attenzione!!", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
            }
        }
        }
    }

    /**
     * Fox 16 version of the toggle, with the enclosing AbilVolpe16 test.
     */
    private void FOX16MousePressed(java.awt.event.MouseEvent evt) {
        if (AbilVolpe16.isSelected()) {
            // Saved for a cancelled stop.
            String OldToolTip=FOX16.getToolTipText();
        if (IdVolpePannelloTempi == -1) {
            // Green: open a start.
            if (FOX16.getBackground() == Color.green) {
                // Fox PARTENZA attiva START
                LblStartStop.setText("PARTENZA");
                ListaConcorrenti.setEnabled(true);
                ListaConcorrenti.setSelectedIndex(0);
                MessageFrame.setText("Impostazione START " + FOX16.getText());
            } else {
                // Fox ARRIVO attiva STOP
                LblStartStop.setText("ARRIVO");
                // Stop: reselect fox 16's stored competitor.
                ListaConcorrenti.setSelectedIndex(IdComboConcorrenti[16]);
                ListaConcorrenti.setEnabled(false);
                MessageFrame.setText("Impostazione STOP " + FOX16.getText());
            }
            
            // Apro riquadro tempi
            FOX16.setBackground(Color.ORANGE);
            // Fox 16 owns the panel.
            IdVolpePannelloTempi = 16;
            LbLVolpeTempi.setText(FOX16.getText());
            PannelloStartStop.setVisible(true);
        } else {
            if (IdVolpePannelloTempi == 16) {
                // Cancel: colour from the mode.
                if (LblStartStop.getText().equalsIgnoreCase("PARTENZA")) {
                    // Fox PARTENZA disattiva Start
                    FOX16.setBackground(Color.green);
                    FOX16.setToolTipText("LIBERA");
                } else {
                    // Fox ARRIVO disattiva STOP 
                    FOX16.setBackground(Color.RED);
                    // Competitor tooltip back.
                    FOX16.setToolTipText(OldToolTip);

                }
                // Chiudo riquadro tempi
                IdVolpePannelloTempi = -1;
                // Panel released.
                PannelloStartStop.setVisible(false);
            } else {
                Object[] options = {"Ok"};
                // Warning while another fox owns the panel.
                JOptionPane.showOptionDialog(TabOperativo,
                        "Altra Volpe è selezionata per operazione di Start o Stop. \nDeselezionare quella di colore arancione oppure completare \nle operazioni di start e stop relative.", "NortaZo - Attenzione!!", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
            }
        }
        }
    }

    /**
     * Fox 17 version of the toggle, with the enclosing AbilVolpe17 test.
     */
    private void FOX17MousePressed(java.awt.event.MouseEvent evt) {
        if (AbilVolpe17.isSelected()) {
            // Saved for a cancelled stop.
            String OldToolTip=FOX17.getToolTipText();
        if (IdVolpePannelloTempi == -1) {
            // Green: open a start.
            if (FOX17.getBackground() == Color.green) {
                // Fox PARTENZA attiva START
                LblStartStop.setText("PARTENZA");
                ListaConcorrenti.setEnabled(true);
                ListaConcorrenti.setSelectedIndex(0);
                MessageFrame.setText("Impostazione START " + FOX17.getText());
            } else {
                // Fox ARRIVO attiva STOP
                LblStartStop.setText("ARRIVO");
                // Stop: reselect fox 17's stored competitor.
                ListaConcorrenti.setSelectedIndex(IdComboConcorrenti[17]);
                ListaConcorrenti.setEnabled(false);
                MessageFrame.setText("Impostazione STOP " + FOX17.getText());
            }
            
            // Apro riquadro tempi
            FOX17.setBackground(Color.ORANGE);
            // Fox 17 owns the panel.
            IdVolpePannelloTempi = 17;
            LbLVolpeTempi.setText(FOX17.getText());
            PannelloStartStop.setVisible(true);
        } else {
            if (IdVolpePannelloTempi == 17) {
                // Cancel: colour from the mode.
                if (LblStartStop.getText().equalsIgnoreCase("PARTENZA")) {
                    // Fox PARTENZA disattiva Start
                    FOX17.setBackground(Color.green);
                    FOX17.setToolTipText("LIBERA");
                } else {
                    // Fox ARRIVO disattiva STOP 
                    FOX17.setBackground(Color.RED);
                    // Competitor tooltip back.
                    FOX17.setToolTipText(OldToolTip);

                }
                // Chiudo riquadro tempi
                IdVolpePannelloTempi = -1;
                // Panel released.
                PannelloStartStop.setVisible(false);
            } else {
                Object[] options = {"Ok"};
                // Warning while another fox owns the panel.
                JOptionPane.showOptionDialog(TabOperativo,
                        "Altra Volpe è selezionata per operazione di Start o Stop. \nDeselezionare quella di colore arancione oppure completare \nle operazioni di start e stop relative.", "NortaZo - Attenzione!!", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
            }
        }
        }
    }

    /**
     * Fox 18 version of the toggle, with the enclosing AbilVolpe18 test.
     */
    private void FOX18MousePressed(java.awt.event.MouseEvent evt) {
        if (AbilVolpe18.isSelected()) {
            // Saved for a cancelled stop.
            String OldToolTip=FOX18.getToolTipText();
        if (IdVolpePannelloTempi == -1) {
            // Green: open a start.
            if (FOX18.getBackground() == Color.green) {
                // Fox PARTENZA attiva START
                LblStartStop.setText("PARTENZA");
                ListaConcorrenti.setEnabled(true);
                ListaConcorrenti.setSelectedIndex(0);
                MessageFrame.setText("Impostazione START " + FOX18.getText());
            } else {
                // Fox ARRIVO attiva STOP
                LblStartStop.setText("ARRIVO");
                // Stop: reselect fox 18's stored competitor.
                ListaConcorrenti.setSelectedIndex(IdComboConcorrenti[18]);
                ListaConcorrenti.setEnabled(false);
                MessageFrame.setText("Impostazione STOP " + FOX18.getText());
            }
            
            // Apro riquadro tempi
            FOX18.setBackground(Color.ORANGE);
            // Fox 18 owns the panel.
            IdVolpePannelloTempi = 18;
            LbLVolpeTempi.setText(FOX18.getText());
            PannelloStartStop.setVisible(true);
        } else {
            if (IdVolpePannelloTempi == 18) {
                // Cancel: colour from the mode.
                if (LblStartStop.getText().equalsIgnoreCase("PARTENZA")) {
                    // Fox PARTENZA disattiva Start
                    FOX18.setBackground(Color.green);
                    FOX18.setToolTipText("LIBERA");
                } else {
                    // Fox ARRIVO disattiva STOP 
                    FOX18.setBackground(Color.RED);
                    // Competitor tooltip back.
                    FOX18.setToolTipText(OldToolTip);

                }
                // Chiudo riquadro tempi
                IdVolpePannelloTempi = -1;
                // Panel released.
                PannelloStartStop.setVisible(false);
            } else {
                Object[] options = {"Ok"};
                // Warning while another fox owns the panel.
                JOptionPane.showOptionDialog(TabOperativo,
                        "Altra Volpe è selezionata per operazione di Start o Stop. \nDeselezionare quella di colore arancione oppure completare \nle operazioni di start e stop relative.", "NortaZo - Attenzione!!", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
            }
        }
        }
    }

    /**
     * Fox 19 version of the toggle, with the enclosing AbilVolpe19 test.
     */
    private void FOX19MousePressed(java.awt.event.MouseEvent evt) {
        if (AbilVolpe19.isSelected()) {
            // Saved for a cancelled stop.
            String OldToolTip=FOX19.getToolTipText();
        if (IdVolpePannelloTempi == -1) {
            // Green: open a start.
            if (FOX19.getBackground() == Color.green) {
                // Fox PARTENZA attiva START
                LblStartStop.setText("PARTENZA");
                ListaConcorrenti.setEnabled(true);
                ListaConcorrenti.setSelectedIndex(0);
                MessageFrame.setText("Impostazione START " + FOX19.getText());
            } else {
                // Fox ARRIVO attiva STOP
                LblStartStop.setText("ARRIVO");
                // Stop: reselect fox 19's stored competitor.
                ListaConcorrenti.setSelectedIndex(IdComboConcorrenti[19]);
                ListaConcorrenti.setEnabled(false);
                MessageFrame.setText("Impostazione STOP " + FOX19.getText());
            }
            
            // Apro riquadro tempi
            FOX19.setBackground(Color.ORANGE);
            // Fox 19 owns the panel.
            IdVolpePannelloTempi = 19;
            LbLVolpeTempi.setText(FOX19.getText());
            PannelloStartStop.setVisible(true);
        } else {
            if (IdVolpePannelloTempi == 19) {
                // Cancel: colour from the mode.
                if (LblStartStop.getText().equalsIgnoreCase("PARTENZA")) {
                    // Fox PARTENZA disattiva Start
                    FOX19.setBackground(Color.green);
                    FOX19.setToolTipText("LIBERA");
                } else {
                    // Fox ARRIVO disattiva STOP 
                    FOX19.setBackground(Color.RED);
                    // Competitor tooltip back.
                    FOX19.setToolTipText(OldToolTip);

                }
                // Chiudo riquadro tempi
                IdVolpePannelloTempi = -1;
                // Panel released.
                PannelloStartStop.setVisible(false);
            } else {
                Object[] options = {"Ok"};
                // Warning while another fox owns the panel.
                JOptionPane.showOptionDialog(TabOperativo,
                        "Altra Volpe è selezionata per operazione di Start o Stop. \nDeselezionare quella di colore arancione oppure completare \nle operazioni di start e stop relative.", "NortaZo - Attenzione!!", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
            }
        }
        }
    }

    /**
     * Fox 20 version of the toggle, with the enclosing AbilVolpe20 test. 20 is the highest fox
     * number, matching the 21-slot per-fox arrays.
     */
    private void FOX20MousePressed(java.awt.event.MouseEvent evt) {
        if (AbilVolpe20.isSelected()) {
            // Saved for a cancelled stop.
            String OldToolTip=FOX20.getToolTipText();
        if (IdVolpePannelloTempi == -1) {
            // Green: open a start.
            if (FOX20.getBackground() == Color.green) {
                // Fox PARTENZA attiva START
                LblStartStop.setText("PARTENZA");
                ListaConcorrenti.setEnabled(true);
                ListaConcorrenti.setSelectedIndex(0);
                MessageFrame.setText("Impostazione START " + FOX20.getText());
            } else {
                // Fox ARRIVO attiva STOP
                LblStartStop.setText("ARRIVO");
                // Stop: reselect fox 20's stored competitor; slot 20 is the last one the per-fox
                // arrays hold.
                ListaConcorrenti.setSelectedIndex(IdComboConcorrenti[20]);
                ListaConcorrenti.setEnabled(false);
                MessageFrame.setText("Impostazione STOP " + FOX20.getText());
            }
            
            // Apro riquadro tempi
            FOX20.setBackground(Color.ORANGE);
            // Fox 20 owns the panel.
            IdVolpePannelloTempi = 20;
            LbLVolpeTempi.setText(FOX20.getText());
            PannelloStartStop.setVisible(true);
        } else {
            if (IdVolpePannelloTempi == 20) {
                // Cancel: colour from the mode.
                if (LblStartStop.getText().equalsIgnoreCase("PARTENZA")) {
                    // Fox PARTENZA disattiva Start
                    FOX20.setBackground(Color.green);
                    FOX20.setToolTipText("LIBERA");
                } else {
                    // Fox ARRIVO disattiva STOP 
                    FOX20.setBackground(Color.RED);
                    // Competitor tooltip back.
                    FOX20.setToolTipText(OldToolTip);

                }
                // Chiudo riquadro tempi
                IdVolpePannelloTempi = -1;
                // Panel released.
                PannelloStartStop.setVisible(false);
            } else {
                Object[] options = {"Ok"};
                // Warning while another fox owns the panel.
                JOptionPane.showOptionDialog(TabOperativo,
                        "Altra Volpe è selezionata per operazione di Start o Stop. \nDeselezionare quella di colore arancione oppure completare \nle operazioni di start e stop relative.", "NortaZo - Attenzione!!", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
            }
        }
        }
    }

    /**
     * Moves from setup to the PRE-GARA registration mode. At least one fox must be enabled, an
     * open session must be archived, resumed or left, and then only the Setup Gara tab is opened,
     * with a blank description and today's date.
     */
    @Action
    public void InizializzaGara() {
        // Verifico se ci sono volpi abilitate
        VolpiAbilitate();
        // The flag was recomputed by the call just above, so it reflects the checkboxes as they
        // are now, even if Volpi.fsdb was saved with different values.
        if (CiSonoVolpiAbilitate == false) {
            Object[] options = {"OK"};
            // With no enabled fox a race could not record any time, so the mode is not changed.
            JOptionPane.showOptionDialog(TabOperativo,
                    "Non ci sono volpi abilitate. \nEntrare in modalità setup ed abilitarne almeno una.", "NortaZo - ERRORE!!", JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
            LogGara("ERR ", "Non ci sono Volpi abilitate e configurate");
            MessageFrame.setText("Non ci sono Volpi abilitate e configurate");
        } else {
            // With a session still open the user chooses: 0 archives it, 1 resumes it once the
            // PRE-GARA layout below is in place. Any other answer, "Annulla richiesta" (the
            // default) or closing the dialog (-1), cancels the request: the session and the mode
            // stay as they are.
            int n = -1;
            // SessioneAperta comes from corrente.fsdb, read once by LeggiConfigurazione at
            // start-up.
            if (SessioneAperta == true) {
                Object[] options = {"Si, Archivia", "No, Riprendi sessione", "Annulla richiesta"};
                n = JOptionPane.showOptionDialog(TabOperativo,
                        "Esiste una sessione di gara ancora aperta. Procedo alla chiusura ed alla sua archiviazione?", "NortaZo - Attenzione!!", JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[2]);
                if (n == 0) {
                    // Moves the files of the old session into the archive before the new session
                    // starts writing under the same names.
                    ArchiviaGara();
                } else if (n != 1) {
                    return;
                }
            }

            // Opens Setup Gara (tab 5) and locks Setup Volpi (0) and Setup (3), so fox and folder
            // settings cannot change during registration.
            TabOperativo.setEnabledAt(5, true);
            TabOperativo.setEnabledAt(0, false);
            TabOperativo.setEnabledAt(3, false);
            TabOperativo.setSelectedIndex(5);

            // The race cannot be initialised or resumed twice. Modalità Setup becomes the way
            // back.
            MnuInizializza.setEnabled(false);
            MnuRipristina.setEnabled(false);
            MnuSetup.setEnabled(true);

            // LblStatus is a text field, so the orange background set next is painted behind the
            // mode text.
            LblStatus.setText("Modalità PRE-GARA");
            LblStatus.setBackground(Color.ORANGE);

            // Day/month/year with two-digit day and month. ArchiviaGara later replaces the slashes
            // with underscores when the date becomes part of a folder name.
            DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
            Date date = new Date();
            DataGara.setText(dateFormat.format(date));

            // Cleared and focused so the operator types the new race name, which SalvaGara then
            // checks.
            DescGara.setText("");
            DescGara.requestFocus();
            
            LogGara("INFO", "Apertura modalità PRE-GARA per le iscrizioni");
            MessageFrame.setText("Apertura modalità PRE-GARA per le iscrizioni");

            // The resume puts back the session's description and date and ends in race mode, with
            // the Setup Gara tab open for ending the race.
            if (n == 1) {
                // RiprendiGara overwrites the blank description and today's date with the saved
                // session values and rebuilds competitors, fox states and records from the monitor
                // files.
                RiprendiGara();
            }
        }
    }


    /**
     * Saves the time in TxtStartStop for the fox holding the panel. A start checks the chosen
     * competitor, creates a record with zero stop and elapsed time, and turns the fox red; a stop
     * completes that record with stop and elapsed time and frees the fox. On success the panel is
     * released and gara.fsdb, the event table, the ranking and the monitor files are rebuilt from
     * RecordGara, in that order.
     */
    @Action
    public void InserisciTempo() {
    	
    	// Filled by whichever branch runs and stored in RecordGara at the end.
    	String StrRecord="";
        // The single | evaluates both tests. A blank list item or an empty time field refuses the
        // entry and leaves the panel open with its fox orange.
        if (ListaConcorrenti.getSelectedItem().toString().trim().length()==0 | TxtStartStop.getText().trim().length()==0){
            Object[]options={"Ok"};
            JOptionPane.showOptionDialog(TabOperativo, "Incongruenza del campo Concorrente o del tempo rilevato", "NortaZo - Errore!!", JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
            LogGara("ERR ","Incongruenza del campo Concorrente o del tempo rilevato sulla volpe "+IdVolpePannelloTempi);
            MessageFrame.setText("Incongruenza del campo Concorrente o del tempo rilevato sulla volpe "+IdVolpePannelloTempi);
            // Early return: IdVolpePannelloTempi keeps its value, so the same fox still owns the
            // panel and the operator can correct the entry.
            return;
        } else {
            int idconcorr=0;
            int posizione=0;
            String NomeConcorr="";
            
            // The panel mode decides how the competitor is found: chosen in the list for a start,
            // taken from IdConcorrenteVolpe for a stop.
            if (LblStartStop.getText().equalsIgnoreCase("PARTENZA")) {
                NomeConcorr=ListaConcorrenti.getSelectedItem().toString();
                // List items read "name-ID" (built in InserisciConcorrente), so the ID is the text
                // after the last '-'. With "A-B-7" lastIndexOf gives 3 and the ID is 7, so hyphens
                // inside the name are harmless.
                posizione=NomeConcorr.lastIndexOf("-"); //L'ID del concorrente segue l'ultimo carattere indicato
                idconcorr=Integer.parseInt(NomeConcorr.substring(posizione + 1));
                
                // ControllaConcorrente leaves its verdict in ControlloConc and its reason in
                // ControlloConcMsg, which are read right below.
                ControllaConcorrente(idconcorr); 
                if (!ControlloConc) {
                    Object[]options={"Ok"};
                    JOptionPane.showOptionDialog(TabOperativo, ControlloConcMsg, "NortaZo - Errore di selezione", JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
                    // After a refusal the blank item is selected again, and the panel stays with
                    // this fox for another choice.
                    ListaConcorrenti.setSelectedIndex(0);
                    LogGara("ERR ","Errore di selezione concorrente sulla volpe "+IdVolpePannelloTempi);
                    MessageFrame.setText("Errore di selezione concorrente sulla volpe "+IdVolpePannelloTempi);
                    return;
                }
                
                // Saves the list position so a later stop click on this fox can reselect the same
                // competitor.
                IdComboConcorrenti[IdVolpePannelloTempi]=ListaConcorrenti.getSelectedIndex();
             
                // New record with five '#' fields: fox, competitor ID, start, stop and elapsed.
                // The last two start as 00.00.00, which ControllaConcorrente reads as "still out
                // on a fox". Fox 4, ID 7, start 10.15.00 gives "4#7#10.15.00#00.00.00#00.00.00".
                StrRecord = IdVolpePannelloTempi+"#"+idconcorr+"#"+TxtStartStop.getText()+"#00.00.00#00.00.00";
                // The full list text "name-ID" is kept per fox. The stop branch and MonitorGara
                // take the ID back from it.
                IdConcorrenteVolpe[IdVolpePannelloTempi]=NomeConcorr;
                
                // Red background with yellow text marks the fox as taken. The tooltip keeps
                // competitor, start time and frequency, and a cancelled stop restores it.
                switch (IdVolpePannelloTempi){
                    case 1 : FOX1.setBackground(Color.red);
                             FOX1.setForeground(Color.YELLOW);
                             FOX1.setToolTipText("Volpe impegnata dal concorrente "+ NomeConcorr+" Start alle ore "+TxtStartStop.getText()+" Frequenza Mhz: "+FreqVolpe1.getText());
                             break;
                    case 2 : FOX2.setBackground(Color.red);
                             FOX2.setForeground(Color.YELLOW);
                             FOX2.setToolTipText("Volpe impegnata dal concorrente "+ NomeConcorr+" Start alle ore "+TxtStartStop.getText()+" Frequenza Mhz: "+FreqVolpe2.getText());
                             break;
                    case 3 : FOX3.setBackground(Color.red);
                             FOX3.setForeground(Color.YELLOW);
                             FOX3.setToolTipText("Volpe impegnata dal concorrente "+ NomeConcorr+" Start alle ore "+TxtStartStop.getText()+" Frequenza Mhz: "+FreqVolpe3.getText());
                             break;
                    case 4 : FOX4.setBackground(Color.red);
                             FOX4.setForeground(Color.YELLOW);
                             FOX4.setToolTipText("Volpe impegnata dal concorrente "+ NomeConcorr+" Start alle ore "+TxtStartStop.getText()+" Frequenza Mhz: "+FreqVolpe4.getText());
                             break;
                    case 5 : FOX5.setBackground(Color.red);
                             FOX5.setForeground(Color.YELLOW);
                             FOX5.setToolTipText("Volpe impegnata dal concorrente "+ NomeConcorr+" Start alle ore "+TxtStartStop.getText()+" Frequenza Mhz: "+FreqVolpe5.getText());
                             break;
                    case 6 : FOX6.setBackground(Color.red);
                             FOX6.setForeground(Color.YELLOW);
                             FOX6.setToolTipText("Volpe impegnata dal concorrente "+ NomeConcorr+" Start alle ore "+TxtStartStop.getText()+" Frequenza Mhz: "+FreqVolpe6.getText());
                             break;
                    case 7 : FOX7.setBackground(Color.red);
                             FOX7.setForeground(Color.YELLOW);
                             FOX7.setToolTipText("Volpe impegnata dal concorrente "+ NomeConcorr+" Start alle ore "+TxtStartStop.getText()+" Frequenza Mhz: "+FreqVolpe7.getText());
                             break;
                    case 8 : FOX8.setBackground(Color.red);
                             FOX8.setForeground(Color.YELLOW);
                             FOX8.setToolTipText("Volpe impegnata dal concorrente "+ NomeConcorr+" Start alle ore "+TxtStartStop.getText()+" Frequenza Mhz: "+FreqVolpe8.getText());
                             break;
                    case 9 : FOX9.setBackground(Color.red);
                             FOX9.setForeground(Color.YELLOW);
                             FOX9.setToolTipText("Volpe impegnata dal concorrente "+ NomeConcorr+" Start alle ore "+TxtStartStop.getText()+" Frequenza Mhz: "+FreqVolpe9.getText());
                             break;
                    case 10: FOX10.setBackground(Color.red);
                             FOX10.setForeground(Color.YELLOW);
                             FOX10.setToolTipText("Volpe impegnata dal concorrente "+ NomeConcorr+" Start alle ore "+TxtStartStop.getText()+" Frequenza Mhz: "+FreqVolpe10.getText());
                             break;
                    case 11: FOX11.setBackground(Color.red);
                             FOX11.setForeground(Color.YELLOW);
                             FOX11.setToolTipText("Volpe impegnata dal concorrente "+ NomeConcorr+" Start alle ore "+TxtStartStop.getText()+" Frequenza Mhz: "+FreqVolpe11.getText());
                             break;
                    case 12: FOX12.setBackground(Color.red);
                             FOX12.setForeground(Color.YELLOW);
                             FOX12.setToolTipText("Volpe impegnata dal concorrente "+ NomeConcorr+" Start alle ore "+TxtStartStop.getText()+" Frequenza Mhz: "+FreqVolpe12.getText());
                             break;
                    case 13: FOX13.setBackground(Color.red);
                             FOX13.setForeground(Color.YELLOW);
                             FOX13.setToolTipText("Volpe impegnata dal concorrente "+ NomeConcorr+" Start alle ore "+TxtStartStop.getText()+" Frequenza Mhz: "+FreqVolpe13.getText());
                             break;
                    case 14: FOX14.setBackground(Color.red);
                             FOX14.setForeground(Color.YELLOW);
                             FOX14.setToolTipText("Volpe impegnata dal concorrente "+ NomeConcorr+" Start alle ore "+TxtStartStop.getText()+" Frequenza Mhz: "+FreqVolpe14.getText());
                             break;
                    case 15: FOX15.setBackground(Color.red);
                             FOX15.setForeground(Color.YELLOW);
                             FOX15.setToolTipText("Volpe impegnata dal concorrente "+ NomeConcorr+" Start alle ore "+TxtStartStop.getText()+" Frequenza Mhz: "+FreqVolpe15.getText());
                             break;
                    case 16: FOX16.setBackground(Color.red);
                             FOX16.setForeground(Color.YELLOW);
                             FOX16.setToolTipText("Volpe impegnata dal concorrente "+ NomeConcorr+" Start alle ore "+TxtStartStop.getText()+" Frequenza Mhz: "+FreqVolpe16.getText());
                             break;
                    case 17: FOX17.setBackground(Color.red);
                             FOX17.setForeground(Color.YELLOW);
                             FOX17.setToolTipText("Volpe impegnata dal concorrente "+ NomeConcorr+" Start alle ore "+TxtStartStop.getText()+" Frequenza Mhz: "+FreqVolpe17.getText());
                             break;
                    case 18: FOX18.setBackground(Color.red);
                             FOX18.setForeground(Color.YELLOW);
                             FOX18.setToolTipText("Volpe impegnata dal concorrente "+ NomeConcorr+" Start alle ore "+TxtStartStop.getText()+" Frequenza Mhz: "+FreqVolpe18.getText());
                             break;
                    case 19: FOX19.setBackground(Color.red);
                             FOX19.setForeground(Color.YELLOW);
                             FOX19.setToolTipText("Volpe impegnata dal concorrente "+ NomeConcorr+" Start alle ore "+TxtStartStop.getText()+" Frequenza Mhz: "+FreqVolpe19.getText());
                             break;
                    case 20: FOX20.setBackground(Color.red);
                             FOX20.setForeground(Color.YELLOW);
                             FOX20.setToolTipText("Volpe impegnata dal concorrente "+ NomeConcorr+" Start alle ore "+TxtStartStop.getText()+" Frequenza Mhz: "+FreqVolpe20.getText());
                             break;
                }
                // Logged and shown only after the record and the fox colour are set.
                LogGara("INFO","PARTENZA concorrente "+NomeConcorr +" sulla volpe "+IdVolpePannelloTempi);
                MessageFrame.setText("PARTENZA concorrente "+NomeConcorr +" sulla volpe "+IdVolpePannelloTempi);
                
            } else {
                // The stop uses the competitor saved at the start for this fox and ignores
                // whatever the locked list shows.
                NomeConcorr=IdConcorrenteVolpe[IdVolpePannelloTempi];
                posizione=NomeConcorr.lastIndexOf("-");
                // Same "after the last '-'" parse as the start branch, so the ID matches the
                // second index used there.
                idconcorr=Integer.parseInt(NomeConcorr.substring(posizione + 1));
                
                ListaConcorrenti.setSelectedItem(makeObj(IdConcorrenteVolpe[IdVolpePannelloTempi]));

                // Fields of the start record created on this fox for this competitor. Its start
                // time in field 2 is kept, and field 3 is overwritten just below.
                String[] temp = RecordGara[IdVolpePannelloTempi][idconcorr].split("#");
                      
                // temp[0]=IdVolpe; temp[1]=IdConcorrente; temp[2]=OraStart; temp[3]=OraStop temp[4]=TempoTrascorso (Differenza Stop-Start)
                temp[3]=TxtStartStop.getText(); // Inserisce l'ora di Stop rilevata
                // Both times are read from fixed positions 0-2, 3-5 and 6-8 of "HH.MM.SS", so any
                // one-character separator works. 10.15.30 becomes 10*3600 + 15*60 + 30 = 36930
                // seconds.
                int SecStart=0;
                SecStart = Integer.parseInt(temp[2].substring(0, 2))*60*60+Integer.parseInt(temp[2].substring(3, 5))*60+Integer.parseInt(temp[2].substring(6, 8));
                int SecStop=0;
                // The stop time from TxtStartStop, converted in the same way.
                SecStop = Integer.parseInt(temp[3].substring(0, 2))*60*60+Integer.parseInt(temp[3].substring(3, 5))*60+Integer.parseInt(temp[3].substring(6, 8));
                // Start 36930 s and stop 39725 s (11.02.05) give 2795 s. 2795 / 3600 = 0 hours,
                // 2795 / 60 = 46 minutes, and 2795 - 46*60 = 35 seconds, written as 00.46.35.
                int SecDiff=SecStop-SecStart;
                int DifOre=SecDiff/60/60;
                int DifMin=(SecDiff-DifOre*60*60)/60;
                int DifSec=SecDiff-DifOre*60*60-DifMin*60;
                String StrDifOre="";
                String StrDifMin="";
                String StrDifSec="";
                // Each part is padded to two digits, so the elapsed field has the same HH.MM.SS
                // width that Classifica reads at fixed positions.
                if (DifOre<10){
                    StrDifOre="0"+DifOre;
                } else {
                    StrDifOre=""+DifOre;
                }
                if (DifMin<10){
                    StrDifMin="0"+DifMin;
                } else {
                    StrDifMin=""+DifMin;
                }
                if (DifSec<10){
                    StrDifSec="0"+DifSec;
                } else {
                    StrDifSec=""+DifSec;
                }
                // The completed record keeps fox, ID and start, with the new stop and elapsed
                // fields: "4#7#10.15.30#11.02.05#00.46.35" in the example above.
                StrRecord=temp[0]+"#"+temp[1]+"#"+temp[2]+"#"+ temp[3]+"#"+StrDifOre+"."+StrDifMin+"."+StrDifSec;
                // Green with black text and "LIBERA": the fox is free for the next competitor.
                switch (IdVolpePannelloTempi){
                    case 1 : FOX1.setBackground(Color.GREEN);
                             FOX1.setForeground(Color.BLACK);
                             FOX1.setToolTipText("LIBERA");
                             break;
                    case 2 : FOX2.setBackground(Color.GREEN);
                             FOX2.setForeground(Color.BLACK);
                             FOX2.setToolTipText("LIBERA");
                             break;
                    case 3 : FOX3.setBackground(Color.GREEN);
                             FOX3.setForeground(Color.BLACK);
                             FOX3.setToolTipText("LIBERA");
                             break;
                    case 4 : FOX4.setBackground(Color.GREEN);
                             FOX4.setForeground(Color.BLACK);
                             FOX4.setToolTipText("LIBERA");
                             break;
                    case 5 : FOX5.setBackground(Color.GREEN);
                             FOX5.setForeground(Color.BLACK);
                             FOX5.setToolTipText("LIBERA");
                             break;
                    case 6 : FOX6.setBackground(Color.GREEN);
                             FOX6.setForeground(Color.BLACK);
                             FOX6.setToolTipText("LIBERA");
                             break;
                    case 7 : FOX7.setBackground(Color.GREEN);
                             FOX7.setForeground(Color.BLACK);
                             FOX7.setToolTipText("LIBERA");
                             break;
                    case 8 : FOX8.setBackground(Color.GREEN);
                             FOX8.setForeground(Color.BLACK);
                             FOX8.setToolTipText("LIBERA");
                             break;
                    case 9 : FOX9.setBackground(Color.GREEN);
                             FOX9.setForeground(Color.BLACK);
                             FOX9.setToolTipText("LIBERA");
                             break;
                    case 10: FOX10.setBackground(Color.GREEN);
                             FOX10.setForeground(Color.BLACK);
                             FOX10.setToolTipText("LIBERA");
                             break;
                    case 11: FOX11.setBackground(Color.GREEN);
                             FOX11.setForeground(Color.BLACK);
                             FOX11.setToolTipText("LIBERA");
                             break;
                    case 12: FOX12.setBackground(Color.GREEN);
                             FOX12.setForeground(Color.BLACK);
                             FOX12.setToolTipText("LIBERA");
                             break;
                    case 13: FOX13.setBackground(Color.GREEN);
                             FOX13.setForeground(Color.BLACK);
                             FOX13.setToolTipText("LIBERA");
                             break;
                    case 14: FOX14.setBackground(Color.GREEN);
                             FOX14.setForeground(Color.BLACK);
                             FOX14.setToolTipText("LIBERA");
                             break;
                    case 15: FOX15.setBackground(Color.GREEN);
                             FOX15.setForeground(Color.BLACK);
                             FOX15.setToolTipText("LIBERA");
                             break;
                    case 16: FOX16.setBackground(Color.GREEN);
                             FOX16.setForeground(Color.BLACK);
                             FOX16.setToolTipText("LIBERA");
                             break;
                    case 17: FOX17.setBackground(Color.GREEN);
                             FOX17.setForeground(Color.BLACK);
                             FOX17.setToolTipText("LIBERA");
                             break;
                    case 18: FOX18.setBackground(Color.GREEN);
                             FOX18.setForeground(Color.BLACK);
                             FOX18.setToolTipText("LIBERA");
                             break;
                    case 19: FOX19.setBackground(Color.GREEN);
                             FOX19.setForeground(Color.BLACK);
                             FOX19.setToolTipText("LIBERA");
                             break;
                    case 20: FOX20.setBackground(Color.GREEN);
                             FOX20.setForeground(Color.BLACK);
                             FOX20.setToolTipText("LIBERA");
                             break;
                }
             // Logged after the fox colour is reset.
             LogGara("INFO","ARRIVO concorrente "+NomeConcorr +" sulla volpe "+IdVolpePannelloTempi);
             MessageFrame.setText("ARRIVO concorrente "+NomeConcorr +" sulla volpe "+IdVolpePannelloTempi);
             // Clears the competitor held by the fox, so the next click on the green fox opens a
             // start.
             IdConcorrenteVolpe[IdVolpePannelloTempi]="";
             // Unlocks the list that the stop click disabled.
             ListaConcorrenti.setEnabled(true);
             // 0 points at the blank item, so no competitor is preselected for this fox.
             IdComboConcorrenti[IdVolpePannelloTempi]=0;
            }
            // Both branches store here: a start creates RecordGara[fox][ID] and the stop
            // overwrites the same slot.
            RecordGara[IdVolpePannelloTempi][idconcorr]=StrRecord;
            // Counts this fox's records and warns once every registered competitor has one.
            Riporto(IdVolpePannelloTempi);
        }
        
        // Reached only on success, because every error path returns earlier and keeps the panel
        // with its fox.
        IdVolpePannelloTempi=-1;
        TxtStartStop.setText("");
        // The panel is hidden before the files and tables are rebuilt.
        PannelloStartStop.setVisible(false);
        // gara.fsdb is rewritten from the whole RecordGara before the event table, the ranking and
        // the monitor files are rebuilt from the same array.
        AccessoDB(1, "", "gara");
        // Refills the Log gara table from RecordGara.
        LogEventi();
        // Recomputes totals and refills the ranking table. MonitorGara then copies that table into
        // classifica.fsdb, so it must run after this.
        Classifica();

        //Aggiorna il monitor di gara
        MonitorGara();
    }

    /**
     * Writes Volpi.fsdb from the 20 rows of setup fields, then recolours every fox from its
     * checkbox. Both read the same widgets, so the file and the colours agree.
     */
    @Action
    public void SalvaVolpi() {
       // Access type 2 writes one line per fox: number, description, frequency and the enabled
       // flag.
       AccessoDB(2, "", "Volpi");
       // Any fox in race state (red or orange) turns green or gray here, because SetStatoVolpi
       // looks only at the checkboxes.
       SetStatoVolpi();
    }

    /**
     * Lets the operator pick the data folder with a directory-only chooser opened on the working
     * folder. On approval both the field and PathDB take the choice, PathDB with "/" added. Cancel
     * leaves both unchanged. The choice reaches init.fsdb only through SalvaSetup.
     */
    @Action
    public void ScegliPathDb() {
        JFileChooser chooser = new JFileChooser();
        chooser.setCurrentDirectory(new File("."));
        chooser.setDialogTitle("Scelta Path Dati");
        // DIRECTORIES_ONLY makes getSelectedFile return the chosen folder and not a file inside
        // it.
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);

        if (chooser.showOpenDialog(chooser) == JFileChooser.APPROVE_OPTION) {
            SetupPathDb.setText(chooser.getSelectedFile().toString());
            // Ends with "/" like every Path* value, so file names can be appended directly.
            PathDB=SetupPathDb.getText() + "/";
        }
    }

    /**
     * Same flow as ScegliPathDb for the archive folder, under which ArchiviaGara creates one
     * folder per race.
     */
    @Action
    public void ScegliPathArchivio() {
        JFileChooser chooser = new JFileChooser();
        chooser.setCurrentDirectory(new File("."));
        chooser.setDialogTitle("Scelta Path Archivio Gare");
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);

        if (chooser.showOpenDialog(chooser) == JFileChooser.APPROVE_OPTION) {
            SetupPathArchivio.setText(chooser.getSelectedFile().toString());
            // Ends with "/" so ArchiviaGara can append the race folder name directly.
            PathArchivio=SetupPathArchivio.getText() + "/";
        }
    }

    /**
     * Same flow as ScegliPathDb for the log folder used by LogGara.
     */
    @Action
    public void ScegliPathLog() {
        JFileChooser chooser = new JFileChooser();
        chooser.setCurrentDirectory(new File("."));
        chooser.setDialogTitle("Scelta Path Log Applicativo");
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);

        if (chooser.showOpenDialog(chooser) == JFileChooser.APPROVE_OPTION) {
            SetupPathLog.setText(chooser.getSelectedFile().toString());
            // From the next LogGara call, lines go to loggara.fsdb in the new folder.
            PathLog=SetupPathLog.getText() + "/";
        }
    }

    /**
     * Same flow as ScegliPathDb for the monitor folder, where MonitorGara writes and RiprendiGara
     * reads.
     */
    @Action
    public void ScegliPathMonitor() {
        JFileChooser chooser = new JFileChooser();
        chooser.setCurrentDirectory(new File("."));
        chooser.setDialogTitle("Scelta Path Log Applicativo");
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);

        if (chooser.showOpenDialog(chooser) == JFileChooser.APPROVE_OPTION) {
            SetupPathMonitor.setText(chooser.getSelectedFile().toString());
            // Ends with "/" before the file names that MonitorGara appends.
            PathMonitor=SetupPathMonitor.getText() + "/";
        }
    }

    /**
     * Saves the four current Path* values to init.fsdb, one per line in the order
     * LeggiConfigurazione reads them back: data, log, archive, monitor.
     */
    @Action
    public void SalvaSetup() {
        AccessoDB(3,"","init");
    }

    /**
     * Registers the typed name as the next competitor, unless it is blank or already present, and
     * then rebuilds ListaConcorrenti from the whole table. The new row's ID is the row count + 1
     * and the name goes into ARDFConcorrente at that number, so table ID, array slot and the
     * suffix in "name-ID" agree. RiprendiGara calls it once per saved line.
     */
    @Action
    public void InserisciConcorrente() {

        // The competitor table model holds the ID and name columns.
        DefaultTableModel TabellaARDFConc = (DefaultTableModel) TabellaConcorrenti.getModel();
        // Blank or space-only names add no row, but the list is still rebuilt and the event still
        // logged below.
        if (NomeConcorrente.getText().trim().length()>0){
            // Exact, case-sensitive match on the trimmed text through ArrayUtils.indexOf. Typing
            // the same name again adds no row.
            int IndiceIscritto=ArrayUtils.indexOf( ARDFConcorrente,NomeConcorrente.getText().trim());
            if (IndiceIscritto==-1) { //Controlla se il concorrente non e' gia' stato registrato
                int IndexConcorrente=TabellaARDFConc.getRowCount();
                // Row count before the new row, plus one: the first competitor gets ID 1, the
                // fifth gets ID 5.
                String IndexStrConcorrente=Integer.toString(IndexConcorrente+1); // Primo indice = 1
                // Adds an empty row, and the next two calls fill its ID and name cells by index.
                TabellaARDFConc.addRow(new Object[][] {null,null});
                TabellaARDFConc.setValueAt(IndexStrConcorrente, IndexConcorrente, 0);
                TabellaARDFConc.setValueAt(NomeConcorrente.getText().trim(), IndexConcorrente, 1);
                // The slot equals the shown ID. ControllaConcorrente, LogEventi, Classifica and
                // the save loops reach these names through that number.
                ARDFConcorrente[IndexConcorrente+1]=NomeConcorrente.getText().trim();
            }
        }
        //Aggiorna la Combo con tutti i concorrenti
        ArrayList<String> arrayList=new ArrayList<>();
        int ContaConcorrenti=0;
        // Collects "name-ID" for every row. These are the texts InserisciTempo parses and
        // IdConcorrenteVolpe stores.
        for (int el=0;el<TabellaConcorrenti.getRowCount();el++){
           arrayList.add(TabellaConcorrenti.getValueAt(el, 1)+"-"+TabellaConcorrenti.getValueAt(el, 0));
           ContaConcorrenti=ContaConcorrenti+1;
        }
 
        // Sorting the whole strings orders the list alphabetically by name, because each item
        // starts with the name.
        Collections.sort(arrayList);
        // The list is rebuilt from scratch, so positions saved earlier in IdComboConcorrenti can
        // point to other competitors after a new registration.
        ListaConcorrenti.removeAllItems();
        // The blank item at index 0 is the no-choice entry that the fox handlers select for a
        // start and InserisciTempo refuses.
        ListaConcorrenti.addItem(makeObj(""));
        for (int elcmb=0;elcmb<ContaConcorrenti;elcmb++){
            ListaConcorrenti.addItem(makeObj(arrayList.get(elcmb)));
            
        }
        // Counts table rows, not list items. ChiudiIscrizioni refuses when it is 0, Riporto
        // compares fox records against it, and the restore scan uses it as the highest list index.
        TotaleNumeroConcorrenti=ContaConcorrenti;
        // Logged even when the name was blank or a duplicate.
        LogGara("INFO","Iscrizione concorrente "+NomeConcorrente.getText().trim());
        MessageFrame.setText("Iscrizione concorrente "+NomeConcorrente.getText().trim());
    }

    /**
     * Wraps a string in an object whose toString returns it, so the list shows the text. The
     * wrapper keeps Object's identity-based equals, so two wrappers of the same text count as
     * different objects.
     */
    private Object makeObj(final String item)  {
         return new Object() {  public String toString() { return item; } };
    }


    /**
     * Ends registration and starts race mode: with no competitor it only shows an error, otherwise
     * it enables the Classifica and Log gara tabs, locks competitor entry, shows the fox grid and
     * saves the competitor list to concorrenti.fsdb. RiprendiGara calls it twice.
     */
    @Action
    public void ChiudiIscrizioni() {
        //Controllo se ci sono concorrenti iscritti
        if(TotaleNumeroConcorrenti == 0) {
            // Without competitors no start could be recorded, so the mode stays as it is.
            Object[] options = { "Ok" };
            JOptionPane.showOptionDialog(TabOperativo, "Non ci sono concorrenti iscritti. \n" +
                    "Impossibile chiudere le iscrizioni", "NortaZo - Errore!!",
                    JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE,
                    null, options, options[0]);
            LogGara("ERR ", "Non ci sono concorrenti iscritti");
            MessageFrame.setText("Non ci sono concorrenti iscritti");
        } else {
        //Attivazione moduli

        TabOperativo.setEnabledAt(1, true);
        // Tabs 1 and 2 open, and Log gara (2) is shown, where edits are made during the race.
        TabOperativo.setEnabledAt(2, true);
        TabOperativo.setSelectedIndex(2);
        // No new competitors or race renames while racing; RiapriIscrizioni undoes this.
        BtnInserisciConcorrente.setEnabled(false);
        BtnSalvaGara.setEnabled(false);
        // Ending the race becomes possible only from race mode.
        BtnTerminaGara.setEnabled(true);
        MnuRiapri.setEnabled(true);
        LblStatus.setText("Modalità GARA");
        // Green mode colour on the text-field status label.
        LblStatus.setBackground(Color.green);
        // The fox grid appears only in race mode, so fox clicks are possible only here.
        PannelloVolpi.setVisible(true);
        //Aggiornamento dei concorrenti sul DB
        AccessoDB(6,"","concorrenti");
        //Log dell'evento
        LogGara("INFO", "Chiusura Iscrizioni");
        // Logged after concorrenti.fsdb has been written.
        MessageFrame.setText("Chiusura Iscrizioni");
        }
    }

    /**
     * Returns from race to registration mode. It mirrors ChiudiIscrizioni on tabs, buttons, status
     * and fox grid, but leaves BtnTerminaGara and the saved concorrenti.fsdb as they are.
     */
    @Action
    public void RiapriIscrizioni() {
        // Ranking and event tabs are closed again while registrations are open.
        TabOperativo.setEnabledAt(1, false);
        TabOperativo.setEnabledAt(2, false);
        BtnInserisciConcorrente.setEnabled(true);
        BtnSalvaGara.setEnabled(true);
        MnuRiapri.setEnabled(false);
        LblStatus.setText("Modalità PRE-GARA");
        LblStatus.setBackground(Color.orange);
        // Hiding the fox grid stops any further time entry until registrations close again.
        PannelloVolpi.setVisible(false);
        //Log dell'evento
        LogGara("INFO", "Riapertura Iscrizioni");
        MessageFrame.setText("Riapertura Iscrizioni");
    }

    /**
     * Switches back to setup mode: only Setup Volpi (0) and Setup (3) are enabled, the race menus
     * are reset and the fox grid is hidden. RecordGara and the session files are left as they are.
     */
    @Action
    public void ModalitaSetup() {
        TabOperativo.setEnabledAt(0, true);
        TabOperativo.setEnabledAt(1, false);
        TabOperativo.setEnabledAt(2, false);
        TabOperativo.setEnabledAt(3, true);
        TabOperativo.setEnabledAt(4, false);
        TabOperativo.setEnabledAt(5, false);
        // Setup Volpi becomes the visible tab.
        TabOperativo.setSelectedIndex(0);
        // Initialise and Resume become available again, Setup and Reopen are disabled.
        MnuInizializza.setEnabled(true);
        MnuRipristina.setEnabled(true);
        MnuSetup.setEnabled(false);
        MnuRiapri.setEnabled(false);
        PannelloVolpi.setVisible(false);
        LblStatus.setText("Modalità Setup");
        // Yellow is the setup colour, the same one LeggiConfigurazione sets at start-up.
        LblStatus.setBackground(Color.yellow);
        //Log dell'evento
        LogGara("INFO", "Entrato in modalità setup");
        MessageFrame.setText("Entrato in modalità setup");
    }

    /**
     * Checks the race description and, if it passes, saves name, date and "aperta" to
     * corrente.fsdb and enables registration. The name later becomes part of an archive folder
     * name in ArchiviaGara, so it is checked against the nine characters refused in Windows file
     * names and against being blank.
     */
    @Action
    public void SalvaGara() {

        //Controllo che la descrizione della gara sia corretta
        String Barra1 = "/";
        String Barra2 = "\\";
        String ApiceDoppia = "\"";
        String Asterisco = "*";
        String DuePunti = ":";
        String Domanda = "?";
        String Minore = "<";
        String Maggiore = ">";
        String Pipe = "|";
        // The trimmed length catches an empty or space-only description.
        int LunghezzaDescrizione = DescGara.getText().trim().length();
        boolean PresenzaBarra1 = DescGara.getText().trim().contains(Barra1);
        boolean PresenzaBarra2 = DescGara.getText().trim().contains(Barra2);
        boolean PresenzaApiceDoppia = DescGara.getText().trim().contains(ApiceDoppia);
        boolean PresenzaAsterisco = DescGara.getText().trim().contains(Asterisco);
        boolean PresenzaDuePunti = DescGara.getText().trim().contains(DuePunti);
        boolean PresenzaDomanda = DescGara.getText().trim().contains(Domanda);
        boolean PresenzaMinore = DescGara.getText().trim().contains(Minore);
        boolean PresenzaMaggiore = DescGara.getText().trim().contains(Maggiore);
        boolean PresenzaPipe = DescGara.getText().trim().contains(Pipe);

        // The single | evaluates every test; any one of them refuses the name.
        if (PresenzaBarra1 | PresenzaBarra2 | PresenzaApiceDoppia | PresenzaAsterisco | PresenzaDuePunti |
                PresenzaDomanda | PresenzaMinore | PresenzaMaggiore | PresenzaPipe | (LunghezzaDescrizione==0)) {
            Object[] options = { "Ok" };
            // The message lists the nine refused characters, built from the same strings that were
            // tested.
            JOptionPane.showOptionDialog(TabOperativo, "Errore nella formattazione del nome gara. \n" +
                    "Il nome non può contenere i caratteri speciali \n"+Barra1+Barra2+ApiceDoppia+Asterisco+DuePunti+Domanda+Minore+Maggiore+Pipe+"\n"+"Oppure la descrizione è vuota. Controllare.", "NortaZo - Errore!!",
                    JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE,
                    null, options, options[0]);
            // Selects the rejected text and returns focus so the operator can retype it at once.
            DescGara.selectAll();
            DescGara.requestFocus();
            LogGara("ERR ", "Nome gara non valido");
            MessageFrame.setText("Nome gara non valido");
        } else {
        //Abilita chiusura iscrizioni e inserimento concorrenti
        BtnChiudiIscrizioni.setEnabled(true);
        // Together with the close-registration button on the line above, competitor entry is
        // enabled only after a valid race name.
        BtnInserisciConcorrente.setEnabled(true);
        //Salva gara sul DB
        AccessoDB(4,"","corrente");
        //Log dell'evento
        LogGara("INFO", "Gara Salvata");
        // Shown after corrente.fsdb has been written.
        MessageFrame.setText("Gara salvata");
        }
    }


    /**
     * Ripristina una gara dai file salvati: concorrenti, stato delle volpi e
     * log degli eventi, poi ricarica il database e la classifica.
     */
    @Action
    public void RiprendiGara() {

        // Reused by the three read loops below.
        String strLine;

        // Name and date come from corrente.fsdb, read into SessioneApertaNome and
        // SessioneApertaData by LeggiConfigurazione at start-up.
        DescGara.setText(SessioneApertaNome);
        DataGara.setText(SessioneApertaData);

        // The race layout of InizializzaGara, also when the resume comes from the menu: Setup Gara
        // open for ending the race, the setup tabs closed, Modalità Setup reachable.
        TabOperativo.setEnabledAt(5, true);
        // Same tab and menu state InizializzaGara sets, so a resume straight from the menu ends in
        // the same layout.
        TabOperativo.setEnabledAt(0, false);
        TabOperativo.setEnabledAt(3, false);
        MnuInizializza.setEnabled(false);
        MnuRipristina.setEnabled(false);
        MnuSetup.setEnabled(true);

        // First switch to race mode. If no competitor is registered yet it only shows its error
        // dialog; the second call at the end, after loading, performs the switch and saves
        // concorrenti.fsdb.
        ChiudiIscrizioni();

        LogGara("INFO", "Riprendo gara " + DescGara.getText());
        MessageFrame.setText("Riprendo gara " + DescGara.getText());

        // R iprendi i concorrenti
        try (FileInputStream FRead = new FileInputStream(PathMonitor + "/concorrenti.fsdb")) {
            // Each of the three files gets its own try block. A missing or unreadable file only
            // skips that part, and the restore goes on with the next one.
            // Get the object of DataInputStream
            DataInputStream Rtabella = new DataInputStream(FRead);
            // Lines are read as text with the platform's default charset.
            BufferedReader BRTabella = new BufferedReader(new InputStreamReader(Rtabella));
            while ((strLine = BRTabella.readLine()) != null) {
                // Each line is "name-slot" as MonitorGara writes it. The name is registered again
                // and gets the next table ID, so IDs match the saved slots when the lines come in
                // slot order starting at 1.
                NomeConcorrente.setText(strLine.substring(0, strLine.lastIndexOf("-")));
                // Each call also rebuilds and re-sorts ListaConcorrenti, which the fox-state scan
                // below searches.
                InserisciConcorrente();
                }
            LogGara("INFO", "Riprendo gara - Caricamento Concorrenti");
            MessageFrame.setText("Riprendo gara - Caricamento Concorrenti");
            }
            catch (Exception e){
            // A missing or bad competitor file is only logged; the fox states and records are
            // still tried.
            LogGara("ERR ", "Errore Riprendi gara Caricamento concorrenti "+ e.getMessage());
            MessageFrame.setText("Errore Riprendi gara Caricamento concorrenti " + e.getMessage());
            }

        // recupero lo stato delle volpi

        try (FileInputStream FRead = new FileInputStream(PathMonitor + "/statovolpi.fsdb")) {
            DataInputStream Rtabella = new DataInputStream(FRead);
            BufferedReader BRTabella = new BufferedReader(new InputStreamReader(Rtabella));

            // Each line reads fox#state#frequency#slot#start, the format MonitorGara writes.
            String delimiter = "#";
            int numvolpe = 0;
            // Lines are handled in file order. A fox that appears twice is set by both lines, and
            // the later one wins.
            while ((strLine = BRTabella.readLine()) != null) {
                    // array del file delle volpi
                    String[] temp = strLine.split(delimiter);

                    // switch della volpe
                    numvolpe = Integer.parseInt(temp[0]);

                             // Only LIBERA and OCCUPATA change a fox. DISABILITATA lines leave the
                             // colour SetStatoVolpi gave it. For OCCUPATA, temp[3] is the
                             // competitor slot and temp[4] the start time.
                             switch (numvolpe) {
                                case 1:
                                    if (temp[1].equalsIgnoreCase("LIBERA")) {
                                        // A free fox goes green.
                                        FOX1.setBackground(Color.GREEN);
                                        };
                                     if (temp[1].equalsIgnoreCase("OCCUPATA")) {
                                        // An occupied fox goes red, as after a start in
                                        // InserisciTempo.
                                        FOX1.setBackground(Color.RED);
                                        // The tooltip is rebuilt with the same wording
                                        // InserisciTempo uses, so a cancelled stop later restores
                                        // it.
                                        FOX1.setToolTipText("Volpe impegnata dal concorrente " + ARDFConcorrente[Integer.parseInt(temp[3])] + " Start alle ore "+ temp[4] + " Frequenza Mhz: " + FreqVolpe1.getText());

                                        // recupero l'Id Concorrente
                                        IdConcorrenteVolpe[1] = ARDFConcorrente[Integer.parseInt(temp[3])].trim() + "-" + temp[3].trim();

                                        // ecupero l'Id Indice della combo concorrenti
                                        int  IdCombo = 0 ;
                                        // Scans list positions 0 to TotaleNumeroConcorrenti, the
                                        // blank item plus every competitor, for the stored text.
                                        // The last match wins, and 0, the blank item, stays when
                                        // none matches.
                                        for (int y=0; y<= TotaleNumeroConcorrenti; y++) {
                                          if (IdConcorrenteVolpe[1].equalsIgnoreCase(ListaConcorrenti.getItemAt(y).toString())) {
                                                IdCombo = y;
                                            }
                                        }
                                         // The stop click on fox 1 selects this position.
                                         IdComboConcorrenti[1] = IdCombo;
                                        }
                                         break;
                                // Cases 2 to 20 repeat case 1 with that fox's field, frequency and
                                // array slot.
                                case 2:
                                     if (temp[1].equalsIgnoreCase("LIBERA")) {
                                        FOX2.setBackground(Color.GREEN); }
                                     if (temp[1].equalsIgnoreCase("OCCUPATA")) {
                                        // Occupied fox 2: red, as after a start.
                                        FOX2.setBackground(Color.RED);
                                        FOX2.setToolTipText("Volpe impegnata dal concorrente "  + ARDFConcorrente[Integer.parseInt(temp[3])] + " Start alle ore "+ temp[4] + " Frequenza Mhz: " +FreqVolpe2.getText());
                                        // recupero l'Id concorrente
                                        IdConcorrenteVolpe[2] = ARDFConcorrente[Integer.parseInt(temp[3])].trim() + "-" + temp[3].trim();
                                        // ecupero l'Id Indice della combo concorrenti

                                          int  IdCombo = 0 ;
                                        // Same position search for fox 2's competitor.
                                        for (int y=0; y<= TotaleNumeroConcorrenti; y++) {
                                          if (IdConcorrenteVolpe[2].equalsIgnoreCase(ListaConcorrenti.getItemAt(y).toString())) {
                                                IdCombo = y;
                                            }
                                        }
                                         IdComboConcorrenti[2] = IdCombo;
                                        }
                                        break;
                                case 3:
                                    if (temp[1].equalsIgnoreCase("LIBERA")) {
                                        FOX3.setBackground(Color.GREEN);
                                        }
                                    if (temp[1].equalsIgnoreCase("OCCUPATA")) {
                                        // Occupied fox 3: red.
                                        FOX3.setBackground(Color.RED);
                                        FOX3.setToolTipText("Volpe impegnata dal concorrente "+ ARDFConcorrente[Integer.parseInt(temp[3])] + " Start alle ore " + temp[4]+ " Frequenza Mhz: " +FreqVolpe3.getText());
                                        // recupero l'Id concorrente
                                        IdConcorrenteVolpe[3] = ARDFConcorrente[Integer.parseInt(temp[3])].trim() + "-" + temp[3].trim();
                                         // ecupero l'Id Indice della combo concorrenti
                                          int  IdCombo = 0 ;
                                        // Position search for fox 3.
                                        for (int y=0; y<= TotaleNumeroConcorrenti; y++) {
                                          if (IdConcorrenteVolpe[3].equalsIgnoreCase(ListaConcorrenti.getItemAt(y).toString())) {
                                                IdCombo = y;
                                            }
                                        }
                                         IdComboConcorrenti[3] = IdCombo;
                                        }
                                        break;
                                 case 4:
                                    if (temp[1].equalsIgnoreCase("LIBERA")) {
                                        FOX4.setBackground(Color.GREEN);
                                        }
                                    if (temp[1].equalsIgnoreCase("OCCUPATA")) {
                                        // Occupied fox 4: red.
                                        FOX4.setBackground(Color.RED);
                                        FOX4.setToolTipText("Volpe impegnata dal concorrente "+ ARDFConcorrente[Integer.parseInt(temp[3])] + " Start alle ore " + temp[4]+ " Frequenza Mhz: " +FreqVolpe4.getText());
                                        // recupero l'Id concorrente
                                        IdConcorrenteVolpe[4] = ARDFConcorrente[Integer.parseInt(temp[3])].trim() + "-" + temp[3].trim();
                                         // ecupero l'Id Indice della combo concorrenti
                                          int  IdCombo = 0 ;
                                        // Position search for fox 4.
                                        for (int y=0; y<= TotaleNumeroConcorrenti; y++) {
                                          if (IdConcorrenteVolpe[4].equalsIgnoreCase(ListaConcorrenti.getItemAt(y).toString())) {
                                                IdCombo = y;
                                            }
                                        }
                                         IdComboConcorrenti[4] = IdCombo;
                                        }
                                        break;
                                 case 5:
                                    if (temp[1].equalsIgnoreCase("LIBERA")) {
                                        FOX5.setBackground(Color.GREEN);
                                        }
                                    if (temp[1].equalsIgnoreCase("OCCUPATA")) {
                                        // Occupied fox 5: red.
                                        FOX5.setBackground(Color.RED);
                                        FOX5.setToolTipText("Volpe impegnata dal concorrente "+ ARDFConcorrente[Integer.parseInt(temp[3])] + " Start alle ore " + temp[4]+ " Frequenza Mhz: " +FreqVolpe5.getText());
                                        // recupero l'Id concorrente
                                        IdConcorrenteVolpe[5] = ARDFConcorrente[Integer.parseInt(temp[3])].trim() + "-" + temp[3].trim();
                                         // ecupero l'Id Indice della combo concorrenti
                                          int  IdCombo = 0 ;
                                        // Position search for fox 5.
                                        for (int y=0; y<= TotaleNumeroConcorrenti; y++) {
                                          if (IdConcorrenteVolpe[5].equalsIgnoreCase(ListaConcorrenti.getItemAt(y).toString())) {
                                                IdCombo = y;
                                            }
                                        }
                                         IdComboConcorrenti[5] = IdCombo;
                                        }
                                        break;

                                    case 6:
                                    if (temp[1].equalsIgnoreCase("LIBERA")) {
                                        FOX6.setBackground(Color.GREEN);
                                        }
                                    if (temp[1].equalsIgnoreCase("OCCUPATA")) {
                                        // Occupied fox 6: red.
                                        FOX6.setBackground(Color.RED);
                                        FOX6.setToolTipText("Volpe impegnata dal concorrente "+ ARDFConcorrente[Integer.parseInt(temp[3])] + " Start alle ore " + temp[4]+ " Frequenza Mhz: " +FreqVolpe6.getText());
                                        // recupero l'Id concorrente
                                        IdConcorrenteVolpe[6] = ARDFConcorrente[Integer.parseInt(temp[3])].trim() + "-" + temp[3].trim();
                                         // ecupero l'Id Indice della combo concorrenti
                                          int  IdCombo = 0 ;
                                        // Position search for fox 6.
                                        for (int y=0; y<= TotaleNumeroConcorrenti; y++) {
                                          if (IdConcorrenteVolpe[6].equalsIgnoreCase(ListaConcorrenti.getItemAt(y).toString())) {
                                                IdCombo = y;
                                            }
                                        }
                                         IdComboConcorrenti[6] = IdCombo;
                                        }
                                        break;

                                    case 7:
                                    if (temp[1].equalsIgnoreCase("LIBERA")) {
                                        FOX7.setBackground(Color.GREEN);
                                        }
                                    if (temp[1].equalsIgnoreCase("OCCUPATA")) {
                                        // Occupied fox 7: red.
                                        FOX7.setBackground(Color.RED);
                                        FOX7.setToolTipText("Volpe impegnata dal concorrente "+ ARDFConcorrente[Integer.parseInt(temp[3])] + " Start alle ore " + temp[4]+ " Frequenza Mhz: " +FreqVolpe7.getText());
                                         // recupero l'Id concorrente
                                        IdConcorrenteVolpe[7] = ARDFConcorrente[Integer.parseInt(temp[3])].trim() + "-" + temp[3].trim();
                                         // ecupero l'Id Indice della combo concorrenti
                                          int  IdCombo = 0 ;
                                        // Position search for fox 7.
                                        for (int y=0; y<= TotaleNumeroConcorrenti; y++) {
                                          if (IdConcorrenteVolpe[7].equalsIgnoreCase(ListaConcorrenti.getItemAt(y).toString())) {
                                                IdCombo = y;
                                            }
                                        }
                                         IdComboConcorrenti[7] = IdCombo;
                                        }
                                        break;

                                    case 8:
                                    if (temp[1].equalsIgnoreCase("LIBERA")) {
                                        FOX8.setBackground(Color.GREEN);
                                        }
                                    if (temp[1].equalsIgnoreCase("OCCUPATA")) {
                                        // Occupied fox 8: red.
                                        FOX8.setBackground(Color.RED);
                                        FOX8.setToolTipText("Volpe impegnata dal concorrente "+ ARDFConcorrente[Integer.parseInt(temp[3])] + " Start alle ore " + temp[4]+ " Frequenza Mhz: " + FreqVolpe8.getText());

                                         // recupero l'Id concorrente
                                        IdConcorrenteVolpe[8] = ARDFConcorrente[Integer.parseInt(temp[3])].trim() + "-" + temp[3].trim();
                                         // ecupero l'Id Indice della combo concorrenti
                                          int  IdCombo = 0 ;
                                        // Position search for fox 8.
                                        for (int y=0; y<= TotaleNumeroConcorrenti; y++) {
                                          if (IdConcorrenteVolpe[8].equalsIgnoreCase(ListaConcorrenti.getItemAt(y).toString())) {
                                                IdCombo = y;
                                            }
                                        }
                                         IdComboConcorrenti[8] = IdCombo;
                                        }
                                        break;
                                    case 9:
                                     if (temp[1].equalsIgnoreCase("LIBERA")) {
                                        FOX9.setBackground(Color.GREEN);
                                        }
                                     if (temp[1].equalsIgnoreCase("OCCUPATA")) {
                                        // Occupied fox 9: red.
                                        FOX9.setBackground(Color.RED);
                                        FOX9.setToolTipText("Volpe impegnata dal concorrente "+ ARDFConcorrente[Integer.parseInt(temp[3])] + " Start alle ore " + temp[4]+ " Frequenza Mhz: " + FreqVolpe9.getText());

                                         // recupero l'Id concorrente
                                        IdConcorrenteVolpe[9] = ARDFConcorrente[Integer.parseInt(temp[3])].trim() + "-" + temp[3].trim();
                                         // ecupero l'Id Indice della combo concorrenti
                                          int  IdCombo = 0 ;
                                        // Position search for fox 9.
                                        for (int y=0; y<= TotaleNumeroConcorrenti; y++) {
                                          if (IdConcorrenteVolpe[9].equalsIgnoreCase(ListaConcorrenti.getItemAt(y).toString())) {
                                                IdCombo = y;
                                            }
                                        }
                                         IdComboConcorrenti[9] = IdCombo;
                                        }
                                        break;
                                    case 10:
                                     if (temp[1].equalsIgnoreCase("LIBERA")) {
                                        FOX10.setBackground(Color.GREEN);
                                     }
                                     if (temp[1].equalsIgnoreCase("OCCUPATA")) {
                                        // Occupied fox 10: red.
                                        FOX10.setBackground(Color.RED);
                                        FOX10.setToolTipText("Volpe impegnata dal concorrente "+ ARDFConcorrente[Integer.parseInt(temp[3])] + " Start alle ore " + temp[4]+ " Frequenza Mhz: " + FreqVolpe10.getText());

                                         // recupero l'Id concorrente
                                        IdConcorrenteVolpe[10] = ARDFConcorrente[Integer.parseInt(temp[3])].trim() + "-" + temp[3].trim();
                                         // ecupero l'Id Indice della combo concorrenti
                                          int  IdCombo = 0 ;
                                        // Position search for fox 10.
                                        for (int y=0; y<= TotaleNumeroConcorrenti; y++) {
                                          if (IdConcorrenteVolpe[10].equalsIgnoreCase(ListaConcorrenti.getItemAt(y).toString())) {
                                                IdCombo = y;
                                            }
                                        }
                                         IdComboConcorrenti[10] = IdCombo;
                                        }
                                        break;
                                     case 11:
                                     if (temp[1].equalsIgnoreCase("LIBERA")) {
                                        FOX11.setBackground(Color.GREEN);
                                        }
                                     if (temp[1].equalsIgnoreCase("OCCUPATA")) {
                                        // Occupied fox 11: red.
                                        FOX11.setBackground(Color.RED);
                                        FOX11.setToolTipText("Volpe impegnata dal concorrente "+ ARDFConcorrente[Integer.parseInt(temp[3])] + " Start alle ore " + temp[4] + " Frequenza Mhz: " +FreqVolpe11.getText() );

                                         // recupero l'Id concorrente
                                        IdConcorrenteVolpe[11] = ARDFConcorrente[Integer.parseInt(temp[3])].trim() + "-" + temp[3].trim();
                                         // ecupero l'Id Indice della combo concorrenti
                                          int  IdCombo = 0 ;
                                        // Position search for fox 11.
                                        for (int y=0; y<= TotaleNumeroConcorrenti; y++) {
                                          if (IdConcorrenteVolpe[11].equalsIgnoreCase(ListaConcorrenti.getItemAt(y).toString())) {
                                                IdCombo = y;
                                            }
                                        }
                                         IdComboConcorrenti[11] = IdCombo;
                                        }
                                        break;
                                    case 12:
                                     if (temp[1].equalsIgnoreCase("LIBERA")) {
                                        FOX12.setBackground(Color.GREEN);
                                        }
                                     if (temp[1].equalsIgnoreCase("OCCUPATA")) {
                                        // Occupied fox 12: red.
                                        FOX12.setBackground(Color.RED);
                                        FOX12.setToolTipText("Volpe impegnata dal concorrente "+ ARDFConcorrente[Integer.parseInt(temp[3])] + " Start alle ore " + temp[4]+ " Frequenza Mhz: " +FreqVolpe12.getText() );

                                         // recupero l'Id concorrente
                                        IdConcorrenteVolpe[12] = ARDFConcorrente[Integer.parseInt(temp[3])].trim() + "-" + temp[3].trim();
                                         // ecupero l'Id Indice della combo concorrenti
                                          int  IdCombo = 0 ;
                                        // Position search for fox 12.
                                        for (int y=0; y<= TotaleNumeroConcorrenti; y++) {
                                          if (IdConcorrenteVolpe[12].equalsIgnoreCase(ListaConcorrenti.getItemAt(y).toString())) {
                                                IdCombo = y;
                                            }
                                        }
                                         IdComboConcorrenti[12] = IdCombo;
                                        }
                                        break;
                                    case 13:
                                     if (temp[1].equalsIgnoreCase("LIBERA")) {
                                        FOX13.setBackground(Color.GREEN);
                                        }
                                     if (temp[1].equalsIgnoreCase("OCCUPATA")) {
                                        // Occupied fox 13: red.
                                        FOX13.setBackground(Color.RED);
                                        FOX13.setToolTipText("Volpe impegnata dal concorrente "+ ARDFConcorrente[Integer.parseInt(temp[3])] + " Start alle ore " + temp[4]+ " Frequenza Mhz: " + FreqVolpe13.getText() );

                                         // recupero l'Id concorrente
                                        IdConcorrenteVolpe[13] = ARDFConcorrente[Integer.parseInt(temp[3])].trim() + "-" + temp[3].trim();
                                         // ecupero l'Id Indice della combo concorrenti
                                          int  IdCombo = 0 ;
                                        // Position search for fox 13.
                                        for (int y=0; y<= TotaleNumeroConcorrenti; y++) {
                                          if (IdConcorrenteVolpe[13].equalsIgnoreCase(ListaConcorrenti.getItemAt(y).toString())) {
                                                IdCombo = y;
                                            }
                                        }
                                         IdComboConcorrenti[13] = IdCombo;
                                        }
                                        break;
                                     case 14:
                                     if (temp[1].equalsIgnoreCase("LIBERA")) {
                                        FOX14.setBackground(Color.GREEN);
                                        }
                                     if (temp[1].equalsIgnoreCase("OCCUPATA")) {
                                        // Occupied fox 14: red.
                                        FOX14.setBackground(Color.RED);
                                        FOX14.setToolTipText("Volpe impegnata dal concorrente "+ ARDFConcorrente[Integer.parseInt(temp[3])] + " Start alle ore " + temp[4]+ " Frequenza Mhz: " + FreqVolpe14.getText() );
                                         // recupero l'Id concorrente
                                        IdConcorrenteVolpe[14] = ARDFConcorrente[Integer.parseInt(temp[3])].trim() + "-" + temp[3].trim();
                                         // ecupero l'Id Indice della combo concorrenti
                                          int  IdCombo = 0 ;
                                        // Position search for fox 14.
                                        for (int y=0; y<= TotaleNumeroConcorrenti; y++) {
                                          if (IdConcorrenteVolpe[14].equalsIgnoreCase(ListaConcorrenti.getItemAt(y).toString())) {
                                                IdCombo = y;
                                            }
                                        }
                                         IdComboConcorrenti[14] = IdCombo;
                                        }
                                        break;
                                    case 15:
                                    if (temp[1].equalsIgnoreCase("LIBERA")) {
                                        FOX15.setBackground(Color.GREEN);}
                                     if (temp[1].equalsIgnoreCase("OCCUPATA")) {
                                        // Occupied fox 15: red.
                                        FOX15.setBackground(Color.RED);
                                        FOX15.setToolTipText("Volpe impegnata dal concorrente "+ ARDFConcorrente[Integer.parseInt(temp[3])] + " Start alle ore " + temp[4]+ " Frequenza Mhz: " + FreqVolpe15.getText() );
                                         // recupero l'Id concorrente
                                        IdConcorrenteVolpe[15] = ARDFConcorrente[Integer.parseInt(temp[3])].trim() + "-" + temp[3].trim();
                                         // ecupero l'Id Indice della combo concorrenti
                                          int  IdCombo = 0 ;
                                        // Position search for fox 15.
                                        for (int y=0; y<= TotaleNumeroConcorrenti; y++) {
                                          if (IdConcorrenteVolpe[15].equalsIgnoreCase(ListaConcorrenti.getItemAt(y).toString())) {
                                                IdCombo = y;
                                            }
                                        }
                                         IdComboConcorrenti[15] = IdCombo;
                                        }
                                        break;
                                    case 16:
                                     if (temp[1].equalsIgnoreCase("LIBERA")) {
                                        FOX16.setBackground(Color.GREEN);
                                        }
                                     if (temp[1].equalsIgnoreCase("OCCUPATA")) {
                                        // Occupied fox 16: red.
                                        FOX16.setBackground(Color.RED);
                                        FOX16.setToolTipText("Volpe impegnata dal concorrente "+ ARDFConcorrente[Integer.parseInt(temp[3])] + " Start alle ore " + temp[4]+ " Frequenza Mhz: " + FreqVolpe16.getText() );
                                         // recupero l'Id concorrente
                                        IdConcorrenteVolpe[16] = ARDFConcorrente[Integer.parseInt(temp[3])].trim() + "-" + temp[3].trim();
                                         // ecupero l'Id Indice della combo concorrenti
                                          int  IdCombo = 0 ;
                                        // Position search for fox 16.
                                        for (int y=0; y<= TotaleNumeroConcorrenti; y++) {
                                          if (IdConcorrenteVolpe[16].equalsIgnoreCase(ListaConcorrenti.getItemAt(y).toString())) {
                                                IdCombo = y;
                                            }
                                        }
                                         IdComboConcorrenti[16] = IdCombo;
                                        }
                                        break;
                                    case 17:     if (temp[1].equalsIgnoreCase("LIBERA")) {
                                                FOX17.setBackground(Color.GREEN);
                                                };
                                             if (temp[1].equalsIgnoreCase("OCCUPATA")) {
                                                // Occupied fox 17: red.
                                                FOX17.setBackground(Color.RED);
                                                FOX17.setToolTipText("Volpe impegnata dal concorrente "+ ARDFConcorrente[Integer.parseInt(temp[3])] + " Start alle ore " + temp[4]+ " Frequenza Mhz: " + FreqVolpe17.getText() );
                                                 // recupero l'Id concorrente
                                                IdConcorrenteVolpe[17] = ARDFConcorrente[Integer.parseInt(temp[3])].trim() + "-" + temp[3].trim();
                                                 // ecupero l'Id Indice della combo concorrenti
                                                  int  IdCombo = 0 ;
                                                // Position search for fox 17.
                                                for (int y=0; y<= TotaleNumeroConcorrenti; y++) {
                                                  if (IdConcorrenteVolpe[17].equalsIgnoreCase(ListaConcorrenti.getItemAt(y).toString())) {
                                                        IdCombo = y;
                                                    }
                                                }
                                                 IdComboConcorrenti[17] = IdCombo;
                                                }
                                                break;
                                    case 18:     if (temp[1].equalsIgnoreCase("LIBERA")) {
                                                FOX18.setBackground(Color.GREEN);
                                                };
                                             if (temp[1].equalsIgnoreCase("OCCUPATA")) {
                                                // Occupied fox 18: red.
                                                FOX18.setBackground(Color.RED);
                                                FOX18.setToolTipText("Volpe impegnata dal concorrente "+ ARDFConcorrente[Integer.parseInt(temp[3])] + " Start alle ore " + temp[4]+ " Frequenza Mhz: " + FreqVolpe18.getText() );
                                                 // recupero l'Id concorrente
                                                IdConcorrenteVolpe[18] = ARDFConcorrente[Integer.parseInt(temp[3])].trim() + "-" + temp[3].trim();
                                                 // ecupero l'Id Indice della combo concorrenti
                                                  int  IdCombo = 0 ;
                                                // Position search for fox 18.
                                                for (int y=0; y<= TotaleNumeroConcorrenti; y++) {
                                                  if (IdConcorrenteVolpe[18].equalsIgnoreCase(ListaConcorrenti.getItemAt(y).toString())) {
                                                        IdCombo = y;
                                                    }
                                                }
                                                 IdComboConcorrenti[18] = IdCombo;
                                                }
                                                break;
                                    case 19:     if (temp[1].equalsIgnoreCase("LIBERA")) {
                                                FOX19.setBackground(Color.GREEN);
                                                };
                                             if (temp[1].equalsIgnoreCase("OCCUPATA")) {
                                                // Occupied fox 19: red.
                                                FOX19.setBackground(Color.RED);
                                                FOX19.setToolTipText("Volpe impegnata dal concorrente "+ ARDFConcorrente[Integer.parseInt(temp[3])] + " Start alle ore " + temp[4]+ " Frequenza Mhz: " + FreqVolpe19.getText() );
                                                 // recupero l'Id concorrente
                                                IdConcorrenteVolpe[19] = ARDFConcorrente[Integer.parseInt(temp[3])].trim() + "-" + temp[3].trim();
                                                 // ecupero l'Id Indice della combo concorrenti
                                                  int  IdCombo = 0 ;
                                                // Position search for fox 19.
                                                for (int y=0; y<= TotaleNumeroConcorrenti; y++) {
                                                  if (IdConcorrenteVolpe[19].equalsIgnoreCase(ListaConcorrenti.getItemAt(y).toString())) {
                                                        IdCombo = y;
                                                    }
                                                }
                                                 IdComboConcorrenti[19] = IdCombo;
                                                }
                                                break;
                                    case 20:     if (temp[1].equalsIgnoreCase("LIBERA")) {
                                                FOX20.setBackground(Color.GREEN);
                                                };
                                             if (temp[1].equalsIgnoreCase("OCCUPATA")) {
                                                // Occupied fox 20: red.
                                                FOX20.setBackground(Color.RED);
                                                FOX20.setToolTipText("Volpe impegnata dal concorrente "+ ARDFConcorrente[Integer.parseInt(temp[3])] + " Start alle ore " + temp[4]+ " Frequenza Mhz: " + FreqVolpe20.getText() );
                                                 // recupero l'Id concorrente
                                                IdConcorrenteVolpe[20] = ARDFConcorrente[Integer.parseInt(temp[3])].trim() + "-" + temp[3].trim();
                                                 // ecupero l'Id Indice della combo concorrenti
                                                  int  IdCombo = 0 ;
                                                // Position search for fox 20.
                                                for (int y=0; y<= TotaleNumeroConcorrenti; y++) {
                                                  if (IdConcorrenteVolpe[20].equalsIgnoreCase(ListaConcorrenti.getItemAt(y).toString())) {
                                                        IdCombo = y;
                                                    }
                                                }
                                                 IdComboConcorrenti[20] = IdCombo;
                                                }
                                                break;
                                             }
                         }
            LogGara("INFO", "Riprendo gara - Caricamento Volpi");
            MessageFrame.setText("Riprendo gara - Caricamento Volpi");
            }
            catch (Exception e){
            // A bad state line stops the loop at that line; foxes already handled keep their new
            // colours, and the event log below is still read.
            LogGara("ERR ", "Errore Riprendi gara Caricamento stato Volpi "+ e.getMessage());
            MessageFrame.setText("Errore Riprendi gara Caricamento Stato Volpi " + e.getMessage());
            }

        // recupero il log degli eventi di gara

        try (FileInputStream FRead = new FileInputStream(PathMonitor + "/logeventi.fsdb")) {
            DataInputStream Rtabella = new DataInputStream(FRead);
            BufferedReader BRTabella = new BufferedReader(new InputStreamReader(Rtabella));

            // Event lines have the five-field record format that InserisciTempo builds.
            String delimiter = "#";
            while ((strLine = BRTabella.readLine()) != null) {
                    // campi del record evento
                    String[] temp = strLine.split(delimiter);
                     // Each line goes to RecordGara[fox][competitor] from its first two fields,
                     // the slot InserisciTempo would have used, so later stops, checks and the
                     // ranking find it.
                     RecordGara[Integer.parseInt(temp[0])][Integer.parseInt(temp[1])]= strLine;
                }
            LogGara("INFO", "Riprendo gara - Caricamento eventi gara");
            MessageFrame.setText("Riprendo gara - Caricamento eventi gara");
            }
            catch (Exception e){
            LogGara("ERR ", "Errore Riprendi gara Caricamento log eventi "+ e.getMessage());
            MessageFrame.setText("Errore Riprendi gara Caricamento log eventi " + e.getMessage());
            }


        // Second switch, now with the competitors loaded, so the count check passes when the file
        // had any.
        ChiudiIscrizioni();

        // Prendo un DataSetPerLaTabellaGara
        AccessoDB(1,"","gara");

        // Runs after gara.fsdb has been rewritten from the restored RecordGara.
        LogEventi();
        // Ranking totals are recomputed from the restored records.
        Classifica();

    }


    /**
     * Ends the race after confirmation. It hides the fox grid and the panel, locks the race
     * buttons, and rewrites corrente.fsdb with "chiusa", which makes LeggiConfigurazione set
     * DaArchiviare and disable Ripristina at the next start.
     */
    @Action
    public void ChiudiGara() {
        // The second option, "No", is the default button.
        Object[] options = { "Sì, chiudi gara", "No, lascia aperto" };
        int n = JOptionPane.showOptionDialog(TabOperativo,
         "Confermi la chiusura della sessione di gara?",
         "NortaZo - Richiesta Conferma",
         JOptionPane.YES_NO_OPTION,
         JOptionPane.QUESTION_MESSAGE,
         null,
         options,
         options[1]);
            // Only the first option (index 0) goes on. "No" (1) and closing the dialog (-1) leave
            // everything unchanged.
            if(n!=0) return;
        PannelloVolpi.setVisible(false);
        BtnSalvaGara.setEnabled(false);
        // Registration can no longer be closed or the race renamed.
        BtnChiudiIscrizioni.setEnabled(false);
        //Aggiorna informazioni gara
        AccessoDB(5, "","corrente");
        
        // Hides the panel even if a fox still owns it.
        PannelloStartStop.setVisible(false);
        LogGara("INFO","CHIUSURA GARA");
        MessageFrame.setText("CHIUSURA GARA");
    }
    /**
     * Copies the clock in LblTime into the time field, turning "HH:MM:SS" into the "HH.MM.SS" form
     * the records use: 09:05:07 becomes 09.05.07.
     */
    @Action
    public void PrendiOrario() {
        // Every ':' is replaced, so the result keeps the fixed positions 0-2, 3-5 and 6-8 that the
        // time parsing reads.
        TxtStartStop.setText(LblTime.getText().trim().replaceAll(":", "."));
    }
    /**
     * Loads the selected event row into the edit fields and disables the table, so the selection
     * cannot move before SalvaEvento, which reads getSelectedRow again. With no row selected (-1)
     * nothing happens.
     */
    @Action
    public void ModificaTempo() {
                int IdModifica = TabellaEventi.getSelectedRow();
                // -1 means no row is selected.
                if(IdModifica>-1) {
                    //Abilita pannello modifica
                    TabellaEventi.setEnabled(false);
                    // The cells hold Strings, because LogEventi fills them from split record
                    // fields and from ARDFConcorrente names.
                    TxtModVolpe.setText((String)TabellaEventi.getValueAt(IdModifica,0));
                    TxtModConcorrente.setText((String)TabellaEventi.getValueAt(IdModifica,1));
                    TxtModStart.setText((String)TabellaEventi.getValueAt(IdModifica,2));
                    TxtModStop.setText((String)TabellaEventi.getValueAt(IdModifica,3));
                    // Edit and save are switched so only one edit is open at a time.
                    BtnModificaEvento.setEnabled(false);
                    BtnSalvaEvento.setEnabled(true);
                    // Fox and competitor come from columns 0 and 1 of the chosen row.
                    LogGara("INFO","Richiesta modifica tempo su Volpe "+TabellaEventi.getValueAt(IdModifica,0)+" Concorrente n° "+TabellaEventi.getValueAt(IdModifica,1));
                    MessageFrame.setText("Richiesta modifica tempo su Volpe "+TabellaEventi.getValueAt(IdModifica,0)+" Concorrente n° "+TabellaEventi.getValueAt(IdModifica,1));
                }
    }
    /**
     * Saves an edited event. It recomputes elapsed time from the edited start and stop, rebuilds
     * the record and stores it at RecordGara[fox][competitor], finding the competitor number by
     * name in ARDFConcorrente. Then gara.fsdb, both tables and the monitor files are rebuilt.
     */
    @Action
    public void SalvaEvento() {
                 DefaultTableModel TabellaARDFMod = (DefaultTableModel) TabellaEventi.getModel();
                 // The row chosen in ModificaTempo, kept because the table is disabled.
                 int IdModifica = TabellaEventi.getSelectedRow();
                 if (IdModifica>-1) {
                     //Salva l'evento modificato sostituendo i precedenti dati
                     //Re-Inserisce il dato modificato in memoria permanente
                      //Calcola differenza tempi
                     int SecStart =0;
                     // Start in seconds from fixed positions: 08.30.00 becomes 8*3600 + 30*60 + 0
                     // = 30600.
                     SecStart=Integer.parseInt(TxtModStart.getText().substring(0, 2  ))*60*60+Integer.parseInt(TxtModStart.getText().substring(3,5))*60+Integer.parseInt(TxtModStart.getText().substring(6,8));
                     int SecStop=0;
                     // The edited stop converted the same way.
                     SecStop=Integer.parseInt(TxtModStop.getText().substring(0, 2  ))*60*60+Integer.parseInt(TxtModStop.getText().substring(3,5))*60+Integer.parseInt(TxtModStop.getText().substring(6,8));
                     // The table cells and buttons change only once both times have parsed. If
                     // parsing throws, the edit stays open with the table, RecordGara, the file and
                     // the ranking as they were, so the time can be corrected and saved again.
                     TabellaEventi.setEnabled(true);
                     // Editing closes: edit button back on, save button off.
                     BtnModificaEvento.setEnabled(true);
                     BtnSalvaEvento.setEnabled(false);
                     // Only the start and stop cells change here; LogEventi redraws the whole
                     // table from RecordGara further down.
                     TabellaARDFMod.setValueAt(TxtModStart.getText(), IdModifica, 2);
                     TabellaARDFMod.setValueAt(TxtModStop.getText(), IdModifica, 3);
                     // Same split as in InserisciTempo: 30600 s to 33000 s (09.10.00) gives 2400
                     // s, that is 00.40.00.
                     int SecDiff=SecStop-SecStart;
                     int DifOre=SecDiff/60/60;
                     int DifMin = (SecDiff-(DifOre*60*60))/60;
                     int DifSec = (SecDiff-(DifOre*60*60)-(DifMin*60) );
                     String StrDifOre="";
                     String StrDifMin="";
                     String StrDifSec="";
                    // Two-digit padding keeps the HH.MM.SS width that Classifica reads by
                    // position.
                    if(DifOre<10) { StrDifOre="0"+DifOre; } else {
                    StrDifOre=""+DifOre;}
                    if(DifMin<10) { StrDifMin="0"+DifMin; } else {
                    StrDifMin=""+DifMin;}
                    if(DifSec<10) { StrDifSec="0"+DifSec; } else {
                    StrDifSec=""+DifSec;}
                    // A stop still at 00.00.00 means the competitor has not arrived, so elapsed is
                    // forced to 00.00.00 instead of a negative difference.
                    if(TxtModStop.getText().trim().equalsIgnoreCase("00.00.00")) {StrDifOre="00";StrDifMin="00";StrDifSec="00";}
                    //Determina numero concorrente
                    int NumeroConc = 0;
                    // Checks slots 0 to 50 for a name equal, ignoring case, to the edited
                    // competitor text. The try skips null slots, the last match wins, and 0 stays
                    // when no name matches.
                    for(int SC=0;SC<51;SC++){try{ if(ARDFConcorrente[SC].equalsIgnoreCase(TxtModConcorrente.getText().trim())) NumeroConc = SC;}catch(Exception e){}}
                    //Compone registro volpe
                    String StrRecord = TxtModVolpe.getText()+"#"+NumeroConc+"#"+TxtModStart.getText()+"#"+TxtModStop.getText()+"#"+StrDifOre+"."+StrDifMin+"."+StrDifSec;
                    // The log names fox and competitor from the table row, which still shows the
                    // values before the edit.
                    LogGara("INFO","Modificato tempo su Volpe "+TabellaEventi.getValueAt(IdModifica,0)+" Concorrente n° "+TabellaEventi.getValueAt(IdModifica,1));
                    MessageFrame.setText("Modificato tempo su Volpe "+TabellaEventi.getValueAt(IdModifica,0)+" Concorrente n° "+TabellaEventi.getValueAt(IdModifica,1));
                    // The fox index comes from the edited fox text, so it must parse as a number
                    // from 0 to 20.
                    RecordGara[Integer.parseInt(TxtModVolpe.getText())][NumeroConc]=StrRecord;
                    // Rewrites gara.fsdb from the whole RecordGara array. LogEventi, Classifica and
                    // MonitorGara are called only after the file has been rewritten.
                    AccessoDB(1,"","gara");
                    // Event table redrawn from RecordGara, now with the edited record.
                    LogEventi();
                    Classifica();
                    // Monitor files updated last, from the rebuilt ranking table.
                    MonitorGara();
                    // Azzera i campi di modifica tempo evento
                    TxtModVolpe.setText("");
                    // The fields are emptied so the next ModificaTempo starts clean.
                    TxtModConcorrente.setText("");
                    TxtModStop.setText("");
                    TxtModStart.setText("");
                 }
    }    
    
    /**
     * Writes one .fsdb table under PathAPP, chosen by TipoAccesso from the list below, replacing
     * the whole file each time. NomeTabella is the file name without extension: type 1 with "gara"
     * writes gara.fsdb. Every error is logged and shown in MessageFrame, not thrown.
     */
    public void AccessoDB(int TipoAccesso,String ValoreDato,String NomeTabella) {
        //TipoAccesso: 1=> Scrivi eventi gara, 2=> setup volpi, 3=> percorsi, 4=> gara aperta, 5=> gara chiusa, 6=> concorrenti
        switch(TipoAccesso) {
            case 1:
             try {                   
                    // false means overwrite, so the file always holds the whole current array and
                    // never duplicates lines.
                    FileWriter FOut = new FileWriter(PathAPP+NomeTabella+".fsdb",false);
                    BufferedWriter BOut = new BufferedWriter(FOut);
                    // Every non-null record, fox 0 to 20 and then competitor 0 to 50, one per
                    // line. The monitor copy in MonitorGara uses the same order.
                    for(int idv=0;idv<21;idv++){
                        for(int idc=0;idc<51;idc++){
                            if(null!=RecordGara[idv][idc])
                            BOut.write(RecordGara[idv][idc]+"\n");
                        }
                    }
                    // Closing the BufferedWriter flushes it and closes the FileWriter under it.
                    BOut.close();
                    // Reads the new file back line by line; a read error is logged.
                    NumeroRecord(NomeTabella);
                    LogGara("INFO","Inserimento nuovo evento Tabella LOGGara.fsdb");
                    MessageFrame.setText("Inserimento nuovo evento Tabella LOGGara.fsdb");
                } catch(Exception e){LogGara("ERR ","Errrore di inserimento loggara.fsdb --> "+e.getMessage());MessageFrame.setText("Errore di inserimento loggara.fsdb --> "+e.getMessage());}                
                break;
             case 2:
                try {
                    FileWriter FOut = new FileWriter(PathAPP+NomeTabella+".fsdb",false);
                    BufferedWriter BOut = new BufferedWriter(FOut);
                    // One line per fox: number#description#frequency#true|false, the four fields
                    // LeggiConfigurazione splits. The texts must not contain '#', the field
                    // separator.
                    BOut.write("1#"+DescVolpe1.getText()+"#"+FreqVolpe1.getText()+"#"+AbilVolpe1.isSelected()+"\n");
                    BOut.write("2#"+DescVolpe2.getText()+"#"+FreqVolpe2.getText()+"#"+AbilVolpe2.isSelected()+"\n");
                    BOut.write("3#"+DescVolpe3.getText()+"#"+FreqVolpe3.getText()+"#"+AbilVolpe3.isSelected()+"\n");
                    BOut.write("4#"+DescVolpe4.getText()+"#"+FreqVolpe4.getText()+"#"+AbilVolpe4.isSelected()+"\n");
                    BOut.write("5#"+DescVolpe5.getText()+"#"+FreqVolpe5.getText()+"#"+AbilVolpe5.isSelected()+"\n");
                    BOut.write("6#"+DescVolpe6.getText()+"#"+FreqVolpe6.getText()+"#"+AbilVolpe6.isSelected()+"\n");
                    BOut.write("7#"+DescVolpe7.getText()+"#"+FreqVolpe7.getText()+"#"+AbilVolpe7.isSelected()+"\n");
                    BOut.write("8#"+DescVolpe8.getText()+"#"+FreqVolpe8.getText()+"#"+AbilVolpe8.isSelected()+"\n");
                    BOut.write("9#"+DescVolpe9.getText()+"#"+FreqVolpe9.getText()+"#"+AbilVolpe9.isSelected()+"\n");
                    BOut.write("10#"+DescVolpe10.getText()+"#"+FreqVolpe10.getText()+"#"+AbilVolpe10.isSelected()+"\n");
                    BOut.write("11#"+DescVolpe11.getText()+"#"+FreqVolpe11.getText()+"#"+AbilVolpe11.isSelected()+"\n");
                    BOut.write("12#"+DescVolpe12.getText()+"#"+FreqVolpe12.getText()+"#"+AbilVolpe12.isSelected()+"\n");
                    BOut.write("13#"+DescVolpe13.getText()+"#"+FreqVolpe13.getText()+"#"+AbilVolpe13.isSelected()+"\n");
                    BOut.write("14#"+DescVolpe14.getText()+"#"+FreqVolpe14.getText()+"#"+AbilVolpe14.isSelected()+"\n");
                    BOut.write("15#"+DescVolpe15.getText()+"#"+FreqVolpe15.getText()+"#"+AbilVolpe15.isSelected()+"\n");
                    BOut.write("16#"+DescVolpe16.getText()+"#"+FreqVolpe16.getText()+"#"+AbilVolpe16.isSelected()+"\n");
                    BOut.write("17#"+DescVolpe17.getText()+"#"+FreqVolpe17.getText()+"#"+AbilVolpe17.isSelected()+"\n");
                    BOut.write("18#"+DescVolpe18.getText()+"#"+FreqVolpe18.getText()+"#"+AbilVolpe18.isSelected()+"\n");
                    BOut.write("19#"+DescVolpe19.getText()+"#"+FreqVolpe19.getText()+"#"+AbilVolpe19.isSelected()+"\n");
                    BOut.write("20#"+DescVolpe20.getText()+"#"+FreqVolpe20.getText()+"#"+AbilVolpe20.isSelected()+"\n");
                    // Closing flushes all 20 lines to Volpi.fsdb.
                    BOut.close();
                    // Rereads Volpi.fsdb to its end.
                    NumeroRecord(NomeTabella);
                    LogGara("INFO","Inserimento Setup Volpi Tabella Volpi.fsdb");
                    MessageFrame.setText("Inserimento Setup Volpi Tabella Volpi.fsdb");
                } catch(Exception e){LogGara("ERR ","Errrore di inserimento Volpi.fsdb --> "+e.getMessage());MessageFrame.setText("Errore di inserimento Volpi.fsdb --> "+e.getMessage());}    
                break;
             case 3:
                try {
                    FileWriter FOut = new FileWriter(PathAPP+NomeTabella+".fsdb",false);
                    BufferedWriter BOut = new BufferedWriter(FOut);
                    // Data, log, archive, monitor: the same order as the four readLine calls in
                    // LeggiConfigurazione.
                    BOut.write(PathDB+"\n");
                    BOut.write(PathLog+"\n");
                    BOut.write(PathArchivio+"\n");
                    BOut.write(PathMonitor+"\n");
                    BOut.close();
                    LogGara("INFO","Inserimento Setup Volpi Tabella Volpi.fsdb");
                    MessageFrame.setText("Inserimento Setup Volpi Tabella Volpi.fsdb");
                } catch(Exception e){LogGara("ERR ","Errrore di inserimento init.fsdb --> "+e.getMessage());MessageFrame.setText("Errore di inserimento init.fsdb --> "+e.getMessage());}    
                break;
             case 4:
                try {
                    FileWriter FOut = new FileWriter(PathAPP+NomeTabella+".fsdb",false);
                    BufferedWriter BOut = new BufferedWriter(FOut);
                    // Name, date and "aperta": LeggiConfigurazione treats such a file as an open
                    // session unless the first two lines are its placeholder values.
                    BOut.write(DescGara.getText()+"\n");
                    BOut.write(DataGara.getText()+"\n");
                    // The third line is the archiving state that LeggiConfigurazione tests.
                    BOut.write("aperta\n");
                    BOut.close();
                    LogGara("INFO","Inserimento parametri gara Tabella corrente.fsdb");
                    MessageFrame.setText("Inserimento parametri gara Tabella corrente.fsdb");
                } catch(Exception e){LogGara("ERR ","Errrore di inserimento corrente.fsdb --> "+e.getMessage());MessageFrame.setText("Errore di inserimento corrente.fsdb --> "+e.getMessage());}    
                 break;
             case 5:
                try {
                    FileWriter FOut = new FileWriter(PathAPP+NomeTabella+".fsdb",false);
                    BufferedWriter BOut = new BufferedWriter(FOut);
                    BOut.write(DescGara.getText()+"\n");
                    BOut.write(DataGara.getText()+"\n");
                    // "chiusa" makes LeggiConfigurazione set DaArchiviare and disable Ripristina.
                    BOut.write("chiusa\n");
                    BOut.close();
                    LogGara("INFO","Inserimento parametri gara Tabella corrente.fsdb");
                    MessageFrame.setText("Inserimento concorrente Tabella corrente.fsdb");
                } catch(Exception e){LogGara("ERR ","Errrore di inserimento corrente.fsdb --> "+e.getMessage());MessageFrame.setText("Errore di inserimento corrente.fsdb --> "+e.getMessage());}    
                break;
             case 6:
                try {
                    FileWriter FOut = new FileWriter(PathAPP+NomeTabella+".fsdb",false);
                    BufferedWriter BOut = new BufferedWriter(FOut);
                    // One "name-slot" line per filled slot from 0 to 50, the same format
                    // MonitorGara writes to the monitor folder. The inner try lets one failing
                    // slot be skipped without losing the rest.
                    for(int SC=0;SC<51;SC++){
                    try{if(null!=ARDFConcorrente[SC])
                    BOut.write(ARDFConcorrente[SC]+"-"+SC+"\n");
                    }catch(Exception e){}
                    }
                    BOut.close();
                    LogGara("INFO","Inserimento concorrente Tabella concorrente.fsdb");
                    MessageFrame.setText("Inserimento concorrente Tabella concorrente.fsdb");
                } catch(Exception e){LogGara("ERR ","Errrore di inserimento concorrenti.fsdb --> "+e.getMessage());MessageFrame.setText("Errore di inserimento concorrenti.fsdb --> "+e.getMessage());}    
                break;
        }//E switch    
    }//Metodo
    
    /**
     * Opens the named table under PathAPP and reads it line by line to the end. A missing or
     * unreadable file only produces the error log and message.
     */
    public void NumeroRecord(String NomeTabella){
        try {
                FileInputStream FRead = new FileInputStream(PathAPP+NomeTabella+".fsdb");
                DataInputStream Rtabella = new DataInputStream(FRead);
                BufferedReader BRTabella = new BufferedReader(new InputStreamReader(Rtabella));
                String strLine;
                int nrec=0;
                while ((strLine = BRTabella.readLine()) != null) {
                    nrec++;
                }
                Rtabella.close();
        } catch(Exception e){LogGara("ERR ","Errrore conteggio record tabelle FSDB --> "+e.getMessage());MessageFrame.setText("Errore conteggio record tabelle FSDB --> "+e.getMessage());}
    }

    
    
    
    /**
     * Resets every fox from its checkbox: enabled gives StatoVolpe 1, green and "LIBERA"; disabled
     * gives 0, gray and "VOLPE INATTIVA". Red or orange race state is discarded, and it is run
     * after loading and after SalvaVolpi. The text colour is not changed.
     */
    public void SetStatoVolpi()
    {
          // Fox 1. The same test is repeated for each fox below, each with its own slot.
          if (AbilVolpe1.isSelected())
         {
            StatoVolpe[1] = 1;
            // Color.green is the instance the fox handlers and MonitorGara test by reference for
            // "free".
            FOX1.setBackground(Color.green);
            FOX1.setToolTipText("LIBERA");
         } else {
            StatoVolpe[1] = 0;
            // Gray is the disabled colour; fox handlers ignore clicks on unticked foxes anyway.
            FOX1.setBackground(Color.gray); 
            FOX1.setToolTipText("VOLPE INATTIVA");
         }
         
          // Fox 2, same rule.
          if (AbilVolpe2.isSelected()) 
          {
              StatoVolpe[2] = 1;
              FOX2.setBackground(Color.green);
              FOX2.setToolTipText("LIBERA");
          } else {
              StatoVolpe[2] = 0;
              FOX2.setBackground(Color.gray); 
              FOX2.setToolTipText("VOLPE INATTIVA");
          }
          
          // Fox 3, same rule.
          if (AbilVolpe3.isSelected()) 
          {
              StatoVolpe[3] = 1;
              FOX3.setBackground(Color.green);
              FOX3.setToolTipText("LIBERA");
          } else {
              StatoVolpe[3] = 0;
              FOX3.setBackground(Color.gray); 
              FOX3.setToolTipText("VOLPE INATTIVA");
          }
          
          // Fox 4, same rule.
          if (AbilVolpe4.isSelected()) 
          {
              StatoVolpe[4] = 1;
              FOX4.setBackground(Color.green);
              FOX4.setToolTipText("LIBERA");
          } else {
              StatoVolpe[4] = 0;
              FOX4.setBackground(Color.gray); 
              FOX4.setToolTipText("VOLPE INATTIVA");
          }
          
          // Fox 5, same rule.
          if (AbilVolpe5.isSelected()) 
          {
              StatoVolpe[5] = 1;
              FOX5.setBackground(Color.green);
              FOX5.setToolTipText("LIBERA");
          } else {
              StatoVolpe[5] = 0;
              FOX5.setBackground(Color.gray); 
              FOX5.setToolTipText("VOLPE INATTIVA");
          }
          
          // Fox 6, same rule.
          if (AbilVolpe6.isSelected()) 
          {
              StatoVolpe[6] = 1;
              FOX6.setBackground(Color.green);
              FOX6.setToolTipText("LIBERA");
          } else {
              StatoVolpe[6] = 0;
              FOX6.setBackground(Color.gray); 
              FOX6.setToolTipText("VOLPE INATTIVA");
          }

          // Fox 7, same rule.
          if (AbilVolpe7.isSelected()) 
          {
              StatoVolpe[7] = 1;
              FOX7.setBackground(Color.green);
              FOX7.setToolTipText("LIBERA");
          } else {
              StatoVolpe[7] = 0;
              FOX7.setBackground(Color.gray); 
              FOX7.setToolTipText("VOLPE INATTIVA");
          }
          
          // Fox 8, same rule.
          if (AbilVolpe8.isSelected()) 
          {
              StatoVolpe[8] = 1;
              FOX8.setBackground(Color.green);
              FOX8.setToolTipText("LIBERA");
          } else {
              StatoVolpe[8] = 0;
              FOX8.setBackground(Color.gray); 
              FOX8.setToolTipText("VOLPE INATTIVA");
          }
          
          // Fox 9, same rule.
          if (AbilVolpe9.isSelected()) 
          {
              StatoVolpe[9] = 1;
              FOX9.setBackground(Color.green);
              FOX9.setToolTipText("LIBERA");
          } else {
              StatoVolpe[9] = 0;
              FOX9.setBackground(Color.gray); 
              FOX9.setToolTipText("VOLPE INATTIVA");
          }
          
          // Fox 10, same rule.
          if (AbilVolpe10.isSelected()) 
          {
              StatoVolpe[10] = 1;
              FOX10.setBackground(Color.green);
              FOX10.setToolTipText("LIBERA");
          } else {
              StatoVolpe[10] = 0;
              FOX10.setBackground(Color.gray); 
              FOX10.setToolTipText("VOLPE INATTIVA");
          }

          // Fox 11, same rule.
          if (AbilVolpe11.isSelected()) 
          {
              StatoVolpe[11] = 1;
              FOX11.setBackground(Color.green);
              FOX11.setToolTipText("LIBERA");
          } else {
              StatoVolpe[11] = 0;
              FOX11.setBackground(Color.gray); 
              FOX11.setToolTipText("VOLPE INATTIVA");
          }
          
          // Fox 12, same rule.
          if (AbilVolpe12.isSelected()) 
          {
              StatoVolpe[12] = 1;
              FOX12.setBackground(Color.green);
              FOX12.setToolTipText("LIBERA");
          } else {
              StatoVolpe[12] = 0;
              FOX12.setBackground(Color.gray); 
              FOX12.setToolTipText("VOLPE INATTIVA");
          }  
          
          // Fox 13, same rule.
          if (AbilVolpe13.isSelected()) 
          {
              StatoVolpe[13] = 1;
              FOX13.setBackground(Color.green);
              FOX13.setToolTipText("LIBERA");
          } else {
              StatoVolpe[13] = 0;
              FOX13.setBackground(Color.gray); 
              FOX13.setToolTipText("VOLPE INATTIVA");
          }  
          
          // Fox 14, same rule.
          if (AbilVolpe14.isSelected()) 
          {
              StatoVolpe[14] = 1;
              FOX14.setBackground(Color.green);
              FOX14.setToolTipText("LIBERA");
          } else {
              StatoVolpe[14] = 0;
              FOX14.setBackground(Color.gray); 
              FOX14.setToolTipText("VOLPE INATTIVA");
          } 
          
          // Fox 15, same rule.
          if (AbilVolpe15.isSelected()) 
          {
              StatoVolpe[15] = 1;
              FOX15.setBackground(Color.green);
              FOX15.setToolTipText("LIBERA");
          } else {
              StatoVolpe[15] = 0;
              FOX15.setBackground(Color.gray); 
              FOX15.setToolTipText("VOLPE INATTIVA");
          } 
          
          // Fox 16, same rule.
          if (AbilVolpe16.isSelected()) 
          {
              StatoVolpe[16] = 1;
              FOX16.setBackground(Color.green);
              FOX16.setToolTipText("LIBERA");
          } else {
              StatoVolpe[16] = 0;
              FOX16.setBackground(Color.gray); 
              FOX16.setToolTipText("VOLPE INATTIVA");
          } 
          
          // Fox 17, same rule.
          if (AbilVolpe17.isSelected()) 
          {
              StatoVolpe[17] = 1;
              FOX17.setBackground(Color.green);
              FOX17.setToolTipText("LIBERA");
          } else {
              StatoVolpe[17] = 0;
              FOX17.setBackground(Color.gray); 
              FOX17.setToolTipText("VOLPE INATTIVA");
          } 
          
          // Fox 18, same rule.
          if (AbilVolpe18.isSelected()) 
          {
              StatoVolpe[18] = 1;
              FOX18.setBackground(Color.green);
              FOX18.setToolTipText("LIBERA");
          } else {
              StatoVolpe[18] = 0;
              FOX18.setBackground(Color.gray); 
              FOX18.setToolTipText("VOLPE INATTIVA");
          } 
          
          // Fox 19, same rule.
          if (AbilVolpe19.isSelected()) 
          {
              StatoVolpe[19] = 1;
              FOX19.setBackground(Color.green);
              FOX19.setToolTipText("LIBERA");
          } else {
              StatoVolpe[19] = 0;
              FOX19.setBackground(Color.gray); 
              FOX19.setToolTipText("VOLPE INATTIVA");
          } 
          
          // Fox 20, the last one.
          if (AbilVolpe20.isSelected()) 
          {
              StatoVolpe[20] = 1;
              FOX20.setBackground(Color.green);
              FOX20.setToolTipText("LIBERA");
          } else {
              StatoVolpe[20] = 0;
              FOX20.setBackground(Color.gray); 
              FOX20.setToolTipText("VOLPE INATTIVA");
          } 
          
          // Logged after every fox has been set.
          LogGara("INFO","Letto Configurazione Volpi");
          MessageFrame.setText("Letto Configurazione Volpi");
    }
    
   
    /**
     * Start-up loader. It sets PathAPP from the working folder, reads Volpi.fsdb into the setup
     * fields and recolours the foxes, reads the four paths from init.fsdb, creates the working
     * subfolders, reads the session state from corrente.fsdb, puts the form in setup mode and
     * starts the one-second clock. Each file has its own try, so a missing file is only logged and
     * the rest still runs.
     */
    private void LeggiConfigurazione()
    {
        
            // A File with an empty path resolves, through getAbsolutePath, to the working
            // directory (the user.dir property).
            File currentDir = new File("");
          
            // All .fsdb tables of AccessoDB live here, with "/" so names can be appended.
            PathAPP = currentDir.getAbsolutePath()+"/";

             
        try (FileInputStream FRead = new FileInputStream( PathAPP + "Volpi.fsdb")) {

            DataInputStream Rtabella = new DataInputStream(FRead);
            BufferedReader BRTabella = new BufferedReader(new InputStreamReader (Rtabella));
            String strLine; 
            String[] fields = null;
            // A number outside 1 to 20 matches no case, so that line is ignored.
            int NumVolp = 0;
            String Delimitatore = "#";
             
             // One fox per line, in the format AccessoDB type 2 writes.
             while ((strLine = BRTabella.readLine()) != null) 
              { 
                 // fields[0] is the number, [1] the description, [2] the frequency, [3] "true" or
                 // "false".
                 fields = strLine.split(Delimitatore);
                 
                 NumVolp = Integer.parseInt(fields[0]);
                 
                 switch(NumVolp)
                 {
                     // Only "true" ticks the box; any other value leaves it as it is, unticked at
                     // start-up. The description becomes both the fox field's label and the setup
                     // field's text.
                     case 1: if (fields[3].equalsIgnoreCase("true")) AbilVolpe1.setSelected(true);
                             FOX1.setText (fields[1]); 
                             FreqVolpe1.setText(fields[2]);
                             DescVolpe1.setText(fields[1]);
                             break;
                     // Fox 2 and the cases below follow the same layout with their own widgets.
                     case 2: if (fields[3].equalsIgnoreCase("true")) AbilVolpe2.setSelected(true);
                             FOX2.setText(fields[1]); 
                             FreqVolpe2.setText(fields[2]);
                             DescVolpe2.setText(fields[1]);
                             break;
                     case 3: if (fields[3].equalsIgnoreCase("true")) AbilVolpe3.setSelected(true);
                             FOX3.setText(fields[1]); 
                             FreqVolpe3.setText(fields[2]);
                             DescVolpe3.setText(fields[1]);
                             break;
                     case 4: if (fields[3].equalsIgnoreCase("true")) AbilVolpe4.setSelected(true);
                             FOX4.setText(fields[1]); 
                             FreqVolpe4.setText(fields[2]);
                             DescVolpe4.setText(fields[1]);
                             break;
                     case 5: if (fields[3].equalsIgnoreCase("true")) AbilVolpe5.setSelected(true);
                             FOX5.setText(fields[1]); 
                             FreqVolpe5.setText(fields[2]);
                             DescVolpe5.setText(fields[1]);
                             break;
                     case 6: if (fields[3].equalsIgnoreCase("true")) AbilVolpe6.setSelected(true);
                             FOX6.setText(fields[1]); 
                             FreqVolpe6.setText(fields[2]);
                             DescVolpe6.setText(fields[1]);
                             break;
                     case 7: if (fields[3].equalsIgnoreCase("true")) AbilVolpe7.setSelected(true);
                             FOX7.setText(fields[1]); 
                             FreqVolpe7.setText(fields[2]);
                             DescVolpe7.setText(fields[1]);
                             break;
                     case 8: if (fields[3].equalsIgnoreCase("true")) AbilVolpe8.setSelected(true);
                             FOX8.setText(fields[1]); 
                             FreqVolpe8.setText(fields[2]);
                             DescVolpe8.setText(fields[1]);
                             break;
                     case 9: if (fields[3].equalsIgnoreCase("true")) AbilVolpe9.setSelected(true);
                             FOX9.setText(fields[1]); 
                             FreqVolpe9.setText(fields[2]);
                             DescVolpe9.setText(fields[1]);
                             break;
                     case 10: if (fields[3].equalsIgnoreCase("true")) AbilVolpe10.setSelected(true);
                             FOX10.setText(fields[1]); 
                             FreqVolpe10.setText(fields[2]);
                             DescVolpe10.setText(fields[1]);
                             break;
                     case 11: if (fields[3].equalsIgnoreCase("true")) AbilVolpe11.setSelected(true);
                             FOX11.setText(fields[1]); 
                             FreqVolpe11.setText(fields[2]);
                             DescVolpe11.setText(fields[1]);
                             break;
                     case 12: if (fields[3].equalsIgnoreCase("true")) AbilVolpe12.setSelected(true);
                             FOX12.setText(fields[1]); 
                             FreqVolpe12.setText(fields[2]);
                             DescVolpe12.setText(fields[1]);
                             break;
                     case 13: if (fields[3].equalsIgnoreCase("true")) AbilVolpe13.setSelected(true);
                             FOX13.setText(fields[1]); 
                             FreqVolpe13.setText(fields[2]);
                             DescVolpe13.setText(fields[1]);
                             break;
                     case 14: if (fields[3].equalsIgnoreCase("true")) AbilVolpe14.setSelected(true);
                             FOX14.setText(fields[1]); 
                             FreqVolpe14.setText(fields[2]);
                             DescVolpe14.setText(fields[1]);
                             break;
                     case 15: if (fields[3].equalsIgnoreCase("true")) AbilVolpe15.setSelected(true);
                             FOX15.setText(fields[1]); 
                             FreqVolpe15.setText(fields[2]);
                             DescVolpe15.setText(fields[1]);
                             break;
                     case 16: if (fields[3].equalsIgnoreCase("true")) AbilVolpe16.setSelected(true);
                             FOX16.setText(fields[1]); 
                             FreqVolpe16.setText(fields[2]);
                             DescVolpe16.setText(fields[1]);
                             break;
                     case 17: if (fields[3].equalsIgnoreCase("true")) AbilVolpe17.setSelected(true);
                             FOX17.setText(fields[1]); 
                             FreqVolpe17.setText(fields[2]);
                             DescVolpe17.setText(fields[1]);
                             break;
                     case 18: if (fields[3].equalsIgnoreCase("true")) AbilVolpe18.setSelected(true);
                             FOX18.setText(fields[1]); 
                             FreqVolpe18.setText(fields[2]);
                             DescVolpe18.setText(fields[1]);
                             break;
                     case 19: if (fields[3].equalsIgnoreCase("true")) AbilVolpe19.setSelected(true);
                             FOX19.setText(fields[1]); 
                             FreqVolpe19.setText(fields[2]);
                             DescVolpe19.setText(fields[1]);
                             break;
                     case 20: if (fields[3].equalsIgnoreCase("true")) AbilVolpe20.setSelected(true);
                             FOX20.setText(fields[1]); 
                             FreqVolpe20.setText(fields[2]);
                             DescVolpe20.setText(fields[1]);
                             break;
                 }
              } 

             // SetStatoVolpi runs only if the whole file was read without error. A bad line leaves
             // every fox in its initial colour.
             Rtabella.close();
             SetStatoVolpi();
            } catch (Exception e)
             { 
                 // A missing Volpi.fsdb, as on a first start, is logged and the foxes keep their
                 // default texts.
                 LogGara("ERR ","Errrore di lettura Volpi.fsdb --> "+e.getMessage());
                 MessageFrame.setText("Errore di lettura Volpi.fsdb --> "+e.getMessage());
             } 

         try (FileInputStream FRead = new FileInputStream( PathAPP + "init.fsdb")) {
            DataInputStream Rtabella = new DataInputStream(FRead);
            BufferedReader BRTabella = new BufferedReader(new InputStreamReader (Rtabella));
            
             // Four lines in save order. readLine returns null past the end, so a shorter file
             // gives "null/" for each missing path.
             PathDB = BRTabella.readLine()+"/"; 
             PathLog = BRTabella.readLine()+"/";
             PathArchivio = BRTabella.readLine()+"/";
             PathMonitor = BRTabella.readLine()+"/"; 
                  
             } catch (Exception e)
             { 
                  // With no init.fsdb the paths stay empty, and the files of LogGara and
                  // MonitorGara go to the working folder.
                  LogGara("ERR ","Errrore di lettura init.fsdb --> "+e.getMessage());
                  MessageFrame.setText("Errore di lettura init.fsdb --> "+e.getMessage());
             } 
             
             // The fox grid stays hidden until ChiudiIscrizioni starts a race.
             PannelloVolpi.setVisible(false);
             // The setup fields show the paths as they are held, with the trailing "/".
             SetupPathDb.setText(PathDB);
             SetupPathLog.setText(PathLog);
             SetupPathArchivio.setText(PathArchivio);
             SetupPathMonitor.setText(PathMonitor);
             
             //-----------------Creo Directory dati------------------------------
             
                File fileDB = new File(PathAPP  + "dati"); 
                // Creates the fixed subfolders dati, log, archivio and monitor of the working
                // folder when missing. They do not depend on the configured Path* values, which
                // may point elsewhere.
                if (!fileDB.exists()) fileDB.mkdir();
                
             //-----------------Creo Directory log-------------------------------
                File fileLog = new File(PathAPP  + "log"); 
                if (!fileLog.exists()) fileLog.mkdir();
                
             //-----------------Creo Directory archivio--------------------------
                File fileArchivio = new File(PathAPP  + "archivio"); 
                if (!fileArchivio.exists()) fileArchivio.mkdir();
           
             //-----------------Creo Directory monitor---------------------------
                File fileMonitor = new File(PathAPP  + "monitor"); 
                if (!fileMonitor.exists()) fileMonitor.mkdir();
           
             //-----------------Leggo stato Sessione-----------------------------
             try (FileInputStream FRead = new FileInputStream( PathAPP + "corrente.fsdb")) {
                    // corrente.fsdb holds name, date and state, as written by AccessoDB types 4
                    // and 5.
                    DataInputStream Rtabella = new DataInputStream(FRead);
                    BufferedReader BRTabella = new BufferedReader(new InputStreamReader (Rtabella));

                    String TestNome = "";
                    String TestData = "";
                    String TestArchiviazione = "";

                    TestNome = BRTabella.readLine();
                    TestData = BRTabella.readLine();
                    TestArchiviazione = BRTabella.readLine();

                    // No open session only for the exact placeholder triple "nessuna",
                    // "##/##/####", "aperta" (case ignored). Anything else is an open session
                    // whose name and date RiprendiGara uses. A missing line gives null and the
                    // test throws into the catch.
                    if (TestNome.equalsIgnoreCase("nessuna") & TestData.equalsIgnoreCase("##/##/####") & TestArchiviazione.equalsIgnoreCase("aperta")) SessioneAperta = false;
                    else { SessioneAperta = true; SessioneApertaNome = TestNome; SessioneApertaData = TestData; }

                    // A state other than "aperta" marks a closed race still to archive, and Resume
                    // is disabled for it.
                    if (TestArchiviazione.equalsIgnoreCase("aperta")) DaArchiviare = false; else { DaArchiviare = true; MnuRipristina.setEnabled(false); }
               } catch (Exception e)
               { 
                  // On any error, including a missing file, no session is assumed.
                  SessioneAperta = false;
                  LogGara("ERR ","Errrore di lettura corrente.fsdb --> "+e.getMessage());
                  MessageFrame.setText("Errore di lettura corrente.fsdb --> "+e.getMessage());
               } 

               
             // Setup-mode layout: only Setup Volpi and Setup are open, and the race buttons are
             // off until the mode methods enable them.
             ApriEsistente.setEnabled(false);
             TabOperativo.setEnabledAt(1, false);
             TabOperativo.setEnabledAt(2, false);
             TabOperativo.setEnabledAt(4, false);
             TabOperativo.setEnabledAt(5, false);
             
             // Setup Volpi is shown first.
             TabOperativo.setSelectedIndex(0);
             MnuSetup.setEnabled(false);
             MnuRiapri.setEnabled(false);
             LblStatus.setText("Modalità Setup");
             LblStatus.setBackground(java.awt.Color.yellow);
             // The race-control buttons start disabled; SalvaGara, ChiudiIscrizioni and
             // ModificaTempo switch them on in turn.
             BtnTerminaGara.setEnabled(false);
             BtnChiudiIscrizioni.setEnabled(false);
             BtnSalvaEvento.setEnabled(false);
             BtnInserisciConcorrente.setEnabled(false);
             
             // Fox and competitor of an event are not edited by hand; SalvaEvento takes them from
             // the row chosen in ModificaTempo.
             TxtModVolpe.setEnabled(false);
             TxtModConcorrente.setEnabled(false);
             LogGara("INFO","Letto files di configurazione");
             MessageFrame.setText("Letto files di configurazione"); 
             
             
             
             
             
             // One tick per second, in milliseconds.
             int delay = 1000; 
             
         ActionListener taskPerformer = new ActionListener() 
         {
                 public void actionPerformed(ActionEvent evt) 
                 {

                    // A new calendar each tick gives the current local time. Hours use the 24-hour
                    // field, so 3 pm reads 15.
                    GregorianCalendar cal=new GregorianCalendar();
                    int Ore=cal.get(Calendar.HOUR_OF_DAY);  
                    int Min=cal.get(Calendar.MINUTE);  
                    int Sec=cal.get(Calendar.SECOND); 
                    String StrOre = "";
                    String StrMin = "";
                    String StrSec = "";
                    
                    // Padding gives the fixed "HH:MM:SS" width that PrendiOrario and the time
                    // parsing rely on.
                    if (Ore <10) StrOre = "0"+Ore; else StrOre = ""+Ore;
                    if (Min <10) StrMin = "0"+Min; else StrMin = ""+Min;
                    if (Sec <10) StrSec = "0"+Sec; else StrSec = ""+Sec;

                    // PrendiOrario copies this text and changes ':' to '.'.
                    LblTime.setText(StrOre+":"+StrMin+":"+StrSec);

                 }
              };
          // A Swing Timer fires on the event thread, so the label update is made there. No
          // reference is kept and the clock runs for the life of the window.
          new Timer(delay, taskPerformer).start();
             
          LogGara("INFO","Fatto partire Orologio");
          MessageFrame.setText("Fatto partire Orologio");  
    }


    /**
     * Moves the session files into a folder under PathArchivio named race name + date, with each
     * '/' of the date replaced by '_'. A date d1/d2/d3 gives folder "name" + "d1_d2_d3". The
     * folder is created when it does not yet contain arc.fsdb.
     */
    public void ArchiviaGara() {
        String strGara = "";
        String strData = "";

        // Ottieni GARA CORRENTE
        try {
            // The first line of corrente.fsdb is the race name and the second is the date.
            // Together they name the archive folder; without them nothing is moved.
            FileInputStream FRead = new FileInputStream(PathAPP + "corrente.fsdb");
            DataInputStream Rtabella = new DataInputStream(FRead);
            BufferedReader BRTabella = new BufferedReader(new InputStreamReader(Rtabella));
            // Read before the files are moved, because corrente.fsdb is one of them.
            strGara = BRTabella.readLine();
            strData = BRTabella.readLine();
            FRead.close();

        } //Fine TRY
        catch (Exception e) {
            LogGara("ERR ", "Errrore di archiviazione corrente.fsdb --> " + e.getMessage());
            MessageFrame.setText("Errore di archiviazione corrente.fsdb --> " + e.getMessage());
            // Without name and date there is no folder name, so nothing is moved.
            return;
        } //Fine CATCH

        // mkdir creates only the last level, so PathArchivio itself must already exist.
        File file = new File(PathArchivio + strGara + strData.replace("/", "_") + "/arc.fsdb");

        if (!file.exists()) { // verifica se il file arc.fsdb esiste
            new File(PathArchivio + strGara + strData.replace("/", "_")).mkdir();
        }

        // The six files come from three different base paths and all move into the same race
        // folder. Each move stands alone, and the info messages below are written either way.
        new File(PathAPP + "corrente.fsdb").renameTo(new File(PathArchivio + strGara + strData.replace("/", "_") + "/corrente.fsdb"));
        // gara.fsdb comes from PathAPP, where AccessoDB writes it.
        new File(PathAPP + "gara.fsdb").renameTo(new File(PathArchivio + strGara + strData.replace("/", "_") + "/gara.fsdb"));
        // The monitor files come from PathMonitor and the log from PathLog, so all three bases
        // must be set as they were during the race.
        new File(PathMonitor + "classifica.fsdb").renameTo(new File(PathArchivio + strGara + strData.replace("/", "_") + "/classifica.fsdb"));
        new File(PathLog + "loggara.fsdb").renameTo(new File(PathArchivio + strGara + strData.replace("/", "_") + "/loggara.fsdb"));
        new File(PathMonitor + "statovolpi.fsdb").renameTo(new File(PathArchivio + strGara + strData.replace("/", "_") + "/statovolpi.fsdb"));
        new File(PathAPP + "concorrenti.fsdb").renameTo(new File(PathArchivio + strGara + strData.replace("/", "_") + "/concorrenti.fsdb"));

        // Logged after the moves. The next LogGara call starts a new loggara.fsdb in PathLog.
        LogGara("INFO", "Eseguita Archiviazione gara " + strGara);
        MessageFrame.setText("Eseguita Archiviazione gara " + strGara);

    } // Fine ArchiviaGara

	//**************************************************************************************
    //***************************************************************************************
    public void ControllaConcorrente(int Concorrente) {
        //Funzione che permette il controllo del concorrente infase di registrazione
        //se non ha nessun record nella gara e se già non ha valorizzato la volpe selezionata
        //Concorrente --> id del concorrente selezionato nella combo.
        //ControlloConc --> Valore di ritorno della funzione TRUE Permesso nssun problema / False concorrente non in regola
        //IdVolpePannelloTempi --> Volpe selezionata per la registrazione

// Controllo solo X CONCORRENTE --> Verifica se sta già facendo una volpe
        // The competitor is allowed unless one of the checks below refuses him.
        ControlloConc = true; // OK
        ControlloConcMsg = "";
        // Scans every record. A record for this competitor whose stop is still 00.00.00 means he
        // is out on a fox, and he is refused.
        for (int idv = 0; idv < 21; idv++) {
            for (int idc = 0; idc < 51; idc++) {

                if (null != RecordGara[idv][idc]) {
                    // Only the competitor's own column matters; other columns are skipped.
                    if (idc == Concorrente) {

                        String[] temp = RecordGara[idv][idc].split("#");

                        // Field 3 is the stop time. 00.00.00 is the value InserisciTempo writes at
                        // a start.
                        if (temp[3].equalsIgnoreCase("00.00.00")) { //Fuori gara
                            ControlloConc = false; // false Fuori gara
                            ControlloConcMsg = "Concorrente già impegnato su altra volpe";
                        }
                    }
                }
            } //Fine per idc --> n_concorrenti
        } //Fine per idv

        // Controllo se il concorrente ha fatto la volpe
        if (RecordGara[IdVolpePannelloTempi][Concorrente] != null) {
            // A refusal here replaces the message of the loop above. IdVolpePannelloTempi must
            // already be between 0 and 20 here, because it starts at -1.
            ControlloConc = false; // false Fuori gara
            // A record on the chosen fox, open or completed, means the competitor already did this
            // fox.
            ControlloConcMsg = "Concorrente ha già fatto la volpe selezionata!";
        }

    } //Fine ControllaConcorrente

    //**************************************************************************************
    //***************************************************************************************

    public void LogEventi() {
        //Funzione x la visualizzazione del log in pagina principale tab3
        //pulizia tabella

        DefaultTableModel TabellaEventiConc = (DefaultTableModel) TabellaEventi.getModel();
        // Row count before clearing. Each removal takes row NumRecEventi, which is 0, so the table
        // ends empty.
        int NumeroRighe = TabellaEventiConc.getRowCount();
        for (int i = 0; i < NumeroRighe; i++) {
            TabellaEventiConc.removeRow(NumRecEventi);
        }


        int RowId = 0;
        // Rows follow fox order, then competitor order: records of fox 1 for competitors 3 and 5
        // come before any record of fox 2.
        for (int idv = 0; idv < 21; idv++) {
            for (int idc = 0; idc < 51; idc++) {

                if (null != RecordGara[idv][idc]) {

                    // Campi del record separati da #, temp[1] = id concorrente
                    String[] temp = RecordGara[idv][idc].split("#");

                    // Field 1 is the competitor ID, used to show the name instead of the number.
                    int quale = Integer.parseInt(temp[1]); //ID CONCORRENTE

                    // The table starts empty, so the new row's index equals RowId and the
                    // setValueAt calls target it.
                    TabellaEventiConc.addRow(new Object[][]{null, null});
                    TabellaEventiConc.setValueAt(temp[0], RowId, 0);
                    // The name shown comes from ARDFConcorrente, so a name changed there is
                    // reflected on the next rebuild.
                    TabellaEventiConc.setValueAt(ARDFConcorrente[quale], RowId, 1);
                    TabellaEventiConc.setValueAt(temp[2], RowId, 2);
                    TabellaEventiConc.setValueAt(temp[3], RowId, 3);
                    TabellaEventiConc.setValueAt(temp[4], RowId, 4);
                    RowId++;
                } //Fine if                
            } //fine per idc
        } // Fine per idv
    } // Fine funzione LogEventi

    //**************************************************************************************
    //***************************************************************************************
    public void Classifica() {

        //divisione x # e memorizzo nella varibile locale array
        //ArrayClassifica[C]  = "ARDF Concorrente#TotaleH.TotaleM.TotaleS#Volpe1#Volpe2#Volpe3#Volpe4#Volpe5#Volpe6#Volpe7#Volpe8#Volpe9#Volpe10#Volpe11#Volpe12#Volpe13#Volpe14#Volpe15#Volpe16#Volpe17#Volpe18#Volpe19#Volpe20";

        //INIZIALIZZAZIONE
        //Inizializzazione Array Classifica --> 1° concorrente 2° Tot. 3° #1#2#3#4#5#6#7#8#9#10#11#12#13#14#15#16#17#18#19#20
        for (int CI = 0; CI < 51; CI++) {
            // Each of the 51 slots starts as a placeholder name "0" followed by zero times, one
            // for the total and one per fox, read back below as temp[0] to temp[21].
            ArrayClassifica[CI] = "0#00.00.00#00.00.00#00.00.00#00.00.00#00.00.00#00.00.00#00.00.00#00.00.00#00.00.00#00.00.00#00.00.00#00.00.00#00.00.00#00.00.00#00.00.00#00.00.00#00.00.00#00.00.00#00.00.00#00.00.00#00.00.00";
        }

        String delimiter = "#"; // Tempo da scomporre              
        String[] temp;

        //ESTRAGGO I TEMPI
        for (int V = 0; V < 21; V++) {
            // For each competitor with a name and a record on fox V, the elapsed time is copied
            // into field V + 1: fox 1 goes to field 2, which is column 2, "Volpe 1".
            for (int C = 0; C < 51; C++) {
                // Splits the slot's current line, so times copied for earlier foxes are kept.
                temp = ArrayClassifica[C].split(delimiter);
                // Only competitors with a name and a record on this fox take part; other slots
                // keep "0" and are left out of the table.
                if (null != ARDFConcorrente[C] && null != RecordGara[V][C]) {
                    //LA CLASSIFICA VIENE GENERATA SOLO CON I CONCORRENTI PRESENTI IN GARA
                    //temp[0] = nome del concorrente
                    temp[0] = ARDFConcorrente[C];

                    //temp[1] resta libero per il totale, popolato al termine
                    //V parte da 0 quindi il tempo della volpe V va in temp[V + 1]
                    //RecordGara[V][C] --> l'ultimo campo contiene il tempo
                    temp[V + 1] = RecordGara[V][C].substring(RecordGara[V][C].lastIndexOf("#") + 1);

                    // Ricostruzione dei tempi ARDF che servirà per l inserimento nella tabella JTable nella relativa cella
                    ArrayClassifica[C] = temp[0] + "#" + temp[1] + "#" + temp[2] + "#" + temp[3] + "#" + temp[4] + "#" + temp[5] + "#" + temp[6] + "#" + temp[7] + "#" + temp[8] + "#" + temp[9] + "#" + temp[10] + "#" + temp[11] + "#" + temp[12] + "#" + temp[13] + "#" + temp[14] + "#" + temp[15] + "#" + temp[16] + "#" + temp[17] + "#" + temp[18] + "#" + temp[19] + "#" + temp[20] + "#" + temp[21];
                }
            } // Fine For C concorrenti
        } // Fine For V Volpi

        //CALCOLO TOTALE X CONCORRENTE
        for (int T = 0; T < 51; T++) {
            // Totals the times of foxes 1 to 20 (fields 2 to 21) for each competitor with a name.
            temp = ArrayClassifica[T].split(delimiter);
            if (!temp[0].equalsIgnoreCase("0")) {
                //solo i concorrenti nel array partecipano al calcolo del totale

                int TotH = 0;
                int TotM = 0;
                int TotS = 0;
                // Hours, minutes and seconds are summed separately by fixed positions, and the
                // carries are applied afterwards.
                for (int tv = 2; tv < 22; tv++) {

                    TotH += Integer.parseInt(temp[tv].substring(0, 2));
                    TotM += Integer.parseInt(temp[tv].substring(3, 5));
                    TotS += Integer.parseInt(temp[tv].substring(6, 8));
                } //Fine per TV --> TOTALE DEI TEMPI PER OGNI CONCORRENTE

                //ricalcolo dei Sec Resto se > 60
                int RestoSec = 0;
                int RiportoMinuti = 0;
                // 00.46.35 plus 00.30.40 sums to 0 h, 76 min, 75 s. 75 s gives 1 minute carried
                // and 15 s left.
                RiportoMinuti = TotS / 60;
                RestoSec = TotS - (RiportoMinuti * 60);

                //ricalcolo dei minuti + Secondi maggiori di 60
                int RestoMinuti = 0;
                int RiportoOre = 0;
                // 76 + 1 = 77 minutes gives 1 hour carried and 17 minutes left.
                RiportoOre = (TotM + RiportoMinuti) / 60;
                RestoMinuti = (TotM + RiportoMinuti) - (RiportoOre * 60);

                int RestoOre = 0;
                // Hours are not limited: a total of 25 hours is written as 25.
                RestoOre = (TotH + RiportoOre);

                //Impostazione tempi
                String StrTotTempi = ""; //contiene il tempo totale per ogni concorrente
                // Zero-padding: the example gives 01.17.15.
                if (RestoOre < 10) {
                    StrTotTempi = "0" + RestoOre;
                } else {
                    StrTotTempi = RestoOre + "";
                }
                if (RestoMinuti < 10) {
                    StrTotTempi = StrTotTempi + ".0" + RestoMinuti;
                } else {
                    StrTotTempi = StrTotTempi + "." + RestoMinuti;
                }
                if (RestoSec < 10) {
                    StrTotTempi = StrTotTempi + ".0" + RestoSec;
                } else {
                    StrTotTempi = StrTotTempi + "." + RestoSec;
                }
                //****************************************************************************

                //RICOSTRUZIONE STRINGA CON IL TOTALE
                ArrayClassifica[T] = temp[0] + "#" + StrTotTempi + "#" + temp[2] + "#" + temp[3] + "#" + temp[4] + "#" + temp[5] + "#" + temp[6] + "#" + temp[7] + "#" + temp[8] + "#" + temp[9] + "#" + temp[10] + "#" + temp[11] + "#" + temp[12] + "#" + temp[13] + "#" + temp[14] + "#" + temp[15] + "#" + temp[16] + "#" + temp[17] + "#" + temp[18] + "#" + temp[19] + "#" + temp[20] + "#" + temp[21];
            }
        }
        //FINE CALCOLO TOTALE

//INSERIMENTO TEMPI NELLA TABELLA
        DefaultTableModel TabellaARDFCLass = (DefaultTableModel) TabellaClassifica.getModel();
//Cancello tutti i record della tabella TabellaARDF

        int RigheClassifica = TabellaARDFCLass.getRowCount(); //Ottengo il numero di righe della tabella da distruggere
        // Removes row 0 once per old row, which empties the table whatever its size.
        for (int R = 0; R < RigheClassifica; R++) {
            try {
                TabellaARDFCLass.removeRow(0); //elimino sempre la prima riga rimasta
            } catch (Exception e) {
            }
        } // Fine for R

        // Rows are added in slot order; the code does not sort them by total.
        int idxrow = 0;
        for (int P = 0; P < 51; P++) {

            temp = ArrayClassifica[P].split(delimiter);
            // Slots still named "0" are left out.
            if (!temp[0].equalsIgnoreCase("0")) {
                //vengono inseriti solo i concorrenti significativi

                TabellaARDFCLass.addRow(new Object[][]{null, null});
                TabellaARDFCLass.setValueAt(temp[0], idxrow, 0); //colonna 0 = nome concorrente
                TabellaARDFCLass.setValueAt(temp[1], idxrow, 1); //colonna 1 = Tempo Totale
                TabellaARDFCLass.setValueAt(temp[2],
                        idxrow, 2); //colonna 2 = Tempo ARDF volpe 1
                TabellaARDFCLass.setValueAt(temp[3], idxrow, 3); //colonna 3 = Tempo ARDF volpe 2       
                TabellaARDFCLass.setValueAt(temp[4], idxrow, 4); //colonna 4 = Tempo ARDF volpe 3       
                TabellaARDFCLass.setValueAt(temp[5], idxrow, 5); //colonna 5 = Tempo ARDF volpe 4       
                TabellaARDFCLass.setValueAt(temp[6], idxrow, 6); //colonna 6 = Tempo ARDF volpe 5       
                TabellaARDFCLass.setValueAt(temp[7], idxrow, 7); //colonna 7 = Tempo ARDF volpe 6      
                TabellaARDFCLass.setValueAt(temp[8], idxrow, 8); //colonna 8 = Tempo ARDF volpe 7              
                TabellaARDFCLass.setValueAt(temp[9], idxrow, 9); //colonna 9 = Tempo ARDF volpe 8
                TabellaARDFCLass.setValueAt(temp[10], idxrow, 10); //colonna 10 = Tempo ARDF volpe 9
                TabellaARDFCLass.setValueAt(temp[11], idxrow, 11); //colonna 11 = Tempo ARDF volpe 10
                TabellaARDFCLass.setValueAt(temp[12], idxrow, 12); //colonna 12 = Tempo ARDF volpe 11
                TabellaARDFCLass.setValueAt(temp[13], idxrow, 13); //colonna 13 = Tempo ARDF volpe 12
                TabellaARDFCLass.setValueAt(temp[14], idxrow, 14); //colonna 14 = Tempo ARDF volpe 13
                TabellaARDFCLass.setValueAt(temp[15], idxrow, 15); //colonna 15 = Tempo ARDF volpe 14
                TabellaARDFCLass.setValueAt(temp[16], idxrow, 16); //colonna 16 = Tempo ARDF volpe 15
                TabellaARDFCLass.setValueAt(temp[17], idxrow, 17); //colonna 17 = Tempo ARDF volpe 16
                TabellaARDFCLass.setValueAt(temp[18], idxrow, 18); //colonna 18 = Tempo ARDF volpe 17
                TabellaARDFCLass.setValueAt(temp[19], idxrow, 19); //colonna 19 = Tempo ARDF volpe 18
                TabellaARDFCLass.setValueAt(temp[20], idxrow, 20); //colonna 20 = Tempo ARDF volpe 19
                TabellaARDFCLass.setValueAt(temp[21], idxrow, 21); //colonna 21 = Tempo ARDF volpe 20

                idxrow++;

            } // FINE IF concorrente abilitato
        } // Fine For P Concorrenti
//ELIMINO LE RIGHE VUOTE
        int RigheTabella = TabellaARDFCLass.getRowCount();
        // Any row whose first cell is null is removed.
        for (int CL = 0; CL < RigheTabella; CL++) {
            boolean rigavuota = false;
            try {
                TabellaARDFCLass.getValueAt(CL, 0).toString();
                rigavuota = false;
            } catch (Exception e) {
                rigavuota = true;
            }
            if (rigavuota) {
                TabellaARDFCLass.removeRow(CL);
            } //fine se la riga è vuota
        }
    } // Fine funzione classifica


     /**
      * Writes the four monitor files under PathMonitor that RiprendiGara reads back:
      * concorrenti.fsdb, statovolpi.fsdb (a state line per fox), logeventi.fsdb (every RecordGara
      * line) and classifica.fsdb (the ranking rows). Each file has its own try, so one failure
      * does not stop the others.
      */
     public void MonitorGara() {

         try { // inizio monitor concorrenti
            // PathMonitor already ends with "/" (or is empty), so the name is appended directly.
            FileWriter FOut = new FileWriter(PathMonitor + "concorrenti.fsdb", false);
            BufferedWriter BOut = new BufferedWriter(FOut);
            // Same "name-slot" lines as AccessoDB type 6.
            for (int SC=0;SC<51;SC++) //Shift Concorrenti
            { try {
                if (null != ARDFConcorrente[SC])
                { BOut.write(ARDFConcorrente[SC] + "-" + SC +"\n");
                }
                  } catch (Exception e) {}
            }
            // Closing flushes the lines to the file.
            BOut.close();
          }
    catch (Exception e)
    {  LogGara("ERR ","Errore inserimento monitor concorrente Tabella concorrenti.fsdb --> " + e.getMessage());
       MessageFrame.setText("Errore inserimento monitor concorrente Tabella concorrenti.fsdb --> " + e.getMessage());
    }
         
         try (FileWriter FOutV = new FileWriter(PathMonitor + "statovolpi.fsdb", false); BufferedWriter BOutV = new BufferedWriter(FOutV)) { // inizio monitor stato volpi
            // statovolpi.fsdb gets one or two lines for each fox 1..20 in the form
            // number#state#frequency#x#y, where state is LIBERA, OCCUPATA or DISABILITATA. Free
            // and disabled foxes carry the fixed "0" and "00.00.00" in the last two fields. Fox 3,
            // free with frequency text F, gives "3#LIBERA#F#0#00.00.00". The file is closed, and
            // the lines written so far are kept, also when a fox below throws.
            // The free test in each fox block uses ==, so it holds only when the background was
            // set to the Color.GREEN instance itself. An equal Color made any other way reads as
            // not free. The fox that holds the start/stop panel for a start (PARTENZA) has no
            // competitor yet, so it is free as well.
            int VolpeInPartenza = LblStartStop.getText().equalsIgnoreCase("PARTENZA") ? IdVolpePannelloTempi : -1;
           
           // **** Volpe1
                  if (FOX1.getBackground()==Color.GREEN || VolpeInPartenza==1) // volpe libera (verde o in partenza)
                { BOutV.write("1#LIBERA#" +FreqVolpe1.getText() + "#0#00.00.00" + "\n");}
                    else if (AbilVolpe1.isSelected())
                { // TROVO ID DA ID FSDB             
                // For an occupied fox, the competitor slot is the number after the last '-' in
                // IdConcorrenteVolpe. Its start record gives field 1 (the ID) and field 2 (the
                // start time) for the line.
                int IdConc = Integer.parseInt(IdConcorrenteVolpe[1].substring(IdConcorrenteVolpe[1].lastIndexOf("-")+1));
                String[] temp = RecordGara[1][IdConc].split("#");
                BOutV.write("1#OCCUPATA#" +FreqVolpe1.getText() + "#" + temp[1] + "#" + temp[2] + "\n");
                }
            // Written in a separate test, so a disabled fox that is not green gets only this line.
            if (!AbilVolpe1.isSelected())
                { BOutV.write("1#DISABILITATA#" +FreqVolpe1.getText() + "#0#00.00.00" + "\n");}
           // **** Volpe2                  
                  if (FOX2.getBackground()==Color.GREEN || VolpeInPartenza==2) // volpe libera (verde o in partenza)
                { BOutV.write("2#LIBERA#" +FreqVolpe2.getText() + "#0#00.00.00" + "\n");}
                    else if (AbilVolpe2.isSelected())
                { // TROVO ID DA ID FSDB             
                // Same lookup for fox 2; each fox block below follows it with its own slot.
                int IdConc = Integer.parseInt(IdConcorrenteVolpe[2].substring(IdConcorrenteVolpe[2].lastIndexOf("-")+1));
                String[] temp = RecordGara[2][IdConc].split("#");
                BOutV.write("2#OCCUPATA#" +FreqVolpe2.getText() + "#" + temp[1] + "#" + temp[2] + "\n");
                }
             if (!AbilVolpe2.isSelected())
                { BOutV.write("2#DISABILITATA#" +FreqVolpe2.getText() + "#0#00.00.00" + "\n");}
            // **** Volpe3     
                    if (FOX3.getBackground()==Color.GREEN || VolpeInPartenza==3) // volpe libera (verde o in partenza)
                { BOutV.write("3#LIBERA#" +FreqVolpe3.getText() + "#0#00.00.00" + "\n");}
                    else if (AbilVolpe3.isSelected())
                { // TROVO ID DA ID FSDB             
                // Occupied fox 3: ID and start from its record.
                int IdConc = Integer.parseInt(IdConcorrenteVolpe[3].substring(IdConcorrenteVolpe[3].lastIndexOf("-")+1));
                String[] temp = RecordGara[3][IdConc].split("#");
                BOutV.write("3#OCCUPATA#" +FreqVolpe3.getText() + "#" + temp[1] + "#" + temp[2] + "\n");
                }
             if (!AbilVolpe3.isSelected())
                { BOutV.write("3#DISABILITATA#" +FreqVolpe3.getText() + "#0#00.00.00" + "\n");}
             // **** Volpe4 
                  if (FOX4.getBackground()==Color.GREEN || VolpeInPartenza==4) // volpe libera (verde o in partenza)
                { BOutV.write("4#LIBERA#" +FreqVolpe4.getText() + "#0#00.00.00" + "\n");}
                    else if (AbilVolpe4.isSelected())
                { // TROVO ID DA ID FSDB             
                // Occupied fox 4: ID and start from its record.
                int IdConc = Integer.parseInt(IdConcorrenteVolpe[4].substring(IdConcorrenteVolpe[4].lastIndexOf("-")+1));
                String[] temp = RecordGara[4][IdConc].split("#");
                BOutV.write("4#OCCUPATA#" +FreqVolpe4.getText() + "#" + temp[1] + "#" + temp[2] + "\n");
                }
                if (!AbilVolpe4.isSelected())
                { BOutV.write("4#DISABILITATA#" +FreqVolpe4.getText() + "#0#00.00.00" + "\n");}
                   // **** Volpe5     
                  if (FOX5.getBackground()==Color.GREEN || VolpeInPartenza==5) // volpe libera (verde o in partenza)
                { BOutV.write("5#LIBERA#" +FreqVolpe5.getText() + "#0#00.00.00" + "\n");}
                    else if (AbilVolpe5.isSelected())
                { // TROVO ID DA ID FSDB             
                // Occupied fox 5: ID and start from its record.
                int IdConc = Integer.parseInt(IdConcorrenteVolpe[5].substring(IdConcorrenteVolpe[5].lastIndexOf("-")+1));
                String[] temp = RecordGara[5][IdConc].split("#");
                BOutV.write("5#OCCUPATA#" +FreqVolpe5.getText() + "#" + temp[1] + "#" + temp[2] + "\n");
                }
                if (!AbilVolpe5.isSelected())
                { BOutV.write("5#DISABILITATA#" +FreqVolpe5.getText() + "#0#00.00.00" + "\n");}
           // **** Volpe6     
                 if (FOX6.getBackground()==Color.GREEN || VolpeInPartenza==6) // volpe libera (verde o in partenza)
                { BOutV.write("6#LIBERA#" +FreqVolpe6.getText() + "#0#00.00.00" + "\n");}
                    else if (AbilVolpe6.isSelected())
                { // TROVO ID DA ID FSDB             
                // Occupied fox 6: ID and start from its record.
                int IdConc = Integer.parseInt(IdConcorrenteVolpe[6].substring(IdConcorrenteVolpe[6].lastIndexOf("-")+1));
                String[] temp = RecordGara[6][IdConc].split("#");
                BOutV.write("6#OCCUPATA#" +FreqVolpe6.getText() + "#" + temp[1] + "#" + temp[2] + "\n");
                }
                if (!AbilVolpe6.isSelected())
                { BOutV.write("6#DISABILITATA#" +FreqVolpe6.getText() + "#0#00.00.00" + "\n");}
           // **** Volpe7 
                  if (FOX7.getBackground()==Color.GREEN || VolpeInPartenza==7) // volpe libera (verde o in partenza)
                { BOutV.write("7#LIBERA#" +FreqVolpe7.getText() + "#0#00.00.00" + "\n");}
                    else if (AbilVolpe7.isSelected())
                { // TROVO ID DA ID FSDB             
                // Occupied fox 7: ID and start from its record.
                int IdConc = Integer.parseInt(IdConcorrenteVolpe[7].substring(IdConcorrenteVolpe[7].lastIndexOf("-")+1));
                String[] temp = RecordGara[7][IdConc].split("#");
                BOutV.write("7#OCCUPATA#" +FreqVolpe7.getText() + "#" + temp[1] + "#" + temp[2] + "\n");
                }
                if (!AbilVolpe7.isSelected())
                { BOutV.write("7#DISABILITATA#" +FreqVolpe7.getText() + "#0#00.00.00" + "\n");}
           // **** Volpe8     
                if (FOX8.getBackground()==Color.GREEN || VolpeInPartenza==8) // volpe libera (verde o in partenza)
                { BOutV.write("8#LIBERA#" +FreqVolpe8.getText() + "#0#00.00.00" + "\n");}
                    else if (AbilVolpe8.isSelected())
                { // TROVO ID DA ID FSDB             
                // Occupied fox 8: ID and start from its record.
                int IdConc = Integer.parseInt(IdConcorrenteVolpe[8].substring(IdConcorrenteVolpe[8].lastIndexOf("-")+1));
                String[] temp = RecordGara[8][IdConc].split("#");
                BOutV.write("8#OCCUPATA#" +FreqVolpe8.getText() + "#" + temp[1] + "#" + temp[2] + "\n");
                }
                if (!AbilVolpe8.isSelected())
                { BOutV.write("8#DISABILITATA#" +FreqVolpe8.getText() + "#0#00.00.00" + "\n");}
              // **** Volpe9    
                  if (FOX9.getBackground()==Color.GREEN || VolpeInPartenza==9) // volpe libera (verde o in partenza)
                { BOutV.write("9#LIBERA#" +FreqVolpe9.getText() + "#0#00.00.00" + "\n");}
                    else if (AbilVolpe9.isSelected())
                { // TROVO ID DA ID FSDB             
                // Occupied fox 9: ID and start from its record.
                int IdConc = Integer.parseInt(IdConcorrenteVolpe[9].substring(IdConcorrenteVolpe[9].lastIndexOf("-")+1));
                String[] temp = RecordGara[9][IdConc].split("#");
                BOutV.write("9#OCCUPATA#" +FreqVolpe9.getText() + "#" + temp[1] + "#" + temp[2] + "\n");
                }
                 if (!AbilVolpe9.isSelected())
                { BOutV.write("9#DISABILITATA#" +FreqVolpe9.getText() + "#0#00.00.00" + "\n");}
             // **** Volpe10        
                  if (FOX10.getBackground()==Color.GREEN || VolpeInPartenza==10) // volpe libera (verde o in partenza)
                { BOutV.write("10#LIBERA#" +FreqVolpe10.getText() + "#0#00.00.00" + "\n");}
                    else if (AbilVolpe10.isSelected())
                { // TROVO ID DA ID FSDB             
                // Occupied fox 10: ID and start from its record.
                int IdConc = Integer.parseInt(IdConcorrenteVolpe[10].substring(IdConcorrenteVolpe[10].lastIndexOf("-")+1));
                String[] temp = RecordGara[10][IdConc].split("#");
                BOutV.write("10#OCCUPATA#" +FreqVolpe10.getText() + "#" + temp[1] + "#" + temp[2] + "\n");
                }  
                if (!AbilVolpe10.isSelected())
                { BOutV.write("10#DISABILITATA#" +FreqVolpe10.getText() + "#0#00.00.00" + "\n");}
           // **** Volpe11      
                 if (FOX11.getBackground()==Color.GREEN || VolpeInPartenza==11) // volpe libera (verde o in partenza)
                { BOutV.write("11#LIBERA#" +FreqVolpe11.getText() + "#0#00.00.00" + "\n");}
                    else if (AbilVolpe11.isSelected())
                { // TROVO ID DA ID FSDB             
                // Occupied fox 11: ID and start from its record.
                int IdConc = Integer.parseInt(IdConcorrenteVolpe[11].substring(IdConcorrenteVolpe[11].lastIndexOf("-")+1));
                String[] temp = RecordGara[11][IdConc].split("#");
                BOutV.write("11#OCCUPATA#" +FreqVolpe11.getText() + "#" + temp[1] + "#" + temp[2] + "\n");
                } 
                if (!AbilVolpe11.isSelected())
                { BOutV.write("11#DISABILITATA#" +FreqVolpe11.getText() + "#0#00.00.00" + "\n");}
           // **** Volpe12      
                   if (FOX12.getBackground()==Color.GREEN || VolpeInPartenza==12) // volpe libera (verde o in partenza)
                { BOutV.write("12#LIBERA#" +FreqVolpe12.getText() + "#0#00.00.00" + "\n");}
                    else if (AbilVolpe12.isSelected())
                { // TROVO ID DA ID FSDB             
                // Occupied fox 12: ID and start from its record.
                int IdConc = Integer.parseInt(IdConcorrenteVolpe[12].substring(IdConcorrenteVolpe[12].lastIndexOf("-")+1));
                String[] temp = RecordGara[12][IdConc].split("#");
                BOutV.write("12#OCCUPATA#" +FreqVolpe12.getText() + "#" + temp[1] + "#" + temp[2] + "\n");
                } 
                 if (!AbilVolpe12.isSelected())
                { BOutV.write("12#DISABILITATA#" +FreqVolpe12.getText() + "#0#00.00.00" + "\n");}
           // **** Volpe13      
                 if (FOX13.getBackground()==Color.GREEN || VolpeInPartenza==13) // volpe libera (verde o in partenza)
                { BOutV.write("13#LIBERA#" +FreqVolpe13.getText() + "#0#00.00.00" + "\n");}
                    else if (AbilVolpe13.isSelected())
                { // TROVO ID DA ID FSDB             
                // Occupied fox 13: ID and start from its record.
                int IdConc = Integer.parseInt(IdConcorrenteVolpe[13].substring(IdConcorrenteVolpe[13].lastIndexOf("-")+1));
                String[] temp = RecordGara[13][IdConc].split("#");
                BOutV.write("13#OCCUPATA#" +FreqVolpe13.getText() + "#" + temp[1] + "#" + temp[2] + "\n");
                } 
                 if (!AbilVolpe13.isSelected())
                { BOutV.write("13#DISABILITATA#" +FreqVolpe13.getText() + "#0#00.00.00" + "\n");}
            // **** Volpe14      
                 if (FOX14.getBackground()==Color.GREEN || VolpeInPartenza==14) // volpe libera (verde o in partenza)
                 { BOutV.write("14#LIBERA#" +FreqVolpe14.getText() + "#0#00.00.00" + "\n");}
                    else if (AbilVolpe14.isSelected())
                { // TROVO ID DA ID FSDB             
                // Occupied fox 14: ID and start from its record.
                int IdConc = Integer.parseInt(IdConcorrenteVolpe[14].substring(IdConcorrenteVolpe[14].lastIndexOf("-")+1));
                String[] temp = RecordGara[14][IdConc].split("#");
                BOutV.write("14#OCCUPATA#" +FreqVolpe14.getText() + "#" + temp[1] + "#" + temp[2] + "\n");
                } 
                  if (!AbilVolpe14.isSelected())
                { BOutV.write("14#DISABILITATA#" +FreqVolpe14.getText() + "#0#00.00.00" + "\n");}
           // **** Volpe15      
                   if (FOX15.getBackground()==Color.GREEN || VolpeInPartenza==15) // volpe libera (verde o in partenza)
                { BOutV.write("15#LIBERA#" +FreqVolpe15.getText() + "#0#00.00.00" + "\n");}
                    else if (AbilVolpe15.isSelected())
                { // TROVO ID DA ID FSDB             
                // Occupied fox 15: ID and start from its record.
                int IdConc = Integer.parseInt(IdConcorrenteVolpe[15].substring(IdConcorrenteVolpe[15].lastIndexOf("-")+1));
                String[] temp = RecordGara[15][IdConc].split("#");
                BOutV.write("15#OCCUPATA#" +FreqVolpe15.getText() + "#" + temp[1] + "#" + temp[2] + "\n");
                } 
                  if (!AbilVolpe15.isSelected())
                { BOutV.write("15#DISABILITATA#" +FreqVolpe15.getText() + "#0#00.00.00" + "\n");}
            // **** Volpe16      
                  if (FOX16.getBackground()==Color.GREEN || VolpeInPartenza==16) // volpe libera (verde o in partenza)
                { BOutV.write("16#LIBERA#" +FreqVolpe16.getText() + "#0#00.00.00" + "\n");}
                    else if (AbilVolpe16.isSelected())
                { // TROVO ID DA ID FSDB             
                // Occupied fox 16: ID and start from its record.
                int IdConc = Integer.parseInt(IdConcorrenteVolpe[16].substring(IdConcorrenteVolpe[16].lastIndexOf("-")+1));
                String[] temp = RecordGara[16][IdConc].split("#");
                BOutV.write("16#OCCUPATA#" +FreqVolpe16.getText() + "#" + temp[1] + "#" + temp[2] + "\n");
                } 
                  if (!AbilVolpe16.isSelected())
                { BOutV.write("16#DISABILITATA#" +FreqVolpe16.getText() + "#0#00.00.00" + "\n");}
          // **** Volpe17      
                  if (FOX17.getBackground()==Color.GREEN || VolpeInPartenza==17) // volpe libera (verde o in partenza)
                { BOutV.write("17#LIBERA#" +FreqVolpe17.getText() + "#0#00.00.00" + "\n");}
                    else if (AbilVolpe17.isSelected())
                { // TROVO ID DA ID FSDB             
                // Occupied fox 17: ID and start from its record.
                int IdConc = Integer.parseInt(IdConcorrenteVolpe[17].substring(IdConcorrenteVolpe[17].lastIndexOf("-")+1));
                String[] temp = RecordGara[17][IdConc].split("#");
                BOutV.write("17#OCCUPATA#" +FreqVolpe17.getText() + "#" + temp[1] + "#" + temp[2] + "\n");
                } 
                  if (!AbilVolpe17.isSelected())
                { BOutV.write("17#DISABILITATA#" +FreqVolpe17.getText() + "#0#00.00.00" + "\n");}
         // **** Volpe18      
                  if (FOX18.getBackground()==Color.GREEN || VolpeInPartenza==18) // volpe libera (verde o in partenza)
                { BOutV.write("18#LIBERA#" +FreqVolpe18.getText() + "#0#00.00.00" + "\n");}
                    else if (AbilVolpe18.isSelected())
                { // TROVO ID DA ID FSDB             
                // Occupied fox 18: ID and start from its record.
                int IdConc = Integer.parseInt(IdConcorrenteVolpe[18].substring(IdConcorrenteVolpe[18].lastIndexOf("-")+1));
                String[] temp = RecordGara[18][IdConc].split("#");
                BOutV.write("18#OCCUPATA#" +FreqVolpe18.getText() + "#" + temp[1] + "#" + temp[2] + "\n");
                } 
                 if (!AbilVolpe18.isSelected())
                { BOutV.write("18#DISABILITATA#" +FreqVolpe18.getText() + "#0#00.00.00" + "\n");}
         // **** Volpe19      
                  if (FOX19.getBackground()==Color.GREEN || VolpeInPartenza==19) // volpe libera (verde o in partenza)
                { BOutV.write("19#LIBERA#" +FreqVolpe19.getText() + "#0#00.00.00" + "\n");}
                    else if (AbilVolpe19.isSelected())
                { // TROVO ID DA ID FSDB             
                // Occupied fox 19: ID and start from its record.
                int IdConc = Integer.parseInt(IdConcorrenteVolpe[19].substring(IdConcorrenteVolpe[19].lastIndexOf("-")+1));
                String[] temp = RecordGara[19][IdConc].split("#");
                BOutV.write("19#OCCUPATA#" +FreqVolpe19.getText() + "#" + temp[1] + "#" + temp[2] + "\n");
                } 
                  if (!AbilVolpe19.isSelected())
                { BOutV.write("19#DISABILITATA#" +FreqVolpe19.getText() + "#0#00.00.00" + "\n");}
            // **** Volpe20      
                  if (FOX20.getBackground()==Color.GREEN || VolpeInPartenza==20) // volpe libera (verde o in partenza)
                { BOutV.write("20#LIBERA#" +FreqVolpe20.getText() + "#0#00.00.00" + "\n");}
                    else if (AbilVolpe20.isSelected())
                { // TROVO ID DA ID FSDB             
                // Occupied fox 20: ID and start from its record.
                int IdConc = Integer.parseInt(IdConcorrenteVolpe[20].substring(IdConcorrenteVolpe[20].lastIndexOf("-")+1));
                String[] temp = RecordGara[20][IdConc].split("#");
                BOutV.write("20#OCCUPATA#" +FreqVolpe20.getText() + "#" + temp[1] + "#" + temp[2] + "\n");
                } 
                   if (!AbilVolpe20.isSelected())
                { BOutV.write("20#DISABILITATA#" +FreqVolpe20.getText() + "#0#00.00.00" + "\n" + "\n");}
            BOutV.close();
          }
     catch (Exception e)
    {  LogGara("ERR ","Errore inserimento monitor stato volpi Tabella concorrenti.fsdb --> " + e.getMessage());
       MessageFrame.setText("Errore inserimento monitor stato volpi Tabella concorrenti.fsdb --> " + e.getMessage());
    }
         
         
         
  // Stralcio che riporta il contenuto di RecordGara nel  Monitor
      try { // inizio monitor stato tabella LogEventi
            FileWriter FOutL = new FileWriter(PathMonitor + "logeventi.fsdb", false);
            BufferedWriter BOutL = new BufferedWriter(FOutL);
           
           // Same order and content as gara.fsdb from AccessoDB type 1, so RiprendiGara can
           // rebuild RecordGara from this copy.
           for (int idv=0; idv<21; idv++) // numero fox
           {  for (int idc=0; idc<51; idc++)  // numero righe log
                 { if (null != RecordGara[idv][idc])
                     {  BOutL.write(RecordGara[idv][idc] + "\n");}
                       }
           }
        // Closing flushes the records to logeventi.fsdb.
        BOutL.close();
          } catch (Exception e)
    {  LogGara("ERR ","Errore inserimento monitor evento Tabella logeventi.fsdb --> " + e.getMessage());
       MessageFrame.setText("Errore inserimento monitor evento Tabella logeventi.fsdb --> " + e.getMessage());
    }  
         
//Stralcio che copia Tabella classifica nel monitor 
         
         try { // inizio monitor stato tabella classifica
            FileWriter FOutC = new FileWriter(PathMonitor + "classifica.fsdb", false);
            BufferedWriter BOutC = new BufferedWriter(FOutC);
            
           // Copies the ranking table as it is now, so Classifica must run before this method.
           int NumeroRecClass = TabellaClassifica.getRowCount();
           try {
           // Each row is written as 22 trimmed cells joined by " #", with a space before each
           // separator. A null cell throws out to the inner catch, which ends the remaining rows
           // while the file is still closed below.
           for (int prc=0;prc<NumeroRecClass;prc++) { BOutC.write((TabellaClassifica.getValueAt(prc,0)).toString().trim() + " #"  + (TabellaClassifica.getValueAt(prc,1)).toString().trim() + " #" + (TabellaClassifica.getValueAt(prc,2)).toString().trim() + " #"
                                                     +(TabellaClassifica.getValueAt(prc,3)).toString().trim() + " #" +  (TabellaClassifica.getValueAt(prc,4)).toString().trim() + " #" +  (TabellaClassifica.getValueAt(prc,5)).toString().trim() + " #"
                                                     +(TabellaClassifica.getValueAt(prc,6)).toString().trim() + " #" +   (TabellaClassifica.getValueAt(prc,7)).toString().trim() + " #" +  (TabellaClassifica.getValueAt(prc,8)).toString().trim() + " #"
                                                   + (TabellaClassifica.getValueAt(prc,9)).toString().trim() + " #" +  (TabellaClassifica.getValueAt(prc,10)).toString().trim() + " #" + (TabellaClassifica.getValueAt(prc,11)).toString().trim() + " #"
                                                     +(TabellaClassifica.getValueAt(prc,12)).toString().trim() + " #" + (TabellaClassifica.getValueAt(prc,13)).toString().trim() + " #" + (TabellaClassifica.getValueAt(prc,14)).toString().trim() + " #"
                                                    + (TabellaClassifica.getValueAt(prc,15)).toString().trim() + " #" +  (TabellaClassifica.getValueAt(prc,16)).toString().trim() + " #" + (TabellaClassifica.getValueAt(prc,17)).toString().trim() + " #"
                                                     +(TabellaClassifica.getValueAt(prc,18)).toString().trim() + " #" + (TabellaClassifica.getValueAt(prc,19)).toString().trim() + " #" + (TabellaClassifica.getValueAt(prc,20)).toString().trim() + " #"
                                                  + (TabellaClassifica.getValueAt(prc,21)).toString().trim() + "\n"); }
           } catch (Exception e) {}
        // Closing flushes the rows written so far.
        BOutC.close();
          } catch (Exception e)
    {  LogGara("ERR ","Errore inserimento monitor classifica Tabella classifica.fsdb --> " + e.getMessage());
       MessageFrame.setText("Errore inserimento monitor classifica Tabella classifica.fsdb --> " + e.getMessage());
    }    
  }  


    // Warns when every competitor has already been recorded for the given fox.
    public void Riporto(int VolpeRtn) {
        // Counts this fox's records, one per competitor who started on it.
        int ContaConcorrenti = 0;

        for (int cnt = 0; cnt < 51; cnt++) {
            if (null != RecordGara[VolpeRtn][cnt]) {
                ContaConcorrenti++;
            }
        }
        // Called after both starts and stops, so once every competitor has a record on this fox,
        // each later entry on it shows the message again.
        if (ContaConcorrenti == TotaleNumeroConcorrenti) {
            Object[] options = {"Ok"};
            // Information dialog with a single "Ok" button; the return value is not used.
            JOptionPane.showOptionDialog(TabOperativo,"Guarda che questo è l'ultimo concorrente per questa Volpe \nDigli di ripredersela indietro quando la trova. (Se la trova...)","NortaZo - INFORMAZIONE!!", JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE,null,options, options[0]);
        }

    }

    /**
     * Sets the flag from the boxes as they are now: true when at least one is ticked.
     */
    public void VolpiAbilitate() {
        // Starts from false so that unticking every box clears a true value left from an earlier
        // call.
        CiSonoVolpiAbilitate = false;
        if (AbilVolpe1.isSelected()) {
            CiSonoVolpiAbilitate = true;
        }
        if (AbilVolpe2.isSelected()) {
            CiSonoVolpiAbilitate = true;
        }
        if (AbilVolpe3.isSelected()) {
            CiSonoVolpiAbilitate = true;
        }
        if (AbilVolpe4.isSelected()) {
            CiSonoVolpiAbilitate = true;
        }
        if (AbilVolpe5.isSelected()) {
            CiSonoVolpiAbilitate = true;
        }
        if (AbilVolpe6.isSelected()) {
            CiSonoVolpiAbilitate = true;
        }
        if (AbilVolpe7.isSelected()) {
            CiSonoVolpiAbilitate = true;
        }
        if (AbilVolpe8.isSelected()) {
            CiSonoVolpiAbilitate = true;
        }
        if (AbilVolpe9.isSelected()) {
            CiSonoVolpiAbilitate = true;
        }
        if (AbilVolpe10.isSelected()) {
            CiSonoVolpiAbilitate = true;
        }
        if (AbilVolpe11.isSelected()) {
            CiSonoVolpiAbilitate = true;
        }
        if (AbilVolpe12.isSelected()) {
            CiSonoVolpiAbilitate = true;
        }
        if (AbilVolpe13.isSelected()) {
            CiSonoVolpiAbilitate = true;
        }
        if (AbilVolpe14.isSelected()) {
            CiSonoVolpiAbilitate = true;
        }
        if (AbilVolpe15.isSelected()) {
            CiSonoVolpiAbilitate = true;
        }
        if (AbilVolpe16.isSelected()) {
            CiSonoVolpiAbilitate = true;
        }
        if (AbilVolpe17.isSelected()) {
            CiSonoVolpiAbilitate = true;
        }
        if (AbilVolpe18.isSelected()) {
            CiSonoVolpiAbilitate = true;
        }
        if (AbilVolpe19.isSelected()) {
            CiSonoVolpiAbilitate = true;
        }
        if (AbilVolpe20.isSelected()) {
            CiSonoVolpiAbilitate = true;
        }
    }

    /**
     * Appends one timestamped line to loggara.fsdb in PathLog. Callers pass a four-character type
     * ("INFO" or "ERR "), so the messages line up in the file.
     */
    public void LogGara(String TipoEvento, String MessaggioEvento) {
        try {
            // Append mode with a fresh open per call, so earlier entries are kept and each line is
            // written before returning. PathLog ends with "/" like every path, or is empty before
            // init.fsdb is read, and then the log is in the working folder, where ArchiviaGara
            // looks for it too.
            FileWriter FOut = new FileWriter(PathLog + "loggara.fsdb", true);
            BufferedWriter BOut = new BufferedWriter(FOut);
            // Year/month/day and a 24-hour time give lines that sort in time order as plain text.
            DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            Date date = new Date();
            String Corrente = dateFormat.format(date);
            // Line layout: timestamp " : " type " --> " message.
            BOut.write(Corrente + " : " + TipoEvento + " --> " + MessaggioEvento + "\n");
            // Closing flushes the line before the method returns.
            BOut.close();
        } catch (Exception e) {
        }
    }

    // Icons for the busy animation
    private final Icon[] busyIcons = new Icon[15];
    /**
     * Current frame of the busy animation, from 0 to 14; the 'started' event resets it to 0.
     */
    private int busyIconIndex = 0;
    /**
     * The array has 30 slots, but the constructor explicitly sets only indexes 1 to 20.
     *
     * Indexed by entry number. SetStatoVolpi writes slots 1 to 20 with 1 for enabled and 0 for
     * disabled. Slot 0 and slots 21 to 29 are not written by it and keep their initial 0.
     */
    int[] StatoVolpe = new int[30];
    // Concorrenti
    //Tabella concorrenti
    // Inizializza variabili ed oggetti
    // Nomi dei concorrenti per id
    /**
     * Slot n holds the name shown in table row n-1, which is also the competitor's ID. Slot 0 is
     * never written. Used for the duplicate-name check.
     *
     * Holds competitor names indexed by slot number. The shown code reads and writes only slots
     * 0-50.
     *
     * Sized 200, but MonitorGara reads only slots 0..50.
     */
    String[] ARDFConcorrente = new String[200];
    // Percorsi di lavoro
    /**
     * Once LeggiConfigurazione has run, or the Setup tab has set them, each path ends with "/", so
     * file names can be appended directly.
     */
    String PathAPP = "";
    /**
     * The four path fields start empty and are copied from the setup text fields, with "/" added,
     * when those fields lose focus or a folder is chosen. While a setup field still has focus, the
     * matching path here holds the older value.
     */
    String PathDB = "";
    /**
     * Log folder; LogGara appends loggara.fsdb here and ArchiviaGara moves it from here.
     */
    String PathLog = "";
    /**
     * Archive root; ArchiviaGara creates one folder per race under it.
     */
    String PathArchivio = "";
    /**
     * Folder that holds the restore files. The restore code appends "/concorrenti.fsdb",
     * "/statovolpi.fsdb" and "/logeventi.fsdb" to it, so with its own trailing "/" the name holds a
     * doubled separator, which the file system reads as one.
     *
     * PathMonitor is joined straight onto the file names with no separator added. It must end with
     * a path separator, or be empty so the files land relative to the working directory.
     */
    String PathMonitor = "";
    // Messagio esito
    String ControlloConcMsg = "";
    // - id concorrenti - id fsdb concorrenti
    /**
     * With 21 entries, indexes 1 to 20 fit, the same range as the per-fox fields.
     *
     * Indexed by fox number 1..20, where slot 0 is unused. Holds the combo text of the competitor
     * currently on that fox, and "" once the fox is free again.
     *
     * One entry per fox, 1 to 20. An entry holds the competitor's id in the form "name-index", the
     * same text the competitor list shows, e.g. "Rossi Mario-12".
     */
    String[] IdConcorrenteVolpe = new String[21];
    // Classifica temporanea
    String[] ArrayClassifica = new String[51];
    /* Contiene il record di gara (volpe+ID concorrente+tempo Start+tempo Stop+Durata)
       dei concorrenti in gara, memorizzato nella matrice che viene salvata nel DB */
    // Record di gara [volpe][concorrente]
    // - RecordGara sezione monitor
    /**
     * The first index is the fox number (1..20) and the second is the competitor ID (up to 50).
     *
     * Event records indexed by the first two '#'-separated fields of each saved line. The first
     * field must be 0 to 20 and the second 0 to 50, or the store throws.
     *
     * Indexed as RecordGara[fox][competitor slot], with rows 0-20 and columns 0-50, and null where
     * no event exists.
     *
     * Indexed [fox 0..20][competitor 0..50]. Each entry is a "#"-separated record or null. Field 1
     * holds the competitor id, field 3 is checked against "00.00.00", and the last field holds the
     * time that Classifica reads.
     *
     * Results indexed [fox][slot]: fox 0 to 20, slot 0 to 50; any non-null slot counts as one
     * recorded competitor.
     */
    String[][] RecordGara = new String[21][51];
    /**
     * Name from the first line of corrente.fsdb when a session is open; RiprendiGara puts it back
     * into DescGara.
     */
    String SessioneApertaNome = "";
    /**
     * Date from the second line of corrente.fsdb; RiprendiGara puts it back into DataGara.
     */
    String SessioneApertaData = "";
    // Sessione di gara aperta
    boolean SessioneAperta = false;
    /**
     * Set by LeggiConfigurazione: true when the third line of corrente.fsdb is anything but
     * "aperta".
     */
    boolean DaArchiviare = false;
    // Vero se il concorrente è in regola
    boolean ControlloConc = false;
    /**
     * Set only by VolpiAbilitate and read by InizializzaGara right after calling it.
     */
    boolean CiSonoVolpiAbilitate = false;
    // Settaggio Volpe selezionata in corso di impostazione per tempi
    // id volpe attiva
    /**
     * Number (1 to 11) of the fox that owns the start/stop panel, or -1 when the panel is free.
     * Only one fox may hold it at a time. Every FOXnMousePressed handler checks this value before
     * changing any colour, and sets it back to -1 when its own fox releases the panel.
     *
     * The fox whose start/stop panel is open. Set back to -1 after each successful entry.
     */
    int IdVolpePannelloTempi = -1;
    //Numero record presenti nel file Eventi
    int NumRecEventi = 0;
    /**
     * Number of registered competitors, set from the table row count in InserisciConcorrente; 0
     * blocks ChiudiIscrizioni.
     */
    int TotaleNumeroConcorrenti = 0;
    // Associazione concorrente - volpe
    /**
     * Indexed by fox number, so slots 1 to 11 are the ones read here. Each slot holds the index of
     * the competitor entry in ListaConcorrenti for that fox's stop. Java fills the array with
     * zeros, so a fox whose slot was never written selects entry 0 on a stop.
     *
     * The combo index of the competitor on each fox. 0 means the blank item.
     *
     * Position in ListaConcorrenti of the competitor holding each fox. Only slots 1 to 20 are
     * written during a restore, and 0 also stands for "not found".
     */
    int[] IdComboConcorrenti = new int[51];
    /**
     * Clears the status message after the resource-defined timeout.
     */
    private final Timer messageTimer;
    /**
     * Animates the busy icon while a task is running.
     */
    private final Timer busyIconTimer;
    /**
     * Icon shown when no task runs.
     */
    private final Icon idleIcon;
    /**
     * Built on the first showAboutBox call and reused afterwards.
     */
    private JDialog aboutBox;
    // Swing GUI definitions
    private JCheckBox AbilVolpe1;
    private JCheckBox AbilVolpe10;
    private JCheckBox AbilVolpe11;
    private JCheckBox AbilVolpe12;
    private JCheckBox AbilVolpe13;
    private JCheckBox AbilVolpe14;
    private JCheckBox AbilVolpe15;
    private JCheckBox AbilVolpe16;
    private JCheckBox AbilVolpe17;
    private JCheckBox AbilVolpe18;
    private JCheckBox AbilVolpe19;
    private JCheckBox AbilVolpe2;
    private JCheckBox AbilVolpe20;
    private JCheckBox AbilVolpe3;
    private JCheckBox AbilVolpe4;
    private JCheckBox AbilVolpe5;
    private JCheckBox AbilVolpe6;
    private JCheckBox AbilVolpe7;
    private JCheckBox AbilVolpe8;
    private JCheckBox AbilVolpe9;
    /**
     * Disabled at start-up by LeggiConfigurazione; no action is bound to it.
     */
    private JMenuItem ApriEsistente;
    private JButton BtnChiudiIscrizioni;
    private JButton BtnInserisciConcorrente;
    private JToggleButton BtnModificaConcorrente;
    private JButton BtnModificaEvento;
    private JButton BtnSalvaEvento;
    private JButton BtnSalvaGara;
    private JButton BtnTerminaGara;
    private JLabel LblNomeConcorrente;
    private JFormattedTextField DataGara;
    private JTextField DescGara;
    private JTextField DescVolpe1;
    private JTextField DescVolpe10;
    private JTextField DescVolpe11;
    private JTextField DescVolpe12;
    private JTextField DescVolpe13;
    private JTextField DescVolpe14;
    private JTextField DescVolpe15;
    private JTextField DescVolpe16;
    private JTextField DescVolpe17;
    private JTextField DescVolpe18;
    private JTextField DescVolpe19;
    private JTextField DescVolpe2;
    private JTextField DescVolpe20;
    private JTextField DescVolpe3;
    private JTextField DescVolpe4;
    private JTextField DescVolpe5;
    private JTextField DescVolpe6;
    private JTextField DescVolpe7;
    private JTextField DescVolpe8;
    private JTextField DescVolpe9;
    private JTextField FOX1;
    private JTextField FOX10;
    private JTextField FOX11;
    private JTextField FOX12;
    private JTextField FOX13;
    private JTextField FOX14;
    private JTextField FOX15;
    private JTextField FOX16;
    private JTextField FOX17;
    private JTextField FOX18;
    private JTextField FOX19;
    private JTextField FOX2;
    private JTextField FOX20;
    private JTextField FOX3;
    private JTextField FOX4;
    private JTextField FOX5;
    private JTextField FOX6;
    private JTextField FOX7;
    private JTextField FOX8;
    private JTextField FOX9;
    private JTextField FreqVolpe1;
    private JTextField FreqVolpe10;
    private JTextField FreqVolpe11;
    private JTextField FreqVolpe12;
    private JTextField FreqVolpe13;
    private JTextField FreqVolpe14;
    private JTextField FreqVolpe15;
    private JTextField FreqVolpe16;
    private JTextField FreqVolpe17;
    private JTextField FreqVolpe18;
    private JTextField FreqVolpe19;
    private JTextField FreqVolpe2;
    private JTextField FreqVolpe20;
    private JTextField FreqVolpe3;
    private JTextField FreqVolpe4;
    private JTextField FreqVolpe5;
    private JTextField FreqVolpe6;
    private JTextField FreqVolpe7;
    private JTextField FreqVolpe8;
    private JTextField FreqVolpe9;
    private JLabel LBLDescVolpe1;
    private JLabel LBLDescVolpe10;
    private JLabel LBLDescVolpe11;
    private JLabel LBLDescVolpe12;
    private JLabel LBLDescVolpe13;
    private JLabel LBLDescVolpe14;
    private JLabel LBLDescVolpe15;
    private JLabel LBLDescVolpe16;
    private JLabel LBLDescVolpe17;
    private JLabel LBLDescVolpe18;
    private JLabel LBLDescVolpe19;
    private JLabel LBLDescVolpe2;
    private JLabel LBLDescVolpe20;
    private JLabel LBLDescVolpe3;
    private JLabel LBLDescVolpe4;
    private JLabel LBLDescVolpe5;
    private JLabel LBLDescVolpe6;
    private JLabel LBLDescVolpe7;
    private JLabel LBLDescVolpe8;
    private JLabel LBLDescVolpe9;
    /**
     * Shows the name of the fox that owns the start/stop panel.
     */
    private JLabel LbLVolpeTempi;
    private JLabel LblDescGara;
    private JLabel LblFreqVolpe1;
    private JLabel LblFreqVolpe10;
    private JLabel LblFreqVolpe11;
    private JLabel LblFreqVolpe12;
    private JLabel LblFreqVolpe13;
    private JLabel LblFreqVolpe14;
    private JLabel LblFreqVolpe15;
    private JLabel LblFreqVolpe16;
    private JLabel LblFreqVolpe17;
    private JLabel LblFreqVolpe18;
    private JLabel LblFreqVolpe19;
    private JLabel LblFreqVolpe2;
    private JLabel LblFreqVolpe20;
    private JLabel LblFreqVolpe3;
    private JLabel LblFreqVolpe4;
    private JLabel LblFreqVolpe5;
    private JLabel LblFreqVolpe6;
    private JLabel LblFreqVolpe7;
    private JLabel LblFreqVolpe8;
    private JLabel LblFreqVolpe9;
    /**
     * Holds "PARTENZA" or "ARRIVO" while a fox owns the panel. InserisciTempo, the cancel branch
     * of each fox handler and MonitorGara all decide by this text.
     */
    private JLabel LblStartStop;
    private JLabel LblOrario;
    /**
     * A text field used as the mode indicator, so its background colour (yellow, orange, green) is
     * painted.
     */
    private JTextField LblStatus;
    /**
     * Clock label, updated every second by the timer started in LeggiConfigurazione and read by
     * PrendiOrario.
     */
    private JLabel LblTime;
    private JLabel LblDataGara;
    /**
     * Raw combo whose items are makeObj wrappers showing "name-ID", with a blank item at index 0.
     */
    private JComboBox ListaConcorrenti;
    /**
     * Last operation message. Nearly every method writes here alongside its LogGara line.
     */
    private JTextField MessageFrame;
    private JMenuItem MnuInizializza;
    private JMenuItem MnuRiapri;
    private JMenuItem MnuRipristina;
    private JMenuItem MnuSetup;
    private JTextField NomeConcorrente;
    /**
     * Panel shown while IdVolpePannelloTempi is not -1.
     */
    private JPanel PannelloStartStop;
    /**
     * Fox grid, visible only in race mode.
     */
    private JPanel PannelloVolpi;
    private JButton ScegliPathArchivio;
    private JButton ScegliPathDb;
    private JButton ScegliPathLog;
    private JButton ScegliPathMonitor;
    private JTextField SetupPathArchivio;
    private JTextField SetupPathDb;
    private JTextField SetupPathLog;
    private JTextField SetupPathMonitor;
    private JPanel TabArchivio;
    private JPanel TabClassifica;
    private JPanel TabLog;
    private JTabbedPane TabOperativo;
    private JPanel TabSetup;
    private JPanel TabSetupGara;
    private JPanel TabSetupVolpi;
    private JTable TabellaClassifica;
    private JTable TabellaConcorrenti;
    private JTable TabellaEventi;
    private JTextField TxtModConcorrente;
    private JFormattedTextField TxtModStart;
    private JFormattedTextField TxtModStop;
    private JTextField TxtModVolpe;
    /**
     * Time field filled by PrendiOrario or by hand, in the "HH.MM.SS" form InserisciTempo parses
     * by position.
     */
    private JFormattedTextField TxtStartStop;
    private JButton BtnSalvaVolpi;
    private JButton BtnSalvaSetup;
    private JButton BtnInserisciTempo;
    private JButton BtnPrendiOrario;
    private JLabel LblStato;
    private JLabel LblOra;
    private JLabel LblMessaggio;
    private JLabel LblPannelloVolpi;
    private JLabel LblModVolpe;
    private JLabel LblModConcorrente;
    private JLabel LblModStart;
    private JLabel LblModStop;
    private JLabel LblListaConcorrenti;
    private JPanel PannelloStato;
    private JScrollPane ScrollTabellaConcorrenti;
    private JScrollPane ScrollTabellaEventi;
    private JScrollPane ScrollTabellaClassifica;
    private JPopupMenu.Separator SeparatoreRiapri;
    private JSeparator statusPanelSeparator;
    private JPopupMenu.Separator SeparatoreEsci;
    private JLabel lblSetupPathArchivio;
    private JLabel lblSetupPathDB;
    private JLabel lblSetupPathLog;
    private JLabel lblSetupPathMonitor;
    private JPanel mainPanel;
    private JMenuBar menuBar;
    private JProgressBar progressBar;
    private JLabel statusAnimationLabel;
    private JLabel statusMessageLabel;
    private JPanel statusPanel;
    // End of variables declaration


}
