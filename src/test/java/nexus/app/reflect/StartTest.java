/*
 * Runs the real entry point and checks that the tab titles come from the language file and that
 * collection starts. It polls for up to about five seconds until the first line appears, then
 * expects 40 points.
 */
package nexus.app.reflect;

import static org.junit.Assert.assertEquals;

import java.awt.Frame;

import javax.swing.JFrame;
import javax.swing.JTabbedPane;

import nexus.main.Main;

import org.jfree.data.xy.XYSeriesCollection;
import org.junit.Test;

public class StartTest {

    @Test
    public void StartTitlesTabsFromLanguageAndCollects() throws Exception {
        Main.main(new String[0]);
        // Relies on this frame being the first one in the JVM and on the UI being the content
        // pane's first child.
        ReflectAppUI ui = (ReflectAppUI) ((JFrame) Frame.getFrames()[0]).getContentPane().getComponent(0);
        JTabbedPane tabs = UITest.Get(ui, "ChartTable_TabbedPane");
        assertEquals("原始光谱", tabs.getTitleAt(0));
        assertEquals("反射率", tabs.getTitleAt(1));

        XYSeriesCollection lines = UITest.Get(((BaseChartTable) UITest.Get(ui, "baseCTPane")).dataChartPane, "lines");
        // Polls for at most 50 × 100 ms, because the first spectrum only arrives on a later timer
        // tick.
        for (int i = 0; i < 50 && lines.getSeriesCount() == 0; i++) {
            Thread.sleep(100);
        }
        // 40 must match the number of points in the CSV file that the spectra.file property names.
        assertEquals(40, lines.getSeries("current").getItemCount());
    }
}
