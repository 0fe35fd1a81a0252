/*
 * Computes reflectance. Each spectrum from the platform becomes the latest spectrum. Once a
 * reference has been frozen from an earlier latest spectrum, every value is divided by the
 * reference value at the same index. Each result goes to the registered listeners as an SRefData,
 * with a null reflectance while no reference is set. The latest spectrum, and with a reference
 * also the reference and the reflectance, can be written to an .xls workbook.
 */
package sps.app.reflect;

import java.io.FileOutputStream;
import java.io.IOException;

import nahon.comm.event.EventCenter;
import nahon.comm.event.EventListener;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

import sps.dev.data.SSPData;
import sps.dev.data.SSPDataPack;

/**
 * 反射率: each collected spectrum against the reference, point by point.
 */
public class ReflectApp {

    private final EventCenter<SRefData> dataCenter = new EventCenter<>();
    /**
     * The most recent spectrum received; null until the first ReceiveData call.
     */
    private SSPDataPack lastData;
    /**
     * The reference spectrum; null means no reference is set.
     */
    private SSPDataPack baseData;

    public void RegisterDataCollectListener(EventListener<SRefData> listener) {
        dataCenter.RegisterListener(listener);
    }

    /**
     * Called by the platform for every collected spectrum.
     */
    public void ReceiveData(SSPData data) {
        // lastData is updated before the event, so both the listeners and a later EnableRefLight
        // call see this spectrum.
        lastData = new SSPDataPack(data);
        dataCenter.CreateEvent(new SRefData(lastData, IsRefSetup() ? Reflectance(data) : null));
    }

    private SSPData Reflectance(SSPData data) {
        double[] rate = new double[data.datavalue.length];
        // Values are matched by index, not by wavelength, so the reference needs at least as many
        // points. For example, 50/100 = 0.5 and 300/200 = 1.5. A zero reference value gives
        // Infinity, or NaN for 0/0.
        for (int i = 0; i < rate.length; i++) {
            rate[i] = data.datavalue[i] / baseData.data.datavalue[i];
        }
        // The wavelengths come from the new spectrum; the array is shared, not copied.
        return new SSPData(data.waveIndex, rate);
    }

    /**
     * true takes the latest spectrum as the reference (nothing changes before one came); false
     * drops it.
     */
    public void EnableRefLight(boolean value) {
        // Stores the pack itself; each later ReceiveData call makes a new pack, so the reference
        // does not move. A true before any spectrum stores null, so no reference is set.
        baseData = value ? lastData : null;
    }

    public boolean IsRefSetup() {
        return baseData != null;
    }

    public SSPDataPack GetBaseData() {
        return baseData;
    }

    /**
     * Writes the latest spectrum, and while a reference is set the reference and the
     * reflectance, one row per wavelength under a header row.
     */
    public void SaveToExcel(String path) throws IOException {
        // Throws rather than writing a sheet with no spectrum when nothing has been collected.
        if (lastData == null) {
            throw new IllegalStateException("No spectrum collected");
        }
        SSPData data = lastData.data;
        // Without a reference, only the first two names and columns are used.
        String[] names = {"Wavelength", "Original", "Base", "Reflectance"};
        double[][] columns = IsRefSetup()
                ? new double[][]{data.waveIndex, data.datavalue, baseData.data.datavalue, Reflectance(data).datavalue}
                : new double[][]{data.waveIndex, data.datavalue};
        // HSSF produces the binary .xls format; the workbook is closed after the write.
        try (HSSFWorkbook book = new HSSFWorkbook()) {
            Sheet sheet = book.createSheet();
            Row head = sheet.createRow(0);
            for (int j = 0; j < columns.length; j++) {
                head.createCell(j).setCellValue(names[j]);
            }
            // Row 0 is the header, so wavelength i goes in row i+1; every column array must be at
            // least as long as waveIndex.
            for (int i = 0; i < data.waveIndex.length; i++) {
                Row row = sheet.createRow(i + 1);
                for (int j = 0; j < columns.length; j++) {
                    row.createCell(j).setCellValue(columns[j][i]);
                }
            }
            try (FileOutputStream out = new FileOutputStream(path)) {
                book.write(out);
            }
        }
    }
}
