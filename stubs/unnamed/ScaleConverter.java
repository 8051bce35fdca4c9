/* Stand-in for a library font-scale converter interface (renamed): maps sp to dp and back. */
package unnamed;

public interface ScaleConverter {
    float convertForward(float fromSp);

    float convertBackward(float toDp);
}
