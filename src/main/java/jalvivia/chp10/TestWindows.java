/*
 * Shows a main frame whose File menu has one item for each window type it demonstrates, plus Exit.
 * Every item shares this frame as its listener, and actionPerformed picks what to create from the
 * item's action command. Exit, or closing the main frame, ends the program.
 */
package jalvivia.chp10;

import java.awt.Frame;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Point;
import java.awt.PopupMenu;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class TestWindows extends Frame implements ActionListener {

	/**
	 * Exits the whole program as soon as the main frame's window starts closing.
	 */
	static class ShutdownAdapter extends WindowAdapter {

		private TestWindows t;

		public void windowClosing(WindowEvent e) {
			System.exit(0);
		}

		ShutdownAdapter(TestWindows  t) {
			super();
			this.t = t;
		}
	}

	TestWindows() {
		super("AWT Windows");

		MenuBar mbar = new MenuBar();
		setMenuBar(mbar);

		Menu fileMenu = new  Menu("File");
		mbar.add(fileMenu);

		MenuItem mi1 = new MenuItem("Frame");
		mi1.addActionListener(this);
		fileMenu.add(mi1);

		mi1 = new MenuItem("Window");
		mi1.addActionListener(this);
		fileMenu.add(mi1);

		mi1 = new MenuItem("Modeless Dialog");
		mi1.addActionListener(this);
		fileMenu.add(mi1);

		mi1 = new MenuItem("Modal Dialog");
		mi1.addActionListener(this);
		fileMenu.add(mi1);

		mi1= new MenuItem("FileDialog");
		mi1.addActionListener(this);
		fileMenu.add(mi1);

		mi1 = new MenuItem("PopupMenu");
		mi1.addActionListener(this);
		fileMenu.add(mi1);

		mi1 = new MenuItem("Exit");
		mi1.addActionListener(this);
		fileMenu.add(mi1);

		addWindowListener (new ShutdownAdapter(this));

		setLocation(new Point(100,100));
		setSize(200,200);
		setVisible(true);
	}

	public void actionPerformed(ActionEvent e) {
		// A MenuItem with no explicit action command reports its label, so each string tested
		// below must match an item label exactly; an unknown command does nothing.
		String s = e.getActionCommand();

		if ("Exit".equals(s)) {
			System.exit(0);
		}
		else if ("Frame".equals(s)) {
			new bareFrame();
		}
		else if ("Window".equals(s)) {
			new bareWindow(this);
		}
		else if ("Modeless Dialog".equals(s)) {
			new bareDialog(this,false,"Modeless Dialog");
		}
		else if ("Modal Dialog".equals(s)){
			new bareDialog(this,true, "Modal Dialog");
		}
		else if ("FileDialog".equals(s)){
			new bareFileDialog(this);
		}
		else if ("PopupMenu".equals(s)){
			// The popup needs a parent component, so it is added to a new bareFrame and shown at
			// offset (10,10) within that frame.
			bareFrame f = new bareFrame();
			PopupMenu p = new barePopupMenu(f);
			f.add(p);
			p.show(f,10,10);
		}
	}

	public static void main(String args[]) {
		new TestWindows();
	}
}
