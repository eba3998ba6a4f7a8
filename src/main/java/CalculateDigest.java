/*
 * Computes a message digest of one file. The constructor opens the file, Calculate feeds it in
 * 512-byte blocks into a MessageDigest for the named algorithm and then closes it, and Result
 * returns the digest bytes.
 */
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

class CalculateDigest {

  String algorithm;  
  FileInputStream file;
  MessageDigest md;

  CalculateDigest(String algorithm, String fileName)
  throws java.io.FileNotFoundException {
    this.algorithm=algorithm;
    // The file is opened here and closed by Calculate.
    file=new FileInputStream(fileName);
  }

  public void Calculate()
  throws java.security.NoSuchAlgorithmException,java.io.IOException {
    byte[] buffer=new byte[512];

    try {
      md=MessageDigest.getInstance(algorithm);

      int count;
      while ((count=file.read(buffer))>0) md.update(buffer,0,count);
    } finally {
      file.close();
    }
  }

  /**
   * Calculate must run first, because md is null until then.
   */
  public byte[] Result() {
    return md.digest();
  }


}
