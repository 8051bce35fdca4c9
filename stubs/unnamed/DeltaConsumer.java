/*
 * Takes a scroll delta and returns how much of it was used (the renamed ScrollScope.scrollBy).
 */
package unnamed;

public interface DeltaConsumer {
    float consume(float delta);
}
