/*
 * Starts each chp21 applet through AppletViewer.main and finds it as the first component of the
 * frame titled with its full class name. Everything the applets print between capture and closeAll
 * goes into one buffer. The tests then wait until given event names appear a given number of
 * times, or until the players report a given state. closeAll closes every showing window and
 * restores System.out, so one test's frames are not found by the next.
 */
package jalvivia.chp21;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.media.Player;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import appletviewer.AppletViewer;
import testutil.Gui;

/**
 * The applets, each in the applet viewer stand-in, on a media file of a tenth of a second. Surefire
 * checks this class in a JVM without the boot class path, so its code hands no applet and no
 * java.media object on as another type: the tests read what the applets print instead.
 */
public class AppletsTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    /**
     * Kept here so closeAll can restore the real System.out after each test.
     */
    private final PrintStream stdout = System.out;
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    @Before
    public void capture() {
        // Autoflush pushes each println into the buffer at once, so the polling in waitForPrinted
        // sees it without delay.
        System.setOut(new PrintStream(printed, true));
    }

    @After
    public void closeAll() throws Exception {
        // Every showing window is closed here, including warning frames, so a later Gui.window
        // lookup cannot return a frame left over from an earlier test.
        for (Window w : Window.getWindows()) {
            if (w.isShowing()) {
                Gui.close(w);
            }
        }
        System.setOut(stdout);
    }

    /**
     * Builds the viewer's argument list, with the class name first and then the name=value
     * parameters. For example, show("Player2", "inputFile=/x/clip.au") passes
     * {"jalvivia.chp21.Player2", "inputFile=/x/clip.au"}.
     */
    private Container show(String applet, String... parameters) throws Exception {
        String[] args = new String[parameters.length + 1];
        args[0] = "jalvivia.chp21." + applet;
        System.arraycopy(parameters, 0, args, 1, parameters.length);
        AppletViewer.main(args);
        // The viewer's frame carries the class name as its title, and the applet is its component
        // 0.
        return (Container) Gui.window(Frame.class, args[0]).getComponent(0);
    }

    private String media() throws Exception {
        File media = new File(dir.getRoot(), "clip.au");
        // The clip is 800 zero bytes written into the temporary folder, which JUnit removes after
        // the test.
        Files.write(media.toPath(), new byte[800]);
        return "inputFile=" + media.getAbsolutePath();
    }

    private void waitForPrinted(String text, int times) throws InterruptedException {
        // With limit -1, split keeps trailing empty pieces, so n occurrences yield n + 1 pieces.
        // For example, three "EndOfMediaEvent" lines give 4 pieces, and 4 > 3 ends the wait. The
        // text is used as a regex, which is fine for these plain words.
        Gui.waitFor(times + " times " + text, () -> printed.toString().split(text, -1).length > times);
    }

    /**
     * The players are taken as Object and cast here, in keeping with the class comment. Every
     * player must report the state in the same poll.
     */
    private static void waitForStates(int state, Object... players) throws InterruptedException {
        Gui.waitFor("state " + state, () -> {
            for (Object p : players) {
                if (((Player) p).getState() != state) {
                    return false;
                }
            }
            return true;
        });
    }

    @Test
    public void trivialPlayerLoopsItsVisualComponentOnly() throws Exception {
        Container shown = show("TrivialPlayer", media());
        // The visual component is added only after the player is ready, so the test polls for it.
        Gui.waitFor("visual component", () -> shown.getComponentCount() == 1);
        TrivialPlayer applet = (TrivialPlayer) shown;
        assertSame(applet.vc, applet.getComponent(0));
        // At least three end-of-media events and four start events show that the player started
        // again after each end.
        waitForPrinted("EndOfMediaEvent", 3);
        waitForPrinted("StartEvent", 4);
    }

    @Test
    public void trivialPlayerWarnsWithoutMedia() throws Exception {
        // With no inputFile parameter, a warning frame titled "inputFile" appears and must be
        // dismissed with its OK button.
        show("TrivialPlayer");
        Frame warning = Gui.window(Frame.class, "inputFile");
        Gui.press(Gui.button(warning, "OK"));
        Gui.waitFor("warning closed", () -> !warning.isShowing());
        // A missing file is reported both on System.out and in a frame titled IOException.
        // Gui.window fails on timeout if that frame never shows.
        show("TrivialPlayer", "inputFile=missing.au");
        assertTrue(printed.toString().contains("IO exception creating aPlayer"));
        Gui.window(Frame.class, "IOException");
    }

    @Test
    public void player3AndPlayer4StartAndStopWithoutMedia() throws Exception {
        // An applet's parent is its viewer frame, so closing that frame must go through stop and
        // destroy without throwing.
        Gui.close((Window) show("Player3").getParent());
        Gui.close((Window) show("Player4", "inputFile=missing.au").getParent());
        assertTrue(printed.toString().contains("Invalid media file parameter"));
        assertTrue(printed.toString().contains("IO exception creating aPlayer"));
    }

    @Test
    public void player2ControlsStopAndStartIt() throws Exception {
        Container shown = show("Player2", media());
        Gui.waitFor("visual component and controls", () -> shown.getComponentCount() == 2);
        Player2 applet = (Player2) shown;
        assertSame(applet.controls, applet.getComponent(1));
        waitForStates(5, applet.aPlayer);
        Gui.press(Gui.button(shown, "Stop"));
        // Here the state is read once after a fixed pause instead of being polled.
        Thread.sleep(300);
        assertEquals(4, applet.aPlayer.getState());
        Gui.press(Gui.button(shown, "Start"));
        waitForStates(5, applet.aPlayer);
    }

    @Test
    public void player3ShowsThreePlayersAndPlayerZerosControlsDriveAll() throws Exception {
        Container shown = show("Player3", media());
        // Component 0 is a panel holding one visual component per player, and component 1 holds
        // the shared controls.
        Gui.waitFor("three players and controls", () -> shown.getComponentCount() == 2
                && ((Container) shown.getComponent(0)).getComponentCount() == 3);
        Player3 applet = (Player3) shown;
        assertSame(applet.controls, applet.getComponent(1));
        waitForStates(5, applet.players[0], applet.players[1], applet.players[2]);
        Gui.press(Gui.button(shown, "Stop"));
        waitForStates(4, applet.players[0], applet.players[1], applet.players[2]);
        Gui.press(Gui.button(shown, "Start"));
        waitForStates(5, applet.players[0], applet.players[1], applet.players[2]);
    }

    @Test
    public void player4MasterDrivesItsSlaves() throws Exception {
        Container shown = show("Player4", media());
        Player4 applet = (Player4) shown;
        assertEquals(3, applet.playerPanel.getComponentCount());
        // The Stop button's panel must have a real height before the width check below means
        // anything. The button is looked up twice, once for null and once for the height.
        Gui.waitFor("master's controls laid out", () -> Gui.button(shown, "Stop") != null
                && Gui.button(shown, "Stop").getParent().getHeight() > 1);
        // The master's controls must span the applet's full width.
        assertEquals(shown.getWidth(), applet.controls.getWidth());
        waitForStates(5, applet.players[0], applet.players[1], applet.players[2]);
        // After two ends of the clip, all three players are checked again to confirm they came
        // back to the started state.
        waitForPrinted("EndOfMediaEvent", 2);
        waitForStates(5, applet.players[0], applet.players[1], applet.players[2]);
        Gui.press(Gui.button(shown, "Stop"));
        waitForStates(4, applet.players[0], applet.players[1], applet.players[2]);
    }
}
