/* Stand-in for a Kotlin reflection type-chain builder (renamed): links types onto a chain, nests it and seals it through SharedStatics. */
package unnamed;

public final class TypeChain {
    private TypeChain() {}

    public static Object link(Class<?> type, Object chain) {
        return new Object[]{type, chain};
    }

    public static Object wrap(Class<?> type, Object chain) {
        return link(type, chain);
    }

    public static Object wrapInner(Class<?> type, Object chain) {
        return link(type, chain);
    }

    public static Object nest(Object chain, int depth) {
        return SharedStatics.wrap(chain, depth);
    }

    public static Object nestInner(Object chain, int depth) {
        return SharedStatics.wrap(chain, depth);
    }

    public static Object finish(Object chain) {
        return SharedStatics.seal(chain);
    }
}
