/*
 * Declares no members of its own, only extending Continuation2.
 */
package unnamed;

public interface MarkerInterface extends Continuation2 {}
