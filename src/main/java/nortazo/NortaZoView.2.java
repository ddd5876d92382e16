package nortazo;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import org.jdesktop.application.FrameView;

/**
 * Main window of the race timing screen. Each fox has a text field FOXn and an enabling check box
 * AbilVolpen. The fox's background colour is its state: green means free for a start, orange means
 * it holds the start/stop panel, and any other colour means a stop is pending.
 */
public class NortaZoView extends FrameView {

    /**
     * The four path fields start empty and are copied from the setup text fields only when those
     * fields lose focus. While a setup field still has focus, the matching path here holds the
     * older value.
     */
    String PathDB = "";
    String PathLog = "";
    String PathArchivio = "";
    String PathMonitor = "";
    /**
     * Number (1 to 11) of the fox that owns the start/stop panel, or -1 when the panel is free.
     * Only one fox may hold it at a time. Every FOXnMousePressed handler checks this value before
     * changing any colour, and sets it back to -1 when its own fox releases the panel.
     */
    int IdVolpePannelloTempi = -1;
    /**
     * Indexed by fox number, so slots 1 to 11 are the ones read here. Each slot holds the index of
     * the competitor entry in ListaConcorrenti for that fox's stop. Java fills the array with
     * zeros, so a fox whose slot was never written selects entry 0 on a stop.
     */
    int IdComboConcorrenti[] = new int[51];
    private JCheckBox AbilVolpe1;
    private JCheckBox AbilVolpe10;
    private JCheckBox AbilVolpe11;
    private JCheckBox AbilVolpe2;
    private JCheckBox AbilVolpe3;
    private JCheckBox AbilVolpe4;
    private JCheckBox AbilVolpe5;
    private JCheckBox AbilVolpe6;
    private JCheckBox AbilVolpe7;
    private JCheckBox AbilVolpe8;
    private JCheckBox AbilVolpe9;
    private JTextField FOX1;
    private JTextField FOX10;
    private JTextField FOX11;
    private JTextField FOX2;
    private JTextField FOX3;
    private JTextField FOX4;
    private JTextField FOX5;
    private JTextField FOX6;
    private JTextField FOX7;
    private JTextField FOX8;
    private JTextField FOX9;
    private JLabel LbLVolpeTempi;
    private JLabel LblStartStop;
    private JComboBox ListaConcorrenti;
    private JTextField MessageFrame;
    private JTextField NomeConcorrente;
    private JPanel PannelloStartStop;
    private JTextField SetupPathArchivio;
    private JTextField SetupPathDb;
    private JTextField SetupPathLog;
    private JTextField SetupPathMonitor;
    private JTabbedPane TabOperativo;
    private JFormattedTextField TxtStartStop;


    /**
     * Click handler for fox 1. A fox whose check box is unticked ignores clicks. Otherwise the
     * click either opens the start/stop panel for this fox or releases it, depending on
     * IdVolpePannelloTempi.
     */
    private void FOX1MousePressed(java.awt.event.MouseEvent evt) {

        // controlla se il campo volpe sia abilitato, se non è abilitato vuol dire che non è stato ancora
        // impostato, pertanto l'applicazione si deve rifiutare di prendere in considerazione l'operazione di
        // cliccaggio.
        if (!AbilVolpe1.isSelected()) {
            return;
        }


        // Read at the start of each click, before any colour or tooltip change in this call. When
        // a stop is released, this is the value written back.
        String OldToolTip = FOX1.getToolTipText();
        // la variabile IdVolpePannelloTempi è impostata a -1 quando non è in corso
        // ancora alcuna operazione di start o stop, se e' != -1 vuol dire che la
        // interfaccia dei comandi relativa alle operazioni di start o stop
        // risulta già occupata ad eseguire operazioni di start o stop su una certa volpe.
        if (IdVolpePannelloTempi == -1) {

            // This is a reference comparison, not equals(). The start branch is taken only when
            // the background is the very Color.green constant (Color.GREEN is the same object). A
            // green Color built any other way falls through to the stop branch.
            if (FOX1.getBackground() == (java.awt.Color.green)) {
                // se la volpe e' verde, l'operazione da compiere è l'impostazione della partenza
                LblStartStop.setText("PARTENZA");
                // in partenza la lista concorrenti e' abilitata: serve la scelta del numero di pettorale
                ListaConcorrenti.setEnabled(true);
                // Each start begins from the first entry. An empty competitor list makes this call
                // throw, and then the fox never turns orange.
                ListaConcorrenti.setSelectedIndex(0);
                MessageFrame.setText("Impostazione START " + FOX1.getText());
            } else {
                // la volpe non e' verde, vuol dire che e' da fare l'operazione di stop,
                LblStartStop.setText("ARRIVO");
                // si seleziona il concorrente associato a questa volpe
                ListaConcorrenti.setSelectedIndex(IdComboConcorrenti[1]);

                // in arrivo la lista concorrenti e' disabilitata
                ListaConcorrenti.setEnabled(false);
                // In a stop the combo is disabled after the selection is set. The operator cannot
                // pick a different competitor for this fox.
                MessageFrame.setText("Impostazione STOP " + FOX1.getText());
            }
            // imposta il colore della volpe ad arancione e l'id che serve a sapere qual'è la volpe attualmente
            // in uso
            FOX1.setBackground(java.awt.Color.ORANGE);
            // The id is claimed after the fox turns orange. From here on, a click on any other
            // enabled fox only shows the warning dialog.
            IdVolpePannelloTempi = 1;
            LbLVolpeTempi.setText(FOX1.getText());
            PannelloStartStop.setVisible(true);
            // Fox 1 is the only handler that writes this log line when it opens the panel.
            LogGara("INFO", "Avvio Applicazione");

        } else // se l'operazione riguarda la stessa volpe
        {
            // A second click on the orange fox releases the panel. A fox released from a start
            // goes back to green and "LIBERA". A fox released from a stop turns red.
            if (IdVolpePannelloTempi == 1) {
                // The panel mode is kept only in the label text written when the panel opened,
                // either "PARTENZA" or "ARRIVO". Renaming either label changes which colour the
                // fox gets back on release.
                if (LblStartStop.getText().equalsIgnoreCase("PARTENZA")) {
                    FOX1.setBackground(java.awt.Color.green);
                    FOX1.setToolTipText("LIBERA");
                } else {

                    // la volpe è in fase di stop, quindi deve essere rossa
                    FOX1.setBackground(java.awt.Color.RED);
                    // ripristina il tooltip precedente
                    FOX1.setToolTipText(OldToolTip);


                }
                // rimuovi il pannello di avvio/ arresto 

                IdVolpePannelloTempi = -1;
                // The panel is hidden only after the id is back to -1. This leaves the panel free
                // for the next fox click.
                PannelloStartStop.setVisible(false);

            } else {
                // un'altra volpe occupa gia' il pannello dei tempi, percio' si chiede all'operatore
                // di completare o annullare tale operazione prima di avviarne una nuova.
                Object[] options = {"Ok"};


                // The single "Ok" option makes the dialog's return value irrelevant. Neither fox
                // changes colour and the panel keeps its owner.
                JOptionPane.showOptionDialog(TabOperativo, "Altra Volpe \u00e8 selezionata per operazione di Start o Stop. \n"
                        + "Deselezionare quella di colore arancione oppure completare \nle operazioni di start e stop relative.", "NortaZo - Attenzione!!", JOptionPane.YES_NO_OPTION,
                        JOptionPane.OK_CANCEL_OPTION, null, options, options[0]);

            }
        }
}

private void NomeConcorrenteFocusGained(java.awt.event.FocusEvent evt) {
    // The whole name is selected on focus, so typing replaces it instead of appending to it.
    NomeConcorrente.selectAll();
}

private void SetupPathDbFocusLost(java.awt.event.FocusEvent evt) {
    // Copies the text as typed, with no trimming or check for an empty value.
    PathDB = SetupPathDb.getText();
}

private void SetupPathArchivioFocusLost(java.awt.event.FocusEvent evt) {
    PathArchivio = SetupPathArchivio.getText();
}

private void SetupPathLogFocusLost(java.awt.event.FocusEvent evt) {
    PathLog = SetupPathLog.getText();
}

private void SetupPathMonitorFocusLost(java.awt.event.FocusEvent evt) {
    PathMonitor = SetupPathMonitor.getText();
}

private void ListaConcorrentiActionPerformed(java.awt.event.ActionEvent evt) {
}

private void TxtStartStopFocusGained(java.awt.event.FocusEvent evt) {
    TxtStartStop.select(0, 10);
    // The later selectAll decides the final selection, so the whole time text is replaced by
    // typing.
    TxtStartStop.selectAll();
}

/**
 * Same flow as FOX1MousePressed for fox 11. It uses slot 11 of IdComboConcorrenti and owner id 11.
 */
private void FOX11MousePressed(java.awt.event.MouseEvent evt) {
    if (!AbilVolpe11.isSelected()) {
        return;
    }

    String OldToolTip = FOX11.getToolTipText();
    if (IdVolpePannelloTempi == -1) {
        if (FOX11.getBackground() == (java.awt.Color.green)) {
            LblStartStop.setText("PARTENZA");
            ListaConcorrenti.setEnabled(true);
            ListaConcorrenti.setSelectedIndex(0);
            MessageFrame.setText("Impostazione START " + FOX11.getText());
        } else {
            LblStartStop.setText("ARRIVO");
            // setSelectedIndex throws IllegalArgumentException for an index outside the list. A
            // stored slot must therefore stay below the number of competitor entries.
            ListaConcorrenti.setSelectedIndex(IdComboConcorrenti[11]);
            ListaConcorrenti.setEnabled(false);
            MessageFrame.setText("Impostazione STOP " + FOX11.getText());
        }

        // Orange marks the fox as owner of the panel. A second click on it then reaches the
        // release branch, because the owner id matches.
        FOX11.setBackground(java.awt.Color.ORANGE);
        IdVolpePannelloTempi = 11;
        LbLVolpeTempi.setText(FOX11.getText());
        PannelloStartStop.setVisible(true);
    } else {
        if (IdVolpePannelloTempi == 11) {
            if (LblStartStop.getText().equalsIgnoreCase("PARTENZA")) {
                FOX11.setBackground(java.awt.Color.green);
                FOX11.setToolTipText("LIBERA");
            } else {
                FOX11.setBackground(java.awt.Color.RED);
                FOX11.setToolTipText(OldToolTip);
            }
            // Reset before the panel is hidden, the same order as in fox 1.
            IdVolpePannelloTempi = -1;
            PannelloStartStop.setVisible(false);

        } else {
            Object[] options = {"Ok"};


            JOptionPane.showOptionDialog(TabOperativo, "Altra Volpe \u00e8 selezionata per operazione di Start o Stop. \n"
                    + "Deselezionare quella di colore arancione oppure completare \nle operazioni di start e stop relative.", "NortaZo - Attenzione!!", JOptionPane.YES_NO_OPTION,
                    JOptionPane.OK_CANCEL_OPTION, null, options, options[0]);
        }
    }

}

/**
 * Same flow as FOX1MousePressed for fox 2. It uses slot 2 of IdComboConcorrenti and owner id 2.
 */
private void FOX2MousePressed(java.awt.event.MouseEvent evt) {
    if (!AbilVolpe2.isSelected()) {
        return;
    }

    String OldToolTip = FOX2.getToolTipText();
    if (IdVolpePannelloTempi == -1) {
        if (FOX2.getBackground() == (java.awt.Color.green)) {
            LblStartStop.setText("PARTENZA");
            ListaConcorrenti.setEnabled(true);
            ListaConcorrenti.setSelectedIndex(0);
            MessageFrame.setText("Impostazione START " + FOX2.getText());
        } else {
            LblStartStop.setText("ARRIVO");
            ListaConcorrenti.setSelectedIndex(IdComboConcorrenti[2]);
            ListaConcorrenti.setEnabled(false);
            MessageFrame.setText("Impostazione STOP " + FOX2.getText());
        }

        FOX2.setBackground(java.awt.Color.ORANGE);
        IdVolpePannelloTempi = 2;
        LbLVolpeTempi.setText(FOX2.getText());
        PannelloStartStop.setVisible(true);
    } else {
        if (IdVolpePannelloTempi == 2) {
            if (LblStartStop.getText().equalsIgnoreCase("PARTENZA")) {
                FOX2.setBackground(java.awt.Color.green);
                FOX2.setToolTipText("LIBERA");
            } else {
                FOX2.setBackground(java.awt.Color.RED);
                FOX2.setToolTipText(OldToolTip);
            }
            IdVolpePannelloTempi = -1;
            PannelloStartStop.setVisible(false);

        } else {
            Object[] options = {"Ok"};


            JOptionPane.showOptionDialog(TabOperativo, "Altra Volpe \u00e8 selezionata per operazione di Start o Stop. \n"
                    + "Deselezionare quella di colore arancione oppure completare \nle operazioni di start e stop relative.", "NortaZo - Attenzione!!", JOptionPane.YES_NO_OPTION,
                    JOptionPane.OK_CANCEL_OPTION, null, options, options[0]);
        }
    }
}

/**
 * Same flow as FOX1MousePressed for fox 3. It uses slot 3 of IdComboConcorrenti and owner id 3.
 */
private void FOX3MousePressed(java.awt.event.MouseEvent evt) {

    if (!AbilVolpe3.isSelected()) {
        return;
    }


    String OldToolTip = FOX3.getToolTipText();
    if (IdVolpePannelloTempi == -1) {
        if (FOX3.getBackground() == (java.awt.Color.green)) {
            LblStartStop.setText("PARTENZA");
            ListaConcorrenti.setEnabled(true);
            ListaConcorrenti.setSelectedIndex(0);
            MessageFrame.setText("Impostazione START " + FOX3.getText());
        } else {
            LblStartStop.setText("ARRIVO");
            ListaConcorrenti.setSelectedIndex(IdComboConcorrenti[3]);
            ListaConcorrenti.setEnabled(false);
            MessageFrame.setText("Impostazione STOP " + FOX3.getText());
        }

        FOX3.setBackground(java.awt.Color.ORANGE);
        IdVolpePannelloTempi = 3;
        LbLVolpeTempi.setText(FOX3.getText());
        PannelloStartStop.setVisible(true);
    } else {
        if (IdVolpePannelloTempi == 3) {
            if (LblStartStop.getText().equalsIgnoreCase("PARTENZA")) {
                FOX3.setBackground(java.awt.Color.green);
                FOX3.setToolTipText("LIBERA");
            } else {
                FOX3.setBackground(java.awt.Color.RED);
                FOX3.setToolTipText(OldToolTip);
            }
            IdVolpePannelloTempi = -1;
            PannelloStartStop.setVisible(false);

        } else {
            Object[] options = {"Ok"};


            JOptionPane.showOptionDialog(TabOperativo, "Altra Volpe \u00e8 selezionata per operazione di Start o Stop. \n"
                    + "Deselezionare quella di colore arancione oppure completare \nle operazioni di start e stop relative.", "NortaZo - Attenzione!!", JOptionPane.YES_NO_OPTION,
                    JOptionPane.OK_CANCEL_OPTION, null, options, options[0]);
        }
    }
}

/**
 * Same flow as FOX1MousePressed for fox 4. It uses slot 4 of IdComboConcorrenti and owner id 4.
 */
private void FOX4MousePressed(java.awt.event.MouseEvent evt) {
    if (!AbilVolpe4.isSelected()) {
        return;
    }

    String OldToolTip = FOX4.getToolTipText();
    if (IdVolpePannelloTempi == -1) {
        if (FOX4.getBackground() == (java.awt.Color.green)) {
            LblStartStop.setText("PARTENZA");
            ListaConcorrenti.setEnabled(true);
            ListaConcorrenti.setSelectedIndex(0);
            MessageFrame.setText("Impostazione START " + FOX4.getText());
        } else {
            LblStartStop.setText("ARRIVO");
            ListaConcorrenti.setSelectedIndex(IdComboConcorrenti[4]);
            ListaConcorrenti.setEnabled(false);
            MessageFrame.setText("Impostazione STOP " + FOX4.getText());
        }

        FOX4.setBackground(java.awt.Color.ORANGE);
        IdVolpePannelloTempi = 4;
        LbLVolpeTempi.setText(FOX4.getText());
        PannelloStartStop.setVisible(true);
    } else {
        if (IdVolpePannelloTempi == 4) {
            if (LblStartStop.getText().equalsIgnoreCase("PARTENZA")) {
                FOX4.setBackground(java.awt.Color.green);
                FOX4.setToolTipText("LIBERA");
            } else {
                FOX4.setBackground(java.awt.Color.RED);
                FOX4.setToolTipText(OldToolTip);
            }
            IdVolpePannelloTempi = -1;
            PannelloStartStop.setVisible(false);

        } else {
            Object[] options = {"Ok"};


            JOptionPane.showOptionDialog(TabOperativo, "Altra Volpe \u00e8 selezionata per operazione di Start o Stop. \n"
                    + "Deselezionare quella di colore arancione oppure completare \nle operazioni di start e stop relative.", "NortaZo - Attenzione!!", JOptionPane.YES_NO_OPTION,
                    JOptionPane.OK_CANCEL_OPTION, null, options, options[0]);
        }
    }
}

/**
 * Same flow as FOX1MousePressed for fox 5. It uses slot 5 of IdComboConcorrenti and owner id 5.
 */
private void FOX5MousePressed(java.awt.event.MouseEvent evt) {
    if (!AbilVolpe5.isSelected()) {
        return;
    }

    String OldToolTip = FOX5.getToolTipText();
    if (IdVolpePannelloTempi == -1) {
        if (FOX5.getBackground() == (java.awt.Color.green)) {
            LblStartStop.setText("PARTENZA");
            ListaConcorrenti.setEnabled(true);
            ListaConcorrenti.setSelectedIndex(0);
            MessageFrame.setText("Impostazione START " + FOX5.getText());
        } else {
            LblStartStop.setText("ARRIVO");
            ListaConcorrenti.setSelectedIndex(IdComboConcorrenti[5]);
            ListaConcorrenti.setEnabled(false);
            MessageFrame.setText("Impostazione STOP " + FOX5.getText());
        }

        FOX5.setBackground(java.awt.Color.ORANGE);
        IdVolpePannelloTempi = 5;
        LbLVolpeTempi.setText(FOX5.getText());
        PannelloStartStop.setVisible(true);
    } else {
        if (IdVolpePannelloTempi == 5) {
            if (LblStartStop.getText().equalsIgnoreCase("PARTENZA")) {
                FOX5.setBackground(java.awt.Color.green);
                FOX5.setToolTipText("LIBERA");
            } else {
                FOX5.setBackground(java.awt.Color.RED);
                FOX5.setToolTipText(OldToolTip);
            }
            IdVolpePannelloTempi = -1;
            PannelloStartStop.setVisible(false);

        } else {
            Object[] options = {"Ok"};


            JOptionPane.showOptionDialog(TabOperativo, "Altra Volpe \u00e8 selezionata per operazione di Start o Stop. \n"
                    + "Deselezionare quella di colore arancione oppure completare \nle operazioni di start e stop relative.", "NortaZo - Attenzione!!", JOptionPane.YES_NO_OPTION,
                    JOptionPane.OK_CANCEL_OPTION, null, options, options[0]);
        }
    }
}

/**
 * Same flow as FOX1MousePressed for fox 6. It uses slot 6 of IdComboConcorrenti and owner id 6.
 */
private void FOX6MousePressed(java.awt.event.MouseEvent evt) {
    if (!AbilVolpe6.isSelected()) {
        return;
    }

    String OldToolTip = FOX6.getToolTipText();
    if (IdVolpePannelloTempi == -1) {
        if (FOX6.getBackground() == (java.awt.Color.green)) {
            LblStartStop.setText("PARTENZA");
            ListaConcorrenti.setEnabled(true);
            ListaConcorrenti.setSelectedIndex(0);
            MessageFrame.setText("Impostazione START " + FOX6.getText());
        } else {
            LblStartStop.setText("ARRIVO");
            ListaConcorrenti.setSelectedIndex(IdComboConcorrenti[6]);
            ListaConcorrenti.setEnabled(false);
            MessageFrame.setText("Impostazione STOP " + FOX6.getText());
        }

        FOX6.setBackground(java.awt.Color.ORANGE);
        IdVolpePannelloTempi = 6;
        LbLVolpeTempi.setText(FOX6.getText());
        PannelloStartStop.setVisible(true);
    } else {
        if (IdVolpePannelloTempi == 6) {
            if (LblStartStop.getText().equalsIgnoreCase("PARTENZA")) {
                FOX6.setBackground(java.awt.Color.green);
                FOX6.setToolTipText("LIBERA");
            } else {
                FOX6.setBackground(java.awt.Color.RED);
                FOX6.setToolTipText(OldToolTip);
            }
            IdVolpePannelloTempi = -1;
            PannelloStartStop.setVisible(false);

        } else {
            Object[] options = {"Ok"};


            JOptionPane.showOptionDialog(TabOperativo, "Altra Volpe \u00e8 selezionata per operazione di Start o Stop. \n"
                    + "Deselezionare quella di colore arancione oppure completare \nle operazioni di start e stop relative.", "NortaZo - Attenzione!!", JOptionPane.YES_NO_OPTION,
                    JOptionPane.OK_CANCEL_OPTION, null, options, options[0]);
        }
    }


}

/**
 * Same flow as FOX1MousePressed for fox 7. It uses slot 7 of IdComboConcorrenti and owner id 7.
 */
private void FOX7MousePressed(java.awt.event.MouseEvent evt) {
    if (!AbilVolpe7.isSelected()) {
        return;
    }

    String OldToolTip = FOX7.getToolTipText();
    if (IdVolpePannelloTempi == -1) {
        if (FOX7.getBackground() == (java.awt.Color.green)) {
            LblStartStop.setText("PARTENZA");
            ListaConcorrenti.setEnabled(true);
            ListaConcorrenti.setSelectedIndex(0);
            MessageFrame.setText("Impostazione START " + FOX7.getText());
        } else {
            LblStartStop.setText("ARRIVO");
            ListaConcorrenti.setSelectedIndex(IdComboConcorrenti[7]);
            ListaConcorrenti.setEnabled(false);
            MessageFrame.setText("Impostazione STOP " + FOX7.getText());
        }

        FOX7.setBackground(java.awt.Color.ORANGE);
        IdVolpePannelloTempi = 7;
        LbLVolpeTempi.setText(FOX7.getText());
        PannelloStartStop.setVisible(true);
    } else {
        if (IdVolpePannelloTempi == 7) {
            if (LblStartStop.getText().equalsIgnoreCase("PARTENZA")) {
                FOX7.setBackground(java.awt.Color.green);
                FOX7.setToolTipText("LIBERA");
            } else {
                FOX7.setBackground(java.awt.Color.RED);
                FOX7.setToolTipText(OldToolTip);
            }
            IdVolpePannelloTempi = -1;
            PannelloStartStop.setVisible(false);

        } else {
            Object[] options = {"Ok"};


            JOptionPane.showOptionDialog(TabOperativo, "Altra Volpe \u00e8 selezionata per operazione di Start o Stop. \n"
                    + "Deselezionare quella di colore arancione oppure completare \nle operazioni di start e stop relative.", "NortaZo - Attenzione!!", JOptionPane.YES_NO_OPTION,
                    JOptionPane.OK_CANCEL_OPTION, null, options, options[0]);
        }
    }

}

/**
 * Same flow as FOX1MousePressed for fox 8. It uses slot 8 of IdComboConcorrenti and owner id 8.
 */
private void FOX8MousePressed(java.awt.event.MouseEvent evt) {
    if (!AbilVolpe8.isSelected()) {
        return;
    }

    String OldToolTip = FOX8.getToolTipText();
    if (IdVolpePannelloTempi == -1) {
        if (FOX8.getBackground() == (java.awt.Color.green)) {
            LblStartStop.setText("PARTENZA");
            ListaConcorrenti.setEnabled(true);
            ListaConcorrenti.setSelectedIndex(0);
            MessageFrame.setText("Impostazione START " + FOX8.getText());
        } else {
            LblStartStop.setText("ARRIVO");
            ListaConcorrenti.setSelectedIndex(IdComboConcorrenti[8]);
            ListaConcorrenti.setEnabled(false);
            MessageFrame.setText("Impostazione STOP " + FOX8.getText());
        }

        FOX8.setBackground(java.awt.Color.ORANGE);
        IdVolpePannelloTempi = 8;
        LbLVolpeTempi.setText(FOX8.getText());
        PannelloStartStop.setVisible(true);
    } else {
        if (IdVolpePannelloTempi == 8) {
            if (LblStartStop.getText().equalsIgnoreCase("PARTENZA")) {
                FOX8.setBackground(java.awt.Color.green);
                FOX8.setToolTipText("LIBERA");
            } else {
                FOX8.setBackground(java.awt.Color.RED);
                FOX8.setToolTipText(OldToolTip);
            }
            IdVolpePannelloTempi = -1;
            PannelloStartStop.setVisible(false);

        } else {
            Object[] options = {"Ok"};

            JOptionPane.showOptionDialog(TabOperativo, "Altra Volpe \u00e8 selezionata per operazione di Start o Stop. \n"
                    + "Deselezionare quella di colore arancione oppure completare \nle operazioni di start e stop relative.", "NortaZo - Attenzione!!", JOptionPane.YES_NO_OPTION,
                    JOptionPane.OK_CANCEL_OPTION, null, options, options[0]);
        }
    }
}

/**
 * Same flow as FOX1MousePressed for fox 9. It uses slot 9 of IdComboConcorrenti and owner id 9.
 */
private void FOX9MousePressed(java.awt.event.MouseEvent evt) {
    if (!AbilVolpe9.isSelected()) {
        return;
    }
    String OldToolTip = FOX9.getToolTipText();
    if (IdVolpePannelloTempi == -1) {
        if (FOX9.getBackground() == (java.awt.Color.green)) {
            LblStartStop.setText("PARTENZA");
            ListaConcorrenti.setEnabled(true);
            ListaConcorrenti.setSelectedIndex(0);
            MessageFrame.setText("Impostazione START " + FOX9.getText());
        } else {
            LblStartStop.setText("ARRIVO");
            ListaConcorrenti.setSelectedIndex(IdComboConcorrenti[9]);
            ListaConcorrenti.setEnabled(false);
            MessageFrame.setText("Impostazione STOP " + FOX9.getText());
        }

        FOX9.setBackground(java.awt.Color.ORANGE);
        IdVolpePannelloTempi = 9;
        LbLVolpeTempi.setText(FOX9.getText());
        PannelloStartStop.setVisible(true);
    } else {
        if (IdVolpePannelloTempi == 9) {
            if (LblStartStop.getText().equalsIgnoreCase("PARTENZA")) {
                FOX9.setBackground(java.awt.Color.green);
                FOX9.setToolTipText("LIBERA");
            } else {
                FOX9.setBackground(java.awt.Color.RED);
                FOX9.setToolTipText(OldToolTip);
            }
            IdVolpePannelloTempi = -1;
            PannelloStartStop.setVisible(false);

        } else {
            Object[] options = {"Ok"};


            JOptionPane.showOptionDialog(TabOperativo, "Altra Volpe \u00e8 selezionata per operazione di Start o Stop. \n"
                    + "Deselezionare quella di colore arancione oppure completare \nle operazioni di start e stop relative.", "NortaZo - Attenzione!!", JOptionPane.YES_NO_OPTION,
                    JOptionPane.OK_CANCEL_OPTION, null, options, options[0]);
        }
    }
}

/**
 * Same flow as FOX1MousePressed for fox 10. It uses slot 10 of IdComboConcorrenti and owner id 10.
 */
private void FOX10MousePressed(java.awt.event.MouseEvent evt) {
    if (!AbilVolpe10.isSelected()) {
        return;
    }
    String OldToolTip = FOX10.getToolTipText();
    if (IdVolpePannelloTempi == -1) {
        if (FOX10.getBackground() == (java.awt.Color.green)) {
            LblStartStop.setText("PARTENZA");
            ListaConcorrenti.setEnabled(true);
            ListaConcorrenti.setSelectedIndex(0);
            MessageFrame.setText("Impostazione START " + FOX10.getText());
        } else {
            LblStartStop.setText("ARRIVO");
            ListaConcorrenti.setSelectedIndex(IdComboConcorrenti[10]);
            ListaConcorrenti.setEnabled(false);
            MessageFrame.setText("Impostazione STOP " + FOX10.getText());
        }

        FOX10.setBackground(java.awt.Color.ORANGE);
        IdVolpePannelloTempi = 10;
        LbLVolpeTempi.setText(FOX10.getText());
        PannelloStartStop.setVisible(true);
    } else {
        if (IdVolpePannelloTempi == 10) {
            if (LblStartStop.getText().equalsIgnoreCase("PARTENZA")) {
                FOX10.setBackground(java.awt.Color.green);
                FOX10.setToolTipText("LIBERA");
            } else {
                FOX10.setBackground(java.awt.Color.RED);
                FOX10.setToolTipText(OldToolTip);
            }
            IdVolpePannelloTempi = -1;
            PannelloStartStop.setVisible(false);

        } else {
            Object[] options = {"Ok"};


            JOptionPane.showOptionDialog(TabOperativo, "Altra Volpe \u00e8 selezionata per operazione di Start o Stop. \n"
                    + "Deselezionare quella di colore arancione oppure completare \nle operazioni di start e stop relative.", "NortaZo - Attenzione!!", JOptionPane.YES_NO_OPTION,
                    JOptionPane.OK_CANCEL_OPTION, null, options, options[0]);
        }
    }
}

}
