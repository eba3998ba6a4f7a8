package jalvivia.chp21;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.io.IOException;
import java.media.ControllerEvent;
import java.media.ControllerListener;
import java.media.EndOfMediaEvent;
import java.media.Manager;
import java.media.Player;
import java.media.PrefetchCompleteEvent;
import java.media.RealizeCompleteEvent;
import java.net.MalformedURLException;
import java.net.URL;

import jalvivia.chp3.Warning;

/**
 * Template of playing media file given as applet param <BR>
 * Loops the media file <BR>
 * Displays a visual component of the media player <BR>
 * Does not display the media player control panel <BR>
 * @see Player#getControlPanelComponent 
 * @see jalvivia.chp3.Warning
 */
public class TrivialPlayer extends Applet implements ControllerListener {

	// the media player
	Player aPlayer;
	// and a visual component of this player
	Component vc;
	// Remember which state we are in
	boolean fRunning = false;

	/**
	 * Init<BR>
	 * 1. sets layout to BorderLayout <BR>
	 * 2. creates the Player <BR>
	 * 3. registers with ControllerListener
	 */
  public void init() {
    // The url stays null if the URL constructor throws, so the IOException message may print
    // "null".
    URL url = null;
    
    setLayout(new BorderLayout());
    
    String inputFile = getParameter("inputFile");
    // Without the parameter aPlayer stays null, and start and stop do nothing.
    if (inputFile == null) { // if invalid input
      System.out.println("Invalid media file parameter");
      // The Warning tells the page author, in addition to the console message.
      new Warning("inputFile", "Must set value of inputFile in web page!");
      return;
    }
    System.out.println("Running on file: " + inputFile);
 
    // create a player for this media URL
    try { // create the URL from inputFile
      // A relative inputFile is resolved against the page's document base.
      url = new URL(getDocumentBase(), inputFile);
      // create the player from this URL
      aPlayer = Manager.createPlayer(url);
      if (aPlayer != null) {
        // Registering here drives the rest of the life cycle through controllerUpdate.
        aPlayer.addControllerListener(this);
      } else { // something wrong with URL input
        System.out.println("Could not create aPlayer for " + url);
        new Warning("createPlayer", "Could not create aPlayer on given input!");
        return;
      }
    } catch (MalformedURLException e ) {
      System.out.println("Invalid media file URL!");
      new Warning("MalformedURLException", "Could not create aPlayer on given input!");
      return;
    } catch (IOException e) {
      System.out.println("IO exception creating aPlayer for" + url);
      new Warning("IOException", "Could not create aPlayer on given input!");
      return;
    }
  }
	
  /** Tells aPlayer to prefetch */
  public void start( ) {
    if (aPlayer != null) {
      aPlayer.prefetch();
    }
  }
	
  /** Stops the media player and deallocates its resources */
  public void stop( ){
    if (aPlayer != null) {
      // Cleared first so a pending end-of-media event does not restart a stopped player.
      fRunning = false;
      aPlayer.stop();
      aPlayer.deallocate();
    }
  }
	
  /** Handle the media events coming from aPlayer */
  public synchronized void controllerUpdate(ControllerEvent event) {
    System.out.println("ControllerUpdate entered!");
    System.out.println("\twith event " + event.toString());

    // The visual component is available only once the player is realized.
    if (event instanceof RealizeCompleteEvent) {

      vc = aPlayer.getVisualComponent();
      if (vc != null) {			
        // The control panel is never added, so looping playback cannot be paused from the page.
        vc.setBackground(Color.gray);
        add("Center", vc);
      }
      // Needed because vc is added after the applet has already been laid out.
      validate();

    } else if (event instanceof PrefetchCompleteEvent) {

      aPlayer.start();
      // Set only after start, so end-of-media loops playback only while the applet is running.
      fRunning = true;
		
    } else if (event instanceof EndOfMediaEvent) {

      aPlayer.setMediaTime(0);
      if (fRunning) {
        aPlayer.start();
      }
      
    }
  }
	
}
