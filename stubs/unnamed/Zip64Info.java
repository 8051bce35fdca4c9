/*
 * Stand-in for zip4j's Zip64ExtendedInfo (renamed in this app): the 64-bit sizes and offset an
 * entry's extra field carries; -1 where absent.
 */
package unnamed;

public final class Zip64Info {
    public long uncompressedSize = -1L;
    public long compressedSize = -1L;
    public long offsetLocalHeader = -1L;
    public int diskNumberStart = -1;
}
