package unnamed;

import android.content.Context;
import android.os.Vibrator;

import androidx.core.content.ContextCompat;

/* Stand-in for a merged library helper (renamed): the vibrator system service. */
public final class ResultFactory {
    private ResultFactory() {
    }

    public static Vibrator getVibrator(Context context) {
        return ContextCompat.getSystemService(context, Vibrator.class);
    }
}
