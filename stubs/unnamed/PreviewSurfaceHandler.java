/*
 * Stand-in for a CameraX preview internal (renamed): the preview view whose surface it provides.
 */
package unnamed;

public class PreviewSurfaceHandler {
    public Object previewView;
}
