package jalvivia.chp4;

import java.io.File;
import java.util.Random;

//--------------------------------------------------
//  RobotBattle example application
//
//--------------------------------------------------

public class RobotBattle {
  /**
   * Null until loadRobots runs. Its length equals the number of robots loaded.
   */
  Robot[] robots;
  /**
   * Prefix added to each file name, so robot classes must be declared in this package.
   */
  String sPackageName = "jalvivia.chp4.Robots";
  Random dice = new Random(); // Provide fair method for random numbers

  Robot[] getRobots() {
    return robots;
  }

  public void loadRobots() {
    String sUserDir = System.getProperty("user.dir");
    // Resolved against the working directory, not the classpath.
    File fLoadDir = new File(sUserDir + File.separator + "Robots");
    String[] files = fLoadDir.list();
    // A missing or unreadable directory yields no robots
    if (files == null) {
      files = new String[0];
    }
    // Loop through array of files and count # of class files
    int nRobots = 0;
    // First pass only counts class files so the array can be sized before loading.
    for (int i = 0; i < files.length; i++) {
      if (files[i].endsWith(".class")) {
         nRobots++;
      }
    }
    // Now that we know how many files, prepare the array
    robots = new Robot[nRobots];
    // Again, loop through the array of files in the directory
    // and select the ones we'd like to use as Robots.
    int nRobot = 0;
    for (int i = 0; i < files.length; i++) {
      if (files[i].endsWith(".class")) {
        try {
          // Remove the .class extension and instantiate a new object
          String sClassName = sPackageName + "." + files[i].substring(0, files[i].length() - 6);
          System.out.println("Loading " + sClassName + "...");
          Class classRobot = Class.forName(sClassName);
          // Needs a no-argument constructor and must implement Robot. Otherwise the exception is
          // caught and the file is reported.
          robots[nRobot++] = (Robot) classRobot.newInstance();
        } catch (Exception e) {
            System.out.println("Failed to instantiate class from " + files[i]);
        }
      }
    }
    // Drop the places of the class files that did not load
    if (nRobot < robots.length) {
      Robot[] loaded = new Robot[nRobot];
      System.arraycopy(robots, 0, loaded, 0, nRobot);
      robots = loaded;
    }
  }

  // The "getRobotsAssessment" function figures out how to disclose the opponent
  // Robot's quality to the current Robot. Here, the programmer has total control
  // over how much information is given to the opponent Robot. To provide Robots
  // with a very general sense of the opponent without helping them discover every
  // attribute value, just provide the total of all three attributes.
  int getRobotsAssessment(Robot opponent) {
    // For example, fire power 100, speed 50 and armor 150 disclose 300.
    return opponent.getFirePower() + opponent.getSpeed() + opponent.getArmor();
  }

  // Use the same, fair method for random numbers for all Robots
  boolean coinToss() {
    // nextInt() % 100 lies in -99..99. After abs, only values 51 to 99 count as a win.
    return (Math.abs(dice.nextInt() % 100) > 50);
  }

  //--------------------------------------------------
  //  Main method to start battle
  //--------------------------------------------------
  public static void main (String[] argv) {

     if (argv.length < 1) {
       System.out.println("USAGE: java RobotBattle #\n The # represents initial robot building funds.");
       System.exit(1);
     }

     // Throws NumberFormatException if the argument is not an integer.
     int nInitialBuildFunds = Integer.parseInt(argv[0]);
     RobotBattle rb = new RobotBattle();
     rb.loadRobots();

     // Set initial capital allotted for Robot creation
     Robot[] robots = rb.getRobots();
     for (int i = 0; i < robots.length; i++) {
       // Set before toString is printed, so the introductions reflect the build funds.
       robots[i].setInitialCapital(nInitialBuildFunds);
     }

     // Let the Robots introduce themselves to the arena
     // It also lets the programmers see how the Robots
     // prioritize their weapons at the current level
     // of initial capital.
     System.out.println("Introducing the contestants...");
     for (int i = 0; i < robots.length; i++) {
       System.out.println(robots[i].toString());
     }

     // Need at least two Robots to fight; only the first two take part
     if (robots.length < 2) {
       System.out.println("Need two robots to fight!");
       System.exit(1);
     }
  
     // Setup the two robots for warfare
     Robot rCurrent = robots[0];
     // Roles never swap: only rCurrent's action drives each turn, and the opponent strikes only
     // after a miss.
     Robot rOpponent = robots[1];
     
     // Now, loop through a fight, as long as both combattants
     // are still functional.
     while (rCurrent.getArmor() > 0 && rOpponent.getArmor() >0) {
       // Give the Robots intelligence about the opponent's traits
       // so they can consider their next action.
       rCurrent.assessOpponent(rb.getRobotsAssessment(rOpponent));       
       rOpponent.assessOpponent(rb.getRobotsAssessment(rCurrent));

       // Next, each Robot makes a decision as to what action to take
       // this turn. Since no actions have yet been carried out, each
       // Robot is still guessing about an opponent's potential tactic.
       int iCurrentAction = rCurrent.getNextAction();
       int iOpponentAction = rOpponent.getNextAction();

       // This is the fight for this turn.
       boolean bDamage;
       // Block, flee and unknown actions by rCurrent only print. Nobody takes damage that turn.
       switch (iCurrentAction) {
       case Robot.ACTION_OFFENSIVE_ATTACK:
           // If the current Robot attacks, the outcome depends on the
           // opponent's action and on the dice.
           bDamage = false;
           System.out.println(rCurrent.getName() + " Attacks!");
           // Weapons are used while fire power stays above zero. Starting at 50, it drops to 30,
           // 10 and then -10, so the fourth attack is hand to hand.
           if (rCurrent.getFirePower() > 0) {
             System.out.println(rCurrent.getName() + "'s weapons blaze!");
             rCurrent.setFirePower(rCurrent.getFirePower() - 20);  // weapons lose power with each shot
           }
           else {
             System.out.println(rCurrent.getName() + " uses hand to hand combat!");
             bDamage = true;
           }
           // If the opponent Robot actually tried to block the attack...
           if (iOpponentAction == Robot.ACTION_DEFENSIVE_BLOCK) {
              System.out.println(rOpponent.getName() + " BLOCKED IT!");
           } else {
               // If the opponent knew to flee...
               if (iOpponentAction == Robot.ACTION_FLEE) {
                  // Let the dice decide this round
                  if (rb.coinToss()) {
                     System.out.println(rOpponent.getName() + " Dodged it!");
                  } else {
                    System.out.println(rOpponent.getName() + " got grazed!");
                    rOpponent.setArmor(rOpponent.getArmor() - 10);
                  }
               } else {
                  // If the roll of the dice returns successful hit...
                  if (rb.coinToss()) {
                     System.out.println(rCurrent.getName() + " SCORED a DIRECT HIT!");
                     // Here bDamage is true only for hand to hand, which deals 2 damage against 50
                     // for weapons.
                     if (bDamage == true) {
                        rOpponent.setArmor(rOpponent.getArmor() - 2);
                     } else { 
                        rOpponent.setArmor(rOpponent.getArmor() - 50);
                     }
                  }
                  else {
                    System.out.println(rCurrent.getName() + " MISSED!");
                    // Now the opponent's turn to attack
                    bDamage = false;
                    // A missed attack gives the opponent one counterstrike, which lands only on
                    // another coin toss.
                    int iDamageAmount = 0;
                    if (rOpponent.getFirePower() > 0) {
                       System.out.println(rOpponent.getName() + " RETURNS FIRE!");
                       bDamage = true;
                       iDamageAmount = 50;
                       rOpponent.setFirePower(rOpponent.getFirePower() - 20);
                    }
                    else {
                      System.out.println(rOpponent.getName() + " Fights hand to hand!");
                      bDamage = true;
                      iDamageAmount = 2;
                    }
                    if (rb.coinToss()) {
                       System.out.println(rOpponent.getName() + " LANDED a blow!");
                       rCurrent.setArmor(rCurrent.getArmor() - iDamageAmount);
                    }
                  }
               }
           }
           break;
       case Robot.ACTION_DEFENSIVE_BLOCK:
          System.out.println(rCurrent.getName() + " Defensive block.");
          break;
       case Robot.ACTION_FLEE:
          System.out.println(rCurrent.getName() + " Fleeing...");
          break;
      default:
          System.out.println("Unknown action: " + iCurrentAction);
      }
      // Show how much power each Robot has remaining.
      System.out.println("STATE: " + rCurrent.toString());
      System.out.println("STATE: " + rOpponent.toString());
    }
    // Only one robot loses armor per turn, so exactly one can be at zero or below when the loop
    // ends.
    if (rCurrent.getArmor() <= 0) {
       System.out.println(rOpponent.getName() + " has WON!");
    }
    else {
       System.out.println(rCurrent.getName() + " has WON!");
    }
  }
}
