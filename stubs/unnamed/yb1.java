/* Stand-in for a CameraX camera info (renamed): a() gives its camera state, which f observes for good. */
package unnamed;

import androidx.lifecycle.MutableLiveData;

public final class yb1 {
    public final MutableLiveData<Object> state = new MutableLiveData<>();

    public yb1 a() {
        return this;
    }

    public void f(xc1 observer) {
        state.observeForever(observer);
    }
}
