package nortazo;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.Calendar;
import java.util.GregorianCalendar;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.Timer;
import org.jdesktop.application.FrameView;

/**
 * Main window. Each entry 1 to 20 has four matching widgets: the AbilVolpeN checkbox, the FOXN
 * status field, and the FreqVolpeN and DescVolpeN text fields. They are addressed by name, so
 * adding an entry means adding a field to each group plus a branch in SetStatoVolpi and a case in
 * LeggiConfigurazione.
 */
public class NortaZoView extends FrameView {
    /**
     * Indexed by entry number. SetStatoVolpi writes slots 1 to 20 with 1 for enabled and 0 for
     * disabled. Slot 0 and slots 21 to 29 are not written by it and keep their initial 0.
     */
    int[] StatoVolpe = new int[30];
    /**
     * Once LeggiConfigurazione has run, each path ends with "/", so file names can be appended
     * directly.
     */
    String  PathAPP="", PathDB = "",PathLog = "",PathArchivio = "",PathMonitor = "";
    String  SessioneApertaNome = "", SessioneApertaData = ""; 
    /**
     * Both flags are set from corrente.fsdb in LeggiConfigurazione.
     */
    boolean SessioneAperta = false, DaArchiviare = false;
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
    private JButton BtnSalvaEvento;
    private JButton BtnTerminaGara;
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
    private JTextField LblStatus;
    private JLabel LblTime;
    private JTextField MessageFrame;
    private JMenuItem MnuRiapri;
    private JMenuItem MnuRipristina;
    private JMenuItem MnuSetup;
    private JPanel PannelloVolpi;
    private JTextField SetupPathArchivio;
    private JTextField SetupPathDb;
    private JTextField SetupPathLog;
    private JTextField SetupPathMonitor;
    private JTabbedPane TabOperativo;
    private JTextField TxtModConcorrente;
    private JTextField TxtModVolpe;
    
    
    
    /**
     * Recomputes the state of entries 1 to 20 from the AbilVolpe checkboxes. A ticked entry gets
     * 1, a green background and the tooltip "LIBERA"; an unticked one gets 0, grey and "VOLPE
     * INATTIVA". Every slot from 1 to 20 is overwritten, so any other value held there is lost
     * when this runs.
     */
    public void SetStatoVolpi()
    {
          if (AbilVolpe1.isSelected())
         {
            StatoVolpe[1] = 1;
            FOX1.setBackground(Color.green);
            FOX1.setToolTipText("LIBERA");
         } else {
            StatoVolpe[1] = 0;
            FOX1.setBackground(Color.gray); 
            FOX1.setToolTipText("VOLPE INATTIVA");
         }
         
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
          
          LogGara("INFO","Letto Configurazione Volpi");
          MessageFrame.setText("Letto Configurazione Volpi");
    }
    
   
    /**
     * Loads Volpi.fsdb, init.fsdb and corrente.fsdb from the working directory, makes sure the
     * dati, log, archivio and monitor directories exist, puts the window into setup mode and
     * starts the clock. Each file is read in its own try block, so a failure in one is logged and
     * shown, and the next file is still read.
     */
    private void LeggiConfigurazione()
    {
        
            File currentDir = new File("");
          
            // Paths are resolved against the process working directory. The trailing "/" is what
            // lets every file name below be appended directly to PathAPP.
            PathAPP = currentDir.getAbsolutePath()+"/";

             
        try {
            FileInputStream FRead = new FileInputStream( PathAPP + "Volpi.fsdb");

            DataInputStream Rtabella = new DataInputStream(FRead);
            BufferedReader BRTabella = new BufferedReader(new InputStreamReader (Rtabella));
            String strLine; 
            String[] fields = null;
            int NumVolp = 0;
            String Delimitatore = "#";
             
             while ((strLine = BRTabella.readLine()) != null) 
              { 
                 fields = null; 
                 // split takes a regular expression; "#" has no special meaning there, so it
                 // splits on the literal character.
                 fields = strLine.split(Delimitatore);
                 
                 // A blank line or a non-numeric first field throws here and ends the whole loop.
                 // Later lines are never read and SetStatoVolpi is not called, so StatoVolpe stays
                 // at 0 and no FOX field is coloured.
                 NumVolp = Integer.parseInt(fields[0]);
                 
                 // Numbers outside 1 to 20 match no case and the line is ignored. A repeated
                 // number overwrites the texts set by the earlier line.
                 switch(NumVolp)
                 {
                     // Each line is number#name#frequency#enabled. For example,
                     // "3#Alpha#144.500#true" fills FOX3 and DescVolpe3 with "Alpha", fills
                     // FreqVolpe3 with "144.500" and ticks AbilVolpe3. fields[3] is read first, so
                     // a line with fewer than four fields throws before anything for it is set.
                     // String.split drops trailing empty fields, so "3#Alpha#144.500#" also
                     // throws.
                     case 1: if (fields[3].equalsIgnoreCase("true")) AbilVolpe1.setSelected(true);
                             // The name in fields[1] goes both into the FOX status field and into
                             // the description field.
                             FOX1.setText (fields[1]); 
                             FreqVolpe1.setText(fields[2]);
                             DescVolpe1.setText(fields[1]);
                             break;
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
                 fields = null;
              } 

             Rtabella.close();
             // This runs only after the whole file has been read without error, so the colours
             // match the checkboxes ticked above.
             SetStatoVolpi();
            } catch (Exception e)
             { 
                 // "ERR " carries a trailing space, so the tag is four characters like "INFO".
                 LogGara("ERR ","Errrore di lettura Volpi.fsdb --> "+e.getMessage());
                 MessageFrame.setText("Errore di lettura Volpi.fsdb --> "+e.getMessage());
             } 

         try {
            FileInputStream FRead = new FileInputStream( PathAPP + "init.fsdb");
            DataInputStream Rtabella = new DataInputStream(FRead);
            BufferedReader BRTabella = new BufferedReader(new InputStreamReader (Rtabella));
            
             // init.fsdb holds four lines in this fixed order: DB, log, archive, monitor. A "/" is
             // appended to each. A missing line reads as null and yields the path "null/" without
             // an exception. If the file cannot be opened, the paths keep their previous values,
             // which are "" on the first call.
             PathDB = BRTabella.readLine()+"/"; 
             PathLog = BRTabella.readLine()+"/";
             PathArchivio = BRTabella.readLine()+"/";
             PathMonitor = BRTabella.readLine()+"/"; 
                  
             } catch (Exception e)
             { 
                  LogGara("ERR ","Errrore di lettura init.fsdb --> "+e.getMessage());
                  MessageFrame.setText("Errore di lettura init.fsdb --> "+e.getMessage());
             } 
             
             PannelloVolpi.setVisible(false);
             SetupPathDb.setText(PathDB);
             SetupPathLog.setText(PathLog);
             SetupPathArchivio.setText(PathArchivio);
             SetupPathMonitor.setText(PathMonitor);
             
             //-----------------Creo Directory dati------------------------------
             boolean exists;
             
                // These four directories are made under PathAPP, whatever paths init.fsdb gave.
                // mkdir creates a single level, and its result is not checked.
                File fileDB = new File(PathAPP  + "dati"); 
                exists  = fileDB.exists();
                if (!exists) new File(PathAPP +  "dati").mkdir();  
                
             //-----------------Creo Directory log-------------------------------
                File fileLog = new File(PathAPP  + "log"); 
                exists  = fileLog.exists();
                if (!exists) new File(PathAPP +  "log").mkdir();    
                
             //-----------------Creo Directory archivio--------------------------
                File fileArchivio = new File(PathAPP  + "archivio"); 
                exists  = fileArchivio.exists();
                if (!exists) new File(PathAPP +  "archivio").mkdir();       
           
             //-----------------Creo Directory monitor---------------------------
                File fileMonitor = new File(PathAPP  + "monitor"); 
                exists  = fileMonitor.exists();
                if (!exists) new File(PathAPP +  "monitor").mkdir();       
           
             //-----------------Leggo stato Sessione-----------------------------
             try {
                    FileInputStream FRead = new FileInputStream( PathAPP + "corrente.fsdb");
                    DataInputStream Rtabella = new DataInputStream(FRead);
                    BufferedReader BRTabella = new BufferedReader(new InputStreamReader (Rtabella));

                    String TestNome = "";
                    String TestData = "";
                    String TestArchiviazione = "";

                    TestNome = BRTabella.readLine();
                    TestData = BRTabella.readLine();
                    TestArchiviazione = BRTabella.readLine();

                    // The session counts as closed only when all three lines hold exactly
                    // "nessuna", "##/##/####" and "aperta" (case ignored). Anything else makes the
                    // file's name and date the open session. The non-short-circuit & calls
                    // equalsIgnoreCase on all three values, so a file with fewer than three lines
                    // throws on a null and lands in the catch.
                    if (TestNome.equalsIgnoreCase("nessuna") & TestData.equalsIgnoreCase("##/##/####") & TestArchiviazione.equalsIgnoreCase("aperta")) SessioneAperta = false;
                    else { SessioneAperta = true; SessioneApertaNome = TestNome; SessioneApertaData = TestData; }

                    // Any third line other than "aperta" marks the session as still to archive and
                    // disables MnuRipristina.
                    if (TestArchiviazione.equalsIgnoreCase("aperta")) DaArchiviare = false; else { DaArchiviare = true; MnuRipristina.setEnabled(false); }
               } catch (Exception e)
               { 
                  // A missing or short corrente.fsdb is treated as no open session. DaArchiviare
                  // keeps the value it had before.
                  SessioneAperta = false;
                  LogGara("ERR ","Errrore di lettura corrente.fsdb --> "+e.getMessage());
                  MessageFrame.setText("Errore di lettura corrente.fsdb --> "+e.getMessage());
               } 

               
             ApriEsistente.setEnabled(false);
             // Tab indices 1, 2, 4 and 5 must exist or setEnabledAt throws
             // IndexOutOfBoundsException. Tabs 0 and 3 keep their enabled state in setup mode.
             TabOperativo.setEnabledAt(1, false);
             TabOperativo.setEnabledAt(2, false);
             TabOperativo.setEnabledAt(4, false);
             TabOperativo.setEnabledAt(5, false);
             
             TabOperativo.setSelectedIndex(0);
             MnuSetup.setEnabled(false);
             MnuRiapri.setEnabled(false);
             LblStatus.setText("Modalità Setup");
             LblStatus.setBackground(java.awt.Color.yellow);
             BtnTerminaGara.setEnabled(false);
             BtnChiudiIscrizioni.setEnabled(false);
             BtnSalvaEvento.setEnabled(false);
             BtnInsericiConcorrente.setEnabled(false);
             
             TxtModVolpe.setEnabled(false);
             TxtModConcorrente.setEnabled(false);
             LogGara("INFO","Letto files di configurazione");
             MessageFrame.setText("Letto files di configurazione"); 
             
             
             
             
             
             int delay = 1000; 
             
         ActionListener taskPerformer = new ActionListener() 
         {
                 public void actionPerformed(ActionEvent evt) 
                 {

                    // A new calendar is built on each tick, so the time shown is the current local
                    // time.
                    GregorianCalendar cal=new GregorianCalendar();
                    int Ore=cal.get(Calendar.HOUR_OF_DAY);  
                    int Min=cal.get(Calendar.MINUTE);  
                    int Sec=cal.get(Calendar.SECOND); 
                    String StrOre = "";
                    String StrMin = "";
                    String StrSec = "";
                    
                    // Each part is padded to two digits. HOUR_OF_DAY gives 0 to 23, so 9 h 5 min 7
                    // s shows as "09:05:07".
                    if (Ore <10) StrOre = "0"+Ore; else StrOre = ""+Ore;
                    if (Min <10) StrMin = "0"+Min; else StrMin = ""+Min;
                    if (Sec <10) StrSec = "0"+Sec; else StrSec = ""+Sec;

                    LblTime.setText(StrOre+":"+StrMin+":"+StrSec);

                 }
              };
          // javax.swing.Timer fires on the event dispatch thread, so the label can be updated
          // directly from the listener. The Timer is not stored, so it cannot be stopped from this
          // class, and each call of this method starts another one.
          new Timer(delay, taskPerformer).start();
             
          LogGara("INFO","Fatto partire Orologio");
          MessageFrame.setText("Fatto partire Orologio");  
    }
    
}
