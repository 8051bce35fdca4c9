/*
 * A no-argument callback under its shrunk name.
 */
package unnamed;

public interface mc3 extends ActionFunction {
}
