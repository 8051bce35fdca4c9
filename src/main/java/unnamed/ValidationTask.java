package unnamed;

import android.app.Application;

import com.example.hxhapp.R;

import java.util.Set;
import kotlin.Unit;

public final class ValidationTask implements ActionFunction {
    public final byte kind;
    public final FeedbackHandler viewModel;
    public final ProductArchiveViewModel formState;
    public final MutableValue resources;

    public ValidationTask(FeedbackHandler feedback, ProductArchiveViewModel archiveViewModel, MutableValue value, byte b) {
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
                Set set = ((CategoryState) them.uiState.getValue()).selectedItems;
                if (!set.isEmpty()) {
                    CoroutineScopeLike scope = ScopeProvider.scopeOf(them);
                    CoroutineDispatcherHolder dispatcher = DefaultValues2.DEFAULT_VALUE;
                    CoroutineLauncher.launch(scope, IoDispatcher2.IO, null, new SaveTeamNameTask(them, set, null, (byte) 3), 2);
                }
                this.resources.setValue(Boolean.FALSE);
                return done;
            }
            default: {
                ((DefaultFeedbackHandler) this.viewModel).perform(9);
                boolean editMode = ((CategoryState) this.resources.getValue()).editMode;
                ProductArchiveViewModel them = this.formState;
                MutableStateHolder uiState = them.uiState;
                ProductForm form = ((CategoryState) uiState.getValue()).form;
                String name = form.name;
                String id = form.id;
                String expiryDate = form.expiryDate;
                String purchaseDate = form.purchaseDate;
                if (StringTools.isBlank(name)) {
                    Object expected;
                    CategoryState state;
                    do {
                        Object value;
                        expected = value = uiState.getValue();
                        state = (CategoryState) value;
                    } while (!uiState.compareAndSet(expected,
                            CategoryState.copy(state, null,
                            ProductForm.copy(state.form, null, null, null, null, null, null, null, null, null, null, null, false,
                            false, them.getString(R.string.vm_validation_name_required), 16383), null, null, null, null, null,
                            null, false, false, false, null, null, null, null, null, false, null, 0, 0, 0, null,
                            null, null, null, null, false, null, null, null, null, false, false, 0, null, false,
                            null, null, false, null, 0L, -3, 1023)));
                } else if (!StringTools.isBlank(purchaseDate) && !StringTools.isBlank(expiryDate)) {
                    Integer integer = NumberParsing.toIntOrNull(form.quantity);
                    int intValue;
                    if (integer != null) {
                        intValue = integer;
                    } else {
                        intValue = 1;
                    }
                    if (StringTools.isBlank(id)) {
                        Object value;
                        while (!uiState.compareAndSet(value = uiState.getValue(),
                                CategoryState.copy((CategoryState) value, null, null, null, null, null, null, null, null, true, false,
                                false, null, null, null, null, null, false, null, 0, 0, 0, null, null, null, null,
                                null, false, null, null, null, null, false, false, 0, null, false, null, null,
                                false, null, 0L, -513, 1023))) {}
                        CoroutineScopeLike scope = ScopeProvider.scopeOf(them);
                        CoroutineDispatcherHolder dispatcher = DefaultValues2.DEFAULT_VALUE;
                        CoroutineLauncher.launch(scope, IoDispatcher2.IO, null, new CreateProductTask(form, intValue, them, editMode, null), 2);
                    } else {
                        AppViewModel baseViewModel = them;
                        Object value;
                        while (!uiState.compareAndSet(value = uiState.getValue(),
                                CategoryState.copy((CategoryState) value, null, null, null, null, null, null, null, null, true, false,
                                false, null, null, null, null, null, false, null, 0, 0, 0, null, null, null, null,
                                null, false, null, null, null, null, false, false, 0, null, false, null, null,
                                false, null, 0L, -513, 1023))) {}
                        Application application = baseViewModel.application;
                        ProductRequest request = new ProductRequest();
                        request.id = StringTools.trim(id).toString();
                        request.name = StringTools.trim(name).toString();
                        request.purchaseDate = StringTools.trim(purchaseDate).toString();
                        request.brand = StringTools.trim(form.brand).toString();
                        request.imageUri = form.imageUri;
                        request.expiryDate = StringTools.trim(expiryDate).toString();
                        request.location = StringTools.trim(form.location).toString();
                        request.quantity = String.valueOf(intValue);
                        request.categoryId = form.categoryId;
                        request.teamId = form.teamId;
                        request.note = StringTools.trim(form.note).toString();
                        ProductRepository2.updateProduct(application, request, new UpdateResultHandler(baseViewModel, editMode));
                    }
                } else {
                    Object expected;
                    CategoryState state;
                    do {
                        Object value;
                        expected = value = uiState.getValue();
                        state = (CategoryState) value;
                    } while (!uiState.compareAndSet(expected,
                            CategoryState.copy(state, null,
                            ProductForm.copy(state.form, null, null, null, null, null, null, null, null, null, null, null, false,
                            false, them.getString(R.string.vm_validation_dates_required), 16383), null, null, null, null, null,
                            null, false, false, false, null, null, null, null, null, false, null, 0, 0, 0, null,
                            null, null, null, null, false, null, null, null, null, false, false, 0, null, false,
                            null, null, false, null, 0L, -3, 1023)));
                }
                return done;
            }
        }
    }
}
