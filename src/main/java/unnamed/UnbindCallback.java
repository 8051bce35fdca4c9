/* The result of releasing a device binding: success, or an error message (may be null). */
package unnamed;

public interface UnbindCallback {
    void onSuccess();

    void onError(String message);
}
