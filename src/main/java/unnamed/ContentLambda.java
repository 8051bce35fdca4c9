/*
 * Composable content that served Compose can call (composer, changed): the base of the composable
 * lambdas the screens build. Built directly with a kind byte it is one of the screens' content
 * blocks: 0 the settings' language chips over the remembered language, 3 the add-rule dialog's
 * confirm (name, keywords, days) over the view model and the dialog's shown flag, 4 and 5 a slot
 * that draws the content it was given, 19 the legacy watch screen's top bar with its exit action.
 */
package unnamed;

import com.example.hxhapp.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class ContentLambda implements Function2<Object, Object, Object>, ComposeLambda {
    /* The language chips of kind 0: tag and label ("system" follows the device). */
    private static final String[][] LANGUAGES = {{"system", null}, {"zh-CN", "简体中文"}, {"zh-TW", "繁體中文"}, {"en", "English"}};

    public final Object first;
    public final Object second;
    public final byte kind;
    public final Object[] captured;

    public ContentLambda(Object first, byte kind) {
        this(first, null, kind);
    }

    public ContentLambda(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
        this.captured = new Object[]{first, second};
    }

    /* The captured values of a screen's content block. */
    public ContentLambda(Object... captured) {
        this.first = captured.length > 0 ? captured[0] : null;
        this.second = captured.length > 1 ? captured[1] : null;
        this.kind = -1;
        this.captured = captured;
    }

    @Override
    public Unit invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        switch (kind) {
            case 0:
                MutableValue selected = (MutableValue) first;
                for (String[] language : LANGUAGES) {
                    String label = language[1] != null ? language[1] : StringResources.getText(R.string.settings_language_subtitle, c);
                    RadioGroup.option(language[0].equals(selected.getValue()), () -> {
                        selected.setValue(language[0]);
                        if (!language[0].equals(LocaleManager.getLanguage())) LocaleManager.setLanguage(language[0]);
                        return Unit.INSTANCE;
                    }, (BinaryCallback) (cc, f) -> {
                        Texts.text((Composer) cc, label, null, 0L, 0L, null, null, 1);
                        return Unit.INSTANCE;
                    }, null, true, null, null, null, null, c, 0, 0);
                }
                break;
            case 4:
            case 5:
                Nodes.content(second != null ? second : first, null, c);
                break;
            case 19:
                TopBars.bar((BinaryCallback) (cc, f) -> {
                    Texts.text((Composer) cc, StringResources.getText(R.string.ui_watch_switch_label, (Composer) cc), null, 0L,
                            0L, FontWeight.Bold, null, 1);
                    return Unit.INSTANCE;
                }, null, (BinaryCallback) (cc, f) -> {
                    ComposeComponents.textButton(first, null, true, null, null, null, (BinaryCallback) (c2, f2) -> {
                        Texts.text((Composer) c2, StringResources.getText(R.string.ui_back, (Composer) c2), null, 0L, 0L, null, null, 1);
                        return Unit.INSTANCE;
                    }, (Composer) cc, 0, 0);
                    return Unit.INSTANCE;
                }, null, 0.0F, null, null, c, 0, 18);
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }

    /* Kind 3 takes the dialog's three texts; the drawing kinds draw with the composer. */
    @Override
    public Object invoke(Object a, Object b, Object c) {
        if (kind == 3) {
            if (((ProductArchiveViewModel) first).addReturnRule((String) a, (String) b, (String) c)) {
                ((MutableValue) second).setValue(Boolean.FALSE);
            }
            return Unit.INSTANCE;
        }
        return invoke(b, c);
    }
}
