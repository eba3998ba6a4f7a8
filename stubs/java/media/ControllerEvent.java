/*
 * Stand-in for the java.media player API, which no registry serves: see Player.java.
 */
package java.media;

import java.util.EventObject;

/**
 * A change of a Player's state; getSource() is the Player.
 */
public class ControllerEvent extends EventObject {

  ControllerEvent(Player source) {
    super(source);
  }
}
