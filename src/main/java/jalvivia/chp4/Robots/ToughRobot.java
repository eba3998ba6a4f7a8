package jalvivia.chp4.Robots;

import jalvivia.chp4.Robot;

/** ToughRobot - a robot that is fairly resiliant to damage in a battle. */
public class ToughRobot implements Robot
{
 int iValue;
 int iArmor;
 int iSpeed;
 int iFirePower;

 /** setInitialCapital - assigns the total robot value into the
     categories of armor, speed, and firepower. */
 public void setInitialCapital(int iVal)
 {
  iValue = iVal;
  
  // Integer division drops the remainder. An odd iVal such as 7 gives armor 3 and firepower 3, so
  // one unit of capital is left unassigned.
  iFirePower = iArmor = iVal/2;
  // All capital goes to armor and firepower, with nothing spent on speed.
  iSpeed = 0;
 }
 
 /** getArmor - returns the value of the armor. */
 public int getArmor()
 {
  return iArmor;
 }

 /** getFirePower - returns the value of the fire power. */
 public int getFirePower()
 {
  return iFirePower;
 }

 /** getSpeed - returns the value of the speed. */
 public int getSpeed()
 {
  return iSpeed;
 }
 
 /** setArmor - sets the value of the armor. */
 public void setArmor(int iArm)
 {
  iArmor = iArm;
 }

 /** setFirePower - sets the value of the fire power. */
 public void setFirePower(int iFire)
 {
  iFirePower = iFire;
 }

 /** setSpeed - sets the value of the speed. */
 public void setSpeed(int iSp)
 {
  iSpeed = iSp;
 }

 /** getNextAction - returns the next game action (0 - 3). This is
     where the 'smart' part of the intelligence is used. */
 public int getNextAction()
 {
  // Always attacks, whatever the opponent or state.
  return Robot.ACTION_OFFENSIVE_ATTACK;
 } 

 /** assessOpponent - gives the capital value of said opponent. */
 public void assessOpponent(int iOppValue)
 {
  // Tough robot doesn't care.
 }

 /** toString - gives the robots capital structure. */
 public String toString()
 {
  StringBuffer sb = new StringBuffer("ToughRobot: ");

  sb.append("Armor(");
  sb.append(iArmor);
  sb.append(") ");

  sb.append("Speed(");
  sb.append(iSpeed);
  sb.append(") ");

  sb.append("FirePower(");
  sb.append(iFirePower);
  sb.append(")");

  return sb.toString();
 }

 /** getName - returns the name of the robot. */
 public String getName()
 {
  return "ToughRobot";
 }
}
