/*
 * Helpers for driving AWT windows in the test's own JVM. waitFor polls a condition. window finds a
 * showing window by type and title. menuItem and button look up controls by label, and choose,
 * press and close dispatch the matching events on the event thread through invokeAndWait. stdout
 * captures what an action prints, and exitStatus catches the status an action hands to System.exit
 * with a temporary security manager that refuses the first exit.
 */
package testutil;

import static org.junit.Assert.fail;

import java.awt.Button;
import java.awt.CheckboxMenuItem;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.WindowEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.function.BooleanSupplier;

/** Finds and works the windows of a program running in the test's own JVM. */
public class Gui {

    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // Polls up to 200 times, 50 ms apart, which gives about ten seconds before the test fails.
        for (int i = 0; i < 200; i++) {
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        fail("timed out waiting for " + what);
    }

    private static String title(Window w) {
        // Frames and dialogs are matched by title, any other window by its component name.
        return w instanceof Frame ? ((Frame) w).getTitle()
                : w instanceof Dialog ? ((Dialog) w).getTitle() : w.getName();
    }

    private static Window showing(Class<? extends Window> type, String title) {
        for (Window w : Window.getWindows()) {
            // Returns the first match in the order Window.getWindows lists the windows.
            if (type.isInstance(w) && w.isShowing() && (title == null || title.equals(title(w)))) {
                return w;
            }
        }
        return null;
    }

    /** Waits for a showing window of the type with the title (any title for null). */
    public static <T extends Window> T window(Class<T> type, String title) throws InterruptedException {
        waitFor(type.getSimpleName() + " " + title, () -> showing(type, title) != null);
        // Lets pending events such as layout finish before the window is returned. The window is
        // then looked up again.
        idle();
        return type.cast(showing(type, title));
    }

    public static MenuItem menuItem(Frame frame, String label) {
        // The frame is expected to have a menu bar. Only the items directly in each menu are
        // searched.
        MenuBar bar = frame.getMenuBar();
        for (int i = 0; i < bar.getMenuCount(); i++) {
            Menu menu = bar.getMenu(i);
            for (int j = 0; j < menu.getItemCount(); j++) {
                if (label.equals(menu.getItem(j).getLabel())) {
                    return menu.getItem(j);
                }
            }
        }
        throw new AssertionError("no menu item " + label);
    }

    /** Chooses a menu item as a click on it does: a check box item is checked first. */
    public static void choose(MenuItem item) throws Exception {
        onEdt(() -> {
            if (item instanceof CheckboxMenuItem) {
                ((CheckboxMenuItem) item).setState(true);
                item.dispatchEvent(new ItemEvent((CheckboxMenuItem) item, ItemEvent.ITEM_STATE_CHANGED,
                        item.getLabel(), ItemEvent.SELECTED));
            } else {
                // The item's action command becomes the event's command, as a real click would
                // give.
                item.dispatchEvent(new ActionEvent(item, ActionEvent.ACTION_PERFORMED, item.getActionCommand()));
            }
        });
    }

    public static void choose(Frame frame, String label) throws Exception {
        choose(menuItem(frame, label));
    }

    public static Button button(Container container, String label) {
        // Searches depth first and returns the first button with the label, or null when none
        // matches.
        for (Component c : container.getComponents()) {
            if (c instanceof Button && label.equals(((Button) c).getLabel())) {
                return (Button) c;
            }
            if (c instanceof Container) {
                Button b = button((Container) c, label);
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }

    public static void press(Button button) throws Exception {
        onEdt(() -> button.dispatchEvent(
                new ActionEvent(button, ActionEvent.ACTION_PERFORMED, button.getActionCommand())));
    }

    /** Closes a window as its title bar's close button does. */
    public static void close(Window window) throws Exception {
        // The event is handled within this call, so the window's closing code has run when close
        // returns.
        onEdt(() -> window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING)));
    }

    public static void onEdt(Runnable action) throws Exception {
        // Blocks until the action has run on the event thread. An exception thrown there comes
        // back wrapped in InvocationTargetException.
        EventQueue.invokeAndWait(action);
    }

    /** Lets the event queue empty. */
    public static void idle() throws InterruptedException {
        try {
            Thread.sleep(100);
            // invokeAndWait returns only after the events queued before it have been handled.
            EventQueue.invokeAndWait(() -> { });
        } catch (java.lang.reflect.InvocationTargetException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Unlike Runnable, an Action may throw checked exceptions.
     */
    public interface Action {
        void run() throws Exception;
    }

    /** What the action prints on System.out. */
    public static String stdout(Action action) throws Exception {
        PrintStream old = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setOut(new PrintStream(bytes, true));
        try {
            action.run();
        } finally {
            // Restored in finally, so an action that throws cannot leave System.out redirected.
            System.setOut(old);
        }
        return bytes.toString();
    }

    /**
     * Volatile because the event thread may set it in checkExit while the test thread polls it.
     */
    private static volatile Integer exitStatus;

    /** The status the action, or an event it causes, hands to System.exit; the JVM goes on. */
    @SuppressWarnings("removal")
    public static int exitStatus(Action action) throws Exception {
        exitStatus = null;
        // Every permission is granted. Only the first exit is recorded and refused with an
        // exception.
        System.setSecurityManager(new SecurityManager() {
            public void checkPermission(java.security.Permission p) {
            }

            public void checkExit(int status) {
                if (exitStatus == null) {
                    exitStatus = status;
                    throw new SecurityException("exit " + status);
                }
            }
        });
        try {
            // An exit on the test thread throws SecurityException here. An exit inside an onEdt
            // action arrives wrapped in InvocationTargetException.
            action.run();
        } catch (SecurityException | java.lang.reflect.InvocationTargetException e) {
            // the exit, caught
        }
        try {
            // Waits for an exit made later, for example by an event the action only queued.
            waitFor("System.exit", () -> exitStatus != null);
        } finally {
            // Removed in finally, so the security manager does not stay in place for later tests.
            System.setSecurityManager(null);
        }
        return exitStatus;
    }
}
