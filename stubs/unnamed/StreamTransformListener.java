/*
 * Stand-in for a CameraX internal (renamed): hears a new transformation of a preview stream.
 */
package unnamed;

public interface StreamTransformListener {
    void applyStreamState(StreamTransformInfo info);
}
