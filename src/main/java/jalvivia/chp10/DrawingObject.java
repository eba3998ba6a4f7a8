package jalvivia.chp10;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Point;

/** The DrawingObject class is the abstract class that represents
	the basic element of the drawing. DrawingObject class defines the basic
	individual drawing object properties so DrawingObjects has a heterogeneous
	Vector which elements can be independently draw, resize, move, etc.*/
public abstract class DrawingObject {

	/**
	 * Null until setColor is called. Protected so subclasses can read it without getColor.
	 */
	protected Color color;

	public void setColor(Color color) {
		this.color = color;
	}
	
	public Color getColor() {
		return color;
	}
	
	/**draws the drawing object*/
	public abstract void draw( DrawCanvas dc, Graphics g);

	/**erases the drawing object*/
	public abstract void erase( DrawCanvas dc );


	/**resizes the drawing object*/
	public abstract void resize( DrawCanvas dc, Point newPoint );
	/**
	 * Overload that also receives a Cursor; each subclass decides how it uses it.
	 */
	public abstract void resize( DrawCanvas dc, Point newPoint, Cursor aCursor );

	/**set anchor point for move so don't snap to position*/
	public abstract void setMoveAnchor( Point pt);
	
	/**moves the drawing object*/
	public abstract void move( DrawCanvas dc, Point pt);
	public abstract boolean isBorderClicked( DrawCanvas dc, Point pt );

	/**selects the drawing object*/
	public abstract void select( DrawCanvas dc );


	/**deselects the drawing object*/
	public abstract void deselect( DrawCanvas dc );

	/**
	 * Takes the canvas so the implementation can set the cursor on it for the point under the
	 * mouse.
	 */
	public abstract void setHandleCursor(DrawCanvas drawCanvas, Point pt);

}
