/*
 * Runs an interactive, menu-driven record store on standard input and output. The main loop reads
 * a numbered choice and either defines a schema through Schema, or opens a database by loading a
 * DbHeader from its .schema file and handing it to a new DB. At most one DB is open at a time,
 * held in statDB: adding and viewing need one, selecting needs none, and closing or exiting calls
 * DB.close so the header and its record count are written back.
 */
package jalvivia.chp8;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

import jalvivia.chp8.database.DB;
import jalvivia.chp8.database.DbHeader;
import jalvivia.chp8.database.Schema;

class EZDB {
   /**
    * Shared by select_db and the menu loop; DB reads record input through its own separate reader.
    */
   static BufferedReader br = new BufferedReader(new InputStreamReader(System.in));

   /**
    * Prompts for a name, maps spaces to underscores and loads the header from that name plus
    * .schema, so "my db" looks for my_db.schema. Returns null on a read error, end of input, an
    * empty name or a missing schema file, and main reports each as a DB that does not exist.
    */
   static DbHeader select_db()
   {
      String dbname = null;
      DbHeader header = null;

      System.out.print("Enter the database name: ");
      System.out.flush();
      try {
         dbname = br.readLine();
      } catch (Exception e) {
         return (header);
      }
      // end of input: no name
      if (dbname == null)
         return (null);

      if (dbname.length() > 0) {
         dbname = dbname.replace(' ', '_');
         // A relative path, so the schema file is looked up in the working directory.
         File f = new File(dbname + ".schema");
         if (f.exists())
            header = new DbHeader(dbname + ".schema");
         else
            return (null);
      } else {
         System.out.println("Invalid db name.");
      }
      System.out.println(dbname + " selected...OK");
      return (header);
   }


   public static void main (String args[]) {
      String cmd = null;
      int done = 0;
      // The one open database, or null when none is selected; options 2 to 6 all test it.
      DB statDB = null;

      while (done == 0) {
         System.out.println(" ");
         System.out.println("<<<<<<<<<<<<<<<<<<<<>>>>>>>>>>>>>>>>>>>>");
         System.out.println("<<<<<<<<<<<< EZ DB 1.02J >>>>>>>>>>>>>>>");
         System.out.println("<<<<<<<<<<<<<<<<<<<<>>>>>>>>>>>>>>>>>>>>");
         System.out.println(" ");
         System.out.println("          0) Philosophy & Credits");
         System.out.println("          1) Define DB");
         System.out.println("          2) Select DB");
         System.out.println("          3) Add Record");
         System.out.println("          4) View Records");
         System.out.println("          5) Close DB");
         System.out.println("          6) Exit");
         System.out.println(" ");
         System.out.print("Enter choice : ");
         System.out.flush();
         cmd = null;
         try {
            cmd = br.readLine();
         } catch (IOException e) {
            System.out.println("Error reading choice.");
            System.exit(1);
         }
         // End of input exits as option 6 does. An empty line or non-numeric input keeps -1 and
         // falls to the default case.
         if (cmd == null)
            cmd = "6";
         int choice = -1;
         try {
            if (cmd.length() > 0)
               choice = Integer.parseInt(cmd);
         } catch (NumberFormatException e) {}
         // Numbers outside 0 to 6, such as 7 or -2, also reach the default branch.
         switch (choice) {
            case 0:
                    System.out.println(" ");
                    System.out.println("<<<<<<<<<<< EZDB Philosophy >>>>>>>>>>");
                    System.out.println("This program is based on the idea that");
                    System.out.println("most people do not need an expensive, ");
                    System.out.println("feature-packed database. What the common ");
                    System.out.println("person needs is a simple, efficient ");
                    System.out.println("database to help them keep track of the");
                    System.out.println("people, places, and things in their");
                    System.out.println("lives.  EZDB is a free solution. Enjoy!");
                    System.out.println(" ");
                    System.out.println("The Original EZDB was in C and had more");
                    System.out.println("options (i.e. find, delete, modify...).");
                    System.out.println("There was also a version with a GUI.");
                    System.out.println("This is just a demonstration of the");
                    System.out.println("concepts in Java.");
                    System.out.println(" ");
                    System.out.println("Press Enter to continue: ");
                    try {
                       cmd = br.readLine();
                    } catch (Exception e) {}
                    break;
            case 1:
                    // Schema gathers a definition interactively; it is written out and its file
                    // name reported only if the build succeeds.
                    Schema dbSchema = new Schema();
                    if (dbSchema.buildSchema()) {
                       dbSchema.outputSchema();
                       System.out.println("Schema stored as : " + dbSchema.getFileName());
                    }
                    break;
            case 2:
                    // Selecting is refused while a DB is open, so an open DB is never replaced
                    // before option 5 has written its header.
                    if (statDB == null) {
                       DbHeader header = select_db();
                       if (header != null) {
                          // The new DB gets only the header here, which sets its record count; its
                          // files are opened later, by addRecord or viewRecords.
                          statDB = new DB();
                          statDB.setHeader(header);
                       } else {
                          System.out.println("DB does not exist.");
                       }
                    } else {
                       System.out.println("Close current DB first.  Choose Option 5.");
                    }
                    break;
            case 3:
                    if (statDB != null) {
                       System.out.println("Enter Record data...");
                       // createRecord returns null on bad input and addRecord then returns false,
                       // so a typo in a numeric field reports failure and writes nothing.
                       if (!statDB.addRecord(statDB.createRecord()))
                          System.out.println("Unable to add Record to DB.");
                       else
                          System.out.println("Successfully added Record to DB.");
                    } else {
                       System.out.println("MUST selecte a DB.  Choose option 2.");
                    }
                    break;
            case 4:
                    if (statDB != null) {
                       statDB.viewRecords();
                    } else {
                       System.out.println("MUST selecte a DB.  Choose option 2.");
                    }
                    break;
            case 5:
                    if (statDB != null) {
                       // close writes the updated header before releasing the files; statDB is
                       // then cleared so option 2 can select again.
                       statDB.close();
                       statDB = null;
                    }
                    break;
            case 6:
                    done = 1;
                    // Exiting closes any open DB so its record count reaches disk before the loop
                    // ends.
                    if (statDB != null) statDB.close();
                    break;
            default:
                    System.out.println("Choice must be between 0 and 10.");
                    break;
         }
      }
   }
}
