/* Stand-in for Kotlin's Result.Failure (renamed): a failed result carrying its exception. */
package unnamed;

import java.io.Serializable;

public final class gs1 implements Serializable {
    public final Throwable a;

    public gs1(Throwable exception) {
        this.a = exception;
    }
}
