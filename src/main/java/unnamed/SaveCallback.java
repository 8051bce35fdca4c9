/*
 * Receives the stages of saving a product entry: the validation result, the saved item, or the
 * failure message. onValidated/onSaved/onFailed are the names the save flow calls; they hand on
 * to the methods the implementations (ValueHolder2) provide.
 */
package unnamed;

public interface SaveCallback {
    void bindTeamSpinner(ValidationResult result);

    void onRecordSaved(ProductItem item);

    void onSaveError(String message);

    default void onValidated(ValidationResult result) {
        bindTeamSpinner(result);
    }

    default void onSaved(ProductItem item) {
        onRecordSaved(item);
    }

    default void onFailed(String message) {
        onSaveError(message);
    }
}
