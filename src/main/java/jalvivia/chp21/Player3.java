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
import java.media.Manager;
import java.media.Player;
import java.media.PrefetchCompleteEvent;
import java.media.RealizeCompleteEvent;
import java.media.StartEvent;
import java.media.StopByRequestEvent;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Template of playing media on multiple players <BR>
 * Uses instance array for multiple players <BR>
 * Synchronize the players: <BR>
 * 1. Layout a panel with three visual components <BR>
 * 2. Display the controls from the first player <BR>
 */
public class Player3 extends Applet implements ControllerListener {
	
	// array of our media players
	private final static int ctPlayers = 3;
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
	 * 2. creates a panel for the visual components <BR>
	 * 3. adds the panel to BorderLayout.Center <BR>
	 */
	public void init() {
		// If the URL is malformed, init ends with no players.
		URL url = null;
		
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
			// All three players open the same url, so each one shows the same media.
			for (int i = 0;i < ctPlayers; i++) {
				// create the players
				players[i] = Manager.createPlayer(url);
				if (players[i] != null) {
				    players[i].addControllerListener(this);
				} else {
					System.out.println("Could not create player for " + url);
				}
			}
			
			// create a panel for laying out the visual components
			playerPanel = new Panel();
			// One grid row per player, so the visual components stack top to bottom in realize
			// order.
			playerPanel.setLayout(new GridLayout(ctPlayers, 1));
			setLayout(new BorderLayout());
			add("Center", playerPanel);
			
		} catch (IOException e) {
			System.out.println("IO exception creating aPlayer for" + url);
		}
	}

	/** Tells players to prefetch */
	public void start() {
		// Without players (no inputFile or a bad one) there is nothing to start or stop.
		if (players == null)
			return;
		for (int i = 0;i < ctPlayers; i++) {
			// Players that could not be created stay null and are skipped here and in stop.
			if (players[i] != null) {
			    players[i].prefetch();
			}
		}
	}
	
	/** Stop all the media players and deallocate their resources */
	public void stop() {
		fRunning = false;
		if (players == null)
			return;
		for (int i = 0;i < ctPlayers; i++) {
			if (players[i] != null) {
			    players[i].stop();
			    players[i].deallocate();
			}
		}
	}
	
	/** Handle the media events coming from our players */
	public synchronized void controllerUpdate(ControllerEvent event) {
		// determine which player we heard from 
		Player player = (Player) event.getSource();
		int ixPlayer; // mark which player we heard from
		// If the source is in no slot, ixPlayer ends at ctPlayers.
		for (ixPlayer = 0;ixPlayer < ctPlayers; ixPlayer++) {
			if (player == players[ixPlayer]) {
				break; // found the player, break out
			}	
		}
		System.out.println("ControllerUpdate with event " + event.toString() +
				" for " + ixPlayer);
		
		// act on the kind of event we received
		if (event instanceof RealizeCompleteEvent) {
			
			// Panel order follows which player finishes realizing first, not the array index.
			// Media with no picture, such as audio, has no visual component.
			vc = player.getVisualComponent();
			if (vc != null)
				playerPanel.add(vc);
			// player i plays at rate 1/(i+1)
			player.setRate((float) (1. / (ixPlayer + 1.)));
			// display the controls of the 1st player
			if (ixPlayer == 0) {
				// Only player 0's controls are shown; the StartEvent and StopByRequestEvent
				// branches make them drive the other players.
				controls = players[0].getControlPanelComponent();
				if (controls != null) {	
					// change control panel color
					controls.setBackground(Color.lightGray);
				    add("North", controls);
				}
			}
			
			validate();
			
		} else if (event instanceof PrefetchCompleteEvent) {
			
			// start only once every player is in state 4
			for (int i = 0;i < ctPlayers; i++) {
				// Every player sends its own prefetch event; only the last one to finish passes
				// this check and starts them all.
				if (players[i].getState() != 4) {
					return; // not all players ready yet
				}
			}	
			// here all players loaded, so start all
			for (int i = 0;i < ctPlayers; i++) {
				players[i].start();
			}

		} else if (event instanceof EndOfMediaEvent) {
			
			// restart player
			player.setMediaTime(0);
			// Each player loops by itself, so players running at different rates stay out of step.
			player.start();
			
		} else if (event instanceof StartEvent) {
			
			// if player #1 started, start all
			if (player == players[0]) {
				// Starts the others from index 1 on, because player 0 is already running.
				for (int i = 1;i < ctPlayers; i++ ) {
				    players[i].start();
				}
			}
						
		} else if (event instanceof StopByRequestEvent) {
			
			// if player #1 stopped, stop all
			if (player == players[0]) {
				// Only a stop requested on player 0 is passed on; end of media does not stop the
				// others.
				for (int i = 1;i < ctPlayers; i++ ) {
					players[i].stop();
			    }
			}
			
		}
	}
	
}
