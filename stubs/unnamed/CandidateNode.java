/*
 * A visited node that may be picked when eligible.
 */
package unnamed;

public class CandidateNode implements TraversalTarget {
    public boolean eligible;
}
