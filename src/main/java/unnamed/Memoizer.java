/* Remembers a value per key in a composition: the transform for a key is made once and kept. */
package unnamed;

public abstract class Memoizer {
    public static ScaledTransform create(Object key, Composer composer) {
        boolean keyChanged = composer.changed(key);
        Object remembered = composer.rememberedValue();
        if (!keyChanged && remembered instanceof ScaledTransform) {
            return (ScaledTransform) remembered;
        }
        ScaledTransform transform = new ScaledTransform(key);
        composer.updateRememberedValue(transform);
        return transform;
    }
}
