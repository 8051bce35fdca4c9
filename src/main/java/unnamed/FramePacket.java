/*
 * A frame entry carrying a timestamp, payload and flags, whose equality and hash use the header's
 * timestamp when a header is set and its own timestamp otherwise.
 */
package unnamed;

import java.util.Objects;

public final class FramePacket extends BaseEntry {

    public long timestamp;
    public byte[] payload;
    public int flags;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        FramePacket that = (FramePacket) o;
        // A header's timestamp takes precedence over the packet's own one
        FrameHeader ownHeader = this.header;
        // Example: header timestamp 50 with own timestamp 10 yields 50, while no header with own
        // timestamp 10 yields 10.
        long ownTimestamp = ownHeader != null ? ownHeader.timestamp : timestamp;
        FrameHeader otherHeader = that.header;
        return ownTimestamp == (otherHeader != null ? otherHeader.timestamp : that.timestamp);
    }

    @Override
    public int hashCode() {
        FrameHeader ownHeader = this.header;
        // Uses the same effective timestamp as equals, and payload and flags play no part in
        // either method.
        return Objects.hash(name, ownHeader != null ? ownHeader.timestamp : timestamp);
    }

    @Override
    public String toString() {
        return name;
    }
}
