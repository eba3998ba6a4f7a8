/*
 * Shows a frame holding a myPanel, pauses half a second, then calls its printGC.
 */
package jalvivia.chp10;

import java.awt.Frame;

class TestGraphics {

	static public void main (String[] av) {
		Frame f = new Frame("Graphics Context test");
		f.setSize(125,125);

		myPanel p = new myPanel();
		f.add("Center",p);
		f.setVisible(true);
		try {
			Thread.sleep(500);
		}
		catch (Exception e){
			// ignore me
		}
		p.printGC();
	}
}
