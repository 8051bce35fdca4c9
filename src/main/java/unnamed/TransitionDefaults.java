/*
 * The team dialogs' fixed slots (titles, texts, field labels, empty confirm slots) and the small
 * drawing, cloud and thread helpers that the team dialogs' lambdas share.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.example.hxhapp.R;
import com.example.hxhapp.parse.ParseManager;
import com.parse.ParseCloud;

import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * The slots are built once, when the class loads, and shared by every dialog that reads them.
 */
public final class TransitionDefaults {
    /**
     * Each slot draws the string of its resource id, looked up through the composer when it is
     * drawn; several resource ids back two slots each.
     */
    public static final ScopeLambda adminLoginPasswordLabel = slot(R.string.comp_admin_pwd);
    public static final ScopeLambda createTeamPasswordLabel = slot(R.string.comp_team_access_pwd);
    public static final ScopeLambda createTeamAdminPasswordLabel = slot(R.string.comp_admin_pwd);
    public static final ScopeLambda joinPasswordLabel = slot(R.string.comp_team_access_pwd);
    public static final ScopeLambda scanButtonContent = slot(R.string.team_invite_scan_title);
    public static final ScopeLambda teamScreenTitle = slot(R.string.comp_team_hub_title);
    public static final ScopeLambda adminMenuTitle = slot(R.string.team_danger_title);
    public static final ScopeLambda leaveTitle = slot(R.string.team_exit_leave_confirm_title);
    public static final ScopeLambda leaveText = slot(R.string.team_exit_leave_confirm_message);
    public static final ScopeLambda localExitTitle = slot(R.string.team_exit_local_only);
    public static final ScopeLambda localExitText = slot(R.string.team_exit_local_only_hint);
    public static final ScopeLambda transferTitle = slot(R.string.team_transfer_title);
    public static final ScopeLambda transferText = slot(R.string.team_transfer_pick_hint);
    public static final ScopeLambda dissolveTitle = slot(R.string.team_exit_dissolve);
    public static final ScopeLambda dissolveText = slot(R.string.team_exit_dissolve_hint);
    public static final ScopeLambda securityTitle = slot(R.string.team_security_button);
    public static final ScopeLambda adminAuthTitle = slot(R.string.team_admin_login_title);
    public static final ScopeLambda qrDialogTitle = slot(R.string.team_invite_scan_title);
    /* Confirm slots of dialogs whose actions sit in their content: they draw nothing. */
    // The dissolve (p) and leave (h) confirm button labels under their shrunk names.
    public static final ScopeLambda p = slot(R.string.team_exit_dissolve), h = slot(R.string.team_exit_leave_confirm_btn);
    /**
     * This slot has no draw lambda, so it draws nothing.
     */
    public static final ScopeLambda adminMenuConfirm = new ScopeLambda(0, false, null);
    /**
     * The security and join confirm slots reuse the same empty slot object as the admin menu.
     */
    public static final ScopeLambda securityConfirm = adminMenuConfirm;
    public static final ScopeLambda joinConfirm = adminMenuConfirm;

    private TransitionDefaults() {
    }

    /**
     * The id is also passed as the slot's first constructor argument; label builds the same kind
     * of slot with 0 there.
     */
    static ScopeLambda slot(int id) {
        return new ScopeLambda(id, false, (BinaryCallback) (c, f) -> {
            // The string is fetched on every draw, not when the slot is built.
            text(c, StringResources.string(id, (Composer) c));
            return Unit.INSTANCE;
        });
    }

    static ScopeLambda label(String s) {
        return new ScopeLambda(0, false, (BinaryCallback) (c, f) -> {
            text(c, s);
            return Unit.INSTANCE;
        });
    }

    static String str(Object c, int id) {
        return StringResources.string(id, (Composer) c);
    }

    static void text(Object c, String s) {
        // A null text is drawn as an empty string.
        TextComposables.text(s == null ? "" : s, null, 0L, 0L, null, 0L, null, null, 0L, 0, true, Integer.MAX_VALUE, 1, null, (Composer) c, 0, 0, 0);
    }

    static void button(Object c, int id, Object onClick, boolean enabled) {
        // The button's content is a fresh slot that draws the string of id, built on each call.
        ComposeComponents.textButton(onClick, null, enabled, null, null, null, slot(id), (Composer) c, 0, 0);
    }

    /* A password field bound to a text state. */
    static void field(Object c, MutableValue state, int labelId) {
        // A null state value shows as an empty field; any other value shows through toString.
        Object value = state.getValue();
        TextFieldComposables.outlined(value == null ? "" : value.toString(), (ConfigAction) v -> {
            // Each edit writes the new text straight back into the state, which in turn feeds the
            // next draw.
            state.setValue(v);
            return Unit.INSTANCE;
        }, SizeModifiers.fillWidth, true, false, null, slot(labelId), null, null, null, null, false,
                new androidx.compose.ui.text.input.PasswordVisualTransformation(), null, null, true, 1, 1, null, null, (Composer) c, 0, 0, 0);
    }

    /* Calls a cloud function and waits for its answer; null when it fails or answers no map. */
    static Map call(Context context, String function, Map<String, Object> params) {
        try {
            ParseManager manager = ParseManager.getInstance();
            // The manager is set up again only if it was never initialised, before its device id
            // is read.
            if (!manager.initialized) {
                manager.reinitialize(context, false);
            }
            // The device id is added to the caller's own map, so that map must accept puts; a map
            // that throws here ends in null through the catch below.
            params.put("deviceId", manager.getOrCreateDeviceId());
            // ParseCloud.callFunction blocks until the server answers, so call belongs off the
            // main thread, for example inside io.
            Object result = ParseCloud.callFunction(function, params);
            // A successful answer that is not a map also gives null, the same as a failure.
            return result instanceof Map ? (Map) result : null;
        } catch (Exception e) {
            // Every exception, from setup, the put or the cloud call, becomes null, so callers
            // cannot tell which step failed.
            return null;
        }
    }

    static void io(Runnable work) {
        // The work is handed to the shared IO dispatcher with an empty coroutine context.
        IoDispatcher2.io.dispatch(EmptyCoroutineContext.INSTANCE, work);
    }

    static void main(Runnable work) {
        // A new main-looper handler is made on each call; the work runs later on the main thread,
        // even when main is already called from there.
        new Handler(Looper.getMainLooper()).post(work);
    }

    static boolean on(MutableValue state) {
        // Only Boolean.TRUE counts as on; null or any other value reads as off.
        return Boolean.TRUE.equals(state.getValue());
    }
}
