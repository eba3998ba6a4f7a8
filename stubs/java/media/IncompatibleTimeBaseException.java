/*
 * Stand-in for the java.media player API, which no registry serves: see Player.java.
 */
package java.media;

public class IncompatibleTimeBaseException extends Exception {

  IncompatibleTimeBaseException(String s) {
    super(s);
  }
}
