package nortazo;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;
import org.jdesktop.application.FrameView;

public class NortaZoView extends FrameView {

    // Inizializza variabili ed oggetti

    String[] ARDFConcorrente = new String[200]; // Nomi dei concorrenti per id
    /**
     * Indexed [fox 0..20][competitor 0..50]. Each entry is a "#"-separated record or null. Field 1
     * holds the competitor id, field 3 is checked against "00.00.00", and the last field holds the
     * time that Classifica reads.
     */
    String[][] RecordGara = new String[21][51]; // Record di gara [volpe][concorrente]
    /**
     * One string per competitor with 22 "#" fields: name, or "0" when absent, then the total, then
     * the times of foxes 1..20.
     */
    String[] ArrayClassifica = new String[51]; // Classifica temporanea
    int IdVolpePannelloTempi = -1; // id volpe attiva
    int NumRecEventi = 0; //Numero record presenti nel file Eventi
    boolean ControlloConc = false; // Vero se il concorrente è in regola
    String ControlloConcMsg = ""; // Messagio esito

    // Percorsi di lavoro
    String PathAPP = "";
    String PathDB = "";
    String PathLog = "";
    String PathArchivio = "";
    String PathMonitor = "";

    private JTextField MessageFrame;
    private JTable TabellaClassifica;
    private JTable TabellaEventi;

    public void ArchiviaGara() {
        boolean exists = false;
        String strGara = "";
        String strData = "";

        // Ottieni GARA CORRENTE
        try {
            // The first line of corrente.fsdb is the race name and the second is the date.
            // Together they name the archive folder.
            FileInputStream FRead = new FileInputStream(PathAPP + "corrente.fsdb");
            DataInputStream Rtabella = new DataInputStream(FRead);
            BufferedReader BRTabella = new BufferedReader(new InputStreamReader(Rtabella));
            strGara = BRTabella.readLine();
            strData = BRTabella.readLine();
            FRead.close();

        } //Fine TRY
        catch (Exception e) {
            LogGara("ERR ", "Errrore di archiviazione corrente.fsdb --> " + e.getMessage());
            MessageFrame.setText("Errore di archiviazione corrente.fsdb --> " + e.getMessage());
        } //Fine CATCH

        // The folder name is the race name followed by the date with every "/" turned into "_", so
        // the date adds no subfolders: name "Cup" and date "d/m/y" give the folder "Cupd_m_y".
        File file = new File(PathArchivio + strGara + strData.replace("/", "_") + "/arc.fsdb");
        exists = file.exists(); // verifica se il file arc.fsdb esiste

        // The folder is created only when arc.fsdb is not found. mkdir creates only the last
        // level, so PathArchivio must already exist.
        if (!exists) {
            File file1 = new File(PathArchivio + strGara + strData.replace("/", "_"));
            file1.mkdir();
        }

        // The six files come from four different base paths and all move into the same race
        // folder. Each move stands alone, and the info messages below are written either way.
        File afile = new File(PathAPP + "corrente.fsdb");
        afile.renameTo(new File(PathArchivio + strGara + strData.replace("/", "_") + "/corrente.fsdb"));

        File bfile = new File(PathAPP + "gara.fsdb");
        bfile.renameTo(new File(PathArchivio + strGara + strData.replace("/", "_") + "/gara.fsdb"));

        File cfile = new File(PathDB + "classifica.fsdb");
        cfile.renameTo(new File(PathArchivio + strGara + strData.replace("/", "_") + "/classifica.fsdb"));

        File dfile = new File(PathLog + "loggara.fsdb");
        dfile.renameTo(new File(PathArchivio + strGara + strData.replace("/", "_") + "/loggara.fsdb"));

        File efile = new File(PathMonitor + "statovolpi.fsdb");
        efile.renameTo(new File(PathArchivio + strGara + strData.replace("/", "_") + "/statovolpi.fsdb"));

        File ffile = new File(PathAPP + "concorrenti.fsdb");
        ffile.renameTo(new File(PathArchivio + strGara + strData.replace("/", "_") + "/concorrenti.fsdb"));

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
        for (int czz = 0; czz < 21; czz++) {
            for (int mrd = 0; mrd < 51; mrd++) {

                if (null != RecordGara[czz][mrd]) {
                    if (mrd == Concorrente) {

                        String Comodo = RecordGara[czz][mrd];
                        String delimiter = "#"; // Tempo da scomporre              
                        String[] temp;
                        temp = Comodo.split(delimiter);

                        // Field 3 of this competitor's record equal to "00.00.00" marks the
                        // competitor as still busy on a fox.
                        if (temp[3].equalsIgnoreCase("00.00.00")) { //Fuori gara
                            ControlloConc = false; // false Fuori gara
                            ControlloConcMsg = "Concorrente già impegnato su altra volpe";
                        }
                    } else {
                        // A record belonging to another competitor sets the result back to
                        // allowed.
                        ControlloConc = true; // OK
                    }
                }
            } //Fine per MRD --> n_concorrenti
        } //Fine per CZZ

        // Controllo se il concorrente ha fatto la volpe
        if (RecordGara[IdVolpePannelloTempi][Concorrente] != null) {
            // This last check sets ControlloConc and ControlloConcMsg whatever the loop above left
            // in them. IdVolpePannelloTempi must already be between 0 and 20 here, because it
            // starts at -1.
            ControlloConc = false; // false Fuori gara
            ControlloConcMsg = "Concorrente ha già fatto la volpe selezionata!";
        } else {
            ControlloConc = true; // OK
            ControlloConcMsg = "";
        }

    } //Fine ControllaConcorrente

    //**************************************************************************************
    //***************************************************************************************

    public void LogEventi() {
        //Funzione x la visualizzazione del log in pagina principale tab3
        //pulizia tabella

        DefaultTableModel TabellaEventiConc = (DefaultTableModel) TabellaEventi.getModel();
        int NumeroRighe = TabellaEventiConc.getRowCount();
        for (int i = 0; i < NumeroRighe; i++) {
            TabellaEventiConc.removeRow(NumRecEventi);
        }


        int RowId = 0;
        for (int czz = 0; czz < 21; czz++) {
            for (int mrd = 0; mrd < 51; mrd++) {

                if (null != RecordGara[czz][mrd]) {

                    // Campi del record separati da #, temp[1] = id concorrente
                    String Comodo = RecordGara[czz][mrd];
                    String delimiter = "#";
                    String[] temp;
                    temp = Comodo.split(delimiter);

                    // Field 1 must be a number within ARDFConcorrente's 200 slots, or parsing or
                    // indexing throws.
                    int quale = Integer.parseInt(temp[1]); //ID CONCORRENTE

                    TabellaEventiConc.addRow(new Object[][]{null, null});
                    // Rows are added in fox order, then in competitor order. RowId points at the
                    // row just appended.
                    TabellaEventiConc.setValueAt(temp[0], RowId, 0);
                    TabellaEventiConc.setValueAt(ARDFConcorrente[quale], RowId, 1);
                    TabellaEventiConc.setValueAt(temp[2], RowId, 2);
                    TabellaEventiConc.setValueAt(temp[3], RowId, 3);
                    TabellaEventiConc.setValueAt(temp[4], RowId, 4);
                    RowId++;
                } //Fine if                
            } //fine per MRD
        } // Fine per CZZ
    } // Fine funzione LogEventi

    //**************************************************************************************
    //***************************************************************************************
    public void Classifica() {

        //divisione x # e memorizzo nella varibile locale array
        //ArrayClassifica[C]  = "ARDF Concorrente#TotaleH.TotaleM.TotaleS#Volpe1#Volpe2#Volpe3#Volpe4#Volpe5#Volpe6#Volpe7#Volpe8#Volpe9#Volpe10#Volpe11#Volpe12#Volpe13#Volpe14#Volpe15#Volpe16#Volpe17#Volpe18#Volpe19#Volpe20";

        //INIZIALIZZAZIONE
        //Inizializzazione Array Classifica --> 1° concorrente 2° Tot. 3° #1#2#3#4#5#6#7#8#9#10#11#12#13#14#15#16#17#18#19#20
        for (int CI = 0; CI < 51; CI++) {
            // Name "0" is the marker that later loops use for an absent competitor, so a
            // competitor really named "0" is never ranked. The 21 zero times make foxes that were
            // not run add nothing to the sum.
            ArrayClassifica[CI] = "0#00.00.00#00.00.00#00.00.00#00.00.00#00.00.00#00.00.00#00.00.00#00.00.00#00.00.00#00.00.00#00.00.00#00.00.00#00.00.00#00.00.00#00.00.00#00.00.00#00.00.00#00.00.00#00.00.00#00.00.00#00.00.00";
        }

        String delimiter = "#"; // Tempo da scomporre              
        String[] temp;

        //ESTRAGGO I TEMPI
        for (int V = 0; V < 21; V++) {
            for (int C = 0; C < 51; C++) {
                // The string is split again for each fox and rebuilt straight after, so times
                // written for earlier foxes are kept.
                temp = ArrayClassifica[C].split(delimiter);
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
            temp = ArrayClassifica[T].split(delimiter);
            if (!temp[0].equalsIgnoreCase("0")) {
                //solo i concorrenti nel array partecipano al calcolo del totale

                int TotH = 0;
                int TotM = 0;
                int TotS = 0;
                // tv 2..21 covers foxes 1..20. Each time is cut by position as "HH.MM.SS", so any
                // other shape throws or is misread.
                for (int tv = 2; tv < 22; tv++) {

                    TotH += Integer.parseInt(temp[tv].substring(0, 2));
                    TotM += Integer.parseInt(temp[tv].substring(3, 5));
                    TotS += Integer.parseInt(temp[tv].substring(6, 8));
                } //Fine per TV --> TOTALE DEI TEMPI PER OGNI CONCORRENTE

                //ricalcolo dei Sec Resto se > 60
                int RestoSec = 0;
                int RiportoMinuti = 0;
                // Carry the seconds into minutes, then the minutes into hours. For example 135 s
                // gives 2 min and 15 s, and then 58 + 2 = 60 min gives 1 h and 0 min. Hours have
                // no upper limit.
                RiportoMinuti = TotS / 60;
                RestoSec = TotS - (RiportoMinuti * 60);

                //ricalcolo dei minuti + Secondi maggiori di 60
                int RestoMinuti = 0;
                int RiportoOre = 0;
                RiportoOre = (TotM + RiportoMinuti) / 60;
                RestoMinuti = (TotM + RiportoMinuti) - (RiportoOre * 60);

                int RestoOre = 0;
                RestoOre = (TotH + RiportoOre);

                //Impostazione tempi
                String StrTotTempi = ""; //contiene il tempo totale per ogni concorrente
                // Each part is padded to two digits, so 5 h 7 min 9 s becomes "05.07.09". Hours of
                // 100 or more come out with three digits.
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
        // Row 0 is removed each time because the remaining rows shift up after every removal.
        // Failures are ignored.
        for (int R = 0; R < RigheClassifica; R++) {
            try {
                TabellaARDFCLass.removeRow(0); //elimino sempre la prima riga rimasta
            } catch (Exception e) {
            }
        } // Fine for R

        int idxrow = 0;
        for (int P = 0; P < 51; P++) {

            temp = ArrayClassifica[P].split(delimiter);
            if (!temp[0].equalsIgnoreCase("0")) {
                //vengono inseriti solo i concorrenti significativi

                TabellaARDFCLass.addRow(new Object[][]{null, null});
                // idxrow counts only the rows added here, so it always points at the row appended
                // just above.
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
        for (int CL = 0; CL < RigheTabella; CL++) {
            boolean rigavuota = false;
            try {
                // A row whose column 0 is null throws here and is treated as empty.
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
}
