/*
 * Stand-in for the java.media player API, which no registry serves: see Player.java.
 */
package java.media;

public class RealizeCompleteEvent extends ControllerEvent {

  RealizeCompleteEvent(Player source) {
    super(source);
  }
}
