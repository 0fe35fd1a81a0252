/*
 * Shows spectra as named lines in one JFreeChart XY line chart that fills the panel. Every line is
 * a series in one collection, keyed by its name. DisplaySPData replaces or adds a single line.
 * DisplaySnapShot records the names it added, so its next call removes exactly those and leaves
 * other lines alone. The chart can also be rendered to an image at its on-screen size.
 */
package chart.spchart.panel;

import chart.data.CSPData;

import java.awt.BorderLayout;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

import javax.swing.JPanel;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

/**
 * A line chart of spectra: x the wavelength, y the value, one named line each.
 */
public class SpectralChartPane extends JPanel {

    /**
     * The chart's dataset: every displayed line is one series here, looked up by its name.
     */
    private final XYSeriesCollection lines = new XYSeriesCollection();
    /**
     * Names of the lines the last DisplaySnapShot call added, so the next call removes only those.
     */
    private final ArrayList<String> snapshots = new ArrayList<>();
    /**
     * No title; the legend and tooltips are on and URLs are off.
     */
    private final JFreeChart chart = ChartFactory.createXYLineChart(null, "Wavelength", "Value", lines, PlotOrientation.VERTICAL, true, true, false);
    private final ChartPanel chartPanel = new ChartPanel(chart);

    public SpectralChartPane() {
        this.setLayout(new BorderLayout());
        this.add(chartPanel);
    }

    public void SetTitle(String title) {
        chart.setTitle(title);
    }

    /**
     * The arguments come as max then min, the reverse of setRange(lower, upper); for example,
     * SetMaxRange(1.5, 0) fixes the y axis to run from 0 to 1.5.
     */
    public void SetMaxRange(double max, double min) {
        chart.getXYPlot().getRangeAxis().setRange(min, max);
    }

    /**
     * Replaces the points of the line called name, adding it when new; other lines stay.
     */
    public void DisplaySPData(String name, CSPData data) {
        int index = lines.getSeriesIndex(name);
        // A new series is made with autoSort false, so points stay in array order; duplicate x
        // values are still allowed.
        XYSeries line = index < 0 ? new XYSeries(name, false) : lines.getSeries(index);
        // An existing line is emptied first, so it ends up with exactly the new points.
        line.clear();
        for (int i = 0; i < data.waveIndex.length; i++) {
            // notify is false, so adding a point sends no change event; one notification follows
            // after the loop instead.
            line.add(data.waveIndex[i], data.datavalue[i], false);
        }
        // A new series is announced by addSeries; an existing one needs one explicit change event,
        // because the adds above were silent.
        if (index < 0) {
            lines.addSeries(line);
        } else {
            line.fireSeriesChanged();
        }
    }

    /**
     * Replaces all snapshot lines by one line per name; (null, null) only removes them.
     */
    public void DisplaySnapShot(String[] names, CSPData[] datas) {
        // Removes the previous snapshot lines first; lines that were drawn by direct DisplaySPData
        // calls under other names remain.
        for (String name : snapshots) {
            lines.removeSeries(lines.getSeries(name));
        }
        snapshots.clear();
        // A null names array ends the loop at once, so (null, null) only clears; datas must be at
        // least as long as names.
        for (int i = 0; names != null && i < names.length; i++) {
            // A snapshot name that equals an existing line replaces that line's points and ties
            // the line to snapshots, so the next call removes it.
            DisplaySPData(names[i], datas[i]);
            snapshots.add(names[i]);
        }
    }

    /**
     * The chart at the size it is shown, or at the default size while it has never been laid out.
     */
    public BufferedImage GetChartPanePNG() {
        // The width and height are 0 before the first layout; ChartPanel's default size is used
        // then.
        int width = chartPanel.getWidth() > 0 ? chartPanel.getWidth() : ChartPanel.DEFAULT_WIDTH;
        int height = chartPanel.getHeight() > 0 ? chartPanel.getHeight() : ChartPanel.DEFAULT_HEIGHT;
        return chart.createBufferedImage(width, height);
    }
}
