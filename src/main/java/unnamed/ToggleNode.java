/*
 * Semantics node for a two-state toggle that reports its on/off state, a toggle token, an autofill
 * toggle value and a click action to the semantics scope. The constructor hands the superclass a
 * ToggleAction built from the same callback.
 */
package unnamed;

import android.view.autofill.AutofillValue;

public final class ToggleNode extends SemanticsNode {
    public ConfigAction callback;
    public boolean checked;
    public final ToggleNodeRef toggleRef;

    public ToggleNode(boolean toggleable, NodeParent node, boolean selected, NodeKey key, ConfigAction callback) {
        super(node, null, false, selected, null, key, new ToggleAction(callback, toggleable, (byte) 1));
        // The constructor's toggleable argument is the initial checked state.
        this.checked = toggleable;
        this.callback = callback;
        this.toggleRef = new ToggleNodeRef(this, (byte) 8);
    }

    @Override
    public final void applySemantics(SemanticsScope semanticsScope) {
        // checked maps to On or Off, and the autofill value reports the same boolean, so the two
        // always agree.
        ToggleStates states = this.checked ? ToggleStates.On : ToggleStates.Off;
        PreferenceHelper3.setToggleState(semanticsScope, states);
        PreferenceHelper3.setToken(semanticsScope, EmptyToken.TOGGLE);
        PreferenceHelper3.setAutofillValue(semanticsScope, new AutofillToggleValue(AutofillValue.forToggle(this.checked)));
        PreferenceHelper3.setAction(semanticsScope, new ToggleClickAction(semanticsScope, (byte) 1));
    }
}
