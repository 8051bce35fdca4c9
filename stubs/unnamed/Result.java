/* Stand-in for Kotlin's boxed Result (renamed): a value, or a failure wrapper. */
package unnamed;

public final class Result {
    public final Object value;

    public Result(Object value) {
        this.value = value;
    }
}
