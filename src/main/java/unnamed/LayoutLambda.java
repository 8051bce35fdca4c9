/*
 * Each call takes a composer and a changed-flags number, and either emits one layout node around
 * the wrapped content or skips when the composer reports nothing to redo. Modes 0 to 6 build a
 * modifier, look up a measure policy, then run one shared node sequence. They differ only in the
 * modifier and in the policy argument, which is ko1.h for mode 3 and ko1.b elsewhere. The default
 * mode builds no node here and passes the content to nh7.a with a computed style. Every branch
 * returns the same unit value.
 */
package unnamed;

/** Composable content wrappers; the mode selects the layout placed around the content. */
public final class LayoutLambda implements BinaryCallback {
    /**
     * Values 0 to 6 select the node-building branches; any other byte falls through to the default
     * branch, which uses nh7.a.
     */
    public final byte mode;
    /**
     * The wrapped content. Modes 0 to 6 invoke it inside the node they open, with the same
     * composer; the default branch hands it to nh7.a instead.
     */
    public final BinaryCallback next;

    public LayoutLambda(BinaryCallback next, byte mode) {
        this.mode = mode;
        this.next = next;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte switchingField = this.mode;
        // Base modifier: it starts mode 0's chain and is the whole modifier in modes 3 to 6. Modes
        // 1 and 2 do not use it.
        nw4 modifier = nw4.a;
        // Handed to composer.k only on the branch where composer.S is true; when S is false, l0 is
        // called instead and this value goes unused.
        vm3 profileSettings = c74.Z;
        // The single result value; returned whether the body ran or was skipped.
        at7 unit = at7.a;
        BinaryCallback content = this.next;
        switch (switchingField) {
            // Modes 0 and 1 chain RenderFactory.f with an la constant, then add a ColorFilterLink
            // around ko1.n.
            case 0: {
                je3 composer = (je3) obj;
                int changed = ((Number) obj2).intValue();
                // The body runs only when R accepts the low bit of changed and the test (changed &
                // 3) != 2. For example, changed 1 or 3 passes (1, true), while changed 2 passes
                // (0, false). When R returns false, the else branch calls U.
                if (composer.R(1 & changed, (changed & 3) != 2)) {
                    ComposeModifier textModifier = RenderFactory.f(modifier, la.b);
                    x10 editModeRenderer = ko1.n;
                    ComposeModifier textModifier2 = textModifier.d(new ColorFilterLink(editModeRenderer));
                    pr4 measurePolicy = RequestCache.c(ko1.b, false);
                    // The composite key hash is captured before c0 opens the node. It is compared
                    // later with composer.O() to decide whether ColorTypeMapper.u must record it.
                    int currentCompositeKeyHash = zka.a(composer);
                    mj5 compositionLocalMap = composer.l();
                    ComposeModifier composed = ComposeUtils.composeSingle(composer, textModifier2);
                    // The only effect of calling getClass is to throw NullPointerException if
                    // ConstantsHolder.defaultValue is null, before any node is opened.
                    ConstantsHolder.defaultValue.getClass();
                    // Every node-building branch keeps the same order: c0, then k or l0, the three
                    // ika.d updates, the key-hash step, the content, and finally p(true). The
                    // content therefore runs after its node is opened and before it is closed.
                    composer.c0();
                    if (composer.S) {
                        composer.k(profileSettings);
                    } else {
                        composer.l0();
                    }
                    // ika.d is called with three cwa keys in turn: g gets the measure policy, f
                    // the composition-local map, and e the composed modifier. The e update comes
                    // after the key-hash step.
                    ika.d(cwa.g, composer, measurePolicy);
                    ika.d(cwa.f, composer, compositionLocalMap);
                    fv1 highlightRenderer = cwa.h;
                    // ColorTypeMapper.u runs when S is true or when the stored O() differs from
                    // the current hash. For example, stored 5 and current 7 triggers it, while
                    // stored 7 and current 7 skips it.
                    if (composer.S || !Objects2.a(composer.O(), currentCompositeKeyHash)) {
                        ColorTypeMapper.u(currentCompositeKeyHash, composer, currentCompositeKeyHash, highlightRenderer);
                    }
                    ika.d(cwa.e, composer, composed);
                    // The content always receives 0 as its changed flags, not the caller's value.
                    content.invoke(composer, 0);
                    composer.p(true);
                } else {
                    // Skip path: no node is opened and the content is not invoked.
                    composer.U();
                }
                return unit;
            }
            // Identical to mode 0 except that the chain starts from cr1.a() and uses la.c instead
            // of nw4.a and la.b.
            case 1: {
                je3 composer = (je3) obj;
                int changed = ((Number) obj2).intValue();
                if (composer.R(1 & changed, (changed & 3) != 2)) {
                    ComposeModifier textModifier = RenderFactory.f(cr1.a(), la.c);
                    x10 editModeRenderer = ko1.n;
                    ComposeModifier textModifier2 = textModifier.d(new ColorFilterLink(editModeRenderer));
                    pr4 measurePolicy = RequestCache.c(ko1.b, false);
                    int currentCompositeKeyHash = zka.a(composer);
                    mj5 compositionLocalMap = composer.l();
                    ComposeModifier composed = ComposeUtils.composeSingle(composer, textModifier2);
                    ConstantsHolder.defaultValue.getClass();
                    composer.c0();
                    if (composer.S) {
                        composer.k(profileSettings);
                    } else {
                        composer.l0();
                    }
                    ika.d(cwa.g, composer, measurePolicy);
                    ika.d(cwa.f, composer, compositionLocalMap);
                    fv1 highlightRenderer = cwa.h;
                    if (composer.S || !Objects2.a(composer.O(), currentCompositeKeyHash)) {
                        ColorTypeMapper.u(currentCompositeKeyHash, composer, currentCompositeKeyHash, highlightRenderer);
                    }
                    ika.d(cwa.e, composer, composed);
                    content.invoke(composer, 0);
                    composer.p(true);
                } else {
                    composer.U();
                }
                return unit;
            }
            // Mode 2 wraps the content in a weight modifier instead of the base modifier chain.
            case 2: {
                je3 composer = (je3) obj;
                int changed = ((Number) obj2).intValue();
                if (composer.R(1 & changed, (changed & 3) != 2)) {
                    float fWeight = 1.0f;
                    // A weight that is zero, negative or NaN reaches bv3.a with the message,
                    // because NaN also compares to -1. The fixed 1.0 passes the check and stays
                    // 1.0 after the clamp to Float.MAX_VALUE, so s74 receives (1.0, true).
                    if (!((fWeight > 0.0d ? 1 : (fWeight == 0.0d ? 0 : -1)) > 0)) {
                        bv3.a("invalid weight; must be greater than zero");
                    }
                    float fWeight2 = fWeight > Float.MAX_VALUE ? Float.MAX_VALUE : fWeight;
                    s74 weightModifier = new s74(fWeight2, true);
                    pr4 measurePolicy = RequestCache.c(ko1.b, false);
                    int currentCompositeKeyHash = zka.a(composer);
                    mj5 compositionLocalMap = composer.l();
                    ComposeModifier composed = ComposeUtils.composeSingle(composer, weightModifier);
                    ConstantsHolder.defaultValue.getClass();
                    composer.c0();
                    if (composer.S) {
                        composer.k(profileSettings);
                    } else {
                        composer.l0();
                    }
                    ika.d(cwa.g, composer, measurePolicy);
                    ika.d(cwa.f, composer, compositionLocalMap);
                    fv1 highlightRenderer = cwa.h;
                    if (composer.S || !Objects2.a(composer.O(), currentCompositeKeyHash)) {
                        ColorTypeMapper.u(currentCompositeKeyHash, composer, currentCompositeKeyHash, highlightRenderer);
                    }
                    ika.d(cwa.e, composer, composed);
                    content.invoke(composer, 0);
                    composer.p(true);
                } else {
                    composer.U();
                }
                return unit;
            }
            // Mode 3 is the only branch whose measure policy comes from ko1.h; everything else
            // matches modes 4 to 6.
            case 3: {
                je3 composer = (je3) obj;
                int changed = ((Number) obj2).intValue();
                if (composer.R(1 & changed, (changed & 3) != 2)) {
                    pr4 measurePolicy = RequestCache.c(ko1.h, false);
                    int currentCompositeKeyHash = zka.a(composer);
                    mj5 compositionLocalMap = composer.l();
                    ComposeModifier composed = ComposeUtils.composeSingle(composer, modifier);
                    ConstantsHolder.defaultValue.getClass();
                    composer.c0();
                    if (composer.S) {
                        composer.k(profileSettings);
                    } else {
                        composer.l0();
                    }
                    ika.d(cwa.g, composer, measurePolicy);
                    ika.d(cwa.f, composer, compositionLocalMap);
                    fv1 highlightRenderer = cwa.h;
                    if (composer.S || !Objects2.a(composer.O(), currentCompositeKeyHash)) {
                        ColorTypeMapper.u(currentCompositeKeyHash, composer, currentCompositeKeyHash, highlightRenderer);
                    }
                    ika.d(cwa.e, composer, composed);
                    content.invoke(composer, 0);
                    composer.p(true);
                } else {
                    composer.U();
                }
                return unit;
            }
            // Modes 4, 5 and 6 run identical code with the base modifier and the ko1.b policy, so
            // they produce the same node for the same content.
            case 4: {
                je3 composer = (je3) obj;
                int changed = ((Number) obj2).intValue();
                if (composer.R(1 & changed, (changed & 3) != 2)) {
                    pr4 measurePolicy = RequestCache.c(ko1.b, false);
                    int currentCompositeKeyHash = zka.a(composer);
                    mj5 compositionLocalMap = composer.l();
                    ComposeModifier composed = ComposeUtils.composeSingle(composer, modifier);
                    ConstantsHolder.defaultValue.getClass();
                    composer.c0();
                    if (composer.S) {
                        composer.k(profileSettings);
                    } else {
                        composer.l0();
                    }
                    ika.d(cwa.g, composer, measurePolicy);
                    ika.d(cwa.f, composer, compositionLocalMap);
                    fv1 highlightRenderer = cwa.h;
                    if (composer.S || !Objects2.a(composer.O(), currentCompositeKeyHash)) {
                        ColorTypeMapper.u(currentCompositeKeyHash, composer, currentCompositeKeyHash, highlightRenderer);
                    }
                    ika.d(cwa.e, composer, composed);
                    content.invoke(composer, 0);
                    composer.p(true);
                } else {
                    composer.U();
                }
                return unit;
            }
            case 5: {
                je3 composer = (je3) obj;
                int changed = ((Number) obj2).intValue();
                if (composer.R(1 & changed, (changed & 3) != 2)) {
                    pr4 measurePolicy = RequestCache.c(ko1.b, false);
                    int currentCompositeKeyHash = zka.a(composer);
                    mj5 compositionLocalMap = composer.l();
                    ComposeModifier composed = ComposeUtils.composeSingle(composer, modifier);
                    ConstantsHolder.defaultValue.getClass();
                    composer.c0();
                    if (composer.S) {
                        composer.k(profileSettings);
                    } else {
                        composer.l0();
                    }
                    ika.d(cwa.g, composer, measurePolicy);
                    ika.d(cwa.f, composer, compositionLocalMap);
                    fv1 highlightRenderer = cwa.h;
                    if (composer.S || !Objects2.a(composer.O(), currentCompositeKeyHash)) {
                        ColorTypeMapper.u(currentCompositeKeyHash, composer, currentCompositeKeyHash, highlightRenderer);
                    }
                    ika.d(cwa.e, composer, composed);
                    content.invoke(composer, 0);
                    composer.p(true);
                } else {
                    composer.U();
                }
                return unit;
            }
            case 6: {
                je3 composer = (je3) obj;
                int changed = ((Number) obj2).intValue();
                if (composer.R(1 & changed, (changed & 3) != 2)) {
                    pr4 measurePolicy = RequestCache.c(ko1.b, false);
                    int currentCompositeKeyHash = zka.a(composer);
                    mj5 compositionLocalMap = composer.l();
                    ComposeModifier composed = ComposeUtils.composeSingle(composer, modifier);
                    ConstantsHolder.defaultValue.getClass();
                    composer.c0();
                    if (composer.S) {
                        composer.k(profileSettings);
                    } else {
                        composer.l0();
                    }
                    ika.d(cwa.g, composer, measurePolicy);
                    ika.d(cwa.f, composer, compositionLocalMap);
                    fv1 highlightRenderer = cwa.h;
                    if (composer.S || !Objects2.a(composer.O(), currentCompositeKeyHash)) {
                        ColorTypeMapper.u(currentCompositeKeyHash, composer, currentCompositeKeyHash, highlightRenderer);
                    }
                    ika.d(cwa.e, composer, composed);
                    content.invoke(composer, 0);
                    composer.p(true);
                } else {
                    composer.U();
                }
                return unit;
            }
            // Any mode outside 0 to 6 lands here, including negative bytes.
            default: {
                je3 composer = (je3) obj;
                int changed = ((Number) obj2).intValue();
                if (composer.R(1 & changed, (changed & 3) != 2)) {
                    // The style comes from nr7.a(pq5.e, composer) passed through StyleSpec.a, with
                    // zeros and nulls filling its other arguments. nh7.a then receives that style,
                    // the content, the composer and 0.
                    nh7.a(StyleSpec.a(nr7.a(pq5.e, composer), 0L, 0L, null, null, 0L, 0L, null, 16744447), content, composer, 0);
                } else {
                    composer.U();
                }
                return unit;
            }
        }
    }
}
