/* Stand-in for a CameraX capture node callback (renamed): drops an image a capture acquired by mistake. */
package unnamed;

public interface CaptureEventListener {
    void discardUnusedImage(ResultEvent capture);
}
