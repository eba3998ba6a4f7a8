package List;

// Doubly Linked list

public class DoubleLink extends ListNode {

   /**
    * Only the linked-list wiring is kept here; the stored value lives in ListNode.data and is set
    * through the constructor.
    */
   DoubleLink prev, next;

   public DoubleLink(Object o) {
      super(o);
   }

// -----------------------------------------------------------------------
//  Link() makes the given node point "next" to this, and this node
//  point "prev" back to it.
// -----------------------------------------------------------------------
   public void Link(ListNode p) {
      ((DoubleLink) p).next = this;
      // The cast fails if p is a SingleLink, so both ends of a link must be DoubleLink nodes.
      this.prev = (DoubleLink) p;
   }
   
   public ListNode next() {
      return next;
   }

   public ListNode prev() throws IllegalListOpException {
      return prev;
   }
}
