/* The list of return rules being edited; listener is told when a rule is saved. */
package unnamed;

public final class RuleListAdapter {
    public final Object listener;

    public RuleListAdapter(Object listener) {
        this.listener = listener;
    }
}
