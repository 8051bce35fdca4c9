/*
 * The close-path node under its shrunk name.
 */
package unnamed;

public final class ei5 {
    public static final ei5 c = new ei5();
}
