/*
 * A mutable float captured by lambdas (Kotlin's Ref.FloatRef, renamed).
 */
package unnamed;

public final class FloatCell {
    public float value;
}
