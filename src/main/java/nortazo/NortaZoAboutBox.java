/*
 * Builds a modal about dialog for NortaZoApp. Its title and three stacked labels (title, version,
 * description) come from that class's resource map. Its one button is bound through the
 * framework's action map to closeAboutBox, which disposes the dialog.
 */
package nortazo;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import org.jdesktop.application.Action;
import org.jdesktop.application.Application;
import org.jdesktop.application.ApplicationContext;
import org.jdesktop.application.ResourceMap;

/**
 * The about box: the program's name, version and description, and a button that closes it.
 */
public class NortaZoAboutBox extends JDialog {

    public NortaZoAboutBox(Frame parent) {
        // The true argument makes the dialog modal, so it blocks input to the parent frame until
        // it is closed.
        super(parent, true);
        ApplicationContext context = Application.getInstance(NortaZoApp.class).getContext();
        ResourceMap appResources = context.getResourceMap(NortaZoApp.class);
        setTitle("Informazioni su " + appResources.getString("Application.title"));

        // Zero rows and one column put each added label in its own row, 6 pixels apart, however
        // many labels are added.
        JPanel texts = new JPanel(new GridLayout(0, 1, 0, 6));
        texts.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
        texts.add(new JLabel(appResources.getString("Application.title")));
        texts.add(new JLabel("Versione " + appResources.getString("Application.version")));
        texts.add(new JLabel(appResources.getString("Application.description")));
        // The action map is built from this instance's @Action methods, so the key must match the
        // method name closeAboutBox; the button takes its behaviour from that action.
        closeButton = new JButton(context.getActionMap(NortaZoAboutBox.class, this).get("closeAboutBox"));

        getContentPane().add(texts, BorderLayout.CENTER);
        getContentPane().add(closeButton, BorderLayout.SOUTH);
        // As the default button, Close also answers the Enter key.
        getRootPane().setDefaultButton(closeButton);
        // pack sizes the dialog to the components added above, so it has to come after them.
        pack();
    }

    @Action
    public void closeAboutBox() {
        dispose();
    }

    private final JButton closeButton;
}
