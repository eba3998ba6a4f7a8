/*
 * Runs a single-threaded TCP server that searches the .txt files in the working directory for a
 * keyword and returns file contents on request. The run loop accepts one connection at a time,
 * reads a UTF message type and dispatches to handleSearch or handleGetDoc; any other type gets no
 * reply. A search goes through parseDocuments, which lists the directory and asks parseDocument
 * for each file whether the keyword occurs in its first line, second line or remaining lines.
 * parseLine does the word-by-word, case-insensitive comparison.
 */
package lannovio.chp12;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.StringTokenizer;
import java.util.Vector;

public class SearchServer extends Thread {
  int iPort;

  public SearchServer(int iPort) {
    this.iPort = iPort;
  }

  public void run() {
    Socket clientSocket;
    ServerSocket serverSocket = null;

    try {
      serverSocket = new ServerSocket(iPort);
    } catch(Exception e) {
      System.out.println("Error creating ServerSocket.\nError: " + e.toString());
      // Without a listening socket nothing can be served, so a failed bind ends the whole JVM, not
      // only this thread.
      System.exit(0);
    }

    try {
      while(true) {
        clientSocket = serverSocket.accept();
        try {
          DataInputStream is = new DataInputStream (clientSocket.getInputStream());
          DataOutputStream os = new DataOutputStream(clientSocket.getOutputStream());
          // Each connection carries exactly one request; an unrecognized type gets no reply before
          // the socket is closed.
          String messageType = is.readUTF();
          if (messageType.equals("<SEARCH>")) {
            handleSearch(is, os);
          } else if (messageType.equals("<GET-DOC>")) {
            handleGetDoc(is, os);
          }
        } catch(IOException ioe) {
          // A connection that fails, such as one closed before its request, ends only itself.
          System.out.println(ioe.toString());
        }
        // Closed after every request whatever its type; if close itself throws, the outer handler
        // catches it and the loop ends.
        clientSocket.close();
      }
    } catch(IOException ioe) {
      // An IOException from accept ends the whole accept loop, and the server thread stops.
      System.out.println(ioe.toString());
    }
  }

  /**
   * Request is the keyword as UTF, then title, keywords and body flags as booleans in that order;
   * the reply is an int count followed by file name and title as UTF per hit, with a null result
   * sent as count 0.
   */
  void handleSearch(DataInputStream is, DataOutputStream os) {
    try {
      String keyword = is.readUTF();
      boolean searchTitle = is.readBoolean();
      boolean searchKeywords = is.readBoolean();
      boolean searchBody = is.readBoolean();
      Document[] results = parseDocuments(keyword, searchTitle, searchKeywords, searchBody);
      if (results != null) {
        os.writeInt(results.length);
        for(int i=0; i < results.length; i++) {
          os.writeUTF(results[i].getFileName());
          os.writeUTF(results[i].getTitle());
        }
      } else {
        os.writeInt(0);
      }
    } catch(IOException e) {
      System.out.println("Error handling search.\nError: " + e.toString());
    }
  }

  void handleGetDoc(DataInputStream is, DataOutputStream os) {
    try {
      String fileName = is.readUTF();
      // only serve plain file names from the working directory
      if (!new File(fileName).getName().equals(fileName)) {
        throw new IOException("Invalid document name: " + fileName);
      }
      FileInputStream fis = new FileInputStream(fileName);
      BufferedReader br = new BufferedReader(new InputStreamReader(fis));
      // Lines are rejoined with "\n" and no trailing newline, so lines "a" and "b" become "a\nb".
      String document = "";
      String line = br.readLine();
      while (line != null) {
        if(!document.equals("")) {
          document = document + "\n" + line;
        } else {
          document = document + line;
        }
        line = br.readLine();
      }
      fis.close();
      // writeUTF allows at most 65535 encoded bytes; a longer document raises
      // UTFDataFormatException, an IOException, which is logged below.
      os.writeUTF(document);
    } catch(IOException e) {
      System.out.println("Error getting document.\nError: " + e.toString());
    }
  }

  Document[] parseDocuments(String keyword, boolean searchTitle,
                            boolean searchKeywords, boolean searchBody) {
    // File.list gives null when the directory cannot be read, which leads to the same null result
    // as finding no matches.
    String[] list = new File(".").list();
    Vector docs = new Vector();
    if (list != null) {
      for(int i=0; i < list.length; i++) {
        // The extension test is case-sensitive, so a file named "A.TXT" is skipped.
        if (list[i].endsWith(".txt")) {
          String title =
            parseDocument(list[i], keyword, searchTitle, searchKeywords, searchBody);
          if (title != null) {
            docs.addElement(new Document(list[i], title));
          }
        }
      }
    }
    // Null rather than an empty array signals no hits; handleSearch turns it into a count of 0.
    Document[] result = null;
    int size = docs.size();
    if (size > 0) {
      result = new Document[size];
      for(int i=0; i < size; i++) {
        result[i] = (Document)docs.elementAt(i);
      }
    }
    return result;
  }

  // returns the document's first (title) line on a match, otherwise null
  String parseDocument(String fileName, String keyword, boolean searchTitle,
                       boolean searchKeywords, boolean searchBody) {
    try {
      FileInputStream fis = new FileInputStream(fileName);
      BufferedReader br = new BufferedReader(new InputStreamReader(fis));
      String line = br.readLine();
      String title = line;
      // The raw first line is returned on any match, even a body match; for a file starting
      // "Title: Java Tips" then "Keywords: net, io", keyword "io" with keyword search on returns
      // "Title: Java Tips".
      if (searchTitle && parseLine(line, keyword, "Title:")) {
        fis.close();
        return title;
      } else {
        // The second line is read even when keywords are not searched, so the body search always
        // begins at line three.
        line = br.readLine();
        if (searchKeywords && parseLine(line, keyword, "Keywords:")) {
          fis.close();
          return title;
        } else {
          if (searchBody) {
            line = br.readLine();
            while(line != null) {
              if (parseLine(line, keyword, null)) {
                fis.close();
                return title;
              } else {
                line = br.readLine();
              }
            }
          }
          fis.close();
        }
      }
    } catch(IOException e) {
      System.out.println("Error parsing text file.\nError: " + e.toString());
    }
    return null;
  }

  boolean parseLine(String line, String keyword, String keywordSection) {
    if (line == null) {
      return false;
    }
    // remove the skipped keyword if present i.e "Keywords:" or "Title:"
    if (keywordSection != null && line.startsWith(keywordSection)) {
      // Stripping the label matters because ':' is a delimiter, so "Title:" would otherwise yield
      // the token "Title" and match the keyword "title".
      line = line.substring(keywordSection.length());
    }
    // tokenize words on line and search for the keyword provided
    StringTokenizer st = new StringTokenizer(line, " ,.:;");
    while(st.hasMoreTokens()) {
      String tokenWord = st.nextToken().trim();
      if (keyword.equalsIgnoreCase(tokenWord)) {
        return true;
      }
    }
    return false;
  }


  public static void main(String[] args) {
    int iPort = 8511;
    SearchServer ss = new SearchServer(iPort);
    // start() runs run() on the new thread; main returns while that non-daemon thread keeps the
    // JVM alive.
    ss.start();
  }
}
