package jalvivia.chp10;

import java.awt.Button;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

class TestGridBag{

	public static void main(String args[]){

		Button[] buttons = new Button[5];
		for (int i = 0; i < 5; i++){
			// Labels run from Button #1 to Button #5 because of i + 1.
			buttons[i] = new Button("Button #" + (i + 1));
		}

		// The layout is an 11 by 11 grid: a full top row, full bottom row, side columns at x 0 and
		// 10, and a 9 by 9 centre.
		GridBagConstraints gridBagConstraints[] = new GridBagConstraints[5];
		for (int i = 0; i < 5; i++){
			gridBagConstraints[i] = new GridBagConstraints();
		}

		/* Create the application frame*/
		Frame frame = new Frame ("Grid Bag Tester");
		frame.setSize(300, 300);

		/* Set the layout manager */
		frame.setLayout(new GridBagLayout());

		/* Add a button to occupy the top-most row of our application */
		gridBagConstraints[0].gridwidth = 11;
		gridBagConstraints[0].gridheight = 1;
		gridBagConstraints[0].gridx = 0;
		gridBagConstraints[0].gridy = 0;
		// Every cell has weight 1, so extra space is shared across all columns and rows rather
		// than going to one edge.
		gridBagConstraints[0].weightx = 1;
		gridBagConstraints[0].weighty = 1;
		// fill keeps its default NONE, so each button stays at its preferred size inside its
		// cells.
		frame.add(buttons[0], gridBagConstraints[0]);

		/* Add a button on the left-most column of our application */
		gridBagConstraints[1].gridwidth = 1;
		gridBagConstraints[1].gridheight = 9;
		gridBagConstraints[1].gridx = 0;
		gridBagConstraints[1].gridy = 1;
		gridBagConstraints[1].weightx = 1;
		gridBagConstraints[1].weighty = 1;
		frame.add(buttons[1], gridBagConstraints[1]);

		/* Add a button to the center of the frame */
		gridBagConstraints[2].gridwidth = 9;
		gridBagConstraints[2].gridheight = 9;
		gridBagConstraints[2].gridx = 1;
		gridBagConstraints[2].gridy = 1;
		gridBagConstraints[2].weightx = 1;
		gridBagConstraints[2].weighty = 1;
		frame.add(buttons[2], gridBagConstraints[2]);

		/* Add a button on the right-most column of our application */
		gridBagConstraints[3].gridwidth = 1;
		gridBagConstraints[3].gridheight = 9;
		gridBagConstraints[3].gridx = 10;
		gridBagConstraints[3].gridy = 1;
		gridBagConstraints[3].weightx = 1;
		gridBagConstraints[3].weighty = 1;
		frame.add(buttons[3], gridBagConstraints[3]);

		/* Add a button on the bottom-most row of our application */
		gridBagConstraints[4].gridwidth = 11;
		gridBagConstraints[4].gridheight = 1;
		gridBagConstraints[4].gridx = 0;
		gridBagConstraints[4].gridy = 10;
		gridBagConstraints[4].weightx = 1;
		gridBagConstraints[4].weighty = 1;
		frame.add(buttons[4], gridBagConstraints[4]);

		frame.setLocation(50,50);
		frame.setVisible(true);
	}

}
