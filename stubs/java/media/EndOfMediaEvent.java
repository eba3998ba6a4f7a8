/*
 * Stand-in for the java.media player API, which no registry serves: see Player.java.
 */
package java.media;

public class EndOfMediaEvent extends ControllerEvent {

  EndOfMediaEvent(Player source) {
    super(source);
  }
}
