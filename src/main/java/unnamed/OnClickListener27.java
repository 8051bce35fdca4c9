/* Confirms clearing the settings screen's download cache: deletes the cached files and shows the new size. */
package unnamed;

import android.content.DialogInterface;
import android.widget.TextView;
import android.widget.Toast;

import com.example.hxhapp.R;
import com.example.hxhapp.SettingsActivity;

import java.io.File;

public final class OnClickListener27 implements DialogInterface.OnClickListener {
    public final byte kind;
    public final ActionClickListener3 owner;
    public final TextView sizeText;

    public OnClickListener27(ActionClickListener3 owner, TextView sizeText, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.sizeText = sizeText;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The owner's target must be the SettingsActivity, or the cast fails before anything is
        // deleted.
        SettingsActivity activity = (SettingsActivity) owner.target;
        // Every file the cache manager lists is deleted one by one.
        for (File f : activity.cacheManager.listCachedFiles()) {
            AppUpdateManager.deleteFileQuietly(f);
        }
        // The size is read again after the loop, so the label shows whatever is left in the cache
        // rather than assuming zero.
        sizeText.setText(activity.getString(R.string.settings_cache_size,
                SettingsActivity.formatSize(activity.cacheManager.getCacheSize())));
        // The toast is shown after the label has been refreshed.
        Toast.makeText(activity, activity.getString(R.string.settings_cache_cleared), Toast.LENGTH_SHORT).show();
    }
}
