/*
 * Runs RobotBattle in its own JVM with different working folders and checks its console output.
 * With the built Robots folder, the robots are introduced and one wins. A class file that is not a
 * robot is reported and skipped. With no robots, the program refuses to fight and exits with
 * status 1.
 */
package jalvivia.chp4;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import testutil.Console;

public class RobotBattleTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void robotsLoadedFromRobotsFolderFightToAWinner() throws Exception {
        // The working folder holds the built Robots folder, so the program finds its robot classes
        // there.
        String out = Console.run(new File("target/classes/jalvivia/chp4"), "jalvivia.chp4.RobotBattle", "100");
        assertTrue(out, out.contains("Introducing the contestants..."));
        assertTrue(out, out.contains("ToughRobot: Armor(50) Speed(0) FirePower(50)"));
        assertTrue(out, out.contains("RandomRobot: "));
        assertTrue(out, out.contains(" has WON!"));
    }

    @Test
    public void aClassFileThatIsNoRobotIsSkipped() throws Exception {
        // A fresh Robots folder gets copies of the two built robots plus an empty Helper.class.
        File robots = dir.newFolder("Robots");
        for (String robot : new String[] {"RandomRobot.class", "ToughRobot.class"}) {
            Files.copy(new File("target/classes/jalvivia/chp4/Robots", robot).toPath(),
                    new File(robots, robot).toPath());
        }
        // The empty file cannot be loaded as a robot, yet two real robots remain, so the fight
        // still ends in a win.
        new File(robots, "Helper.class").createNewFile();
        String out = Console.run(dir.getRoot(), "jalvivia.chp4.RobotBattle", "100");
        assertTrue(out, out.contains("Failed to instantiate class from Helper.class"));
        assertTrue(out, out.contains(" has WON!"));
    }

    @Test
    public void withoutRobotsThereIsNoFight() throws Exception {
        // The working folder "target" holds no Robots folder directly, so fewer than two robots
        // load.
        Console battle = Console.start(new File("target"), "jalvivia.chp4.RobotBattle", "100");
        battle.expect("Need two robots to fight!");
        assertTrue(battle.exitCode() == 1);
    }
}
