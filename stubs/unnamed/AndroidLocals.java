/*
 * The served LocalContext under another renamed name (see CompositionLocals).
 */
package unnamed;

public final class AndroidLocals {
    public static final Object localContext = CompositionLocals.localContext, LOCAL_CONTEXT = localContext;

    private AndroidLocals() {
    }
}
