package jalvivia.chp10;

import java.awt.Dimension;
import java.awt.Toolkit;

class TestToolkit {

	public static void main(String args[]){
		Toolkit t = Toolkit.getDefaultToolkit();
		// The awt.toolkit property may be unset, which prints as null.
		String tkName = System.getProperty("awt.toolkit");
		System.out.println(new StringBuffer("Toolkit name: ").append(tkName).toString());
		Dimension ss = t.getScreenSize();
		System.out.println(new StringBuffer("Screen Dimension       : ").append(ss.toString()).toString());
		System.out.println(new StringBuffer("Screen Resolution (dpi): ").append(t.getScreenResolution()).toString());

		System.out.println("Font List.");
		String[] f = t.getFontList();
		for ( int i = 0; i < f.length; i++ ){
			System.out.println(new StringBuffer().append(i).append(") ").append(f[i]).toString());
		}
		// Exits explicitly because starting the toolkit can leave AWT threads that keep the JVM
		// running.
		System.exit(0);
	}
}
