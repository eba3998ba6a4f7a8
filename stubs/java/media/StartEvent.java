/*
 * Stand-in for the java.media player API, which no registry serves: see Player.java.
 */
package java.media;

public class StartEvent extends ControllerEvent {

  StartEvent(Player source) {
    super(source);
  }
}
