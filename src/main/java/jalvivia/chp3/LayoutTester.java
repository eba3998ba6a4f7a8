/*
 * Shows five buttons in a window and rebuilds their arrangement whenever an item in the Layouts
 * menu is chosen. The constructor builds the buttons, a starting border arrangement and the menus,
 * and every menu item reports to the frame's one action handler. That handler branches on the
 * item's label: it empties the frame, installs a new layout manager, adds the same five buttons
 * again, then lays out and repaints. The card arrangement adds a Next button to each page, and
 * those buttons are handled by the same dispatch.
 */
package jalvivia.chp3;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.CardLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LayoutTester extends Frame implements ActionListener {
  /**
   * Kept in a field so that the Next branch can call next on the same instance that holds the card
   * pages.
   */
  CardLayout cl = new CardLayout();
  /**
   * Every layout reuses these five buttons. Index 0 to 4 holds the labels One to Five.
   */
  Button[] buttons = new Button[5];

  LayoutTester() {
    super("Layout Tester"); 
    // Create buttons
    buttons[0] = new Button("One");
    buttons[1] = new Button("Two");
    buttons[2] = new Button("Three");
    buttons[3] = new Button("Four");
    buttons[4] = new Button("Five");
    // Set default layout and add buttons
    setLayout(new BorderLayout());  
    // The strings are BorderLayout region names, so each button fills one region.
    add("North", buttons[0]);
    add("Center", buttons[1]);
    add("South", buttons[2]);
    add("West", buttons[3]);
    add("East", buttons[4]);
    // Setup menus to switch between layouts
    MenuBar mb = new MenuBar();
    setMenuBar(mb);
    Menu mFile = new Menu("File");
    mb.add(mFile);
    Menu mLayout = new Menu("Layouts");
    mb.add(mLayout);
    MenuItem miExit = new MenuItem("Exit");
    // Dispatch depends on the action command, which is the item's label by default. Renaming a
    // label stops its branch in actionPerformed from matching.
    miExit.addActionListener(this);
    mFile.add(miExit);
    MenuItem miBorderLayout = new MenuItem("BorderLayout");
    miBorderLayout.addActionListener(this);
    mLayout.add(miBorderLayout);
    MenuItem miFlowLayout = new MenuItem("FlowLayout");
    miFlowLayout.addActionListener(this);
    mLayout.add(miFlowLayout);
    MenuItem miGridLayout = new MenuItem("GridLayout");
    miGridLayout.addActionListener(this);
    mLayout.add(miGridLayout);
    MenuItem miGridBagLayout = new MenuItem("GridBagLayout");
    miGridBagLayout.addActionListener(this);
    mLayout.add(miGridBagLayout);
    MenuItem miCardLayout = new MenuItem("CardLayout");
    miCardLayout.addActionListener(this);
    mLayout.add(miCardLayout);
    // set frame properties and show
    setSize(300,300);
    setLocation(50, 50);
    setVisible(true);
  } 

  public void actionPerformed(ActionEvent ae) {
     // User selected new layouts
     // Remove (old) layout, change layout
     // and re-layout the UI with the buttons
     String sAction = ae.getActionCommand();
     // Commands are compared exactly, and a command that matches no branch does nothing.
     if (sAction.equals("Exit")) {
      dispose();
      System.exit(0);
     } else if (sAction.equals("BorderLayout")) {
      // Detaches the buttons from the old layout. The array still holds them, so they can be added
      // again.
      removeAll();
      setLayout(new BorderLayout());
      add("North", buttons[0]);
      add("Center", buttons[1]);
      add("South", buttons[2]);
      add("West", buttons[3]);
      add("East", buttons[4]);
      // Positions the buttons at once under the new manager, and repaint then redraws the frame.
      doLayout();  // remove effects of old layout
      repaint(); 
     } else if (sAction.equals("FlowLayout")) {
      removeAll();
      // Buttons run left to right from the left edge and wrap to a new row when the width runs
      // out.
      setLayout(new FlowLayout(FlowLayout.LEFT)); 
      add(buttons[0]);
      add(buttons[1]);
      add(buttons[2]);
      add(buttons[3]);
      add(buttons[4]);
      doLayout();
      repaint();
     } else if (sAction.equals("GridLayout")) {
      removeAll();
      // Zero rows means rows grow as needed across two columns. Five buttons give One and Two,
      // Three and Four, then Five alone on a third row.
      setLayout(new GridLayout(0,2));
      add(buttons[0]);
      add(buttons[1]);
      add(buttons[2]);
      add(buttons[3]);
      add(buttons[4]);
      doLayout();
      repaint();
     } else if (sAction.equals("GridBagLayout")) {
      removeAll();
      setLayout(new GridBagLayout());  
      GridBagConstraints[] gbcArray = new GridBagConstraints[5];
      for (int i = 0; i < gbcArray.length; i++)
        gbcArray[i] = new GridBagConstraints();
      // gridx and gridy both equal the index, so button i sits at column i, row i. The buttons
      // form a diagonal across a five by five grid with empty cells elsewhere.
      gbcArray[0].gridwidth = 1;
      gbcArray[0].gridheight = 1;
      gbcArray[0].gridx = 0;
      gbcArray[0].gridy = 0;
      add(buttons[0], gbcArray[0]);
      gbcArray[1].gridwidth = 1;
      gbcArray[1].gridheight = 1;
      gbcArray[1].gridx = 1;
      gbcArray[1].gridy = 1;
      add(buttons[1], gbcArray[1]);
      gbcArray[2].gridwidth = 1;
      gbcArray[2].gridheight = 1;
      gbcArray[2].gridx = 2;
      gbcArray[2].gridy = 2;
      add(buttons[2], gbcArray[2]);
      gbcArray[3].gridwidth = 1;
      gbcArray[3].gridheight = 1;
      gbcArray[3].gridx = 3;
      gbcArray[3].gridy = 3;
      add(buttons[3], gbcArray[3]);
      gbcArray[4].gridwidth = 1;
      gbcArray[4].gridheight = 1;
      gbcArray[4].gridx = 4;
      gbcArray[4].gridy = 4;
      add(buttons[4], gbcArray[4]);
      doLayout();
      repaint();
     } else if (sAction.equals("CardLayout")) {
       removeAll();
       setLayout(cl);
       // Each card is a panel with its button in the centre and a Next button at the bottom.
       Panel[] panelArray = new Panel[5];
       for (int i = 0; i < panelArray.length; i++) {
         panelArray[i] = new Panel();
         panelArray[i].setLayout(new BorderLayout());
       }
       // A fresh Next button is made for each panel because a component has only one parent. Each
       // one sends "Next" to this handler.
       Button buttonNext = new Button("Next");
       buttonNext.addActionListener(this); 
       panelArray[0].add("Center", buttons[0]);
       panelArray[0].add("South", buttonNext);
       panelArray[1].add("Center", buttons[1]);
       buttonNext = new Button("Next");
       buttonNext.addActionListener(this);
       panelArray[1].add("South", buttonNext);
       panelArray[2].add("Center", buttons[2]);
       buttonNext = new Button("Next");
       buttonNext.addActionListener(this);
       panelArray[2].add("South", buttonNext);
       panelArray[3].add("Center", buttons[3]);
       buttonNext = new Button("Next");
       buttonNext.addActionListener(this);
       panelArray[3].add("South", buttonNext);
       panelArray[4].add("Center", buttons[4]);
       buttonNext = new Button("Next");
       buttonNext.addActionListener(this);
       panelArray[4].add("South", buttonNext);
       // The first argument names the card, and the cards are kept in this order for next.
       add("One", panelArray[0]);
       add("Two", panelArray[1]);
       add("Three", panelArray[2]);
       add("Four", panelArray[3]);
       add("Five", panelArray[4]);  
       // Card One is shown each time the card layout is picked.
       cl.first(this); 
       doLayout();
       repaint();
     }
      else if (sAction.equals("Next")) {
       // Moves to the following card, wrapping from Five back to One. Next buttons exist only
       // while the card layout is set, so cl is the current layout here.
       cl.next(this);
     }
  }	
	
  public static void main(String[] args) {
     // The constructor makes the window visible itself, and the Exit item ends the program.
     new LayoutTester(); 
  }	

}
