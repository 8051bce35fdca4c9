/*
 * Final subclass of VariantBase that adds no fields or behavior.
 */
package unnamed;

public final class SimpleVariant extends VariantBase {
}
