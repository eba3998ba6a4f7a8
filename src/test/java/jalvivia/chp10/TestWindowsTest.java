/*
 * Tests for TestWindows: each menu item of the main frame opens a window, a frame or a dialog, and
 * closing that window leaves the main frame showing. Exit ends the program with status 0, and the
 * popup menu's Close item disposes the frame it belongs to. The Gui helper finds each window by
 * type and title, dispatches the menu and close events, and polls until the expected state is
 * reached.
 */
package jalvivia.chp10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.MenuItem;
import java.awt.Window;
import java.awt.event.ActionEvent;

import org.junit.Test;

import testutil.Gui;

public class TestWindowsTest {
    /**
     * JUnit builds a new instance for each test method, so each test opens its own main frame.
     */
    private final TestWindows main = new TestWindows();

    /**
     * Sends a window-closing event and waits until the window is hidden. It then checks that
     * closing it did not take the main frame down with it.
     */
    private void closesAlone(Window w) throws Exception {
        Gui.close(w);
        Gui.waitFor("closed", () -> !w.isShowing());
        assertTrue(main.isShowing());
    }

    /** Modal windows block the menu's action until they close, so it runs later on the event thread. */
    private void chooseLater(String label) {
        MenuItem item = Gui.menuItem(main, label);
        EventQueue.invokeLater(() -> item.dispatchEvent(
                new ActionEvent(item, ActionEvent.ACTION_PERFORMED, label)));
    }

    @Test
    public void eachMenuItemOpensAWindowThatClosesAloneAndExitEnds() throws Exception {
        Gui.choose(main, "Frame");
        closesAlone(Gui.window(bareFrame.class, "bareFrame"));

        Gui.choose(main, "Window");
        // A plain Window has no title, so a null title matches any bareWindow that is showing.
        bareWindow w = Gui.window(bareWindow.class, null);
        // This window is closed with its own Close button rather than a window-closing event.
        Gui.press(Gui.button(w, "Close"));
        Gui.waitFor("window closed", () -> !w.isShowing());

        Gui.choose(main, "Modeless Dialog");
        Dialog modeless = Gui.window(bareDialog.class, "Modeless Dialog");
        assertFalse(modeless.isModal());
        closesAlone(modeless);

        chooseLater("Modal Dialog");
        Dialog modal = Gui.window(bareDialog.class, "Modal Dialog");
        assertTrue(modal.isModal());
        closesAlone(modal);

        chooseLater("FileDialog");
        closesAlone(Gui.window(FileDialog.class, "bareFileDialog"));

        Gui.choose(main, "PopupMenu");
        closesAlone(Gui.window(bareFrame.class, "bareFrame"));

        // The status passed to System.exit is caught, so the test JVM keeps running.
        assertEquals(0, Gui.exitStatus(() -> Gui.choose(main, "Exit")));
    }

    @Test
    public void popupMenuCloseItemDisposesItsFrame() throws Exception {
        Frame f = new bareFrame();
        barePopupMenu popup = new barePopupMenu(f);
        f.add(popup);
        // The Close item is taken to be the popup's last item, and the next line checks its label.
        MenuItem close = popup.getItem(popup.getItemCount() - 1);
        assertEquals("Close", close.getLabel());
        // onEdt returns only after the action has run, so displayability is checked after the
        // dispose.
        Gui.onEdt(() -> close.dispatchEvent(new ActionEvent(close, ActionEvent.ACTION_PERFORMED, "Close")));
        assertFalse(f.isDisplayable());
    }
}
