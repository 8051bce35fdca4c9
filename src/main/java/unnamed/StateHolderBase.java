/*
 * An abstract message base whose subclasses start with defaultState set to StateSet.DEFAULT.
 */
package unnamed;

public abstract class StateHolderBase extends MessageBase {
    protected StateSet defaultState = StateSet.DEFAULT;
}
