/*
 * Mutable three-channel colour value that ColorEvaluator interpolates.
 */
package unnamed;

public final class ColorHolder {
    public float channelA;
    public float channelB;
    public float channelC;
}
