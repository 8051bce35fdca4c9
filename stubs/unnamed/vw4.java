/*
 * A modifier element (the renamed ModifierNodeElement): f creates its node and g updates one.
 */
package unnamed;

public abstract class vw4 {
    public abstract pw4 f();

    public abstract void g(pw4 node);
}
