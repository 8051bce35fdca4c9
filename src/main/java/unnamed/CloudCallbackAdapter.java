/*
 * Reply of startNewProductBatchRound for the team screen (kind 5): closes the progress dialog,
 * shows the outcome and refreshes the team status.
 */
package unnamed;

import com.example.hxhapp.R;

import java.util.Map;

public final class CloudCallbackAdapter {
    public final TeamFragment fragment;
    public final long boundaryMs;
    public final byte kind;

    public CloudCallbackAdapter(TeamFragment fragment, long boundaryMs, byte kind) {
        this.fragment = fragment;
        this.boundaryMs = boundaryMs;
        this.kind = kind;
    }

    public final void onSuccess(Object result) {
        // When the fragment is no longer attached to an activity, the reply is dropped without
        // touching the dialog or the snackbar.
        if (fragment.getActivity() == null) return;
        // runOnUiThread keeps the dialog, snackbar and refresh work on the UI thread, whatever
        // thread delivers the reply.
        fragment.getActivity().runOnUiThread(() -> {
            fragment.dismissModernDialog();
            Object message = result instanceof Map ? ((Map<?, ?>) result).get("message") : null;
            // A Map reply with a non-null message shows that text; any other reply shows the fixed
            // start-round string.
            fragment.showSnackbar(message != null ? String.valueOf(message) : fragment.getString(R.string.cloud_op_start_new_round));
            fragment.scheduleTeamStatusRefresh();
        });
    }

    public final void onError(String message) {
        if (fragment.getActivity() == null) return;
        fragment.getActivity().runOnUiThread(() -> {
            fragment.dismissModernDialog();
            // Unlike onSuccess, an error does not refresh the team status.
            fragment.showSnackbar(message);
        });
    }
}
