/*
 * Checks ListHead as a queue, as an Enumeration and as a walkable list, with a singly and a doubly
 * linked head. The helper builds a list in the order given, and the walk test relies on the cursor
 * state that start, next, prev and end leave behind.
 */
package List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.util.NoSuchElementException;

import org.junit.Test;

import testutil.Console;

public class ListHeadTest {

    private static ListHead list(boolean doubly, Object... items) {
        ListHead list = new ListHead(doubly);
        for (Object item : items) {
            list.addElement(item);
        }
        return list;
    }

    @Test
    public void tstanInterfaceSaysWhatEachClassIs() throws Exception {
        // Each class named on the command line is reported as its own instance, numbered from 0.
        String out = Console.run(new File("."), "List.tstanInterface", "List.ImAClassA", "List.ImAClassB");
        assertEquals("Instance 0 is a ClassA Object\nInstance 1 is a ClassB Object\n", out);
    }

    @Test
    public void queueRemovesInOrderAndRefillsAfterEmpty() {
        ListHead list = list(false, "a", "b");
        assertEquals("a", list.removeFirst());
        assertEquals("b", list.removeFirst());
        assertEquals(0, list.size());
        // An empty list gives null rather than throwing, and a later add must work after it is
        // emptied.
        assertNull(list.removeFirst());
        list.addElement("c");
        assertEquals(1, list.size());
        assertEquals("c", list.removeFirst());
    }

    @Test
    public void enumerationWalksForwardThenStops() {
        ListHead list = list(false, "a", "b");
        // The list itself is the Enumeration, so nextElement moves the list's own position.
        assertEquals("a", list.nextElement());
        assertEquals("b", list.nextElement());
        assertFalse(list.hasMoreElements());
        try {
            list.nextElement();
            fail();
        } catch (NoSuchElementException expected) {
        }
    }

    @Test
    public void doublyLinkedWalksForwardToTheEndAndBackToTheStart() throws Exception {
        ListHead list = list(true, "a", "b", "c");
        StringBuilder walk = new StringBuilder();
        // start() returns the first item, and the next() that follows returns that item again, so
        // the forward walk yields abc.
        assertEquals("a", list.start());
        while (!list.atEnd()) {
            walk.append(list.next());
        }
        // After atEnd() the backward walk yields cba, so the full walk is abccba.
        while (!list.atStart()) {
            walk.append(list.prev());
        }
        assertEquals("abccba", walk.toString());
        try {
            // At the start there is nothing before, so prev() must throw.
            list.prev();
            fail();
        } catch (IllegalListOpException expected) {
        }
        assertEquals("c", list.end());
        // After three next() calls from the start the cursor is past c, so prev() returns c and
        // then b.
        list.start();
        list.next();
        list.next();
        list.next();
        assertEquals("c", list.prev());
        assertEquals("b", list.prev());
    }

    @Test
    public void singlyLinkedRefusesToGoBack() {
        ListHead list = list(false, "a");
        list.next();
        try {
            // A singly linked list has no back links, so prev() is refused with a fixed message.
            list.prev();
            fail();
        } catch (IllegalListOpException e) {
            assertEquals("Prev() invalid for singly linked list.", e.getMessage());
        }
    }
}
