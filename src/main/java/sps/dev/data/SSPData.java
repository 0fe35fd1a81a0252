/*
 * One spectrum as two parallel arrays; datavalue[i] belongs to the wavelength waveIndex[i].
 */
package sps.dev.data;

/**
 * 一条光谱: the wavelengths and the value at each.
 */
public class SSPData {

    public double[] waveIndex;
    public double[] datavalue;

    public SSPData(double[] waveIndex, double[] datavalue) {
        this.waveIndex = waveIndex;
        this.datavalue = datavalue;
    }
}
