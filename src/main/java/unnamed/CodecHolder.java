/*
 * Shares one KindCodec of kind 12, created at class initialization.
 */
package unnamed;

public final class CodecHolder
{
    public static final KindCodec DEFAULT_CODEC= new KindCodec((byte) 12);
}
