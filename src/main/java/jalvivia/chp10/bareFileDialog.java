package jalvivia.chp10;

import java.awt.FileDialog;
import java.awt.Frame;

/**
 * The plainest FileDialog, shown when made; it is modal, so it blocks its owner until closed.
 */
class bareFileDialog extends FileDialog {

	bareFileDialog(Frame owner) {
		super(owner, "bareFileDialog");
		addWindowListener(new DisposeAdapter());
		// FileDialog is modal, so this call, and so the constructor, return only after it is
		// closed.
		setVisible(true);
	}
}
