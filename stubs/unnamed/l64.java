/*
 * Stand-in for Compose's LayoutDirection under its shrunk name.
 */
package unnamed;

public enum l64 {
    Ltr,
    Rtl
}
