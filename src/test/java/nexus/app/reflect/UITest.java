/*
 * Helpers for the UI tests. A repeating Swing timer answers any showing dialog as a user would: it
 * chooses or cancels a file according to answer, or records a message box's text and closes it.
 * Reflection reads private fields, and Collect feeds spectra straight into the shared ReflectApp
 * on the event thread.
 */
package nexus.app.reflect;

import java.awt.Component;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import sps.app.reflect.ReflectApp;
import sps.dev.data.SSPData;
import sps.platform.SpectralPlatService;

/**
 * Shared by the tests: answers the program's dialogs as a user would, and reaches private parts.
 */
class UITest {

    /** The file that the next file chooser is answered with; null cancels it. */
    static File answer;
    /** The message of the last message box, which is then closed. */
    static Object message;

    static {
        // Started once, when the class loads. It fires on the event thread every 100 ms, so a
        // modal dialog opened inside a doClick is answered while invokeAndWait is still blocked.
        new Timer(100, e -> {
            for (Window window : Window.getWindows()) {
                if (window.isShowing() && window instanceof JDialog) {
                    // Any dialog that does not hold a JFileChooser is cast as if its first content
                    // child were a JOptionPane.
                    Component content = ((JDialog) window).getContentPane().getComponent(0);
                    if (content instanceof JFileChooser) {
                        JFileChooser chooser = (JFileChooser) content;
                        if (answer == null) {
                            chooser.cancelSelection();
                        } else {
                            chooser.setSelectedFile(answer);
                            chooser.approveSelection();
                        }
                    } else {
                        message = ((JOptionPane) content).getMessage();
                        // Disposing the dialog ends its modal loop, so the call that showed it
                        // returns.
                        window.dispose();
                    }
                }
            }
        }).start();
    }

    @SuppressWarnings("unchecked")
    static <T> T Get(Object owner, String name) throws Exception {
        // getDeclaredField finds only fields declared on the object's own class, not inherited
        // ones.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(owner);
    }

    static void OnEdt(Runnable task) throws Exception {
        // Blocks until the task has run on the event dispatch thread, so its effects are visible
        // when this returns.
        SwingUtilities.invokeAndWait(task);
    }

    /** Hands the ReflectApp one spectrum at 500 and 600 nm, as the platform does. */
    static void Collect(double at500, double at600) throws Exception {
        ReflectApp app = SpectralPlatService.GetInstance().GetAppManager().GetReflectApp();
        // Runs on the event thread, as the platform's timer does.
        OnEdt(() -> app.ReceiveData(new SSPData(new double[]{500, 600}, new double[]{at500, at600})));
    }
}
