/*
 * Stateless Consumer2 singleton whose handle always throws the exception that ErrorFactory builds
 * from the value, ignoring the context.
 */
package unnamed;

public final class UnsupportedOperationHandler implements Consumer2 {

    public static final UnsupportedOperationHandler INSTANCE = new UnsupportedOperationHandler();

    // Builds the nested tagged descriptor with tags 1, 2 and 3.
    static {
        Class<TagAnnotation> tagType = TagAnnotation.class;
        // The result of build is discarded, so this block runs only for its effects at class load.
        FieldDescriptors.build(DescriptorUtil.withProperty(tagType,
                FieldDescriptors.withTag(DescriptorUtil.withProperty(tagType,
                        FieldDescriptors.withTag(DescriptorUtil.withProperty(tagType, new TagValue(1)), 2)), 3)));
    }

    @Override
    public final void handle(Object value, Object context) {
        throw ErrorFactory.create(value);
    }
}
