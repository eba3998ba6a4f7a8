/*
 * Pairs a handle's hit rectangle with the resize cursor to show while the pointer is over that
 * handle.
 */
package jalvivia.chp10;

import java.awt.Cursor;
import java.awt.Rectangle;

class SelectionHandle {
   
	Rectangle rect;
	Cursor cursor;

        SelectionHandle(Rectangle rect, Cursor cursor){
		this.rect = rect;
                this.cursor = cursor;
	}
        SelectionHandle(int x, int y, int width, int height, Cursor cursor){
		this.rect = new Rectangle(x,y,width, height);
                this.cursor = cursor;
	}
}
