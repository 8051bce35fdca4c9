/*
 * Composable body that draws a button's text inside a padded box. invoke receives the Composer and
 * change flags, emits a layout node carrying padding, alignment policy, scope values and composite
 * key, then renders the label. The label color is picked from the OptionsGroup by the pressed,
 * enabled and highlighted flags and animated toward that target. When composition is not required,
 * the group is skipped.
 */
package unnamed;

import kotlin.Unit;

public final class ButtonLabel implements BinaryCallback {
    public final boolean highlighted;
    public final boolean pressed;
    public final boolean enabled;
    public final String text;
    public final OptionsGroup textStyle;

    public ButtonLabel(String text, OptionsGroup textStyle, boolean highlighted, boolean pressed, boolean enabled) {
        this.text = text;
        this.textStyle = textStyle;
        this.highlighted = highlighted;
        this.pressed = pressed;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // The composer decides from bit 0 of changed and from whether its low two bits are exactly
        // 2. For example, changed = 2 passes 0 and false, while changed = 3 passes 1 and true.
        if (composer.shouldCompose(changed & 1, (changed & 3) != 2)) {
            float horizontal = Dimensions.horizontalPadding;
            float vertical = Dimensions.verticalPadding;
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            UiModifier paddedModifier = RenderFactory.paddingSymmetric(emptyModifier, horizontal, vertical);
            LayoutValue policy = RequestCache.policyFor(Cache.defaultAlignment, false);
            int compositeKey = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap scopeValues = composer.currentScopeValues();
            ComposeModifier materializedModifier = ComposeUtils.composeSingle(composer, paddedModifier);
            composer.startNode();
            // A new node is created only while inserting; otherwise the existing node is reused,
            // and the setters below update it in place.
            if (composer.inserting) {
                composer.createNode(NodeFactories.nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(NodeSetters.policySetter, composer, policy);
            NodeUpdater.set(NodeSetters.scopeValuesSetter, composer, scopeValues);
            ProgressTracker keySetter = ComposeKeys.SET_KEY_HASH;
            // The composite key is rewritten only on insertion or when the remembered value
            // differs from the current key.
            if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), Integer.valueOf(compositeKey))) {
                StateHelper.updateCompositeKey(compositeKey, composer, compositeKey, keySetter);
            }
            NodeUpdater.set(NodeSetters.modifierSetter, composer, materializedModifier);
            Object remembered = composer.rememberedValue();
            // The action object is built once and kept in the composer's remembered slot, so later
            // recompositions reuse the same instance.
            if (remembered == ComposeConstants.EMPTY) {
                remembered = new SwitchFunction((byte) 13);
                composer.updateRememberedValue(remembered);
            }
            UiModifier textModifier = ModifierExtensions.withAction(emptyModifier, (ConfigAction) remembered);
            OptionsGroup style = this.textStyle;
            long color = style.defaultColor;
            boolean isPressed = this.pressed;
            boolean isEnabled = this.enabled;
            // Pressed takes priority over highlighted, and disabled without a press keeps
            // defaultColor. For example, pressed=false, highlighted=true, enabled=false stays on
            // defaultColor.
            if (isPressed && isEnabled) {
                color = style.pressedEnabledColor;
            } else if (isPressed && !isEnabled) {
                color = style.pressedDisabledColor;
            } else if (this.highlighted && isEnabled) {
                color = style.highlightedEnabledColor;
            } else if (isEnabled) {
                color = style.enabledColor;
            }
            // The color animation runs inside its own group; end(false) closes that group before
            // the label text is emitted.
            composer.startGroup(-969417610);
            BooleanState animatedColor = ColorAnimations.animate(color, AnimationSpecs.forKey(MotionSchemeKey.DefaultEffects, composer), composer, 0, 12);
            composer.end(false);
            long textColor = ((HashSeeds) animatedColor.getValue()).value;
            TextAlignment alignment = new TextAlignment(3);
            TextComposables.text(this.text, textModifier, textColor, 0L, null, 0L, null, alignment, 0L, 0, false, 0, 0, null, composer, 0, 0, 261112);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
