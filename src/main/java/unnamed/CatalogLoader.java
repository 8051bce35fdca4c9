/* How the product catalogue is updated from the cloud: only changes, or everything again. */
package unnamed;

public enum CatalogLoader {
    INCREMENTAL, FULL
}
