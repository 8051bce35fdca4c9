/*
 * Single-method test that decides whether a Candidate is accepted.
 */
package unnamed;

public interface Filter
{
	boolean accepts(final Candidate candidate);
}
