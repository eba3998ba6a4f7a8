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

/**
 * Template of playing media file given as applet param <BR>
 * Loops the media file <BR>
 * Displays the media player control panel
 * @see Player#getControlPanelComponent
 */
public class Player2 extends Applet implements ControllerListener {

	// the media player
	Player aPlayer;
	// A visual component of this player
	Component vc;
	// and the control panel
	Component controls;
	// Remember which state we are in
	boolean fRunning = false;

	/**
	 * Init<BR>
	 * 1. sets layout to BorderLayout <BR>
	 * 2. creates the Player <BR>
	 * 3. registers with ControllerListener
	 */
	public void init() {
		// The url stays null until the URL constructor succeeds, so the IOException message can
		// print "null".
		URL url = null;
		
		setLayout(new BorderLayout());
		
		String inputFile = getParameter("inputFile");
	    // A missing parameter leaves aPlayer null, and start and stop then do nothing.
	    if (inputFile == null) { // if invalid input
	    	System.out.println("Invalid media file parameter");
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
				// Without this listener, none of the realize, prefetch and end-of-media steps
				// below would run.
				aPlayer.addControllerListener(this);
			} else { // something wrong with URL input
				System.out.println("Could not create aPlayer for " + url);
				return;
			}
		} catch (MalformedURLException e ) {
			System.out.println("Invalid media file URL!");
			return;
		} catch (IOException e) {
			System.out.println("IO exception creating aPlayer for" + url);
			return;
		}
	}

	/** Tells aPlayer to prefetch */
	public void start() {
		if (aPlayer != null) {
			aPlayer.prefetch();
		}
	}
	
	/** Stops the media player and deallocates its resources */
	public void stop() {
		if (aPlayer != null) {
			// Cleared before stopping so a late end-of-media event does not restart playback.
			fRunning = false;
			aPlayer.stop();
			aPlayer.deallocate();
		}
	}
	
	/** Handle the media events coming from aPlayer */
	public synchronized void controllerUpdate(ControllerEvent event) {
		System.out.println("ControllerUpdate entered!");
		System.out.println("\twith event " + event.toString());
		
		// Components exist only once the player is realized, so they are added here rather than in
		// init.
		if (event instanceof RealizeCompleteEvent) {
			
			vc = aPlayer.getVisualComponent();
			if (vc != null) {
			    add("Center", vc);
			}
			
			controls = aPlayer.getControlPanelComponent();
			if (controls != null) {
				// change control panel color
				controls.setBackground(Color.lightGray);
				// check if visual component added
				if (vc != null) {
				    // With video present the controls go below it; otherwise they take the center
				    // slot.
				    add("South", controls);
				} else {
					add("Center", controls);
				}
			}
			// Components added after the applet is laid out stay hidden until validate runs.
			validate();
			
		} else if (event instanceof PrefetchCompleteEvent) {
			
			aPlayer.start();
			// This flag lets end-of-media loop back to the start only while the applet is running.
			fRunning = true;
			
		} else if (event instanceof EndOfMediaEvent) {
			
			// restart player
			aPlayer.setMediaTime(0);
			// if the player should continue running
			if (fRunning) {
				aPlayer.start();
			}
			
		}
	}
	
}
