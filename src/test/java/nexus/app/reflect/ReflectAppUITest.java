/*
 * Checks ReflectAppUI's main panes. A collected spectrum replaces the current line and the table
 * rows. The data-table toggle attaches both tables to, and detaches them from, their parents.
 * Clearing the base line leaves the current line.
 */
package nexus.app.reflect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import javax.swing.JToggleButton;
import javax.swing.table.DefaultTableModel;

import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;
import org.junit.Test;

import sps.dev.data.SSPData;

public class ReflectAppUITest {

    /**
     * JUnit makes a new instance for each test method, so each test gets a fresh UI.
     */
    private final ReflectAppUI ui = new ReflectAppUI();

    @Test
    public void CollectedSpectrumReplacesCurrentLineAndTableRows() throws Exception {
        UITest.Collect(1, 2);
        // The second collect must replace the first completely: the line keeps two points, not
        // four.
        UITest.Collect(1000, 3000);
        BaseChartTable base = UITest.Get(ui, "baseCTPane");
        XYSeries current = ((XYSeriesCollection) UITest.Get(base.dataChartPane, "lines")).getSeries("current");
        assertEquals(2, current.getItemCount());
        // Index 1 is the 600 nm point, in the order Collect passes the points.
        assertEquals(600.0, current.getX(1));
        assertEquals(3000.0, current.getY(1));
        DefaultTableModel rows = UITest.Get(base.dataTablePane, "model");
        assertEquals(2, rows.getRowCount());
        assertEquals(600.0, rows.getValueAt(1, 0));
        assertEquals(3000.0, rows.getValueAt(1, 1));
    }

    @Test
    public void DataTableToggleAttachesAndDetachesBothTables() throws Exception {
        JToggleButton toggle = UITest.Get(ui, "ToggleButton_DataTable");
        BaseChartTable base = UITest.Get(ui, "baseCTPane");
        RefChartTable rate = UITest.Get(ui, "rateCTPane");
        // Each click runs on the event dispatch thread and has finished before the asserts run.
        UITest.OnEdt(toggle::doClick);
        // A table counts as attached when it has a parent component and as detached when its
        // parent is null.
        assertNotNull(base.dataTablePane.getParent());
        assertNotNull(rate.rateTablePane.getParent());
        UITest.OnEdt(toggle::doClick);
        assertNull(base.dataTablePane.getParent());
        assertNull(rate.rateTablePane.getParent());
    }

    @Test
    public void ClearingBaseKeepsCurrentLine() throws Exception {
        BaseChartTable base = UITest.Get(ui, "baseCTPane");
        SSPData data = new SSPData(new double[]{500}, new double[]{1});
        // These calls run directly on the test thread, bypassing ReflectApp.
        base.DisplayMainData(data);
        base.DisplayBaseData(data);
        XYSeriesCollection lines = UITest.Get(base.dataChartPane, "lines");
        assertEquals(2, lines.getSeriesCount());
        // Passing null for the base removes only the base line.
        base.DisplayBaseData(null);
        assertEquals(1, lines.getSeriesCount());
        assertEquals("current", lines.getSeriesKey(0));
    }
}
