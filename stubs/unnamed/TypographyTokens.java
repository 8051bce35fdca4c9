/*
 * Typography tokens (the renamed TypographyKeyTokens) that TextStyles resolves.
 */
package unnamed;

public enum TypographyTokens {
    BODY, TITLE, CAPTION, SMALL, SECTION
}
