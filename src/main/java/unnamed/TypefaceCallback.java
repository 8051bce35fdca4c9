package unnamed;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;

import org.jetbrains.annotations.NotNull;

public abstract class TypefaceCallback {

    public static final FontStyleHolder modeOne = new FontStyleHolder((byte) 1);
    public static final FontStyleHolder modeTwo = new FontStyleHolder((byte) 2);

    public abstract void onTypefaceLoaded(@NotNull Typeface typeface);

    public void onFailed(int i) {
    }

    public static final ComposeModifier mapWith(@NotNull ComposeModifier composeModifier, @NotNull ConfigAction configAction) {
        return composeModifier.then(new FontMapper(configAction));
    }

    public void notifyFailedOnMain(int i) {
        new Handler(Looper.getMainLooper()).post(new FontMainThreadTask((byte) 0, this, i));
    }
}
