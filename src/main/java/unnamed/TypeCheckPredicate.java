/*
 * A predicate whose test is chosen by kind. Kinds 0 and 1 report whether the ln or hlinkMouseOver
 * element is set on text character properties. Kinds 2, 3 and 5 and the default delegate to static
 * helpers on XSLFDiagram, XSLFSheet and ZipPackage, and the default case handles every kind from 6
 * up and any negative kind with a Path. Each case casts first, so an argument of the wrong type
 * throws ClassCastException.
 */
package unnamed;

import java.nio.file.Path;
import java.util.function.Predicate;

import org.apache.commons.compress.archivers.zip.UnparseableExtraFieldData;
import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import org.apache.commons.compress.archivers.zip.ZipExtraField;
import org.apache.commons.compress.archivers.zip.ZipSplitReadOnlySeekableByteChannel;
import org.apache.poi.ooxml.POIXMLDocumentPart;
import org.apache.poi.openxml4j.opc.ZipPackage;
import org.apache.poi.xslf.usermodel.XSLFDiagram;
import org.apache.poi.xslf.usermodel.XSLFSheet;
import org.openxmlformats.schemas.drawingml.x2006.main.CTRegularTextRun;
import org.openxmlformats.schemas.drawingml.x2006.main.CTTextCharacterProperties;

/**
 * Predicate whose test is chosen by kind.
 */
public final class TypeCheckPredicate implements Predicate {
    public final byte kind;

    public TypeCheckPredicate(byte kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object value) {
        switch (kind) {
            case 0: return ((CTTextCharacterProperties) value).isSetLn();
            case 1: return ((CTTextCharacterProperties) value).isSetHlinkMouseOver();
            case 2: return XSLFDiagram.c((CTRegularTextRun) value);
            case 3: return XSLFSheet.i((POIXMLDocumentPart) value);
            // The cast to ZipExtraField runs before the check, so a non-field argument throws; a
            // null argument passes the cast and tests false.
            case 4: return UnparseableExtraFieldData.class.isInstance((ZipExtraField) value);
            case 5: return ZipPackage.i((ZipArchiveEntry) value);
            default: return ZipSplitReadOnlySeekableByteChannel.a((Path) value);
        }
    }
}
