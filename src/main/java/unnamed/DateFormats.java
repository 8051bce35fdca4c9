/*
 * The check app's date formats: record timestamps ("yyyy-MM-dd HH:mm:ss") and export file names
 * ("yyyyMMdd_HHmmss").
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.Locale;

public final class DateFormats {
    /**
     * Both patterns take the device's default locale once, when the class loads.
     */
    public static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    /**
     * Same object as DATE_TIME, under a second name.
     */
    public static final DateTimeFormatter timestampFormat = DATE_TIME;
    public static final DateTimeFormatter fileNameFormat = DateTimeFormatter.ofPattern("yyyyMMdd_HHmmss", Locale.getDefault());

    private DateFormats() {
    }

    /**
     * A new SimpleDateFormat is built on each call because that class is not thread-safe. It
     * throws ParseException when the start of the text does not fit the pattern.
     */
    public static Date parse(String text) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(text);
    }
}
