/* Default buffer size of flow channels: kotlinx's system property, 64 when unset. */
package unnamed;

public abstract class ChannelDefaults {
    public static final int defaultCapacity = Integer.getInteger("kotlinx.coroutines.channels.defaultBuffer", 64);
}
