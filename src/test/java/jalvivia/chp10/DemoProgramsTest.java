/*
 * Starts each small chapter 10 program and checks a visible result: a colour, component bounds,
 * button order or printed text. The After method disposes every open window so one test's frames
 * do not affect the next.
 */
package jalvivia.chp10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Window;
import java.io.File;

import org.junit.After;
import org.junit.Test;

import testutil.Console;
import testutil.Gui;

/** The small demonstration programs of chapter 10. */
public class DemoProgramsTest {

    @After
    public void closeAll() {
        for (Window w : Window.getWindows()) {
            w.dispose();
        }
    }

    @Test
    public void testColorFrameTakesTheDesktopColour() throws Exception {
        TestColor.main(new String[0]);
        assertEquals(SystemColor.desktop, Gui.window(Frame.class, "Desktop Color").getBackground());
    }

    @Test
    public void testGridLaysTheFormOutInGridCells() throws Exception {
        TestGrid f = new TestGrid("Test Grid");
        Gui.idle();
        // The area inside the frame's insets is split into 10 columns and 6 rows of equal integer
        // size.
        Rectangle inside = new Rectangle(f.getInsets().left, f.getInsets().top,
                f.getWidth() - f.getInsets().left - f.getInsets().right,
                f.getHeight() - f.getInsets().top - f.getInsets().bottom);
        int cellWidth = inside.width / 10;
        int cellHeight = inside.height / 6;
        // txtAddress starts at column 3 and row 4, spans 7 columns, and is inset 2 pixels on each
        // side, so width and height shrink by 4.
        assertEquals(new Rectangle(inside.x + 2 * cellWidth + 2, inside.y + 3 * cellHeight + 2,
                7 * cellWidth - 4, cellHeight - 4), f.txtAddress.getBounds());
        // cmdSave takes one cell at column 10 and row 3, with the same 2-pixel inset.
        assertEquals(new Rectangle(inside.x + 9 * cellWidth + 2, inside.y + 2 * cellHeight + 2,
                cellWidth - 4, cellHeight - 4), f.cmdSave.getBounds());
    }

    @Test
    public void testGridBagPlacesFiveButtonsAroundTheCentre() throws Exception {
        TestGridBag.main(new String[0]);
        Frame f = Gui.window(Frame.class, "Grid Bag Tester");
        Component[] b = f.getComponents();
        assertEquals("Button #3", ((Button) b[2]).getLabel());
        // Buttons 1, 3 and 5 stack from top to bottom, and 2, 3 and 4 run left to right, with
        // button 3 in the middle.
        assertTrue(b[0].getY() < b[2].getY() && b[2].getY() < b[4].getY());
        assertTrue(b[1].getX() < b[2].getX() && b[2].getX() < b[3].getX());
    }

    @Test
    public void testValidateKeepsTheFixedBounds() throws Exception {
        TestValidate.main(new String[0]);
        Component[] b = Gui.window(Frame.class, "Validate tester").getComponents();
        // Each button keeps its fixed bounds after validation, moving 20 right and 25 down from
        // one to the next.
        assertEquals(new Rectangle(20, 30, 50, 20), b[0].getBounds());
        assertEquals(new Rectangle(40, 55, 50, 20), b[1].getBounds());
        assertEquals(new Rectangle(60, 80, 50, 20), b[2].getBounds());
    }

    @Test
    public void testGraphicsPrintsThePanelsGraphicsContext() throws Exception {
        String out = Gui.stdout(() -> TestGraphics.main(new String[0]));
        // The graphics context is printed with its class name, so only the package prefix is
        // checked.
        assertTrue(out, out.startsWith("Graphics context: sun.java2d."));
        assertTrue(out, out.contains("\nColor: java.awt."));
        assertTrue(out, out.contains("\nFont : java.awt.Font["));
    }

    @Test
    public void testPeerPrintsThePeersOnlyAfterPack() throws Exception {
        String[] lines = Gui.stdout(() -> TestPeer.main(new String[0])).split("\n");
        // The first line is printed before pack() and shows no peer yet; the line at index 1 is
        // not checked.
        assertEquals("Button peer not yet created.", lines[0]);
        assertEquals("Button Peer is Created!", lines[2]);
        assertTrue(lines[3], lines[3].contains("ButtonPeer"));
        assertEquals("Frame Peer is also created.", lines[4]);
        assertTrue(lines[5], lines[5].contains("FramePeer"));
    }

    @Test
    public void testToolkitPrintsScreenAndFonts() throws Exception {
        Console toolkit = Console.start(new File("."), "jalvivia.chp10.TestToolkit");
        // Only the start of the screen size line, the font list heading and one font entry are
        // checked, since their values depend on the machine.
        toolkit.expect("Screen Dimension       : java.awt.Dimension[width=").expect("Font List.")
                .expect(") Dialog");
        assertEquals(0, toolkit.exitCode());
    }
}
