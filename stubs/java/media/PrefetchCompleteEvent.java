/*
 * Stand-in for the java.media player API, which no registry serves: see Player.java.
 */
package java.media;

public class PrefetchCompleteEvent extends ControllerEvent {

  PrefetchCompleteEvent(Player source) {
    super(source);
  }
}
