package jalvivia.chp4;

//--------------------------------------------------
//  RobotBattle example application
// 
//--------------------------------------------------

public interface Robot {

  // The following are integer values that represent
  // actions the robot can take in the game. Robots
  // WILL ignore any values other than the ones
  // listed.

  // Attack your opponent this turn
  public static final int ACTION_OFFENSIVE_ATTACK = 0; 

  // Defend against your opponent's next attack
  public static final int ACTION_DEFENSIVE_BLOCK = 1; 

  // Run! Next turn, try to avoid an opponent attack
  public static final int ACTION_FLEE = 2;

  // Total number of robot actions
  // This MUST be set to the highest number above + 1
  public static final int TOTAL_ACTIONS = 3;

  // Set method called to allow Robot to know initial
  // set of money the Robot was created with.
  public void setInitialCapital(int iCapital);

  // Accessor methods to retrieve and set Robot settings
  public int getArmor();
  /**
   * During an attack the battle lowers fire power by 20 per shot, so the value can go below zero.
   */
  public int getFirePower();
  public int getSpeed();
  /**
   * The battle lowers armor by damage amounts and treats zero or less as defeat, so values can be
   * negative.
   */
  public void setArmor(int iArmor);
  public void setFirePower(int iFirePower);
  public void setSpeed(int iSpeed);

  // Robot decides its next action
  public int getNextAction();

  // You get at an integer that represents the sum of
  // the opponent Robot's Fire Power, Speed and Armor.
  // This is a very limited and general sense of the
  // quality and strategy of your opponent. Your
  // opponent may have different actual settings for
  // armor, fire power and speed, but the sum is all
  // that you know. 
  // This information is provided merely as background
  // information and should be used with great discretion.
  // An opponent's total is updated before your opponent's
  // next decision.
  public void assessOpponent(int iOpponentSum);

  // Return printable representation
  public String toString();

  // Return the name of the robot as a string
  public String getName();
}
