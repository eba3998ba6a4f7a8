package jalvivia.chp10;

import java.awt.Button;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The plainest Window, shown when made. A Window has no title bar, so its Close button disposes it.
 */
class bareWindow extends Window implements ActionListener {

	bareWindow(Frame owner) {
		super(owner);
		Button close = new Button("Close");
		close.addActionListener(this);
		add("South", close);
		// Nothing calls pack(), so without setBounds the window would have zero size and show
		// nothing.
		setBounds(100,320,150,100);
		setVisible(true);
	}

	public void actionPerformed(ActionEvent e) {
		dispose();
	}
}
