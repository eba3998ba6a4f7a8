/*
 * Base resource bundle mapping three message keys to plain English text, the fallback when no
 * variant class matches.
 */
package ch7;

import java.util.ListResourceBundle;

public class JavaStatements extends ListResourceBundle{
	public Object[][] getContents() { return contents; }
	static final Object[][] contents = {
	    {"JavaFun", "Java is fun."},
	    {"JavaPower", "Java is powerful."},
	    {"JavaFlex", "Java is flexible."}
	};
}
