/*
 * Stand-in for Guava's AsyncFunction (renamed): turns a value into a future.
 */
package unnamed;

public interface AsyncTransform {
    AsyncResult apply(Object input);
}
