/*
 * Layout node that animates a child's size, position and slide offset while a visibility
 * transition runs, and wraps placement with a layer for alpha, scale and transform origin. On
 * lookahead passes measure records the lookahead size. Normal passes then use it as the target for
 * the size, offset and slide animations built from the node's specs. The alignment is cached while
 * a transition is in flight and cleared when it settles, and onReset forgets the lookahead size.
 */
package unnamed;

public final class ModifierTransitionNode extends ModifierNodeBase implements MeasuringNode {
    public LayoutValue currentAlignment;
    public StateTransition transition;
    public LazyAnimation sizeAnimation;
    public LazyAnimation offsetAnimation;
    public LazyAnimation slideAnimation;
    public EnterSpec enter;
    public ExitSpec exit;
    public EffectSpec effectSpec;
    public EnabledCheck isEnabled;
    public LayerBlockSource layerBlock;
    // Packed width/height; -9223372034707292160L marks a size that is not set yet.
    public long lookaheadSize;
    public final SpecFactory sizeSpec;
    public final SpecFactory slideSpec;

    /**
     * Any of the animations may be null; measure skips each null one and falls back to the
     * measured size or a zero offset.
     */
    public ModifierTransitionNode(StateTransition transition, LazyAnimation sizeAnimation, LazyAnimation offsetAnimation, LazyAnimation slideAnimation, EnterSpec enter, ExitSpec exit, EffectSpec effectSpec, EnabledCheck isEnabled, LayerBlockSource layerBlock) {
        super((byte) 1);
        this.transition = transition;
        this.sizeAnimation = sizeAnimation;
        this.offsetAnimation = offsetAnimation;
        this.slideAnimation = slideAnimation;
        this.enter = enter;
        this.exit = exit;
        this.effectSpec = effectSpec;
        this.isEnabled = isEnabled;
        this.layerBlock = layerBlock;
        this.lookaheadSize = -9223372034707292160L;
        SizeConstraints.create(0, 0, 0, 0, 15);
        // Both spec factories keep a reference to this node, kind 0 for size and kind 1 for slide.
        this.sizeSpec = new SpecFactory(this, (byte) 0);
        this.slideSpec = new SpecFactory(this, (byte) 1);
    }

    @Override
    public final void onReset() {
        // Clearing the lookahead size makes the next normal pass target the child's own measured
        // size until a new lookahead pass runs.
        this.lookaheadSize = -9223372034707292160L;
    }

    /**
     * While going from PreEnter to Visible it prefers the enter size-change alignment, and in
     * every other case the exit one. Each falls back to the other side, and the result is null
     * when neither defines an alignment.
     */
    public final LayoutValue findAlignment() {
        if (this.transition.segment().isTransitioningTo(VisibilityState.PreEnter, VisibilityState.Visible)) {
            SizeChange enterChange = this.enter.data.changeSize;
            if (enterChange != null) {
                LayoutValue alignment = enterChange.alignment;
                if (alignment != null) {
                    return alignment;
                }
            }
            SizeChange exitChange = this.exit.data.changeSize;
            if (exitChange != null) {
                return exitChange.alignment;
            }
        } else {
            SizeChange exitChange = this.exit.data.changeSize;
            if (exitChange != null) {
                LayoutValue alignment = exitChange.alignment;
                if (alignment != null) {
                    return alignment;
                }
            }
            SizeChange enterChange = this.enter.data.changeSize;
            if (enterChange != null) {
                return enterChange.alignment;
            }
        }
        return null;
    }

    @Override
    public final MeasureOutcome measure(MeasureScope scope, Item measurable, long constraints) {
        // Once the current state equals the target, the cached alignment is dropped so the next
        // transition looks it up afresh. During a transition it is computed once and kept, with
        // Alignments.DEFAULT used when none is found.
        if (this.transition.currentState() == ((MutableValue) this.transition.targetState).getValue()) {
            this.currentAlignment = null;
        } else if (this.currentAlignment == null) {
            LayoutValue alignment = findAlignment();
            this.currentAlignment = alignment == null ? Alignments.DEFAULT : alignment;
        }
        boolean lookahead = scope.isLookahead();
        EmptyAlignmentLines lines = EmptyAlignmentLines.INSTANCE;
        if (lookahead) {
            LayoutNode placed = measurable.measure(constraints);
            // Width goes in the high 32 bits and height in the low 32: a 100 x 50 child packs to
            // (100 << 32) | 50, and the shifts below unpack it.
            long size = (long) placed.width << 32 | placed.height & 0xffffffffL;
            this.lookaheadSize = size;
            return scope.layout((int) (size >> 32), (int) (size & 0xffffffffL), lines, new PlaceAction(placed, (byte) 1));
        }
        // The layer and position animations are set up only when enabled; otherwise the final
        // branch places the child unchanged at its measured size.
        if ((Boolean) this.isEnabled.get()) {
            LayerBlockSource source = this.layerBlock;
            LazyAnimation alphaAnimation = source.alphaAnimation;
            EffectSpec spec = source.effectSpec;
            LazyAnimation scaleAnimation = source.scaleAnimation;
            StateTransition layerTransition = source.transition;
            EnterSpec layerEnter = source.enter;
            TransitionData enterData = layerEnter.data;
            ExitSpec layerExit = source.exit;
            LazyAnimation originAnimation = source.originAnimation;
            AnimatedState alpha = alphaAnimation != null
                    ? alphaAnimation.animate(new SpecSelector(layerEnter, layerExit, (byte) 0), spec.isActive() ? Float.valueOf(spec.alpha) : null, null, new TargetByState(layerEnter, layerExit, spec, (byte) 0))
                    : null;
            AnimatedState scale;
            if (scaleAnimation != null) {
                SpecSelector scaleSelector = new SpecSelector(layerEnter, layerExit, (byte) 1);
                Float initialScale = spec.isActive() ? Float.valueOf(spec.scale) : null;
                // A NaN or missing visibility threshold becomes 0, and no threshold is passed when
                // the effect spec is inactive.
                Vector1 scaleThreshold;
                if (spec.isActive()) {
                    Threshold threshold = spec.visibilityThreshold;
                    float thresholdValue;
                    if (threshold != null) {
                        float value = threshold.value();
                        thresholdValue = Float.isNaN(value) ? 0.0f : value;
                    } else {
                        thresholdValue = 0.0f;
                    }
                    scaleThreshold = new Vector1(thresholdValue);
                } else {
                    scaleThreshold = null;
                }
                scale = scaleAnimation.animate(scaleSelector, initialScale, scaleThreshold, new TargetByState(layerEnter, layerExit, spec, (byte) 1));
            } else {
                scale = null;
            }
            OriginValue origin;
            // Before entering, the enter scale's transform origin is preferred, and in any other
            // state the exit scale's. Each falls back to the other side, or to null.
            if (layerTransition.currentState() == VisibilityState.PreEnter) {
                ScaleSpec enterScale = enterData.scale;
                if (enterScale != null) {
                    origin = new OriginValue(enterScale.transformOrigin);
                } else {
                    ScaleSpec exitScale = layerExit.data.scale;
                    origin = exitScale != null ? new OriginValue(exitScale.transformOrigin) : null;
                }
            } else {
                ScaleSpec exitScale = layerExit.data.scale;
                if (exitScale != null) {
                    origin = new OriginValue(exitScale.transformOrigin);
                } else {
                    ScaleSpec enterScale = enterData.scale;
                    origin = enterScale != null ? new OriginValue(enterScale.transformOrigin) : null;
                }
            }
            AnimatedState originState;
            if (originAnimation != null) {
                // The effect spec seeds the origin animation only while that spec is active, as it
                // does for the initial alpha, scale and slide offset.
                OriginValue initialOrigin = spec.isActive() ? new OriginValue(spec.transformOrigin) : null;
                originState = originAnimation.animate(Specs.originSpec, initialOrigin, null, new LayerUpdate(origin, layerEnter, layerExit, spec));
            } else {
                originState = null;
            }
            LayerUpdate layerUpdate = new LayerUpdate(spec, alpha, scale, originState);
            LayoutNode placed = measurable.measure(constraints);
            long measuredSize = (long) placed.width << 32 | placed.height & 0xffffffffL;
            long targetSize;
            // A recorded lookahead size is the animation target: a child measured at 200 x 80 with
            // a recorded lookahead of 200 x 120 animates toward a height of 120.
            if (!PackedSize.equal(this.lookaheadSize, -9223372034707292160L)) {
                targetSize = this.lookaheadSize;
            } else {
                targetSize = measuredSize;
            }
            AnimatedState size = this.sizeAnimation != null
                    ? this.sizeAnimation.animate(this.sizeSpec, null, null, new StateTarget(this, targetSize, (byte) 0))
                    : null;
            // The animated size, or the measured size when there is no size animation, is clamped
            // to the incoming constraints and reported as this node's size.
            long constrained = SizeConstraints.constrain(constraints, size != null ? ((PackedSize) size.getValue()).value : measuredSize);
            long offset = this.offsetAnimation != null
                    ? ((PackedOffset) this.offsetAnimation.animate(Specs.offsetSpec, null, null, new StateTarget(this, targetSize, (byte) 2)).getValue()).value
                    : 0L;
            AnimatedState slide;
            if (this.slideAnimation != null) {
                PackedOffset initialOffset = this.effectSpec.isActive() ? new PackedOffset(this.effectSpec.offset) : null;
                Vector2 slideThreshold;
                if (this.effectSpec.isActive()) {
                    float first = PackedFloats.first(0L);
                    float second = PackedFloats.second(0L);
                    slideThreshold = new Vector2(Float.isNaN(first) ? 0.0f : first, Float.isNaN(second) ? 0.0f : second);
                } else {
                    slideThreshold = null;
                }
                slide = this.slideAnimation.animate(this.slideSpec, initialOffset, slideThreshold, new StateTarget(this, targetSize, (byte) 1));
            } else {
                slide = null;
            }
            int height = (int) (constrained & 0xffffffffL);
            // The measured, target and constrained sizes, the offset, the slide state and the
            // layer update are all handed to the placement step.
            return scope.layout((int) (constrained >> 32), height, lines, new PlaceWithLayer(this, slide, measuredSize, targetSize, constrained, placed, offset, layerUpdate));
        }
        LayoutNode placed = measurable.measure(constraints);
        return scope.layout(placed.width, placed.height, lines, new PlaceAction(placed, (byte) 2));
    }

    /**
     * Placement notifications are ignored.
     */
    @Override
    public final void onPlaced(PlacementInfo info) {
    }
}
