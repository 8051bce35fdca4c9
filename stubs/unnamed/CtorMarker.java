/* Marks a synthetic constructor (Kotlin's DefaultConstructorMarker, renamed). */
package unnamed;

public final class CtorMarker {
    private CtorMarker() {
    }
}
