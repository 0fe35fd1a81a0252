/*
 * Pairs a wavelength array with a value array; the chart reads value i for wavelength i, so
 * datavalue must be at least as long.
 */
package chart.data;

/**
 * 曲线数据: the wavelengths and the value at each.
 */
public class CSPData {

    public double[] waveIndex;
    public double[] datavalue;

    public CSPData(double[] waveIndex, double[] datavalue) {
        this.waveIndex = waveIndex;
        this.datavalue = datavalue;
    }
}
