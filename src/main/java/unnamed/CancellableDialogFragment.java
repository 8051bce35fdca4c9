/*
 * Dialog fragment that returns either a supplied dialog or a single AlertDialog built on first
 * use, and passes cancellation on to an optional listener.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

public class CancellableDialogFragment extends DialogFragment
{
	public Dialog dialog;
	public DialogInterface.OnCancelListener cancelListener;
	public AlertDialog alertDialog;

	public CancellableDialogFragment() {
	}

	/**
	 * When no listener is set, cancellation is ignored here.
	 */
	public final void onCancel(final DialogInterface dialogInterface) {
		if (this.cancelListener != null) {
			this.cancelListener.onCancel(dialogInterface);
		}
	}

	/**
	 * A preset dialog takes priority. Otherwise the AlertDialog is created once from the host
	 * activity, which must be attached, and the same instance is returned on later calls.
	 */
	public final Dialog onCreateDialog(final Bundle bundle) {
		if (this.dialog != null) {
			return this.dialog;
		}
		this.setShowsDialog(false);
		if (this.alertDialog == null) {
			final Activity activity = this.getActivity();
			NullChecks.checkNotNull(activity);
			this.alertDialog = new AlertDialog.Builder(activity).create();
		}
		return (Dialog)this.alertDialog;
	}

	public CancellableDialogFragment(int i) {
	}
}
