package jalvivia.chp10;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

/**
 * Outline rectangle whose corner is x,y. width and height are never negative; they start at 0, so
 * the shape is a single point until computeNewRect runs.
 */
public class RectangleObject extends DrawingObject {

      Point pAnchor ;// The anchor point of resizing
      Point pMoveAnchor; // The anchor point of moving
      int x;
      int y;
      int width;
      int height;
      SelectionHandle[] selectionHandles;
      public RectangleObject(Point pAnchor){
            this.pAnchor = pAnchor;
            x = pAnchor.x;
            y = pAnchor.y;
            this.color = Color.black;
      }
      // Draws the rectangle on the given graphics context
      public void draw(DrawCanvas canvas, Graphics g){
             if (g != null){
                // Restores the caller's color so drawing leaves the shared offscreen graphics as
                // it found it.
                Color oldColor = g.getColor();
                g.setColor(getColor());
                g.drawRect(x, y, width, height);
                g.setColor(oldColor);
             }
      }
      // Resizing that is usually used when the mouse is being dragged.
      public void resize(DrawCanvas canvas, Point newPoint) {
             // The first XOR draw erases the outline already on the image and the paint-mode draw
             // lays down the new one. This restores white pixels only on a white background.
             Graphics g  = canvas.getOffscreenGraphics();
             if (g != null){
                g.setXORMode(Color.white) ;// paint both old and the new rectangle
                draw(canvas, g);     		// draw the old rectangle
                computeNewRect(newPoint); //compute the new rectangle
                g.setPaintMode();    //paint only the new rectangle
                draw(canvas, g);     // draw the new rectangle
             }
             canvas.repaint();
       }
       // Resizing that is usually used when the mouse button gets released
       public void resize(DrawCanvas canvas, Point newPoint, Cursor cursor) {
              // Final resize. The cursor type picks which handle was dragged, and so which part of
              // the rectangle stays put.
              Graphics g  = canvas.getOffscreenGraphics();
              if (g != null){
                 // select must have run before this, because deselect reads selectionHandles.
                 deselect(canvas);            //befor we resize we deselect the shape
                 g.setXORMode(Color.white) ; //paint both old and the new rectangle
                 draw(canvas, g);   		 //draw the old rectangle
                 int type = cursor.getType();
                 // An unmatched cursor type leaves the geometry as it is, so the old rectangle is
                 // simply redrawn.
                 switch (type){
                        // Corner handles anchor the opposite corner. Dragging NW on x=10, y=10,
                        // width=20, height=30 fixes (30,40).
                        case Cursor.NW_RESIZE_CURSOR :
                             pAnchor = new Point (x + width, y + height);
                             computeNewRect(newPoint);
                             break;
                        case Cursor.NE_RESIZE_CURSOR :
                             pAnchor = new Point (x, y + height);
                             computeNewRect(newPoint);
                             break;
                        case Cursor.SE_RESIZE_CURSOR :
                             pAnchor = new Point (x, y);
                             computeNewRect(newPoint);
                            break;
                        case Cursor.SW_RESIZE_CURSOR :
                          pAnchor = new Point (x + width, y);
                          computeNewRect(newPoint);
                          break;
                       // Side handles pass the two ends of the edge opposite the handle. That edge
                       // stays fixed and one coordinate of the new point is clamped.
                       case Cursor.N_RESIZE_CURSOR :
                          computeNewRect(new Point (x, y + height),
                                        new Point(x+width, y + height),newPoint);
                          break;
                       case Cursor.S_RESIZE_CURSOR :
                          computeNewRect(new Point (x, y),
                                         new Point(x+width, y),newPoint);
                          break;
                       case Cursor.W_RESIZE_CURSOR :
                          computeNewRect(new Point (x + width, y),
                                         new Point(x + width, y + height),newPoint);
                          break;
                       case Cursor.E_RESIZE_CURSOR :
                          computeNewRect(new Point (x, y),
                                         new Point(x, y + height),newPoint);
			 
                 }
                 g.setPaintMode();        //paint only the new rectangle
                 draw(canvas, g);         //draw the new rectangle
                 select(canvas);          //select the new shape
            }
            canvas.repaint();
      }
      
      // Sets the mouse anchor.
      public void setMoveAnchor(Point newPoint){
             pMoveAnchor = newPoint;
      }
      /**
       * setMoveAnchor must be called first, or reading pMoveAnchor throws NullPointerException.
       */
      public void move(DrawCanvas canvas, Point newPoint) {
            Graphics g = canvas.getOffscreenGraphics();
            if (g != null){
                deselect(canvas);
                g.setXORMode(Color.white);//we paint both original an the new object
                draw(canvas, g);          //we draw the original object
                // Anchor (50,50) and newPoint (53,48) shift x by +3 and y by -2.
                x = x + (newPoint.x - pMoveAnchor.x);
                y = y + (newPoint.y - pMoveAnchor.y);
                // Resetting the anchor makes each later call move only by the change since the
                // previous event.
                pMoveAnchor = newPoint; // resets the mouse anchor
                g.setPaintMode();       //now we paint the new shape only
                draw(canvas, g);        //we draw the new  shape only
                select(canvas);         //select the new shape
            }
            canvas.repaint();
       }
       // Removes the rectangle from the  given graphics context.
       public void erase(DrawCanvas canvas) {
              // Assumes the rectangle is currently drawn. XOR over an undrawn spot would draw it
              // instead.
              Graphics g = canvas.getOffscreenGraphics();
              if (g != null){
                 g.setXORMode(Color.white);//note that the color of the shape does not matter
                 draw(canvas,g);// thus draw the rectangle in XOR mode
                 g.setPaintMode();
              }
              canvas.repaint();
        }
       // Checks if point is within the boundaries of the rectangle.
       // This will usually be used to check for mouse clicks.
       public boolean isBorderClicked(DrawCanvas canvas , Point point){
               // Each border strip is 3 pixels thick. With inclusive bounds it accepts columns x-1
               // through x+2. Clicks inside the rectangle don't count.
               int swidth = 1;
               Rectangle[] rect = new Rectangle[4];
               // The rectangle covers four borders, each one treated as a separate rectangle
               rect[0] = new Rectangle(x - swidth,y - swidth, width + swidth * 2,swidth * 2 + 1);// north
               rect[1] = new Rectangle(x + width - swidth, y - swidth,
                                       swidth * 2 + 1,height + swidth * 2);// east
               rect[2] = new Rectangle(x - swidth,y + height - swidth,
                                       width + swidth*2,swidth * 2 + 1);// south
               rect[3] = new Rectangle(x - swidth,y - swidth,
                                       swidth * 2 + 1,height + swidth * 2);// west
	       for(int i = 0; i < rect.length; i++){
        		if(isPointInRectangle(rect[i],point))
               			return true;
	       }
	       return false;
       }
       // Selects the shape, which means that it has to display the selection handles
       public  void select(DrawCanvas canvas){
               // Four corner handles always. Two more when wide, two more when tall, so the array
               // holds 4, 6 or 8.
               int factor = 4;
               int handlesize = 5;
               // 5-pixel handles with a half of 2, so each handle is centered on its point.
               int handlehalf = (handlesize - 1) / 2;
               // Middle handles appear only once a side exceeds 30 pixels.
               int bigSize = 6 * handlesize;
               boolean bigX = false;
               boolean bigY = false;
               // The following are used to determine if the shape should display the
               // handles on the top, right, left, and bottom.
               // If the width of the shape exceeds the x factor to the handle,
               // then the handles in the middle should appear as well
               if (width > bigSize){
                  bigX = true;
                  factor += 2; // increment factor by 2
               }
               if (height > bigSize){
                   bigY = true;
                   factor += 2;// increment factor by 2
               }

               selectionHandles = new SelectionHandle[factor];
               // In general each handle has its own location and shape
               selectionHandles[0] = new SelectionHandle(
                            x - handlehalf, //x
                           y - handlehalf, //y
                           handlesize, //width
                           handlesize, //height
                           new Cursor(Cursor.NW_RESIZE_CURSOR)); //upper left corner
               selectionHandles[1] = new SelectionHandle(
                           x + width - handlehalf, //x
                           y - handlehalf, //y
                           handlesize, //width
                           handlesize,//height
                           new Cursor(Cursor.NE_RESIZE_CURSOR)); //upper right corner
               selectionHandles[2] = new SelectionHandle(
                           x + width - handlehalf,  //x
                           y + height - handlehalf,  //y
                           handlesize, //width
                           handlesize, //height
                           new Cursor(Cursor.SE_RESIZE_CURSOR)); //lower right corner
               selectionHandles[3] = new SelectionHandle(
                           x - handlehalf,   //x
                           y + height - handlehalf,  //y
                           handlesize,   //width
                           handlesize,//height
                           new Cursor(Cursor.SW_RESIZE_CURSOR)); //lower left corner

               if (bigX){
                      int topx = x+width/2;
                      selectionHandles[4] = new SelectionHandle(
                           topx - handlehalf, // x
                           y - handlehalf, // y
                           handlesize,// width
                           handlesize, //height
                           new Cursor(Cursor.N_RESIZE_CURSOR)); //center top handle
                      selectionHandles[5] = new SelectionHandle(
                           topx - handlehalf, //x
                           y + height - handlehalf, //y
                           handlesize, //width
                           handlesize,//height
                           new Cursor(Cursor.S_RESIZE_CURSOR)); //center bottom handle

               }
               if (bigY){
                  // Side handles take indices 4 and 5, or 6 and 7 after the top and bottom
                  // handles.
                  int leftcen = 3; // index of the last corner handle
                  int centery = y + height/2;
                  if (bigX){
                      leftcen = 5; // the center top and bottom handles come first
                  }
                  selectionHandles[leftcen + 1] = new SelectionHandle (
                           x - handlehalf, //x
                           centery - handlehalf, //y
                           handlesize, //width
                           handlesize,//height
                           new Cursor(Cursor.W_RESIZE_CURSOR)); //center left handle
                  selectionHandles[leftcen + 2] = new SelectionHandle (
                           x + width - handlehalf, //x
                           centery - handlehalf, //y
                           handlesize,//width
                           handlesize,//height
                           new Cursor(Cursor.E_RESIZE_CURSOR)); //center right handle

               }
               // Now, draw the handles
               Graphics g = canvas.getOffscreenGraphics();
               // Handles are filled in the graphics' current color and mode. g is not checked for
               // null here.
               for(int i=0; i < selectionHandles.length; i++)
                       g.fillRect(selectionHandles[i].rect.x,
                                  selectionHandles[i].rect.y,
                                  selectionHandles[i].rect.width,
                                  selectionHandles[i].rect.height);
		canvas.repaint();
        }
        /**
         * Must follow select with the rectangle unchanged since then, so the second XOR fill lands
         * on the same pixels.
         */
        public void  deselect(DrawCanvas canvas){
               Graphics g  = canvas.getOffscreenGraphics();
               g.setXORMode(Color.white);
               for(int i=0; i < selectionHandles.length; i++)
                       g.fillRect(selectionHandles[i].rect.x,
                                  selectionHandles[i].rect.y,
                                  selectionHandles[i].rect.width,
                                  selectionHandles[i].rect.height);
                 g.setPaintMode();
		 draw(canvas,g); // needed to fill the rectangle that the handles cover
		 canvas.repaint();
       }
       // Set the cursor type based on the handle the cursor is on top of.
       public void setHandleCursor(DrawCanvas canvas, Point point){
              if ( selectionHandles != null){
                 // The first handle containing the point wins. With no handles yet, the default
                 // cursor is set.
                 for(int i=0; i < selectionHandles.length; i++)
                       if (isPointInRectangle(selectionHandles[i].rect,point)){
                            canvas.setCursor(selectionHandles[i].cursor);
                            return;
                       }
              }
              canvas.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
       }
       // This is the helper method to check if a point is inside a rectangle
       boolean isPointInRectangle(Rectangle rect, Point point){
                // Both far edges are inclusive, unlike Rectangle.contains, so a 5-wide handle
                // accepts 6 columns.
                if ((point.x >= rect.x)
                      && (point.x <= rect.x + rect.width)
                      && (point.y >= rect.y)
                      && (point.y <= rect.y + rect.height))
                        return true;
                return false;
       }
        // Computes dimensions of the new rectangle and changes
       // its location and size when it gets resized
       void computeNewRect(Point  p){
             // Check the new x
             if (p.x < pAnchor.x) {
                  // Anchor (10,10) and p (4,30) give x=4, width=6, y=10, height=20.
                  x = p.x; // if p is at left of anchor point,
                           // then new x is the the x of the point
                  width = pAnchor.x - x;
            } else {
                  x = pAnchor.x; // if p is at right of anchor, then
                            // new x is at that of the anchor point
                  width = p.x - x;
            }
            // Now  check the new y
             if (p.y < pAnchor.y) {
                  y = p.y; // if p is above the anchor point then
                          // new y is that of the point
                  height = pAnchor.y - y;
            } else {
                  y = pAnchor.y; // if p is below anchor, then
									// new y is at that of the anchor point
                  height = p.y - y;
            }
       }
// Version with one fixed point
       void computeNewRect(Point p1, Point p2, Point n){
           // The new point will be the values that will make the rectangle resize:
           // a vertical fixed edge (W and E handles) keeps y, a horizontal one keeps x
           if ( p1.x == p2.x ){
		// Modifies n, so the caller's point changes too.
		n.y = p1.y ;
	   }else{
		n.x = p1.x; // the rest will stay the same
	   }
	   // p2 replaces pAnchor, and it stays there for later resizes.
	   pAnchor = p2;
	   computeNewRect(n);
       }
}
