/* A source of values read by position (see ContinuationAdapter kind 0). */
package unnamed;

public interface Task {
    Object valueAt(int index);
}
