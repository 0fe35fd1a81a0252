/*
 * Stand-in for the spectrometer, which can't be had here. It replays the spectra of the CSV file
 * named by the system property spectra.file: the first column is the wavelength, each further
 * column one spectrum. The spectra come in turn, starting over after the last.
 */
package sps.dev;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import sps.dev.data.SSPData;

public class Spectrometer {

    private final double[] waveIndex;
    private final double[][] spectra;
    private int next;

    public Spectrometer() throws IOException {
        List<String> lines = Files.readAllLines(Paths.get(System.getProperty("spectra.file")));
        waveIndex = new double[lines.size()];
        spectra = new double[lines.get(0).split(",").length - 1][lines.size()];
        for (int i = 0; i < lines.size(); i++) {
            String[] cells = lines.get(i).split(",");
            waveIndex[i] = Double.parseDouble(cells[0]);
            for (int j = 0; j < spectra.length; j++) {
                spectra[j][i] = Double.parseDouble(cells[j + 1]);
            }
        }
    }

    public SSPData CollectData() {
        SSPData data = new SSPData(waveIndex, spectra[next]);
        next = (next + 1) % spectra.length;
        return data;
    }
}
