/*
 * Lays out fixed-size components with Grid and checks the preferred size, the exact bounds, the
 * correction of bad sizes, and the error for an incomplete span.
 */
package jalvivia.chp10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.awt.Canvas;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Panel;
import java.awt.Rectangle;
import java.util.NoSuchElementException;

import org.junit.Test;

public class GridTest {

    private static Component sized(int width, int height) {
        return new Canvas() {
            public Dimension getPreferredSize() {
                return new Dimension(width, height);
            }
        };
    }

    @Test
    public void cellsAreFilledSpannedOrCentredAtPreferredSize() {
        Panel p = new Panel(new Grid(3, 2, 5, 5));
        Component a = sized(30, 20);
        Component b = sized(50, 40);
        Component c = sized(20, 10);
        p.add("1,1", a);
        p.add("2,1,2,1", b);
        p.add("1; 2, p", c);
        // The preferred cell is the largest preferred size plus twice the gap: 50 + 10 by 40 + 10,
        // repeated over 3 columns and 2 rows.
        assertEquals(new Dimension(3 * 60, 2 * 50), p.getLayout().preferredLayoutSize(p));
        p.setSize(301, 200);
        p.doLayout();
        // At 301 wide each cell is 301 / 3 = 100 pixels, so cell 1,1 inset by the 5-pixel gap is
        // 5,5,90,90.
        assertEquals(new Rectangle(5, 5, 90, 90), a.getBounds());
        // 2,1,2,1 starts at column 2 and spans 2 columns: x is 100 + 5, and the width is 200 - 10.
        assertEquals(new Rectangle(105, 5, 190, 90), b.getBounds());
        // The p suffix keeps the preferred 20 by 10 size, centred in the row 2 cell: 0 + (100 -
        // 20) / 2 = 40 and 100 + (100 - 10) / 2 = 145.
        assertEquals(new Rectangle(40, 145, 20, 10), c.getBounds());
        p.remove(b);
        // Without b the largest preferred size is 30 by 20, so a cell needs 40 by 30.
        assertEquals(new Dimension(3 * 40, 2 * 30), p.getLayout().preferredLayoutSize(p));
    }

    @Test
    public void badSizesAreRaisedAndASpanNeedsBothCounts() {
        Panel p = new Panel(new Grid(0, -2, -1, -1));
        Component a = sized(10, 10);
        p.add("1,1", a);
        p.setSize(50, 40);
        p.doLayout();
        // Counts below 1 are raised to 1 and negative gaps to 0, so the one cell fills the whole
        // 50 by 40 panel.
        assertEquals(new Rectangle(0, 0, 50, 40), a.getBounds());
        p.add("1,1,2", sized(10, 10));
        try {
            // A span that gives only the column count makes layout throw when it reads the missing
            // row count.
            p.doLayout();
            fail();
        } catch (NoSuchElementException expected) {
        }
    }
}
