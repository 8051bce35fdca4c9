/*
 * The when-without-match failure under its shrunk name.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class b94 {
    private b94() {
    }

    public static void a() {
        throw new NoWhenBranchMatchedException();
    }
}
