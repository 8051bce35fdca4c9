/* Told the outcome of a cloud delete. */
package unnamed;

public interface DeleteCallback {
    void onSuccess();

    void onError(String message);
}
