/*
 * Stand-in for the Compose runtime's change-list writer of a Composer: the consumer that the
 * recorded changes go to, and whether recording is on.
 */
package unnamed;

public final class ChangeCollector {
    public StreamConsumer consumer;
    public boolean enabled = true;
}
