/*
 * Maps a linear fraction of an animation to an eased one.
 */
package unnamed;

public interface Easing {
    float transform(float fraction);
}
