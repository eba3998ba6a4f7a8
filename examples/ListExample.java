import java.util.Enumeration;

import List.IllegalListOpException;
import List.ListHead;

//  Example of the List package: a doubly linked ListHead walked
//  with its Enumeration and with its Traverse methods, printed
//  with printAll, and used as a first in, first out queue.
public class ListExample {

    public static void main(String[] args) throws IllegalListOpException {
        // The true argument makes the list doubly linked; with false, the backward walk below
        // would throw IllegalListOpException.
        ListHead list = new ListHead(true);
        list.addElement("one");
        list.addElement("two");
        list.addElement("three");

        System.out.println("Enumeration:");
        // The ListHead is its own Enumeration. Once hasMoreElements() is false, another
        // nextElement() throws NoSuchElementException.
        Enumeration e = list;
        while (e.hasMoreElements()) {
            System.out.println("  " + e.nextElement());
        }

        //  start() goes back to the head; the first next() returns it.
        System.out.println("Forward with start, next and atEnd:");
        list.start();
        while (!list.atEnd()) {
            System.out.println("  " + list.next());
        }
        //  atEnd() has turned the walk around; prev() needs double links.
        System.out.println("Backward with prev and atStart:");
        while (!list.atStart()) {
            System.out.println("  " + list.prev());
        }

        System.out.println("printAll:");
        list.printAll();

        System.out.println("As a queue:");
        list.addElement("four");
        // removeFirst() takes from the head, so items leave in the order they were added. On an
        // empty list it returns null, so the loop tests size() instead.
        while (list.size() > 0) {
            System.out.println("  removed " + list.removeFirst() + ", " + list.size() + " left");
        }
    }
}
