/*
 * Named metadata key paired with a KeyFormat. Its string form is Metadata.Key(name).
 */
package unnamed;

import java.util.HashMap;

public final class MetadataKey {
    public static final HashMap keys = new HashMap();
    public final String name;
    public final KeyFormat type;

    public MetadataKey(KeyFormat type, String name) {
        this.name = name;
        this.type = type;
    }

    @Override
    public final String toString() {
        return ErrorFactory.concat("Metadata.Key(", this.name, ")");
    }
}
