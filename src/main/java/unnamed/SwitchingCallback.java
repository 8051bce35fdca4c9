/*
 * Diagnostic detail attached to an effect's error (kind 18): names the reporting context and the
 * effect runner it came from.
 */
package unnamed;

public final class SwitchingCallback extends RuntimeException {
    public final Object reporter;
    public final Object source;
    public final byte kind;

    public SwitchingCallback(Object reporter, Object source, byte kind) {
        super("Error in " + reporter + " (" + source.getClass().getSimpleName() + ")", null, false, false);
        this.reporter = reporter;
        this.source = source;
        this.kind = kind;
    }
}
