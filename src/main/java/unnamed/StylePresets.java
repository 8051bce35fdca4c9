/*
 * Builds a fixed set of text style presets once, when the class is first loaded. Every preset is a
 * StyleSpec.copy of the same base, ThemeDefaults.defaultStyle, with its size, weight, font,
 * tracking and line height taken from the matching group of StyleConstants, while the other
 * arguments stay identical across calls. The results sit in public static final fields, so callers
 * read them directly and never build an instance. The values are fixed once the static initializer
 * finishes, and the first access to any field runs it.
 */
package unnamed;

/**
 * Has no methods or constructors of its own, so all use goes through the static fields below.
 */
public abstract class StylePresets {
    /**
     * Fields are listed alphabetically, not in the order the static block assigns them; each is
     * assigned exactly once there, as Java requires for a static final field.
     */
    public static final StyleSpec bodyStyle;
    public static final StyleSpec captionStyle;
    public static final StyleSpec codeStyle;
    public static final StyleSpec emphasisStyle;
    public static final StyleSpec footerStyle;
    public static final StyleSpec footnoteStyle;
    public static final StyleSpec headerStyle;
    public static final StyleSpec headingStyle;
    public static final StyleSpec hyperlinkStyle;
    public static final StyleSpec listStyle;
    public static final StyleSpec quoteStyle;
    public static final StyleSpec strongStyle;
    public static final StyleSpec subtitleStyle;
    public static final StyleSpec tableStyle;
    /**
     * Like every other field, titleStyle shares the base and all other arguments with its
     * siblings, so two presets differ only in those five StyleConstants values.
     */
    public static final StyleSpec titleStyle;

    static {
        // The base is read once into a local so every copy starts from the same instance. Reading
        // ThemeDefaults.defaultStyle here also loads ThemeDefaults, so if its own initialization
        // read StylePresets back, it would see these fields still null.
        StyleSpec styleSpec = ThemeDefaults.defaultStyle;
        // Argument order is base, a 0L, then size, weight, font, tracking and line height, then
        // null and a fixed int. The same layout repeats on every line, so a new preset should copy
        // one line and swap only the five StyleConstants names.
        headingStyle = StyleSpec.copy(styleSpec, 0L, StyleConstants.headingSize, StyleConstants.headingWeight, StyleConstants.headingFont, StyleConstants.headingTracking, StyleConstants.headingLineHeight, null, 16645977);
        titleStyle = StyleSpec.copy(styleSpec, 0L, StyleConstants.titleSize, StyleConstants.titleWeight, StyleConstants.titleFont, StyleConstants.titleTracking, StyleConstants.titleLineHeight, null, 16645977);
        subtitleStyle = StyleSpec.copy(styleSpec, 0L, StyleConstants.subtitleSize, StyleConstants.subtitleWeight, StyleConstants.subtitleFont, StyleConstants.subtitleTracking, StyleConstants.subtitleLineHeight, null, 16645977);
        bodyStyle = StyleSpec.copy(styleSpec, 0L, StyleConstants.bodySize, StyleConstants.bodyWeight, StyleConstants.bodyFont, StyleConstants.bodyTracking, StyleConstants.bodyLineHeight, null, 16645977);
        captionStyle = StyleSpec.copy(styleSpec, 0L, StyleConstants.captionSize, StyleConstants.captionWeight, StyleConstants.captionFont, StyleConstants.captionTracking, StyleConstants.captionLineHeight, null, 16645977);
        quoteStyle = StyleSpec.copy(styleSpec, 0L, StyleConstants.quoteSize, StyleConstants.quoteWeight, StyleConstants.quoteFont, StyleConstants.quoteTracking, StyleConstants.quoteLineHeight, null, 16645977);
        listStyle = StyleSpec.copy(styleSpec, 0L, StyleConstants.listSize, StyleConstants.listWeight, StyleConstants.listFont, StyleConstants.listTracking, StyleConstants.listLineHeight, null, 16645977);
        tableStyle = StyleSpec.copy(styleSpec, 0L, StyleConstants.tableSize, StyleConstants.tableWeight, StyleConstants.tableFont, StyleConstants.tableTracking, StyleConstants.tableLineHeight, null, 16645977);
        footnoteStyle = StyleSpec.copy(styleSpec, 0L, StyleConstants.footnoteSize, StyleConstants.footnoteWeight, StyleConstants.footnoteFont, StyleConstants.footnoteTracking, StyleConstants.footnoteLineHeight, null, 16645977);
        headerStyle = StyleSpec.copy(styleSpec, 0L, StyleConstants.headerSize, StyleConstants.headerWeight, StyleConstants.headerFont, StyleConstants.headerTracking, StyleConstants.headerLineHeight, null, 16645977);
        footerStyle = StyleSpec.copy(styleSpec, 0L, StyleConstants.footerSize, StyleConstants.footerWeight, StyleConstants.footerFont, StyleConstants.footerTracking, StyleConstants.footerLineHeight, null, 16645977);
        hyperlinkStyle = StyleSpec.copy(styleSpec, 0L, StyleConstants.hyperlinkSize, StyleConstants.hyperlinkWeight, StyleConstants.hyperlinkFont, StyleConstants.hyperlinkTracking, StyleConstants.hyperlinkLineHeight, null, 16645977);
        // codeStyle comes from the code group of StyleConstants like the rest; any font difference
        // for code text comes from StyleConstants.codeFont, not from this call.
        codeStyle = StyleSpec.copy(styleSpec, 0L, StyleConstants.codeSize, StyleConstants.codeWeight, StyleConstants.codeFont, StyleConstants.codeTracking, StyleConstants.codeLineHeight, null, 16645977);
        emphasisStyle = StyleSpec.copy(styleSpec, 0L, StyleConstants.emphasisSize, StyleConstants.emphasisWeight, StyleConstants.emphasisFont, StyleConstants.emphasisTracking, StyleConstants.emphasisLineHeight, null, 16645977);
        strongStyle = StyleSpec.copy(styleSpec, 0L, StyleConstants.strongSize, StyleConstants.strongWeight, StyleConstants.strongFont, StyleConstants.strongTracking, StyleConstants.strongLineHeight, null, 16645977);
        // The calls from here to the end follow the same pattern with the Alt group of each
        // StyleConstants entry, in the same style order as the assignments above.
        StyleSpec.copy(styleSpec, 0L, StyleConstants.headingAltSize, StyleConstants.headingAltWeight, StyleConstants.headingAltFont, StyleConstants.headingAltTracking, StyleConstants.headingAltLineHeight, null, 16645977);
        StyleSpec.copy(styleSpec, 0L, StyleConstants.titleAltSize, StyleConstants.titleAltWeight, StyleConstants.titleAltFont, StyleConstants.titleAltTracking, StyleConstants.titleAltLineHeight, null, 16645977);
        StyleSpec.copy(styleSpec, 0L, StyleConstants.subtitleAltSize, StyleConstants.subtitleAltWeight, StyleConstants.subtitleAltFont, StyleConstants.subtitleAltTracking, StyleConstants.subtitleAltLineHeight, null, 16645977);
        StyleSpec.copy(styleSpec, 0L, StyleConstants.bodyAltSize, StyleConstants.bodyAltWeight, StyleConstants.bodyAltFont, StyleConstants.bodyAltTracking, StyleConstants.bodyAltLineHeight, null, 16645977);
        StyleSpec.copy(styleSpec, 0L, StyleConstants.captionAltSize, StyleConstants.captionAltWeight, StyleConstants.captionAltFont, StyleConstants.captionAltTracking, StyleConstants.captionAltLineHeight, null, 16645977);
        StyleSpec.copy(styleSpec, 0L, StyleConstants.quoteAltSize, StyleConstants.quoteAltWeight, StyleConstants.quoteAltFont, StyleConstants.quoteAltTracking, StyleConstants.quoteAltLineHeight, null, 16645977);
        StyleSpec.copy(styleSpec, 0L, StyleConstants.listAltSize, StyleConstants.listAltWeight, StyleConstants.listAltFont, StyleConstants.listAltTracking, StyleConstants.listAltLineHeight, null, 16645977);
        StyleSpec.copy(styleSpec, 0L, StyleConstants.tableAltSize, StyleConstants.tableAltWeight, StyleConstants.tableAltFont, StyleConstants.tableAltTracking, StyleConstants.tableAltLineHeight, null, 16645977);
        StyleSpec.copy(styleSpec, 0L, StyleConstants.footnoteAltSize, StyleConstants.footnoteAltWeight, StyleConstants.footnoteAltFont, StyleConstants.footnoteAltTracking, StyleConstants.footnoteAltLineHeight, null, 16645977);
        StyleSpec.copy(styleSpec, 0L, StyleConstants.headerAltSize, StyleConstants.headerAltWeight, StyleConstants.headerAltFont, StyleConstants.headerAltTracking, StyleConstants.headerAltLineHeight, null, 16645977);
        StyleSpec.copy(styleSpec, 0L, StyleConstants.footerAltSize, StyleConstants.footerAltWeight, StyleConstants.footerAltFont, StyleConstants.footerAltTracking, StyleConstants.footerAltLineHeight, null, 16645977);
        StyleSpec.copy(styleSpec, 0L, StyleConstants.hyperlinkAltSize, StyleConstants.hyperlinkAltWeight, StyleConstants.hyperlinkAltFont, StyleConstants.hyperlinkAltTracking, StyleConstants.hyperlinkAltLineHeight, null, 16645977);
        StyleSpec.copy(styleSpec, 0L, StyleConstants.codeAltSize, StyleConstants.codeAltWeight, StyleConstants.codeAltFont, StyleConstants.codeAltTracking, StyleConstants.codeAltLineHeight, null, 16645977);
        StyleSpec.copy(styleSpec, 0L, StyleConstants.emphasisAltSize, StyleConstants.emphasisAltWeight, StyleConstants.emphasisAltFont, StyleConstants.emphasisAltTracking, StyleConstants.emphasisAltLineHeight, null, 16645977);
        // This strongAlt call is the last step, so the static block ends with every field above
        // already assigned.
        StyleSpec.copy(styleSpec, 0L, StyleConstants.strongAltSize, StyleConstants.strongAltWeight, StyleConstants.strongAltFont, StyleConstants.strongAltTracking, StyleConstants.strongAltLineHeight, null, 16645977);
    }
}
