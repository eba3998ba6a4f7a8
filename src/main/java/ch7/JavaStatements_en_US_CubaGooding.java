/*
 * Variant bundle that getBundle picks for an en_US locale whose variant equals this class name's
 * last suffix, overriding all three keys.
 */
package ch7;

import java.util.ListResourceBundle;

public class JavaStatements_en_US_CubaGooding extends ListResourceBundle {


  public Object[][] getContents() { return contents; }

  /**
   * Keys must match the base bundle's exactly, or lookups fall back to the parent's text.
   */
  static final Object[][] contents = {
      {"JavaFun", "Show me the Java."},
      {"JavaPower", "Java is the 'Quan'."},
      {"JavaFlex", "Java is as flexible as my agent."},
  };
}
