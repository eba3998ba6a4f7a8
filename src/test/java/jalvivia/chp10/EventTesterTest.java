/*
 * Turns on event capture and printing from the EventTester menus, sends a mouse click, and checks
 * the printed text and the dump file; it then unchecks printing and expects a second click to
 * print nothing. Event.txt is written to the working directory, so it is deleted before and after
 * the test.
 */
package jalvivia.chp10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.CheckboxMenuItem;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

import testutil.Gui;

public class EventTesterTest {

    @Test
    public void eventTesterCapturesPrintsAndDumpsEvents() throws Exception {
        EventTester f = new EventTester();
        File dump = new File("Event.txt");
        dump.delete();
        try {
            Gui.choose(f, "Capture Events");
            Gui.choose(f, "Print Events");
            String printed = Gui.stdout(() -> Gui.onEdt(() -> f.dispatchEvent(new MouseEvent(f,
                    MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 10, 60, 1, false))));
            assertTrue(printed, printed.contains("Mouse Clicked.\nAt (x,y): (10,60)"));
            Gui.choose(f, "Dump Events To File");
            String dumped = new String(Files.readAllBytes(dump.toPath()));
            assertTrue(dumped, dumped.startsWith("Dumping "));
            assertTrue(dumped, dumped.contains("MOUSE_CLICKED"));
            CheckboxMenuItem print = (CheckboxMenuItem) Gui.menuItem(f, "Print Events");
            Gui.onEdt(() -> {
                // setState alone sends no ItemEvent, so the deselect event is dispatched by hand
                // to reach the frame's listener.
                print.setState(false);
                print.dispatchEvent(new ItemEvent(print, ItemEvent.ITEM_STATE_CHANGED, print.getLabel(),
                        ItemEvent.DESELECTED));
            });
            // With printing off, the same click must produce no output at all.
            assertEquals("", Gui.stdout(() -> Gui.onEdt(() -> f.dispatchEvent(new MouseEvent(f,
                    MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 10, 60, 1, false)))));
        } finally {
            dump.delete();
        }
        // Exit must end the program with status 0.
        assertEquals(0, Gui.exitStatus(() -> Gui.choose(f, "Exit")));
    }
}
