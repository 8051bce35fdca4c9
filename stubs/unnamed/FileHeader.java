/*
 * Stand-in for zip4j's central directory FileHeader (renamed in this app).
 */
package unnamed;

public class FileHeader extends BaseFileHeader {
    public byte[] externalFileAttributes;
    public long offsetLocalHeader;
    public int diskNumberStart;
}
