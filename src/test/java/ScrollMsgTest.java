/*
 * Shows the scrolling message, then captures the panel's screen area twice, 200 ms apart; a
 * differing pixel buffer shows the text has moved. Closing the frame must end the program with
 * status 0.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.util.Arrays;

import org.junit.Test;

import testutil.Gui;

public class ScrollMsgTest {

    @Test
    public void theMessageScrollsAndClosingEnds() throws Exception {
        ScrollMsg.main(new String[] {"A scrolling message"});
        Frame f = Gui.window(Frame.class, "Scrolling Message");
        ScrollMsg panel = (ScrollMsg) f.getComponent(0);
        // The first pause lets the frame appear and the scrolling begin before the first capture.
        Thread.sleep(300);
        Robot robot = new Robot();
        Rectangle area = new Rectangle(panel.getLocationOnScreen(), panel.getSize());
        BufferedImage before = robot.createScreenCapture(area);
        Thread.sleep(200);
        BufferedImage after = robot.createScreenCapture(area);
        assertFalse(Arrays.equals(((DataBufferInt) before.getRaster().getDataBuffer()).getData(),
                ((DataBufferInt) after.getRaster().getDataBuffer()).getData()));
        assertEquals(0, Gui.exitStatus(() -> Gui.close(f)));
    }
}
