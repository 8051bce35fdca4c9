/*
 * Returns true for every method name except exactly GET and HEAD; the match is case-sensitive, so
 * get returns true.
 */
package unnamed;

public abstract class HttpMethodUtils {
    public static final boolean isUnsafeMethod(String method) {
        return !method.equals("GET") && !method.equals("HEAD");
    }
}
