/* Stand-in for CameraX camera2's request processor (renamed): submits capture configs, reporting results (b) or errors (c). */
package unnamed;

import java.util.List;

public interface x91 {
    void b(List<k91> requests, hg1 resultCallback);

    void c(List<k91> requests, v36 errorCallback);
}
