package nortazo;
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import org.jdesktop.application.FrameView;

/**
 * The application's main frame.
 */
public class NortaZoView extends FrameView {

    String PathLog = "";
    /**
     * Results indexed [fox][slot]: fox 0 to 20, slot 0 to 50; any non-null slot counts as one
     * recorded competitor.
     */
    String RecordGara[][] = new String[21][51];
    boolean CiSonoVolpiAbilitate = false;
    int TotaleNumeroConcorrenti = 0;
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
    private JTabbedPane TabOperativo;

    // Warns when every competitor has already been recorded for the given fox.
    public void Riporto(int VolpeRtn) {
        int contaczz = 0;

        for (int cnt = 0; cnt < 51; cnt++) {
            // Counts every non-null slot, even after gaps, so the count does not depend on slots
            // being filled in order. A fox index outside 0 to 20 throws.
            if (null != RecordGara[VolpeRtn][cnt]) {
                contaczz++;
            }
        }
        // Fires only on an exact match; with a total of 0, an empty row also triggers it.
        if (contaczz == TotaleNumeroConcorrenti) {
            Object[] options = {"Ok"};
            JOptionPane.showOptionDialog(TabOperativo,"Guarda che questo è l'ultimo concorrente per questa Volpe \nDigli di ripredersela indietro quando la trova. (Se la trova...)","NortaZo - INFORMAZIONE!!", JOptionPane.OK_OPTION, JOptionPane.INFORMATION_MESSAGE,null,options, options[0]);
        }

    }

    /**
     * Only ever sets the flag and never clears it, so it stays true after all boxes are unticked
     * unless reset before the call.
     */
    public void VolpiAbilitate() {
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

    public void LogGara(String TipoEvento, String MessaggioEvento) {
        // Any failure, including a missing directory, is swallowed, so logging never interrupts
        // the caller.
        try {
            // Append mode with a fresh open per call, so earlier entries are kept and each line is
            // written before returning.
            FileWriter FOut = new FileWriter(PathLog + "/loggara.fsdb", true);
            BufferedWriter BOut = new BufferedWriter(FOut);
            DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            Date date = new Date();
            String Corrente = dateFormat.format(date);
            // One line per event, always ending in "\n" whatever the platform.
            BOut.write(Corrente + " : " + TipoEvento + " --> " + MessaggioEvento + "\n");
            BOut.close();
        } catch (Exception e) {
        }
    }

}
