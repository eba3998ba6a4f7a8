/*
 * Builds a frame showing the basic AWT components in three left-aligned rows, with a File menu
 * whose Print and Exit items both go to actionPerformed. Print sends an image of the whole frame
 * to a printer chosen through the print dialog. Exit only disposes the frame, while closing the
 * window with its X button ends the process through ShutdownAdapter.
 */
package jalvivia.chp10;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Canvas;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.List;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.PrintJob;
import java.awt.Scrollbar;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Properties;

class ComponentHolder extends Frame implements ActionListener {

    //this shutdown adapter allows you to close the window
    //with the X button
    static class ShutdownAdapter extends WindowAdapter {
        private ComponentHolder owner;

        /**
         * Ends the whole program with status 0, not just this window.
         */
        public void windowClosing(WindowEvent e){
            System.exit(0);
        }

        ShutdownAdapter(ComponentHolder o){
            this.owner = o;
        }

    }
	
	public void actionPerformed(ActionEvent evt){
	    // No action commands are set on the menu items, so each command is the item's label,
	    // "Print" or "Exit".
	    String command = evt.getActionCommand();
	
	    if ("Exit".equals(command)){
	        dispose();
	    }
	
	    if ("Print".equals(command)) {
	        Properties props = new Properties();
	        // getPrintJob shows the print dialog and returns null if the user cancels it, so
	        // nothing is printed then.
	        PrintJob pjob = getToolkit().getPrintJob(this, "Printing Test", props);
	        if (pjob != null) {
	            Graphics pg = pjob.getGraphics();
	            if (pg != null) {
	                // printAll draws the frame and all its child components onto the page; the
	                // page graphics is disposed before end sends the job.
	                printAll(pg);
	                pg.dispose();
	            }
	            pjob.end();
	            System.out.println("Print job properties");
	            props.list(System.out);
	        }
	    }
	}

    ComponentHolder() {
        super("AWT Basic Components");

	//add a menu bar with File, Print, Exit
        MenuBar menuBar = new MenuBar();
        setMenuBar(menuBar);

        Menu menuFile = new Menu("File");
	menuBar.add(menuFile);

        MenuItem menuPrint= new MenuItem("Print");
	menuPrint.addActionListener(this);
        menuFile.add(menuPrint);

        MenuItem menuExit= new MenuItem("Exit");
	menuExit.addActionListener(this);
        menuFile.add(menuExit);

        setLayout(new BorderLayout());

	setBackground(Color.lightGray);

	addWindowListener(new ShutdownAdapter(this));

        //add a Button, Label and Checkbox to the top
        Panel p1 = new Panel();
        p1.setLayout(new FlowLayout(FlowLayout.LEFT));
        p1.add(new Button("my Button"));
        p1.add(new Label("my Label"));
        p1.add(new Checkbox("my CheckBox"));
        add("North", p1);

        //add a List, Choice and Canvas to the Center
        Panel p2 = new Panel();
        p2.setLayout(new FlowLayout(FlowLayout.LEFT));
        List listTest = null;
        // Five visible rows, with multiple selection allowed.
        p2.add(listTest = new List(5, true));
        listTest.addItem("listItem1");  
        listTest.addItem("listItem2");  
        listTest.addItem("listItem3");  
        Choice choiceTest = null;
        p2.add(choiceTest = new Choice());
        choiceTest.addItem("choiceItem1");
        choiceTest.addItem("choiceItem2");
        choiceTest.addItem("choiceItem3");
        Canvas canvasTest;
        p2.add(canvasTest = new Canvas());
        canvasTest.setBackground(Color.white);
        // An empty Canvas has no size of its own, so it is given 80 by 80 pixels to be visible in
        // the flow layout.
        canvasTest.setSize(80,80);
        add("Center", p2);

        //  add a TextField, TextArea and ScrollBar to the bottom
        Panel p3 = new Panel();
        p3.setLayout(new FlowLayout(FlowLayout.LEFT));
        p3.add(new TextField("my text field."));
        p3.add(new TextArea("my text Area."));
        p3.add(new Scrollbar(Scrollbar.VERTICAL));
        add("South", p3);

        // pack sizes the frame to its components' preferred sizes before show makes it visible.
        pack();
        show();
    }

    public static void main(String args[]) {
        // The constructor builds and shows the frame; the AWT event thread keeps the program
        // running after main returns.
        ComponentHolder f = new ComponentHolder();
    }
}
