/*
 * Two-argument callback whose invoke takes two objects and returns one.
 */
package unnamed;

public interface BinaryCallback extends CallbackBase {
    Object invoke(Object obj, Object obj2);
}
