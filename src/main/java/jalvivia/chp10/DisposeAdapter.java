/*
 * Disposes whichever window is closing, freeing it without ending the program.
 */
package jalvivia.chp10;

import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class DisposeAdapter extends WindowAdapter {
    public void windowClosing(WindowEvent e) {
	Window w = e.getWindow();
	w.dispose(); //ends a frame
    }
}
