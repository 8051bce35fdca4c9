/*
 * Holds one shared Defaults instance, created when this class first loads.
 */
package unnamed;

public abstract class DefaultsHolder {
    public static final Defaults instance = new Defaults() {};
}
