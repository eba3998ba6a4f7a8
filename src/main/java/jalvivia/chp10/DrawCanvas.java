/*
 * Lets the user draw rectangles with the mouse and then select, move, resize, recolour or delete
 * them. The shapes sit in an array that grows or shrinks by copying; iCurrentIndex and
 * bRectangleSelected mark the one being worked on, and the two tool flags decide which mouse
 * handlers act. Shapes are drawn into an off-screen image that createOffScreenGraphics must build
 * before setDrawColor or update run, and paint only copies that image to the screen.
 */
package jalvivia.chp10;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.PopupMenu;
import java.awt.PrintJob;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

public class DrawCanvas extends Canvas implements MouseMotionListener, 
        MouseListener {

    /**
     * True from a press with the rectangle tool until the release, while dragging stretches the
     * new rectangle.
     */
    boolean bMousePressed = false;
    DrawingObject rectangles[];
    int iCurrentIndex = -1;
    boolean bRectangleSelected = false;
    boolean bSelectToolOn = false;
    boolean bRectangleToolOn = false;
    // the colour popup last added, removed when the next one is
    PopupMenu colorPopup;

    public Graphics offScreenGraphics;
    Image offScreenImage;

    public DrawCanvas() {
        addMouseListener(this);
        addMouseMotionListener(this);
        setForeground(Color.black);
        // Erasing redraws in XOR mode with white, which restores only a white background.
        setBackground(Color.white);
    }

    /**
     * Needs the canvas to be displayable, since createImage returns null before that; calling it
     * again replaces the image and loses what was drawn on it.
     */
    public void createOffScreenGraphics() {
        Dimension szSize = getSize();
        offScreenImage = createImage(szSize.width, szSize.height);
        offScreenGraphics = offScreenImage.getGraphics();
    }

    public Graphics getOffscreenGraphics() {
        return offScreenGraphics;
    }

    public void setSelectToolOn() {
        bSelectToolOn = true;
        bRectangleToolOn = false;
    }

    /**
     * Drops any selection first so its handles do not stay on screen under the rectangle tool.
     */
    public void setRectangleToolOn() {
        cleanupSelectTool();
        bSelectToolOn = false;
        bRectangleToolOn = true;
    }

    /**
     * The foreground becomes the colour of rectangles made afterwards, as mousePressed copies it
     * into each new one.
     */
    public void setDrawColor(Color c) {
        setForeground(c);
        offScreenGraphics.setColor(c);
    }

    public void cleanupSelectTool() {
        if(bRectangleSelected == true)
            rectangles[iCurrentIndex].deselect(this);

        iCurrentIndex = -1;
        bRectangleSelected = false;
    }

    /**
     * In select mode a default cursor moves the selected shape, and any other cursor, as set by
     * setHandleCursor, is passed on to choose how it is resized.
     */
    public void mouseDragged(MouseEvent me) {
        if (bMousePressed)
            rectangles[iCurrentIndex].resize(this, me.getPoint());

        if(bSelectToolOn && bRectangleSelected) {
            if (getCursor().getType() == Cursor.DEFAULT_CURSOR)
                rectangles[iCurrentIndex].move(this, me.getPoint());
            else
                rectangles[iCurrentIndex].resize(this, me.getPoint(), getCursor());
        }
    }

    public void mouseMoved(MouseEvent me) {
        if (bRectangleSelected == true)
            rectangles[iCurrentIndex].setHandleCursor(this, me.getPoint());
    }

    public void mousePressed(MouseEvent me) {
        if (bRectangleToolOn) {
            bMousePressed = true;
            iCurrentIndex = addNewRectangle(me.getPoint());
            // set color of rectangle
            rectangles[iCurrentIndex].setColor(getForeground());
        }

        if (bSelectToolOn && bRectangleSelected) {
            rectangles[iCurrentIndex].setHandleCursor(this, me.getPoint());

            // A default cursor means a move, so the press point is recorded as the anchor the drag
            // moves from.
            if (getCursor().getType() == Cursor.DEFAULT_CURSOR)
                rectangles[iCurrentIndex].setMoveAnchor(me.getPoint());
        }
    }

    public void mouseReleased(MouseEvent me) {
        bMousePressed = false;
    }

    public void mouseEntered(MouseEvent me) {}

    public void mouseExited(MouseEvent me) {}

    public void mouseClicked(MouseEvent me) {
        if (!bSelectToolOn || rectangles == null)
            return;

        // A click clears the old selection and selects the first rectangle, in array order, whose
        // border is hit; clicking empty space leaves nothing selected.
        if (bRectangleSelected)
            rectangles[iCurrentIndex].deselect(this);

        iCurrentIndex = -1;
        bRectangleSelected = false;

        Point position = me.getPoint();
        for (int i = 0; i < rectangles.length; i++) {
            if (rectangles[i].isBorderClicked(this, position)) {
                rectangles[i].select(this);
                iCurrentIndex = i;
                bRectangleSelected = true;
                break;
            }
        } 

        // BUTTON3_MASK alone: a right click with a modifier key gets no popup.
        if (bRectangleSelected && me.getModifiers() == InputEvent.BUTTON3_MASK) {
            //is right-mouse button click so show popup
            PopupMenu popup = new ColorPopupMenu(rectangles[iCurrentIndex], 
	                          this, rectangles[iCurrentIndex].getColor());
            // Only one colour popup stays attached to the canvas; the previous one is removed
            // before the new one is added.
            if (colorPopup != null)
                remove(colorPopup);
            colorPopup = popup;
            add(popup);
            popup.show(this, me.getX(), me.getY());
        }
    }

    /**
     * Copies into an array one longer and puts the new rectangle last; with three rectangles the
     * new one lands at index 3, which is returned.
     */
    int addNewRectangle(Point startPoint) {
        DrawingObject newArray[];

        if (rectangles != null) {
            newArray = new DrawingObject[rectangles.length + 1];
       	    for (int i = 0; i < rectangles.length; i++)
                newArray[i] = rectangles[i];

            newArray[newArray.length - 1] = 
                new RectangleObject(startPoint);

            rectangles = newArray;
        }
        else {
            rectangles = new RectangleObject[1];
            rectangles[0] = new RectangleObject(startPoint);
        }

        return rectangles.length - 1;
    }

    //this paint method is called by the update method
    public void paint(Graphics g) {
        if (offScreenImage != null)
            g.drawImage(offScreenImage, 0, 0, this);
    }

    /**
     * Overrides the default update, which clears the canvas first; every rectangle is drawn into
     * the off-screen image and the image is then copied in one step.
     */
    public void update(Graphics g) {
        if( rectangles != null){
            for (int i = 0; i < rectangles.length; i++) {
                rectangles[i].draw(this, offScreenGraphics);
            }
        }
        paint(g);
    }

    public void print(PrintJob pj) {
        if (pj != null) {
            Graphics pg = pj.getGraphics();
            if (pg != null) {
                paint(pg);
                pg.dispose();
            }
            pj.end();
        }
    }

    public void delete() {
        if(bSelectToolOn && bRectangleSelected) {
            DrawingObject rectSelected = rectangles[iCurrentIndex];

            if (rectangles.length == 1)
                rectangles = null;
            else {
                DrawingObject newArray[] = 
                new DrawingObject[rectangles.length - 1];
                // Counts skipped slots: deleting index 1 of four copies index 0 to 0, then 2 to 1
                // and 3 to 2.
                int iDeleteOffset= 0;

                for (int i = 0; i < rectangles.length; i++) {
                    if (i == iCurrentIndex)
                        iDeleteOffset++;
                    else
                        newArray[i - iDeleteOffset] = rectangles[i];
                }

                rectangles = newArray;
            }

            // The removed shape is still held in rectSelected, so it can be deselected and erased
            // from the canvas after leaving the array.
            rectSelected.deselect(this);
            rectSelected.erase(this);
            iCurrentIndex = -1;
            bRectangleSelected = false;
        }
    }
}
