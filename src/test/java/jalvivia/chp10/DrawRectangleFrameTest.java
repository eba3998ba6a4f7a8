/*
 * Drives the rectangle editor by sending synthetic mouse events to its canvas and reading pixels
 * from its off-screen image. One test draws, moves, resizes and deletes a rectangle, the next
 * colours it from the menu and from a popup menu, and the last exits the program.
 */
package jalvivia.chp10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import org.junit.After;
import org.junit.Test;

import testutil.Gui;

public class DrawRectangleFrameTest {
    /**
     * Each test gets a new frame, and After disposes it.
     */
    private DrawRectangleFrame frame = new DrawRectangleFrame("Draw Rectangle Program");
    private DrawCanvas canvas = frame.drawCanvas;

    @After
    public void close() {
        frame.dispose();
    }

    private void mouse(int id, int x, int y, int modifiers) throws Exception {
        Gui.onEdt(() -> canvas.dispatchEvent(
                new MouseEvent(canvas, id, System.currentTimeMillis(), modifiers, x, y, 1, false)));
    }

    /**
     * A full drag needs a move, then a press, two drags and a release, all with button 1 held,
     * before the canvas updates the rectangle.
     */
    private void drag(int x1, int y1, int x2, int y2) throws Exception {
        mouse(MouseEvent.MOUSE_MOVED, x1, y1, 0);
        mouse(MouseEvent.MOUSE_PRESSED, x1, y1, InputEvent.BUTTON1_MASK);
        mouse(MouseEvent.MOUSE_DRAGGED, (x1 + x2) / 2, (y1 + y2) / 2, InputEvent.BUTTON1_MASK);
        mouse(MouseEvent.MOUSE_DRAGGED, x2, y2, InputEvent.BUTTON1_MASK);
        mouse(MouseEvent.MOUSE_RELEASED, x2, y2, InputEvent.BUTTON1_MASK);
    }

    private int pixel(int x, int y) {
        // The alpha byte is masked off so pixels compare as plain 0xRRGGBB values.
        return ((BufferedImage) canvas.offScreenImage).getRGB(x, y) & 0xffffff;
    }

    private void assertBounds(RectangleObject r, int x, int y, int width, int height) {
        assertEquals(x + "," + y + " " + width + "x" + height,
                r.x + "," + r.y + " " + r.width + "x" + r.height);
    }

    @Test
    public void drawMoveResizeAndDeleteLeaveNoTrace() throws Exception {
        Gui.choose(frame, "Rectangle");
        // Dragging from 50,50 to 150,130 gives a 100 by 80 rectangle, and a point on its left edge
        // is drawn black.
        drag(50, 50, 150, 130);
        RectangleObject r = (RectangleObject) canvas.rectangles[0];
        assertBounds(r, 50, 50, 100, 80);
        assertEquals(0, pixel(50, 70));

        Gui.choose(frame, "Pointer");
        // A click at 70,50 lies on the top edge, which selects the rectangle.
        mouse(MouseEvent.MOUSE_CLICKED, 70, 50, InputEvent.BUTTON1_MASK);
        assertTrue(canvas.bRectangleSelected);
        // A drag from the top edge moves the whole rectangle by +10,+10, to 60,60.
        drag(70, 50, 80, 60);
        assertBounds(r, 60, 60, 100, 80);
        // A drag from the left edge at x 60 to 40 moves that edge only, so the right edge stays at
        // 160 and the width becomes 120.
        drag(60, 100, 40, 100);
        assertBounds(r, 40, 60, 120, 80);
        // The right edge is now at 40 + 120 = 160, and dragging it 20 further widens the rectangle
        // to 140.
        drag(160, 100, 180, 100);
        assertBounds(r, 40, 60, 140, 80);
        // The bottom edge is at 60 + 80 = 140, and dragging it down 10 gives a height of 90.
        drag(110, 140, 110, 150);
        assertBounds(r, 40, 60, 140, 90);

        Gui.choose(frame, "Delete");
        // Delete clears the array to null and must repaint every pixel white, leaving no trace.
        assertNull(canvas.rectangles);
        BufferedImage image = (BufferedImage) canvas.offScreenImage;
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                assertEquals("pixel " + x + "," + y, 0xffffff, pixel(x, y));
            }
        }
    }

    @Test
    public void colourMenuAndPopupColourTheRectangle() throws Exception {
        Gui.choose(frame, "Red");
        Gui.choose(frame, "Rectangle");
        drag(20, 20, 80, 60);
        RectangleObject r = (RectangleObject) canvas.rectangles[0];
        assertEquals(Color.red, r.getColor());
        // Picking Red before drawing colours both the new rectangle and its pixels red.
        assertEquals(0xff0000, pixel(20, 30));

        Gui.choose(frame, "Pointer");
        mouse(MouseEvent.MOUSE_CLICKED, 40, 20, InputEvent.BUTTON3_MASK);
        // The test builds its own popup for the rectangle to reach its items; the current red
        // colour must show as checked.
        ColorPopupMenu popup = new ColorPopupMenu(r, canvas, r.getColor());
        assertTrue(popup.mnuColorRed.getState());
        // The item event is sent directly, and it must recolour the rectangle and repaint it blue.
        Gui.onEdt(() -> popup.mnuColorBlue.dispatchEvent(new ItemEvent(popup.mnuColorBlue,
                ItemEvent.ITEM_STATE_CHANGED, "Blue", ItemEvent.SELECTED)));
        assertEquals(Color.blue, r.getColor());
        assertEquals(0x0000ff, pixel(20, 30));
    }

    @Test
    public void exitEndsTheProgram() throws Exception {
        assertEquals(0, Gui.exitStatus(() -> Gui.choose(frame, "Exit")));
    }
}
