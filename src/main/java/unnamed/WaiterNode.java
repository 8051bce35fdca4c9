/*
 * A link in a chain of waiting threads. The no-argument constructor records the creating thread
 * through FieldUpdaters, while NONE holds no thread.
 */
package unnamed;

public final class WaiterNode {
    public static final WaiterNode NONE;
    
    public volatile Thread thread;
    
    public volatile WaiterNode next;
    
    public WaiterNode() {
        super();
        FieldUpdaters.updaters.setThread(this, Thread.currentThread());
    }

    // Creates a marker node that holds no thread
    public WaiterNode(int unused) {}
    
    static {
        NONE = new WaiterNode(0);
    }
}
