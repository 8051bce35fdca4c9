/*
 * The type that ThrowingHandler7 registers with ReflectionUtils when it loads.
 */
package unnamed;

public final class HandledType {
}
