/* The product name field's trailing slot (kind 17): an error mark once the form was validated with no name. */
package unnamed;

import kotlin.Unit;

public final class NameFieldSlot implements BinaryCallback {
    public final ProductFormState form;
    public final byte kind;

    public NameFieldSlot(ProductFormState form, byte kind) {
        this.form = form;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        if (form.validationTrigger != null && StringUtils.isBlank(form.name)) {
            TextComposables.text("!", null, ConfigValue.DEFAULT.error, 0L, TextWeight.MEDIUM, 0L, null, null, 0L, 0, false, 0, 0, null,
                    (Composer) composer, 0, 0, 131070);
        }
        return Unit.INSTANCE;
    }
}
