/* The composition local holding the sections' TypeScale; nothing provides another, so it reads the default. */
package unnamed;

public final class LocalTypography {
    public static final SettingsStore KEY = new SettingsStore((kotlin.jvm.functions.Function0<Object>) () -> TypeScale.DEFAULT, (byte) 1);

    private LocalTypography() {}
}
