/*
 * Adapts a three-argument call to ExposureState's onAwaitInternalProcessResFunc through one shared
 * INSTANCE, which hands the arity, owner, name and JVM signature to the base class. invoke either
 * returns the third argument or throws what it carries.
 */
package unnamed;

public final class AwaitInternalProcessFunction extends FunctionReferenceBase implements ComposeLambda {
    public static final AwaitInternalProcessFunction INSTANCE = new AwaitInternalProcessFunction(3, ExposureState.class, "onAwaitInternalProcessResFunc", "onAwaitInternalProcessResFunc(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;", 0);

    public AwaitInternalProcessFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        try {
            ExposureState exposureState = (ExposureState) p1;
            int i = ExposureState.c;
            // A null p1 passes the cast but fails here with a NullPointerException.
            exposureState.getClass();
            // A gs1 result becomes a throw of its a field; any other value, null included, is
            // returned unchanged.
            if (p3 instanceof gs1) {
                throw ((gs1) p3).a;
            }
            return p3;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
