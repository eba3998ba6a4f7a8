/*
 * Builds a titled frame with the message label centred above a panel holding one OK button, packs
 * it to fit both, places it at 100,100 and shows it, all within the constructor.
 */
package jalvivia.chp3;

import java.awt.Button;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Small window that shows a warning message; its OK button, or closing it, disposes it.
 */
public class Warning extends Frame implements ActionListener {

  public Warning(String title, String message) {
    super(title);
    add("Center", new Label(message, Label.CENTER));
    Panel buttons = new Panel();
    Button ok = new Button("OK");
    ok.addActionListener(this);
    buttons.add(ok);
    add("South", buttons);
    // A Frame does not dispose itself when its close box is used, so without this listener only
    // the OK button would close it.
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        dispose();
      }
    });
    pack();
    setLocation(100, 100);
    setVisible(true);
  }

  public void actionPerformed(ActionEvent e) {
    dispose();
  }
}
