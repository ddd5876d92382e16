package nortazo;

import java.awt.Color;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import org.jdesktop.application.Action;
import org.jdesktop.application.FrameView;

/**
 * Nine fox fields (FOX12 to FOX20) share one start/stop panel. IdVolpePannelloTempi records which
 * fox owns that panel, so only one fox can be set up for start or stop at a time.
 */
public class NortaZoView extends FrameView {

    // Sessione di gara aperta
    boolean SessioneAperta = false;
    /**
     * Set by VolpiAbilitate(), which InizializzaGara calls right before reading it. Until that
     * first call it stays false.
     */
    boolean CiSonoVolpiAbilitate = false;
    // Settaggio Volpe selezionata in corso di impostazione per tempi
    int IdVolpePannelloTempi=-1;
    // Associazione concorrente - volpe
    int[] IdComboConcorrenti = new int[51];

    /**
     * Handles a press on fox 12, but only while its enable box AbilVolpe12 is checked. If the
     * panel is free, the press opens it for this fox. If this fox already owns it, the press
     * closes it and restores the color. If another fox owns it, the press only shows a warning.
     */
    private void FOX12MousePressed(java.awt.event.MouseEvent evt) {
    
        if (AbilVolpe12.isSelected()) {
            // Read before any change, so that cancelling a STOP puts back exactly the tooltip the
            // fox had when it was pressed.
            String OldToolTip=FOX12.getToolTipText();
        // -1 means the panel is closed. Any other value is the number of the fox that holds it.
        if (IdVolpePannelloTempi == -1) {
            // This is a reference comparison, so only the shared Color.green constant counts as
            // free. Any other background, such as the red set after a start, leads to the STOP
            // branch.
            if (FOX12.getBackground() == Color.green) {
                // Fox PARTENZA attiva START
                LblStartStop.setText("PARTENZA");
                // On a start the competitor still has to be chosen, so the list is enabled and
                // reset to its first entry.
                ListaConcorrenti.setEnabled(true);
                ListaConcorrenti.setSelectedIndex(0);
                MessageFrame.setText("Impostazione START " + FOX12.getText());
            } else {
                // Fox ARRIVO attiva STOP
                LblStartStop.setText("ARRIVO");
                // On a stop the competitor is taken from IdComboConcorrenti at this fox's number
                // rather than chosen again. The stored value must be a valid index of
                // ListaConcorrenti.
                ListaConcorrenti.setSelectedIndex(IdComboConcorrenti[12]);
                // Disabled after the selection so the stop cannot be moved to a different
                // competitor.
                ListaConcorrenti.setEnabled(false);
                MessageFrame.setText("Impostazione STOP " + FOX12.getText());
            }
            
            // Apro riquadro tempi
            FOX12.setBackground(Color.ORANGE);
            // Setting this before the panel is shown locks every other fox out until this one is
            // closed.
            IdVolpePannelloTempi = 12;
            LbLVolpeTempi.setText(FOX12.getText());
            PannelloStartStop.setVisible(true);
        } else {
            // Closing is allowed only from the fox that owns the panel. The owning fox is orange,
            // so any fox reaching this else branch finds the panel already open.
            if (IdVolpePannelloTempi == 12) {
                // The mode label written when the panel was opened decides which color to restore.
                // A case-insensitive match means a change of case in that label does not alter the
                // result.
                if (LblStartStop.getText().equalsIgnoreCase("PARTENZA")) {
                    // Fox PARTENZA disattiva Start
                    FOX12.setBackground(Color.green);
                    // A fox whose start was cancelled goes back to green and to the free tooltip,
                    // ready for a new start.
                    FOX12.setToolTipText("LIBERA");
                } else {
                    // Fox ARRIVO disattiva STOP 
                    FOX12.setBackground(Color.RED);
                    // A cancelled stop leaves the fox red, so the next press offers the stop
                    // again.
                    FOX12.setToolTipText(OldToolTip);

                }
                // Chiudo riquadro tempi
                IdVolpePannelloTempi = -1;
                PannelloStartStop.setVisible(false);
            } else {
                // The only button is "Ok" and the answer is ignored. The panel and both foxes stay
                // as they are.
                Object[] options = {"Ok"};
                JOptionPane.showOptionDialog(TabOperativo,
                        "Altra Volpe è selezionata per operazione di Start o Stop. \nDeselezionare quella di colore arancione oppure completare \nle operazioni di start e stop relative.", "NortaZo - Attenzione!!", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
            }
        }
    
        }
    }

    /**
     * Same logic as FOX12MousePressed, applied to fox 13 and index 13 of IdComboConcorrenti. Any
     * change here must be made in all nine copies.
     */
    private void FOX13MousePressed(java.awt.event.MouseEvent evt) {
        if (AbilVolpe13.isSelected()) {
            String OldToolTip=FOX13.getToolTipText();
        if (IdVolpePannelloTempi == -1) {
            if (FOX13.getBackground() == Color.green) {
                // Fox PARTENZA attiva START
                LblStartStop.setText("PARTENZA");
                ListaConcorrenti.setEnabled(true);
                ListaConcorrenti.setSelectedIndex(0);
                MessageFrame.setText("Impostazione START " + FOX13.getText());
            } else {
                // Fox ARRIVO attiva STOP
                LblStartStop.setText("ARRIVO");
                ListaConcorrenti.setSelectedIndex(IdComboConcorrenti[13]);
                ListaConcorrenti.setEnabled(false);
                MessageFrame.setText("Impostazione STOP " + FOX13.getText());
            }
            
            // Apro riquadro tempi
            FOX13.setBackground(Color.ORANGE);
            IdVolpePannelloTempi = 13;
            LbLVolpeTempi.setText(FOX13.getText());
            PannelloStartStop.setVisible(true);
        } else {
            if (IdVolpePannelloTempi == 13) {
                if (LblStartStop.getText().equalsIgnoreCase("PARTENZA")) {
                    // Fox PARTENZA disattiva Start
                    FOX13.setBackground(Color.green);
                    FOX13.setToolTipText("LIBERA");
                } else {
                    // Fox ARRIVO disattiva STOP 
                    FOX13.setBackground(Color.RED);
                    FOX13.setToolTipText(OldToolTip);

                }
                // Chiudo riquadro tempi
                IdVolpePannelloTempi = -1;
                PannelloStartStop.setVisible(false);
            } else {
                Object[] options = {"Ok"};
                JOptionPane.showOptionDialog(TabOperativo,
                        "Altra Volpe è selezionata per operazione di Start o Stop. \nDeselezionare quella di colore arancione oppure completare \nle operazioni di start e stop relative.", "NortaZo - Attenzione!!", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
            }
        }
        }
    }

    /**
     * Same logic as FOX12MousePressed, applied to fox 14 and index 14 of IdComboConcorrenti.
     */
    private void FOX14MousePressed(java.awt.event.MouseEvent evt) {
        if (AbilVolpe14.isSelected()) {
            String OldToolTip=FOX14.getToolTipText();
        if (IdVolpePannelloTempi == -1) {
            if (FOX14.getBackground() == Color.green) {
                // Fox PARTENZA attiva START
                LblStartStop.setText("PARTENZA");
                ListaConcorrenti.setEnabled(true);
                ListaConcorrenti.setSelectedIndex(0);
                MessageFrame.setText("Impostazione START " + FOX14.getText());
            } else {
                // Fox ARRIVO attiva STOP
                LblStartStop.setText("ARRIVO");
                ListaConcorrenti.setSelectedIndex(IdComboConcorrenti[14]);
                ListaConcorrenti.setEnabled(false);
                MessageFrame.setText("Impostazione STOP " + FOX14.getText());
            }
            
            // Apro riquadro tempi
            FOX14.setBackground(Color.ORANGE);
            IdVolpePannelloTempi = 14;
            LbLVolpeTempi.setText(FOX14.getText());
            PannelloStartStop.setVisible(true);
        } else {
            if (IdVolpePannelloTempi == 14) {
                if (LblStartStop.getText().equalsIgnoreCase("PARTENZA")) {
                    // Fox PARTENZA disattiva Start
                    FOX14.setBackground(Color.green);
                    FOX14.setToolTipText("LIBERA");
                } else {
                    // Fox ARRIVO disattiva STOP 
                    FOX14.setBackground(Color.RED);
                    FOX14.setToolTipText(OldToolTip);

                }
                // Chiudo riquadro tempi
                IdVolpePannelloTempi = -1;
                PannelloStartStop.setVisible(false);
            } else {
                Object[] options = {"Ok"};
                JOptionPane.showOptionDialog(TabOperativo,
                        "Altra Volpe è selezionata per operazione di Start o Stop. \nDeselezionare quella di colore arancione oppure completare \nle operazioni di start e stop relative.", "NortaZo - Attenzione!!", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
            }
        }
        }
    }

    /**
     * Same logic as FOX12MousePressed, applied to fox 15 and index 15 of IdComboConcorrenti.
     */
    private void FOX15MousePressed(java.awt.event.MouseEvent evt) {
        if (AbilVolpe15.isSelected()) {
            String OldToolTip=FOX15.getToolTipText();
        if (IdVolpePannelloTempi == -1) {
            if (FOX15.getBackground() == Color.green) {
                // Fox PARTENZA attiva START
                LblStartStop.setText("PARTENZA");
                ListaConcorrenti.setEnabled(true);
                ListaConcorrenti.setSelectedIndex(0);
                MessageFrame.setText("Impostazione START " + FOX15.getText());
            } else {
                // Fox ARRIVO attiva STOP
                LblStartStop.setText("ARRIVO");
                ListaConcorrenti.setSelectedIndex(IdComboConcorrenti[15]);
                ListaConcorrenti.setEnabled(false);
                MessageFrame.setText("Impostazione STOP " + FOX15.getText());
            }
            
            // Apro riquadro tempi
            FOX15.setBackground(Color.ORANGE);
            IdVolpePannelloTempi = 15;
            LbLVolpeTempi.setText(FOX15.getText());
            PannelloStartStop.setVisible(true);
        } else {
            if (IdVolpePannelloTempi == 15) {
                if (LblStartStop.getText().equalsIgnoreCase("PARTENZA")) {
                    // Fox PARTENZA disattiva Start
                    FOX15.setBackground(Color.green);
                    FOX15.setToolTipText("LIBERA");
                } else {
                    // Fox ARRIVO disattiva STOP 
                    FOX15.setBackground(Color.RED);
                    FOX15.setToolTipText(OldToolTip);

                }
                // Chiudo riquadro tempi
                IdVolpePannelloTempi = -1;
                PannelloStartStop.setVisible(false);
            } else {
                Object[] options = {"Ok"};
                JOptionPane.showOptionDialog(TabOperativo,
                        "Altra Volpe è selezionata per operazione di Start o Stop. \nDeselezionare quella di colore arancione oppure completare \nle operazioni di start e stop relative.", "NortaZo - Attenzione!!", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
            }
        }
        }
    }

    /**
     * Same logic as FOX12MousePressed, applied to fox 16 and index 16 of IdComboConcorrenti.
     */
    private void FOX16MousePressed(java.awt.event.MouseEvent evt) {
        if (AbilVolpe16.isSelected()) {
            String OldToolTip=FOX16.getToolTipText();
        if (IdVolpePannelloTempi == -1) {
            if (FOX16.getBackground() == Color.green) {
                // Fox PARTENZA attiva START
                LblStartStop.setText("PARTENZA");
                ListaConcorrenti.setEnabled(true);
                ListaConcorrenti.setSelectedIndex(0);
                MessageFrame.setText("Impostazione START " + FOX16.getText());
            } else {
                // Fox ARRIVO attiva STOP
                LblStartStop.setText("ARRIVO");
                ListaConcorrenti.setSelectedIndex(IdComboConcorrenti[16]);
                ListaConcorrenti.setEnabled(false);
                MessageFrame.setText("Impostazione STOP " + FOX16.getText());
            }
            
            // Apro riquadro tempi
            FOX16.setBackground(Color.ORANGE);
            IdVolpePannelloTempi = 16;
            LbLVolpeTempi.setText(FOX16.getText());
            PannelloStartStop.setVisible(true);
        } else {
            if (IdVolpePannelloTempi == 16) {
                if (LblStartStop.getText().equalsIgnoreCase("PARTENZA")) {
                    // Fox PARTENZA disattiva Start
                    FOX16.setBackground(Color.green);
                    FOX16.setToolTipText("LIBERA");
                } else {
                    // Fox ARRIVO disattiva STOP 
                    FOX16.setBackground(Color.RED);
                    FOX16.setToolTipText(OldToolTip);

                }
                // Chiudo riquadro tempi
                IdVolpePannelloTempi = -1;
                PannelloStartStop.setVisible(false);
            } else {
                Object[] options = {"Ok"};
                JOptionPane.showOptionDialog(TabOperativo,
                        "Altra Volpe è selezionata per operazione di Start o Stop. \nDeselezionare quella di colore arancione oppure completare \nle operazioni di start e stop relative.", "NortaZo - Attenzione!!", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
            }
        }
        }
    }

    /**
     * Same logic as FOX12MousePressed, applied to fox 17 and index 17 of IdComboConcorrenti.
     */
    private void FOX17MousePressed(java.awt.event.MouseEvent evt) {
        if (AbilVolpe17.isSelected()) {
            String OldToolTip=FOX17.getToolTipText();
        if (IdVolpePannelloTempi == -1) {
            if (FOX17.getBackground() == Color.green) {
                // Fox PARTENZA attiva START
                LblStartStop.setText("PARTENZA");
                ListaConcorrenti.setEnabled(true);
                ListaConcorrenti.setSelectedIndex(0);
                MessageFrame.setText("Impostazione START " + FOX17.getText());
            } else {
                // Fox ARRIVO attiva STOP
                LblStartStop.setText("ARRIVO");
                ListaConcorrenti.setSelectedIndex(IdComboConcorrenti[17]);
                ListaConcorrenti.setEnabled(false);
                MessageFrame.setText("Impostazione STOP " + FOX17.getText());
            }
            
            // Apro riquadro tempi
            FOX17.setBackground(Color.ORANGE);
            IdVolpePannelloTempi = 17;
            LbLVolpeTempi.setText(FOX17.getText());
            PannelloStartStop.setVisible(true);
        } else {
            if (IdVolpePannelloTempi == 17) {
                if (LblStartStop.getText().equalsIgnoreCase("PARTENZA")) {
                    // Fox PARTENZA disattiva Start
                    FOX17.setBackground(Color.green);
                    FOX17.setToolTipText("LIBERA");
                } else {
                    // Fox ARRIVO disattiva STOP 
                    FOX17.setBackground(Color.RED);
                    FOX17.setToolTipText(OldToolTip);

                }
                // Chiudo riquadro tempi
                IdVolpePannelloTempi = -1;
                PannelloStartStop.setVisible(false);
            } else {
                Object[] options = {"Ok"};
                JOptionPane.showOptionDialog(TabOperativo,
                        "Altra Volpe è selezionata per operazione di Start o Stop. \nDeselezionare quella di colore arancione oppure completare \nle operazioni di start e stop relative.", "NortaZo - Attenzione!!", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
            }
        }
        }
    }

    /**
     * Same logic as FOX12MousePressed, applied to fox 18 and index 18 of IdComboConcorrenti.
     */
    private void FOX18MousePressed(java.awt.event.MouseEvent evt) {
        if (AbilVolpe18.isSelected()) {
            String OldToolTip=FOX18.getToolTipText();
        if (IdVolpePannelloTempi == -1) {
            if (FOX18.getBackground() == Color.green) {
                // Fox PARTENZA attiva START
                LblStartStop.setText("PARTENZA");
                ListaConcorrenti.setEnabled(true);
                ListaConcorrenti.setSelectedIndex(0);
                MessageFrame.setText("Impostazione START " + FOX18.getText());
            } else {
                // Fox ARRIVO attiva STOP
                LblStartStop.setText("ARRIVO");
                ListaConcorrenti.setSelectedIndex(IdComboConcorrenti[18]);
                ListaConcorrenti.setEnabled(false);
                MessageFrame.setText("Impostazione STOP " + FOX18.getText());
            }
            
            // Apro riquadro tempi
            FOX18.setBackground(Color.ORANGE);
            IdVolpePannelloTempi = 18;
            LbLVolpeTempi.setText(FOX18.getText());
            PannelloStartStop.setVisible(true);
        } else {
            if (IdVolpePannelloTempi == 18) {
                if (LblStartStop.getText().equalsIgnoreCase("PARTENZA")) {
                    // Fox PARTENZA disattiva Start
                    FOX18.setBackground(Color.green);
                    FOX18.setToolTipText("LIBERA");
                } else {
                    // Fox ARRIVO disattiva STOP 
                    FOX18.setBackground(Color.RED);
                    FOX18.setToolTipText(OldToolTip);

                }
                // Chiudo riquadro tempi
                IdVolpePannelloTempi = -1;
                PannelloStartStop.setVisible(false);
            } else {
                Object[] options = {"Ok"};
                JOptionPane.showOptionDialog(TabOperativo,
                        "Altra Volpe è selezionata per operazione di Start o Stop. \nDeselezionare quella di colore arancione oppure completare \nle operazioni di start e stop relative.", "NortaZo - Attenzione!!", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
            }
        }
        }
    }

    /**
     * Same logic as FOX12MousePressed, applied to fox 19 and index 19 of IdComboConcorrenti.
     */
    private void FOX19MousePressed(java.awt.event.MouseEvent evt) {
        if (AbilVolpe19.isSelected()) {
            String OldToolTip=FOX19.getToolTipText();
        if (IdVolpePannelloTempi == -1) {
            if (FOX19.getBackground() == Color.green) {
                // Fox PARTENZA attiva START
                LblStartStop.setText("PARTENZA");
                ListaConcorrenti.setEnabled(true);
                ListaConcorrenti.setSelectedIndex(0);
                MessageFrame.setText("Impostazione START " + FOX19.getText());
            } else {
                // Fox ARRIVO attiva STOP
                LblStartStop.setText("ARRIVO");
                ListaConcorrenti.setSelectedIndex(IdComboConcorrenti[19]);
                ListaConcorrenti.setEnabled(false);
                MessageFrame.setText("Impostazione STOP " + FOX19.getText());
            }
            
            // Apro riquadro tempi
            FOX19.setBackground(Color.ORANGE);
            IdVolpePannelloTempi = 19;
            LbLVolpeTempi.setText(FOX19.getText());
            PannelloStartStop.setVisible(true);
        } else {
            if (IdVolpePannelloTempi == 19) {
                if (LblStartStop.getText().equalsIgnoreCase("PARTENZA")) {
                    // Fox PARTENZA disattiva Start
                    FOX19.setBackground(Color.green);
                    FOX19.setToolTipText("LIBERA");
                } else {
                    // Fox ARRIVO disattiva STOP 
                    FOX19.setBackground(Color.RED);
                    FOX19.setToolTipText(OldToolTip);

                }
                // Chiudo riquadro tempi
                IdVolpePannelloTempi = -1;
                PannelloStartStop.setVisible(false);
            } else {
                Object[] options = {"Ok"};
                JOptionPane.showOptionDialog(TabOperativo,
                        "Altra Volpe è selezionata per operazione di Start o Stop. \nDeselezionare quella di colore arancione oppure completare \nle operazioni di start e stop relative.", "NortaZo - Attenzione!!", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
            }
        }
        }
    }

    /**
     * Same logic as FOX12MousePressed, applied to fox 20 and index 20 of IdComboConcorrenti.
     * IdComboConcorrenti has 51 slots, so indexes 12 to 20 are all in range.
     */
    private void FOX20MousePressed(java.awt.event.MouseEvent evt) {
        if (AbilVolpe20.isSelected()) {
            String OldToolTip=FOX20.getToolTipText();
        if (IdVolpePannelloTempi == -1) {
            if (FOX20.getBackground() == Color.green) {
                // Fox PARTENZA attiva START
                LblStartStop.setText("PARTENZA");
                ListaConcorrenti.setEnabled(true);
                ListaConcorrenti.setSelectedIndex(0);
                MessageFrame.setText("Impostazione START " + FOX20.getText());
            } else {
                // Fox ARRIVO attiva STOP
                LblStartStop.setText("ARRIVO");
                ListaConcorrenti.setSelectedIndex(IdComboConcorrenti[20]);
                ListaConcorrenti.setEnabled(false);
                MessageFrame.setText("Impostazione STOP " + FOX20.getText());
            }
            
            // Apro riquadro tempi
            FOX20.setBackground(Color.ORANGE);
            IdVolpePannelloTempi = 20;
            LbLVolpeTempi.setText(FOX20.getText());
            PannelloStartStop.setVisible(true);
        } else {
            if (IdVolpePannelloTempi == 20) {
                if (LblStartStop.getText().equalsIgnoreCase("PARTENZA")) {
                    // Fox PARTENZA disattiva Start
                    FOX20.setBackground(Color.green);
                    FOX20.setToolTipText("LIBERA");
                } else {
                    // Fox ARRIVO disattiva STOP 
                    FOX20.setBackground(Color.RED);
                    FOX20.setToolTipText(OldToolTip);

                }
                // Chiudo riquadro tempi
                IdVolpePannelloTempi = -1;
                PannelloStartStop.setVisible(false);
            } else {
                Object[] options = {"Ok"};
                JOptionPane.showOptionDialog(TabOperativo,
                        "Altra Volpe è selezionata per operazione di Start o Stop. \nDeselezionare quella di colore arancione oppure completare \nle operazioni di start e stop relative.", "NortaZo - Attenzione!!", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
            }
        }
        }
    }

    /**
     * Opens PRE-GARA mode for registrations. It refuses to go on when no fox is enabled, logging
     * the error and showing it in the message bar.
     */
    @Action
    public void InizializzaGara() {
        // Verifico se ci sono volpi abilitate
        VolpiAbilitate();
        if (CiSonoVolpiAbilitate == false) {
            Object[] options = {"OK"};
            JOptionPane.showOptionDialog(TabOperativo,
                    "Non ci sono volpi abilitate. \nEntrare in modalità setup ed abilitarne almeno una.", "NortaZo - ERRORE!!", JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
            // "ERR " carries a trailing space, making it four characters long like "INFO".
            LogGara("ERR ", "Non ci sono Volpi abilitate e configurate");
            MessageFrame.setText("Non ci sono Volpi abilitate e configurate");
        } else {
            // With a session still open the user chooses: 0 archives it, 1 resumes it. Any other
            // answer, including "Annulla richiesta" (the default) or closing the dialog (-1),
            // leaves the session as it is. In every case the code still goes on into PRE-GARA
            // below.
            if (SessioneAperta == true) {
                Object[] options = {"Si, Archivia", "No, Riprendi sessione", "Annulla richiesta"};
                int n = JOptionPane.showOptionDialog(TabOperativo,
                        "Esiste una sessione di gara ancora aperta. Procedo alla chiusura ed alla sua archiviazione?", "NortaZo - Attenzione!!", JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[2]);
                if (n == 0) {
                    ArchiviaGara();
                }
                if (n == 1) {
                    RiprendiGara();
                }
            }

            // Tabs are addressed by position: 5 is opened and selected, 0 and 3 are closed.
            // Reordering the tabs changes what these calls affect.
            TabOperativo.setEnabledAt(5, true);
            TabOperativo.setEnabledAt(0, false);
            TabOperativo.setEnabledAt(3, false);
            TabOperativo.setSelectedIndex(5);

            // Initialize and restore are disabled while in PRE-GARA, and setup stays reachable.
            MnuInizializza.setEnabled(false);
            MnuRipristina.setEnabled(false);
            MnuSetup.setEnabled(true);

            LblStatus.setText("Modalità PRE-GARA");
            LblStatus.setBackground(Color.ORANGE);

            // Day and month are padded to two digits and the year has four, using the default time
            // zone. This must match what DataGara expects to display.
            DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
            Date date = new Date();
            DataGara.setText(dateFormat.format(date).toString());

            // The description is cleared and focused so each new race starts with an empty
            // description ready for typing.
            DescGara.setText("");
            DescGara.requestFocus();
            
            LogGara("INFO", "Apertura modalità PRE-GARA per le iscrizioni");
            MessageFrame.setText("Apertura modalità PRE-GARA per le iscrizioni");
        }
    }

    /**
     * Each check box gates the press handler of the fox with the same number. While a box is
     * unchecked, presses on that fox do nothing.
     */
    private JCheckBox AbilVolpe12;
    private JCheckBox AbilVolpe13;
    private JCheckBox AbilVolpe14;
    private JCheckBox AbilVolpe15;
    private JCheckBox AbilVolpe16;
    private JCheckBox AbilVolpe17;
    private JCheckBox AbilVolpe18;
    private JCheckBox AbilVolpe19;
    private JCheckBox AbilVolpe20;
    private JFormattedTextField DataGara;
    private JTextField DescGara;
    /**
     * The background color of each fox field holds its state: green is free for a start, orange
     * owns the start/stop panel, and other colors such as red wait for a stop. Its text is the fox
     * name used in messages.
     */
    private JTextField FOX12;
    private JTextField FOX13;
    private JTextField FOX14;
    private JTextField FOX15;
    private JTextField FOX16;
    private JTextField FOX17;
    private JTextField FOX18;
    private JTextField FOX19;
    private JTextField FOX20;
    private JLabel LbLVolpeTempi;
    /**
     * Holds "PARTENZA" or "ARRIVO" while the panel is open. The close branch reads it to decide
     * which color to restore.
     */
    private JLabel LblStartStop;
    private JTextField LblStatus;
    private JComboBox ListaConcorrenti;
    private JTextField MessageFrame;
    private JMenuItem MnuInizializza;
    private JMenuItem MnuRipristina;
    private JMenuItem MnuSetup;
    private JPanel PannelloStartStop;
    private JTabbedPane TabOperativo;
}
