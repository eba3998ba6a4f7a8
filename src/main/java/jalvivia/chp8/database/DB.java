/*
 * Holds one open database: the DbHeader with its field names and types, the record count, and the
 * DbFiles pair it reads and writes. Records travel as Vectors of String, Long and Double values
 * that createRecord prompts for, RecValsToByteArray encodes and addRecord appends; viewRecords
 * reads them back and ByteArrayToRecVals decodes them. A header must be set first, since every
 * record method reads field types from it. Files open lazily in initDBfiles, and close writes the
 * header back.
 */
package jalvivia.chp8.database;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Vector;

public class DB 
{
  static BufferedReader br = new BufferedReader(new InputStreamReader(System.in));
  protected Schema theSchema;
  protected DbHeader theHeader;
  protected DbFiles theFiles;
  /**
   * Kept in step with the header's entry count so close persists it.
   */
  protected long recordCount = 0;

  public void setSchema(Schema schema)
  {
    theSchema = schema;
  }


  public void setHeader(DbHeader header)
  {
    theHeader = header;
    recordCount = theHeader.getnum_db_entries();
  }


  public void setdbFiles(DbFiles dbfiles)
  {
    theFiles = dbfiles;
  }


  public Schema getSchema()
  {
    return theSchema;
  }


  public DbHeader getHeader()
  {
    return theHeader;
  }

  public DbFiles getdbFiles()
  {
    return theFiles;
  }


  /**
   * One prompt per header field, parsed by that field's type. A read error, end of input, an
   * unparsable number or an unknown type returns null, never a partial record.
   */
  public synchronized Vector createRecord()
  {
    Vector fldTypes = theHeader.getfldTypes();
    Vector fldNames = theHeader.getfldNames();

    Vector recVals = new Vector(3);
    String response = null;
    for (int i=0; i<fldTypes.size(); i++)
    {
      System.out.print(fldNames.elementAt(i)+" : ");
      System.out.flush();
      response = null;
      try {
        response = br.readLine();
      } catch (IOException ioe) {
          System.out.println(ioe.getMessage());
          return null;
      }
      try {
        switch ( ((Integer)(fldTypes.elementAt(i))).intValue() )
        {
          case DbHeader.STRING_TYPE:
              recVals.addElement(new String(response));
          break;
          case DbHeader.LONG_TYPE:
              recVals.addElement(Long.valueOf(response));
          break;
          case DbHeader.DOUBLE_TYPE:
              recVals.addElement(Double.valueOf(response));
          break;
          default:
              System.out.println("Unknown Type!");
              return null;
        }
      } catch (Exception e) {
               System.out.println(e.getMessage());
               return null;
      }           
    }
    return recVals;
  }


  public synchronized void displayRecord(Vector theRec)
  {
    Vector fldTypes = theHeader.getfldTypes();
    Vector fldNames = theHeader.getfldNames();
    for (int i=0; i<fldTypes.size(); i++)
    {
      System.out.println(fldNames.elementAt(i)+" : "+theRec.elementAt(i));
    }
  }


  /**
   * Encodes values in header field order: a string as a two-byte length plus modified UTF-8, a
   * long or a double as eight bytes. Fields (String "ab", long 5) give 2+2+8 = 12 bytes. A value
   * whose class does not match its field type fails the cast and gives null.
   */
  public synchronized byte[] RecValsToByteArray(Vector recVals)
  {
    if (recVals == null) return null;
    ByteArrayOutputStream bos = null;
    DataOutputStream dos = null;
    try {
      bos = new ByteArrayOutputStream();
      dos = new DataOutputStream(bos);
      Vector fldTypes = theHeader.getfldTypes();
      for (int i=0; i<fldTypes.size(); i++)
      {
        switch ( ((Integer)(fldTypes.elementAt(i))).intValue() )
        {
          case DbHeader.STRING_TYPE:
               dos.writeUTF((String)(recVals.elementAt(i)));
          break;
          case DbHeader.LONG_TYPE:
               dos.writeLong(((Long)(recVals.elementAt(i))).longValue());
          break;
          case DbHeader.DOUBLE_TYPE:
               dos.writeDouble(((Double)(recVals.elementAt(i))).doubleValue());
          break;
          default:
               System.out.println("Unknown Type!");
               return null;
        }
      }
    } catch (Exception e) { System.out.println(e.getMessage()); return null; }
    return bos.toByteArray(); 
  }


  /**
   * Reverses RecValsToByteArray in the same field order; the bytes carry no type tags, so they
   * must be read with the header they were written with.
   */
  public synchronized Vector ByteArrayToRecVals(byte[] rec)
  {
    Vector recVals = new Vector(3);
    ByteArrayInputStream bis = new ByteArrayInputStream(rec);
    DataInputStream dis = new DataInputStream(bis);
    try {
      Vector fldTypes = theHeader.getfldTypes();
      for (int i=0; i<fldTypes.size(); i++)
      {
        switch ( ((Integer)(fldTypes.elementAt(i))).intValue() )
        { 
          case DbHeader.STRING_TYPE:
               recVals.addElement(dis.readUTF());
          break;
          case DbHeader.LONG_TYPE:
               recVals.addElement(new Long(dis.readLong()));
          break;
          case DbHeader.DOUBLE_TYPE:
               recVals.addElement(new Double(dis.readDouble()));
          break;
          default:
               System.out.println("Unknown Type!");
               return null;
        }
      }    
    } catch (Exception e) { System.out.println(e.getMessage()); return null; }
    return recVals;
  }


  public void initDBfiles()
  {
    theFiles = new DbFiles(theHeader.getdbname());
    byte[] header_bin;
    boolean fstatus;

    // An empty data file means a new database: the header is written at data position 0 and index
    // position 0, so index slot 0 points to the header and records start at slot 1.
    if (theFiles.getdataFileLength() == 0)
    {
      header_bin = theHeader.toByteArray();
      fstatus = theFiles.writeBytes(header_bin,0,0);
      if (fstatus) 
      {
        System.out.println("Database successfully initialized.");
      } else {
        System.out.println("Failed to initialize DB.");
        System.exit(1);
      }
    } else {
      // For an existing database, the header stored in the files, with its record count, replaces
      // the one given to setHeader.
      header_bin = theFiles.readBytes(0);
      if (header_bin != null)
      {
        theHeader = new DbHeader(header_bin);
        recordCount = theHeader.getnum_db_entries();
        System.out.println("Database successfully opened.");
      } else {
        System.out.println("Failed to open the DB.");
        System. exit(1);
      }
    } 
  }


  public void close()
  {
    if (theFiles != null)
    {
      // Only a DB whose files were opened writes its header; one that was selected and closed
      // without adding or viewing touches no files.
      theFiles.writeHeader(theHeader);
      theFiles.close();
    }
  }


  public boolean addRecord(Vector recVals)
  {
    // Encoding comes first, so a null or mistyped record fails before any file is opened.
    byte[] rec = RecValsToByteArray(recVals);
    if (rec == null) return false;
    boolean result;
    if (theFiles == null) initDBfiles();
    // Passing the current file lengths appends the record to the data file and its entry to the
    // index file.
    result = theFiles.writeBytes(rec,theFiles.getdataFileLength(),theFiles.getidxFileLength());
    if (!result) return false;
    recordCount++;
    // The new count stays in memory until close writes the header.
    theHeader.setnum_db_entries(recordCount);
    return true;
  }

  public void viewRecords() 
  {
    if (theFiles == null) initDBfiles();
    if (recordCount > 0)
    {
      System.out.println("> "+ recordCount + " records in the DB.");
    } else {
      System.out.println("No records in DB.");
      return;
    }
    String response = null;
    // Slot 0 holds the header, so record i (counting from 0) is read at (i+1)*REC_LENGTH.
    long idxRecPos = IdxRecord.REC_LENGTH;
    for(int i=0; i < recordCount; i++)
    {
      byte[] rec = theFiles.readBytes(idxRecPos);
      if (rec == null)
      {
        System.out.println("Error reading Database.");
        return;
      } else 
      displayRecord(ByteArrayToRecVals(rec));
      System.out.println("Hit Return to continue or 99 to return to main menu.");
      response = null;
      try { response = br.readLine(); } catch (Exception e) {}
      // Typing 99 stops paging; any other line, or end of input, shows the next record.
      if (response != null) { if (response.equals("99")) break; }
      idxRecPos = idxRecPos + IdxRecord.REC_LENGTH;
    }
  }
}
