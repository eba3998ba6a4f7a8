/*
 * Variant bundle loaded for locale en_US when the variant matches this class name's suffix,
 * redefining all three base keys.
 */
package ch7;

import java.util.ListResourceBundle;

public class JavaStatements_en_US_HomerSimpson extends ListResourceBundle
{

  public Object[][] getContents() { return contents; }

  /**
   * Key names must equal the base bundle's; otherwise lookup falls back to the parent bundle.
   */
  static final Object[][] contents = {
      {"JavaFun",    "Java is like beer."},
      {"JavaPower", "Doh! Java is strong."},
      {"JavaFlex", "Java goes good with donuts and cake."},
  };
}
