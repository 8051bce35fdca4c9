/* Stand-in for protobuf-lite message builder over a default instance (renamed). */
package unnamed;

public class PreferencesMessageBuilder extends MessageBuilder {
    public PreferencesMessageBuilder(Object message) {
        super(message);
    }
}
