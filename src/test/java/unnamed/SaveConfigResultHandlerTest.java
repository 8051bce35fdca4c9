/*
 * Checks that SaveConfigResultHandler, given a script error from the cloud, shows the server's own
 * message and stops the loading state.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.parse.ParseException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SaveConfigResultHandlerTest {
    @Test
    public void refusalShowsTheServersMessage() {
        MutableValue loading = States.mutableStateOf(Boolean.TRUE), error = States.mutableStateOf(null);
        // Only loading and error are observed, so the other constructor arguments are null.
        SaveConfigResultHandler handler = new SaveConfigResultHandler(RuntimeEnvironment.getApplication(), loading, null, null,
                null, error, null, null, null, null, null, null, null, null, null, null);
        // A null result with an exception is the failure case; the message must be copied
        // unchanged into error.
        handler.onResult(null, new ParseException(ParseException.SCRIPT_ERROR, "请先填写 Webhook 地址"));
        assertEquals("请先填写 Webhook 地址", error.getValue());
        assertEquals(Boolean.FALSE, loading.getValue());
    }
}
