/* The return-rule edit form: its keyword and days fields and the rule list it edits. */
package unnamed;

import android.widget.EditText;

public final class KeywordRuleEditor {
    public final EditText keywordsInput;
    public final EditText daysInput;
    public final RuleListAdapter adapter;

    public KeywordRuleEditor(EditText keywordsInput, EditText daysInput, RuleListAdapter adapter) {
        this.keywordsInput = keywordsInput;
        this.daysInput = daysInput;
        this.adapter = adapter;
    }
}
