package jalvivia.chp8.database;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.Vector;

/**
* This file is designed to gather internal information
* from a user and create an internal representation of a database
*/

public class Schema
{
  // list of Strings that describe the database fields
  protected Vector strings = null;

  // name of the schema file that is the internal representation of the
  //  database
  protected String fileName = null;

  // return the name of the internal database file
  public String getFileName() { return fileName; }

  /* This method prompts the user for information about the fields that
     make up the database.  The collected information is later written by
     outputSchema to a schema file with filename database.schema */

  public boolean buildSchema()
  {
    // create a buffered reader based on the standard input stream to read
    //  user input from the console
    BufferedReader localIn;
	  localIn = new BufferedReader (new InputStreamReader (System.in));

    // give a brief introduction on what is required to create a database
    System.out.println ("Definining a database consists of two steps:");
    System.out.println ("1) Name the database.");
    System.out.println ("2) Describe the fields of the database.");
    System.out.println (" ");
    System.out.println ("Hit Return to continue, else type 99 to return to main menu.");

    // the following code gets the name of the database from the user and
    //  translates it into a filename
    String o = null;
    try
    {
      o = localIn.readLine();
    }
    catch (Exception e)
    {
      return false;
    }
    // end of input ends the definition, as a read error does
    if (o == null)
      return false;

    // "99" cancels; any other input, including an empty line, continues.
    if (o.equals ("99"))
      return false;

    System.out.print ("Enter the database name: ");
    System.out.flush();

    try
    {
      o = localIn.readLine();
    }
    catch (Exception e)
    {
      return false;
    }
    if (o == null)
      return false;
    if (o.length() == 0)
    {
      System.out.println ("Must have a database name to define a DB.");
      return false;
    }
    // The filename is the database name plus ".schema"; DbHeader later takes the database name as
    // the text before the first '.'.
    o = o.replace (' ','_');
    fileName = o + ".schema";

    // begin extracting the database field information
    System.out.println (" ");
    System.out.println ("To describe the fields in your database.");
    System.out.println ("There are two pieces of information for each field.");
    System.out.println ("1) The field name.  This is what you call the data,");
    System.out.println ("   for example, an address database would have names");
    System.out.println ("   like - name, street, city...");
    System.out.println ("2) The data type.  This is what type of data the field");
    System.out.println ("   holds.  There are currently only three (3) choices:");
    System.out.println ("   string (text), number (whole numbers), decimal.");

    // allow the user the opportunity to enter as many fields as desired
    boolean userdone = false;
    strings = new Vector (3);
    while (!userdone)
    {
      String fldName = null, fldType = null;
      boolean bstrg = false;
      // An empty field name prompts again.
      while (!bstrg)
      {
        System.out.println (" ");
        System.out.print ("Enter the field name: ");
        System.out.flush();
        try
        {
          o = localIn.readLine();
        }
        catch (Exception e)
        {
          return false;
        }
        if (o == null)
          return false;
        if (o.length() > 0)
          bstrg = true;
      }


      fldName = o;
      // DbHeader splits schema lines on spaces and keeps only lines with exactly two tokens, so
      // spaces in a name must not survive.
      fldName = fldName.replace (' ','_');

      // find out field type information from the user and give some
      //  description about the capability of each type
      boolean anum = false;
      while (!anum)
      {
        System.out.println ("Choose the field type:");
        System.out.println ("1) String (text - alpha and numbers)");
        System.out.println ("2) Long (whole numbers)");
        System.out.println ("3) Double (decimals)");
        System.out.print ("Enter choice: ");
        System.out.flush();
        try
        {
          o = localIn.readLine();
        }
        catch (Exception e)
        {
          return false;
        }
        if (o == null)
          return false;
        // Choices 1 to 3 produce the exact words translateType recognises; other answers prompt
        // again.
        int choice = 0;
        try
        {
          choice = Integer.parseInt (o);
        }
        catch (NumberFormatException e)
        {
        }
        switch (choice)
        {
          case 1: fldType = "String";  anum = true;  break;
          case 2: fldType = "Long";  anum = true;  break;
          case 3: fldType = "Double";  anum = true;  break;
          default: System.out.println ("Not a valid option!");
        }
      }

      // the field name and type that the user created are stored in a vector;
      //  outputSchema later writes each field on its own line
      strings.addElement (fldName+" "+fldType);

      // At least one field is always recorded before the user can finish.
      System.out.println ("Hit Return to continue, else type 99 when done entering fields.");
      try
      {
        o = localIn.readLine();
      }
      catch (Exception e)
      {
        return false;
      }
      if (o == null)
        return false;
      if (o.equals ("99"))
        userdone = true;
    }
    return true;
  }

  /* this method is called when the user indicates no more database fields
     are to be entered */

  public void outputSchema()
  {
    try
    {
      // An existing file with this name is overwritten.
      FileOutputStream f = new FileOutputStream (fileName);
      // Autoflush pushes each println to f, since f is closed directly and the writer is never
      // flushed or closed.
      PrintWriter dataOut = new PrintWriter (f, true);

      // If buildSchema has not filled strings, the resulting exception is caught and reported as a
      // storage failure.
      for (int i = 0; i < strings.size(); i++)
        dataOut.println ( (String) strings.elementAt(i));
      f.close();
    }
    catch (Exception e)
    {
      System.out.println ("Unable to store Schema in "+fileName);
      System.out.println ("Re-Enter schema with different filename.");
    }
  }
}
