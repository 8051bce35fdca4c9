/*
 * Stand-in for the renamed Compose box measure-policy cache (rememberBoxMeasurePolicy and its
 * variants). The Compose runtime is not served here, so no policy is made.
 */
package unnamed;

public final class RequestCache {
    private RequestCache() {}

    public static <T> T policyFor(Object alignment, boolean propagateMinConstraints) { return null; }

    public static <T> T c(Object alignment, boolean propagateMinConstraints) { return null; }

    public static <T> T get(Object alignment, boolean propagateMinConstraints) { return null; }

    public static <T> T boxPolicy(Object alignment, boolean propagateMinConstraints) { return null; }

    /* An empty box with the modifier (the served Box). */
    public static void render(Object modifier, Composer composer, int changed) { u40.a(modifier, composer, changed); }
}
