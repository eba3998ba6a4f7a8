/*
 * Builds a ComponentHolder, collects the class names of every component nested in it, and checks
 * that each basic AWT component type appears; choosing Exit must then dispose the frame.
 */
package jalvivia.chp10;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import testutil.Gui;

public class ComponentHolderTest {

    /**
     * Recurses through nested containers, since the components sit inside panels rather than
     * directly in the frame.
     */
    private static void collect(Container c, List<String> names) {
        for (Component child : c.getComponents()) {
            names.add(child.getClass().getSimpleName());
            if (child instanceof Container) {
                collect((Container) child, names);
            }
        }
    }

    @Test
    public void showsTheBasicComponentsAndExitClosesTheFrame() throws Exception {
        ComponentHolder f = new ComponentHolder();
        Gui.idle();
        List<String> names = new ArrayList<>();
        collect(f, names);
        for (String type : new String[] {"Button", "Label", "Checkbox", "List", "Choice", "Canvas",
                "TextField", "TextArea", "Scrollbar"}) {
            assertTrue(type + " in " + names, names.contains(type));
        }
        Gui.menuItem(f, "Print");
        Gui.choose(f, "Exit");
        // A disposed frame is no longer displayable, so this shows Exit closed the frame.
        assertFalse(f.isDisplayable());
    }
}
