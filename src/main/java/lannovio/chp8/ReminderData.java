/*
 * Holds one reminder, its due date and its text. It is Serializable so that SimpleReminder can
 * store it in its data file through object streams.
 */
package lannovio.chp8;

import java.io.Serializable;
import java.util.Date;

public class ReminderData implements Serializable {
    String  sReminderText;
    Date    dtReminderDate;

    public ReminderData(Date dtReminderDate, String sReminderText) {
        this.dtReminderDate = dtReminderDate;
        this.sReminderText = sReminderText;
    }

    public void setReminderDate(Date dtReminderDate) {
        this.dtReminderDate = dtReminderDate;
    }

    public Date getReminderDate() {
        return dtReminderDate;
    }

    public void setReminderText(String sReminderText) {
        this.sReminderText = sReminderText;
    }

    public String getReminderText() {
        return sReminderText;
    }
}
