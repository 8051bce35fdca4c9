/* Deletes a return-matching rule (kind 4): drops the entry with the same key from the stored rules and reloads the list. */
package unnamed;

import java.util.ArrayList;
import kotlin.Unit;

public final class RuleAction implements ActionFunction {
    public final ProductArchiveViewModel viewModel;
    public final KeywordEntry entry;
    public final byte kind;

    public RuleAction(ProductArchiveViewModel viewModel, KeywordEntry entry, byte kind) {
        this.viewModel = viewModel;
        this.entry = entry;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        ArrayList rules = ReturnRules.loadRules(viewModel.application);
        rules.removeIf(rule -> rule instanceof KeywordEntry && entry.key.equals(((KeywordEntry) rule).key));
        ReturnRules.saveRules(viewModel.application, rules);
        viewModel.reloadRules();
        return Unit.INSTANCE;
    }
}
