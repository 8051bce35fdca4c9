/*
 * The owner a state key node is bound to, compared by identity.
 */
package unnamed;

public class xf2 {
}
