/*
 * The type of the empty remembered-slot token under its shrunk name.
 */
package unnamed;

public final class iwa {
    private iwa() {
    }
}
