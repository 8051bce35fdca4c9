/*
 * Receives the values a restart scope tracked while it ran.
 */
package unnamed;

public interface ResultSink {
}
