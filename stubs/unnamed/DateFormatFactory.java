/* Stand-in for a library per-thread initial-value supplier (renamed, merged by kind): supplies a fresh date format for a thread. */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.function.Supplier;

public final class DateFormatFactory implements Supplier<Object> {
    public final byte kind;

    public DateFormatFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        return new SimpleDateFormat();
    }
}
