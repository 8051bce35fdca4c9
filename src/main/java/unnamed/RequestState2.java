/*
 * A restart scope: the composition it belongs to and the block that recomposes it.
 */
package unnamed;

public final class RequestState2 {
    public BinaryCallback callback;
    public int sequence;
    public ResultSink sink;
    public androidx.collection.MutableObjectIntMap<Object> filter;
    public RequestOwner owner;
    public StateListener listener;
    public int flags;
    public Object updateBlock, block;

    public RequestState2(RequestOwner owner) {
        this.owner = owner;
    }

    /**
     * Ready only when both owner and listener are set and the listener reports itself active.
     * After release the owner is null, so this returns false.
     */
    public final boolean isReady() {
        return this.owner != null && this.listener != null ? this.listener.isActive() : false;
    }

    /**
     * Delegates to the owner. A missing owner, or a null answer from the owner, both produce
     * IGNORED.
     */
    public final DispatchResult dispatch(Object input) {
        DispatchResult sub;
        RequestOwner owner = this.owner;
        if (owner != null) {
            sub = owner.dispatch(this, input);
            if (sub != null) {
                return sub;
            }
        }
        return DispatchResult.IGNORED;
    }

    /**
     * Marks the owner closed and releases its signal before dropping the references. The listener
     * and both block fields are left as they are.
     */
    public final void release() {
        RequestOwner owner = this.owner;
        if (owner != null) {
            owner.closed = true;
            owner.signal.release();
        }
        this.owner = null;
        this.sink = null;
        this.filter = null;
        this.callback = null;
    }

    public final void setFlag(boolean open) {
        // Sets or clears only bit 0x20, since -33 is the complement of 0x20.
        this.flags = open ? this.flags | 0x20 : this.flags & -33;
    }
}
