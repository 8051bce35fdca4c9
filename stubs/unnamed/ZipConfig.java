/*
 * Stand-in for zip4j's Zip4jConfig (renamed in this app): reading options handed to the entry
 * reader; the extraction here uses none of them.
 */
package unnamed;

public final class ZipConfig {
}
