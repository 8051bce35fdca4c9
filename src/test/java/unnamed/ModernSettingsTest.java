/*
 * Checks two settings flows against a fresh application, with no cloud server involved. The first
 * test adds an area through the product archive view model and reads it back from ValueHolder3. It
 * then drives the return-rule confirm lambda twice and checks that the dialog flag and the stored
 * rule follow. The second test hands a script error to the webhook save handler and checks which
 * two observable values it sets.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.example.hxhapp.AppDatabase;
import com.parse.ParseException;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ModernSettingsTest {
    @Test
    public void areasAndReturnRules() {
        Application app = RuntimeEnvironment.getApplication();
        // Both static instances are cleared before the view model is built, so objects cached by
        // an earlier test are not reused; the list asserted below expects only the two default
        // areas plus the new one.
        ValueHolder3.instance = null;
        AppDatabase.instance = null;
        ProductArchiveViewModel vm = new ProductArchiveViewModel(app);
        // 区域 → 添加 stores the area beside A区 and B区
        vm.addArea("冷藏区");
        assertEquals(Arrays.asList("A区", "B区", "冷藏区"), ValueHolder3.getInstance(app).getAreas());

        // 退货规则's add dialog: a rule without keywords is refused and the dialog stays
        MutableValue shown = States.mutableStateOf(Boolean.TRUE);
        // The confirm lambda shares the view model and the shown flag, so a refusal or an
        // acceptance is visible through shown and vm.uiState.
        ContentLambda confirm = new ContentLambda(vm, shown, (byte) 3);
        // A blank name and a whitespace-only keyword text form the refused case; shown must stay
        // TRUE.
        confirm.invoke("", " ", "15");
        assertEquals(Boolean.TRUE, shown.getValue());
        // The keywords are joined by a full-width comma "，" and still split into two entries; the
        // days text "15" becomes the int 15.
        confirm.invoke("乳制品", "牛奶，酸奶", "15");
        assertEquals(Boolean.FALSE, shown.getValue());
        // The accepted rule is expected last in the rules list of the current CategoryState.
        List<?> rules = (List<?>) ((CategoryState) vm.uiState.getValue()).rules;
        KeywordEntry rule = (KeywordEntry) rules.get(rules.size() - 1);
        assertEquals("乳制品", rule.name);
        assertEquals(Arrays.asList("牛奶", "酸奶"), rule.keywords);
        assertEquals(15, rule.days);
    }

    @Test
    public void teamWebhookRefusalShowsTheServersMessage() {
        // Both values start in the states a save in progress would show: saving TRUE and no error.
        MutableValue saving = States.mutableStateOf(Boolean.TRUE), error = States.mutableStateOf(null);
        // Most constructor arguments are null because only saving and error are observed on the
        // failure path.
        new WebhookSaveHandler(null, saving, RuntimeEnvironment.getApplication(), "t", "d", null, error, null, null, null, null,
                null, null, null, null, null, null, null, null, null)
                .onResult(null, new ParseException(ParseException.SCRIPT_ERROR, "请先填写 Webhook 地址"));
        // The ParseException's message must reach the error state unchanged, and saving must be
        // reset to FALSE.
        assertEquals("请先填写 Webhook 地址", error.getValue());
        assertEquals(Boolean.FALSE, saving.getValue());
    }
}
