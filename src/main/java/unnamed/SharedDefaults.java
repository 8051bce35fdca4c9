/*
 * Holds one static ProductDraft, built with mode 2, shared as the default options.
 */
package unnamed;

public abstract class SharedDefaults {
    public static final ProductDraft DEFAULT_OPTIONS = new ProductDraft((byte) 2);
}
