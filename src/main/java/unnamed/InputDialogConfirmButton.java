/*
 * The confirm button of the main screen's input dialogs: closes the dialog and hands the text to
 * the view model's entry form, 1 as the area, 2 as the product name. An area is stored with the
 * others and kept as the selected one, as the classic form's area does, so 区域 and the batch list
 * show it.
 */
package unnamed;

public final class InputDialogConfirmButton implements BinaryCallback {
    public final ProductArchiveViewModel viewModel;
    public final r05 inputText, flag;
    public final byte kind;

    public InputDialogConfirmButton(ProductArchiveViewModel viewModel, r05 inputText, r05 flag, byte kind) {
        this.viewModel = viewModel;
        this.inputText = inputText;
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object c, Object changed) {
        Composer composer = (Composer) c;
        MainDialogs.button(composer, (mc3) () -> {
            String text = ((String) inputText.getValue()).trim();
            flag.setValue(Boolean.FALSE);
            if (!text.isEmpty()) {
                viewModel.setFormField(kind == 1 ? 0x1 : 0x4, text);
            }
            if (!text.isEmpty() && kind == 1) {
                viewModel.addArea(text);
                ((android.content.SharedPreferences) ValueHolder3.getInstance(viewModel.application).value).edit()
                        .putString("selected_area", text).apply();
            }
            return kotlin.Unit.INSTANCE;
        }, mea.b(android.R.string.ok, composer));
        return null;
    }
}
