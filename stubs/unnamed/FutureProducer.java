/*
 * A one-argument function giving a future (a renamed Kotlin Function1).
 */
package unnamed;

public interface FutureProducer {
    Object invoke(Object input);
}
