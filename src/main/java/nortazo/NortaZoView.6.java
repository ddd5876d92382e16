package nortazo;

import java.awt.Color;
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import org.jdesktop.application.Action;

/**
 * Main window of the race monitor. Foxes are numbered 1 to 20, and every per-fox array below is
 * indexed by that number, so slot 0 is never written by the restore code.
 */
public class NortaZoView extends org.jdesktop.application.FrameView {


     // Concorrenti
    String[] ARDFConcorrente = new String[200];
    /**
     * Folder that holds the restore files. The restore code appends "/concorrenti.fsdb",
     * "/statovolpi.fsdb" and "/logeventi.fsdb" to it, so it should not end with a separator.
     */
    String PathMonitor = "";
    /**
     * One entry per fox, 1 to 20. An entry holds the competitor's id in the form "name-index", the
     * same text the competitor list shows, e.g. "Rossi Mario-12".
     */
    String[] IdConcorrenteVolpe = new String[21];
    /**
     * Event records indexed by the first two '#'-separated fields of each saved line. The first
     * field must be 0 to 20 and the second 0 to 50, or the store throws.
     */
    String[][] RecordGara = new String[21][51];
    String SessioneApertaNome ="";
    String SessioneApertaData ="";
    int TotaleNumeroConcorrenti = 0;
    /**
     * Position in ListaConcorrenti of the competitor holding each fox. Only slots 1 to 20 are
     * written during a restore, and 0 also stands for "not found".
     */
    int[] IdComboConcorrenti = new int[51];

    private javax.swing.JFormattedTextField DataGara;
    private javax.swing.JTextField DescGara;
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
    private javax.swing.JComboBox ListaConcorrenti;
    private javax.swing.JTextField MessageFrame;
    private javax.swing.JTextField NomeConcorrente;


    /**
     * Ripristina una gara dai file salvati: concorrenti, stato delle volpi e
     * log degli eventi, poi ricarica il database e la classifica.
     */
    @Action
    public void RiprendiGara() {

        // The three file loops below share this line buffer. Each loop leaves it null when it ends
        // normally.
        String strLine;

        // The race name and date are put into the form before anything is logged, because the log
        // and status messages read the name back from DescGara.
        DescGara.setText(SessioneApertaNome);
        DataGara.setText(SessioneApertaData);

        // Registration is closed at the start and again at the end of the restore. The competitor
        // lines are inserted between the two calls.
        ChiudiIscrizioni();

        LogGara("INFO", "Riprendo gara " + DescGara.getText());
        MessageFrame.setText("Riprendo gara " + DescGara.getText());

        // R iprendi i concorrenti
        try {
            // Each of the three files gets its own try block. A missing or unreadable file only
            // skips that part, and the restore goes on with the next one.
            FileInputStream FRead = new FileInputStream(PathMonitor + "/concorrenti.fsdb");
            // Get the object of DataInputStream
            DataInputStream Rtabella = new DataInputStream(FRead);
            BufferedReader BRTabella = new BufferedReader(new InputStreamReader(Rtabella));
            while ((strLine = BRTabella.readLine()) != null) {
                // The competitor name is everything before the last '-'. For "Rossi Mario-12" this
                // gives "Rossi Mario", so a name that itself contains '-' is kept whole. A line
                // with no '-' makes substring(0, -1) throw, which ends the loading of the
                // remaining lines.
                NomeConcorrente.setText(strLine.substring(0, strLine.lastIndexOf("-")));
                // The name is handed over through the NomeConcorrente field, so it has to be set
                // just before each insert. Competitors are added in file order.
                InserisciConcorrente();
                }
            LogGara("INFO", "Riprendo gara - Caricamento Concorrenti");
            MessageFrame.setText("Riprendo gara - Caricamento Concorrenti");
            }
            catch (Exception e){
            // When loading fails partway, the competitors inserted before the bad line stay in the
            // list and the rest are dropped. The state and event sections still run.
            LogGara("ERR ", "Errore Riprendi gara Caricamento concorrenti "+ e.getMessage());
            MessageFrame.setText("Errore Riprendi gara Caricamento concorrenti " + e.getMessage());
            }

        // recupero lo stato delle volpi

        try {
            FileInputStream FRead = new FileInputStream(PathMonitor + "/statovolpi.fsdb");
            DataInputStream Rtabella = new DataInputStream(FRead);
            BufferedReader BRTabella = new BufferedReader(new InputStreamReader(Rtabella));

            // split takes a regular expression. '#' has no special meaning there, so it splits on
            // the literal character. Field 0 is the fox number, 1 its state, 3 the competitor's
            // index in ARDFConcorrente and 4 the start time. Field 2 is not read here.
            String delimiter = "#";
            int numvolpe = 0;
            while ((strLine = BRTabella.readLine()) != null) {
                    // array del file delle volpi
                    String[] temp = strLine.split(delimiter);

                    // switch della volpe
                    numvolpe = Integer.parseInt(temp[0]);

                             // A fox number outside 1 to 20 matches no case, and its line is
                             // ignored. A non-numeric field 0 throws instead and stops the reading
                             // of the rest of the file.
                             switch (numvolpe) {
                                case 1:
                                    // The state is compared without regard to case. LIBERA only
                                    // turns the box green and leaves the tooltip and the stored
                                    // ids as they were. Any state other than LIBERA or OCCUPATA
                                    // changes nothing.
                                    if (temp[1].equalsIgnoreCase("LIBERA")) {
                                        FOX1.setBackground(Color.GREEN);
                                        };
                                     if (temp[1].equalsIgnoreCase("OCCUPATA")) {
                                        FOX1.setBackground(Color.RED);
                                        // An occupied line needs at least five fields. Field 3
                                        // must be an integer from 0 to 199, because it indexes
                                        // ARDFConcorrente.
                                        FOX1.setToolTipText("Volpe impegnata dal concorrente " + ARDFConcorrente[Integer.parseInt(temp[3])] + " Start alle ore "+ temp[4] + " Frequenza Mhz: " + FreqVolpe1.getText());

                                        // recupero l'Id Concorrente
                                        IdConcorrenteVolpe[1] = ARDFConcorrente[Integer.parseInt(temp[3])].trim() + "-" + temp[3].trim();

                                        // ecupero l'Id Indice della combo concorrenti
                                        int  IdCombo = 0 ;
                                        // The bound is inclusive, so the list must hold at least
                                        // TotaleNumeroConcorrenti + 1 items. The loop does not
                                        // stop at a match, so the last matching position wins.
                                        for (int y=0; y<= TotaleNumeroConcorrenti; y++) {
                                          if (IdConcorrenteVolpe[1].equalsIgnoreCase(ListaConcorrenti.getItemAt(y).toString())) {
                                                IdCombo = y;
                                            }
                                        }
                                         // When no item matches, 0 is stored. That is the same
                                         // value as a match on the first item.
                                         IdComboConcorrenti[1] = IdCombo;
                                        }
                                         break;
                                // Cases 2 to 20 repeat case 1, each with the FOX, FreqVolpe and
                                // array slot of its own number. A change to one case has to be
                                // copied to all twenty.
                                case 2:
                                     if (temp[1].equalsIgnoreCase("LIBERA")) {
                                        FOX2.setBackground(Color.GREEN); }
                                     if (temp[1].equalsIgnoreCase("OCCUPATA")) {
                                        FOX2.setBackground(Color.RED);
                                        FOX2.setToolTipText("Volpe impegnata dal concorrente "  + ARDFConcorrente[Integer.parseInt(temp[3])] + " Start alle ore "+ temp[4] + " Frequenza Mhz: " +FreqVolpe2.getText());
                                        // recupero l'Id concorrente
                                        IdConcorrenteVolpe[2] = ARDFConcorrente[Integer.parseInt(temp[3])].trim() + "-" + temp[3].trim();
                                        // ecupero l'Id Indice della combo concorrenti

                                          int  IdCombo = 0 ;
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
                                        FOX3.setBackground(Color.RED);
                                        FOX3.setToolTipText("Volpe impegnata dal concorrente "+ ARDFConcorrente[Integer.parseInt(temp[3])] + " Start alle ore " + temp[4]+ " Frequenza Mhz: " +FreqVolpe3.getText());
                                        // recupero l'Id concorrente
                                        IdConcorrenteVolpe[3] = ARDFConcorrente[Integer.parseInt(temp[3])].trim() + "-" + temp[3].trim();
                                         // ecupero l'Id Indice della combo concorrenti
                                          int  IdCombo = 0 ;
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
                                        FOX4.setBackground(Color.RED);
                                        FOX4.setToolTipText("Volpe impegnata dal concorrente "+ ARDFConcorrente[Integer.parseInt(temp[3])] + " Start alle ore " + temp[4]+ " Frequenza Mhz: " +FreqVolpe4.getText());
                                        // recupero l'Id concorrente
                                        IdConcorrenteVolpe[4] = ARDFConcorrente[Integer.parseInt(temp[3])].trim() + "-" + temp[3].trim();
                                         // ecupero l'Id Indice della combo concorrenti
                                          int  IdCombo = 0 ;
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
                                        FOX5.setBackground(Color.RED);
                                        FOX5.setToolTipText("Volpe impegnata dal concorrente "+ ARDFConcorrente[Integer.parseInt(temp[3])] + " Start alle ore " + temp[4]+ " Frequenza Mhz: " +FreqVolpe5.getText());
                                        // recupero l'Id concorrente
                                        IdConcorrenteVolpe[5] = ARDFConcorrente[Integer.parseInt(temp[3])].trim() + "-" + temp[3].trim();
                                         // ecupero l'Id Indice della combo concorrenti
                                          int  IdCombo = 0 ;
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
                                        FOX6.setBackground(Color.RED);
                                        FOX6.setToolTipText("Volpe impegnata dal concorrente "+ ARDFConcorrente[Integer.parseInt(temp[3])] + " Start alle ore " + temp[4]+ " Frequenza Mhz: " +FreqVolpe6.getText());
                                        // recupero l'Id concorrente
                                        IdConcorrenteVolpe[6] = ARDFConcorrente[Integer.parseInt(temp[3])].trim() + "-" + temp[3].trim();
                                         // ecupero l'Id Indice della combo concorrenti
                                          int  IdCombo = 0 ;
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
                                        FOX7.setBackground(Color.RED);
                                        FOX7.setToolTipText("Volpe impegnata dal concorrente "+ ARDFConcorrente[Integer.parseInt(temp[3])] + " Start alle ore " + temp[4]+ " Frequenza Mhz: " +FreqVolpe7.getText());
                                         // recupero l'Id concorrente
                                        IdConcorrenteVolpe[7] = ARDFConcorrente[Integer.parseInt(temp[3])].trim() + "-" + temp[3].trim();
                                         // ecupero l'Id Indice della combo concorrenti
                                          int  IdCombo = 0 ;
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
                                        FOX8.setBackground(Color.RED);
                                        FOX8.setToolTipText("Volpe impegnata dal concorrente "+ ARDFConcorrente[Integer.parseInt(temp[3])] + " Start alle ore " + temp[4]+ " Frequenza Mhz: " + FreqVolpe8.getText());

                                         // recupero l'Id concorrente
                                        IdConcorrenteVolpe[8] = ARDFConcorrente[Integer.parseInt(temp[3])].trim() + "-" + temp[3].trim();
                                         // ecupero l'Id Indice della combo concorrenti
                                          int  IdCombo = 0 ;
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
                                        FOX9.setBackground(Color.RED);
                                        FOX9.setToolTipText("Volpe impegnata dal concorrente "+ ARDFConcorrente[Integer.parseInt(temp[3])] + " Start alle ore " + temp[4]+ " Frequenza Mhz: " + FreqVolpe9.getText());

                                         // recupero l'Id concorrente
                                        IdConcorrenteVolpe[9] = ARDFConcorrente[Integer.parseInt(temp[3])].trim() + "-" + temp[3].trim();
                                         // ecupero l'Id Indice della combo concorrenti
                                          int  IdCombo = 0 ;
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
                                        FOX10.setBackground(Color.RED);
                                        FOX10.setToolTipText("Volpe impegnata dal concorrente "+ ARDFConcorrente[Integer.parseInt(temp[3])] + " Start alle ore " + temp[4]+ " Frequenza Mhz: " + FreqVolpe10.getText());

                                         // recupero l'Id concorrente
                                        IdConcorrenteVolpe[10] = ARDFConcorrente[Integer.parseInt(temp[3])].trim() + "-" + temp[3].trim();
                                         // ecupero l'Id Indice della combo concorrenti
                                          int  IdCombo = 0 ;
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
                                        FOX11.setBackground(Color.RED);
                                        FOX11.setToolTipText("Volpe impegnata dal concorrente "+ ARDFConcorrente[Integer.parseInt(temp[3])] + " Start alle ore " + temp[4] + " Frequenza Mhz: " +FreqVolpe11.getText() );

                                         // recupero l'Id concorrente
                                        IdConcorrenteVolpe[11] = ARDFConcorrente[Integer.parseInt(temp[3])].trim() + "-" + temp[3].trim();
                                         // ecupero l'Id Indice della combo concorrenti
                                          int  IdCombo = 0 ;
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
                                        FOX12.setBackground(Color.RED);
                                        FOX12.setToolTipText("Volpe impegnata dal concorrente "+ ARDFConcorrente[Integer.parseInt(temp[3])] + " Start alle ore " + temp[4]+ " Frequenza Mhz: " +FreqVolpe12.getText() );

                                         // recupero l'Id concorrente
                                        IdConcorrenteVolpe[12] = ARDFConcorrente[Integer.parseInt(temp[3])].trim() + "-" + temp[3].trim();
                                         // ecupero l'Id Indice della combo concorrenti
                                          int  IdCombo = 0 ;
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
                                        FOX13.setBackground(Color.RED);
                                        FOX13.setToolTipText("Volpe impegnata dal concorrente "+ ARDFConcorrente[Integer.parseInt(temp[3])] + " Start alle ore " + temp[4]+ " Frequenza Mhz: " + FreqVolpe13.getText() );

                                         // recupero l'Id concorrente
                                        IdConcorrenteVolpe[13] = ARDFConcorrente[Integer.parseInt(temp[3])].trim() + "-" + temp[3].trim();
                                         // ecupero l'Id Indice della combo concorrenti
                                          int  IdCombo = 0 ;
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
                                        FOX14.setBackground(Color.RED);
                                        FOX14.setToolTipText("Volpe impegnata dal concorrente "+ ARDFConcorrente[Integer.parseInt(temp[3])] + " Start alle ore " + temp[4]+ " Frequenza Mhz: " + FreqVolpe14.getText() );
                                         // recupero l'Id concorrente
                                        IdConcorrenteVolpe[14] = ARDFConcorrente[Integer.parseInt(temp[3])].trim() + "-" + temp[3].trim();
                                         // ecupero l'Id Indice della combo concorrenti
                                          int  IdCombo = 0 ;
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
                                        FOX15.setBackground(Color.RED);
                                        FOX15.setToolTipText("Volpe impegnata dal concorrente "+ ARDFConcorrente[Integer.parseInt(temp[3])] + " Start alle ore " + temp[4]+ " Frequenza Mhz: " + FreqVolpe15.getText() );
                                         // recupero l'Id concorrente
                                        IdConcorrenteVolpe[15] = ARDFConcorrente[Integer.parseInt(temp[3])].trim() + "-" + temp[3].trim();
                                         // ecupero l'Id Indice della combo concorrenti
                                          int  IdCombo = 0 ;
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
                                        FOX16.setBackground(Color.RED);
                                        FOX16.setToolTipText("Volpe impegnata dal concorrente "+ ARDFConcorrente[Integer.parseInt(temp[3])] + " Start alle ore " + temp[4]+ " Frequenza Mhz: " + FreqVolpe16.getText() );
                                         // recupero l'Id concorrente
                                        IdConcorrenteVolpe[16] = ARDFConcorrente[Integer.parseInt(temp[3])].trim() + "-" + temp[3].trim();
                                         // ecupero l'Id Indice della combo concorrenti
                                          int  IdCombo = 0 ;
                                        for (int y=0; y<= TotaleNumeroConcorrenti; y++) {
                                          if (IdConcorrenteVolpe[16].equalsIgnoreCase(ListaConcorrenti.getItemAt(y).toString())) {
                                                IdCombo = y;
                                            }
                                        }
                                         IdComboConcorrenti[16] = IdCombo;
                                        }
                                        break;
                                    // From here the case label shares a line with its first test.
                                    // The logic is the same as in case 1.
                                    case 17:     if (temp[1].equalsIgnoreCase("LIBERA")) {
                                                FOX17.setBackground(Color.GREEN);
                                                };
                                             if (temp[1].equalsIgnoreCase("OCCUPATA")) {
                                                FOX17.setBackground(Color.RED);
                                                FOX17.setToolTipText("Volpe impegnata dal concorrente "+ ARDFConcorrente[Integer.parseInt(temp[3])] + " Start alle ore " + temp[4]+ " Frequenza Mhz: " + FreqVolpe17.getText() );
                                                 // recupero l'Id concorrente
                                                IdConcorrenteVolpe[17] = ARDFConcorrente[Integer.parseInt(temp[3])].trim() + "-" + temp[3].trim();
                                                 // ecupero l'Id Indice della combo concorrenti
                                                  int  IdCombo = 0 ;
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
                                                FOX18.setBackground(Color.RED);
                                                FOX18.setToolTipText("Volpe impegnata dal concorrente "+ ARDFConcorrente[Integer.parseInt(temp[3])] + " Start alle ore " + temp[4]+ " Frequenza Mhz: " + FreqVolpe18.getText() );
                                                 // recupero l'Id concorrente
                                                IdConcorrenteVolpe[18] = ARDFConcorrente[Integer.parseInt(temp[3])].trim() + "-" + temp[3].trim();
                                                 // ecupero l'Id Indice della combo concorrenti
                                                  int  IdCombo = 0 ;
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
                                                FOX19.setBackground(Color.RED);
                                                FOX19.setToolTipText("Volpe impegnata dal concorrente "+ ARDFConcorrente[Integer.parseInt(temp[3])] + " Start alle ore " + temp[4]+ " Frequenza Mhz: " + FreqVolpe19.getText() );
                                                 // recupero l'Id concorrente
                                                IdConcorrenteVolpe[19] = ARDFConcorrente[Integer.parseInt(temp[3])].trim() + "-" + temp[3].trim();
                                                 // ecupero l'Id Indice della combo concorrenti
                                                  int  IdCombo = 0 ;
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
                                                FOX20.setBackground(Color.RED);
                                                FOX20.setToolTipText("Volpe impegnata dal concorrente "+ ARDFConcorrente[Integer.parseInt(temp[3])] + " Start alle ore " + temp[4]+ " Frequenza Mhz: " + FreqVolpe20.getText() );
                                                 // recupero l'Id concorrente
                                                IdConcorrenteVolpe[20] = ARDFConcorrente[Integer.parseInt(temp[3])].trim() + "-" + temp[3].trim();
                                                 // ecupero l'Id Indice della combo concorrenti
                                                  int  IdCombo = 0 ;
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
            LogGara("ERR ", "Errore Riprendi gara Caricamento stato Volpi "+ e.getMessage());
            MessageFrame.setText("Errore Riprendi gara Caricamento Stato Volpi " + e.getMessage());
            }

        // recupero il log degli eventi di gara

        try {
            FileInputStream FRead = new FileInputStream(PathMonitor + "/logeventi.fsdb");
            DataInputStream Rtabella = new DataInputStream(FRead);
            BufferedReader BRTabella = new BufferedReader(new InputStreamReader(Rtabella));

            String delimiter = "#";
            int numvolpe = 0;
            while ((strLine = BRTabella.readLine()) != null) {
                    // campi del record evento
                    String[] temp = strLine.split(delimiter);
                     // The whole raw line is stored, not only its fields. A later line with the
                     // same first two fields overwrites an earlier one. Field 1 may go up to 50,
                     // one past the number of foxes.
                     RecordGara[Integer.parseInt(temp[0])][Integer.parseInt(temp[1])]= strLine;
                }
            LogGara("INFO", "Riprendo gara - Caricamento eventi gara");
            MessageFrame.setText("Riprendo gara - Caricamento eventi gara");
            }
            catch (Exception e){
            // A bad record ends the event loading. Records read before it stay in RecordGara.
            LogGara("ERR ", "Errore Riprendi gara Caricamento log eventi "+ e.getMessage());
            MessageFrame.setText("Errore Riprendi gara Caricamento log eventi " + e.getMessage());
            }


        // Called again only after the competitors, fox states and events have been loaded.
        ChiudiIscrizioni();

        // Prendo un DataSetPerLaTabellaGara
        AccessoDB(1,"","gara");

        // The event list and the ranking are rebuilt from whatever was loaded. They run even when
        // all three files failed, because every failure is caught above.
        LogEventi();
        Classifica();

    }
}
