package nortazo;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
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
import org.jdesktop.application.Action;
import org.jdesktop.application.FrameView;
import org.jdesktop.application.ResourceMap;
import org.jdesktop.application.SingleFrameApplication;
import org.jdesktop.application.TaskMonitor;

/**
 * The application's main frame.
 */
public class NortaZoView extends FrameView {

    public NortaZoView(SingleFrameApplication app) {
        super(app);

        // The status-bar code below dereferences statusAnimationLabel, progressBar and
        // statusMessageLabel, so the components must exist before it runs.
        initComponents();

        // Slots 1 to 20 are set, matching the fox numbering of the FOX1 to FOX20 fields. Slot 0
        // and slots 21 and up are left at their default of zero.
        for (int h = 1; h < 21; h++) {
            StatoVolpe[h] = 0;
        }
        //Carica ultima configurazione memorizzata
        LeggiConfigurazione();

        // status bar initialization - message timeout, idle icon and busy animation, etc
        ResourceMap resourceMap = getResourceMap();
        // getInteger returns an Integer. If the resource is missing, unboxing it into an int
        // throws a NullPointerException. The value is the delay in milliseconds.
        int messageTimeout = resourceMap.getInteger("StatusBar.messageTimeout");
        messageTimer = new Timer(messageTimeout, new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                statusMessageLabel.setText("");
            }
        });
        // The timer is one-shot, so the message is cleared once after the timeout. Each new
        // message calls restart(), which pushes the clear back by a full timeout.
        messageTimer.setRepeats(false);
        int busyAnimationRate = resourceMap.getInteger("StatusBar.busyAnimationRate");
        // This loads keys StatusBar.busyIcons[0] through [14]. The loop bound comes from the array
        // length, so the resources must define that many frames or the gaps become null icons.
        for (int i = 0; i < busyIcons.length; i++) {
            busyIcons[i] = resourceMap.getIcon("StatusBar.busyIcons[" + i + "]");
        }
        busyIconTimer = new Timer(busyAnimationRate, new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // The index wraps around the icon array. With 15 icons, index 14 becomes 15 % 15 =
                // 0.
                busyIconIndex = (busyIconIndex + 1) % busyIcons.length;
                statusAnimationLabel.setIcon(busyIcons[busyIconIndex]);
            }
        });
        idleIcon = resourceMap.getIcon("StatusBar.idleIcon");
        statusAnimationLabel.setIcon(idleIcon);
        // The bar stays hidden until a task reports "started" or "progress".
        progressBar.setVisible(false);

        // connecting action tasks to status bar via TaskMonitor
        TaskMonitor taskMonitor = new TaskMonitor(getApplication().getContext());
        // This listener is the only place that drives the busy animation, progress bar and status
        // message from task events.
        taskMonitor.addPropertyChangeListener(new PropertyChangeListener() {

            public void propertyChange(PropertyChangeEvent evt) {
                String propertyName = evt.getPropertyName();
                if ("started".equals(propertyName)) {
                    // A second "started" event while the animation is running must not jump it
                    // back to frame 0.
                    if (!busyIconTimer.isRunning()) {
                        statusAnimationLabel.setIcon(busyIcons[0]);
                        busyIconIndex = 0;
                        busyIconTimer.start();
                    }
                    progressBar.setVisible(true);
                    // The bar stays indeterminate until a "progress" event sets a real value.
                    progressBar.setIndeterminate(true);
                } else if ("done".equals(propertyName)) {
                    busyIconTimer.stop();
                    statusAnimationLabel.setIcon(idleIcon);
                    progressBar.setVisible(false);
                    // Resetting to 0 keeps the next task from briefly showing the previous task's
                    // final value.
                    progressBar.setValue(0);
                } else if ("message".equals(propertyName)) {
                    // A null message clears the label instead of passing null to setText.
                    String text = (String) (evt.getNewValue());
                    statusMessageLabel.setText((text == null) ? "" : text);
                    messageTimer.restart();
                } else if ("progress".equals(propertyName)) {
                    // The cast unboxes the new value, so a null progress value would throw here.
                    int value = (Integer) (evt.getNewValue());
                    progressBar.setVisible(true);
                    progressBar.setIndeterminate(false);
                    progressBar.setValue(value);
                }
            }
        });
    }

    @Action
    public void showAboutBox() {
        // The about box is built once and then reused. It is placed relative to the main frame
        // only when first created.
        if (aboutBox == null) {
            JFrame mainFrame = NortaZoApp.getApplication().getMainFrame();
            aboutBox = new NortaZoAboutBox(mainFrame);
            aboutBox.setLocationRelativeTo(mainFrame);
        }
        NortaZoApp.getApplication().show(aboutBox);
    }
    /**
     * The length 15 sets how many busyIcons resources are read and the modulus of the animation
     * cycle.
     */
    private final Icon[] busyIcons = new Icon[15];
    private int busyIconIndex = 0;
    /**
     * The array has 30 slots, but the constructor explicitly sets only indexes 1 to 20.
     */
    int[] StatoVolpe = new int[30];
    String[] ARDFConcorrente = new String[200];
    String PathAPP = "";
    String PathDB = "";
    String PathLog = "";
    String PathArchivio = "";
    String PathMonitor = "";
    String ControlloConcMsg = "";
    /**
     * With 21 entries, indexes 1 to 20 fit, the same range as the per-fox fields.
     */
    String[] IdConcorrenteVolpe = new String[21];
    String[] ArrayClassifica = new String[51];
    String[][] RecordGara = new String[21][51];
    String SessioneApertaNome = "";
    String SessioneApertaData = "";
    boolean SessioneAperta = false;
    boolean DaArchiviare = false;
    boolean ControlloConc = false;
    boolean CiSonoVolpiAbilitate = false;
    int IdVolpePannelloTempi = -1;
    int NumRecEventi = 0;
    int TotaleNumeroConcorrenti = 0;
    int[] IdComboConcorrenti = new int[51];
    /**
     * Both timers are assigned exactly once, in the constructor.
     */
    private final Timer messageTimer;
    private final Timer busyIconTimer;
    private final Icon idleIcon;
    private JDialog aboutBox;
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
    private JMenuItem ApriEsistente;
    private JButton BtnChiudiIscrizioni;
    private JButton BtnInsericiConcorrente;
    private JToggleButton BtnModificaConcorrente;
    private JButton BtnModificaEvento;
    private JButton BtnSalvaEvento;
    private JButton BtnSalvaGara;
    private JButton BtnTerminaGara;
    private JLabel Concorrente;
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
    private JLabel LblStartStop;
    private JLabel LblStartStop3;
    private JTextField LblStatus;
    private JLabel LblTime;
    private JLabel LdlDataGara;
    private JComboBox ListaConcorrenti;
    private JTextField MessageFrame;
    private JMenuItem MnuInizializza;
    private JMenuItem MnuRiapri;
    private JMenuItem MnuRipristina;
    private JMenuItem MnuSetup;
    private JTextField NomeConcorrente;
    private JPanel PannelloStartStop;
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
    private JFormattedTextField TxtStartStop;
    private JButton jButton1;
    private JButton jButton2;
    private JButton jButton3;
    private JButton jButton5;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JPanel jPanel1;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JScrollPane jScrollPane3;
    private JPopupMenu.Separator jSeparator1;
    private JSeparator jSeparator2;
    private JPopupMenu.Separator jSeparator3;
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
