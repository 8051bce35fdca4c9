/*
 * Stand-in for the Google data-transport library's event Priority (not served).
 */
package unnamed;

public enum ar5 {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
