/*
 * Holds one position-and-length pair and converts it to and from a fixed byte form: toByteArray
 * writes recPos then recLength as two big-endian longs, and the byte-array constructor reads them
 * back in that same order.
 */
package jalvivia.chp8.database;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

public class IdxRecord
{
  protected long recPos;
  protected long recLength;

  /**
   * Two longs of eight bytes each, the size toByteArray produces.
   */
  public final static int REC_LENGTH = 16;

  public long getrecPos() { return recPos; }
  public long getrecLength() { return recLength; }

  public IdxRecord (long recPos, long recLength)
  {
    this.recPos = recPos;
    this.recLength = recLength;
  }

  /**
   * With fewer than 16 bytes the read fails, the message is printed, and any field not yet read
   * stays 0.
   */
  public IdxRecord (byte[] bytes)
  {
    ByteArrayInputStream input = new ByteArrayInputStream (bytes);
    DataInputStream dataIn = new DataInputStream (input);
    try
    {
      recPos = dataIn.readLong();
      recLength = dataIn.readLong();
    }
    catch (Exception e)
    {
      System.out.println (e.getMessage());
    }
  }

  public byte[] toByteArray()
  {
    ByteArrayOutputStream bytesOut = new ByteArrayOutputStream();
    DataOutputStream dataOut = new DataOutputStream (bytesOut);
    try
    {
      dataOut.writeLong (recPos);
      dataOut.writeLong (recLength);
    }
    catch (Exception e)
    {
      System.out.println(e.getMessage());
      return null;
    }
    return (bytesOut.toByteArray());
  }
}
