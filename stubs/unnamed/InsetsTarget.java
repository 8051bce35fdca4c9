/*
 * A renamed library internal: a view part that applies the insets last handed to it.
 */
package unnamed;

public abstract class InsetsTarget {
    public InsetsRect insets;
    public InsetsRect insetsIgnoringVisibility;

    public abstract void applyInsets();
}
