/*
 * Two actions for a product form, chosen by the kind byte. Kind 0 plays feedback 0, launches a
 * SaveTeamNameTask on the IO dispatcher when any items are selected, and then sets the held value
 * to false. Any other kind plays feedback 9 and validates the form in the view model's uiState. A
 * blank name, or a blank purchase or expiry date, writes an error message into the form. Otherwise
 * the task sets a flag in the state and either creates a product in a coroutine, when the id is
 * blank, or sends an update through ProductRepository2. Each state write is a compareAndSet retry
 * loop that recomputes from the newest value.
 */
package unnamed;

import android.app.Application;

import com.example.hxhapp.R;

import java.util.Set;
import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ValidationTask implements ActionFunction {
    public final byte kind;
    public final ViewFeedback viewModel;
    public final ProductArchiveViewModel formState;
    public final MutableValue resources;

    public ValidationTask(ViewFeedback feedback, ProductArchiveViewModel archiveViewModel, MutableValue value, byte b) {
        this.kind = b;
        this.viewModel = feedback;
        this.formState = archiveViewModel;
        this.resources = value;
    }

    @Override
    public final Object invoke() {
        Unit done = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                ((DefaultFeedbackHandler) this.viewModel).perform(0);
                ProductArchiveViewModel them = this.formState;
                // The selected items come from the current state snapshot. An empty set skips the
                // save, but the value below is still set to false.
                Set set = ((CategoryState) them.uiState.getValue()).selectedItems;
                if (!set.isEmpty()) {
                    CoroutineScopeLike scope = ScopeProvider.scopeOf(them);
                    CoroutineDispatcherHolder dispatcher = DefaultValues2.DEFAULT_VALUE;
                    CoroutineLauncher.launch(scope, IoDispatcher2.IO, null, new SaveTeamNameTask(them, set, null, (byte) 3), 2);
                }
                // Set to false whether or not a save was launched.
                this.resources.setValue(Boolean.FALSE);
                return done;
            }
            default: {
                ((DefaultFeedbackHandler) this.viewModel).perform(9);
                // In this branch the held value is a CategoryState, and its editMode is passed on
                // to both the create and the update path.
                boolean editMode = ((CategoryState) this.resources.getValue()).editMode;
                ProductArchiveViewModel them = this.formState;
                MutableStateFlow uiState = them.uiState;
                ProductFormState form = ((CategoryState) uiState.getValue()).form;
                String name = form.name;
                String id = form.id;
                String expiryDate = form.expiryDate;
                String purchaseDate = form.purchaseDate;
                // The name is checked first, so a blank name reports only the name error even when
                // the dates are also blank.
                if (StringUtils.isBlank(name)) {
                    Object expected;
                    CategoryState state;
                    // Re-reads the state on every attempt and replaces only the form's error text
                    // with the name-required string. The int masks passed to copy mark which
                    // arguments keep their old values.
                    do {
                        Object value;
                        expected = value = uiState.getValue();
                        state = (CategoryState) value;
                    } while (!uiState.compareAndSet(expected,
                            CategoryState.copy(state, null,
                            ProductFormState.copy(state.form, null, null, null, null, null, null, null, null, null, null, null, false,
                            false, them.getString(R.string.vm_validation_name_required), 16383), null, null, null, null, null,
                            null, false, false, false, null, null, null, null, null, false, null, 0, 0, 0, null,
                            null, null, null, null, false, null, null, null, null, false, false, 0, null, false,
                            null, null, false, null, 0L, -3, 1023)));
                } else if (!StringUtils.isBlank(purchaseDate) && !StringUtils.isBlank(expiryDate)) {
                    // A quantity that does not parse as an int falls back to 1. For example, "3"
                    // gives 3 and "abc" gives 1.
                    Integer integer = StringsKt.toIntOrNull(form.quantity);
                    int intValue;
                    if (integer != null) {
                        intValue = integer;
                    } else {
                        intValue = 1;
                    }
                    // A blank id means the product is new, so it is created rather than updated.
                    if (StringUtils.isBlank(id)) {
                        Object value;
                        // The loop body is empty because compareAndSet does the write. The loop
                        // repeats until the flag is stored against an unchanged snapshot, and only
                        // then is creation launched.
                        while (!uiState.compareAndSet(value = uiState.getValue(),
                                CategoryState.copy((CategoryState) value, null, null, null, null, null, null, null, null, true, false,
                                false, null, null, null, null, null, false, null, 0, 0, 0, null, null, null, null,
                                null, false, null, null, null, null, false, false, 0, null, false, null, null,
                                false, null, 0L, -513, 1023))) {}
                        CoroutineScopeLike scope = ScopeProvider.scopeOf(them);
                        CoroutineDispatcherHolder dispatcher = DefaultValues2.DEFAULT_VALUE;
                        // Creation runs on the IO dispatcher with the form as it stands, the
                        // parsed quantity, the view model and the edit mode.
                        CoroutineLauncher.launch(scope, IoDispatcher2.IO, null, new CreateProductTask(form, intValue, them, editMode, null), 2);
                    } else {
                        ProductArchiveViewModel baseViewModel = them;
                        Object value;
                        while (!uiState.compareAndSet(value = uiState.getValue(),
                                CategoryState.copy((CategoryState) value, null, null, null, null, null, null, null, null, true, false,
                                false, null, null, null, null, null, false, null, 0, 0, 0, null, null, null, null,
                                null, false, null, null, null, null, false, false, 0, null, false, null, null,
                                false, null, 0L, -513, 1023))) {}
                        Application application = baseViewModel.application;
                        ProductRequest request = new ProductRequest();
                        // Text fields are trimmed before sending, while imageUri, categoryId and
                        // teamId are copied as they are. The quantity is the parsed int turned
                        // back into text, so "07" is sent as "7".
                        request.id = StringUtils.trim(id).toString();
                        request.name = StringUtils.trim(name).toString();
                        request.purchaseDate = StringUtils.trim(purchaseDate).toString();
                        request.brand = StringUtils.trim(form.brand).toString();
                        request.imageUri = form.imageUri;
                        request.expiryDate = StringUtils.trim(expiryDate).toString();
                        request.location = StringUtils.trim(form.location).toString();
                        request.quantity = String.valueOf(intValue);
                        request.categoryId = form.categoryId;
                        request.teamId = form.teamId;
                        request.note = StringUtils.trim(form.note).toString();
                        // The outcome goes to an UpdateResultHandler built with the view model and
                        // the edit mode.
                        ProductRepository2.updateProduct(application, request, new UpdateResultHandler(baseViewModel, editMode));
                    }
                } else {
                    // Reached when the name is filled but at least one date is blank. The
                    // dates-required message is written the same way as the name error.
                    Object expected;
                    CategoryState state;
                    do {
                        Object value;
                        expected = value = uiState.getValue();
                        state = (CategoryState) value;
                    } while (!uiState.compareAndSet(expected,
                            CategoryState.copy(state, null,
                            ProductFormState.copy(state.form, null, null, null, null, null, null, null, null, null, null, null, false,
                            false, them.getString(R.string.vm_validation_dates_required), 16383), null, null, null, null, null,
                            null, false, false, false, null, null, null, null, null, false, null, 0, 0, 0, null,
                            null, null, null, null, false, null, null, null, null, false, false, 0, null, false,
                            null, null, false, null, 0L, -3, 1023)));
                }
                // Unit is returned whichever validation branch ran.
                return done;
            }
        }
    }
}
