/*
 * IORunnable that calls one of two static UncheckedFilterReader operations on the held reader: e
 * when kind is 0 and a for any other kind.
 */
package unnamed;

import org.apache.commons.io.function.IORunnable;
import org.apache.commons.io.input.UncheckedFilterReader;

public final class ReaderAction2 implements IORunnable {
    public final byte kind;
    public final UncheckedFilterReader reader;

    public ReaderAction2(UncheckedFilterReader reader, byte kind) {
        this.kind = kind;
        this.reader = reader;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        UncheckedFilterReader reader = this.reader;
        // kind is final and set in the constructor, so each instance always runs the same branch.
        switch (kind) {
            case 0:
                UncheckedFilterReader.e(reader);
                return;
            default:
                UncheckedFilterReader.a(reader);
                return;
        }
    }
}
