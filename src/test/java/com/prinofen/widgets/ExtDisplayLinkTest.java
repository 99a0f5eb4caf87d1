/*
 * Checks what the example's display link asks its host panel to do when clicked, by capturing the
 * request the click prints to standard output and comparing it with the expected text. JUnit
 * builds a new instance, and so a fresh WidgetsExample, for each test, so edit mode or a link set
 * in one test does not carry into another.
 */
package com.prinofen.widgets;

import static org.junit.Assert.assertEquals;

import com.prinofen.example.WidgetsExample;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class ExtDisplayLinkTest {
    private final WidgetsExample example = new WidgetsExample();
    private final ExtDisplayLink link = (ExtDisplayLink) example.bean("displayLink");

    /** What the host panel is asked to do on a click with these modifiers. */
    private String click(int modifiers) {
        // The real System.out is kept so the finally block can put it back even if a handler
        // throws; otherwise later output would go into this buffer.
        PrintStream out = System.out;
        ByteArrayOutputStream requests = new ByteArrayOutputStream();
        System.setOut(new PrintStream(requests, true));
        try {
            // The pointer enters before the click, in the order a real mouse gives; the click then
            // carries the test's modifiers and a click count of 1.
            link.mouseEntered(new MouseEvent(link, MouseEvent.MOUSE_ENTERED, 0, 0, 1, 1, 0, false));
            link.mouseClicked(new MouseEvent(link, MouseEvent.MOUSE_CLICKED, 0, modifiers, 1, 1, 1, false));
        } finally {
            System.setOut(out);
        }
        // trim drops any trailing line separator, so a click that prints nothing compares equal to
        // "".
        return requests.toString().trim();
    }

    @Test
    public void clickOnDisplayNameLoadsTheDisplay() {
        assertEquals("loadDisplay Overview", click(0));
    }

    @Test
    public void clickOnDocumentShowsIt() {
        link.setLink("docs/pump.html");
        assertEquals("showDocument docs/pump.html", click(0));
        // With SHIFT_DOWN_MASK the same link is asked to open in a new window.
        assertEquals("showDocument docs/pump.html in a new window", click(InputEvent.SHIFT_DOWN_MASK));
    }

    @Test
    public void clickInEditModeDoesNothing() {
        example.panel.setEditMode(true);
        assertEquals("", click(0));
    }
}
