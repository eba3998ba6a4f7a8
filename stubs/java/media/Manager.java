/*
 * Stand-in for the java.media player API, which no registry serves: see Player.java.
 */
package java.media;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class Manager {

  /**
   * Reads the media at url to learn its length; IOException when it cannot be opened or read.
   */
  public static Player createPlayer(URL url) throws IOException {
    InputStream in = url.openStream();
    long length = 0;
    byte[] buffer = new byte[4096];
    int count;
    while ((count = in.read(buffer)) > 0) {
      length += count;
    }
    in.close();
    String path = url.getFile();
    return new Player(path.substring(path.lastIndexOf('/') + 1), length);
  }
}
