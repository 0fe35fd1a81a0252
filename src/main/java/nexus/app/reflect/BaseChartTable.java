/*
 * Shows the raw spectrum of each sample as a chart, with an optional data table to its right
 * inside a horizontal split pane. The constructor first runs the generated GroupLayout setup, and
 * InitOriginalPane then replaces that layout with a CardLayout holding only the split pane.
 * DisplayMainData refreshes both the table and the chart's "current" line. DisplayBaseData
 * overlays or clears a "base" snapshot line on the chart alone and leaves the table untouched.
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
 * 原始图表和表格面板
 */
public class BaseChartTable extends javax.swing.JPanel {

    private String tablename = "OraTable";
    private String chartname = "OraChart";
    private String mainlinename = "current";
    private String baselinename = "base";
 

    public BaseChartTable() {
        initComponents();
        InitOriginalPane();
    }

    /**
     * Field initializers run before the constructor body, so both panes already exist when
     * InitOriginalPane configures them. They are public so ReflectAppUI can read the chart image
     * for export.
     */
    public SPDataTablePane dataTablePane = new SPDataTablePane();
    public SpectralChartPane dataChartPane = new SpectralChartPane();

    private JSplitPane originalSplit;
    

    private void InitOriginalPane() {
        dataTablePane.SetTitle(tablename, "Original");
        dataChartPane.SetTitle(chartname);
        dataChartPane.SetMaxRange(65535, -1000);

        originalSplit = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, dataChartPane, null);
        // A resize weight of 1 gives all extra width to the chart. The right side starts as null,
        // so the table stays hidden until SetTableVisible(true) is called.
        originalSplit.setResizeWeight(1);
        this.setLayout(new CardLayout());
        this.add(originalSplit);
    }

    public void DisplayMainData(SSPData data) {
        // data must not be null. The same wave index and value arrays feed both the table wrapper
        // and the chart wrapper.
        dataTablePane.UpdateData(new TSPData(data.waveIndex, data.datavalue));
        dataChartPane.DisplaySPData(mainlinename, new CSPData(data.waveIndex, data.datavalue));
    }
    
      public void DisplayBaseData(SSPData data) {
          if (data != null) {
            dataChartPane.DisplaySnapShot(new String[]{baselinename}, new CSPData[]{new CSPData(data.waveIndex, data.datavalue)});  
          }
          else
          {
             // ReflectAppUI takes this branch when no reference is set up. It calls
             // DisplaySnapShot with null names and null lines instead of an empty overlay.
             dataChartPane.DisplaySnapShot(null, null); 
          }
    }

    public void SetTableVisible(boolean value) {
        if (value) {
            originalSplit.setRightComponent(dataTablePane);
        } else {
            originalSplit.setRightComponent(null);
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
