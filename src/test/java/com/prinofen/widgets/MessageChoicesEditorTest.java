/*
 * Checks MessageChoicesEditor's text form, one value:label per line, parsed into Choices and
 * written back, and its custom editor, a prompt Label and a TextArea whose text changes set the
 * value.
 */
package com.prinofen.widgets;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.awt.Container;
import java.awt.Label;
import java.awt.TextArea;
import java.awt.event.TextEvent;

import org.junit.Test;

public class MessageChoicesEditorTest {
    private final MessageChoicesEditor editor = new MessageChoicesEditor();

    @Test
    public void textBecomesChoicesAndBack() {
        // Blank lines are dropped, spaces around value and label trimmed, "\r\n" accepted, only
        // the first colon splits, and an empty label is kept.
        editor.setAsText("0:Stopped\n\n 1 : Pump.png : images \r\n-2:");
        Choices c = (Choices) editor.getValue();
        assertArrayEquals(new long[] { 0, 1, -2 }, c.values);
        assertArrayEquals(new String[] { "Stopped", "Pump.png : images", "" }, c.labels);
        // Written back without the blank line or the spaces, with lines joined by "\n".
        assertEquals("0:Stopped\n1:Pump.png : images\n-2:", editor.getAsText());
    }

    @Test
    public void lineWithoutValueIsRefusedAndTheValueKept() {
        editor.setAsText("0:Stopped");
        // A line with no colon, a value that is not a number and a fractional value are each
        // refused.
        String[] bad = { "Running", "one:Running", "1.5:Running" };
        for (int i = 0; i < bad.length; i++) {
            try {
                editor.setAsText("0:Stopped\n" + bad[i]);
                fail(bad[i]);
            } catch (IllegalArgumentException expected) {
            }
        }
        // After every refusal the earlier value is still there.
        assertEquals("0:Stopped", editor.getAsText());
    }

    @Test
    public void customEditorPromptsAndSetsTheValueFromItsText() {
        editor.setAsText("0:Stopped");
        Container panel = (Container) editor.getCustomEditor();
        Label prompt = (Label) panel.getComponent(0);
        TextArea area = (TextArea) panel.getComponent(1);
        assertEquals(BeanBoxStrings.getString("ENTER_MESSAGES_PROMPT"), prompt.getText());
        assertEquals("0:Stopped", area.getText());

        area.setText("0:Stopped\n1:Running");
        // The TEXT_VALUE_CHANGED event is dispatched by hand, as typing into the area would fire
        // it.
        area.dispatchEvent(new TextEvent(area, TextEvent.TEXT_VALUE_CHANGED));
        assertEquals("0:Stopped\n1:Running", editor.getAsText());
        // "1" with no label is refused, so the value from the previous text stays.
        area.setText("0:Stopped\n1");
        area.dispatchEvent(new TextEvent(area, TextEvent.TEXT_VALUE_CHANGED));
        assertEquals("0:Stopped\n1:Running", editor.getAsText());
    }
}
