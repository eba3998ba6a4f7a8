package List;

//  This is a simple class to test how interfaces work.
//  It could not instantiate the anInterface interface,
//  but it can use its method declarations!

   class tstanInterface {

      public void whatis(int i, anInterface f) {
         System.out.println("Instance " + i + " is a " + f.ImA() );
      }
        
      public static void main(String[] args) {

         tstanInterface u = new tstanInterface();

         for(int i=0; i<args.length; i++) {
            try {
               // Each argument must be a fully qualified class name with a public no-argument
               // constructor; a failed cast or failed load prints a stack trace and the loop moves
               // on to the next name.
               u.whatis(i, (anInterface)
                        (Class.forName(args[i]).newInstance()));
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
      }
   }
