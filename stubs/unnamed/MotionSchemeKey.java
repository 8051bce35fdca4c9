/* Material 3's motion scheme tokens, which the served Material 3 (1.3) does not have yet: the keys of its specs. */
package unnamed;

public enum MotionSchemeKey {
    DefaultSpatial, FastSpatial, SlowSpatial, DefaultEffects, FastEffects, SlowEffects
}
