package testutil;

import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Runs a program of target/classes in a JVM of its own and types into it as a user does. */
public class Console {
    private final Process process;
    /**
     * A StringBuffer, because the reader thread appends while the test thread searches it.
     */
    private final StringBuffer output = new StringBuffer();
    /**
     * The end of the last match; expect never matches text before it again.
     */
    private int seen;

    private Console(File dir, String... args) throws IOException {
        // test-classes is on the class path too, so a main a test class gives, such as
        // SearchServerTest's, can be run.
        List<String> command = new ArrayList<>(Arrays.asList(
                System.getProperty("java.home") + "/bin/java", "-cp",
                new File("target/classes").getAbsolutePath() + File.pathSeparator
                        + new File("target/test-classes").getAbsolutePath()));
        command.addAll(Arrays.asList(args));
        // Error output is merged in, so stack traces show in output and in failure messages.
        process = new ProcessBuilder(command).directory(dir).redirectErrorStream(true).start();
        Thread reader = new Thread(() -> {
            try (InputStream in = process.getInputStream()) {
                byte[] buffer = new byte[4096];
                // The loop stops when read returns -1 at the end of the process's output.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    output.append(new String(buffer, 0, n, StandardCharsets.UTF_8));
                }
            } catch (IOException e) {
                // the process has ended
            }
        });
        // A daemon thread, so a reader that is still waiting does not keep the test JVM alive.
        reader.setDaemon(true);
        reader.start();
    }

    /** Starts java with args (flags, main class, its arguments) in dir. */
    public static Console start(File dir, String... args) throws IOException {
        return new Console(dir, args);
    }

    /** Runs the program to its end and returns what it printed. */
    public static String run(File dir, String... args) throws Exception {
        Console console = start(dir, args);
        console.exitCode();
        return console.output();
    }

    /** Waits for text in the output after what earlier calls matched. */
    public Console expect(String text) throws InterruptedException {
        // 400 tries of 50 ms each: about 20 seconds.
        for (int i = 0; i < 400; i++) {
            int at = output.indexOf(text, seen);
            if (at >= 0) {
                seen = at + text.length();
                return this;
            }
            Thread.sleep(50);
        }
        fail("no \"" + text + "\" in:\n" + output.substring(seen));
        // Not reached: fail throws.
        return this;
    }

    /** Types one line, as at the keyboard. */
    public Console type(String line) throws IOException {
        OutputStream in = process.getOutputStream();
        in.write((line + "\n").getBytes(StandardCharsets.UTF_8));
        in.flush();
        return this;
    }

    /** Ends the program's input, as Ctrl-D at the keyboard does. */
    public Console end() throws IOException {
        process.getOutputStream().close();
        return this;
    }

    public int exitCode() throws InterruptedException {
        // Waits up to 30 seconds, then kills the process and fails with what it printed.
        if (!process.waitFor(30, TimeUnit.SECONDS)) {
            process.destroyForcibly();
            fail("still running:\n" + output);
        }
        // Gives the reader thread time to append the last output after the exit.
        Thread.sleep(100);
        return process.exitValue();
    }

    public void kill() {
        process.destroyForcibly();
    }

    public String output() {
        return output.toString();
    }
}
