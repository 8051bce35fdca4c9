/*
 * convert hands back the same Date it receives; the constructor's type argument is ignored.
 */
package unnamed;

import java.util.Date;

public abstract class DateConverter {
    public static final DateAdapter DATE_ADAPTER = new DateAdapter(Date.class);

    public DateConverter(Class<?> type) {}

    public Date convert(Date from) {
        return from;
    }
}
