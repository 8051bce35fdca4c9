/*
 * A renamed CameraX internal: one capture result event, with the image it carries (or null).
 */
package unnamed;

public class ResultEvent {
    public final Object imageProxy;

    public ResultEvent(Object imageProxy) {
        this.imageProxy = imageProxy;
    }

    @SuppressWarnings("unchecked")
    public <T> T getImageProxy() {
        return (T) imageProxy;
    }
}
