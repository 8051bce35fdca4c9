/* Stand-in for the sequence of a job's children (renamed). */
package unnamed;

public interface ChildSequence extends Iterable<Object> {
}
