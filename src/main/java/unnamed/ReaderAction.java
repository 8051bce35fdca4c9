/*
 * IORunnable that dispatches on kind: kinds 0 and 1 pass the target to the UncheckedBufferedReader
 * helpers s and q, and any other kind calls remove on it as an IOIterator.
 */
package unnamed;

import java.io.IOException;

import org.apache.commons.io.function.IOIterator;
import org.apache.commons.io.function.IORunnable;
import org.apache.commons.io.input.UncheckedBufferedReader;

public final class ReaderAction implements IORunnable {
    public final byte kind;
    public final Object target;

    public ReaderAction(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() throws IOException {
        byte kind = this.kind;
        Object target = this.target;
        // The target's type must match the kind; a mismatch throws ClassCastException when run.
        switch (kind) {
            case 0:
                UncheckedBufferedReader.s((UncheckedBufferedReader) target);
                return;
            case 1:
                UncheckedBufferedReader.q((UncheckedBufferedReader) target);
                return;
            default:
                ((IOIterator) target).remove();
                return;
        }
    }
}
