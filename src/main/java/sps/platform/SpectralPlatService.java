/*
 * A process-wide service that owns the app manager and drives collection. A Swing Timer reads the
 * spectrometer every 500 ms and passes each spectrum to the ReflectApp, so the ReflectApp
 * listeners run on the event dispatch thread.
 */
package sps.platform;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

import javax.swing.Timer;

import sps.dev.Spectrometer;

public class SpectralPlatService {

    private static final SpectralPlatService instance = new SpectralPlatService();

    public static SpectralPlatService GetInstance() {
        return instance;
    }

    private final AppManager appManager = new AppManager();

    public AppManager GetAppManager() {
        return appManager;
    }

    /**
     * Opens the spectrometer and hands one spectrum per period to the ReflectApp, on the Swing
     * thread.
     */
    public void StartCollect() throws IOException {
        // The device is opened once, before the timer starts, so an open failure throws with no
        // timer running; each further call starts another timer.
        final Spectrometer device = new Spectrometer();
        new Timer(500, new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                appManager.GetReflectApp().ReceiveData(device.CollectData());
            }
        }).start();
    }
}
