import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

//***********************
// The ScrollMsg class implements a simple
// scrolling text message.
//***********************
class ScrollMsg extends Panel implements Runnable {

    /**
     * Scrolls 6 pixels at most every 15 ms.
     */
    ScrollMsg(String msg) {
        setBackground(Color.lightGray);

        //  message to scroll
        theMessage = msg;

        //  font choice
        textFont = new Font("TimesRoman", Font.BOLD, 18);

        //  speed of scroll
        stepPixels = 6;

        //  repaint time in milliseconds
        speed = 15;
    }

    //  Thread for scrolling
    public void run() {
        // Draws the initial frame and sets positions before the first update uses them.
        paint(getGraphics());
        while (true) {
            // Requests a repaint every speed milliseconds until the program exits.
            repaint(speed);
            try {
                Thread.sleep(speed);
            } catch (InterruptedException e) {
            }
        }
    }

    //  window showing and panel resizing
    public void paint(Graphics g) {
        g.setColor(Color.black);
        // Border outline; the white fill below starts one pixel in to keep it.
        g.drawRect(0,0,getSize().width,getSize().height);
        g.setColor(Color.white);
        g.fillRect(1,1,getSize().width-1,getSize().height-1);
        g.setFont(textFont);
        fontMetrics = g.getFontMetrics();

        // This sets message start off the right side of the visible screen
        // by the width of the first character.  It is then scrolled until
        // the entire message disappears - we then start again.
        // An empty message has no first character and starts at the right edge.
        oldX = newX = getSize().width
            - (theMessage.length() > 0 ? fontMetrics.charWidth(theMessage.charAt(0)) : 0);
        // Vertical centre offset by half the font height, used as the text baseline.
        oldY = newY = getSize().height/2 + fontMetrics.getHeight()/2;
    }

    //  scrolling code executed on repaints
    public void update(Graphics g) {

        //  first write the message in the current background color, then in the foreground
        g.setFont(textFont);
        // Erasing the previous text in white avoids clearing the whole panel each step.
        g.setColor(Color.white);
        g.drawString(theMessage,oldX,oldY);
        g.setColor(Color.red);
        g.drawString(theMessage,newX,newY);
        // Shows each step at once, not when the window system next flushes.
        getToolkit().sync();

        oldX = newX;
        newX -= stepPixels;

        // If we have scrolled the message off the left side of the panel,
        // repaint (reset) the panel and its message.
        if (newX <= -(fontMetrics.stringWidth(theMessage) - (theMessage.length() > 0
        ? fontMetrics.charWidth(theMessage.charAt(theMessage.length()-1)) : 0))) {
            paint(g);
        }
    }

    String theMessage;
    Font textFont;
    FontMetrics fontMetrics;
    int stepPixels;         //  how much to scroll with each repaint
    int oldX,oldY,newX,newY;
    int speed;

    //  test driver
    public static void main(String arg[]) {

        if (arg.length < 1) {
            System.out.println("USAGE: java ScrollMsg \"textMessage\"");
            System.exit(1);
        }
        Frame f;
        f = new Frame("Scrolling Message");
        
        ScrollMsg r = new ScrollMsg(arg[0]);
        // Centre placement lets the panel fill the frame.
        f.add("Center",r);
        f.setLocation(100,100);
        f.setSize(400,100);
        f.setVisible(true);
        f.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent winEvt) {
                System.exit(0);
            }
        });
        
        Thread thr = new Thread(r);
        thr.start();
    }
}
