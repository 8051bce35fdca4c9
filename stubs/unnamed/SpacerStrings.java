/*
 * A label after a gap: emits a spacer of the given width, then gives the string resource that
 * the text beside it shows.
 */
package unnamed;

public final class SpacerStrings {
    private SpacerStrings() {
    }

    public static String withSpacer(float width, Composer composer, int id, Composer textComposer) {
        Spacing.spacer(composer, Mods.width(EmptyModifier.INSTANCE, width));
        return Strings.resolve(id, textComposer);
    }
}
