package jalvivia.chp10;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Label;

/**
 * The plainest Dialog, shown when made; a modal one blocks its owner until it is closed.
 */
class bareDialog extends Dialog {

	bareDialog(Frame owner, boolean modal, String title) {
		super(owner, title, modal);
		add("Center", new Label(title));
		addWindowListener(new DisposeAdapter());
		setBounds(320,250,200,100);
		// For a modal dialog, setVisible(true) returns only once the dialog is closed, so this
		// constructor blocks as well.
		setVisible(true);
	}
}
