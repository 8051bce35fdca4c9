/* Stand-in for Material's ButtonColors (renamed): a text button's content colour and disabled content colour. */
package unnamed;

public final class ThemeDefaultsValue {
    public final long contentColor, disabledContentColor;

    public ThemeDefaultsValue(long contentColor, long disabledContentColor) {
        this.contentColor = contentColor;
        this.disabledContentColor = disabledContentColor;
    }
}
