/* The entries a DataSourceHolder's source is built from. */
package unnamed;

public interface EntrySource {
}
