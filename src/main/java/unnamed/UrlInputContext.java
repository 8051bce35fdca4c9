/*
 * The screen whose download address dialog is being confirmed.
 */
package unnamed;

public final class UrlInputContext {
    public final Object activity;

    public UrlInputContext(Object activity) {
        this.activity = activity;
    }
}
