/* Builder of a SettingsMessage2. */
package unnamed;

public final class d3a extends ProtoBuilder {
    public d3a(Object defaultInstance) {
        super(defaultInstance);
    }
}
