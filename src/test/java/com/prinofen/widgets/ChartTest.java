package com.prinofen.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.prinofen.dt.DT;
import com.prinofen.example.WidgetsExample;
import com.prinofen.factorycast.MonitorNumber;
import com.prinofen.factorycast.ServerChangeEvent;
import com.prinofen.gde.PropertyText;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.After;
import org.junit.Test;

public class ChartTest {
    private final WidgetsExample example = new WidgetsExample();
    private final Chart chart = (Chart) example.bean("chart");

    public ChartTest() {
        chart.setSize(400, 250);
        chart.setUpdateInterval(0.02f);
    }

    @After
    public void stopConnection() {
        example.comm.stop();
    }

    private void plc(String address, int value) {
        example.comm.getVarLookup().get(address).setValue(new Short((short) value));
    }

    private static BufferedImage paint(Chart c) {
        BufferedImage image = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics g = image.createGraphics();
        // as the canvas's update does
        g.setColor(c.getBackground());
        g.fillRect(0, 0, c.getWidth(), c.getHeight());
        c.paint(g);
        g.dispose();
        return image;
    }

    /** Pixels of this colour in each row. */
    private static int[] rows(BufferedImage image, Color color) {
        int[] n = new int[image.getHeight()];
        for (int y = 0; y < image.getHeight(); y++)
            for (int x = 0; x < image.getWidth(); x++)
                if (image.getRGB(x, y) == color.getRGB())
                    n[y]++;
        return n;
    }

    /** The row a pen's line lies on: the one with the most pixels of its colour. */
    private static int lineRow(BufferedImage image, Chart c, int pen) {
        int[] n = rows(image, c.getPenColor(pen));
        int row = 0;
        for (int y = 0; y < n.length; y++)
            if (n[y] > n[row])
                row = y;
        return row;
    }

    /** Pixels of the pen's colour in its line's row: the legend swatch alone gives a few. */
    private static int lineLength(BufferedImage image, Chart c, int pen) {
        return rows(image, c.getPenColor(pen))[lineRow(image, c, pen)];
    }

    /** Pixels of this colour from this row down. */
    private static int count(BufferedImage image, Color color, int fromRow) {
        int[] n = rows(image, color);
        int sum = 0;
        for (int y = fromRow; y < n.length; y++)
            sum += n[y];
        return sum;
    }

    /** Top and bottom rows of the value scale's spine, the column with the most black pixels. */
    private static int[] valueScaleEnds(BufferedImage image) {
        int best = 0;
        int[] n = new int[image.getWidth()];
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++)
                if (image.getRGB(x, y) == Color.black.getRGB())
                    n[x]++;
            if (n[x] > n[best])
                best = x;
        }
        int top = 0;
        while (image.getRGB(best, top) != Color.black.getRGB())
            top++;
        return new int[] { top, top + n[best] - 1 };
    }

    /** Runs the connection until the pen's line is 30 pixels long, then stops it. */
    private BufferedImage runUntilLine(Chart c, int pen) throws InterruptedException {
        example.comm.start();
        try {
            for (int i = 0; i < 200 && lineLength(paint(c), c, pen) < 30; i++)
                Thread.sleep(20);
        } finally {
            example.comm.stop();
        }
        return paint(c);
    }

    @Test
    public void plotsTheActivePensScaledWhileTheConnectionRuns() throws Exception {
        plc("%MW502", 250); // pen 0, 0..1000: a quarter of the chart's 0..100
        plc("%MW501", 1000); // pen 1, 0..1000: the top
        plc("%MW500", 0); // pen 2: the bottom
        BufferedImage before = paint(chart);
        BufferedImage after = runUntilLine(chart, 0);
        assertTrue(lineLength(after, chart, 0) >= 30);
        // against the value scale: 100 at its top, 0 at its bottom (which it draws on the edge
        // under the plot's last row)
        int[] scale = valueScaleEnds(after);
        int top = lineRow(after, chart, 1);
        int bottom = lineRow(after, chart, 2);
        assertEquals(scale[0], top);
        assertEquals(scale[1] - 1, bottom);
        assertEquals(bottom - (bottom - top) / 4.0, lineRow(after, chart, 0), 1);
        // the time axis under the plot got the times of the samples
        assertTrue(count(after, Color.black, bottom + 2) > count(before, Color.black, bottom + 2));
        // stopped with the connection
        Thread.sleep(100);
        assertTrue(Arrays.equals(rows(after, chart.getPenColor(0)), rows(paint(chart), chart.getPenColor(0))));
    }

    @Test
    public void legendShowsTheActivePens() {
        assertEquals(0, count(paint(chart), chart.getPenColor(3), 0));
        chart.setAddress(3, "%MW502");
        assertTrue(chart.isPenActive(3));
        assertTrue(count(paint(chart), chart.getPenColor(3), 0) > 0);
        chart.setAddress(0, "");
        assertEquals(0, count(paint(chart), chart.getPenColor(0), 0));
    }

    @Test
    public void aPenRangeChangeClearsThePlot() throws Exception {
        assertTrue(lineLength(runUntilLine(chart, 1), chart, 1) >= 30);
        chart.setMaxValue(1, 200);
        assertTrue(lineLength(paint(chart), chart, 1) < 10);
    }

    @Test
    public void aChartHandedNoServerNoLongerFollowsTheConnection() throws Exception {
        example.comm.readMonitors(); // pen 1 has a value
        paint(chart); // laid out
        chart.serverChanged(new ServerChangeEvent(example.comm)); // the same connection again
        chart.serverChanged(new ServerChangeEvent(null));
        example.comm.start();
        Thread.sleep(300);
        assertTrue(lineLength(paint(chart), chart, 1) < 10);
    }

    @Test
    public void aPenInErrorGivesTheChartStatus() {
        example.comm.readMonitors();
        assertEquals("", chart.getStatus());
        chart.setAddress(2, "%MW699");
        example.comm.readMonitors();
        assertTrue(chart.isErrorStatus());
        assertEquals("Unknown variable: %MW699", chart.getStatus());
        // an inactive pen's error is not the chart's
        chart.setAddress(2, "");
        assertFalse(chart.isErrorStatus());
        assertEquals("", chart.getStatus());
    }

    /** The view after the label of this key on a card. */
    private static Component view(Container card, String key) {
        Component[] c = card.getComponents();
        for (int i = 0; i < c.length - 1; i++)
            if (c[i] instanceof Label && ((Label) c[i]).getText().equals(BeanBoxStrings.getString(key)))
                return c[i + 1];
        throw new IllegalArgumentException(key);
    }

    /** Types the text into the field and presses Enter. */
    private static void enter(Component field, String text) {
        ((TextField) field).setText(text);
        field.dispatchEvent(new ActionEvent(field, ActionEvent.ACTION_PERFORMED, text));
    }

    @Test
    public void customizerShowsTheChartAndAppliesEachEdit() {
        ChartCustomizer customizer = new ChartCustomizer();
        customizer.setObject(chart);
        Container cards = (Container) customizer.getComponent(1);
        Container general = (Container) cards.getComponent(0);
        assertEquals("100.0", ((PropertyText) view(general, "MAXIMUM_PROP")).getText());
        enter(view(general, "MAXIMUM_PROP"), "12.7");
        enter(view(general, "MINIMUM_PROP"), "-3.9");
        enter(view(general, "UPDATEINTERVAL_PROP"), "0.25");
        assertEquals(12.7f, chart.getMaximum(), 0);
        assertEquals(-3.9f, chart.getMinimum(), 0);
        assertEquals(0.25f, chart.getUpdateInterval(), 0);
        // pens 0..2 on the first pen card, 3..5 on the second, each a column: address, datatype,
        // colour, label, maximum, minimum
        Container pen0 = (Container) ((Container) cards.getComponent(1)).getComponent(1);
        assertEquals("%MW502", ((TextField) ((Container) pen0.getComponent(0)).getComponent(0)).getText());
        Container pen5 = (Container) ((Container) cards.getComponent(2)).getComponent(3);
        enter(pen5.getComponent(4), "250.5");
        assertEquals(250.5f, chart.getMaxValue(5), 0);
    }

    /** The bean as it comes back from being saved. */
    @SuppressWarnings("unchecked")
    static <T> T copy(T c) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(c);
        out.close();
        return (T) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
    }

    @Test
    public void aSavedChartLoadsAndPlots() throws Exception {
        Chart loaded = copy(chart);
        loaded.serverChanged(new ServerChangeEvent(example.comm));
        assertTrue(lineLength(runUntilLine(loaded, 1), loaded, 1) >= 30);
    }

    private static void set(Class type, Object bean, String name, Object value) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        f.set(bean, value);
    }

    @Test
    public void aChartSavedBeforePensLoadsItsMonitorOnPen0() throws Exception {
        // saved before pens and their legend: no pen fields, the single monitor set
        Chart old = new Chart();
        for (int i = 0; i < Chart.MAX_PENS; i++)
            set(Chart.class, old, "pen" + i, null);
        set(ChartGui.class, old, "legend", null);
        MonitorNumber monitor = new MonitorNumber();
        monitor.setAddress("%MW501");
        monitor.setDatatype(DT.UINT);
        set(Chart.class, old, "monitor", monitor);
        set(Chart.class, old, "minValue", 200f);
        set(Chart.class, old, "maxValue", 800f);

        Chart loaded = copy(old);
        assertEquals("%MW501", loaded.getAddress(0));
        assertEquals(DT.UINT, loaded.getDatatype(0));
        assertEquals(200f, loaded.getMinValue(0), 0);
        assertEquals(800f, loaded.getMaxValue(0), 0);
        assertTrue(loaded.isPenActive(0));
        loaded.serverChanged(new ServerChangeEvent(example.comm));
        plc("%MW501", 500);
        example.comm.readMonitors();
        assertEquals(50f, loaded.getValue(0), 0);
    }

    @Test
    public void beanInfoDescribesChartAndNamesItsCustomizer() {
        ChartBeanInfo info = new ChartBeanInfo();
        assertEquals(new HashSet<String>(Arrays.asList("name", "status", "errorStatus")),
                BeanInfoTest.properties(info).keySet());
        assertEquals(ChartCustomizer.class, info.getBeanDescriptor().getCustomizerClass());
        assertEquals("serverChanged", info.getMethodDescriptors()[0].getName());
    }
}
