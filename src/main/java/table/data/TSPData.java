/*
 * One spectrum for the table, as two parallel arrays; value i belongs to wavelength i.
 */
package table.data;

/**
 * 表格数据: the wavelengths and the value at each.
 */
public class TSPData {

    public double[] waveIndex;
    public double[] datavalue;

    public TSPData(double[] waveIndex, double[] datavalue) {
        this.waveIndex = waveIndex;
        this.datavalue = datavalue;
    }
}
