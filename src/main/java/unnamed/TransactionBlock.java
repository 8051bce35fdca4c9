/*
 * Runs a block as the body of a database transaction.
 */
package unnamed;

public final class TransactionBlock implements Runnable {
    public final Runnable block;
    public final byte kind;

    public TransactionBlock(Runnable block, byte kind) {
        this.block = block;
        this.kind = kind;
    }

    @Override
    public void run() {
        block.run();
    }
}
