/* Stand-in for Kotlin's Result.Failure under its shrunk name: the exception a failed result holds. */
package unnamed;

public final class p66 {
    public final Throwable exception;

    public p66(Throwable exception) {
        this.exception = exception;
    }
}
