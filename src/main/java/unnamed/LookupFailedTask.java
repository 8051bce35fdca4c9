/* Posted when a barcode lookup fails (kind 4): the form keeps what it shows, so there is nothing to update. */
package unnamed;

public final class LookupFailedTask implements Runnable {
    public final byte kind;

    public LookupFailedTask(byte kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
