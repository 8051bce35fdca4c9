/* Content formatted for a locale with the given options. */
package unnamed;

import java.util.Locale;

/**
 * Holds the arguments as given; nothing is formatted here.
 */
public final class FormattedContent {
    public final Object text;
    public final Object spans;
    public final ContentSpec spec;
    public final int flags;
    public final FormatOptions options;
    public final Locale locale;

    public FormattedContent(Object text, Object spans, ContentSpec spec, int flags, FormatOptions options, Locale locale) {
        this.text = text;
        this.spans = spans;
        this.spec = spec;
        this.flags = flags;
        this.options = options;
        this.locale = locale;
    }
}
