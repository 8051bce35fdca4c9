/* A visibility threshold of an animated float (renamed). */
package unnamed;

public interface Threshold {
    float value();
}
