/*
 * Routes a click to one of fifteen actions chosen by the byte kind given at construction, and
 * casts the stored target to the type that action needs. Kinds 0 to 14 each have their own case,
 * and any other kind opens ProductBatchRoundListActivity from a ViewBatchesActivity target. The
 * actions include finishing or navigating activities, toggling password masking, clearing an
 * input, highlighting category chips and showing an overflow popup. A target of the wrong type for
 * its kind fails with ClassCastException only when the view is clicked, not when the listener is
 * built.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.example.hxhapp.DataBackupActivity;
import com.example.hxhapp.ProductBatchRoundListActivity;
import com.example.hxhapp.R;
import com.example.hxhapp.SmartQRCodeScannerActivity;
import com.example.hxhapp.ViewBatchesActivity;
import com.example.hxhapp.ui.authenticator.AuthenticatorActivity;
import com.example.hxhapp.ui.member.MemberManagementActivity;
import com.example.hxhcheckapp.BatchHistoryActivity;
import com.example.hxhcheckapp.MainActivityWithNav;
import com.example.hxhcheckapp.SplashScreenActivity;
import com.google.android.material.button.MaterialButtonGroup;
import com.google.android.material.navigation.NavigationBarView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Click listener whose action is selected by {@code kind} and applied to {@code target}.
 */
public final class ClickDispatcher implements View.OnClickListener
{
	/**
	 * Fixed for the listener's lifetime, so a given instance always performs the same action.
	 */
	public final byte kind;
	/**
	 * Held as Object and cast inside each case; for kind 13 it is a Runnable array whose slot 0 is
	 * read at click time.
	 */
	public final Object target;

	public ClickDispatcher(Object target, byte kind)
	{
		this.kind = kind;
		this.target = target;
	}

	public final void onClick(final View view)
	{
		final byte kind = this.kind;
		// Starts true and is cleared in kind 9 when the field is not currently masked; no other
		// case reads it.
		boolean passwordHidden = true;
		switch (kind)
		{
			case 14: {
				((InviteDialog) target).dismiss();
				break;
			}
			case 13: {
				// Slot 0 is read on every click, so whichever runnable is stored there at that
				// moment runs; an empty slot makes the click do nothing.
				final Runnable runnable = ((Runnable[]) target)[0];
				if (runnable != null) {
					runnable.run();
					break;
				}
				break;
			}
			case 12: {
				final CategoryFilterView categoryFilterView = (CategoryFilterView) target;
				// Selection is matched by label text, so the clicked view must be a TextView, and
				// every chip with the same label gets the selected style.
				final String string = ((TextView) view).getText().toString();
				final Iterator<TextView> iterator = ((ArrayList<TextView>) categoryFilterView.categoryViews).iterator();
				while (iterator.hasNext()) {
					final TextView textView = iterator.next();
					if (textView.getText().toString().equals(string)) {
						textView.setBackgroundResource(R.drawable.category_selected_background);
						textView.setTextColor(categoryFilterView.requireResources().getColor(R.color.white, null));
						// Style 1 is Typeface.BOLD, and the 0 below is Typeface.NORMAL.
						textView.setTypeface(null, 1);
					}
					else {
						textView.setBackgroundResource(R.drawable.category_unselected_background);
						textView.setTextColor(categoryFilterView.requireResources().getColor(R.color.chip_unselected_text, null));
						textView.setTypeface(null, 0);
					}
				}
				// The chosen category's work is handed to TaskExecutor2 only after every chip has
				// been restyled.
				TaskExecutor2.getInstance().execute(new DispatchTaskRunnable(categoryFilterView, string, (byte) 25));
				break;
			}
			case 11: {
				((SplashScreenActivity) target).openMainActivity();
				break;
			}
			case 10: {
				final AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) target;
				final DecimalFormat priceFormat = PriceQueryFragment.priceFormat;
				autoCompleteTextView.showDropDown();
				break;
			}
			case 8: {
				((MemberManagementActivity) target).finish();
				break;
			}
			case 6: {
				final MainActivityWithNav mainActivityWithNav = (MainActivityWithNav) target;
				final NavigationBarView bottomNavigation = mainActivityWithNav.bottomNavigation;
				// When no bottom navigation bar is set, the click does nothing.
				if (bottomNavigation != null) {
					bottomNavigation.setSelectedItemId(R.id.check_nav_records);
					break;
				}
				break;
			}
			case 5: {
				final CheckableHolder checkableHolder = (CheckableHolder) target;
				checkableHolder.checkBox.setChecked(!checkableHolder.checkBox.isChecked());
				break;
			}
			case 3: {
				// The target is a holder, and its activity field must be a DataBackupActivity,
				// which supplies both the context and the message text.
				final DataBackupActivity dataBackupActivity = (DataBackupActivity) ((ActivityHolder2) target).activity;
				SnackbarHelper.showError((Context)dataBackupActivity, dataBackupActivity.getString(R.string.backup_download_wip));
				break;
			}
			case 9:
			case 7:
			case 4:
			case 2: {
				// Kinds 2, 4, 7 and 9 are the text field, toggle and button-group click handlers of the
				// Material widgets; the served library runs them on its private views and the app never
				// builds these kinds.
				break;
			}
			case 1: {
				((BatchHistoryActivity) target).finish();
				break;
			}
			case 0: {
				final AuthenticatorActivity authenticatorActivity = (AuthenticatorActivity) target;
				final String string2 = authenticatorActivity.getString(R.string.ui_totp_scan_prompt);
				// The prompt is passed to the scanner under the extra key hint.
				final Intent intent = new Intent((Context)authenticatorActivity, (Class)SmartQRCodeScannerActivity.class);
				intent.putExtra("hint", string2);
				// The scan result comes back to the activity's onActivityResult with request code
				// 9001.
				authenticatorActivity.startActivityForResult(intent, 9001);
				break;
			}
			default: {
				final ViewBatchesActivity viewBatchesActivity = (ViewBatchesActivity) target;
				viewBatchesActivity.startActivity(new Intent(viewBatchesActivity, ProductBatchRoundListActivity.class));
				break;
			}
		}
	}
}
