/* Stand-in for CameraX's CaptureConfig (renamed): one capture request to submit. */
package unnamed;

public final class k91 {
    public final Object tag;

    public k91(Object tag) {
        this.tag = tag;
    }
}
