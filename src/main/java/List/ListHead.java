package List;

import java.util.Enumeration;
import java.util.NoSuchElementException;

/**
 * One list object keeps the traversal state, so only one traversal can run over it at a time.
 */
public class ListHead implements Enumeration, Traverse {
   ListNode head, curNode, tail;

// state-related variables for enumerate and traverse
   int count, current;
   /**
    * forward records which way the last step went; next() and prev() use it to decide whether
    * current and curNode need to move again.
    */
   boolean forward;
   /**
    * This is fixed by the constructor and chooses the node type, so one list never mixes single
    * and double links.
    */
   boolean doubly;

   public ListHead(boolean doublyOne) {
      doubly = doublyOne;
   }

// add a new node to the tail of the list.
   public synchronized void addElement(Object o) {

      ListNode tmp;

      if (doubly) {
         tmp = new DoubleLink(o);
      } else {
         tmp = new SingleLink(o);
      }

      if (head == null) {
         tail = head = tmp;
      } else {
         // The new node links back to the old tail, so the order on the list matches the order of
         // the calls.
         ListNode tmp2 = tail;
         tail = tmp;
         tmp.Link(tmp2);
      }
      count++;
   }

// ----------------------------------------------------------------
// Implementation of a queue (first in, first out) by removing the
// head node of the list and returning its contents.
// ----------------------------------------------------------------
   public synchronized Object removeFirst() {

      ListNode tmp;

      if (head != null) {
         tmp = head;
         // With one node, tail becomes head.next(), which is null, so both ends are emptied
         // together.
         if (tail == head) tail = head.next();
         head = head.next();
         // Only head and count change; a traversal already in progress keeps its own current and
         // curNode.
         count--;
         return tmp.data;
      } else {
         return null;
      }
   }
// ----------------------------------------------------------------
//  Returns the # of nodes on the list at this time
// ----------------------------------------------------------------
   public int size() {
      return count;
   }

// --------------------------------------------------------------
//  Methods for traversing and enumerating the list
//
//  The hasMoreElements method returns true as long as there is
//  a current, valid traversal of the list in process.
// --------------------------------------------------------------
   public boolean hasMoreElements() {
      // current counts the elements already returned, so with count 3 this is true while current
      // is 0, 1 or 2.
      if (count > 0 && current < count) {
         return true;
      } else {
         return false;
      }
   }


// --------------------------------------------------------------
//  For the forward traversal:
//  Whenever you hit nextElement() for the very first time,
//  take it easy and just pick up the head() of the list.
//  Each following time, do a next() until the very last element
//  has been reached.
//
//  For reverse, we must have a doubly linked list!
// --------------------------------------------------------------
   public Object nextElement() {


      // This is set right away, so the forward checks below always pass.
      forward = true;

      // The first call starts at head; each later call moves one node on from curNode.
      if (count > 0 && current == 0) {
         curNode = head;
      } else if (current > 0 && current < count) {
         if (forward) curNode = curNode.next();
      } else {
         throw new java.util.NoSuchElementException();
      }

      if (forward) ++current;
      return curNode.data;
   }


// ------------------------------------------------------------------------
//  Print out all of the data on the list, in chronological order.
// ------------------------------------------------------------------------
   public void printAll() {
      ListNode tmp = head;
      for (int i = 0; i < count; i++) {
         System.out.println("Node #" + i + " : " + tmp.data );
         tmp = tmp.next();
      }
   }

// --------------------------------------------------------------------
//  This is here just to show that "friendly" classes
//  can access hidden methods of another class as long
//  as they are in the same package.
//  The two classes do not need to be subclasses.
// --------------------------------------------------------------------
   public void showFriendly() {
      SingleLink node = new SingleLink(new Integer(100));
      node.next = new SingleLink(new Integer(200));
      System.out.println("Inside the package, ");
      System.out.println("  a class can access another classes ");
      System.out.println("  variables, unless they are private.");
      System.out.println("  node1.next.data is : " + node.next.data);
   }

// --------------------------------------------------------------
//  Checks to see if the current element is at the start
//  of the list (forward traversal only !!)
// --------------------------------------------------------------
   public boolean atStart() {
      // current is 0 before anything is returned and again after start(), so both count as the
      // start.
      if (count > 0 && current <= 0) {
         forward = true;
         return true;
      } else  {
         return false;
      }
   }

// --------------------------------------------------------------
//  Checks to see if the current element is at the end
//  of the list (backward traversal only !!!)
// --------------------------------------------------------------
   public boolean atEnd() {
      // This is true only after all count elements have been returned going forward; it also
      // switches the direction to backward.
      if (count > 0 && current == count ) {
         forward = false;
         return true;
      } else {
         return false;
      }
   }

// --------------------------------------------------------------
//  For the forward traversal:
//  Whenever you hit next() for the very first time,
//  back the current element pointer up to the start.
//  Each following time, do a next() until the very last element
//  has been reached.
// --------------------------------------------------------------
   public Object next() {

      forward = true;

      // This works like nextElement(), so next() and the Enumeration methods share current.
      if (count > 0 && current == 0) {
         curNode = head;
      } else if (current > 0 && current < count) {
         if (forward) curNode = curNode.next();
      } else {
         throw new java.util.NoSuchElementException();
      }

      if (forward) ++current;
      return curNode.data;
   }

// --------------------------------------------------------------
//  For the reverse traversal:
//  Whenever you hit previous() for the very first time,
//  back the current element pointer up to the end.
//  Each following time, do a previous() until the very first element
//  has been reached.
// --------------------------------------------------------------
   public Object prev() throws IllegalListOpException {

      if (doubly) {
         // When current equals count, the forward pass has just ended and the walk restarts from
         // tail without moving.
         if (count > 0 && current == count) {
            curNode = tail;
         } else if (count > 0 && current > 0) {
            // After a forward step curNode is already on the last returned node, so the first
            // backward call returns it again without moving.
            if (!forward) {
               try {
                  // A DoubleLink node does not throw here, so the empty catch only matters if
                  // other node types are added.
                  curNode = curNode.prev();
               } catch (Exception e) {
               }
            }
         } else {
            // After a forward pass ends and the walk steps back, current drops toward 0; once it
            // reaches 0 any further prev() throws.
            if ( count == 0 || current == 0) {
               throw new IllegalListOpException(
                               "Prev() invalid for empty list.");
            } else {
               throw new IllegalListOpException("Prev() invalid.");
            }
         }
         // current drops with every backward call, the first one after a forward step too.
         --current;
         forward = false;

         return curNode.data;
      } else {
         throw new IllegalListOpException(
                     "Prev() invalid for singly linked list.");
      }
   }
// --------------------------------------------------------------------
//  This sets "current" to the first element and "forward" to true.
//  It returns the data for the first element.
// --------------------------------------------------------------------
   public Object start() {
      if (count > 0) {
         current = 0;
         curNode = head;
         forward = true;
         return curNode.data;
      } else {
         throw new java.util.NoSuchElementException();
      }
   }
// --------------------------------------------------------------------
//  This sets "current" to the last element and "forward" to false.
//  It returns the data for the last element. This is a doubly linked
//  list feature.
// --------------------------------------------------------------------
   public Object end() {
      if (count > 0) {
         // current is set to count - 1, not count, so atEnd() is false right after end().
         current = count - 1;
         curNode = tail;
         forward = false;
         return curNode.data;
      } else {
         throw new java.util.NoSuchElementException();
      }
   }

}
