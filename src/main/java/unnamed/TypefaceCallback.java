/*
 * Callback for typeface loading: implementers supply onTypefaceReady, and the defaults forward
 * loaded typefaces to it and ignore failures.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;

import org.jetbrains.annotations.NotNull;

public interface TypefaceCallback {

    FontStyleHolder modeOne = new FontStyleHolder((byte) 1);
    FontStyleHolder modeTwo = new FontStyleHolder((byte) 2);

    void onTypefaceReady(@NotNull Typeface typeface);

    default void onTypefaceLoaded(@NotNull Typeface typeface) {
        onTypefaceReady(typeface);
    }

    default void onFailed(int i) {
    }

    static ComposeModifier mapWith(@NotNull ComposeModifier composeModifier, @NotNull ConfigAction configAction) {
        return composeModifier.then(new FontMapper(configAction));
    }

    /**
     * Posts a FontMainThreadTask that carries this callback and the code to the main looper, so it
     * runs on the UI thread whichever thread calls this.
     */
    default void notifyFailedOnMain(int i) {
        new Handler(Looper.getMainLooper()).post(new FontMainThreadTask((byte) 0, this, i));
    }
}
