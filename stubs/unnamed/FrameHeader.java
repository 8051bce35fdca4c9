/* Stand-in for a library frame header (renamed) carrying the frame timestamp. */
package unnamed;

public class FrameHeader {
    public long timestamp;
}
