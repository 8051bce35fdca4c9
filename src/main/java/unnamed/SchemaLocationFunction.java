/*
 * Adapts a `DownloadedSchemaEntryImpl` to a `Function` that takes an `Integer` index. The `kind`
 * byte picks which schema-location accessor receives that index.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.xb.xsdownload.impl.DownloadedSchemaEntryImpl;

public final class SchemaLocationFunction implements Function {
    public final byte kind;
    public final DownloadedSchemaEntryImpl entry;

    public SchemaLocationFunction(DownloadedSchemaEntryImpl downloadedSchemaEntryImpl, byte b) {
        this.kind = b;
        this.entry = downloadedSchemaEntryImpl;
    }

    @Override
    public final Object apply(Object obj) {
        // Kind 0 returns the XML-typed element, kind 1 inserts a new element at the index, and any
        // other kind returns the plain value.
        switch (this.kind) {
            case 0:
                return this.entry.xgetSchemaLocationArray(((Integer) obj).intValue());
            case 1:
                return this.entry.insertNewSchemaLocation(((Integer) obj).intValue());
            default:
                return this.entry.getSchemaLocationArray(((Integer) obj).intValue());
        }
    }
}
