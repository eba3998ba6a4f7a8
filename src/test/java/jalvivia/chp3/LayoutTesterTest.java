/*
 * Checks that each item of LayoutTester's layout menu puts the frame's five buttons into the
 * arrangement of that layout manager, reading their positions after each switch. The initial
 * layout stacks three buttons vertically and places the last two side by side. Exit ends the
 * program with status 0.
 */
package jalvivia.chp3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.FlowLayout;
import java.awt.GridBagLayout;
import java.awt.GridLayout;

import org.junit.Test;

import testutil.Gui;

public class LayoutTesterTest {

    @Test
    public void layoutsMenuRearrangesTheFiveButtonsAndExitEnds() throws Exception {
        LayoutTester f = new LayoutTester();
        Button[] b = f.buttons;
        // Lets the first layout finish before any coordinates are read.
        Gui.idle();
        assertTrue(b[0].getY() < b[1].getY() && b[1].getY() < b[2].getY() && b[3].getX() < b[4].getX());

        Gui.choose(f, "FlowLayout");
        assertTrue(f.getLayout() instanceof FlowLayout);
        // In FlowLayout, all buttons sit on the first button's row, each to the right of the one
        // before.
        for (int i = 1; i < 5; i++) {
            assertEquals(b[0].getY(), b[i].getY());
            assertTrue(b[i - 1].getX() < b[i].getX());
        }

        Gui.choose(f, "GridLayout");
        assertTrue(f.getLayout() instanceof GridLayout);
        // In GridLayout, buttons 0 and 1 share a row and button 2 is under button 0, so the grid
        // is two columns wide.
        assertEquals(b[0].getY(), b[1].getY());
        assertEquals(b[0].getX(), b[2].getX());
        assertTrue(b[2].getY() > b[0].getY() && b[4].getY() > b[2].getY());

        Gui.choose(f, "GridBagLayout");
        assertTrue(f.getLayout() instanceof GridBagLayout);
        for (int i = 1; i < 5; i++) {
            // In GridBagLayout, each button is placed both right of and below the one before,
            // which forms a diagonal.
            assertTrue(b[i - 1].getX() < b[i].getX() && b[i - 1].getY() < b[i].getY());
        }

        Gui.choose(f, "CardLayout");
        // In CardLayout, each button sits in its own card panel and only the first card is visible
        // until Next is pressed.
        assertTrue(b[0].getParent().isVisible());
        assertFalse(b[1].getParent().isVisible());
        Gui.press(Gui.button(b[0].getParent(), "Next"));
        assertFalse(b[0].getParent().isVisible());
        assertTrue(b[1].getParent().isVisible());

        Gui.choose(f, "BorderLayout");
        assertTrue(f.getLayout() instanceof BorderLayout);
        // Switching back to BorderLayout puts the buttons directly into the frame again.
        assertEquals(f, b[1].getParent());

        assertEquals(0, Gui.exitStatus(() -> Gui.choose(f, "Exit")));
    }
}
