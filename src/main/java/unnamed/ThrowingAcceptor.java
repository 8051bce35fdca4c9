/*
 * A shared Consumer2 whose accept never completes normally: it throws whatever ErrorFactory.create
 * builds from its first argument.
 */
package unnamed;

public final class ThrowingAcceptor implements Consumer2 {
    public static final ThrowingAcceptor INSTANCE = new ThrowingAcceptor();

    // 类加载时构建三层带索引的 TagAnnotation 链并注册
    static {
        Class<TagAnnotation> firstClass = TagAnnotation.class;
        Class<TagAnnotation> secondClass = TagAnnotation.class;
        AnnotationBuilder.register(AnnotationBuilder.wrap(TagAnnotation.class,
                AnnotationBuilder.withIndex(AnnotationBuilder.wrap(secondClass,
                        AnnotationBuilder.withIndex(AnnotationBuilder.wrap(firstClass, new TagValue(1)), 2)), 3)));
    }

    @Override public final void accept(Object name, Object entry){
        // The second argument is ignored; only name reaches the error.
        throw ErrorFactory.create(name);
    }

}
