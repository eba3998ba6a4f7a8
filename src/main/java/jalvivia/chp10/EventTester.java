/*
 * Logs AWT events from a frame that listens to its own focus, key, mouse, window, action and item
 * events. Every handler prints a short message to standard output when the print flag is set.
 * Every handler also passes its event to checkCapture, which stores it in evtVector while the
 * capture flag is set. The File menu's check items turn the two flags on and off. Dump writes the
 * stored events to Event.txt, and Exit or closing the window disposes the frame, after which
 * windowClosed ends the JVM.
 */
package jalvivia.chp10;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxMenuItem;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.EventObject;
import java.util.Vector;

/** frame that receives events based on flags */
class EventTester extends Frame implements ActionListener, FocusListener, KeyListener,
		MouseListener, MouseMotionListener, WindowListener, ItemListener {

	/**
	 * While this is true, checkCapture keeps every event that a handler receives.
	 */
	private boolean capture;

	EventTester() {
		super( "Event Tester" );

		capture = false;

		// An initial capacity of 100 only sets the starting size; the Vector grows past it.
		evtVector = new Vector( 100 );

		// create a menu bar
		MenuBar mb = new MenuBar();
		this.setMenuBar( mb );

		// create the file menu
		Menu menuFile = new Menu( "File" );
		mb.add( menuFile );

		// create menu items
		CheckboxMenuItem cbmiCapture = new CheckboxMenuItem( "Capture Events" );
		cbmiCapture.addItemListener( this );

		CheckboxMenuItem cbmiPrint = new CheckboxMenuItem( "Print Events" );
		cbmiPrint.addItemListener( this );

		MenuItem miDump = new MenuItem( "Dump Events To File" );
		miDump.addActionListener( this );

		MenuItem miExit = new MenuItem( "Exit" );
		miExit.addActionListener( this );

		// add the menu items to the file menu
		menuFile.add( cbmiCapture );
		menuFile.add( cbmiPrint );
		menuFile.add( miDump );
		menuFile.add( miExit );

		this.setLocation( new Point( 100, 100 ) );
		this.setSize( 300, 100 );
		this.setLayout( new BorderLayout() );

		// create panel to add to frame
		Panel p = new Panel();
		p.setLayout( new FlowLayout( FlowLayout.LEFT ) );

		// create a button to add to the panel
		Button pressMe = new Button( "my Button" );
		pressMe.addActionListener( this );
		p.add( pressMe );

		// create a checkbox to add to the panel
		Checkbox cb = new Checkbox( "my CheckBox" );
		cb.addItemListener( this );
		p.add( cb );

		this.add( "North", p );

		// register frame to listen for various events
		this.addFocusListener( this );
		this.addKeyListener( this );
		this.addMouseListener( this );
		this.addMouseMotionListener( this );
		this.addWindowListener( this );
		this.show();
	}

	/**
	 * When this is true, each handler also describes its event on standard output.
	 */
	private boolean print = false;
	private java.util.Vector evtVector;

	/**
	 * Stores the event object itself rather than a copy. Events keep piling up until the program
	 * ends, because nothing here ever clears the vector.
	 */
	public void checkCapture( EventObject e ) {
		if ( capture )
			evtVector.addElement( e );
	}

	public void actionPerformed( ActionEvent ae ) {
		String args = ae.getActionCommand();
		System.out.println( "Action Performed: " + args );

		// Commands are matched on their label text. The button's command is "my Button", so a
		// press is only printed and possibly captured.
		if ( "Exit".equals( args ) )
			this.dispose();
		else if ( "Dump Events To File".equals( args ) ) {
			if ( evtVector.size() > 0 ) {
				try {
					// Overwrites Event.txt in the current working directory on every dump.
					FileOutputStream fos = new FileOutputStream( "Event.txt" );
					PrintWriter out = new PrintWriter( fos );

					out.println( "Dumping " + evtVector.size() + " events:" );

					for ( int i = 0; i < evtVector.size(); i++ )
						out.println( ( (EventObject) evtVector.elementAt( i ) ).toString() );

					// The PrintWriter buffers its output, and closing only fos would not flush
					// that buffer, so the flush has to come first.
					out.flush();
					fos.close();
				} catch ( IOException e ) {
					System.out.println( e.toString() );
					System.out.println( "Unable to dump to file." );
				}
			} else
				System.out.println( "event vector is empty." );

		}
		// Capture happens after the dump, so the Dump action's own event is stored but does not
		// appear in the file just written.
		this.checkCapture( ae );
	}

	public void itemStateChanged( ItemEvent ie ) {

		// For both the Checkbox and the CheckboxMenuItem, getItem returns the label string. That
		// is why the cast to String and the label comparisons work.
		String args = (String) ie.getItem();
		System.out.println( "Item state changed: " + args );
		// The flag follows the item's check mark: on when it is checked, off when unchecked.
		if ( "Capture Events".equals( args ) )
			capture = ie.getStateChange() == ItemEvent.SELECTED;
		else if ( "Print Events".equals( args ) )
			print = ie.getStateChange() == ItemEvent.SELECTED;

		// The flag is updated before this call, so the event that checks "Capture Events" is
		// itself stored. The event that unchecks it is not stored.
		this.checkCapture( ie );
	}

	public void focusGained( FocusEvent fe ) {
		if ( print )
			System.out.println( "Gained Focus." );

		this.checkCapture( fe );
	}

	public void focusLost( FocusEvent fe ) {
		if ( print )
			System.out.println( "Lost Focus." );

		this.checkCapture( fe );
	}

	public void keyPressed( KeyEvent ke ) {
		if ( print )
			System.out.println( "Key Pressed." );

		this.checkCapture( ke );
	}

	public void keyReleased( KeyEvent ke ) {
		if ( print )
			System.out.println( "Key Released." );

		this.checkCapture( ke );
	}

	public void keyTyped( KeyEvent ke ) {
		if ( print ) {
			System.out.println( "Key Typed." );
			System.out.println( "Key char: " + ke.getKeyChar() );
		}

		this.checkCapture( ke );
	}

	public void mouseClicked( MouseEvent me ) {
		if ( print ) {
			System.out.println( "Mouse Clicked." );
			System.out.println( "At (x,y): (" + me.getX() + "," + me.getY() + ")" );
		}

		this.checkCapture( me );
	}

	public void mouseEntered( MouseEvent me ) {
		if ( print )
			System.out.println( "Mouse Entered." );

		this.checkCapture( me );
	}

	public void mouseExited( MouseEvent me ) {
		if ( print )
			System.out.println( "Mouse Exited." );

		this.checkCapture( me );
	}

	public void mousePressed( MouseEvent me ) {
		if ( print )
			System.out.println( "Mouse Pressed." );

		this.checkCapture( me );
	}

	public void mouseReleased( MouseEvent me ) {
		if ( print )
			System.out.println( "Mouse Released." );

		this.checkCapture( me );
	}

	public void mouseDragged( MouseEvent me ) {
		if ( print )
			System.out.println( "Mouse Dragged." );

		this.checkCapture( me );
	}

	public void mouseMoved( MouseEvent me ) {
		// Mouse moves come quickly, so each one prints only a dot and no newline.
		if ( print )
			System.out.print( "." );

		this.checkCapture( me );
	}

	public void windowActivated( WindowEvent we ) {
		if ( print )
			System.out.println( "Window Activated." );

		this.checkCapture( we );
	}

	public void windowClosed( WindowEvent we ) {
		if ( print )
			System.out.println( "Window Closed." );

		this.checkCapture( we );
		// Arrives after dispose(), from either Exit or windowClosing, and ends the JVM.
		System.exit( 0 );
	}

	public void windowClosing( WindowEvent we ) {
		if ( print )
			System.out.println( "Window Closing." );

		this.checkCapture( we );
		// Disposing the frame leads to windowClosed, which is where the program actually exits.
		this.dispose();
	}

	public void windowDeactivated( WindowEvent we ) {
		if ( print )
			System.out.println( "Window Deactivated." );

		this.checkCapture( we );
	}

	public void windowDeiconified( WindowEvent e ) {
		if ( print )
			System.out.println( "Window Deiconified." );

		this.checkCapture( e );
	}

	public void windowIconified( WindowEvent we ) {
		if ( print )
			System.out.println( "Window Iconified." );

		this.checkCapture( we );
	}

	public void windowOpened( WindowEvent we ) {
		if ( print )
			System.out.println( "Window Opened." );

		this.checkCapture( we );
	}

	public static void main( String[] args ) {
		new EventTester();
	}

}
