/* Stand-in for a renamed library interface: a holder that can be cloned. */
package unnamed;

public interface CloneableMessage extends Cloneable {
    Object clone();
}
