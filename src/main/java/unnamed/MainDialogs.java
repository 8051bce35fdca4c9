/*
 * The main screen's dialogs (permission prompts, status, confirm input, item lists) and the small
 * text, button and column pieces the main screen's contents draw with.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Alignment;

import java.util.List;

/**
 * Static composable helpers. text, button, column and row wrap lower-level calls, and dialog
 * builds an alert from optional confirm, dismiss, title and body slots. The public dialogs build
 * on dialog: the two permission prompts differ in whether their buttons call onDismiss before
 * acting. ConfirmInputDialog keeps its typed text in a state object held through the composer. The
 * list dialogs draw batches as expiry cards wired to the view model, which they find through
 * onDismiss.
 */
public final class MainDialogs {
    private MainDialogs() {
    }

    static void text(Composer composer, Object text) {
        // Null shows as an empty string; any other object goes through String.valueOf, so a
        // message object shows its toString.
        nh7.b(text == null ? "" : String.valueOf(text), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                composer, 0, 0, 131066);
    }

    static void button(Composer composer, Object onClick, Object label) {
        // The label is drawn through text, so a null label gives an empty caption.
        ComposeComponents.textButton(onClick, null, true, null, null, null,
                (BinaryCallback) (c, ch) -> { text((Composer) c, label); return null; }, composer, 0, 0);
    }

    static void column(Composer composer, Runnable content) {
        // Children stack from the top, aligned to the start, across the full width.
        Nodes.layout(composer, 0x3d1, Mods.fillMaxWidth(nw4.a), ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(),
                Alignment.Companion.getStart(), composer.real, 0), content);
    }

    static void row(Composer composer, Runnable content) {
        // Children are spread with space between them and centred vertically, so MainBottomBar's
        // two buttons sit at opposite ends of the row.
        Nodes.layout(composer, 0x3d2, Mods.fillMaxWidth(nw4.a), RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceBetween(),
                Alignment.Companion.getCenterVertically(), composer.real, 0), content);
    }

    /* A text field for one entry form field (its copy mask bit), written back to the view model. */
    static void field(Composer composer, String label, String value, ProductArchiveViewModel viewModel, int bit) {
        TapHandler.textField(value == null ? "" : value, (kotlin.jvm.functions.Function1<Object, Object>) v -> {
            // Each edit writes the field selected by bit first and only then calls onFormChanged,
            // so the change handler already sees the new value.
            viewModel.setFormField(bit, (String) v);
            viewModel.onFormChanged();
            return kotlin.Unit.INSTANCE;
        }, label, null, null, null, null, false, false, null, composer, 0, 0);
    }

    static ScopeLambda lambda(Composer composer, BinaryCallback block) {
        // The composer is not used; each call wraps block in a new ScopeLambda.
        return new ScopeLambda(0, false, block);
    }

    private static void dialog(Composer composer, Object onDismiss, Object confirmLabel, Object onConfirm,
            Object dismissLabel, Object onCancel, Object title, BinaryCallback body) {
        // A null cancel callback, title or body passes null for that slot instead of building a
        // lambda.
        h5a.a(onDismiss, lambda(composer, (c, ch) -> { button((Composer) c, onConfirm, confirmLabel); return null; }), null,
                onCancel == null ? null : lambda(composer, (c, ch) -> { button((Composer) c, onCancel, dismissLabel); return null; }),
                title == null ? null : lambda(composer, (c, ch) -> { text((Composer) c, title); return null; }),
                body == null ? null : lambda(composer, body), null, 0L, 0L, 0L, 0L, null, composer, 0, 0);
    }

    /* Asks before the notification permission launcher runs: yes launches, no goes to the view model. */
    public static void LauncherPromptDialog(mc3 onDismiss, mc3 onLaunch, mc3 onConfirm, Composer composer, int changed) {
        // Both buttons dismiss first and then run their action, returning its result; yes hides
        // the prompt and then starts the launcher.
        dialog(composer, onDismiss, mea.b(android.R.string.yes, composer), (mc3) () -> { onDismiss.invoke(); return onLaunch.invoke(); },
                mea.b(android.R.string.no, composer), (mc3) () -> { onDismiss.invoke(); return onConfirm.invoke(); },
                mea.b(android.R.string.dialog_alert_title, composer), MainDialogs::permissionText);
    }

    /* The same prompt as the settings preferences remember it. */
    public static void PreferencesPromptDialog(mc3 onDismiss, mc3 onLaunch, mc3 onConfirm, Composer composer, int changed) {
        // Unlike the launcher prompt, onLaunch and onConfirm are passed on unchanged, so closing
        // the dialog is left to them.
        dialog(composer, onDismiss, mea.b(android.R.string.yes, composer), onLaunch, mea.b(android.R.string.no, composer),
                onConfirm, mea.b(android.R.string.dialog_alert_title, composer), MainDialogs::permissionText);
    }

    private static Object permissionText(Object c, Object changed) {
        text((Composer) c, mea.b(com.example.hxhapp.R.string.main_notification_permission_msg, (Composer) c));
        return null;
    }

    public static void StatusDialog(Object detail, Object value, Composer composer, int changed) {
        // The dismiss callback does nothing and no confirm label or action is given; the title is
        // detail and the body shows value.
        dialog(composer, (mc3) () -> null, null, null, null, null, detail, (c, ch) -> { text((Composer) c, value); return null; });
    }

    public static void ConfirmInputDialog(oc3 onConfirm, mc3 onDismiss, Composer composer, int changed) {
        Object held = composer.O();
        // When composer.O() returns bw1.a, a state holding empty text is created and passed to
        // composer.i0; any other object returned is used as the input state as it is.
        if (held == bw1.a) {
            held = States.mutableStateOf("");
            composer.i0(held);
        }
        r05 input = (r05) held;
        // OK passes the input's current text to onConfirm, and Cancel runs onDismiss.
        dialog(composer, onDismiss, mea.b(android.R.string.ok, composer), (mc3) () -> onConfirm.invoke(input.getValue()),
                mea.b(android.R.string.cancel, composer), onDismiss, null, new StateDialogContent(input, (byte) 1));
    }

    public static void PrimaryListDialog(List list, mc3 onDismiss, Composer composer, int changed) {
        listDialog(list, onDismiss, composer);
    }

    public static void SecondaryListDialog(List list, mc3 onDismiss, Composer composer, int changed) {
        listDialog(list, onDismiss, composer);
    }

    /* Batches show as expiry cards (scrolled), whose menu marks, edits or deletes through the view model. */
    private static void listDialog(List list, mc3 onDismiss, Composer composer) {
        // Batch cards appear only when onDismiss is a ViewModelAction that carries the view model;
        // otherwise every item, batches included, is drawn as text.
        ProductArchiveViewModel viewModel = onDismiss instanceof ViewModelAction ? ((ViewModelAction) onDismiss).viewModel : null;
        dialog(composer, onDismiss, mea.b(android.R.string.ok, composer), onDismiss, null, null, null, (c, ch) -> {
            Nodes.layout((Composer) c, 0x3d3, PreferencesHelper.scrollable(Mods.fillMaxWidth(nw4.a), PreferencesHelper.rememberState((Composer) c), true),
                    ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), ((Composer) c).real, 0), () -> {
                for (Object item : list) {
                    if (item instanceof BatchRecord && viewModel != null) {
                        BatchRecord batch = (BatchRecord) item;
                        // The three card callbacks pass the indexes 0, 1 and 2 to batchAction, and
                        // the days setting comes from the view model's application.
                        CacheUiComponents.showExpiryCard(batch, b -> action(viewModel, 0, b), b -> action(viewModel, 1, b),
                                b -> action(viewModel, 2, b), false, false, 0L, 0, DaysConfig.getDays(viewModel.application),
                                Modifiers.EMPTY, (Composer) c, 0);
                    } else {
                        text((Composer) c, item);
                    }
                }
            });
            return null;
        });
    }

    private static Object action(ProductArchiveViewModel viewModel, int action, Object batch) {
        viewModel.batchAction(action, (BatchRecord) batch);
        return kotlin.Unit.INSTANCE;
    }
}
