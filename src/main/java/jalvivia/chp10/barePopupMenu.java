package jalvivia.chp10;

import java.awt.Frame;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * A PopupMenu of a few items for the given frame; its Close item disposes that frame.
 */
class barePopupMenu extends PopupMenu implements ActionListener {

	Frame frame;

	barePopupMenu(Frame f) {
		super("barePopupMenu");
		frame = f;
		add(new MenuItem("First"));
		add(new MenuItem("Second"));
		addSeparator();
		MenuItem close = new MenuItem("Close");
		// Only Close gets a listener; choosing First or Second does nothing.
		close.addActionListener(this);
		add(close);
	}

	public void actionPerformed(ActionEvent e) {
		// This disposes the frame given at construction, not the menu. A null frame would throw
		// here.
		frame.dispose();
	}
}
