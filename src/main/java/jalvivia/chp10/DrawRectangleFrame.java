/*
 * Shows a drawing canvas inside a scroll pane, with File, Edit, Color and Tool menus that all
 * report back to this frame. Print, Exit and Delete arrive through actionPerformed; the Color and
 * Tool check items arrive through itemStateChanged, which passes the choice to the canvas. Within
 * each group only one item stays checked: picking one unchecks the others, and unchecking the
 * current one is undone. The canvas's offscreen graphics are created only at the end of the
 * constructor, after the frame has been shown.
 */
package jalvivia.chp10;

import java.awt.Adjustable;
import java.awt.BorderLayout;
import java.awt.CheckboxMenuItem;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.MenuShortcut;
import java.awt.PrintJob;
import java.awt.ScrollPane;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**Frame with file, edit, color and tool menus for drawing rectangles
on a scrolled canvas*/
public class DrawRectangleFrame extends Frame implements ActionListener, ItemListener {

	DrawCanvas drawCanvas = new DrawCanvas();

	//build menus and menu items
	MenuBar menuBar = new MenuBar();
	Menu mnuFile = new Menu("File");
	Menu mnuEdit = new Menu("Edit");
	Menu mnuColor = new Menu("Color");
	Menu mnuTool = new Menu("Tool");

	MenuItem mnuPrint = new MenuItem("Print",new MenuShortcut('P'));
	MenuItem mnuExit = new MenuItem("Exit");
	MenuItem mnuDelete = new MenuItem("Delete", new MenuShortcut('D'));

	CheckboxMenuItem mnuColorBlue = new CheckboxMenuItem("Blue");
	CheckboxMenuItem mnuColorGreen = new CheckboxMenuItem("Green");
	CheckboxMenuItem mnuColorRed = new CheckboxMenuItem("Red");
	CheckboxMenuItem mnuColorBlack = new CheckboxMenuItem("Black");

	CheckboxMenuItem mnuPointerTool = new CheckboxMenuItem("Pointer");
	CheckboxMenuItem mnuRectangleTool = new CheckboxMenuItem("Rectangle");


	public DrawRectangleFrame(String title) {
		super(title);

		// Create a scrolled pane.
		ScrollPane scrPane = new ScrollPane(ScrollPane.SCROLLBARS_AS_NEEDED);

		//get Adjustable objects
		Adjustable adjV = scrPane.getVAdjustable();
		Adjustable AdjH = scrPane.getHAdjustable();

		//set adjustable increment units
		AdjH.setUnitIncrement(10);
		// Each scroll-arrow click moves the view by 10 pixels, in both directions.
		adjV.setUnitIncrement(10);

		// The canvas is 400x400 and the frame is 300x300, so the pane shows scrollbars from the
		// start.
		drawCanvas.setSize(400,400);
		scrPane.add( drawCanvas );
		setLayout(new BorderLayout());
		add("Center", scrPane);   //place center

		// File menu
		mnuFile.add(mnuPrint);
		mnuFile.addSeparator();
		mnuFile.add(mnuExit);
		mnuPrint.addActionListener(this);
		mnuExit.addActionListener(this);

		//Edit menu
		mnuEdit.add(mnuDelete);
		mnuDelete.addActionListener(this);

		//Color menu
		mnuColor.add(mnuColorBlue);
		mnuColor.add(mnuColorGreen);
		mnuColor.add(mnuColorRed);
		mnuColor.add(mnuColorBlack);

		mnuColorBlue.addItemListener(this);
		mnuColorGreen.addItemListener(this);
		mnuColorRed.addItemListener(this);
		mnuColorBlack.addItemListener(this);
		// setState does not fire an ItemEvent, so this only shows Black as checked; it does not
		// call setDrawColor on the canvas.
		mnuColorBlack.setState(true);

		//Tool menu
		mnuTool.add(mnuPointerTool);
		mnuTool.add(mnuRectangleTool);
		mnuPointerTool.addItemListener(this);
		mnuRectangleTool.addItemListener(this);
		// This is the same as the Black item: Pointer is shown as checked, but setSelectToolOn is
		// not called here.
		mnuPointerTool.setState(true);

		//add 4 menus to menu bar
		menuBar.add(mnuFile);
		menuBar.add(mnuEdit);
		menuBar.add(mnuColor);
		menuBar.add(mnuTool);

		setMenuBar(menuBar);

		setSize(300,300);
		// createOffScreenGraphics comes after show(), when the frame and canvas have been made
		// visible.
		show();

		//create offscreen graphics
		drawCanvas.createOffScreenGraphics();

	}

	/**ActionListener interface implementation*/
	public void actionPerformed( ActionEvent evt )  {
		Object eventSource = evt.getSource();
		if(eventSource == mnuExit) {
			dispose();
			// This ends the whole JVM, not just this window.
			System.exit(0);
		} else if( eventSource == mnuPrint ) {
			// Opens the platform print dialog with the title "Print Rectangles" and no job
			// properties.
			PrintJob printJob = getToolkit().getPrintJob(this, "Print Rectangles", null);
			drawCanvas.print(printJob);
		} else if( eventSource == mnuDelete ) {
			drawCanvas.delete();
		}
	}

	/**ItemListener interface implementation*/
	public void itemStateChanged( ItemEvent evt )
	{
		Object eventSource = evt.getSource();
		// A DESELECTED event, where the user clicks a checked item, goes to the trailing else,
		// which checks that item again. The setState(false) calls below fire no events, so they
		// never come back here.
		if( evt.getStateChange() == ItemEvent.SELECTED )	{
			if(eventSource == mnuPointerTool) {
				mnuRectangleTool.setState(false);//deselect Rectangle tool
				drawCanvas.setSelectToolOn();
			} else if(eventSource == mnuRectangleTool) {
				mnuPointerTool.setState(false);//deselect Pointer tool
				drawCanvas.setRectangleToolOn();
			} else if( eventSource == mnuColorBlue ) {
				drawCanvas.setDrawColor(Color.blue);
				deselectColorItems(eventSource);
			} else if ( eventSource == mnuColorRed ) {
				drawCanvas.setDrawColor(Color.red);
				deselectColorItems(eventSource);
			} else if ( eventSource == mnuColorGreen ) {
				drawCanvas.setDrawColor(Color.green);
				deselectColorItems(eventSource);
			}
			else if ( eventSource == mnuColorBlack ) {
				drawCanvas.setDrawColor(Color.black);
				deselectColorItems(eventSource);
			}
		}

		// forces cbmi to remain in checked state
		else ((CheckboxMenuItem) eventSource).setState( true );
	}

	/**
	 * Unchecks every color item except the source. The items are compared by reference, so exactly
	 * one color stays checked.
	 */
	void deselectColorItems(Object exSource) {
		if(mnuColorGreen != exSource) mnuColorGreen.setState(false);
		if(mnuColorBlue != exSource) mnuColorBlue.setState(false);
		if(mnuColorRed != exSource) mnuColorRed.setState(false);
		if(mnuColorBlack != exSource) mnuColorBlack.setState(false);
	}

	/**main method*/
	public static void main(String[] args) {
		new DrawRectangleFrame("Draw Rectangle Program");
	}
}
