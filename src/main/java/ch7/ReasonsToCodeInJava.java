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
		// The base name has no package prefix, so the bundle classes must be found under that bare
		// name; getBundle throws MissingResourceException if no bundle is found.
		if (myLocale == null)
			myBundle = ResourceBundle.getBundle("JavaStatements");
		else
			myBundle = ResourceBundle.getBundle("JavaStatements",myLocale);
		System.out.println("Reasons to code in Java:");
		System.out.println(myBundle.getString("JavaFun"));
		System.out.println(myBundle.getString("JavaPower"));
		System.out.println(myBundle.getString("JavaFlex"));
	}
}
