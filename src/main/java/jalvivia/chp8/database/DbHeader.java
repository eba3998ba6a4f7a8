package jalvivia.chp8.database;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Describes a database's field layout and free-list counters, and converts it to and from the byte
 * form written by toByteArray.
 */
public class DbHeader implements LightPersistence
{
  protected String dbname;      // name of the database
  protected int numFields;      // number of fields in the database
  protected Vector fldTypes;    // types of fields in database records
  protected Vector fldNames;    // names of database fields

  protected long free_list_rec;       // location of first free list recrd
  protected long free_list_length;    // number of records in linked list
  protected long num_fl_entries;      // total number of free list entries
  protected long num_db_entries;      // total number of database entries

  public final static int STRING_TYPE = 1;
  public final static int LONG_TYPE = 2;
  public final static int DOUBLE_TYPE = 3;

  public String getdbname() { return dbname; }
  public int getnumFields() { return numFields; }
  public Vector getfldTypes() { return fldTypes; }
  public Vector getfldNames() { return fldNames; }
  public long getfree_list_rec() { return free_list_rec; }
  public long getfree_list_length() { return free_list_length; }
  public long getnum_fl_entries() { return num_fl_entries; }
  public long getnum_db_entries() { return num_db_entries; }
  public void setfree_list_rec (long f) { free_list_rec = f; }
  public void setfree_list_length (long f) { free_list_length = f; }
  public void setnum_fl_entries (long f) { num_fl_entries = f; }
  public void setnum_db_entries (long f) { num_db_entries = f; }

  // take a string representation of a field type and convert it into its
  //  corresponding intermal representation
  static int translateType(String descrip)
  {
    // Only these exact, case-sensitive words are recognised; anything else yields -1, which is
    // stored as the field type unchanged.
    if ( descrip.equals ("String") )
      return (STRING_TYPE);
    else if ( descrip.equals ("Long") )
      return (LONG_TYPE);
    else if ( descrip.equals ("Double") )
      return (DOUBLE_TYPE);
    else
      return (-1);
  }

/* This constructor takes the schema file (with extension .schema) built by the
   Schema class and builds a database header record representing the layout of
   the database */

  public DbHeader (String filename)
  {
    int i;       // simple counter variable
    String s;    // string used to store lines

    // since the extension of the schema is always ".schema", the name of the
    //  database is everything 'to the left' of the period
    dbname = filename.substring(0,filename.indexOf('.'));

    //  file format is 'field name' 'field type'

    fldTypes = new Vector (3);
    fldNames = new Vector (3);
    // If reading fails, numFields stays 0 while the vectors keep any fields already added.
    FileInputStream f = null;
    try {

      // retrieve the schema file
      f = new FileInputStream (filename);
      BufferedReader dataIn = new BufferedReader (new InputStreamReader (f));

      // read each line in the schema file and extract the field name and
      //  field type information, since only fields consisting of two
      //  strings 'field name' 'field type' are allowable ignore all
      //  other lines
      i = 0;
      while ( (s = dataIn.readLine()) != null)
      {
        // Only the space character separates tokens, so a tab does not split a line; Schema
        // replaces spaces in names with underscores so each field line has exactly two tokens.
        StringTokenizer strtok = new StringTokenizer(s, " ");
        if (strtok.countTokens() == 2)
        {

        // count each field found and stored the name and type of the
        //  appropriate field (as a token in a Vector)
          i++;
          s = strtok.nextToken();
          fldTypes.addElement (new Integer(translateType(strtok.nextToken())));
          fldNames.addElement (s);
        }
      }

      // save the total number of fields in the database
      numFields = i;
      // A header built from a schema starts with an empty free list and no entries.
      free_list_rec = 0;
      free_list_length = 0;
      num_fl_entries = 0;
      num_db_entries = 0;
    }
    catch (Exception e)
    {
      // Errors are only printed, so the caller gets a header that may be partly filled.
      System.out.println (e.getMessage());
    }
    finally
    {
      try { if (f != null) f.close(); } catch (Exception e) {}
    }
  }

  /* following constructor takes the byte array representation of
     a "Database Header Record" and builds the internal fields representing
     the database*/

  public DbHeader (byte[] bytes)
  {
    int i;

    ByteArrayInputStream input = new ByteArrayInputStream (bytes);
    DataInputStream dataIn = new DataInputStream (input);

    // Byte layout, which toByteArray must write in the same order: name (writeUTF), field count
    // (int), one int type per field, one writeUTF name per field, then four longs.
    try {
      // get the name of the database
      dbname = dataIn.readUTF();

      // get the number of descriptor fields
      numFields = dataIn.readInt();

      // get field type information
      fldTypes = new Vector (3);
      fldNames = new Vector (3);
      // A zero or negative count reads no fields; input that is too short throws EOFException,
      // leaving later fields at their defaults.
      for (i = 0; i < numFields; i++)
        fldTypes.addElement (new Integer(dataIn.readInt()));

      // get field name information
      for (i = 0; i < numFields; i++)
        fldNames.addElement (dataIn.readUTF());

      // retrieve the remaining information about the database
      free_list_rec = dataIn.readLong();
      free_list_length = dataIn.readLong();
      num_fl_entries = dataIn.readLong();
      num_db_entries = dataIn.readLong();

    } catch (Exception e)
    {
      // Errors are only printed, so the object may be partly filled.
      System.out.println("Could not translate header.");
      System.out.println(e.getMessage());
    }
  }

  /* following method transforms the contents of the data base header record
     into a byte array representation */

  public byte[] toByteArray()
  {
    int i;
    // Example: name "abc" with fields "a" and "bb" gives 2+3 + 4 + 2*4 + (2+1) + (2+2) + 4*8 = 56
    // bytes.
    ByteArrayOutputStream bytesOut = new ByteArrayOutputStream();
    DataOutputStream dataOut = new DataOutputStream (bytesOut);

    try {
      // writeUTF adds a 2-byte length prefix and fails for text longer than 65535 encoded bytes;
      // that case returns null.
      dataOut.writeUTF (dbname);
      dataOut.writeInt (numFields);
      for (i = 0; i < numFields; i++)
        dataOut.writeInt ( ( (Integer) fldTypes.elementAt(i)).intValue() );
      for (i = 0; i < numFields; i++)
        dataOut.writeUTF ( (String) fldNames.elementAt(i));
      dataOut.writeLong (free_list_rec);
      dataOut.writeLong (free_list_length);
      dataOut.writeLong (num_fl_entries);
      dataOut.writeLong (num_db_entries);
    } catch (Exception e)
    {
      System.out.println(e.getMessage());
      return null;
    }

    return (bytesOut.toByteArray());
  }
}
