/*
 * Dialog helpers: sets a boolean state, colours an auth dialog's buttons once shown, and draws
 * one option of a choice dialog (a clickable rounded card with a title and a hint), and the
 * scan-to-join icon; b draws a titled section whose content shows while expanded.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.font.FontWeight;

import com.example.hxhapp.R;

public final class DialogUtils {
    public static void setFlag(MutableValue state, boolean value) {
        state.setValue(Boolean.valueOf(value));
    }

    public static void setupAuthDialog(Dialog dialog) {
        if (!(dialog instanceof AlertDialog)) return;
        AlertDialog d = (AlertDialog) dialog;
        DialogShowListener.color(d.getButton(DialogInterface.BUTTON_POSITIVE), d.getContext().getColor(R.color.error));
        DialogShowListener.color(d.getButton(DialogInterface.BUTTON_NEGATIVE), d.getContext().getColor(R.color.text_secondary));
    }

    /**
     * A full-width clickable card in containerColor, outlined in border's colour when border is
     * given, showing title (bold) over hint in contentColor; a click runs onClick.
     */
    public static void choiceOption(String title, String hint, long containerColor, long contentColor,
            HashSeeds border, ActionFunction onClick, Composer composer, int changed, int defaults) {
        Object shape = fa6.a(12f);
        Object chain = Mods.fillMaxWidth(null);
        if (border != null) {
            chain = Mods.wrap(Served.call("androidx.compose.foundation.BorderKt", "border-xT4_qwU",
                    UiModifier.of(chain), 1f, border.value, (Shape) LayoutValue.served(shape)));
        }
        chain = Mods.padding(sc5.d(kj4.a(chain, containerColor, shape), true, null, onClick, 6), 16f, 12f, 0);
        Nodes.layout(composer, 0x43484f, chain, ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(),
                Alignment.Companion.getStart(), composer.real, 0), () -> {
                    Texts.text(composer, title, null, contentColor, 0L, FontWeight.Companion.getBold(), null, 0);
                    Texts.text(composer, hint, null, HashSeeds.withAlpha(0.8f, contentColor), 0L, null, null, 0);
                });
    }

    /** A section: its bold title over its content, the content shown only while expanded. */
    public static void b(boolean expanded, String title, ComposableFunction content, Composer composer, int changed) {
        Nodes.layout(composer, 0x445562, Mods.fillMaxWidth(null), ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(),
                Alignment.Companion.getStart(), composer.real, 0), () -> {
                    Texts.text(composer, title, null, HashSeeds.UNSPECIFIED, TextUnits.UNSPECIFIED, FontWeight.Companion.getBold(), null, 0);
                    if (expanded) {
                        Nodes.content(content, null, composer);
                    }
                });
    }

    private static StyleKey scanIcon;

    /** The scan-to-join icon: a plain square frame with a bar across, built once and cached. */
    public static StyleKey icon() {
        if (scanIcon != null) {
            return scanIcon;
        }
        IconBuilder builder = new IconBuilder("Filled.QrCodeScanner", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        ImportLogger path = new ImportLogger((byte) 0).moveTo(3.0f, 3.0f);
        path.lineTo(21.0f, 3.0f);
        path.lineTo(21.0f, 21.0f);
        path.lineTo(3.0f, 21.0f);
        path.close();
        path.moveTo(5.0f, 5.0f);
        path.lineTo(5.0f, 19.0f);
        path.lineTo(19.0f, 19.0f);
        path.lineTo(19.0f, 5.0f);
        path.close();
        path.moveTo(5.0f, 11.0f);
        path.lineTo(19.0f, 11.0f);
        path.lineTo(19.0f, 13.0f);
        path.lineTo(5.0f, 13.0f);
        path.close();
        IconBuilder.addPath(builder, path.nodes, 1, HashSeeds.defaultColor);
        return scanIcon = builder.build();
    }
}
