/*
 * Resolves a typography token to the text style of the theme's type scale.
 */
package unnamed;

public final class TextStyles {
    private TextStyles() {
    }

    public static TextStyle resolve(TypographyTokens token, Composer composer) {
        TypeScale scale = (TypeScale) composer.consume(LocalTypography.KEY);
        StyleSpec spec;
        switch (token) {
            case TITLE: spec = scale.titleStyle; break;
            case CAPTION: spec = scale.captionStyle; break;
            case SMALL: spec = scale.smallStyle; break;
            case SECTION: spec = scale.sectionStyle; break;
            default: spec = scale.bodyStyle; break;
        }
        return new TextStyle(spec);
    }
}
