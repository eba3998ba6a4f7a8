/*
 * Runs a console reminder program on its own thread. The constructor loads saved reminders, then
 * run reads commands in a loop and, once at start and after each command, checkReminders prints
 * the text of every reminder whose time has passed, removes it and rewrites the data file. The
 * reminder list is never changed in place: checkReminders and addReminder return a new array, or
 * the old one when something fails, and run keeps whatever they return. The data file holds an int
 * count followed by that many serialized ReminderData objects.
 */
package lannovio.chp8;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintWriter;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;

/*
 *  The SimpleReminder application reminds you
 *  when predetermined dates and times pass.
 *  - Displays a console interface with the following commands:
 *     add  -  adds new reminder (set date & text)
 *     list -  displays current reminders
 *     quit -  exits the program
 *     help -  displays list of options
 *
 */
public class SimpleReminder extends Thread {
    BufferedReader input;
    PrintWriter output;
    /**
     * Null when there are none to start with; once every reminder has expired it becomes an empty
     * array instead.
     */
    ReminderData reminders[];
    String sDataFileName;

    public SimpleReminder(BufferedReader input, PrintWriter output,
    	             String sDataFileName) {
    	this.input = input;
        this.output = output;
        this.sDataFileName = sDataFileName;  //data file for reminder storage

        // Any load failure is reported and the program starts with no reminders; the next write
        // replaces the file.
        try {
            reminders = loadReminders(sDataFileName);
        } catch (Exception e) {
            output.println("Error loading reminder data file.\nError: "
                + e.toString());
            reminders = null;
        }

        return;
    }

    public void run() {
        output.println("Simple Reminder v1.0");  //display welcome message
        output.println("Type 'help' for a list of options");
        
        // Checking before the first prompt prints reminders that fell due while the program was
        // not running.
        reminders = checkReminders(reminders, output, sDataFileName); 

        String choice;

        while (true) {
            output.println();
            output.print("reminder>");
            // The PrintWriter flushes only on println, so the prompt must be flushed to appear
            // before input is read.
            output.flush();
            
            try {
                // readLine returns null at end of input, which quits as the quit command does.
                choice = input.readLine();
            } catch (IOException e) {
                output.println("Error in input data: " + e.toString());
                // A read error skips the command and prompts again.
                continue;
            }
            if (choice == null)
                choice = "quit";

            // Commands must match the whole line, ignoring case only; surrounding spaces make them
            // invalid.
            if (choice.equalsIgnoreCase("help"))
                printHelp(output);
            else if (choice.equalsIgnoreCase("add")) 
                reminders = addReminder(reminders, input,output,sDataFileName); 
            else if (choice.equalsIgnoreCase("list"))
                listReminders(reminders,output); 
            else if (choice.equalsIgnoreCase("quit"))
                System.exit(0);
            else 
                output.println("Invalid command: " + choice);
            
            //check reminders
            reminders = checkReminders(reminders, output, sDataFileName); 
        }
    }

    /**
     * Marks expired reminders in a first pass and copies the rest in a second. With five reminders
     * where indexes 1 and 3 are due, both texts are printed and the new array of three takes
     * indexes 0, 2 and 4 as 0, 1 and 2.
     */
    ReminderData[] checkReminders(ReminderData[] reminders, 
    PrintWriter output, String sDataFileName) {
        Date dtNow = new Date();
        int i, iNumExpired = 0;
        boolean[] expiredArray;

        //if there are no reminders then return
        if (reminders == null)
            return reminders;

        expiredArray = new boolean[reminders.length];

        //loop thru reminders and remove those that have past due dates
        for (i = 0; i < reminders.length; i++) {
            // after is strict, so a reminder due at this very millisecond waits for the next
            // check.
            if ((dtNow.after(reminders[i].getReminderDate()))) {
                output.println(reminders[i].getReminderText());
                expiredArray[i] = true;
                iNumExpired++;
            }
            else {
                expiredArray[i] = false;
            }
        }

        // Nothing expired, so the file is not rewritten.
        if (iNumExpired == 0)
            return reminders;

        ReminderData remindersNew[]= new 
	    ReminderData[reminders.length - iNumExpired];
        int iOffset = 0;
        for (i = 0; i < reminders.length; i++) {
            if (expiredArray[i] == true)
                iOffset++;
            else
                remindersNew[i - iOffset] = reminders[i];
        }

        try {
	      writeRemindersToFile(remindersNew, sDataFileName);
        } catch (IOException e) {
            output.println("Error writing reminders to file.\n" +
                "Error: " + e.toString());
            // If saving fails the old array is kept, so the expired reminders stay and are printed
            // again at the next check.
            return reminders;
        }

        return remindersNew;
    }

    // throws IOException, FileNotFoundException, EOFException
    ReminderData[] loadReminders(String sDataFileName) throws
        IOException, Exception {
        int i,iNumReminders;
        File file;
        ReminderData reminders[];
        FileInputStream fileInputStream;
        ObjectInputStream objectInputStream;
        // A missing file gives null, as does a stored count of zero or less.
        file = new File(sDataFileName);

        //if the file does not exist then return null
        if (!file.exists())
            return null;

        fileInputStream = new FileInputStream(sDataFileName);
        try {
            // The finally block closes the file stream whether reading succeeds or throws; an
            // object that is not a ReminderData fails the cast with a ClassCastException.
            objectInputStream= new ObjectInputStream(fileInputStream);
            iNumReminders = objectInputStream.readInt();
            if (iNumReminders > 0) {
                reminders = new ReminderData[iNumReminders];
                for (i = 0; i < iNumReminders; i++) {
                    // A file holding fewer objects than its count throws here; the stream is
                    // closed all the same.
                    reminders[i] = (ReminderData)objectInputStream.readObject();
                }
                return reminders;
            }
        } finally {
            fileInputStream.close();
        }

        return null;
    }

    void printHelp(PrintWriter output) {
        output.println("Simple Reminder v1.0 Help");
        output.println("\tadd\tAdd reminder");
        output.println("\thelp\tDisplay help listing");
        output.println("\tlist\tList all reminders");
        output.println("\tquit\tQuit program");

        return;
    }

    /**
     * Reads a date, a time and a text line, in that order; a read error or a date the parser
     * rejects returns the old array unchanged. Otherwise the new reminder is appended to a copy
     * one longer and the whole list is written out, and if writing fails the old array is
     * returned, dropping the new one.
     */
    ReminderData[] addReminder(ReminderData[] oldReminders,
	      BufferedReader input,PrintWriter output,String sDataFileName) {
  	
	      int i,iNumReminders;
        String sMyDate, sMyTime, sMyReminderText;
        Date dtMyReminderDate;
        ReminderData newReminder, allReminders[];

        output.print("Date: ");
        output.flush();
        try {
            sMyDate = input.readLine();
        } catch (IOException e){
            output.println("Error in input data: " + e.toString());
            return oldReminders;
        }

        output.print("Time: ");
        output.flush();
        try {
            sMyTime = input.readLine();
        } catch (IOException e) {
            output.println("Error in input data: " + e.toString());
            return oldReminders;
        }

        output.print("Text: ");
        output.flush();
        try {
            sMyReminderText = input.readLine();
            dtMyReminderDate = null;
        } catch (IOException e) {
            output.println("Error in input data: " + e.toString());
            return oldReminders;
        }

        try {
            // A date or time line that is null at end of input also lands here, since tokenizing a
            // null string throws.
            dtMyReminderDate = parseDate(sMyDate, sMyTime);
        } catch (Exception e) {
            output.println(e.toString());
            return oldReminders;
        }

        newReminder = new ReminderData(dtMyReminderDate, sMyReminderText);
        iNumReminders = 0;
        if (oldReminders != null)
            iNumReminders = oldReminders.length;
        allReminders = new ReminderData[iNumReminders + 1];

        //copy old reminders to new array
        for (i = 0; i < iNumReminders; i++)
            allReminders[i] = oldReminders[i];

        allReminders[allReminders.length - 1] = newReminder;

        try {
            writeRemindersToFile(allReminders, sDataFileName);
        } catch (IOException e) {
            output.println("Error writing reminder to file.\n" +
                "Error: " + e.toString());
            return oldReminders;
        }

        return allReminders;
    }

    /**
     * Prints one line per reminder as month/day/year then hour:minutes on a 24-hour clock;
     * Calendar months start at 0, hence the +1.
     */
    void listReminders(ReminderData[] reminders, PrintWriter output) {
	    // An empty array, left once all reminders expired, prints only the headings rather than
	    // the no-reminders line.
	    if (reminders != null) {
	        int i, iMinutes;
	        String sReminderText;
	        String sTimeString, sDateString, sMinutes;
	
	        output.println("Date\t\tTime\tText");
	        output.println("----\t\t----\t----");
	
	        Calendar cal = new GregorianCalendar();
	
	        for ( i =0; i < reminders.length; i++ ) {
	            cal.setTime(reminders[i].getReminderDate());
	            sDateString = ((cal.get(Calendar.MONTH)+1)) + "/" +
	                cal.get(Calendar.DATE) + "/" + cal.get(Calendar.YEAR);
	
	            iMinutes = cal.get(Calendar.MINUTE);
	            sMinutes = "";
	            // Pads minutes to two digits, so minute 7 prints as 07 while hours are left
	            // unpadded, as in 9:07.
	            if (iMinutes < 10)
	                sMinutes = "0" + iMinutes;
	            else
	                sMinutes = "" + iMinutes;
	
	            sTimeString = "" + cal.get(Calendar.HOUR_OF_DAY) + ":" +
	                sMinutes;
	            sReminderText =  reminders[i].getReminderText();
	            output.println(sDateString +"\t" + sTimeString + "\t" +
	                sReminderText);
	        }
	    } else {
	        output.println("No reminders are set");
	    }
	
	    return;
    }

    // throws IOException, FileNotFoundException
    void writeRemindersToFile(ReminderData reminders[], String sDataFileName)
        throws IOException {

        // Truncates and rewrites the whole file each time; a null array writes only the stream
        // header and no count.
        FileOutputStream fileOutputStream = new FileOutputStream(sDataFileName);
        try {
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(fileOutputStream);

            if (reminders != null){
                objectOutputStream.writeInt(reminders.length);
	    
                for (int i = 0; i < reminders.length; i++) {
                    objectOutputStream.writeObject(reminders[i]);
                }
            }

            // Closing only the file stream would not flush the object stream's buffer, so the
            // flush must come first.
            objectOutputStream.flush();
        } finally {
            fileOutputStream.close();
        }
    }

    /**
     * Splits the date on "/" as month, day, year and the time on ":" as hours, minutes; extra
     * tokens are ignored and seconds are zero. A missing or non-numeric field raises an exception
     * naming which part is wrong.
     */
    Date parseDate(String sTheDate, String sTheTime) 
        throws Exception {

        StringTokenizer tokenizerDate = new StringTokenizer(sTheDate, "/");
        StringTokenizer tokenizerTime = new StringTokenizer(sTheTime, ":");

        int iMonth, iDate, iYear, iHours, iMinutes;

        try {
            // Month 1 becomes 0, the value Calendar uses for January.
            iMonth = Integer.parseInt(tokenizerDate.nextToken()) - 1;
            iDate = Integer.parseInt(tokenizerDate.nextToken());
            iYear = Integer.parseInt(tokenizerDate.nextToken());
        }
        catch (Exception e) {
            throw new Exception("Invalid date format");
        }

        try {
            iHours = Integer.parseInt(tokenizerTime.nextToken());
            iMinutes = Integer.parseInt(tokenizerTime.nextToken());
        }
        catch (Exception e) {
            throw new Exception("Invalid time format");
        }

        // The calendar is lenient by default, so a month of 13 or a minute of 75 rolls forward
        // instead of failing.
        Calendar cal = new GregorianCalendar(iYear, iMonth, iDate, iHours, iMinutes);
        return cal.getTime();
    }

	  public static void main(String args[]) {
        BufferedReader input =  new BufferedReader(new InputStreamReader(System.in)); 
        PrintWriter output =  new PrintWriter(System.out, true);

        // Keeps reminders in reminder.dat in the working directory; start runs the command loop on
        // the new thread.
        SimpleReminder sr = new SimpleReminder(input,output,"reminder.dat");
        sr.start();
    }
}
