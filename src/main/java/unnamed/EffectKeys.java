/* Keys of remembered chart effects. */
package unnamed;

public abstract class EffectKeys {
    public static final Object DefaultEffects = new Object();
}
