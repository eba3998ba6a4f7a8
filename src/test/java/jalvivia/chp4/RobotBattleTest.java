package jalvivia.chp4;

import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

import testutil.Console;

public class RobotBattleTest {

    @Test
    public void robotsLoadedFromRobotsFolderFightToAWinner() throws Exception {
        String out = Console.run(new File("target/classes/jalvivia/chp4"), "jalvivia.chp4.RobotBattle", "100");
        assertTrue(out, out.contains("Introducing the contestants..."));
        assertTrue(out, out.contains("ToughRobot: Armor(50) Speed(0) FirePower(50)"));
        assertTrue(out, out.contains("RandomRobot: "));
        assertTrue(out, out.contains(" has WON!"));
    }

    @Test
    public void withoutRobotsThereIsNoFight() throws Exception {
        Console battle = Console.start(new File("target"), "jalvivia.chp4.RobotBattle", "100");
        battle.expect("Need two robots to fight!");
        assertTrue(battle.exitCode() == 1);
    }
}
