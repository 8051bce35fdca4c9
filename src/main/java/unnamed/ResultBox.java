/* A channel result: an element, or a Failed marker when there is none. */
package unnamed;

public final class ResultBox {
    /* Marks a result without an element. */
    public static final class Failed {
        public final Throwable cause;

        public Failed(Throwable cause) {
            this.cause = cause;
        }
    }

    public final Object value;

    public ResultBox(Object value) {
        this.value = value;
    }

    /* The element a boxed result holds, or null for a failed one. */
    public static Object unbox(Object boxed) {
        return boxed instanceof Failed ? null : boxed;
    }
}
