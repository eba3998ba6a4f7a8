/*
 * Prints the default AWT toolkit's class name, screen size, screen resolution and font names, then
 * exits.
 */
package jalvivia.chp10;

import java.awt.Dimension;
import java.awt.Toolkit;

class TestToolkit {

	public static void main(String args[]){
		Toolkit t = Toolkit.getDefaultToolkit();
		// The awt.toolkit system property holds the toolkit class name, or null if unset.
		String tkName = System.getProperty("awt.toolkit");
		System.out.println("Toolkit name: " + tkName);
		Dimension ss = t.getScreenSize();
		System.out.println("Screen Dimension       : " + ss);
		System.out.println("Screen Resolution (dpi): " + t.getScreenResolution());

		System.out.println("Font List.");
		String[] f = t.getFontList();
		for ( int i = 0; i < f.length; i++ ){
			System.out.println(i + ") " + f[i]);
		}
		// The explicit exit ends the program even if AWT threads are still running.
		System.exit(0);
	}
}
