/* Stand-in for a CameraX state LiveData (renamed): an int level observed by the app. */
package unnamed;

import androidx.lifecycle.MutableLiveData;

public final class LevelState extends MutableLiveData<Integer> {
    public LevelState(Integer initial) {
        super(initial);
    }
}
