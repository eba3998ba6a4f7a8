/*
 * Captures what ReasonsToCodeInJava prints for no flag, an unknown flag and each of the three
 * known flags.
 */
package ch7;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import testutil.Gui;

public class ReasonsToCodeInJavaTest {

    private static String reasons(String... args) throws Exception {
        return Gui.stdout(() -> ReasonsToCodeInJava.main(args));
    }

    @Test
    public void eachFlagGivesItsBundleAndAnyOtherTheBase() throws Exception {
        // The heading line is shared by every output, and only the three reason lines change with
        // the flag.
        String base = "Reasons to code in Java:\nJava is fun.\nJava is powerful.\nJava is flexible.\n";
        assertEquals(base, reasons());
        // An unrecognised flag falls back to the same base reasons as no flag at all.
        assertEquals(base, reasons("-Unknown"));
        assertEquals("Reasons to code in Java:\nJava is a fun drink.\n"
                + "Mama always said: don't drink to much Java.\nFlexible is as flexible does.\n",
                reasons("-ForrestGump"));
        assertEquals("Reasons to code in Java:\nShow me the Java.\nJava is the 'Quan'.\n"
                + "Java is as flexible as my agent.\n", reasons("-CubaGooding"));
        assertEquals("Reasons to code in Java:\nJava is like beer.\nDoh! Java is strong.\n"
                + "Java goes good with donuts and cake.\n", reasons("-HomerSimpson"));
    }
}
