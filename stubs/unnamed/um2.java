/*
 * The colour scheme a styled surface's defaults come from (the renamed ColorScheme holder).
 */
package unnamed;

public final class um2 {
    public final long container;
    public final long content;

    public um2(long container, long content) {
        this.container = container;
        this.content = content;
    }
}
