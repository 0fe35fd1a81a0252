/*
 * Shows the reflectance rate of each sample as a chart, with an optional table to the chart's
 * right in a horizontal split pane. It follows the same setup as BaseChartTable: the generated
 * GroupLayout is replaced by a CardLayout holding only the split pane. DisplayRateData feeds one
 * sample to both the table and the chart's "current" line. Unlike the raw view, it has no base
 * overlay, and its chart range is set with 10 and -10 instead of 65535 and -1000.
 */
package nexus.app.reflect;

import chart.data.CSPData;
import chart.spchart.panel.SpectralChartPane;

import java.awt.CardLayout;

import javax.swing.GroupLayout;
import javax.swing.JSplitPane;

import sps.dev.data.SSPData;

import table.data.TSPData;
import table.std.SPDataTablePane;

/**
 *
 * 反射率显示图表表格
 */
public class RefChartTable extends javax.swing.JPanel {

    private String tablename = "RateTable";
    private String chartname = "RateChart";
    private String mainlinename = "current";

    public RefChartTable() {
        initComponents();
        InitRateDataPane();
    }

    /**
     * These panes are initialized before the constructor body runs, so InitRateDataPane can
     * configure them. They are public so ReflectAppUI can merge this chart's image into the saved
     * PNG.
     */
    public SPDataTablePane rateTablePane = new SPDataTablePane();
    public SpectralChartPane rateChartPane = new SpectralChartPane();

    private JSplitPane rateSplit;

    private void InitRateDataPane() {
        rateTablePane.SetTitle(tablename, "Rate");
        rateChartPane.SetTitle(chartname);
        rateChartPane.SetMaxRange(10, -10);

        rateSplit = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, rateChartPane, null);
        // All extra width goes to the chart, and the table slot starts empty until
        // SetTableVisible(true) fills it.
        rateSplit.setResizeWeight(1);
        this.setLayout(new CardLayout());
        this.add(rateSplit);
    }

    public void DisplayRateData(SSPData data) {
        // data must be non-null. ReflectAppUI calls this only while ReflectApp reports a reference
        // as set up.
        rateTablePane.UpdateData(new TSPData(data.waveIndex, data.datavalue));
        rateChartPane.DisplaySPData(mainlinename, new CSPData(data.waveIndex, data.datavalue));
    }

    public void SetTableVisible(boolean value) {
        if (value) {
            rateSplit.setRightComponent(rateTablePane);
        } else {
            rateSplit.setRightComponent(null);
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 400, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 300, Short.MAX_VALUE)
        );
    }// </editor-fold>//GEN-END:initComponents
}
