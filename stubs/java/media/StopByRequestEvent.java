/*
 * Stand-in for the java.media player API, which no registry serves: see Player.java.
 */
package java.media;

public class StopByRequestEvent extends ControllerEvent {

  StopByRequestEvent(Player source) {
    super(source);
  }
}
