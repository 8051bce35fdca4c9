package unnamed;

import java.util.LinkedHashMap;

/* Stand-in for a map of source entries (renamed). */
public class DataSourceMap extends LinkedHashMap<Object, SourceItem> {
}
