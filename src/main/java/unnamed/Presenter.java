/* What a chart effect draws with: its config builder, the spring source and the transform. */
package unnamed;

public final class Presenter {
    public final ConfigBuilder configBuilder;
    public final SourceHolder source;
    public final ScaledTransform transform;

    public Presenter(ConfigBuilder configBuilder, SourceHolder source, ScaledTransform transform) {
        this.configBuilder = configBuilder;
        this.source = source;
        this.transform = transform;
    }
}
