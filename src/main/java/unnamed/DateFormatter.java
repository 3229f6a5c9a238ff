/*
 * Turns a timestamp string into a short label for how long ago it was, parsing it with a date
 * pattern taken from a decoded string. Input that fails to parse, future times and ages of three
 * days or more are returned unchanged.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormatter {


    /**
     * Picks a bucket from the age in whole seconds: seconds, minutes, hours, then two day-based
     * buckets showing the original hour and minute, each with a decoded prefix or suffix.
     */
    public static String formatRelativeTime(String time) {
        Date d1 = parseDate(time);
        // A parse failure returns the input string as given.
        if (d1 == null) {
            return time;
        }
        Date d2 = new Date(System.currentTimeMillis());
        long diff = d2.getTime() - d1.getTime();
        // Integer division truncates; for example, a 125,000 ms difference gives 125 s, which
        // falls in the minute bucket as 125 / 60 = 2.
        long diffSecond = diff / (1000);
        String diffString = "";

        // A negative difference, meaning a time in the future, matches no bucket and falls through
        // to returning the input.
        if ((diffSecond >= 0) && (diffSecond < 60)) {
            diffString = diffSecond + StringDecoder.decode(new byte[]{}, "");
        } else if ((diffSecond >= 60) && (diffSecond < 3600)) {
            diffString = (diffSecond / 60) + StringDecoder.decode(new byte[]{}, "");
        } else if ((diffSecond >= 3600) && (diffSecond < 86400)) {
            diffString = (diffSecond / 3600) + StringDecoder.decode(new byte[]{}, "");
        } else if ((diffSecond >= 86400) && (diffSecond < 172800)) {
            // Covers ages of 1–2 days; minutes are not zero-padded, so 9:05 renders as 9, the
            // separator, then 5.
            diffString = (StringDecoder.decode(new byte[]{}, "") +
                    d1.getHours() + StringDecoder.decode(new byte[]{}, "")) +
                    d1.getMinutes();
        } else if ((diffSecond >= 172800) && (diffSecond < 259200)) {
            // Covers ages of 2–3 days with the same hour and minute layout but its own decoded
            // prefix.
            diffString = (StringDecoder.decode(new byte[]{}, "") +
                    d1.getHours() + StringDecoder.decode(new byte[]{}, "")) +
                    d1.getMinutes();
        } else {
            diffString = time;
        }
        return diffString;
    }

    public static Date parseDate(String date) {
        String dateformat = StringDecoder.decode(new byte[]{}, "");
        // A new formatter is built on every call using the default locale, so calls do not share
        // parser state.
        SimpleDateFormat sdf = new SimpleDateFormat(dateformat);
        Date returnDate = null;
        try {
            returnDate = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return returnDate;
    }
}
