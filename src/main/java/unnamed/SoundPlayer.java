/* Plays the price screen's short sounds from a SoundPool once they are loaded. */
package unnamed;

import android.media.SoundPool;

public final class SoundPlayer {
    /**
     * Kept as Object and cast on each use; while it is null, play and stop do nothing.
     */
    public Object soundPool;
    public boolean loaded;
    public int loadedCount;
    public int scanSuccessSoundId;
    public int notFoundSoundId;
    public int cashSuccessSoundId;
    public int nonCashSuccessSoundId;
    public int streamId;

    public void play(int soundId) {
        SoundPool pool = (SoundPool) soundPool;
        // One loaded sound is enough to play, since only loadedCount is checked; a sound id of 0
        // means no sound.
        if (pool == null || soundId == 0 || loadedCount == 0) return;
        // The previous stream is stopped first, so at most one sound plays at a time.
        stop();
        // Full volume on both channels, priority 1, no loop, normal rate; SoundPool returns 0 when
        // it cannot play, which leaves streamId at 0.
        streamId = pool.play(soundId, 1f, 1f, 1, 0, 1f);
    }

    public void stop() {
        SoundPool pool = (SoundPool) soundPool;
        if (pool != null && streamId != 0) pool.stop(streamId);
        // Resetting to 0 makes a second stop do nothing.
        streamId = 0;
    }
}
