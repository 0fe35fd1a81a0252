/*
 * Shows one spectrum as a two-column table in a scroll pane. Each UpdateData call replaces all
 * rows, and SetTitle names both the border and the value column.
 */
package table.std;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import table.data.TSPData;

/**
 * A table of one spectrum: the wavelength, then the value.
 */
public class SPDataTablePane extends JPanel {

    private final DefaultTableModel model = new DefaultTableModel(new Object[]{"Wavelength", "Value"}, 0);

    public SPDataTablePane() {
        JTable table = new JTable(model);
        // The 240x400 preferred viewport sets how large the panel asks to be in its layout.
        table.setPreferredScrollableViewportSize(new Dimension(240, 400));
        this.setLayout(new BorderLayout());
        this.add(new JScrollPane(table));
    }

    public void SetTitle(String name, String title) {
        this.setBorder(BorderFactory.createTitledBorder(name));
        // Resetting the identifiers keeps the first header fixed, renames the second, and keeps
        // the rows already shown.
        model.setColumnIdentifiers(new Object[]{"Wavelength", title});
    }

    public void UpdateData(TSPData data) {
        // Old rows are cleared first, so a shorter spectrum leaves no stale rows; the values go in
        // as boxed Doubles.
        model.setRowCount(0);
        for (int i = 0; i < data.waveIndex.length; i++) {
            model.addRow(new Object[]{data.waveIndex[i], data.datavalue[i]});
        }
    }
}
