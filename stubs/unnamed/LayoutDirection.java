/*
 * Layout direction (the renamed LayoutDirection).
 */
package unnamed;

public enum LayoutDirection {
    Ltr, Rtl
}
