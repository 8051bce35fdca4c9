/* Stand-in for protobuf's ByteString base as the rope balancer sees it (renamed): a byte sequence with a length that is a leaf or a composite. */
package unnamed;

public abstract class ByteSequence {
    public abstract int length();

    public abstract boolean isLeaf();
}
