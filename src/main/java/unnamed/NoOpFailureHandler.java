/*
 * Singleton consumer whose accept never returns normally: it throws the error ErrorFactory builds
 * from its first argument and ignores the second.
 */
package unnamed;

public final class NoOpFailureHandler implements Consumer2 {
    public static final NoOpFailureHandler INSTANCE = new NoOpFailureHandler();

    static {
        // Builds a nested descriptor chain at class load; the result is discarded.
        Class<DescriptorProperty> level1 = DescriptorProperty.class;
        Class<DescriptorProperty> level2 = DescriptorProperty.class;
        Class<DescriptorProperty> level3 = DescriptorProperty.class;
        Class<DescriptorProperty> level4 = DescriptorProperty.class;
        // The chain wraps level1 with PropertyValue(1) innermost, then applies withIndex with 2,
        // 3, 4 and 5 while wrapping outward through level2 to level4 and finally the class itself.
        DescriptorUtil.finish(DescriptorUtil.wrap(DescriptorProperty.class,
                DescriptorUtil.withIndex(DescriptorUtil.wrap(level4, DescriptorUtil.withIndex(DescriptorUtil.wrap(level3, DescriptorUtil.withIndex(DescriptorUtil.wrap(level2, DescriptorUtil.withIndex(DescriptorUtil.wrap(level1, new PropertyValue(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void accept(Object obj, Object context) {
        throw ErrorFactory.createError(obj);
    }
}
