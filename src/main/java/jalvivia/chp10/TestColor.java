package jalvivia.chp10;

import java.awt.Frame;
import java.awt.SystemColor;

public class TestColor {
   public static void main(String[] args) {
        // SystemColor.desktop follows the platform desktop color, not a fixed value.
        Frame f = new Frame("Desktop Color");
        f.setBackground(SystemColor.desktop); // set the background color of the frame
        f.setSize(200,200);
        f.show();
   }
}
