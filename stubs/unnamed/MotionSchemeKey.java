/*
 * Stand-in for Material's motion scheme tokens (Material is not served): the keys of its specs.
 */
package unnamed;

public enum MotionSchemeKey {
    DefaultSpatial, FastSpatial, SlowSpatial, DefaultEffects, FastEffects, SlowEffects
}
