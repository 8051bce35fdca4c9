/* What a full flow buffer does with a new value: suspend the sender, or drop the oldest or the latest. */
package unnamed;

public enum OverflowPolicy {
    SUSPEND, DROP_OLDEST, DROP_LATEST
}
