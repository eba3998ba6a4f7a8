package jalvivia.chp4.Robots;

import java.util.Random;

import jalvivia.chp4.Robot;

/** RandomRobot - a robot with random capabilities. */
public class RandomRobot implements Robot
{
 int iValue;
 int iArmor;
 int iSpeed;
 int iFirePower;

 Random r = new Random();

 /** setInitialCapital - assigns the total robot value into the
     categories of armor, speed, and firepower. */
 public void setInitialCapital(int iVal)
 {
  iValue = iVal;
  // For a positive iValue the remainder lies in -(iValue-1)..iValue-1, so abs gives armor
  // 0..iValue-1; for example 100 with nextInt -250 gives 50. An iValue of 0 makes % throw
  // ArithmeticException.
  iArmor = Math.abs(r.nextInt()%iValue);

  int iRem = iValue - iArmor;

  // With a positive iValue armor is below iValue, so iRem is at least 1. The else branch is
  // reached only when iValue is negative.
  if(iRem > 0)
  {
   // Speed is 0..iRem-1, so firepower is at least 1 and the three parts add up to iValue.
   iSpeed = Math.abs(r.nextInt()%iRem);
   iFirePower = iRem - iSpeed;
  }
  else
  {
   iFirePower = 0;
   iSpeed = 0;
  }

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
  // Remainder by 4 lies in -3..3, and abs maps it to the actions 0..3.
  return Math.abs(r.nextInt()%4);
 } 

 /** assessOpponent - gives the capital value of said opponent. */
 public void assessOpponent(int iOppValue)
 {
  // Random robot doesn't care.
 }

 /** toString - gives the robots capital structure. */
 public String toString()
 {
  StringBuffer sb = new StringBuffer("RandomRobot: ");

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
  return "RandomRobot";
 }
}
