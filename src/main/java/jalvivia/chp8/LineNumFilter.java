/*
 * Copies a text file to standard output, or to a file, with each line prefixed by its number and a
 * space, starting at "1 ". read() first drains any pending prefix one char at a time, then reads
 * the underlying LineNumberReader and queues the next line's prefix on each newline. main parses
 * the arguments, wires the file through the filter and prints every char it returns.
 */
package jalvivia.chp8;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.PrintWriter;

public class LineNumFilter extends LineNumberReader
 {
  LineNumFilter(InputStreamReader in)
   {
    super(in);
    // getLineNumber() is 0 before any read, so the first line gets the prefix "1 ".
    lineNumber = (getLineNumber() + 1) + " ";
   }

  /**
   * Both fields are static, so every LineNumFilter shares one pending prefix and one position in
   * it.
   */
  private static String lineNumber = null;
  private static int StrPos = 0;

  private char currentChar;

  public int read()
   {
    int ch;

    // A prefix such as "12 " takes three calls before the next file char; after its last char the
    // prefix is cleared.
    if (lineNumber != null)
      if (lineNumber.length() > 0 && StrPos < lineNumber.length())
       {
        currentChar = lineNumber.charAt(StrPos++);
        if (StrPos == lineNumber.length())
         {
          StrPos = 0;
          lineNumber = null;
         }
        return currentChar;
       }

    try
     {
      ch = super.read();
     }
    catch (IOException ioe)
     {
      // An I/O error is reported the same way as end of input.
      return (-1);
     }
    if (ch == -1) return (ch);
    this.currentChar = (char)ch;
    if (this.currentChar == '\n')
     {
      // LineNumberReader has already counted this newline, so after the first one getLineNumber()
      // is 1 and "2 " is queued. A newline at the very end of the file still queues a prefix,
      // which is returned before end of input.
      lineNumber = (getLineNumber() + 1) + " ";
     }
    return this.currentChar;
   }

  public static void main(String args[])
   {
    if (args.length < 1)
     {
      System.out.println("USAGE: java runLineNumFilter fileToRead [-output lineFile]");
      System.out.println("  -output flag is optional.");
      System.exit(1);
     }
    String inName = null;
    String outName = null;
    boolean output = false;
    // A later plain argument replaces an earlier one, and -output takes the argument after it as
    // the output name.
    for (int i=0; i<args.length; i++)
     {
      if (args[i].equals("-output"))
       {
        if (args.length > (i+1))
         {
          outName = args[i+1];
          i++;
          output = true;
         }
        else
         {
          System.out.println("No output file specified.");
          System.exit(1);
         }
       }
      else
       {
        inName = args[i];
       }
     }
    System.out.println("fileName is " + inName);
    FileInputStream in = null;
    try
     {
      in = new FileInputStream(inName);
     }
    catch (FileNotFoundException fnf)
     {
      System.out.println("Unable to open " + inName);
      System.exit(1);
     }
    if (output) System.out.println("Line File is " + outName);
    LineNumFilter lnfIn = new LineNumFilter(new InputStreamReader(in));
    int c;
    FileOutputStream out = null;
    PrintWriter pw = null;
    if (output)
     {
      try
       {
        out = new FileOutputStream(outName);
        pw = new PrintWriter(out);
       }
      catch (IOException ioe)
       {
        System.out.println("IO Error on " + outName);
        System.exit(1);
       }
      catch (Exception e)
       {
        System.out.println("Unable to filter input");
        System.exit(1);
       }
     }
    while ((c = lnfIn.read()) != -1)
    {
     if (output)
      {
       pw.print((char)c);
       pw.flush();
      }
     else
      {
       System.out.print((char)c);
       System.out.flush();
      }
    }
    try
     {
      in.close();
      out.close();
     }
    catch (Exception e)
     {
     }
   }
 }
