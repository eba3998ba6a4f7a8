package jalvivia.chp10;

import java.awt.Frame;

/**
 * The plainest Frame, shown when made; closing it disposes only this frame.
 */
class bareFrame extends Frame {

	bareFrame() {
		super("bareFrame");
		addWindowListener(new DisposeAdapter());
		// The bounds are set before showing, so the frame appears at once at this place and size.
		setBounds(320,100,200,100);
		setVisible(true);
	}
}
