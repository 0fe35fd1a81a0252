/*
 * Checks the two save buttons, with the dialogs answered by UITest. The image save writes one PNG
 * whose height is both charts stacked, and a cancelled save writes nothing. The data save reports
 * a fault when nothing has been collected. It writes two columns without a reference and four with
 * one, and it ends with the success message.
 */
package nexus.app.reflect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JToggleButton;

import nahon.comm.faultsystem.FaultCenter;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SaveTest {

    /**
     * Each test gets its own empty folder, deleted afterwards, so the file count starts at zero.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final ReflectAppUI ui = new ReflectAppUI();

    @Test
    public void SaveImageStacksBothChartsAndCancelWritesNothing() throws Exception {
        // The answer has no extension, yet the file read back is charts.png, so the save appends
        // it.
        UITest.answer = new File(folder.getRoot(), "charts");
        UITest.OnEdt(((JButton) UITest.Get(ui, "Button_SaveImage"))::doClick);
        BufferedImage image = ImageIO.read(new File(folder.getRoot(), "charts.png"));
        int base = ((BaseChartTable) UITest.Get(ui, "baseCTPane")).dataChartPane.GetChartPanePNG().getHeight();
        int rate = ((RefChartTable) UITest.Get(ui, "rateCTPane")).rateChartPane.GetChartPanePNG().getHeight();
        // The saved image is both chart images stacked, so its height is the sum of theirs.
        assertEquals(base + rate, image.getHeight());

        UITest.answer = null;
        UITest.OnEdt(((JButton) UITest.Get(ui, "Button_SaveImage"))::doClick);
        // Only charts.png remains after the cancelled save.
        assertEquals(1, folder.getRoot().list().length);
    }

    @Test
    public void SaveDataWritesReferenceAndReflectance() throws Exception {
        List<String> faults = new ArrayList<>();
        // FaultCenter reports go through this logger, so this handler records every fault message.
        Logger.getLogger(FaultCenter.class.getName()).addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                faults.add(record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        JButton save = UITest.Get(ui, "Button_SaveData");
        UITest.answer = new File(folder.getRoot(), "data.xls");
        // With nothing collected, the save is expected to report the failure text and to create no
        // file.
        UITest.OnEdt(save::doClick);
        assertEquals(List.of("保存记录失败!"), faults);
        assertFalse(UITest.answer.exists());

        UITest.Collect(100, 200);
        UITest.OnEdt(save::doClick);
        // getLastCellNum is one past the last cell index, so 2 means the header has two columns.
        assertEquals(2, Read(UITest.answer).getLastCellNum());

        UITest.OnEdt(((JToggleButton) UITest.Get(ui, "ToggleButton_EnableBase"))::doClick);
        // The reference is the (100, 200) spectrum, and the spectrum then measured is (50, 300).
        UITest.Collect(50, 300);
        UITest.OnEdt(save::doClick);
        assertEquals("保存成功!", UITest.message);
        Row row = Read(UITest.answer);
        assertEquals("Reflectance", row.getSheet().getRow(0).getCell(3).getStringCellValue());
        // Row 2 is 600 nm: value 300, base 200 and reflectance 300/200 = 1.5.
        double[] expected = {600, 300, 200, 1.5};
        for (int j = 0; j < 4; j++) {
            assertEquals(expected[j], row.getSheet().getRow(2).getCell(j).getNumericCellValue(), 0);
        }
    }

    /** The header row of the saved workbook. */
    private static Row Read(File file) throws Exception {
        try (HSSFWorkbook book = new HSSFWorkbook(new FileInputStream(file))) {
            return book.getSheetAt(0).getRow(0);
        }
    }
}
