/*
 * Stand-in for Material's end-icon delegate hook (renamed): told when a content description
 * changed.
 */
package unnamed;

public interface EventSink {
    void updateContentDescription();
}
