package List;

//  Just a generic class for our Interface demo.

   class ImAClassB implements anInterface {
      /**
       * Returns a fixed label so its output differs from ImAClassA.
       */
      public String ImA() {
         return "ClassB Object";
      }
   }
