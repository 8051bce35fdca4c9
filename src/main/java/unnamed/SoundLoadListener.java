/* Counts the sounds that finished loading; the player counts as loaded once all four are in. */
package unnamed;

import android.media.SoundPool;

public final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
    public final SoundPlayer player;

    public SoundLoadListener(SoundPlayer player) {
        this.player = player;
    }

    @Override
    public void onLoadComplete(SoundPool pool, int sampleId, int status) {
        if (status != 0) return;
        player.loadedCount++;
        player.loaded = player.loadedCount >= 4;
    }
}
