package jalvivia.chp10;

import java.awt.Graphics;
import java.awt.Panel;

/**
 * Panel that prints the graphics context it gets from getGraphics().
 */
class myPanel extends Panel {

	void printGC() {
		// getGraphics() gives null until the panel is displayable.
		Graphics g = getGraphics();
		System.out.println("Graphics context: " + g);
		if (g != null) {
			System.out.println("Color: " + g.getColor());
			System.out.println("Font : " + g.getFont());
			System.out.println("Clip : " + g.getClipBounds());
			// The context came from getGraphics(), so this method owns it and disposes of it once
			// it has printed it.
			g.dispose();
		}
	}
}
