/*
 * Starts the program: puts a ReflectAppUI in a frame that exits on close, loads the language
 * texts, shows the window, then starts collecting a spectrum every half second.
 */
package nexus.main;

import java.io.IOException;

import javax.swing.JFrame;

import nahon.comm.tool.languange.LanguageHelper;

import nexus.app.reflect.ReflectAppUI;

import sps.platform.SpectralPlatService;

public class Main {

    public static void main(String[] args) throws IOException {
        JFrame frame = new JFrame("Reflectance");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.add(new ReflectAppUI());
        LanguageHelper.getInstance().LoadLanguage();
        frame.pack();
        frame.setVisible(true);
        SpectralPlatService.GetInstance().StartCollect();
    }
}
