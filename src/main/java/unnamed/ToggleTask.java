/*
 * Keeps an IndicationDelegate attached to its owner in step with the current config local. Kind 0
 * adds or removes the delegate; any other kind takes the default branch and returns
 * FallbackValue.INSTANCE.
 */
package unnamed;

import kotlin.Unit;

public final class ToggleTask implements ActionFunction {
    /**
     * Chooses the branch in run: 0 syncs the delegate, and every other value takes the default
     * branch.
     */
    public final byte kind;
    public final IndicationNode owner;

    public ToggleTask(IndicationNode owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // unnamed.ActionFunction
    public final Object run() {
        switch (kind) {
            case 0:
                // Attach or detach the delegate depending on whether a configuration is provided
                if (((IndicationConfig) LocalValueReader.currentValueOf(owner, IndicationLocals.config)) == null) {
                    IndicationDelegate current = owner.currentDelegate;
                    if (current != null) {
                        owner.removeDelegate(current);
                    }
                    owner.currentDelegate = null;
                } else if (owner.currentDelegate == null) {
                    ColorLookup colorLookup = new ColorLookup(owner);
                    // This kind 1 task, handed to the new delegate, takes run's default branch
                    // when it runs.
                    ToggleTask alphaTask = new ToggleTask(owner, (byte) 1);
                    InputSource focusedChild = owner.source;
                    boolean z = owner.bounded;
                    float f = owner.radius;
                    MotionSpec motion = IndicationDefaults.motion;
                    IndicationDelegate created = new IndicationDelegate(focusedChild, z, f, colorLookup, alphaTask);
                    owner.addDelegate(created);
                    owner.currentDelegate = created;
                }
                return Unit.INSTANCE;
            default:
                IndicationConfig config = (IndicationConfig) LocalValueReader.currentValueOf(owner, IndicationLocals.config);
                return FallbackValue.INSTANCE;
        }
    }
}
