/*
 * Stand-in for a renamed Compose runtime holder: the entries it was built from and the map of
 * sources that are evaluated together (null until one is registered).
 */
package unnamed;

public final class DataSource {
    public final Object entries;
    public Object sourceMap;

    public DataSource(Object entries) {
        this.entries = entries;
    }
}
