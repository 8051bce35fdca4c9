/* A two-argument callback (Kotlin's Function2, renamed); invoke and accept are the same call. */
package unnamed;

public interface BiCallback {
    void accept(Object first, Object second);

    default void invoke(Object first, Object second) {
        accept(first, second);
    }
}
