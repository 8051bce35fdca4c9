/*
 * Stand-in for CameraX's internal hand-off of an analyzed image to the app's analyzer.
 */
package unnamed;

public interface ImageConsumer {
    void accept(AnalyzedImage image);
}
