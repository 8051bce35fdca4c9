/*
 * Returns a value derived from one stored source object, with kind choosing how that source is
 * cast and read.
 */
package unnamed;

import java.io.File;

import org.apache.poi.hssf.record.CellValueRecordInterface;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.openxml4j.opc.PackagePartName;
import org.apache.poi.openxml4j.opc.ZipPackage;
import org.osgi.framework.Bundle;

public final class ValueSupplier implements ValueSupplier2 {
    /**
     * 0 describes a Bundle, 1 gives a File's absolute path, 2 calls HSSFSheet.b, 3 gives a Class
     * name, and any other value calls ZipPackage.a. The source must have the matching type or the
     * cast throws ClassCastException.
     */
    public final byte kind;
    public final Object source;

    public ValueSupplier(Object obj, byte kind) {
        this.kind = kind;
        this.source = obj;
    }

    private Object describeBundle() {
        return BundleDescriber.describe((Bundle) source);
    }

    @Override // unnamed.ValueSupplier2
    public final Object get() {
        switch (kind) {
            case 0:
                return describeBundle();
            case 1:
                return ((File) source).getAbsolutePath();
            case 2:
                return HSSFSheet.b((CellValueRecordInterface) source);
            case 3:
                return ((Class) source).getName();
            default:
                return ZipPackage.a((PackagePartName) source);
        }
    }
}
