/*
 * Body of the invite QR dialog: the QR image with the seconds left before it expires, and the
 * status line (loading or the error) while there is one.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;

import com.example.hxhapp.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ComposeLambda4 implements BinaryCallback {
    /**
     * The seconds shown under the QR; they are fixed when this lambda is built, so the countdown
     * changes only when a new instance is made with a new value.
     */
    public final long remainingSeconds;
    public final MutableValue team, qrImage, loading, status, ready, failed;
    public final Context context;
    public final ConfigAction onMessage;

    public ComposeLambda4(long remainingSeconds, MutableValue team, Context context, ConfigAction onMessage, MutableValue qrImage, MutableValue loading,
            MutableValue status, MutableValue ready, MutableValue failed) {
        this.remainingSeconds = remainingSeconds;
        this.team = team;
        this.context = context;
        this.onMessage = onMessage;
        this.qrImage = qrImage;
        this.loading = loading;
        this.status = status;
        this.ready = ready;
        this.failed = failed;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        // The column's content is body, so the QR, the countdown and the status line stack
        // vertically in that order.
        MainDialogs.column(c, () -> body(c));
        return Unit.INSTANCE;
    }

    /* The QR with its countdown below it, then the status line. */
    private void body(Composer c) {
        Object image = qrImage.getValue();
        // Both the image and the countdown need a Bitmap in qrImage and loading off; a null or
        // non-Bitmap value, or loading on, hides them.
        if (image instanceof Bitmap && !TransitionDefaults.on(loading)) {
            Bitmap bitmap = (Bitmap) image;
            // The factory makes a plain ImageView from the context, and the update block sets the
            // captured bitmap on it again each time the view is updated.
            AndroidView_androidKt.AndroidView((Function1<Context, ImageView>) ImageView::new, Modifier.Companion, (Function1<ImageView, Unit>) view -> {
                view.setImageBitmap(bitmap);
                return Unit.INSTANCE;
            }, c.real, 48, 0);
            // The number goes in as text, so 42 seconds becomes "42" inside the format string.
            TransitionDefaults.text(c, context.getString(R.string.ui_totp_seconds_fmt, String.valueOf(remainingSeconds)));
        }
        Object line = status.getValue();
        // The status line is independent of loading and the QR, so a loading note or an error
        // shows even with no image; null shows nothing.
        if (line != null) {
            TransitionDefaults.text(c, line.toString());
        }
    }
}
