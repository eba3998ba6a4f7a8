package ch7;

import java.util.Locale;
import java.util.ResourceBundle;

public class ReasonsToCodeInJava {
	public static void main(String[] args){
		ResourceBundle myBundle=null;
		Locale myLocale=null;
		// Any other argument, or more than one, leaves myLocale null, so the base bundle is used.
		if (args.length==1){
			if (args[0].equals("-ForrestGump"))
				myLocale = new Locale("en", "US", "ForrestGump");
			else if (args[0].equals("-CubaGooding"))
				myLocale = new Locale("en", "US", "CubaGooding");
			else if (args[0].equals("-HomerSimpson"))
				myLocale = new Locale("en", "US", "HomerSimpson");
		}
		// The base name is the fully qualified name of the bundle classes; getBundle throws
		// MissingResourceException if no bundle is found.
		if (myLocale == null)
			myBundle = ResourceBundle.getBundle("ch7.JavaStatements");
		else
			myBundle = ResourceBundle.getBundle("ch7.JavaStatements",myLocale);
		System.out.println("Reasons to code in Java:");
		System.out.println(myBundle.getString("JavaFun"));
		System.out.println(myBundle.getString("JavaPower"));
		System.out.println(myBundle.getString("JavaFlex"));
	}
}
