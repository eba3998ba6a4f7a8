/*
 * Variant bundle chosen by getBundle for locale en_US with the matching variant; each of the three
 * base keys is replaced here.
 */
package ch7;

import java.util.ListResourceBundle;

public class JavaStatements_en_US_ForrestGump extends ListResourceBundle {

  public Object[][] getContents() { return contents; }
  /**
   * A key left out here would resolve through the parent chain to the base bundle's string.
   */
  static final Object[][] contents = {
      {"JavaFun", "Java is a fun drink."},
      {"JavaPower", "Mama always said: don't drink to much Java." },
      {"JavaFlex", "Flexible is as flexible does."},
  };
}
