/*
 * Immutable pair of a callback and an optional owner with value equality: two instances are equal
 * only when both their callbacks and their owners match under Objects2.a.
 */
package unnamed;

public final class BackPressedCallbackInfo extends bl9 {
    public final ea5 callback;
    public final ed4 owner;

    /**
     * hashCode calls callback.hashCode() without a null check, so callback must not be null; owner
     * may be null.
     */
    public BackPressedCallbackInfo(ed4 owner, ea5 callback) {
        this.callback = callback;
        this.owner = owner;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BackPressedCallbackInfo)) {
            return false;
        }
        BackPressedCallbackInfo backPressedCallbackInfo = (BackPressedCallbackInfo) other;
        if (!Objects2.a(this.callback, backPressedCallbackInfo.callback)) {
            return false;
        }
        ed4 owner = this.owner;
        if (!Objects2.a(owner, backPressedCallbackInfo.owner)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: a callback hash of 2 with a null owner gives 31*2 + 0 = 62; a non-null owner
        // adds its own hash instead of 0.
        int result = 31 * this.callback.hashCode();
        ed4 ownerRef = this.owner;
        return result + (ownerRef != null ? ownerRef.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "OnBackPressedCallbackInfo(callback=" + this.callback + ", owner=" + this.owner + ')';
    }
}
