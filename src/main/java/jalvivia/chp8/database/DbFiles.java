/*
 * Manages two random-access files: name.dat holds variable-length byte records, and name.idx holds
 * fixed-size IdxRecord entries giving each record's data position and length. writeBytes and
 * readBytes both go through an index entry, so a record is located by its index position. dataPos
 * and idxPos follow the file pointers after the last write or read. Open and length failures end
 * the program; write and read failures return false or null.
 */
package jalvivia.chp8.database;

import java.io.IOException;
import java.io.RandomAccessFile;

public class DbFiles
{
  protected RandomAccessFile dataFile;
  protected RandomAccessFile idxFile;
  protected long dataPos;
  protected long idxPos;

  public long getdataPos()
  {
    return dataPos;
  }

  public long getidxPos()
  {
    return idxPos;
  }

  public long getdataFileLength()
  {
   long fl = -1;
   try {
     fl = dataFile.length();
   } catch (IOException e) { System.out.println("Cannot get length of data file.");
                             System.exit(1); }
   return fl;
  }

  public long getidxFileLength()
  {
   long fl = -1;
   try {
     fl = idxFile.length();
   } catch (IOException e) { System.out.println("Cannot get length of idx file.");
                             System.exit(1); }
   return fl;
  }


  /**
   * Mode "rw" creates a missing file, so a new name yields two empty files.
   */
  public DbFiles(String rootname)
  {
    try {
      dataFile = new RandomAccessFile(rootname + ".dat","rw");
      idxFile = new RandomAccessFile(rootname + ".idx","rw");
      dataPos = dataFile.length();
      idxPos = idxFile.length();
    } catch (IOException e) {
      System.out.println("Cannot create the database files.");
      System.out.println(e.getMessage());
      System.exit(1);
    }
  }


  /**
   * Writes the index entry (dpos, bin.length) at ipos, then the bytes at dpos.
   */
  public boolean writeBytes(byte[] bin, long dpos, long ipos)
  {
    try {
      IdxRecord nextRec = new IdxRecord(dpos,bin.length);
      idxFile.seek(ipos);
      byte[] idxBin = nextRec.toByteArray();
      idxFile.write(idxBin,0,idxBin.length);
      dataFile.seek(dpos);
      dataFile.write(bin,0,bin.length);
      dataPos = dataFile.getFilePointer();
      idxPos = idxFile.getFilePointer();
    } catch (IOException e) { 
       System.out.println("Unable to write record to DB.");
       System.out.println(e.getMessage());
       return false;
    }
    return true;
  }
  

  public byte[] readBytes(long ipos)
  {
    byte[] bin = null;
    try {
      idxFile.seek(ipos);
      byte[] idxInfo = new byte[IdxRecord.REC_LENGTH];
      idxFile.readFully(idxInfo,0,idxInfo.length);
      IdxRecord lastRec = new IdxRecord(idxInfo);
      // The stored length sizes the buffer, so the read returns just the bytes written for that
      // entry.
      bin = new byte[(int)(lastRec.getrecLength())];
      dataFile.seek(lastRec.getrecPos());
      dataFile.readFully(bin,0,bin.length);
      dataPos = dataFile.getFilePointer();
      idxPos = idxFile.getFilePointer();
    } catch (IOException e) { 
        // A failed or short read gives null, never a partly filled record.
        System.out.println("Unable to read record from DB.");
        System.out.println(e.getMessage());
        bin = null;
    }
    return bin;
  }


  public void close()
  {
    try {
      dataFile.close();
      idxFile.close();
    } catch (Exception e) {}
  }

  public void writeHeader(DbHeader head)
  {
    byte[] binHead = head.toByteArray();
    if (binHead == null)
    {
      System.out.println("Unable to write database header.");
      System.out.println("Database left in inconsistent state.");
      System.exit(1);
    }
    try {
      idxFile.seek(0);
      // Slot 0 tells where the current header is stored and how long it is.
      byte[] idxInfo = new byte[IdxRecord.REC_LENGTH];
      idxFile.read(idxInfo,0,idxInfo.length);
      IdxRecord lhRec = new IdxRecord(idxInfo);
      boolean written;
      // A header no longer than the old one overwrites it in place, e.g. 38 bytes into a 40-byte
      // space; a longer one, e.g. 44 bytes, is appended to the data file and slot 0 is repointed.
      // Slot 0 then records the new length, which the next check uses.
      if (binHead.length <= lhRec.getrecLength())
        written = writeBytes(binHead,lhRec.getrecPos(),0);
      else
        written = writeBytes(binHead,getdataFileLength(),0);
      if (!written)
        throw new IOException("The header was not written.");
    } catch (IOException e) {
             System.out.println("Unable to write database header.");
             System.out.println("Database left in inconsistent state.");
             System.exit(1);
    }
    System.out.println("Successfully wrote header to DB.");
  }

}
