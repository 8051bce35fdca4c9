/*
 * The default enter and exit transitions of Chips.reveal (renamed fadeIn+expand / fadeOut+shrink;
 * Chips shows no transition), and neutral, the confirm button's "OK" label content.
 */
package unnamed;

public final class ColorDefaults {
    public static final ScopeLambda neutral = new ScopeLambda(0x6e75, false,
            (kotlin.jvm.functions.Function2<Object, Object, kotlin.Unit>) (composer, changed) -> {
                Texts.text((Composer) composer, StringResources.string(android.R.string.ok, (Composer) composer), null,
                        HashSeeds.UNSPECIFIED, TextUnits.UNSPECIFIED, null, null, 1);
                return kotlin.Unit.INSTANCE;
            });
    private static final Object ENTER = new Object(), EXIT = new Object();

    private ColorDefaults() {}

    public static Object enter() {
        return ENTER;
    }

    public static Object exit() {
        return EXIT;
    }
}
