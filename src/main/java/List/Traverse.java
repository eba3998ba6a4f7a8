package List;

// -----------------------------------------------------------------------
//  The "Traverse" interface provides the means to check the boundary
//  conditions of the list, and to move element by element through it,
//  either forward or backwards.
// -----------------------------------------------------------------------
public interface Traverse {

   /**
    * atStart and atEnd also change the direction flag in ListHead, so calling them is not a pure
    * check.
    */
   boolean atStart();
   boolean atEnd();
   Object next();
   /**
    * This is the only method that declares a checked exception, because singly linked lists cannot
    * go backward.
    */
   Object prev() throws IllegalListOpException;
   Object start();
   Object end();
}
