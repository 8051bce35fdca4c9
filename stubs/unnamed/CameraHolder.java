/*
 * Stand-in for the camera controller's holder (a renamed CameraX internal): the bound camera, its
 * capture session, its camera info and the preview task that is released when the camera goes.
 */
package unnamed;

public class CameraHolder {
    public CameraConfig camera;
    public Object session;
    public CameraInfoSource info;
    public DispatchTask task;
}
