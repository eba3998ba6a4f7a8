package List;

// -----------------------------------------------------------------------
//  Every operation that makes sense for singly linked lists should make
//  sense for doubly linked lists too, and vice versa.  This is a list
//  operation that makes no sense for all cases, but may make sense for
//  some.  The traverse logic should move to the next item without a
//  program abort, etc.  This is best managed by exception handling.
// -----------------------------------------------------------------------
public class IllegalListOpException extends Exception {

   /**
    * The message is the only detail carried, so callers tell cases apart by its text.
    */
   public IllegalListOpException(String s) {
      super(s);
   }
}
