/*
 * Sizing parameters handed along with a placement (kept, not read).
 */
package unnamed;

public final class ParamsHolder {
}
