/*
 * Dropdown of the product form's area row: the form's current area, and while expanded the stored
 * areas (ValueHolder3.getAreas); choosing one puts it into the form, remembers it as picked and
 * folds the list.
 */
package unnamed;

import com.example.hxhapp.R;

import kotlin.Unit;

public final class AreaDropdownContent implements ComposeLambda {
    public final ProductFormState form;
    public final MutableValue expanded, showDatePicker, picked;
    public final ProductArchiveViewModel viewModel;

    public AreaDropdownContent(ProductFormState form, MutableValue expanded, MutableValue showDatePicker,
            ProductArchiveViewModel viewModel, MutableValue picked) {
        this.form = form;
        this.expanded = expanded;
        this.showDatePicker = showDatePicker;
        this.viewModel = viewModel;
        this.picked = picked;
    }

    @Override
    public Object invoke(Object scope, Object c, Object changed) {
        Composer composer = (Composer) c;
        // The area is read once per composition; the prompt and every option's check mark compare
        // against this snapshot.
        String area = form.area;
        HeaderContent.column(composer, 0x7a50, null, () -> {
            // A null or empty area shows the localized "select area" prompt instead of a blank
            // line.
            HeaderContent.line(composer, area == null || area.isEmpty()
                    ? StringResources.getText(R.string.screen_main_select_area, composer) : area, 0L, 15, false);
            // The stored areas are composed only while the list is expanded; a collapsed dropdown
            // shows just the current line.
            if ((Boolean) expanded.getValue()) {
                for (String option : ValueHolder3.getInstance(StringResources.context(composer)).getAreas()) {
                    // An option is checked when it equals the form's area, so at most the one
                    // matching entry is marked.
                    HeaderContent.check(composer, 0x7a51, option.equals(area), true, option, () -> {
                        // The form is read again from uiState at click time rather than the
                        // captured one, so edits made after this composition are not lost.
                        ProductFormState current = ((CategoryState) viewModel.uiState.getValue()).productForm;
                        // The current form is copied with the option as its area and stored
                        // through action 1.
                        ViewModelAction.set(viewModel, 1, ProductFormState.copy(current, option, null, null, null, null,
                                null, null, null, null, null, null, false, false, null, 0x7ffe));
                        // The choice is remembered before the list folds, so the picked value is
                        // already set when the dropdown closes.
                        picked.setValue(option);
                        expanded.setValue(Boolean.FALSE);
                        return Unit.INSTANCE;
                    });
                }
            }
        });
        return Unit.INSTANCE;
    }
}
