package nortazo;

import java.awt.Color;
import java.io.BufferedWriter;
import java.io.FileWriter;
import org.jdesktop.application.FrameView;

/**
 * Frame view of the program. The per-fox controls AbilVolpeN, FOXN and FreqVolpeN,
 * IdConcorrenteVolpe and the first index of RecordGara all use the fox number 1..20 directly. That
 * is why those arrays have 21 rows and row 0 belongs to no fox.
 */
public class NortaZoView extends FrameView {
    
    /**
     * Sized 200, but MonitorGara reads only slots 0..50.
     */
    String [] ARDFConcorrente = new String [200];
    
    /**
     * PathMonitor is joined straight onto the file names with no separator added. It must end with
     * a path separator, or be empty so the files land relative to the working directory.
     */
    String PathMonitor="";
    
// - id concorrenti - id fsdb concorrenti
    String [] IdConcorrenteVolpe = new String[21];
    
// - RecordGara sezione monitor
   String [][] RecordGara = new String [21][51];
   
   private javax.swing.JCheckBox AbilVolpe1;
    private javax.swing.JCheckBox AbilVolpe10;
    private javax.swing.JCheckBox AbilVolpe11;
    private javax.swing.JCheckBox AbilVolpe12;
    private javax.swing.JCheckBox AbilVolpe13;
    private javax.swing.JCheckBox AbilVolpe14;
    private javax.swing.JCheckBox AbilVolpe15;
    private javax.swing.JCheckBox AbilVolpe16;
    private javax.swing.JCheckBox AbilVolpe17;
    private javax.swing.JCheckBox AbilVolpe18;
    private javax.swing.JCheckBox AbilVolpe19;
    private javax.swing.JCheckBox AbilVolpe2;
    private javax.swing.JCheckBox AbilVolpe20;
    private javax.swing.JCheckBox AbilVolpe3;
    private javax.swing.JCheckBox AbilVolpe4;
    private javax.swing.JCheckBox AbilVolpe5;
    private javax.swing.JCheckBox AbilVolpe6;
    private javax.swing.JCheckBox AbilVolpe7;
    private javax.swing.JCheckBox AbilVolpe8;
    private javax.swing.JCheckBox AbilVolpe9;
    private javax.swing.JTextField FOX1;
    private javax.swing.JTextField FOX10;
    private javax.swing.JTextField FOX11;
    private javax.swing.JTextField FOX12;
    private javax.swing.JTextField FOX13;
    private javax.swing.JTextField FOX14;
    private javax.swing.JTextField FOX15;
    private javax.swing.JTextField FOX16;
    private javax.swing.JTextField FOX17;
    private javax.swing.JTextField FOX18;
    private javax.swing.JTextField FOX19;
    private javax.swing.JTextField FOX2;
    private javax.swing.JTextField FOX20;
    private javax.swing.JTextField FOX3;
    private javax.swing.JTextField FOX4;
    private javax.swing.JTextField FOX5;
    private javax.swing.JTextField FOX6;
    private javax.swing.JTextField FOX7;
    private javax.swing.JTextField FOX8;
    private javax.swing.JTextField FOX9;
    private javax.swing.JTextField FreqVolpe1;
    private javax.swing.JTextField FreqVolpe10;
    private javax.swing.JTextField FreqVolpe11;
    private javax.swing.JTextField FreqVolpe12;
    private javax.swing.JTextField FreqVolpe13;
    private javax.swing.JTextField FreqVolpe14;
    private javax.swing.JTextField FreqVolpe15;
    private javax.swing.JTextField FreqVolpe16;
    private javax.swing.JTextField FreqVolpe17;
    private javax.swing.JTextField FreqVolpe18;
    private javax.swing.JTextField FreqVolpe19;
    private javax.swing.JTextField FreqVolpe2;
    private javax.swing.JTextField FreqVolpe20;
    private javax.swing.JTextField FreqVolpe3;
    private javax.swing.JTextField FreqVolpe4;
    private javax.swing.JTextField FreqVolpe5;
    private javax.swing.JTextField FreqVolpe6;
    private javax.swing.JTextField FreqVolpe7;
    private javax.swing.JTextField FreqVolpe8;
    private javax.swing.JTextField FreqVolpe9;
    private javax.swing.JTextField MessageFrame;
    private javax.swing.JTable TabellaClassifica;

     /**
      * Writes four snapshot files into PathMonitor: concorrenti.fsdb, statovolpi.fsdb,
      * logeventi.fsdb and classifica.fsdb. Each section has its own try. A failure is logged
      * through LogGara and shown in MessageFrame, and the next section still runs. It reads Swing
      * components, so under Swing's threading rule it belongs on the event dispatch thread.
      */
     public void MonitorGara() {

         try { // inizio monitor concorrenti
            // Opened with append set to false, so each call rewrites concorrenti.fsdb from
            // scratch. The other three files below are opened the same way, so every file shows
            // only the latest snapshot.
            FileWriter FOut = new FileWriter(PathMonitor + "concorrenti.fsdb", false);
            BufferedWriter BOut = new BufferedWriter(FOut);
            // Only slots 0..50 of the 200-slot ARDFConcorrente are written, so an entry stored at
            // 51 or above never reaches concorrenti.fsdb. Each line is the stored value, "-" and
            // its slot, e.g. "value-12". Null slots are skipped. An entry that throws is dropped
            // while the loop goes on.
            for (int SC=0;SC<51;SC++) //Shift Concorrenti
            { try {
                if (null != ARDFConcorrente[SC])
                { BOut.write(ARDFConcorrente[SC] + "-" + SC +"\n");
                }
                  } catch (Exception e) {}
            }
            BOut.close();
          }
    catch (Exception e)
    {  LogGara("ERR ","Errore inserimento monitor concorrente Tabella concorrenti.fsdb --> " + e.getMessage());
       MessageFrame.setText("Errore inserimento monitor concorrente Tabella concorrenti.fsdb --> " + e.getMessage());
    }
         
         try { // inizio monitor stato volpi
            // statovolpi.fsdb gets one or two lines for each fox 1..20 in the form
            // number#state#frequency#x#y, where state is LIBERA, OCCUPATA or DISABILITATA. Free
            // and disabled foxes carry the fixed "0" and "00.00.00" in the last two fields. Fox 3,
            // free with frequency text F, gives "3#LIBERA#F#0#00.00.00".
            FileWriter FOutV = new FileWriter(PathMonitor + "statovolpi.fsdb", false);
            // The free test in each fox block uses ==, so it holds only when the background was
            // set to the Color.GREEN instance itself. An equal Color made any other way reads as
            // not free.
            BufferedWriter BOutV = new BufferedWriter(FOutV);
           
           // **** Volpe1
                  if (FOX1.getBackground()==Color.GREEN) // volpe libera (verde)
                { BOutV.write("1#LIBERA#" +FreqVolpe1.getText() + "#0#00.00.00" + "\n");}
                    else if (AbilVolpe1.isSelected())
                { // TROVO ID DA ID FSDB             
                String delimiter = "#"; 
                String []temp = null;              
                // The fox's competitor id is the number after the last "-" in
                // IdConcorrenteVolpe[1]. That is the same "value-index" shape written to
                // concorrenti.fsdb above. For "X-7" IdConc is 7. With no "-", lastIndexOf gives -1
                // and the whole string is parsed. A null entry, a non-numeric tail or an id
                // outside 0..50 throws here. The catch below then ends statovolpi.fsdb, so the
                // foxes after this one get no line.
                int IdConc = Integer.parseInt(IdConcorrenteVolpe[1].substring(IdConcorrenteVolpe[1].lastIndexOf("-")+1));
                // The record must hold at least three "#"-separated fields, because fields 1 and 2
                // are copied into the line. "a#b#c" gives b and c. With fewer fields the next line
                // throws ArrayIndexOutOfBoundsException, and the file stops there as described
                // above.
                temp = RecordGara[1][IdConc].split(delimiter);
                BOutV.write("1#OCCUPATA#" +FreqVolpe1.getText() + "#" + temp[1] + "#" + temp[2] + "\n");
                }
            // This is a separate if, not part of the chain above. A fox that is green and has its
            // checkbox off gets both a LIBERA and a DISABILITATA line. An enabled fox that is not
            // green gets only the OCCUPATA line.
            if (!AbilVolpe1.isSelected())
                { BOutV.write("1#DISABILITATA#" +FreqVolpe1.getText() + "#0#00.00.00" + "\n");}
           // **** Volpe2                  
                  if (FOX2.getBackground()==Color.GREEN) // volpe libera (verde)
                { BOutV.write("2#LIBERA#" +FreqVolpe2.getText() + "#0#00.00.00" + "\n");}
                    else if (AbilVolpe2.isSelected())
                { // TROVO ID DA ID FSDB             
                String delimiter = "#"; 
                String []temp = null;              
                // Same lookup as for fox 1, here on row 2 of both IdConcorrenteVolpe and
                // RecordGara. Every fox block below repeats it with its own number, and a failure
                // in any of them ends the file in the same way.
                int IdConc = Integer.parseInt(IdConcorrenteVolpe[2].substring(IdConcorrenteVolpe[2].lastIndexOf("-")+1));
                temp = RecordGara[2][IdConc].split(delimiter);
                BOutV.write("2#OCCUPATA#" +FreqVolpe2.getText() + "#" + temp[1] + "#" + temp[2] + "\n");
                }
             if (!AbilVolpe2.isSelected())
                { BOutV.write("2#DISABILITATA#" +FreqVolpe2.getText() + "#0#00.00.00" + "\n");}
            // **** Volpe3     
                    if (FOX3.getBackground()==Color.GREEN) // volpe libera (verde)
                { BOutV.write("3#LIBERA#" +FreqVolpe3.getText() + "#0#00.00.00" + "\n");}
                    else if (AbilVolpe3.isSelected())
                { // TROVO ID DA ID FSDB             
                String delimiter = "#"; 
                String []temp = null;              
                int IdConc = Integer.parseInt(IdConcorrenteVolpe[3].substring(IdConcorrenteVolpe[3].lastIndexOf("-")+1));
                temp = RecordGara[3][IdConc].split(delimiter);
                BOutV.write("3#OCCUPATA#" +FreqVolpe3.getText() + "#" + temp[1] + "#" + temp[2] + "\n");
                }
             if (!AbilVolpe3.isSelected())
                { BOutV.write("3#DISABILITATA#" +FreqVolpe3.getText() + "#0#00.00.00" + "\n");}
             // **** Volpe4 
                  if (FOX4.getBackground()==Color.GREEN) // volpe libera (verde)
                { BOutV.write("4#LIBERA#" +FreqVolpe4.getText() + "#0#00.00.00" + "\n");}
                    else if (AbilVolpe4.isSelected())
                { // TROVO ID DA ID FSDB             
                String delimiter = "#"; 
                String []temp = null;              
                int IdConc = Integer.parseInt(IdConcorrenteVolpe[4].substring(IdConcorrenteVolpe[4].lastIndexOf("-")+1));
                temp = RecordGara[4][IdConc].split(delimiter);
                BOutV.write("4#OCCUPATA#" +FreqVolpe4.getText() + "#" + temp[1] + "#" + temp[2] + "\n");
                }
                if (!AbilVolpe4.isSelected())
                { BOutV.write("4#DISABILITATA#" +FreqVolpe4.getText() + "#0#00.00.00" + "\n");}
                   // **** Volpe5     
                  if (FOX5.getBackground()==Color.GREEN) // volpe libera (verde)
                { BOutV.write("5#LIBERA#" +FreqVolpe5.getText() + "#0#00.00.00" + "\n");}
                    else if (AbilVolpe5.isSelected())
                { // TROVO ID DA ID FSDB             
                String delimiter = "#"; 
                String []temp = null;              
                int IdConc = Integer.parseInt(IdConcorrenteVolpe[5].substring(IdConcorrenteVolpe[5].lastIndexOf("-")+1));
                temp = RecordGara[5][IdConc].split(delimiter);
                BOutV.write("5#OCCUPATA#" +FreqVolpe5.getText() + "#" + temp[1] + "#" + temp[2] + "\n");
                }
                if (!AbilVolpe5.isSelected())
                { BOutV.write("5#DISABILITATA#" +FreqVolpe5.getText() + "#0#00.00.00" + "\n");}
           // **** Volpe6     
                 if (FOX6.getBackground()==Color.GREEN) // volpe libera (verde)
                { BOutV.write("6#LIBERA#" +FreqVolpe6.getText() + "#0#00.00.00" + "\n");}
                    else if (AbilVolpe6.isSelected())
                { // TROVO ID DA ID FSDB             
                String delimiter = "#"; 
                String []temp = null;              
                int IdConc = Integer.parseInt(IdConcorrenteVolpe[6].substring(IdConcorrenteVolpe[6].lastIndexOf("-")+1));
                temp = RecordGara[6][IdConc].split(delimiter);
                BOutV.write("6#OCCUPATA#" +FreqVolpe6.getText() + "#" + temp[1] + "#" + temp[2] + "\n");
                }
                if (!AbilVolpe6.isSelected())
                { BOutV.write("6#DISABILITATA#" +FreqVolpe6.getText() + "#0#00.00.00" + "\n");}
           // **** Volpe7 
                  if (FOX7.getBackground()==Color.GREEN) // volpe libera (verde)
                { BOutV.write("7#LIBERA#" +FreqVolpe7.getText() + "#0#00.00.00" + "\n");}
                    else if (AbilVolpe7.isSelected())
                { // TROVO ID DA ID FSDB             
                String delimiter = "#"; 
                String []temp = null;              
                int IdConc = Integer.parseInt(IdConcorrenteVolpe[7].substring(IdConcorrenteVolpe[7].lastIndexOf("-")+1));
                temp = RecordGara[7][IdConc].split(delimiter);
                BOutV.write("7#OCCUPATA#" +FreqVolpe7.getText() + "#" + temp[1] + "#" + temp[2] + "\n");
                }
                if (!AbilVolpe7.isSelected())
                { BOutV.write("7#DISABILITATA#" +FreqVolpe7.getText() + "#0#00.00.00" + "\n");}
           // **** Volpe8     
                if (FOX8.getBackground()==Color.GREEN) // volpe libera (verde)
                { BOutV.write("8#LIBERA#" +FreqVolpe8.getText() + "#0#00.00.00" + "\n");}
                    else if (AbilVolpe8.isSelected())
                { // TROVO ID DA ID FSDB             
                String delimiter = "#"; 
                String []temp = null;              
                int IdConc = Integer.parseInt(IdConcorrenteVolpe[8].substring(IdConcorrenteVolpe[8].lastIndexOf("-")+1));
                temp = RecordGara[8][IdConc].split(delimiter);
                BOutV.write("8#OCCUPATA#" +FreqVolpe8.getText() + "#" + temp[1] + "#" + temp[2] + "\n");
                }
                if (!AbilVolpe8.isSelected())
                { BOutV.write("8#DISABILITATA#" +FreqVolpe8.getText() + "#0#00.00.00" + "\n");}
              // **** Volpe9    
                  if (FOX9.getBackground()==Color.GREEN) // volpe libera (verde)
                { BOutV.write("9#LIBERA#" +FreqVolpe9.getText() + "#0#00.00.00" + "\n");}
                    else if (AbilVolpe9.isSelected())
                { // TROVO ID DA ID FSDB             
                String delimiter = "#"; 
                String []temp = null;              
                int IdConc = Integer.parseInt(IdConcorrenteVolpe[9].substring(IdConcorrenteVolpe[9].lastIndexOf("-")+1));
                temp = RecordGara[9][IdConc].split(delimiter);
                BOutV.write("9#OCCUPATA#" +FreqVolpe9.getText() + "#" + temp[1] + "#" + temp[2] + "\n");
                }
                 if (!AbilVolpe9.isSelected())
                { BOutV.write("9#DISABILITATA#" +FreqVolpe9.getText() + "#0#00.00.00" + "\n");}
             // **** Volpe10        
                  if (FOX10.getBackground()==Color.GREEN) // volpe libera (verde)
                { BOutV.write("10#LIBERA#" +FreqVolpe10.getText() + "#0#00.00.00" + "\n");}
                    else if (AbilVolpe10.isSelected())
                { // TROVO ID DA ID FSDB             
                String delimiter = "#"; 
                String []temp = null;              
                int IdConc = Integer.parseInt(IdConcorrenteVolpe[10].substring(IdConcorrenteVolpe[10].lastIndexOf("-")+1));
                temp = RecordGara[10][IdConc].split(delimiter);
                BOutV.write("10#OCCUPATA#" +FreqVolpe10.getText() + "#" + temp[1] + "#" + temp[2] + "\n");
                }  
                if (!AbilVolpe10.isSelected())
                { BOutV.write("10#DISABILITATA#" +FreqVolpe10.getText() + "#0#00.00.00" + "\n");}
           // **** Volpe11      
                 if (FOX11.getBackground()==Color.GREEN) // volpe libera (verde)
                { BOutV.write("11#LIBERA#" +FreqVolpe11.getText() + "#0#00.00.00" + "\n");}
                    else if (AbilVolpe11.isSelected())
                { // TROVO ID DA ID FSDB             
                String delimiter = "#"; 
                String []temp = null;              
                int IdConc = Integer.parseInt(IdConcorrenteVolpe[11].substring(IdConcorrenteVolpe[11].lastIndexOf("-")+1));
                temp = RecordGara[11][IdConc].split(delimiter);
                BOutV.write("11#OCCUPATA#" +FreqVolpe11.getText() + "#" + temp[1] + "#" + temp[2] + "\n");
                } 
                if (!AbilVolpe11.isSelected())
                { BOutV.write("11#DISABILITATA#" +FreqVolpe11.getText() + "#0#00.00.00" + "\n");}
           // **** Volpe12      
                   if (FOX12.getBackground()==Color.GREEN) // volpe libera (verde)
                { BOutV.write("12#LIBERA#" +FreqVolpe12.getText() + "#0#00.00.00" + "\n");}
                    else if (AbilVolpe12.isSelected())
                { // TROVO ID DA ID FSDB             
                String delimiter = "#"; 
                String []temp = null;              
                int IdConc = Integer.parseInt(IdConcorrenteVolpe[12].substring(IdConcorrenteVolpe[12].lastIndexOf("-")+1));
                temp = RecordGara[12][IdConc].split(delimiter);
                BOutV.write("12#OCCUPATA#" +FreqVolpe12.getText() + "#" + temp[1] + "#" + temp[2] + "\n");
                } 
                 if (!AbilVolpe12.isSelected())
                { BOutV.write("12#DISABILITATA#" +FreqVolpe12.getText() + "#0#00.00.00" + "\n");}
           // **** Volpe13      
                 if (FOX13.getBackground()==Color.GREEN) // volpe libera (verde)
                { BOutV.write("13#LIBERA#" +FreqVolpe13.getText() + "#0#00.00.00" + "\n");}
                    else if (AbilVolpe13.isSelected())
                { // TROVO ID DA ID FSDB             
                String delimiter = "#"; 
                String []temp = null;              
                int IdConc = Integer.parseInt(IdConcorrenteVolpe[13].substring(IdConcorrenteVolpe[13].lastIndexOf("-")+1));
                temp = RecordGara[13][IdConc].split(delimiter);
                BOutV.write("13#OCCUPATA#" +FreqVolpe13.getText() + "#" + temp[1] + "#" + temp[2] + "\n");
                } 
                 if (!AbilVolpe13.isSelected())
                { BOutV.write("13#DISABILITATA#" +FreqVolpe13.getText() + "#0#00.00.00" + "\n");}
            // **** Volpe14      
                 if (FOX14.getBackground()==Color.GREEN) // volpe libera (verde)
                 { BOutV.write("14#LIBERA#" +FreqVolpe14.getText() + "#0#00.00.00" + "\n");}
                    else if (AbilVolpe14.isSelected())
                { // TROVO ID DA ID FSDB             
                String delimiter = "#"; 
                String []temp = null;              
                int IdConc = Integer.parseInt(IdConcorrenteVolpe[14].substring(IdConcorrenteVolpe[14].lastIndexOf("-")+1));
                temp = RecordGara[14][IdConc].split(delimiter);
                BOutV.write("14#OCCUPATA#" +FreqVolpe14.getText() + "#" + temp[1] + "#" + temp[2] + "\n");
                } 
                  if (!AbilVolpe14.isSelected())
                { BOutV.write("14#DISABILITATA#" +FreqVolpe14.getText() + "#0#00.00.00" + "\n");}
           // **** Volpe15      
                   if (FOX15.getBackground()==Color.GREEN) // volpe libera (verde)
                { BOutV.write("15#LIBERA#" +FreqVolpe15.getText() + "#0#00.00.00" + "\n");}
                    else if (AbilVolpe15.isSelected())
                { // TROVO ID DA ID FSDB             
                String delimiter = "#"; 
                String []temp = null;              
                int IdConc = Integer.parseInt(IdConcorrenteVolpe[15].substring(IdConcorrenteVolpe[15].lastIndexOf("-")+1));
                temp = RecordGara[15][IdConc].split(delimiter);
                BOutV.write("15#OCCUPATA#" +FreqVolpe15.getText() + "#" + temp[1] + "#" + temp[2] + "\n");
                } 
                  if (!AbilVolpe15.isSelected())
                { BOutV.write("15#DISABILITATA#" +FreqVolpe15.getText() + "#0#00.00.00" + "\n");}
            // **** Volpe16      
                  if (FOX16.getBackground()==Color.GREEN) // volpe libera (verde)
                { BOutV.write("16#LIBERA#" +FreqVolpe16.getText() + "#0#00.00.00" + "\n");}
                    else if (AbilVolpe16.isSelected())
                { // TROVO ID DA ID FSDB             
                String delimiter = "#"; 
                String []temp = null;              
                int IdConc = Integer.parseInt(IdConcorrenteVolpe[16].substring(IdConcorrenteVolpe[16].lastIndexOf("-")+1));
                temp = RecordGara[16][IdConc].split(delimiter);
                BOutV.write("16#OCCUPATA#" +FreqVolpe16.getText() + "#" + temp[1] + "#" + temp[2] + "\n");
                } 
                  if (!AbilVolpe16.isSelected())
                { BOutV.write("16#DISABILITATA#" +FreqVolpe16.getText() + "#0#00.00.00" + "\n");}
          // **** Volpe17      
                  if (FOX17.getBackground()==Color.GREEN) // volpe libera (verde)
                { BOutV.write("17#LIBERA#" +FreqVolpe17.getText() + "#0#00.00.00" + "\n");}
                    else if (AbilVolpe17.isSelected())
                { // TROVO ID DA ID FSDB             
                String delimiter = "#"; 
                String []temp = null;              
                int IdConc = Integer.parseInt(IdConcorrenteVolpe[17].substring(IdConcorrenteVolpe[17].lastIndexOf("-")+1));
                temp = RecordGara[17][IdConc].split(delimiter);
                BOutV.write("17#OCCUPATA#" +FreqVolpe17.getText() + "#" + temp[1] + "#" + temp[2] + "\n");
                } 
                  if (!AbilVolpe17.isSelected())
                { BOutV.write("17#DISABILITATA#" +FreqVolpe17.getText() + "#0#00.00.00" + "\n");}
         // **** Volpe18      
                  if (FOX18.getBackground()==Color.GREEN) // volpe libera (verde)
                { BOutV.write("18#LIBERA#" +FreqVolpe18.getText() + "#0#00.00.00" + "\n");}
                    else if (AbilVolpe18.isSelected())
                { // TROVO ID DA ID FSDB             
                String delimiter = "#"; 
                String []temp = null;              
                int IdConc = Integer.parseInt(IdConcorrenteVolpe[18].substring(IdConcorrenteVolpe[18].lastIndexOf("-")+1));
                temp = RecordGara[18][IdConc].split(delimiter);
                BOutV.write("18#OCCUPATA#" +FreqVolpe18.getText() + "#" + temp[1] + "#" + temp[2] + "\n");
                } 
                 if (!AbilVolpe18.isSelected())
                { BOutV.write("18#DISABILITATA#" +FreqVolpe18.getText() + "#0#00.00.00" + "\n");}
         // **** Volpe19      
                  if (FOX19.getBackground()==Color.GREEN) // volpe libera (verde)
                { BOutV.write("19#LIBERA#" +FreqVolpe19.getText() + "#0#00.00.00" + "\n");}
                    else if (AbilVolpe19.isSelected())
                { // TROVO ID DA ID FSDB             
                String delimiter = "#"; 
                String []temp = null;              
                int IdConc = Integer.parseInt(IdConcorrenteVolpe[19].substring(IdConcorrenteVolpe[19].lastIndexOf("-")+1));
                temp = RecordGara[19][IdConc].split(delimiter);
                BOutV.write("19#OCCUPATA#" +FreqVolpe19.getText() + "#" + temp[1] + "#" + temp[2] + "\n");
                } 
                  if (!AbilVolpe19.isSelected())
                { BOutV.write("19#DISABILITATA#" +FreqVolpe19.getText() + "#0#00.00.00" + "\n");}
            // **** Volpe20      
                  if (FOX20.getBackground()==Color.GREEN) // volpe libera (verde)
                { BOutV.write("20#LIBERA#" +FreqVolpe20.getText() + "#0#00.00.00" + "\n");}
                    else if (AbilVolpe20.isSelected())
                { // TROVO ID DA ID FSDB             
                String delimiter = "#"; 
                String []temp = null;              
                int IdConc = Integer.parseInt(IdConcorrenteVolpe[20].substring(IdConcorrenteVolpe[20].lastIndexOf("-")+1));
                temp = RecordGara[20][IdConc].split(delimiter);
                BOutV.write("20#OCCUPATA#" +FreqVolpe20.getText() + "#" + temp[1] + "#" + temp[2] + "\n");
                } 
                   // Only fox 20's disabled line carries a second newline, so in that case
                   // statovolpi.fsdb ends in an empty line that a reader has to allow for.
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
            // When every RecordGara cell is null the file is still rewritten and ends up empty.
            FileWriter FOutL = new FileWriter(PathMonitor + "logeventi.fsdb", false);
            BufferedWriter BOutL = new BufferedWriter(FOutL);
           
           // Every non-null RecordGara cell is written in fox order, rows 0..50 within each fox.
           // This includes fox row 0, which the per-fox blocks above never read. Null cells leave
           // no blank line, so line positions in logeventi.fsdb do not map back to row numbers.
           for (int czz=0; czz<21; czz++) // numero fox
           {  for (int mrd=0; mrd<51; mrd++)  // numero righe log
                 { if (null != RecordGara[czz][mrd])
                     {  BOutL.write(RecordGara[czz][mrd] + "\n");}
                       }
           }
        BOutL.close();
          } catch (Exception e)
    {  LogGara("ERR ","Errore inserimento monitor evento Tabella logeventi.fsdb --> " + e.getMessage());
       MessageFrame.setText("Errore inserimento monitor evento Tabella logeventi.fsdb --> " + e.getMessage());
    }  
         
//Stralcio che copia Tabella classifica nel monitor 
         
         try { // inizio monitor stato tabella classifica
            // With no rows in TabellaClassifica the file is still created and left empty, which
            // also clears the previous snapshot.
            FileWriter FOutC = new FileWriter(PathMonitor + "classifica.fsdb", false);
            BufferedWriter BOutC = new BufferedWriter(FOutC);
            
           // Each row becomes its 22 columns 0..21, each trimmed and joined by " #" with a space
           // before the hash. Cells "1", " X " and "2" start the line as "1 #X #2 #".
           int NumeroRecClass = TabellaClassifica.getRowCount();
           // This inner try swallows any failure inside the rows without logging, for example a
           // null cell or a table with fewer than 22 columns. Rows already written stay in the
           // file, the remaining rows are left out, and the outer catch is never reached for them.
           try {
           for (int prc=0;prc<NumeroRecClass;prc++) { BOutC.write((TabellaClassifica.getValueAt(prc,0)).toString().trim() + " #"  + (TabellaClassifica.getValueAt(prc,1)).toString().trim() + " #" + (TabellaClassifica.getValueAt(prc,2)).toString().trim() + " #"
                                                     +(TabellaClassifica.getValueAt(prc,3)).toString().trim() + " #" +  (TabellaClassifica.getValueAt(prc,4)).toString().trim() + " #" +  (TabellaClassifica.getValueAt(prc,5)).toString().trim() + " #"
                                                     +(TabellaClassifica.getValueAt(prc,6)).toString().trim() + " #" +   (TabellaClassifica.getValueAt(prc,7)).toString().trim() + " #" +  (TabellaClassifica.getValueAt(prc,8)).toString().trim() + " #"
                                                   + (TabellaClassifica.getValueAt(prc,9)).toString().trim() + " #" +  (TabellaClassifica.getValueAt(prc,10)).toString().trim() + " #" + (TabellaClassifica.getValueAt(prc,11)).toString().trim() + " #"
                                                     +(TabellaClassifica.getValueAt(prc,12)).toString().trim() + " #" + (TabellaClassifica.getValueAt(prc,13)).toString().trim() + " #" + (TabellaClassifica.getValueAt(prc,14)).toString().trim() + " #"
                                                    + (TabellaClassifica.getValueAt(prc,15)).toString().trim() + " #" +  (TabellaClassifica.getValueAt(prc,16)).toString().trim() + " #" + (TabellaClassifica.getValueAt(prc,17)).toString().trim() + " #"
                                                     +(TabellaClassifica.getValueAt(prc,18)).toString().trim() + " #" + (TabellaClassifica.getValueAt(prc,19)).toString().trim() + " #" + (TabellaClassifica.getValueAt(prc,20)).toString().trim() + " #"
                                                  + (TabellaClassifica.getValueAt(prc,21)).toString().trim() + "\n"); }
           } catch (Exception e) {}
        BOutC.close();
          } catch (Exception e)
    {  LogGara("ERR ","Errore inserimento monitor classifica Tabella classifica.fsdb --> " + e.getMessage());
       MessageFrame.setText("Errore inserimento monitor classifica Tabella classifica.fsdb --> " + e.getMessage());
    }    
  }  

    }
