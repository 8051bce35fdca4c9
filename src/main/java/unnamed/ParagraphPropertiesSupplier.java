/*
 * Wraps one DrawingML paragraph-properties object and puts off reading or creating a spacing
 * element until get() is called.
 */
package unnamed;

import java.util.function.Supplier;

import org.openxmlformats.schemas.drawingml.x2006.main.CTTextParagraphProperties;

/** Gets or adds a spacing element of the paragraph properties, chosen by mode. */
public final class ParagraphPropertiesSupplier implements Supplier {
    public final byte mode;
    public final CTTextParagraphProperties properties;

    public ParagraphPropertiesSupplier(CTTextParagraphProperties properties, byte mode) {
        this.mode = mode;
        this.properties = properties;
    }

    @Override
    public final Object get() {
        // Modes 0, 1 and 4 add space-before, line spacing and space-after, creating a new child on
        // each call. Modes 2 and 3 read space-before and space-after, and any other mode reads
        // line spacing.
        switch (mode) {
            case 0:
                return properties.addNewSpcBef();
            case 1:
                return properties.addNewLnSpc();
            case 2:
                return properties.getSpcBef();
            case 3:
                return properties.getSpcAft();
            case 4:
                return properties.addNewSpcAft();
            default:
                return properties.getLnSpc();
        }
    }
}
