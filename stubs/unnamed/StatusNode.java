/*
 * A visited node that reports a status word, such as "waiting".
 */
package unnamed;

public interface StatusNode extends TraversalTarget {
    String status();
}
