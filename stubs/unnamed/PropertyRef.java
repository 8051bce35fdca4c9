/*
 * Stand-in for the Kotlin property reference behind a Compose semantics property delegate.
 */
package unnamed;

public final class PropertyRef {
    public final String name;

    public PropertyRef(String name) {
        this.name = name;
    }
}
