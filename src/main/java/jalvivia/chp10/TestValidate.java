/*
 * Places three buttons at fixed, staggered bounds in a frame that has no layout manager, then
 * shows the frame.
 */
package jalvivia.chp10;

import java.awt.Button;
import java.awt.Component;
import java.awt.Frame;

class TestValidate {

	public static void main(String args[]) {

		Component b1,b2,b3;
		b1 = new Button ("button One");
		b2 = new Button ("button Two");
		b3 = new Button ("button Three");

		Frame f = new Frame("Validate tester");
		// With a null layout, each button keeps exactly the bounds set on it below.
		f.setLayout(null);
		f.add(b1);
		f.add(b2);
		f.add(b3);

		b1.setBounds(20,30,50,20);
		b1.validate();
		b2.setBounds(40,55,50,20);
		b2.validate();
		b3.setBounds(60,80,50,20);
		b3.validate();

		f.setLocation(100,100);
		f.setSize(200,200);
		f.setVisible(true);
	}

}
