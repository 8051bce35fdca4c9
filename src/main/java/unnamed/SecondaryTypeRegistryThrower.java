/*
 * Provides a shared Consumer2 whose accept always throws the error that ErrorFactory.create builds
 * from the first argument. Loading the class also runs a chain of ReflectionUtils calls on
 * SecondaryTuple. INSTANCE is declared above the static block, so it is assigned before that chain
 * runs.
 */
package unnamed;

public final class SecondaryTypeRegistryThrower implements Consumer2 {
    /**
     * Single shared instance; the class has no instance fields, so one object serves every caller.
     */
    public static final SecondaryTypeRegistryThrower INSTANCE = new SecondaryTypeRegistryThrower();

    static {
        // All six keys are the same class, SecondaryTuple, held in separate locals.
        Class key0 = SecondaryTuple.class;
        Class key1 = SecondaryTuple.class;
        Class key2 = SecondaryTuple.class;
        Class key3 = SecondaryTuple.class;
        Class key4 = SecondaryTuple.class;
        Class key5 = SecondaryTuple.class;
        // Built inside out: key0 is paired with ArgumentFactory(1), each entry is wrapped by
        // withSecondaryOrder with a number rising from 2, and that result is paired with the next
        // key. Six wraps use 2 through 7 and seven newSecondaryEntry calls are made, the last with
        // SecondaryTuple.class directly; the outermost entry is handed to build.
        ReflectionUtils.build(
                ReflectionUtils.newSecondaryEntry(SecondaryTuple.class,
                        ReflectionUtils.withSecondaryOrder(
                                ReflectionUtils.newSecondaryEntry(key5,
                                        ReflectionUtils.withSecondaryOrder(
                                                ReflectionUtils.newSecondaryEntry(key4,
                                                        ReflectionUtils.withSecondaryOrder(
                                                                ReflectionUtils.newSecondaryEntry(key3,
                                                                        ReflectionUtils.withSecondaryOrder(
                                                                                ReflectionUtils.newSecondaryEntry(key2,
                                                                                        ReflectionUtils.withSecondaryOrder(
                                                                                                ReflectionUtils.newSecondaryEntry(key1,
                                                                                                        ReflectionUtils.withSecondaryOrder(
                                                                                                                ReflectionUtils.newSecondaryEntry(key0, new ArgumentFactory(1)),
                                                                                                                2
                                                                                                        )
                                                                                                ),
                                                                                                3
                                                                                        )
                                                                                ),
                                                                                4
                                                                        )
                                                                ),
                                                                5
                                                        )
                                                ),
                                                6
                                        )
                                ),
                                7
                        )
                )
        );
    }

    @Override
    public final void accept(final Object o, final Object o2) {
        // The second argument is never read; the exception is built from the first alone.
        throw ErrorFactory.create(o);
    }
}
