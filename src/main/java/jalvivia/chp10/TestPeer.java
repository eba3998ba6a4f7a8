package jalvivia.chp10;

import java.awt.Button;
import java.awt.Component;
import java.awt.Frame;
import java.awt.peer.ComponentPeer;

class TestPeer {

	public static void main(String args[]){
		Component b = new Button("my Button");
		// The peer is normally null here because the button is not yet in a displayable container.
		ComponentPeer p = b.getPeer();

		if (p == null) {
			System.out.println("Button peer not yet created.");
			System.out.println(new StringBuffer("Button is: ").append(b.toString()).toString());
		} else {
			System.out.println("Button Peer is Created!");
			System.out.println(p.toString());
		}

		Frame f = new Frame("my Frame");

		f.add("Center", b);

 		// pack makes the frame displayable, which creates peers for it and the button.
 		f.pack();
		f.setVisible(true);

		p = b.getPeer();
		if ( p == null ) {
			System.out.println("Button peer not yet created.");
			System.out.println(new StringBuffer("Button is: ").append(b.toString()).toString());
		} else {
			System.out.println("Button Peer is Created!");
			System.out.println(p.toString());
		}

		// pack has already run, so the frame peer is expected to be non-null here.
		p = f.getPeer();
		System.out.println("Frame Peer is also created.");
		System.out.println(p.toString());

	}
}
