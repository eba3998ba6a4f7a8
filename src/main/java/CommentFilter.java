import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.PushbackInputStream;

public class CommentFilter extends FilterInputStream {

	CommentFilter(InputStream is) {
		super(is);
		in = new PushbackInputStream(is);
	}

	CommentFilter(InputStream is, String cmtFile) {
		super(is);
		in = new PushbackInputStream(is);
		outputComments = true;
		try {
			fos = new FileOutputStream(cmtFile);
			pw = new PrintWriter(fos);
		} catch (IOException e) {
			System.out.println("IO Error on " + cmtFile);
			System.exit(1);
		} catch (Exception e) {
			System.out.println("Unable to filter input");
			System.exit(1);
		}
	}

	public int read() {
		//  if read character is part of a comment, skip it.
		int in_read = 0;
		int next_read = 0;
		try {
			if ((in_read = super.read()) == -1) {
				return -1;
			}
			currentChar = (char) in_read;
		} catch (IOException e) {
			return -1;
		}
		// Peek one byte to tell a slash from the start of a comment.
		if (currentChar == '/' && !inLineComment && !inMultiLineComment) {
			//  read the next character
			try {
				if ((in_read = super.read()) == -1) {
					return -1;
				}
				nextChar = (char) in_read;
				next_read = 1;
			} catch (IOException e) {
				return -1;
			}
			//  if this character isn't / or *,
			//  then we're not in a comment.
			if ((nextChar != '/') && (nextChar != '*')) {
				//  push back the character and return
				try {
					((PushbackInputStream) in).unread(nextChar);
				} catch (IOException e) {
					return -1;
				}
			}
		}
		// nextChar keeps its last value, so this test also sees the peek from an earlier call.
		if ((currentChar == '/') && (nextChar == '*')) {
			if (!inLineComment) {
				inMultiLineComment = true;
			}
		} else
			if ((currentChar == '/') && (nextChar == '/') && !inMultiLineComment) {
			inLineComment = true;
		}
		//  are we done?
		if (!inLineComment && !inMultiLineComment) {
			return currentChar;
		}
		//  if in a comment, go until it is closed.
		while (inLineComment || inMultiLineComment) {
			if (outputComments) {
				pw.print(currentChar);
				if (next_read != 0) {
					pw.print(nextChar);
					next_read = 0;
				}
				pw.flush();
			}
			if (inMultiLineComment) {
				if (lastChar == '*'
						&& currentChar == '/') {
					inMultiLineComment = false;
					if (outputComments) {
						pw.print('\n');
						pw.flush();
					}
					// What follows may open the next comment, so it is read as any character is.
					lastChar = currentChar;
					return read();
				}
			}
			if (inLineComment) {
				// A line comment ends at the newline, which is returned so line breaks stay in the
				// output.
				if (currentChar == '\n' || currentChar == '\r') {
					if (outputComments) {
						pw.print('\n');
						pw.flush();
					}
					inLineComment = false;
					lastChar = currentChar;
					return currentChar;
				}
			}
			lastChar = currentChar;
			try {
				if ((in_read = super.read()) == -1) {
					return -1;
				}
				currentChar = (char) in_read;
			} catch (IOException e) {
				return -1;
			}
		}   //  while
		return currentChar;
	}   //  read()

	public void finalize() {
		try {
			// fos is null when no comment file was given; the catch absorbs that.
			fos.close();
		} catch (Exception e) {
		}
	}
	private boolean outputComments = false;
	private FileOutputStream fos;
	private PrintWriter pw;
	/**
	 * Parse state is static, so all instances share it and only one filter may run at a time.
	 */
	private static char currentChar;
	private static char lastChar;
	private static char nextChar;
	private static boolean inLineComment;
	private static boolean inMultiLineComment;

	//  test driver
	public static void main(String[] arg) {
		//  usage java CommentFilter fileName [-output cmtFileName]
		if (arg.length < 1) {
			System.out.println("USAGE: java CommentFilter fileToRead [-output commentFile]");
			System.out.println("  -output flag is optional.");
			System.exit(1);
		}
		//  extract file names
		String fileName = null;
		String cmtFile = null;
		boolean outputComments = false;
		// The last non-flag argument becomes the input file name.
		for (int i = 0; i < arg.length; ++i) {
			if (arg[i].equals("-output")) {
				if (arg.length > i + 1) {
					cmtFile = arg[i + 1];
					++i;
					outputComments = true;
				} else {
					System.out.println("No output file specified.");
					System.exit(1);
				}
			} else {
				fileName = arg[i];
			}
		}
		System.out.println("fileName is " + fileName);
		//  open file to be read
		FileInputStream is = null;
		try {
			is = new FileInputStream(fileName);
		} catch (FileNotFoundException e) {
			System.out.println("Unable to open " + fileName);
			System.exit(1);
		}
		//  report the comment file, if comments are written out
		if (outputComments) {
			System.out.println("Comment File is " + cmtFile);
		}
		//  read the entire file, one character at a time.
		CommentFilter cf = null;
		if (outputComments) {
			cf = new CommentFilter(is, cmtFile);
		} else {
			cf = new CommentFilter(is);
		}
		int c = 0;
		while ((c = cf.read()) != -1) {
			System.out.print((char) c);
			System.out.flush();
		}
		try {
			is.close();
		} catch (Exception e) {
		}
	}   //  main
}   //  class
