/*
 * Builds the reflectance screen: a toolbar of four buttons above a tabbed pane whose tab 0 is the
 * raw view and tab 1 is the rate view. The constructor creates the Swing components, then adds the
 * two tabs, then hooks into ReflectApp so that each collected sample updates the views. The raw
 * view always shows the sample, while the rate tab is fed only while ReflectApp reports a
 * reference set up. The toolbar exports a merged chart PNG or an Excel file, toggles the tables in
 * both views, and switches the reference on or off.
 */
package nexus.app.reflect;

import java.awt.Component;
import java.io.File;
import java.io.FileOutputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;

import nahon.comm.event.Event;
import nahon.comm.event.EventListener;
import nahon.comm.faultsystem.FaultCenter;
import nahon.comm.tool.languange.LanguageHelper;

import nexus.main.compent.FileDialogHelp;
import nexus.main.compent.ImageHelper;

import org.jfree.chart.ChartUtilities;

import sps.app.reflect.ReflectApp;
import sps.app.reflect.SRefData;
import sps.platform.SpectralPlatService;

public class ReflectAppUI extends javax.swing.JPanel {

    /**
     * The order matters: initComponents creates ChartTable_TabbedPane, and InitTableAndChart would
     * fail with a null pointer if it ran first. Listener registration comes last, once both views
     * exist.
     */
    public ReflectAppUI() {
        initComponents();
        InitTableAndChart();
        InitDataAnalyzer();
    }

    /**
     * The views are created by field initializers, which run before the constructor body. They are
     * shared by the data listener, the language listener and every button handler.
     */
    private BaseChartTable baseCTPane = new BaseChartTable();
    private RefChartTable rateCTPane = new RefChartTable();
 

    private void InitTableAndChart() {
        // The order of these two add calls fixes the tab indices: 0 is the raw view and 1 is the
        // rate view. The language listener below relies on those indices.
        ChartTable_TabbedPane.add(baseCTPane);
        ChartTable_TabbedPane.add(rateCTPane);
        
        
        // On every language event, both tab titles are reloaded from the language resource keys.
        // Until the first event arrives, the tabs keep the titles JTabbedPane.add gave them.
        LanguageHelper.getInstance().EventCenter.RegisterListener(new EventListener() {
            @Override
            public void receiveEvent(Event event) {
                ChartTable_TabbedPane.setTitleAt(0, LanguageHelper.getInstance().GetText("BaseSPPane_Name"));
                ChartTable_TabbedPane.setTitleAt(1, LanguageHelper.getInstance().GetText("RefPane_Name"));
            }
        });
    }

    /**
     * This ReflectApp instance is obtained from the platform's app manager in InitDataAnalyzer.
     * The data listener and the data-save and reference handlers all read it afterwards.
     */
    private ReflectApp reflect_app;

    private void InitDataAnalyzer() {
        reflect_app = SpectralPlatService.GetInstance().GetAppManager().GetReflectApp();
        // Every collected sample goes through DisplayData. reflect_app is assigned before registering
        // because DisplayData reads it.
        reflect_app.RegisterDataCollectListener(new EventListener<SRefData>() {

            @Override
            public void receiveEvent(Event<SRefData> event) {
                DisplayData(event.GetEvent());
            }
        });
    }

    /**
     * IsRefSetup is checked again for each sample. When the reference is switched off, the rate
     * tab is no longer fed and keeps whatever it last drew. The base overlay is not redrawn here;
     * only the reference toggle handler sets it.
     */
    private void DisplayData(SRefData data) {
        baseCTPane.DisplayMainData(data.original_data.data);
        //如果设置了基准数据,显示反射率
        if(reflect_app.IsRefSetup())
        {
           rateCTPane.DisplayRateData(data.reflect_rate); 
        }     
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        Button_SaveImage = new javax.swing.JButton();
        Button_SaveData = new javax.swing.JButton();
        ToggleButton_DataTable = new javax.swing.JToggleButton();
        ToggleButton_EnableBase = new javax.swing.JToggleButton();
        ChartTable_TabbedPane = new javax.swing.JTabbedPane();

        Button_SaveImage.setIcon(new javax.swing.ImageIcon(getClass().getResource("/nexus/app/resources/bmp_save.png"))); // NOI18N
        Button_SaveImage.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                Button_SaveImageActionPerformed(evt);
            }
        });

        Button_SaveData.setIcon(new javax.swing.ImageIcon(getClass().getResource("/nexus/app/resources/xls_save.png"))); // NOI18N
        Button_SaveData.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                Button_SaveDataActionPerformed(evt);
            }
        });

        ToggleButton_DataTable.setIcon(new javax.swing.ImageIcon(getClass().getResource("/nexus/app/resources/datatable.png"))); // NOI18N
        ToggleButton_DataTable.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                ToggleButton_DataTableActionPerformed(evt);
            }
        });

        ToggleButton_EnableBase.setIcon(new javax.swing.ImageIcon(getClass().getResource("/nexus/app/resources/ref.png"))); // NOI18N
        ToggleButton_EnableBase.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                ToggleButton_EnableBaseActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(Button_SaveImage, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(Button_SaveData, GroupLayout.PREFERRED_SIZE, 46, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(ToggleButton_DataTable, GroupLayout.PREFERRED_SIZE, 43, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(ToggleButton_EnableBase, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(380, Short.MAX_VALUE))
            .addComponent(ChartTable_TabbedPane)
        );

        // linkSize gives the four buttons the same width, taken from the widest preferred size in
        // the group. The line at 324 does the same for their height.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {Button_SaveData, Button_SaveImage, ToggleButton_DataTable, ToggleButton_EnableBase});

        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(2, 2, 2)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(ToggleButton_DataTable, GroupLayout.PREFERRED_SIZE, 41, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ToggleButton_EnableBase, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(Button_SaveImage, GroupLayout.PREFERRED_SIZE, 41, GroupLayout.PREFERRED_SIZE)
                    .addComponent(Button_SaveData, GroupLayout.PREFERRED_SIZE, 41, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addComponent(ChartTable_TabbedPane, GroupLayout.DEFAULT_SIZE, 314, Short.MAX_VALUE))
        );

        layout.linkSize(SwingConstants.VERTICAL, new Component[] {Button_SaveData, Button_SaveImage, ToggleButton_DataTable, ToggleButton_EnableBase});

    }// </editor-fold>//GEN-END:initComponents

    /**
     * Merges the raw chart image with the rate chart image and writes the result as a PNG. Nothing
     * is written when GetFilePath returns null. The try-with-resources block closes the stream
     * even if writing fails.
     */
    private void Button_SaveImageActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_Button_SaveImageActionPerformed
        try {
            File file = FileDialogHelp.GetFilePath(".png");
            if (file != null) {
                try (FileOutputStream bout = new FileOutputStream(file)) {
                    ChartUtilities.writeBufferedImageAsPNG(bout, ImageHelper.mergeImage(
                            baseCTPane.dataChartPane.GetChartPanePNG(),
                            rateCTPane.rateChartPane.GetChartPanePNG(),
                            false));
                    bout.flush();
                }
            }
        } catch (Exception ex) {
            // Any failure, whether from choosing the path, merging or writing, is shown to the
            // user in a dialog and also logged.
            JOptionPane.showMessageDialog(null, ex);
            Logger.getLogger(ReflectAppUI.class.getName()).log(Level.SEVERE, null, ex);
        }
    }//GEN-LAST:event_Button_SaveImageActionPerformed

    /**
     * ReflectApp writes the Excel file itself to the chosen absolute path. A failure is reported
     * through FaultCenter and the global logger, so the success dialog is skipped.
     */
    private void Button_SaveDataActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_Button_SaveDataActionPerformed
        try {
            File file = FileDialogHelp.GetFilePath(".xls");
            if (file != null) {
                reflect_app.SaveToExcel(file.getAbsolutePath());
                JOptionPane.showMessageDialog(this, "保存成功!");
            }
        } catch (Exception ex) {
            FaultCenter.Instance().SendFaultReport(Level.SEVERE, "保存记录失败!");
            Logger.getGlobal().log(Level.SEVERE, null, ex);
        }
    }//GEN-LAST:event_Button_SaveDataActionPerformed

    /**
     * One toggle drives both views, so their tables are always shown or hidden together.
     */
    private void ToggleButton_DataTableActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_ToggleButton_DataTableActionPerformed
        baseCTPane.SetTableVisible(ToggleButton_DataTable.isSelected());
        rateCTPane.SetTableVisible(ToggleButton_DataTable.isSelected());
    }//GEN-LAST:event_ToggleButton_DataTableActionPerformed

    private void ToggleButton_EnableBaseActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_ToggleButton_EnableBaseActionPerformed
       
        // The button's state is first passed to ReflectApp as the request. It is then overwritten
        // with IsRefSetup, so the button shows the state ReflectApp actually reports, even if
        // enabling did not take effect.
        reflect_app.EnableRefLight(ToggleButton_EnableBase.isSelected());
        ToggleButton_EnableBase.setSelected(reflect_app.IsRefSetup());
        if (reflect_app.IsRefSetup()) {

             // When a reference is set up, GetBaseData must be non-null, since its data is
             // dereferenced here and drawn as the "base" snapshot. Otherwise the overlay is
             // cleared.
             baseCTPane.DisplayBaseData(reflect_app.GetBaseData().data);
        } else {
            baseCTPane.DisplayBaseData(null);
        }
        
    }//GEN-LAST:event_ToggleButton_EnableBaseActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton Button_SaveData;
    /**
     * These fields are created in initComponents and are only valid after that method has run.
     */
    private JButton Button_SaveImage;
    private JTabbedPane ChartTable_TabbedPane;
    private JToggleButton ToggleButton_DataTable;
    private JToggleButton ToggleButton_EnableBase;
    // End of variables declaration//GEN-END:variables
}
