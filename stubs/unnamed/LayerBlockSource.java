/* Stand-in for Compose animation's graphics layer block source (renamed): the layer's animations and effect specs. */
package unnamed;

public class LayerBlockSource {
    public StateTransition transition;
    public LazyAnimation alphaAnimation, scaleAnimation, originAnimation;
    public EffectSpec effectSpec;
    public EnterSpec enter;
    public ExitSpec exit;
}
