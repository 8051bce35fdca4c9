/*
 * Lets POI's character property fetcher call one of two XSLFTextRun routines. Mode 0 calls
 * XSLFTextRun.b and any other mode calls XSLFTextRun.f. Each call receives the stored shape and
 * fill flag, followed by the properties and consumer given to fetch. All three fields are final
 * and set in the constructor, so repeated fetches on one instance always route the same way.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.poi.xslf.model.CharacterPropertyFetcher;
import org.apache.poi.xslf.usermodel.XSLFTextRun;
import org.apache.poi.xslf.usermodel.XSLFTextShape;
import org.openxmlformats.schemas.drawingml.x2006.main.CTTextCharacterProperties;

public final class TextRunPropFetcher implements CharacterPropertyFetcher.CharPropFetcher {
    /**
     * Only 0 is distinguished; every other byte value selects XSLFTextRun.f.
     */
    public final byte mode;
    public final XSLFTextShape shape;
    public final boolean fill;

    public TextRunPropFetcher(XSLFTextShape shape, boolean fill, byte mode) {
        this.mode = mode;
        this.shape = shape;
        this.fill = fill;
    }

    @Override
    public final void fetch(CTTextCharacterProperties properties, Consumer consumer) {
        byte mode = this.mode;
        boolean fill = this.fill;
        XSLFTextShape shape = this.shape;
        switch (mode) {
            case 0:
                XSLFTextRun.b(shape, fill, properties, consumer);
                return;
            default:
                XSLFTextRun.f(shape, fill, properties, consumer);
                return;
        }
    }
}
