/*
 * The type that the throwing consumers register with ReflectionUtils when they load.
 */
package unnamed;

public final class RegisteredType {
}
