/*
 * Runs the default-package console programs with the temporary folder as their working directory
 * and checks their output. Input files are written there first, and any file a program writes is
 * read back from the same folder.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Calendar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import testutil.Console;

/** The console programs of the default package that run to their end. */
public class ConsoleToolsTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    /**
     * Writes the bytes to a file of that name in the temporary folder, replacing any earlier
     * content.
     */
    private File file(String name, byte[] content) throws Exception {
        File f = new File(dir.getRoot(), name);
        Files.write(f.toPath(), content);
        return f;
    }

    @Test
    public void commentFilterPrintsCodeAndWritesComments() throws Exception {
        // The a / 2 expression checks that a lone slash stays in the code, and the block comment
        // spans two lines.
        file("Code.java", "int a = 1; // one\n/* two\n lines */ int b = a / 2;\n".getBytes());
        String out = Console.run(dir.getRoot(), "CommentFilter", "Code.java", "-output", "cmt.txt");
        assertTrue(out, out.contains("int a = 1; \n int b = a / 2;\n"));
        assertFalse(out, out.contains("one"));
        String comments = new String(Files.readAllBytes(new File(dir.getRoot(), "cmt.txt").toPath()));
        assertEquals("// one\n\n/* two\n lines */\n", comments);
    }

    @Test
    public void printCurrentDateIsMonthDayYear() throws Exception {
        Calendar now = Calendar.getInstance();
        String out = Console.run(dir.getRoot(), "PrintCurrentDate");
        // Calendar.MONTH counts from 0, so 1 is added; the expected date has no zero padding, so
        // the 5th of March is 3/5/year.
        assertEquals("Today's Date is: " + (now.get(Calendar.MONTH) + 1) + "/" + now.get(Calendar.DATE)
                + "/" + now.get(Calendar.YEAR) + "\n", out);
    }

    @Test
    public void digestIsPrintedInHex() throws Exception {
        file("abc.txt", "abc".getBytes());
        // The same three-byte input is hashed with two algorithms, and each must print its fixed
        // hex digest.
        assertTrue(Console.run(dir.getRoot(), "TestDigest", "SHA", "abc.txt")
                .contains("a9993e364706816aba3e25717850c26c9cd0d89d"));
        assertTrue(Console.run(dir.getRoot(), "TestDigest", "MD5", "abc.txt")
                .contains("900150983cd24fb0d6963f7d28e17f72"));
        // An unknown algorithm name makes the program print the exception instead of a digest.
        assertTrue(Console.run(dir.getRoot(), "TestDigest", "NOSUCH", "abc.txt")
                .contains("java.security.NoSuchAlgorithmException"));
    }

    @Test
    public void cipherRoundTripGivesTheOriginalBack() throws Exception {
        // 700 bytes is not a multiple of the 8-byte DES block, so the last block is partial; i * 7
        // is cast to byte, so values wrap.
        byte[] content = new byte[700];
        for (int i = 0; i < content.length; i++) {
            content[i] = (byte) (i * 7);
        }
        file("data.bin", content);
        String out = Console.run(dir.getRoot(), "TestCipher", "DES", "data.bin");
        assertTrue(out, out.contains("data.bin.cleartext matches data.bin"));
        // The ciphertext file must differ from the input, which shows the data was actually
        // transformed.
        assertFalse(Arrays.equals(content,
                Files.readAllBytes(new File(dir.getRoot(), "data.bin.ciphertext").toPath())));
        assertTrue(Console.run(dir.getRoot(), "TestCipher", "NOSUCH", "data.bin")
                .contains("java.security.NoSuchAlgorithmException"));
    }

    @Test
    public void cipherCompareFilesFindsADifferentLastByte() throws Exception {
        byte[] content = "0123456789".getBytes(StandardCharsets.US_ASCII);
        File one = file("one", content);
        // Files.write has already stored the first copy, so changing the array here affects only
        // the second file.
        content[9] = 'x';
        File two = file("two", content);
        CipherText ct = new CipherText("DES", one.getPath());
        assertTrue(ct.CompareFiles(one.getPath(), one.getPath()));
        assertFalse(ct.CompareFiles(one.getPath(), two.getPath()));
    }

    @Test
    public void producersAndConsumersShareTheStore() throws Exception {
        // The consumers ask for more than the producers make, so at least one refusal line is
        // expected.
        String out = Console.run(dir.getRoot(), "TestProducerConsumer");
        assertTrue(out, out.contains("Producer: 1 created and stored a product."));
        assertTrue(out, out.contains("Producer: 2 created and stored a product."));
        assertTrue(out, out.contains("consumed a product."));
        assertTrue(out, out.contains("could NOT get any product!"));
    }
}
