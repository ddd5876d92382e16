package nortazo;

import java.awt.Color;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import org.apache.commons.lang.ArrayUtils;
import org.jdesktop.application.Action;
import org.jdesktop.application.FrameView;

/**
 * Main race window. It handles fox setup and paths, competitor registration, and start/arrival
 * timing on each of the 20 foxes.
 */
public class NortaZoView extends FrameView {
	
	/**
	 * Slot n holds the name shown in table row n-1, which is also the competitor's ID. Slot 0 is
	 * never written. Used for the duplicate-name check.
	 */
	String [] ARDFConcorrente = new String [200];
	
    String PathDB="";
    String PathLog="";
    String PathArchivio="";
    String PathMonitor="";
    
    String ControlloConcMsg=""; 
    /**
     * Indexed by fox number 1..20, where slot 0 is unused. Holds the combo text of the competitor
     * currently on that fox, and "" once the fox is free again.
     */
    String [] IdConcorrenteVolpe = new String [21];
    /**
     * The first index is the fox number (1..20) and the second is the competitor ID (up to 50).
     */
    String [][] RecordGara = new String [21][51]; /* Contiene il record di gara (volpe+ID concorrente+tempo Start+tempo Stop+Durata)
                                                     dei concorrenti in gara, memorizzato nella matrice che viene salvata nel DB */
    boolean ControlloConc=false;
    /**
     * The fox whose start/stop panel is open. Set back to -1 after each successful entry.
     */
    int IdVolpePannelloTempi=-1;
    int TotaleNumeroConcorrenti=0;
    /**
     * The combo index of the competitor on each fox. 0 means the blank item.
     */
    int [] IdComboConcorrenti=new int [51];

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
    private JLabel LblStartStop;
    private JComboBox ListaConcorrenti;
    private JTextField MessageFrame;
    private JTextField NomeConcorrente;
    private JPanel PannelloStartStop;
    private JButton ScegliPathArchivio;
    private JButton ScegliPathDb;
    private JButton ScegliPathLog;
    private JButton ScegliPathMonitor;
    private JTextField SetupPathArchivio;
    private JTextField SetupPathDb;
    private JTextField SetupPathLog;
    private JTextField SetupPathMonitor;
    private JTabbedPane TabOperativo;
    private JTable TabellaConcorrenti;
    private JFormattedTextField TxtStartStop;

    /**
     * Records a start or an arrival on the fox whose panel is open, then saves, logs, and
     * refreshes the ranking and monitor.
     */
    @Action
    public void InserisciTempo() {
    	
    	String StrRecord="";
        // Rejects the blank first combo item and an empty time. The non-short-circuit "|"
        // evaluates both sides.
        if (ListaConcorrenti.getSelectedItem().toString().trim().length()==0 | TxtStartStop.getText().trim().length()==0){
            Object[]options={"Ok"};
            JOptionPane.showOptionDialog(TabOperativo, "Incongruenza del campo Concorrente o del tempo rilevato", "NortaZo - Errore!!", JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
            LogGara("ERR ","Incongruenza del campo Concorrente o del tempo rilevato sulla volpe "+IdVolpePannelloTempi);
            MessageFrame.setText("Incongruenza del campo Concorrente o del tempo rilevato sulla volpe "+IdVolpePannelloTempi);
            return;
        } else {
            int idconcorr=0;
            int posix=0;
            String NomeConcorr="";
            
            // The label text selects the mode. "PARTENZA" records a start, and any other text
            // records an arrival.
            if (LblStartStop.getText().equalsIgnoreCase("PARTENZA")) {
                NomeConcorr=ListaConcorrenti.getSelectedItem().toString();
                // The combo text is "Name-ID", as built when the combo is filled. Taking the last
                // hyphen lets names that contain hyphens still parse: "Rossi-Bianchi-7" gives 7. A
                // non-numeric tail throws NumberFormatException.
                posix=NomeConcorr.lastIndexOf("-"); //L'ID del concorrente segue l'ultimo carattere indicato
                idconcorr=Integer.parseInt(NomeConcorr.substring(posix + 1));
                
                // The outcome of the check is read from ControlloConc and ControlloConcMsg
                // immediately after this call.
                ControllaConcorrente(idconcorr); 
                if (!ControlloConc) {
                    Object[]options={"Ok"};
                    JOptionPane.showOptionDialog(TabOperativo, ControlloConcMsg, "NortaZo - Errore di selezione", JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
                    ListaConcorrenti.setSelectedIndex(0);
                    LogGara("ERR ","Errore di selezione concorrente sulla volpe "+IdVolpePannelloTempi);
                    MessageFrame.setText("Errore di selezione concorrente sulla volpe "+IdVolpePannelloTempi);
                    return;
                }
                
                // Remembers which combo entry is bound to this fox until the arrival resets it to
                // 0.
                IdComboConcorrenti[IdVolpePannelloTempi]=ListaConcorrenti.getSelectedIndex();
             
                // A start record carries "00.00.00" placeholders for the stop time and duration
                // until the arrival is entered.
                StrRecord = IdVolpePannelloTempi+"#"+idconcorr+"#"+TxtStartStop.getText()+"#00.00.00#00.00.00";
                // The stop branch reads this string back to find who is on the fox.
                IdConcorrenteVolpe[IdVolpePannelloTempi]=NomeConcorr;
                
                // Marks the fox as taken (red and yellow) and puts the competitor, start time and
                // frequency in its tooltip. Numbers outside 1..20 change no widget.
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
                LogGara("INFO","PARTENZA concorrente "+NomeConcorr +" sulla volpe "+IdVolpePannelloTempi);
                MessageFrame.setText("PARTENZA concorrente "+NomeConcorr +" sulla volpe "+IdVolpePannelloTempi);
                
            } else {
                // On arrival, the competitor comes from the one stored for this fox at start time,
                // not from the current combo selection.
                NomeConcorr=IdConcorrenteVolpe[IdVolpePannelloTempi];
                posix=NomeConcorr.lastIndexOf("-");
                idconcorr=Integer.parseInt(NomeConcorr.substring(posix + 1));
                
                ListaConcorrenti.setSelectedItem(makeObj(IdConcorrenteVolpe[IdVolpePannelloTempi]));

                // The stored record must have been written at start time. Splitting on "#" gives
                // the five fields listed below.
                String Comodo=RecordGara[IdVolpePannelloTempi][idconcorr];
                String delimiter="#";
                String[] temp;
                temp=Comodo.split(delimiter);
                      
                // temp[0]=IdVolpe; temp[1]=IdConcorrente; temp[2]=OraStart; temp[3]=OraStop temp[4]=TempoTrascorso (Differenza Stop-Start)
                temp[3]=TxtStartStop.getText(); // Inserisce l'ora di Stop rilevata
                int SecStart=0;
                // Converts the start time to seconds since midnight by reading two digits at
                // positions 0, 3 and 6, so any single separator works. For example, "10.15.30"
                // gives 36000 + 900 + 30 = 36930.
                SecStart = Integer.parseInt(temp[2].substring(0, 2))*60*60+Integer.parseInt(temp[2].substring(3, 5))*60+Integer.parseInt(temp[2].substring(6, 8));
                int SecStop=0;
                SecStop = Integer.parseInt(temp[3].substring(0, 2))*60*60+Integer.parseInt(temp[3].substring(3, 5))*60+Integer.parseInt(temp[3].substring(6, 8));
                // There is no wrap at midnight. A stop time earlier than the start time gives a
                // negative difference.
                int SecDiff=SecStop-SecStart;
                // Splits the difference into hours, minutes and seconds. For example, a stop at
                // "11.13.45" (40425) minus 36930 gives 3495, which is 0 h, 58 min, 15 s and
                // becomes "00.58.15".
                int DifOre=SecDiff/60/60;
                int DifMin=(SecDiff-DifOre*60*60)/60;
                int DifSec=SecDiff-DifOre*60*60-DifMin*60;
                String StrDifOre="";
                String StrDifMin="";
                String StrDifSec="";
                // Pads each part to two digits so the duration keeps the same hh.mm.ss layout as
                // the start and stop times.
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
                // Keeps the fox, competitor ID and start time from the stored record and adds the
                // stop time and duration.
                StrRecord=temp[0]+"#"+temp[1]+"#"+temp[2]+"#"+ temp[3]+"#"+StrDifOre+"."+StrDifMin+"."+StrDifSec;
                // Marks the fox as free again (green and black).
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
             LogGara("INFO","ARRIVO concorrente "+NomeConcorr +" sulla volpe "+IdVolpePannelloTempi);
             MessageFrame.setText("ARRIVO concorrente "+NomeConcorr +" sulla volpe "+IdVolpePannelloTempi);
             // Frees the fox. It clears its competitor, re-enables the combo and points its stored
             // combo index back to the blank item.
             IdConcorrenteVolpe[IdVolpePannelloTempi]="";
             ListaConcorrenti.setEnabled(true);
             IdComboConcorrenti[IdVolpePannelloTempi]=0;
            }
            // Both branches write the same slot. A start replaces any earlier record for this fox
            // and competitor pair, and an arrival completes it.
            RecordGara[IdVolpePannelloTempi][idconcorr]=StrRecord;
            Riporto(IdVolpePannelloTempi);
        }
        
        // This is reached only on success. The error paths above return early and leave the panel
        // open with the fox still selected, so the input can be corrected.
        IdVolpePannelloTempi=-1;
        TxtStartStop.setText("");
        PannelloStartStop.setVisible(false);
        // This runs after RecordGara has been updated, so the saved matrix includes the entry just
        // made.
        AccessoDB(1, "", "gara");
        LogEventi();
        Classifica();

        //Aggiorna il monitor di gara
        MonitorGara();
    }

    @Action
    public void SalvaVolpi() {
       // Saves the fox data first, then refreshes the fox state from it.
       AccessoDB(2, "", "Volpi");
       SetStatoVolpi();
    }

    @Action
    public void ScegliPathDb() {
        JFileChooser chooser = new JFileChooser();
        // Browsing starts in the working directory.
        chooser.setCurrentDirectory(new File("."));
        chooser.setDialogTitle("Scelta Path Dati");
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);

        // The path changes only when a folder is approved. Cancelling keeps the previous value.
        if (chooser.showOpenDialog(chooser) == JFileChooser.APPROVE_OPTION) {
            SetupPathDb.setText(chooser.getSelectedFile().toString());
            PathDB=SetupPathDb.getText();
        }
    }

    @Action
    public void ScegliPathArchivio() {
        JFileChooser chooser = new JFileChooser();
        chooser.setCurrentDirectory(new File("."));
        chooser.setDialogTitle("Scelta Path Archivio Gare");
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);

        if (chooser.showOpenDialog(chooser) == JFileChooser.APPROVE_OPTION) {
            SetupPathArchivio.setText(chooser.getSelectedFile().toString());
            PathArchivio=SetupPathArchivio.getText();
        }
    }

    @Action
    public void ScegliPathLog() {
        JFileChooser chooser = new JFileChooser();
        chooser.setCurrentDirectory(new File("."));
        chooser.setDialogTitle("Scelta Path Log Applicativo");
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);

        if (chooser.showOpenDialog(chooser) == JFileChooser.APPROVE_OPTION) {
            SetupPathLog.setText(chooser.getSelectedFile().toString());
            PathLog=SetupPathLog.getText();
        }
    }

    @Action
    public void ScegliPathMonitor() {
        JFileChooser chooser = new JFileChooser();
        chooser.setCurrentDirectory(new File("."));
        chooser.setDialogTitle("Scelta Path Log Applicativo");
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);

        if (chooser.showOpenDialog(chooser) == JFileChooser.APPROVE_OPTION) {
            SetupPathMonitor.setText(chooser.getSelectedFile().toString());
            PathMonitor=SetupPathMonitor.getText();
        }
    }

    @Action
    public void SalvaSetup() {
        AccessoDB(3,"","init");
    }

    /**
     * Registers the typed name if it is new, then refills the competitor combo.
     */
    @Action
    public void InserisciConcorrente() {

        DefaultTableModel TabellaARDFConc = (DefaultTableModel) TabellaConcorrenti.getModel();
        if (NomeConcorrente.getText().trim().length()>0){
            // The duplicate check compares the exact trimmed name, case included.
            int indexOfYellow=ArrayUtils.indexOf( ARDFConcorrente,NomeConcorrente.getText().trim());
            if (indexOfYellow==-1) { //Controlla se il concorrente non e' gia' stato registrato
                // The ID is the new row's 1-based position. The third competitor registered gets
                // "3".
                int IndexConcorrente=TabellaARDFConc.getRowCount();
                String IndexStrConcorrente=Integer.toString(IndexConcorrente+1); // Primo indice = 1
                TabellaARDFConc.addRow(new Object[][] {null,null});
                TabellaARDFConc.setValueAt(IndexStrConcorrente, IndexConcorrente, 0);
                TabellaARDFConc.setValueAt(NomeConcorrente.getText().trim(), IndexConcorrente, 1);
                // Uses the same 1-based ID as the array index.
                ARDFConcorrente[IndexConcorrente+1]=NomeConcorrente.getText().trim();
            }
        }
        //Aggiorna la Combo con tutti i concorrenti
        ArrayList arrayList=new ArrayList();
        int ContaConcorrenti=0;
        for (int el=0;el<TabellaConcorrenti.getRowCount();el++){
           arrayList.add(TabellaConcorrenti.getValueAt(el, 1)+"-"+TabellaConcorrenti.getValueAt(el, 0));
           ContaConcorrenti=ContaConcorrenti+1;
        }
 
        Collections.sort(arrayList);
        ListaConcorrenti.removeAllItems();
        // The blank first item is the default selection, and time entry rejects it.
        ListaConcorrenti.addItem(makeObj(""));
        for (int elcmb=0;elcmb<ContaConcorrenti;elcmb++){
            ListaConcorrenti.addItem(makeObj((String) arrayList.get(elcmb)));
            
        }
        // Counts table rows, not only the competitors added by this call.
        TotaleNumeroConcorrenti=ContaConcorrenti;
        LogGara("INFO","Iscrizione concorrente "+NomeConcorrente.getText().trim());
        MessageFrame.setText("Iscrizione concorrente "+NomeConcorrente.getText().trim());
    }

    /**
     * Wraps a string so the combo shows it. Equality is object identity, so two wrappers with the
     * same text are not equal.
     */
    private Object makeObj(final String item)  {
         return new Object() {  public String toString() { return item; } };
    }
}
