/*
 * Tests SimpleReminder both as a console program in its own JVM and through its methods. In the
 * console, a reminder that is already due is printed when it is added and is left out of the list,
 * while future reminders are saved and reloaded by a second run. Dates are month/day/year and
 * times use 24 hours. checkReminders prints the due ones, keeps the rest in their order and
 * rewrites the data file.
 */
package lannovio.chp8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.BufferedReader;
import java.io.File;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import testutil.Console;

public class SimpleReminderTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    /**
     * Collects what the in-process reminders print.
     */
    private final StringWriter printed = new StringWriter();

    private SimpleReminder reminder(File data) {
        // The empty reader gives these reminders no console input, so only their methods are used.
        return new SimpleReminder(new BufferedReader(new StringReader("")), new PrintWriter(printed, true),
                data.getPath());
    }

    @Test
    public void dueRemindersArePrintedAndDroppedAndTheRestKept() throws Exception {
        Console first = Console.start(dir.getRoot(), "lannovio.chp8.SimpleReminder");
        first.expect("reminder>").type("add").expect("Date: ").type("12/31/2099").expect("Time: ")
                .type("9:05").expect("Text: ").type("Later");
        first.expect("reminder>").type("add").expect("Date: ").type("1/1/2020").expect("Time: ")
                .type("10:00").expect("Text: ").type("Long ago").expect("Long ago\n");
        first.expect("reminder>").type("list").expect("12/31/2099\t9:05\tLater\n").expect("reminder>");
        // The past reminder is never listed.
        assertTrue(!first.output().contains("1/1/2020"));
        first.type("quit");
        assertEquals(0, first.exitCode());

        // A second run in the same folder lists the reminder that the first run saved.
        Console again = Console.start(dir.getRoot(), "lannovio.chp8.SimpleReminder");
        again.expect("reminder>").type("list").expect("12/31/2099\t9:05\tLater\n").type("quit");
        assertEquals(0, again.exitCode());
    }

    @Test
    public void datesAreMonthDayYearAndTimesTwentyFourHour() throws Exception {
        SimpleReminder r = reminder(new File(dir.getRoot(), "r.dat"));
        // For example, "12/3/2030" with "21:07" gives 3 December 2030 at 21:07 in the local time
        // zone.
        assertEquals(new GregorianCalendar(2030, Calendar.DECEMBER, 3, 21, 7).getTime(),
                r.parseDate("12/3/2030", "21:07"));
        // A date without a year and a time that is not numeric each fail with their own message.
        for (String[] bad : new String[][] {{"12/3", "1:00", "Invalid date format"},
                {"12/3/2030", "noon", "Invalid time format"}}) {
            try {
                r.parseDate(bad[0], bad[1]);
                fail();
            } catch (Exception e) {
                assertEquals(bad[2], e.getMessage());
            }
        }
    }

    @Test
    public void checkKeepsTheFutureInOrderAndRewritesTheFile() throws Exception {
        File data = new File(dir.getRoot(), "r.dat");
        SimpleReminder r = reminder(data);
        // One reminder is due a minute ago and two are due an hour ahead.
        Date past = new Date(System.currentTimeMillis() - 60000);
        Date future = new Date(System.currentTimeMillis() + 3600000);
        ReminderData[] all = {new ReminderData(future, "one"), new ReminderData(past, "two"),
                new ReminderData(future, "three")};
        // Only "two" is due, so only it is printed. "one" and "three" stay in their original
        // order.
        ReminderData[] left = r.checkReminders(all, new PrintWriter(printed, true), data.getPath());
        assertEquals("two", printed.toString().trim());
        assertEquals(2, left.length);
        assertEquals("one", left[0].getReminderText());
        assertEquals("three", left[1].getReminderText());
        // Reloading the rewritten file gives back the two remaining reminders.
        assertEquals(2, r.loadReminders(data.getPath()).length);
        // When nothing is due, the same array object is returned.
        assertSame(left, r.checkReminders(left, new PrintWriter(printed, true), data.getPath()));
        // A data file that does not exist gives null instead of an empty array.
        assertNull(r.loadReminders(new File(dir.getRoot(), "none.dat").getPath()));
    }
}
