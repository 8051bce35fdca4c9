/*
 * Holds one shared StyleKey in a mutable static field, unset here.
 */
package unnamed;

public abstract class CachedHandler {
    public static StyleKey instance;
}
