/*
 * Shared consumer whose handle never returns normally: it throws what ErrorFactory.create builds
 * from the value and ignores the context.
 */
package unnamed;

public final class FailingVisitor implements Consumer2 {

    public static final FailingVisitor INSTANCE = new FailingVisitor();

    static {
        Class<FieldAnnotation> annotationClass = FieldAnnotation.class;
        FieldSpecs.build(FieldSpecs.with(FieldAnnotation.class, FieldSpecs.withTag(FieldSpecs.with(annotationClass, new TagValue(1)), 2)));
    }

    @Override
    public final void handle(Object value, Object context) {
        throw ErrorFactory.create(value);
    }
}
