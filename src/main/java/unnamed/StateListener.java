/*
 * The anchor of a restart scope in the slot table: active while its group is still there.
 */
package unnamed;

public interface StateListener {
    boolean isActive();
}
