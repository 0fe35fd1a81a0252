/*
 * Checks the reference toggle end to end. Clicking it before any spectrum leaves it unselected and
 * draws nothing. Clicking after a spectrum draws that spectrum as the base line, and later spectra
 * fill the rate table with ratios. Clicking again removes the base line and leaves the rate table
 * as it was.
 */
package nexus.app.reflect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.JToggleButton;
import javax.swing.table.DefaultTableModel;

import org.jfree.data.xy.XYSeriesCollection;
import org.junit.Test;

public class ReferenceTest {

    @Test
    public void ReferenceToggleDrawsBaseAndFillsReflectance() throws Exception {
        ReflectAppUI ui = new ReflectAppUI();
        JToggleButton toggle = UITest.Get(ui, "ToggleButton_EnableBase");
        XYSeriesCollection lines = UITest.Get(((BaseChartTable) UITest.Get(ui, "baseCTPane")).dataChartPane, "lines");
        DefaultTableModel rates = UITest.Get(((RefChartTable) UITest.Get(ui, "rateCTPane")).rateTablePane, "model");

        UITest.OnEdt(toggle::doClick);
        assertFalse(toggle.isSelected());
        assertEquals(0, lines.getSeriesCount());

        // Collect goes through the shared platform singleton, so this spectrum, 100 and 200,
        // becomes the reference on the next click.
        UITest.Collect(100, 200);
        UITest.OnEdt(toggle::doClick);
        assertTrue(toggle.isSelected());
        assertEquals(200.0, lines.getSeries("base").getY(1));
        UITest.Collect(50, 300);
        // The expected ratios are 50/100 = 0.5 at 500 nm and 300/200 = 1.5 at 600 nm.
        assertEquals(0.5, rates.getValueAt(0, 1));
        assertEquals(1.5, rates.getValueAt(1, 1));

        UITest.OnEdt(toggle::doClick);
        assertFalse(toggle.isSelected());
        assertEquals(-1, lines.getSeriesIndex("base"));
        UITest.Collect(100, 100);
        // With the reference gone, a new spectrum leaves the rate table at its last values.
        assertEquals(1.5, rates.getValueAt(1, 1));
    }
}
