/*
 * Shows four colour choices for one drawing object and applies the picked colour to it. The
 * constructor ticks the item for the object's current colour, and itemStateChanged, registered on
 * every item, sets the new colour and puts the object back through deselect and select on the
 * canvas.
 */
package jalvivia.chp10;

import java.awt.CheckboxMenuItem;
import java.awt.Color;
import java.awt.PopupMenu;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class ColorPopupMenu extends PopupMenu implements ItemListener {
    CheckboxMenuItem mnuColorBlue = new CheckboxMenuItem("Blue");
    CheckboxMenuItem mnuColorGreen = new CheckboxMenuItem("Green");
    CheckboxMenuItem mnuColorRed = new CheckboxMenuItem("Red");
    CheckboxMenuItem mnuColorBlack = new CheckboxMenuItem("Black");
    DrawingObject drawObject;
    DrawCanvas drawCanvas;

    public ColorPopupMenu(DrawingObject drawObject, DrawCanvas drawCanvas, 
    	                     Color col) {
        this.drawObject = drawObject;
        this.drawCanvas = drawCanvas;

        add(mnuColorBlue);
        add(mnuColorGreen);
        add(mnuColorRed);
        add(mnuColorBlack);

        mnuColorBlue.addItemListener(this);
        mnuColorGreen.addItemListener(this);
        mnuColorRed.addItemListener(this);
        mnuColorBlack.addItemListener(this);
	
	// Compared by reference, so only the four Color constants tick an item; any other colour
	// leaves all four unticked.
	if (col == Color.blue) {
            mnuColorBlue.setState(true);
	} else if (col == Color.green) {
            mnuColorGreen.setState(true);
	} else if (col == Color.red) {
            mnuColorRed.setState(true);
	} else if (col == Color.black) {
            mnuColorBlack.setState(true);
	}
    }

    public void itemStateChanged(ItemEvent e) {
	    Object objItem = e.getSource();

	    // Clicking an already ticked item unticks it and arrives as DESELECTED, which changes
	    // nothing.
	    if (e.getStateChange() == ItemEvent.SELECTED) {
	        
		    if (objItem == mnuColorBlue)
                drawObject.setColor(Color.blue);
	        else if (objItem == mnuColorGreen)
                drawObject.setColor(Color.green);
	        else if (objItem == mnuColorRed)
                drawObject.setColor(Color.red);
	        else if (objItem == mnuColorBlack)
                drawObject.setColor(Color.black);

            // Deselect then select on the same canvas, so the object ends up selected once its
            // colour has changed.
            drawObject.deselect(drawCanvas);
            drawObject.select(drawCanvas);
        }
    }
}
