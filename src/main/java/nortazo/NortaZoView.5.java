package nortazo;

import java.awt.Color;
import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import org.jdesktop.application.Action;
import org.jdesktop.application.FrameView;

/**
 * Frame view that switches the form between setup, pre-race and race modes by enabling tabs,
 * buttons and menus and by setting the status label's text and colour.
 */
public class NortaZoView extends FrameView {
    /**
     * Number of registered competitors; when it is zero, ChiudiIscrizioni refuses to close
     * registrations.
     */
    int TotaleNumeroConcorrenti = 0;
    private JButton BtnChiudiIscrizioni;
    private JButton BtnInsericiConcorrente;
    private JButton BtnSalvaGara;
    private JButton BtnTerminaGara;
    private JTextField DescGara;
    private JTextField LblStatus;
    private JTextField MessageFrame;
    private JMenuItem MnuInizializza;
    private JMenuItem MnuRiapri;
    private JMenuItem MnuRipristina;
    private JMenuItem MnuSetup;
    private JPanel PannelloVolpi;
    private JTabbedPane TabOperativo;

    @Action
    public void ChiudiIscrizioni() {
        //Controllo se ci sono concorrenti iscritti
        if(TotaleNumeroConcorrenti == 0) {
            Object[] options = { "Ok" };
            // The custom single "Ok" option replaces the yes/no buttons, so only one button
            // appears, and the returned choice is ignored.
            JOptionPane.showOptionDialog(TabOperativo, "Non ci sono concorrenti iscritti. \n" +
                    "Impossibile chiudere le iscrizioni", "NortaZo - Errore!!",
                    JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE,
                    null, options, options[0]);
            LogGara("ERR ", "Non ci sono concorrenti iscritti");
            MessageFrame.setText("Non ci sono concorrenti iscritti");
        } else {
        //Attivazione moduli

        TabOperativo.setEnabledAt(1, true);
        TabOperativo.setEnabledAt(2, true);
        // Tab 2 is enabled just above, so the user lands on an active tab.
        TabOperativo.setSelectedIndex(2);
        BtnInsericiConcorrente.setEnabled(false);
        BtnSalvaGara.setEnabled(false);
        BtnTerminaGara.setEnabled(true);
        MnuRiapri.setEnabled(true);
        LblStatus.setText("Modalità GARA");
        LblStatus.setBackground(Color.green);
        PannelloVolpi.setVisible(true);
        //Aggiornamento dei concorrenti sul DB
        AccessoDB(6,"","concorrenti");
        //Log dell'evento
        LogGara("INFO", "Chiusura Iscrizioni");
        MessageFrame.setText("Chiusura Iscrizioni");
        }
    }

    @Action
    public void RiapriIscrizioni() {
        // Reverses the tab, button and menu changes made by ChiudiIscrizioni, apart from
        // BtnTerminaGara.
        TabOperativo.setEnabledAt(1, false);
        TabOperativo.setEnabledAt(2, false);
        BtnInsericiConcorrente.setEnabled(true);
        BtnSalvaGara.setEnabled(true);
        MnuRiapri.setEnabled(false);
        LblStatus.setText("Modalità PRE-GARA");
        LblStatus.setBackground(Color.orange);
        PannelloVolpi.setVisible(false);
        //Log dell'evento
        LogGara("INFO", "Riapertura Iscrizioni");
        MessageFrame.setText("Riapertura Iscrizioni");
    }

    @Action
    public void ModalitaSetup() {
        // Needs at least six tabs, since indices 0 to 5 are all set.
        TabOperativo.setEnabledAt(0, true);
        TabOperativo.setEnabledAt(1, false);
        TabOperativo.setEnabledAt(2, false);
        TabOperativo.setEnabledAt(3, true);
        TabOperativo.setEnabledAt(4, false);
        TabOperativo.setEnabledAt(5, false);
        TabOperativo.setSelectedIndex(0);
        MnuInizializza.setEnabled(true);
        MnuRipristina.setEnabled(true);
        MnuSetup.setEnabled(false);
        MnuRiapri.setEnabled(false);
        PannelloVolpi.setVisible(false);
        LblStatus.setText("Modalità Setup");
        LblStatus.setBackground(Color.yellow);
        //Log dell'evento
        LogGara("INFO", "Entrato in modalità setup");
        MessageFrame.setText("Entrato in modalità setup");
    }

    @Action
    public void SalvaGara() {

        //Controllo che la descrizione della gara sia corretta
        String Barra1 = new Character('/').toString();
        String Barra2 = new Character('\\').toString();
        String ApiceDoppia = new Character('"').toString();
        String Asterisco = new Character('*').toString();
        String DuePunti = new Character(':').toString();
        String Domanda = new Character('?').toString();
        String Minore = new Character('<').toString();
        String Maggiore = new Character('>').toString();
        String Pipe = new Character('|').toString();
        // All checks use the trimmed text, so a description of only spaces counts as empty.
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

        // The rejected characters are those Windows forbids in file names.
        if (PresenzaBarra1 | PresenzaBarra2 | PresenzaApiceDoppia | PresenzaAsterisco | PresenzaDuePunti |
                PresenzaDomanda | PresenzaMinore | PresenzaMaggiore | PresenzaPipe | (LunghezzaDescrizione==0)) {
            Object[] options = { "Ok" };
            // The list is built from the same strings that are checked, so the message always
            // matches the rule.
            JOptionPane.showOptionDialog(TabOperativo, "Errore nella formattazione del nome gara. \n" +
                    "Il nome non può contenere i caratteri speciali \n"+Barra1+Barra2+ApiceDoppia+Asterisco+DuePunti+Domanda+Minore+Maggiore+Pipe+"\n"+"Oppure la descrizione è vuota. Controllare.", "NortaZo - Errore!!",
                    JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE,
                    null, options, options[0]);
            // Selects the bad text and focuses the field so it can be retyped at once.
            DescGara.selectAll();
            DescGara.requestFocus();
            LogGara("ERR ", "Nome gara non valido");
            MessageFrame.setText("Nome gara non valido");
        } else {
        //Abilita chiusura iscrizioni e inserimento concorrenti
        BtnChiudiIscrizioni.setEnabled(true);
        BtnInsericiConcorrente.setEnabled(true);
        //Salva gara sul DB
        AccessoDB(4,"","corrente");
        //Log dell'evento
        LogGara("INFO", "Gara Salvata");
        MessageFrame.setText("Gara salvata");
        }
    }
}
