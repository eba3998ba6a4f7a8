/*
 * Stand-in for the java.media player API, which no registry serves: see Player.java.
 */
package java.media;

public interface ControllerListener {

  void controllerUpdate(ControllerEvent event);
}
