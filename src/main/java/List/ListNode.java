/*
 * Abstract list node holding one data value; subclasses define linking and navigation.
 */
package List;

public abstract class ListNode {

   Object data;

   public ListNode(Object o) {
      data = o;
   }

   abstract void Link(ListNode n);

   abstract ListNode next();

   abstract ListNode prev() throws IllegalListOpException;

}
