/* Holds the callback that undelivered elements are handed to. */
package unnamed;

public final class CallbackHolder {
    public final ConfigAction callback;

    public CallbackHolder(ConfigAction callback) {
        this.callback = callback;
    }
}
