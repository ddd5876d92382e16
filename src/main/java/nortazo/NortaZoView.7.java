package nortazo;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.InputStreamReader;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;
import org.jdesktop.application.Action;
import org.jdesktop.application.FrameView;

/**
 * The application's main frame.
 */
public class NortaZoView extends FrameView {
    /**
     * Holds competitor names indexed by slot number. The shown code reads and writes only slots
     * 0-50.
     */
    String[] ARDFConcorrente = new String[200];//Tabella concorrenti    
    String PathAPP = "";
    String PathDB = "";
    String PathLog = "";
    String PathArchivio = "";
    String PathMonitor = "";
    /**
     * Indexed as RecordGara[fox][competitor slot], with rows 0-20 and columns 0-50, and null where
     * no event exists.
     */
    String[][] RecordGara = new String[21][51];

    @Action
    public void ChiudiGara() {
        Object[] options = { "Sì, chiudi gara", "No, lascia aperto" };
        int n = JOptionPane.showOptionDialog(TabOperativo,
         "Confermi la chiusura della sessione di gara?",
         "NortaZo - Richiesta Conferma",
         JOptionPane.YES_NO_OPTION,
         JOptionPane.QUESTION_MESSAGE,
         null,
         options,
         options[1]);
            // Index 0 is the "Sì" button. Both "No" and closing the dialog (CLOSED_OPTION, -1)
            // leave the race open.
            if(n!=0) return;
        PannelloVolpi.setVisible(false);
        BtnSalvaGara.setEnabled(false);
        BtnChiudiIscrizioni.setEnabled(false);
        //Aggiorna informazioni gara
        AccessoDB(5, "","corrente");
        
        PannelloStartStop.setVisible(false);
        LogGara("INFO","CHIUSURA GARA");
        MessageFrame.setText("CHIUSURA GARA");
    }
    @Action
    public void PrendiOrario() {
        // Replaces colons with dots so the clock text takes the dotted HH.MM.SS form that
        // SalvaEvento parses.
        TxtStartStop.setText(LblTime.getText().trim().replaceAll(":", "."));
    }
    @Action
    public void ModificaTempo() {
                int IdModifica = TabellaEventi.getSelectedRow();
                if(IdModifica>-1) {
                    //Abilita pannello modifica
                    TabellaEventi.setEnabled(false);
                    // Each cell is cast to String, and a cell holding another type throws
                    // ClassCastException.
                    TxtModVolpe.setText((String)TabellaEventi.getValueAt(IdModifica,0));
                    TxtModConcorrente.setText((String)TabellaEventi.getValueAt(IdModifica,1));
                    TxtModStart.setText((String)TabellaEventi.getValueAt(IdModifica,2));
                    TxtModStop.setText((String)TabellaEventi.getValueAt(IdModifica,3));
                    BtnModificaEvento.setEnabled(false);
                    BtnSalvaEvento.setEnabled(true);
                    LogGara("INFO","Richiesta modifica tempo su Volpe "+TabellaEventi.getValueAt(IdModifica,0)+" Concorrente n° "+TabellaEventi.getValueAt(IdModifica,1));
                    MessageFrame.setText("Richiesta modifica tempo su Volpe "+TabellaEventi.getValueAt(IdModifica,0)+" Concorrente n° "+TabellaEventi.getValueAt(IdModifica,1));
                }
    }
    @Action
    public void SalvaEvento() {
                 DefaultTableModel TabellaARDFMod = (DefaultTableModel) TabellaEventi.getModel();
                 int IdModifica = TabellaEventi.getSelectedRow();
                 if (IdModifica>-1) {
                     //Salva l'evento modificato sostituendo i precedenti dati
                     TabellaEventi.setEnabled(true);
                     BtnModificaEvento.setEnabled(true);
                     BtnSalvaEvento.setEnabled(false);
                     // The table cells are overwritten before the times are parsed. If parsing
                     // throws, the table shows the new text while RecordGara, the file and the
                     // ranking keep their earlier values.
                     TabellaARDFMod.setValueAt(TxtModStart.getText(), IdModifica, 2);
                     TabellaARDFMod.setValueAt(TxtModStop.getText(), IdModifica, 3);
                     //Re-Inserisce il dato modificato in memoria permanente
                      //Calcola differenza tempi
                     int SecStart =0;
                     // Times are read as HH.MM.SS by fixed positions: characters 0-1, 3-4 and 6-7,
                     // and the separators at 2 and 5 are never checked. For example 10.15.30 gives
                     // 10*3600+15*60+30 = 36930 seconds. Text shorter than 8 characters, or with
                     // non-digits in those places, throws and ends the method here.
                     SecStart=Integer.parseInt(TxtModStart.getText().substring(0, 2  ))*60*60+Integer.parseInt(TxtModStart.getText().substring(3,5))*60+Integer.parseInt(TxtModStart.getText().substring(6,8));
                     int SecStop=0;
                     SecStop=Integer.parseInt(TxtModStop.getText().substring(0, 2  ))*60*60+Integer.parseInt(TxtModStop.getText().substring(3,5))*60+Integer.parseInt(TxtModStop.getText().substring(6,8));
                     int SecDiff=SecStop-SecStart;
                     // Splits the elapsed seconds into hours, minutes and seconds, each padded to
                     // two digits below. Example: stop 11.02.05 is 39725 s, minus a start of 36930
                     // s gives 2795 s. That is 0 h, 46 min, 35 s, stored as 00.46.35.
                     int DifOre=SecDiff/60/60;
                     int DifMin = (SecDiff-(DifOre*60*60))/60;
                     int DifSec = (SecDiff-(DifOre*60*60)-(DifMin*60) );
                     String StrDifOre="";
                     String StrDifMin="";
                     String StrDifSec="";
                    if(DifOre<10) { StrDifOre="0"+DifOre; } else {
                    StrDifOre=""+DifOre;}
                    if(DifMin<10) { StrDifMin="0"+DifMin; } else {
                    StrDifMin=""+DifMin;}
                    if(DifSec<10) { StrDifSec="0"+DifSec; } else {
                    StrDifSec=""+DifSec;}
                    // A stop of 00.00.00 means no stop time, so the elapsed time is forced to
                    // 00.00.00 instead of the value computed from the start.
                    if(TxtModStop.getText().trim().equalsIgnoreCase("00.00.00")) {StrDifOre="00";StrDifMin="00";StrDifSec="00";}
                    //Determina numero concorrente
                    int NumeroConc = 0;
                    // Scans only slots 0-50 of ARDFConcorrente, and the catch skips null slots. If
                    // several slots match, the last one wins. If none matches, NumeroConc stays 0
                    // and the record goes into column 0.
                    for(int SC=0;SC<51;SC++){try{ if(ARDFConcorrente[SC].equalsIgnoreCase(TxtModConcorrente.getText().trim())) NumeroConc = SC;}catch(Exception e){}}
                    //Compone registro volpe
                    String StrRecord = TxtModVolpe.getText()+"#"+NumeroConc+"#"+TxtModStart.getText()+"#"+TxtModStop.getText()+"#"+StrDifOre+"."+StrDifMin+"."+StrDifSec;
                    LogGara("INFO","Modificato tempo su Volpe "+TabellaEventi.getValueAt(IdModifica,0)+" Concorrente n° "+TabellaEventi.getValueAt(IdModifica,1));
                    MessageFrame.setText("Modificato tempo su Volpe "+TabellaEventi.getValueAt(IdModifica,0)+" Concorrente n° "+TabellaEventi.getValueAt(IdModifica,1));
                    // The record layout is fox#competitorSlot#start#stop#elapsed, and it replaces
                    // whatever was stored for this fox and slot. The fox number indexes rows 0-20,
                    // so a non-numeric value or one above 20 throws here, before anything is
                    // saved.
                    RecordGara[Integer.parseInt(TxtModVolpe.getText())][NumeroConc]=StrRecord;
                    // Rewrites gara.fsdb from the whole RecordGara array. LogEventi and Classifica
                    // are called only after the file has been rewritten.
                    AccessoDB(1,"","gara");
                    LogEventi();
                    Classifica();
                    // Azzera i campi di modifica tempo evento
                    TxtModVolpe.setText("");
                    TxtModConcorrente.setText("");
                    TxtModStop.setText("");
                    TxtModStart.setText("");
                 }
    }    
    
    // Icons for the busy animation
    private final Icon[] busyIcons = new Icon[15];
    private int busyIconIndex = 0;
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
    private JButton BtnChiudiIscrizioni;
    private JButton BtnModificaEvento;
    private JButton BtnSalvaEvento;
    private JButton BtnSalvaGara;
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
    private JLabel LblTime;
    private JTextField MessageFrame;
    private JPanel PannelloStartStop;
    private JPanel PannelloVolpi;
    private JTabbedPane TabOperativo;
    private JTable TabellaEventi;
    private JTextField TxtModConcorrente;
    private JFormattedTextField TxtModStart;
    private JFormattedTextField TxtModStop;
    private JTextField TxtModVolpe;
    private JFormattedTextField TxtStartStop;
    
    /**
     * Every case opens PathAPP+NomeTabella+".fsdb" with append false, so each call truncates the
     * file and rewrites all of it from memory. The parts of the path are joined with no separator
     * added. Errors are logged and shown in MessageFrame, never thrown. A TipoAccesso outside 1-6
     * does nothing.
     */
    public void AccessoDB(int TipoAccesso,String ValoreDato,String NomeTabella) {
        //TipoAccesso: 1=> Scrivi eventi gara, 2=> setup volpi, 3=> percorsi, 4=> gara aperta, 5=> gara chiusa, 6=> concorrenti
        switch(TipoAccesso) {
            case 1:
             try {                   
                    FileWriter FOut = new FileWriter(PathAPP+NomeTabella+".fsdb",false);
                    BufferedWriter BOut = new BufferedWriter(FOut);
                    // Lines are written fox by fox: all competitor slots of fox 0, then fox 1, and
                    // so on. Null cells are skipped, so a line's position in the file does not map
                    // to an array position.
                    for(int idv=0;idv<21;idv++){
                        for(int idc=0;idc<51;idc++){
                            if(null!=RecordGara[idv][idc])
                            BOut.write(RecordGara[idv][idc]+"\n");
                        }
                    }
                    BOut.close();
                    NumeroRecord(NomeTabella);
                    LogGara("INFO","Inserimento nuovo evento Tabella LOGGara.fsdb");
                    MessageFrame.setText("Inserimento nuovo evento Tabella LOGGara.fsdb");
                } catch(Exception e){LogGara("ERR ","Errrore di inserimento loggara.fsdb --> "+e.getMessage());MessageFrame.setText("Errore di inserimento loggara.fsdb --> "+e.getMessage());}                
                break;
             case 2:
                try {
                    FileWriter FOut = new FileWriter(PathAPP+NomeTabella+".fsdb",false);
                    BufferedWriter BOut = new BufferedWriter(FOut);
                    // Writes one line per fox 1-20 as number#description#frequency#true|false. A
                    // '#' typed into a description or frequency adds an extra field to that line.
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
                    BOut.close();
                    NumeroRecord(NomeTabella);
                    LogGara("INFO","Inserimento Setup Volpi Tabella Volpi.fsdb");
                    MessageFrame.setText("Inserimento Setup Volpi Tabella Volpi.fsdb");
                } catch(Exception e){LogGara("ERR ","Errrore di inserimento Volpi.fsdb --> "+e.getMessage());MessageFrame.setText("Errore di inserimento Volpi.fsdb --> "+e.getMessage());}    
                break;
             case 3:
                try {
                    FileWriter FOut = new FileWriter(PathAPP+NomeTabella+".fsdb",false);
                    BufferedWriter BOut = new BufferedWriter(FOut);
                    // Writes four paths, one per line, and only their order tells them apart.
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
                    // Writes three lines: description, date and status. Case 5 writes the same
                    // layout with "chiusa" in place of "aperta".
                    BOut.write(DescGara.getText()+"\n");
                    BOut.write(DataGara.getText()+"\n");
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
                    // Each line is name-slot; for example, a name in slot 7 is written as name-7.
                    // Only slots 0-50 of the 200 are saved.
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
    
    public void NumeroRecord(String NomeTabella){
        try {
                FileInputStream FRead = new FileInputStream(PathAPP+NomeTabella+".fsdb");
                DataInputStream Rtabella = new DataInputStream(FRead);
                BufferedReader BRTabella = new BufferedReader(new InputStreamReader(Rtabella));
                String strLine;
                int nrec=0;
                // Counts the lines of the table. A missing or unreadable file is logged and shown
                // rather than thrown.
                while ((strLine = BRTabella.readLine()) != null) {
                    nrec++;
                }
                Rtabella.close();
        } catch(Exception e){LogGara("ERR ","Errrore conteggio record tabelle FSDB --> "+e.getMessage());MessageFrame.setText("Errore conteggio record tabelle FSDB --> "+e.getMessage());}
    }

}
