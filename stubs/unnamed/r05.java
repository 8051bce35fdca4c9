/*
 * A writable state under its shrunk name.
 */
package unnamed;

public interface r05 extends sv6, MutableState {
}
