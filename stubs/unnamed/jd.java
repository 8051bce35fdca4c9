/*
 * The Android composition locals under their shrunk name: b the context.
 */
package unnamed;

public final class jd {
    public static final Object b = CompositionLocals.localContext;

    private jd() {
    }
}
