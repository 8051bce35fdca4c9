/* Stand-in for protobuf-lite message builder over a default instance (renamed). */
package unnamed;

public class ThresholdSettingsBuilder extends MessageBuilder {
    public ThresholdSettingsBuilder(Object message) {
        super(message);
    }
}
