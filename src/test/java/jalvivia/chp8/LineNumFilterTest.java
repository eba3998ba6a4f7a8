/*
 * Runs LineNumFilter in its own JVM on a three-line file, checking that lines are numbered from 1
 * on the console and in an output file chosen with -output.
 */
package jalvivia.chp8;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import testutil.Console;

public class LineNumFilterTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void linesAreNumberedOnScreenAndIntoTheOutputFile() throws Exception {
        Files.write(new File(dir.getRoot(), "in.txt").toPath(), "first\nsecond\nthird".getBytes());
        // On screen, the lines are preceded by a line that names the input file.
        assertEquals("fileName is in.txt\n1 first\n2 second\n3 third",
                Console.run(dir.getRoot(), "jalvivia.chp8.LineNumFilter", "in.txt"));
        Console.run(dir.getRoot(), "jalvivia.chp8.LineNumFilter", "in.txt", "-output", "out.txt");
        // The output file holds only the numbered lines, without the file-name line.
        assertEquals("1 first\n2 second\n3 third",
                new String(Files.readAllBytes(new File(dir.getRoot(), "out.txt").toPath())));
    }
}
