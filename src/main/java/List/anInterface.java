package List;

//  An interface is a class with the keyword "interface" on the class
//  definition line. Like an abstract class, it cannot be instantiated,
//  only used as a superclass to be extended.  If you want to assign
//  an instance of a class to an "interface object", that class must
//  "implement" the interface.  Once a class has an interface "hooked"
//  up to it, its objects can be handled through the interface.
// 
//  Interfaces are extendable too.  The implementing class must
//  implement anything in the interface declaration.
//
//  Here we just declare one method.  It's public by default.

   public interface anInterface {
      /**
       * Any class that implements this can be passed to tstanInterface.whatis() and listed by the
       * name it returns.
       */
      String ImA();
   }
