/*
 * Composable body for a row holding an animated leading icon, a label and an animated trailing
 * icon inside a sized, shaped container. It looks up four motion specs, then emits an outer layout
 * node whose measure policy is remembered once. Three children are tagged with the layout ids
 * leadingIcon, label and trailingIcon. The label is its own nested row node, and the icons are
 * wrapped in visibility animations that combine expand or shrink with fades.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;

import kotlin.Unit;

public final class IconLabelRow implements BinaryCallback {
    public final float width;
    public final PaddingValues shape;
    public final long leadingContent;
    /**
     * Label composable drawn directly inside the nested label row, unlike the icon contents, which
     * go through the visibility animations.
     */
    public final ScopeLambda labelContent;
    public final long trailingContent;
    /* The plain text, where a row stands for an annotated string handed to a text field. */
    public String text;

    public IconLabelRow(float width, PaddingValues shape, long leadingContent, ScopeLambda labelContent, long trailingContent) {
        this.width = width;
        this.shape = shape;
        this.leadingContent = leadingContent;
        this.labelContent = labelContent;
        this.trailingContent = trailingContent;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer composer2 = (Composer) composer;
        // The same skip rule as other bodies applies: the flags decide whether to draw or to jump
        // to the end of the group.
        if (composer2.shouldExecute(((Number) flags).intValue() & 1, (((Number) flags).intValue() & 3) != 2)) {
            // Slow effects drive the fade-in, fast effects the fade-out, fast spatial the expand
            // and default effects the shrink, as wired in the two animate calls below.
            ScaledTransform slowEffects = Memoizer.create(MotionSchemeKey.SlowEffects, composer2);
            ScaledTransform fastEffects = Memoizer.create(MotionSchemeKey.FastEffects, composer2);
            ScaledTransform fastSpatial = Memoizer.create(MotionSchemeKey.FastSpatial, composer2);
            ScaledTransform defaultEffects = Memoizer.create(MotionSchemeKey.DefaultEffects, composer2);
            
            ComposeModifier size = SizeModifiers.sizeIn(EmptyModifier.INSTANCE, 0.0f, this.width, 1);
            ComposeModifier clip = RenderFactory.withShape(size, this.shape);
            
            // Remember the layout policy
            Object boundsHolder = composer2.rememberedValue();
            // Created only on first composition, so later passes reuse the same SlotMeasurePolicy
            // instance for the outer node.
            if (boundsHolder == ComposeConstants.EMPTY) {
                boundsHolder = new SlotMeasurePolicy();
                composer2.updateRememberedValue(boundsHolder);
            }
            
            int hash = ComposeKeys.currentKeyHash(composer2);
            CompositionLocalMap locals = composer2.currentLocals();
            ComposeModifier modifier = ComposeUtils.composeSingle(composer2, clip);
            
            // Emit the outer layout node
            ConstantsHolder.defaultValue.getClass();
            composer2.startNode();
            // A new node is created while inserting; on recomposition the existing node is reused
            // and updated through the setters below.
            if (composer2.inserting) composer2.createNode(NodeFactories.LAYOUT_NODE);
            else composer2.useNode();
            
            NodeUpdater.set(NodeSetters.MEASURE_POLICY, composer2, boundsHolder);
            NodeUpdater.set(NodeSetters.LOCALS, composer2, locals);
            
            // The composite key hash is written only when inserting or when the remembered value
            // differs from the current hash.
            if (composer2.inserting || !Objects2.areEqual(composer2.rememberedValue(), hash)) {
                ColorTypeMapper.applyKeyHash(hash, composer2, hash, NodeSetters.KEY_HASH);
            }
            NodeUpdater.set(NodeSetters.MODIFIER, composer2, modifier);

            // Leading icon
            ComposeModifier leadIcon = LayoutIds.layoutId(EmptyModifier.INSTANCE, "leadingIcon");
            // The same alignment is given to both expand and shrink, so the icon grows from and
            // collapses toward the same anchor.
            ProtoSource leadingAlignment = Cache.leading;
            // leadingContent reaches the animation only through a SlotContent wrapped in a keyed
            // composable lambda.
            VisibilityAnimations.animatedVisibility(false, leadIcon, 
                    Transitions.expandIn(fastSpatial, leadingAlignment).plus(Transitions.fadeIn(slowEffects, 2)),
                    Transitions.shrinkOut(defaultEffects, leadingAlignment).plus(Transitions.fadeOut(fastEffects, 2)), null, 
                    ComposableLambdaFactory.create(687705959, new ContentLambda(this.leadingContent, (byte)4), composer2), 
                    composer2, 196656, 16);

            // Label
            ComposeModifier labelModifier = LayoutIds.layoutId(EmptyModifier.INSTANCE, "label");
            ColorScheme colors = ContentBuilder.DEFAULT;
            // The label gets padding of 8 and 0 on top of its layoutId before the row policy
            // measures it.
            ComposeModifier labelWeight = RenderFactory.padding(labelModifier, 8.0f, 0.0f, 2);
            // Children of the label row are laid out from the start and centred vertically.
            RowMeasurePolicy rowPolicy = RowPolicies.measurePolicy(Arrangements.START, Cache.centerVertically, composer2, 54);
            int labelHash = ComposeKeys.currentKeyHash(composer2);
            CompositionLocalMap labelLocals = composer2.currentLocals();
            ComposeModifier labelFinal = ComposeUtils.composeSingle(composer2, labelWeight);
            
            // This second node is nested inside the outer one and follows the same create-or-reuse
            // and setter sequence.
            composer2.startNode();
            if (composer2.inserting) composer2.createNode(NodeFactories.LAYOUT_NODE);
            else composer2.useNode();
            
            NodeUpdater.set(NodeSetters.MEASURE_POLICY, composer2, rowPolicy);
            NodeUpdater.set(NodeSetters.LOCALS, composer2, labelLocals);
            if (composer2.inserting || !Objects2.areEqual(composer2.rememberedValue(), labelHash)) {
                ColorTypeMapper.applyKeyHash(labelHash, composer2, labelHash, NodeSetters.KEY_HASH);
            }
            NodeUpdater.set(NodeSetters.MODIFIER, composer2, labelFinal);
            
            // Label content
            InputTextHelper.render(0, this.labelContent, composer2, true);
            composer2.end(true);

            // Trailing icon
            ComposeModifier trailIcon = LayoutIds.layoutId(EmptyModifier.INSTANCE, "trailingIcon");
            // Mirrors the leading icon, using the trailing alignment and trailingContent.
            ProtoSource trailingAlignment = Cache.trailing;
            VisibilityAnimations.animatedVisibility(false, trailIcon, 
                    Transitions.expandIn(fastSpatial, trailingAlignment).plus(Transitions.fadeIn(slowEffects, 2)),
                    Transitions.shrinkOut(defaultEffects, trailingAlignment).plus(Transitions.fadeOut(fastEffects, 2)), null, 
                    ComposableLambdaFactory.create(1905252304, new ContentLambda(this.trailingContent, (byte)5), composer2), 
                    composer2, 196656, 16);

            // Closes the emitted node group before returning.
            composer2.end(true);
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
