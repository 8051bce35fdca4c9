/*
 * Packs each style's size, line height and tracking as sp TextUnits with the values of Material
 * 3's type scale; unlike Material's tokens, which give each style a font family, every font field
 * here is null.
 */
package unnamed;

import androidx.compose.ui.unit.TextUnitKt;

/*
 * Stand-in for Material 3's type-scale tokens (renamed): size, weight, font, tracking and line
 * height of the fifteen text styles (display, headline, title, body, label; large to small), and
 * of their emphasized (Alt) versions, one weight step heavier. Font null is the default family.
 */
public final class StyleConstants {
    public static final long headingSize = TextUnitKt.getSp(57f), headingLineHeight = TextUnitKt.getSp(64f), headingTracking = TextUnitKt.getSp(-0.25f);
    public static final FontWeight headingWeight = FontWeight.Normal;
    public static final Object headingFont = null;
    public static final long headingAltSize = TextUnitKt.getSp(57f), headingAltLineHeight = TextUnitKt.getSp(64f), headingAltTracking = TextUnitKt.getSp(-0.25f);
    public static final FontWeight headingAltWeight = FontWeight.Medium;
    public static final Object headingAltFont = null;
    public static final long titleSize = TextUnitKt.getSp(45f), titleLineHeight = TextUnitKt.getSp(52f), titleTracking = TextUnitKt.getSp(0f);
    public static final FontWeight titleWeight = FontWeight.Normal;
    public static final Object titleFont = null;
    public static final long titleAltSize = TextUnitKt.getSp(45f), titleAltLineHeight = TextUnitKt.getSp(52f), titleAltTracking = TextUnitKt.getSp(0f);
    public static final FontWeight titleAltWeight = FontWeight.Medium;
    public static final Object titleAltFont = null;
    public static final long subtitleSize = TextUnitKt.getSp(36f), subtitleLineHeight = TextUnitKt.getSp(44f), subtitleTracking = TextUnitKt.getSp(0f);
    public static final FontWeight subtitleWeight = FontWeight.Normal;
    public static final Object subtitleFont = null;
    public static final long subtitleAltSize = TextUnitKt.getSp(36f), subtitleAltLineHeight = TextUnitKt.getSp(44f), subtitleAltTracking = TextUnitKt.getSp(0f);
    public static final FontWeight subtitleAltWeight = FontWeight.Medium;
    public static final Object subtitleAltFont = null;
    public static final long bodySize = TextUnitKt.getSp(32f), bodyLineHeight = TextUnitKt.getSp(40f), bodyTracking = TextUnitKt.getSp(0f);
    public static final FontWeight bodyWeight = FontWeight.Normal;
    public static final Object bodyFont = null;
    public static final long bodyAltSize = TextUnitKt.getSp(32f), bodyAltLineHeight = TextUnitKt.getSp(40f), bodyAltTracking = TextUnitKt.getSp(0f);
    public static final FontWeight bodyAltWeight = FontWeight.Medium;
    public static final Object bodyAltFont = null;
    public static final long captionSize = TextUnitKt.getSp(28f), captionLineHeight = TextUnitKt.getSp(36f), captionTracking = TextUnitKt.getSp(0f);
    public static final FontWeight captionWeight = FontWeight.Normal;
    public static final Object captionFont = null;
    public static final long captionAltSize = TextUnitKt.getSp(28f), captionAltLineHeight = TextUnitKt.getSp(36f), captionAltTracking = TextUnitKt.getSp(0f);
    public static final FontWeight captionAltWeight = FontWeight.Medium;
    public static final Object captionAltFont = null;
    public static final long quoteSize = TextUnitKt.getSp(24f), quoteLineHeight = TextUnitKt.getSp(32f), quoteTracking = TextUnitKt.getSp(0f);
    public static final FontWeight quoteWeight = FontWeight.Normal;
    public static final Object quoteFont = null;
    public static final long quoteAltSize = TextUnitKt.getSp(24f), quoteAltLineHeight = TextUnitKt.getSp(32f), quoteAltTracking = TextUnitKt.getSp(0f);
    public static final FontWeight quoteAltWeight = FontWeight.Medium;
    public static final Object quoteAltFont = null;
    public static final long listSize = TextUnitKt.getSp(22f), listLineHeight = TextUnitKt.getSp(28f), listTracking = TextUnitKt.getSp(0f);
    public static final FontWeight listWeight = FontWeight.Normal;
    public static final Object listFont = null;
    public static final long listAltSize = TextUnitKt.getSp(22f), listAltLineHeight = TextUnitKt.getSp(28f), listAltTracking = TextUnitKt.getSp(0f);
    public static final FontWeight listAltWeight = FontWeight.Medium;
    public static final Object listAltFont = null;
    public static final long tableSize = TextUnitKt.getSp(16f), tableLineHeight = TextUnitKt.getSp(24f), tableTracking = TextUnitKt.getSp(0.15f);
    public static final FontWeight tableWeight = FontWeight.Medium;
    public static final Object tableFont = null;
    public static final long tableAltSize = TextUnitKt.getSp(16f), tableAltLineHeight = TextUnitKt.getSp(24f), tableAltTracking = TextUnitKt.getSp(0.15f);
    public static final FontWeight tableAltWeight = FontWeight.SemiBold;
    public static final Object tableAltFont = null;
    public static final long footnoteSize = TextUnitKt.getSp(14f), footnoteLineHeight = TextUnitKt.getSp(20f), footnoteTracking = TextUnitKt.getSp(0.1f);
    public static final FontWeight footnoteWeight = FontWeight.Medium;
    public static final Object footnoteFont = null;
    public static final long footnoteAltSize = TextUnitKt.getSp(14f), footnoteAltLineHeight = TextUnitKt.getSp(20f), footnoteAltTracking = TextUnitKt.getSp(0.1f);
    public static final FontWeight footnoteAltWeight = FontWeight.SemiBold;
    public static final Object footnoteAltFont = null;
    public static final long headerSize = TextUnitKt.getSp(16f), headerLineHeight = TextUnitKt.getSp(24f), headerTracking = TextUnitKt.getSp(0.5f);
    public static final FontWeight headerWeight = FontWeight.Normal;
    public static final Object headerFont = null;
    public static final long headerAltSize = TextUnitKt.getSp(16f), headerAltLineHeight = TextUnitKt.getSp(24f), headerAltTracking = TextUnitKt.getSp(0.5f);
    public static final FontWeight headerAltWeight = FontWeight.Medium;
    public static final Object headerAltFont = null;
    public static final long footerSize = TextUnitKt.getSp(14f), footerLineHeight = TextUnitKt.getSp(20f), footerTracking = TextUnitKt.getSp(0.25f);
    public static final FontWeight footerWeight = FontWeight.Normal;
    public static final Object footerFont = null;
    public static final long footerAltSize = TextUnitKt.getSp(14f), footerAltLineHeight = TextUnitKt.getSp(20f), footerAltTracking = TextUnitKt.getSp(0.25f);
    public static final FontWeight footerAltWeight = FontWeight.Medium;
    public static final Object footerAltFont = null;
    public static final long hyperlinkSize = TextUnitKt.getSp(12f), hyperlinkLineHeight = TextUnitKt.getSp(16f), hyperlinkTracking = TextUnitKt.getSp(0.4f);
    public static final FontWeight hyperlinkWeight = FontWeight.Normal;
    public static final Object hyperlinkFont = null;
    public static final long hyperlinkAltSize = TextUnitKt.getSp(12f), hyperlinkAltLineHeight = TextUnitKt.getSp(16f), hyperlinkAltTracking = TextUnitKt.getSp(0.4f);
    public static final FontWeight hyperlinkAltWeight = FontWeight.Medium;
    public static final Object hyperlinkAltFont = null;
    public static final long codeSize = TextUnitKt.getSp(14f), codeLineHeight = TextUnitKt.getSp(20f), codeTracking = TextUnitKt.getSp(0.1f);
    public static final FontWeight codeWeight = FontWeight.Medium;
    public static final Object codeFont = null;
    public static final long codeAltSize = TextUnitKt.getSp(14f), codeAltLineHeight = TextUnitKt.getSp(20f), codeAltTracking = TextUnitKt.getSp(0.1f);
    public static final FontWeight codeAltWeight = FontWeight.SemiBold;
    public static final Object codeAltFont = null;
    public static final long emphasisSize = TextUnitKt.getSp(12f), emphasisLineHeight = TextUnitKt.getSp(16f), emphasisTracking = TextUnitKt.getSp(0.5f);
    public static final FontWeight emphasisWeight = FontWeight.Medium;
    public static final Object emphasisFont = null;
    public static final long emphasisAltSize = TextUnitKt.getSp(12f), emphasisAltLineHeight = TextUnitKt.getSp(16f), emphasisAltTracking = TextUnitKt.getSp(0.5f);
    public static final FontWeight emphasisAltWeight = FontWeight.SemiBold;
    public static final Object emphasisAltFont = null;
    public static final long strongSize = TextUnitKt.getSp(11f), strongLineHeight = TextUnitKt.getSp(16f), strongTracking = TextUnitKt.getSp(0.5f);
    public static final FontWeight strongWeight = FontWeight.Medium;
    public static final Object strongFont = null;
    public static final long strongAltSize = TextUnitKt.getSp(11f), strongAltLineHeight = TextUnitKt.getSp(16f), strongAltTracking = TextUnitKt.getSp(0.5f);
    public static final FontWeight strongAltWeight = FontWeight.SemiBold;
    public static final Object strongAltFont = null;

    private StyleConstants() {
    }
}
