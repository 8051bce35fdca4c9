/*
 * Stand-in for zip4j's LocalFileHeader (renamed in this app).
 */
package unnamed;

public class LocalHeader extends BaseFileHeader {
}
