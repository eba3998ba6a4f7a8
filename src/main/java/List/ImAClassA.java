package List;

//  Just a generic class for our Interface demo.

   class ImAClassA implements anInterface {
      /**
       * Returns a fixed label; the demo prints it to show which class was loaded.
       */
      public String ImA() {
         return "ClassA Object";
      }
   }
