/*
 * Stand-in for CameraX's CameraInternal (renamed): its camera info (lens facing) and its state
 * observable.
 */
package unnamed;

public interface CameraHandle {
    Info cameraInfo();

    StateObservable stateObservable();

    interface Info {
        int lensFacing();
    }

    interface StateObservable {
        void removeObserver(Object observer);
    }
}
