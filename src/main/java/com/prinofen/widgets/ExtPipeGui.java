/*
 * Draws a pipe widget on an AWT canvas as a state bitmap, with an ExtPipeLight display over it, an
 * HLabel below it and a Border around both. Property setters pass the change to one of these three
 * parts, then call doLayout where sizes may change, and then repaint. getMinimumSize and doLayout
 * both work out geometry from the parts' minimum sizes. paint picks the background image from the
 * error flags and the display value, and fInvert flips that value. It also writes the static
 * border widths in Wrapper, which are shared.
 */
package com.prinofen.widgets;

import com.prinofen.gde.GdeTopPanel;
import com.prinofen.gde.Wrapper;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.io.Serializable;

public class ExtPipeGui extends Canvas implements Serializable {
    static final long serialVersionUID = 7357755647632411575L;
    /**
     * Holds the last drawn state after inversion, and only paint writes it.
     */
    private boolean on;
    private Border border = new Border();
    private ExtPipeLight display = new ExtPipeLight(this);
    private HLabel label = new HLabel();
    /**
     * When this is set and GdeTopPanel.bWidgeterror is also set, paint shows Default.png instead
     * of the on or off bitmap.
     */
    protected boolean bstatusError = false;

    public ExtPipeGui() {
        InitWrapper();
    }

    public void paint(Graphics g) {

        GenericImageLoader gil = new GenericImageLoader();
        // Example: a true value with fInvert set gives on == false, so the off bitmap is drawn.
        on = display.fInvert ? !display.getValue() : display.getValue();

        if (bstatusError && GdeTopPanel.bWidgeterror) {
            g.drawImage(gil.iDownloadImage("Default.png"), display.box.x, display.box.y, display.box.width,
                    display.box.height, this);
        } else if (on) {
            g.drawImage(gil.iDownloadImage(getOnBitmap()), display.box.x, display.box.y, display.box.width,
                    display.box.height, this);
        } else if (!on) {
            g.drawImage(gil.iDownloadImage(getOffBitmap()), display.box.x, display.box.y, display.box.width,
                    display.box.height, this);
        }

        // The display, label and border are drawn after the bitmap, so they lie on top of it.
        display.paint(g);

        label.paint(g);

        border.paint(g);

        // Sets the shared static widths back to 4 and 8 whenever they hold any nonzero value, and
        // leaves a value of 0 as it is.
        if (Wrapper.BORDER_WIDTH != 0)
            InitWrapper();
    }

    private void InitWrapper() {
        // These fields are static, so the values reach every user of Wrapper, not only this
        // widget.
        Wrapper.BORDER_WIDTH = 4;
        Wrapper.BORDER_WIDTH_X2 = Wrapper.BORDER_WIDTH * 2;
    }

    @Override
    public void setBounds(int x, int y, int width, int height) {
        Dimension oldSize = getSize();
        Dimension minSize = getMinimumSize();
        // Example: with a minimum of 60x80, a request for 40x100 becomes 60x100.
        if (width < minSize.width)
            width = minSize.width;
        if (height < minSize.height)
            height = minSize.height;
        super.setBounds(x, y, width, height);
        // Layout is redone only when the size really changes, so a plain move skips it.
        if (oldSize.width != width || oldSize.height != height)
            doLayout();
    }

    public void setValue(long v) {
        // Any nonzero value counts as on.
        display.setValue(v != 0L);
        // Paints only the display at once instead of scheduling a full repaint. getGraphics gives
        // null while the canvas is not displayable, and then nothing is drawn.
        Graphics g = getGraphics();
        if (g != null) {
            display.paint(g);
            g.dispose();
        }
    }

    public long getValue() {
        return display.getValue() ? 1L : 0L;
    }

    public void setLabel(String s) {
        label.setText(s);
        doLayout();
        repaint();
    }

    public String getLabel() {
        return label.getText();
    }

    public void setLabelColor(Color c) {
        label.setForeground(c);
        repaint();
    }

    public Color getLabelColor() {
        return label.getForeground();
    }

    public void setLabelFont(Font f) {
        label.setFont(f);
        doLayout();
        repaint();
    }

    public Font getLabelFont() {
        return label.getFont();
    }

    public void setOffWordForeground(Color c) {
        display.setOffForeground(c);
        repaint();
    }

    public Color getOffWordForeground() {
        return display.getOffForeground();
    }

    public void setOnWordForeground(Color c) {
        display.setOnForeground(c);
        repaint();
    }

    public Color getOnWordForeground() {
        return display.getOnForeground();
    }

    public void setOffWord(String s) {
        display.setOffWord(s);
        doLayout();
        repaint();
    }

    public String getOffWord() {
        return display.getOffWord();
    }

    public void setOffWordFont(Font f) {
        display.setOffFont(f);
        doLayout();
        repaint();
    }

    public Font getOffWordFont() {
        return display.getOffFont();
    }

    public void setOnWord(String s) {
        display.setOnWord(s);
        doLayout();
        repaint();
    }

    public String getOnWord() {
        return display.getOnWord();
    }

    public void setOnWordFont(Font f) {
        display.setOnFont(f);
        doLayout();
        repaint();
    }

    public Font getOnWordFont() {
        return display.getOnFont();
    }

    public void setFlashInterval(int n) {
        display.setFlashInterval(n);
        repaint();
    }

    public int getFlashInterval() {
        return display.getFlashInterval();
    }

    public void setOffBitmap(String filename) {
        display.setOffBitmap(filename);
        doLayout();
        repaint();
    }

    public String getOffBitmap() {
        return display.getOffBitmap();
    }

    public void setOnBitmap(String filename) {
        display.setOnBitmap(filename);
        doLayout();
        repaint();
    }

    public String getOnBitmap() {
        return display.getOnBitmap();
    }

    public void setInputInverted(boolean b) {
        display.setInputInverted(b);
        repaint();
    }

    public boolean isInputInverted() {
        return display.isInputInverted();
    }

    public void setBorderColor(Color c) {
        border.setColor(c);
        repaint();
    }

    public Color getBorderColor() {
        return border.getColor();
    }

    public void setBorderWidth(int n) {
        border.setWidth(n);
        doLayout();
        repaint();
    }

    public int getBorderWidth() {
        return border.getWidth();
    }

    @Override
    public void doLayout() {
        Dimension size = getSize();
        border.setBounds(new Rectangle(0, 0, size.width, size.height));
        // The border's minimum height is taken off both the width and the height, and half of it
        // becomes the inset on every side.
        int borderSize = border.getMinimumSize().height;
        size.width -= borderSize;
        size.height -= borderSize;

        // Example: a 100x120 canvas with a border of 8 and a label of 20 gives an inner area of
        // 92x112, the display at (4,4,92,92) and the label at (4,96,92,20).
        int labelHeight = label.getMinimumSize().height;
        int displayHeight = size.height - labelHeight;
        int offset = borderSize / 2;

        display.setBounds(new Rectangle(offset, offset, size.width, displayHeight));
        label.setBounds(new Rectangle(offset, offset + displayHeight, size.width, labelHeight));
    }

    @Override
    public Dimension getPreferredSize() {
        Dimension size = getMinimumSize();
        // Adds 20 pixels of slack in each direction over the minimum.
        size.width += 20;
        size.height += 20;
        return size;
    }

    @Override
    public Dimension getMinimumSize() {
        Dimension displayMin = display.getMinimumSize();
        Dimension labelMin = label.getMinimumSize();
        Dimension borderMin = border.getMinimumSize();
        // The width is the wider of display and label plus the border's minimum width, and the
        // height stacks the label, display and border minimum heights.
        int labelAndDisplayMinWidth = displayMin.width <= labelMin.width ? labelMin.width : displayMin.width;
        int minWidth = labelAndDisplayMinWidth + borderMin.width;
        int minHeight = labelMin.height + displayMin.height + borderMin.height;
        return new Dimension(minWidth, minHeight);
    }

    @Override
    public void removeNotify() {
        // The display's flasher is stopped before the native peer is released.
        display.stopFlasher();
        super.removeNotify();
    }
}
