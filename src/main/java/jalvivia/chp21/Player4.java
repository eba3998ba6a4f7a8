package jalvivia.chp21;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.Panel;
import java.io.IOException;
import java.media.ControllerEvent;
import java.media.ControllerListener;
import java.media.EndOfMediaEvent;
import java.media.IncompatibleTimeBaseException;
import java.media.Manager;
import java.media.Player;
import java.media.PrefetchCompleteEvent;
import java.media.RealizeCompleteEvent;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Using players in a master/slave relationship <BR>
 * A master player synchronizes the activities of the slaves <BR>
 */
public class Player4 extends Applet implements ControllerListener {
	
	// array of our media players
	private final static int ctPlayers = 3;
	/**
	 * Player 0 is the master; players 1 and 2 are slaves added to it in init.
	 */
	Player[] players;

	// a panel for laying out the visual components
	Panel playerPanel;
	// A visual component of this player
	Component vc;
	// and the control panel
	Component controls;
	// Remember which state we are in
	boolean fRunning = false;

	/**
	 * Init<BR>
	 * 1. creates the Player Array<BR>
	 * 2. builds master/slave for players <BR>
	 * 3. creates a panel with visual components <BR>
	 * 4. adds the panel to BorderLayout.Center <BR>
	 */
	public void init() {
		URL url = null;
		
		setLayout(new BorderLayout());
		
		String inputFile = getParameter("inputFile");
	    if (inputFile == null) { // if invalid input
	    	System.out.println("Invalid media file parameter");
	    	return;
	    }
		System.out.println("Running on file: " + inputFile);

		// Create the URL from inputFile
		try { 
			url = new URL(getDocumentBase(), inputFile);
		} catch (MalformedURLException e ) {
			System.out.println("Invalid media file URL!");
			return;
		}

		// create players for the url input
		try {
			// create the array and fill it
			players = new Player[ctPlayers];
			for (int i = 0;i < ctPlayers; i++) {
				// create the players
				players[i] = Manager.createPlayer(url);
				// A null player is reported and ends init, as in TrivialPlayer.
				if (players[i] == null) {
					System.out.println("Could not create player for " + url);
					return;
				}
			}
			// listen to the master player only
			// Only the master is listened to, because it forwards state changes to its slaves.
			players[0].addControllerListener(this);
						
			// realize players so their visual components can be displayed
			for (int i = 0;i < ctPlayers; i++) {
				// Slaves must be realized before the master adopts them with addController.
				players[i].realize();
			}
			// busy-wait until every player reports state 2
			int i;
			do {
				// The loop stops at the first player not yet in state 2; the outer loop repeats
				// until all of them are.
				for (i = 0;i < ctPlayers && players[i].getState() == 2; i++) {}
			} while (i != ctPlayers);
			
			// create a panel for laying out the visual components
			playerPanel = new Panel();
			playerPanel.setLayout(new GridLayout(ctPlayers, 1));
			add("Center", playerPanel);
			
			// add visual components and register the slaves with the master
			for (i = 0;i < ctPlayers; i++ ) {
				// Media with no picture, such as audio, has no visual component.
				vc = players[i].getVisualComponent();
				if (vc != null)
					playerPanel.add(vc);

			    if (i != 0) {
					// After this, prefetch, start, stop and setMediaTime on the master also act on
					// each slave.
					players[0].addController(players[i]);
			    }
			}
		} catch (IncompatibleTimeBaseException e) {
			System.out.println("Unexpected TimeBase exception " + e);
			return;
		} catch (IOException e) {
			System.out.println("IO exception creating aPlayer for" + url);
			return;
		}
	}

	/** Tells master to prefetch */
	public void start() {
		// Without a master (no inputFile or a bad one) there is nothing to start or stop.
		if (players == null || players[0] == null)
			return;
		// Prefetching the master also prefetches its slaves.
		players[0].prefetch();
	}
	
	/** Stop the media players and deallocate their resources */
	public void stop() {
		if (players == null || players[0] == null)
			return;
		// Stopping and deallocating the master also covers the slaves.
		players[0].stop();
		players[0].deallocate();
	}
	
	/** Handle the media events coming from master player */
	public synchronized void controllerUpdate(ControllerEvent event) {
		System.out.println("ControllerUpdate with event " +  event.toString());
		
		// act on the kind of event we received
		if (event instanceof RealizeCompleteEvent) {
			
			// display the controls of the 1st player
			controls = players[0].getControlPanelComponent();
			// The slaves realized before this event, so only the master's controls are added here.
			if (controls != null) {	
				// change control panel color
				controls.setBackground(Color.lightGray);
			    add("North", controls);
			}
			
			validate();
			
		} else if (event instanceof PrefetchCompleteEvent) {
			
			// start the master player
			players[0].start();

		} else if (event instanceof EndOfMediaEvent) {
			
			// restart master
			players[0].setMediaTime(0);
		    // Rewinding and restarting the master restarts the slaves with it.
		    players[0].start();
		}
	}
	
}
