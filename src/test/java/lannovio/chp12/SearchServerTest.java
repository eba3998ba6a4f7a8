/*
 * Tests SearchServer through its socket protocol and through parseDocument and parseLine directly.
 * A search sends "<SEARCH>", the keyword and three section flags, and is answered by a count
 * followed by file-name and matching-line pairs. A get sends "<GET-DOC>" and a name, and is
 * answered by one string. The server runs in its own JVM, started through this class's main with
 * the temporary folder as working directory.
 */
package lannovio.chp12;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import testutil.Console;

public class SearchServerTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    /**
     * The free port found at the start of the socket test, used by search and get.
     */
    private int port;

    /** Starts the server on the port given, in the working directory. */
    public static void main(String[] args) {
        // Console starts this class by name, and it is on the class path through
        // target/test-classes.
        new SearchServer(Integer.parseInt(args[0])).start();
    }

    private File doc(String name, String text) throws Exception {
        File f = new File(dir.getRoot(), name);
        Files.write(f.toPath(), text.getBytes());
        return f;
    }

    private String search(String keyword, boolean title, boolean keywords, boolean body) throws Exception {
        try (Socket s = new Socket("localhost", port)) {
            DataOutputStream out = new DataOutputStream(s.getOutputStream());
            out.writeUTF("<SEARCH>");
            out.writeUTF(keyword);
            out.writeBoolean(title);
            out.writeBoolean(keywords);
            out.writeBoolean(body);
            DataInputStream in = new DataInputStream(s.getInputStream());
            // The count comes first. Each pair is then appended as " name=line", which gives for
            // example "1 net.txt=Title: Java networking".
            StringBuilder found = new StringBuilder().append(in.readInt());
            for (int i = Integer.parseInt(found.toString()); i > 0; i--) {
                found.append(" ").append(in.readUTF()).append("=").append(in.readUTF());
            }
            return found.toString();
        }
    }

    private String get(String name) throws Exception {
        try (Socket s = new Socket("localhost", port)) {
            DataOutputStream out = new DataOutputStream(s.getOutputStream());
            out.writeUTF("<GET-DOC>");
            out.writeUTF(name);
            // The document comes back as one UTF string.
            return new DataInputStream(s.getInputStream()).readUTF();
        }
    }

    @Test
    public void searchesAndServesTheTextFilesOfItsFolder() throws Exception {
        doc("net.txt", "Title: Java networking\nKeywords: socket, server\nStreams and ports.\n");
        doc("cafe.txt", "Title: Coffee\nKeywords: drink\nAbout espresso.\n");
        // net.dat has a matching title but is not a .txt file, and the single result below shows
        // it is not searched.
        doc("net.dat", "Title: networking\n");
        doc("note.txt", "Note\n");
        // Binding port 0 gets a free port from the system. Closing this socket releases it for the
        // server.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        Console server = Console.start(dir.getRoot(), "lannovio.chp12.SearchServerTest", "" + port);
        String search = null;
        try {
            // the first search retries until the server listens
            for (int i = 0; search == null && i < 100; i++) {
                try {
                    search = search("networking", true, false, false);
                } catch (java.net.ConnectException notYet) {
                    Thread.sleep(100);
                }
            }
            assertEquals("1 net.txt=Title: Java networking", search);
            // A connection that sends no request must not stop the server from answering the next
            // search.
            new Socket("localhost", port).close();
            // "DRINK" matches "drink", so keyword matching ignores case.
            assertEquals("1 cafe.txt=Title: Coffee", search("DRINK", false, true, false));
            assertEquals("1 net.txt=Title: Java networking", search("ports", false, false, true));
            assertEquals("0", search("tea", true, true, true));
            assertEquals("Title: Coffee\nKeywords: drink\nAbout espresso.", get("cafe.txt"));
            // A name containing a path gets no reply, so reading one fails with EOFException.
            try {
                get("../" + dir.getRoot().getName() + "/cafe.txt");
                fail("a name with a path is served");
            } catch (EOFException refused) {
            }
        } finally {
            // Killed in finally so the server JVM never outlives the test, even when an assertion
            // fails.
            server.kill();
        }
    }

    @Test
    public void onlyTheChosenSectionsAreSearched() throws Exception {
        SearchServer s = new SearchServer(0);
        String path = doc("d.txt", "Title: Alpha\nKeywords: beta\nGamma.\n").getPath();
        // A match is reported by the document's title line, whichever section matched.
        assertEquals("Title: Alpha", s.parseDocument(path, "alpha", true, false, false));
        assertEquals(null, s.parseDocument(path, "alpha", false, true, true));
        assertEquals(null, s.parseDocument(path, "gamma", true, true, false));
        assertEquals("Title: Alpha", s.parseDocument(path, "gamma", false, false, true));
        // Counts this process's open file descriptors, which /proc/self/fd lists on Linux. The
        // loop makes 100 searches that find nothing, and fewer than 50 new descriptors may remain
        // afterwards.
        int open = new File("/proc/self/fd").list().length;
        for (int i = 0; i < 50; i++) {
            s.parseDocument(path, "delta", true, true, true);
            s.parseDocument(path, "delta", true, true, false);
        }
        assertTrue(new File("/proc/self/fd").list().length < open + 50);
    }

    @Test
    public void wordsAreMatchedWholeAndTheSectionLabelIsSkipped() {
        SearchServer s = new SearchServer(0);
        // Commas, semicolons and periods split words, case is ignored, and the section label is
        // left out of the match.
        assertTrue(s.parseLine("Keywords: socket,server;ports.", "SERVER", "Keywords:"));
        // The label itself is not searched, so "Keywords" finds nothing on this line.
        assertFalse(s.parseLine("Keywords: socket", "Keywords", "Keywords:"));
        // Only whole words match, so "sockets" does not match "socket".
        assertFalse(s.parseLine("sockets here", "socket", null));
        assertFalse(s.parseLine(null, "socket", null));
    }
}
