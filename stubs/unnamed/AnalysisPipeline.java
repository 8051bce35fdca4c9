/*
 * Stand-in for CameraX's internal image-analysis state (not public): whether the analyzer is
 * attached, whether output rotation is on, and the rotation relative to the target.
 */
package unnamed;

public class AnalysisPipeline {
    public volatile boolean attached;
    public volatile boolean outputRotationEnabled;
    public volatile int relativeRotation;
}
