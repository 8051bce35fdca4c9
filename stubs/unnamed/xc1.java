/* Stand-in for a CameraX camera-state observer (renamed): a LiveData observer. */
package unnamed;

import androidx.lifecycle.Observer;

public interface xc1 extends Observer<Object> {
}
