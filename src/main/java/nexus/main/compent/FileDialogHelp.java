/*
 * Wraps a Swing save dialog for picking an output path with a fixed extension.
 */
package nexus.main.compent;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

public class FileDialogHelp {

    /**
     * Asks for a file to save, showing the files ending in ext (".png"). Returns null when
     * cancelled; ext is appended when the chosen name lacks it.
     */
    public static File GetFilePath(String ext) {
        JFileChooser chooser = new JFileChooser();
        // ext must start with its dot; substring(1) strips the dot because the filter takes bare
        // extensions, so ".png" gives "png".
        chooser.setFileFilter(new FileNameExtensionFilter("*" + ext, ext.substring(1)));
        if (chooser.showSaveDialog(null) != JFileChooser.APPROVE_OPTION) {
            return null;
        }
        File file = chooser.getSelectedFile();
        // The check is case-sensitive, so a chosen "a.PNG" becomes "a.PNG.png".
        return file.getName().endsWith(ext) ? file : new File(file.getPath() + ext);
    }
}
