/*
 * Prints a Button's native peer before and after the button goes into a packed, visible frame,
 * then prints the frame's peer.
 */
package jalvivia.chp10;

import java.awt.Button;
import java.awt.Component;
import java.awt.Frame;
import java.awt.peer.ComponentPeer;

import sun.awt.AWTAccessor;

class TestPeer {

	public static void main(String args[]){
		Component b = new Button("my Button");
		// The peer is read through the internal sun.awt accessor; a button not yet in a
		// displayable container has no peer, so null is expected here.
		ComponentPeer p = AWTAccessor.getComponentAccessor().getPeer(b);

		if (p == null) {
			System.out.println("Button peer not yet created.");
			System.out.println("Button is: " + b);
		} else {
			System.out.println("Button Peer is Created!");
			System.out.println(p.toString());
		}

		Frame f = new Frame("my Frame");

		f.add("Center", b);

 		// pack makes the frame and its children displayable, which creates their peers.
 		f.pack();
		f.setVisible(true);

		p = AWTAccessor.getComponentAccessor().getPeer(b);
		if ( p == null ) {
			System.out.println("Button peer not yet created.");
			System.out.println("Button is: " + b);
		} else {
			System.out.println("Button Peer is Created!");
			System.out.println(p.toString());
		}

		p = AWTAccessor.getComponentAccessor().getPeer(f);
		System.out.println("Frame Peer is also created.");
		System.out.println(p.toString());

	}
}
