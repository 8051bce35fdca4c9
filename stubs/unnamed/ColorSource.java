/*
 * A source of a packed colour (the renamed ColorProducer).
 */
package unnamed;

public interface ColorSource {
    long resolve();
}
