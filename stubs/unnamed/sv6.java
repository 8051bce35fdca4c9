/*
 * A readable state under its shrunk name.
 */
package unnamed;

public interface sv6 extends BooleanState {
}
