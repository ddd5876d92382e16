package nortazo;

import org.jdesktop.application.Application;
import org.jdesktop.application.SingleFrameApplication;

/**
 * The main class of the application: it starts the Swing Application Framework and shows the
 * main window, NortaZoView.
 */
public class NortaZoApp extends SingleFrameApplication {

    /**
     * At startup create and show the main frame of the application.
     */
    @Override
    protected void startup() {
        show(new NortaZoView(this));
    }

    /**
     * A convenient static getter for the application instance.
     */
    public static NortaZoApp getApplication() {
        return Application.getInstance(NortaZoApp.class);
    }

    /**
     * Main method launching the application.
     */
    public static void main(String[] args) {
        launch(NortaZoApp.class, args);
    }
}
