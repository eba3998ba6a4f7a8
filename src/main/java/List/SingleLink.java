package List;

// Single Linked list

public class SingleLink extends ListNode {

   /**
    * This holds a SingleLink, not a ListNode, so Link() must cast, and mixing it with DoubleLink
    * nodes fails.
    */
   SingleLink next;

   public SingleLink(Object o) {
      super(o);
   }

// -----------------------------------------------------------------------
//  Link() makes the given node point "next" to this.
// -----------------------------------------------------------------------
   public void Link(ListNode p) {
      ((SingleLink) p).next = this;
   }
   
   public ListNode next() {
      return next;
   }

   public ListNode prev() throws IllegalListOpException {
      // This always throws, so a backward walk is refused on a singly linked list.
      throw new IllegalListOpException( 
                       "No prev() in singly linked lists.");
   }
}
