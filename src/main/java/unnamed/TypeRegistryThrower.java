/*
 * Provides a shared Consumer2 whose accept always throws the error that ErrorFactory.create builds
 * from its first argument. Loading the class assigns INSTANCE first, since it is declared above
 * the static block. It then runs a chain of ReflectionUtils calls keyed by PrimaryTuple, one level
 * deeper than the matching chain in SecondaryTypeRegistryThrower.
 */
package unnamed;

public final class TypeRegistryThrower implements Consumer2 {
    /**
     * One instance serves every caller, since the class has no instance fields.
     */
    public static final TypeRegistryThrower INSTANCE = new TypeRegistryThrower();

    static {
        // Seven locals, key0 to key6, all hold PrimaryTuple.class.
        Class key0 = PrimaryTuple.class;
        Class key1 = PrimaryTuple.class;
        Class key2 = PrimaryTuple.class;
        Class key3 = PrimaryTuple.class;
        Class key4 = PrimaryTuple.class;
        Class key5 = PrimaryTuple.class;
        Class key6 = PrimaryTuple.class;
        // Built from the inside out: newEntry pairs key0 with ClassFactory(1), withOrder wraps
        // that with 2, newEntry pairs the result with key1, and so on. Seven withOrder calls carry
        // 2 through 8 and eight newEntry calls are made, the outermost using PrimaryTuple.class
        // directly, before build receives the whole chain.
        ReflectionUtils.build(
                ReflectionUtils.newEntry(PrimaryTuple.class,
                        ReflectionUtils.withOrder(
                                ReflectionUtils.newEntry(key6,
                                        ReflectionUtils.withOrder(
                                                ReflectionUtils.newEntry(key5,
                                                        ReflectionUtils.withOrder(
                                                                ReflectionUtils.newEntry(key4,
                                                                        ReflectionUtils.withOrder(
                                                                                ReflectionUtils.newEntry(key3,
                                                                                        ReflectionUtils.withOrder(
                                                                                                ReflectionUtils.newEntry(key2,
                                                                                                        ReflectionUtils.withOrder(
                                                                                                                ReflectionUtils.newEntry(key1,
                                                                                                                        ReflectionUtils.withOrder(
                                                                                                                                ReflectionUtils.newEntry(key0, new ClassFactory(1)),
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
                                ),
                                8
                        )
                )
        );
    }

    @Override
    public final void accept(final Object o, final Object o2) {
        // Only the first argument reaches ErrorFactory.create; the second is ignored, and the
        // method never returns normally.
        throw ErrorFactory.create(o);
    }
}
