/* Null-safe equality checks under the names some callers use; hands on to Objects2. */
package unnamed;

public abstract class ObjectChecks {
    public static boolean areEqual(Object a, Object b) {
        return Objects2.areEqual(a, b);
    }

    public static boolean equal(Object a, Object b) {
        return Objects2.areEqual(a, b);
    }
}
