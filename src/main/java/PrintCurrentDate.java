import java.util.Calendar;
import java.util.GregorianCalendar;

//  Prints the current date
public class PrintCurrentDate {

    public static void main(String[] arg) {

        //  prints the date as month/day/year
        Calendar cal = new GregorianCalendar();
        // get the year, month, and day from the cal instance
        int year = cal.get(Calendar.YEAR);
        // Calendar months count from 0, so January becomes 1.
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DATE);

        // Printed as month/day/year, for example 3/7/2024.
        System.out.println("Today's Date is: " + month + "/" + day + "/" + year);
    }
}   //  class
