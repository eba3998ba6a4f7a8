/*
 * Encrypts a file with a freshly generated key, decrypts it back and compares files byte by byte.
 * The constructor makes one random key and one Cipher for the named algorithm, and the key lives
 * only in this object. Encrypt writes name.ciphertext; Decrypt takes the same original name, reads
 * name.ciphertext and writes name.cleartext, so both calls must go through one instance.
 * CompareFiles can then check the cleartext against the original.
 */
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.SignatureException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;

class CipherText {

  String algorithm;  
  Key key;
  Cipher cipher;

  CipherText(String algorithm, String filename)
  throws java.io.FileNotFoundException,java.security.NoSuchAlgorithmException,javax.crypto.NoSuchPaddingException {
    this.algorithm=algorithm;

    // This stream is opened only to fail early on a missing file; it is closed unread.
    FileInputStream in=new FileInputStream(filename);
    try { in.close(); } catch (IOException e) {}

    // Seeding from SecureRandom gives each CipherText a different key, so only the instance that
    // encrypted a file can decrypt it.
    KeyGenerator kgen=KeyGenerator.getInstance(algorithm);
    kgen.init(new SecureRandom());

    key=kgen.generateKey();

    // With only the algorithm name, the provider's default mode and padding are used.
    cipher=Cipher.getInstance(algorithm);
  }

  public String Encrypt(String filename) 
  throws java.io.FileNotFoundException,java.io.IOException,
	 InvalidKeyException,java.security.SignatureException,java.security.KeyException,java.security.GeneralSecurityException {

    FileInputStream in=new FileInputStream(filename);
    FileOutputStream out=null;
    try {
      out=new FileOutputStream(filename+".ciphertext");

      byte[] inbyte=new byte[512];

      System.out.println("Initialising cipher");
	  
      // Must precede update; the cipher is reinitialised on every Encrypt call.
      cipher.init(Cipher.ENCRYPT_MODE, key);

      int count;
      while ((count=in.read(inbyte))>0) out.write(cipher.update(inbyte,0,count));
      // doFinal writes the bytes the cipher still holds, padded for a block cipher, so the output
      // ends on a whole last block.
      out.write(cipher.doFinal());
    } finally {
      // Both streams are closed even when a read, a write or the cipher fails.
      if (out!=null) out.close();
      in.close();
    }

    // Returns the output name; for example, data.txt gives data.txt.ciphertext.
    return filename+".ciphertext";

  }

  /**
   * Takes the original name, not the .ciphertext one: for data.txt it reads data.txt.ciphertext
   * and writes data.txt.cleartext.
   */
  public String Decrypt(String filename)
  throws FileNotFoundException,NoSuchAlgorithmException,IOException,InvalidKeyException,java.security.SignatureException,java.security.KeyException,java.security.GeneralSecurityException {

    FileInputStream in=new FileInputStream(filename+".ciphertext");
    FileOutputStream out=null;
    try {
      out=new FileOutputStream(filename+".cleartext");

      System.out.println("Input is from "+filename+".ciphertext");
      System.out.println("Output is to "+filename+".cleartext");

      byte[] inbyte=new byte[512];

      // Initialise the cipher for decryption
      cipher.init(Cipher.DECRYPT_MODE, key);

      while (true) {
        int count;

        System.out.println("Decrypting");

        count=in.read(inbyte);

        System.out.println("Decrypting  "+count+" bytes");

        // read returns -1 at end of file, which ends the loop.
        if (count<=0) break;

        // Only the count bytes read are decrypted.
        byte[] outbyte=cipher.update(inbyte,0,count);

        out.write(outbyte, 0, outbyte.length);
      }
      // doFinal checks and strips the padding, and it can throw when the data was not made with
      // this key.
      out.write(cipher.doFinal());
    } finally {
      if (out!=null) out.close();
      in.close();
    }

    return filename+".cleartext";
  }

  /**
   * Reads both files in 512-byte blocks; a count mismatch or any differing byte gives false, and
   * reaching the end of both together gives true.
   */
  public boolean CompareFiles(String file1, String file2)
  throws FileNotFoundException,IOException {
  
   FileInputStream in1=new FileInputStream(file1);
   FileInputStream in2=null;
   try {
     in2=new FileInputStream(file2);

     byte[] inbyte1=new byte[512];
     byte[] inbyte2=new byte[512];

     while (true) {
 
       int count1=in1.read(inbyte1);
       int count2=in2.read(inbyte2);

       // Counts must match before bytes are compared, so files of different length differ; for
       // example, 600 against 512 bytes reads 512 and 512, then 88 against -1, which returns
       // false.
       if (count1!=count2) return false;
       // Both at end with every block equal means the files match.
       if (count1<=0) break;
       for (int i=0; i<count1; i++) {
         if (inbyte1[i]!=inbyte2[i]) return false;
       }
     }
   } finally {
     // Closed on every return, the early ones for a difference too.
     in1.close();
     if (in2!=null) in2.close();
   }
   return true;
  }

}
