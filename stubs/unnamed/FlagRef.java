/* A mutable boolean (Kotlin's Ref.BooleanRef, renamed). */
package unnamed;

public final class FlagRef {
    public boolean value;
}
