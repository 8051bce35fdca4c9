/*
 * Handles button clicks for three fragments, with action selecting the behaviour. Action 0
 * dismisses a dialog and starts a background price query, action 1 applies an expiry or category
 * filter on the products screen, and any other value drives the team exit flow. Owner and payload
 * are cast to the types each action expects, so they must be built together with the matching
 * action. Flag changes meaning by action: it is passed to the query handler, becomes the
 * deleted-items toggle, or chooses between the blocked and leave dialogs.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.example.hxhapp.R;

import java.text.DecimalFormat;

public final class ClickActionListener2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick; every value other than 0 and 1 takes the team branch.
     */
    public final byte action;
    public final androidx.fragment.app.Fragment owner;
    /**
     * Holds the dialog for action 0, the filter value for action 1, and the dialog to dismiss for
     * the team branch.
     */
    public final Object payload;
    public final boolean flag;

    public ClickActionListener2(androidx.fragment.app.Fragment owner, Object payload, boolean flag, byte action) {
        this.action = action;
        this.owner = owner;
        this.payload = payload;
        this.flag = flag;
    }

    @Override
    public final void onClick(View view) {
        byte action = this.action;
        boolean flag = this.flag;
        Object payload = this.payload;
        androidx.fragment.app.Fragment owner = this.owner;
        switch (action) {
            case 0:
                PriceQueryFragment priceQueryFragment = (PriceQueryFragment) owner;
                AlertDialog dialog = (AlertDialog) payload;
                DecimalFormat priceFormat = PriceQueryFragment.priceFormat;
                dialog.dismiss();
                // The supplier and the result handler get the same fixed start and end timestamps,
                // so the query always covers one wide fixed window, whatever the fragment
                // currently shows.
                Supplier supplier = new Supplier(priceQueryFragment, "2000-01-01 00:00:00", "2099-12-31 23:59:59", (byte) 14);
                PriceQueryResultHandler resultHandler = new PriceQueryResultHandler(priceQueryFragment, flag, "2000-01-01 00:00:00", "2099-12-31 23:59:59", true);
                ResultCallback2 callback = new ResultCallback2(priceQueryFragment, (byte) 12);
                // Supplier, handler and callback go to the background executor together; the
                // dialog is already dismissed before the query starts.
                BackgroundExecutor.execute(supplier, resultHandler, callback);
                return;
            case 1:
                ProductsFragment productsFragment = (ProductsFragment) owner;
                String value = (String) payload;
                ThreadLocal threadLocal = ProductsFragment.threadDateFormat;
                // In expiry mode the value is an expiry filter and flag sets whether deleted items
                // are shown. In any other mode the value is a category and deleted items are
                // always hidden.
                if ("expiry".equals(productsFragment.filterMode)) {
                    boolean wasShowingDeleted = productsFragment.showingDeleted;
                    // Null clears the expiry filter by storing an empty string.
                    productsFragment.expirationFilter = value == null ? "" : value;
                    productsFragment.showingDeleted = flag;
                    productsFragment.refreshExpiryChips();
                    // A change in the deleted-items toggle takes refreshProducts, while a
                    // filter-only change just calls startLoad. For example, showingDeleted false
                    // with flag true goes to refreshProducts.
                    if (wasShowingDeleted != productsFragment.showingDeleted) {
                        productsFragment.refreshProducts();
                    } else {
                        productsFragment.startLoad();
                    }
                } else {
                    // A null or empty value becomes the fixed default category label, so the
                    // selection never holds an empty category.
                    if (value == null || value.isEmpty()) {
                        value = "全部";
                    }
                    productsFragment.selectedCategory = value;
                    productsFragment.showingDeleted = false;
                    productsFragment.updateCategoryChipSelection();
                    productsFragment.startLoad();
                }
                return;
            default:
                TeamFragment teamFragment = (TeamFragment) owner;
                ((InviteDialog) payload).dismiss();
                // Flag true shows the blocking dialog with transfer and dissolve choices; false
                // asks the user to confirm leaving. Both are skipped when getContext() returns null, and
                // the invite dialog has already been dismissed by then.
                if (flag) {
                    if (teamFragment.getContext() != null) {
                        DialogBuilder dialogBuilder = new DialogBuilder(teamFragment.getContext(), R.style.ModernDialog);
                        String string = teamFragment.getString(R.string.team_last_admin_block_title);
                        DialogParams dialogParams = (DialogParams) dialogBuilder.params;
                        dialogParams.title = string;
                        View dialogView = LayoutInflater.from(teamFragment.getContext()).inflate(R.layout.dialog_last_admin_blocked, null);
                        dialogBuilder.setView(dialogView);
                        dialogBuilder.setNegativeButton(teamFragment.getString(R.string.dialog_btn_cancel), new DismissListener3((byte) 8));
                        InviteDialog blockDialog = dialogBuilder.create();
                        blockDialog.show();
                        teamFragment.styleDialogButtons(blockDialog);
                        // Both buttons come from the inflated layout, and each listener receives
                        // blockDialog, with kind 1 for transfer and kind 2 for dissolve.
                        dialogView.findViewById(R.id.block_transfer_button).setOnClickListener(new ButtonListener(teamFragment, blockDialog, (byte) 1));
                        dialogView.findViewById(R.id.block_dissolve_button).setOnClickListener(new ButtonListener(teamFragment, blockDialog, (byte) 2));
                    }
                } else if (teamFragment.getContext() != null) {
                    DialogBuilder dialogBuilder2 = new DialogBuilder(teamFragment.getContext(), R.style.ModernDialog);
                    DialogParams dialogParams2 = (DialogParams) dialogBuilder2.params;
                    dialogParams2.title = teamFragment.getString(R.string.team_exit_leave_confirm_title);
                    dialogParams2.message = teamFragment.getString(R.string.team_exit_leave_confirm_message);
                    // Only the positive button carries the leave action, through listener kind 5;
                    // cancel uses a dismiss listener.
                    dialogBuilder2.setPositiveButton(teamFragment.getString(R.string.team_exit_leave_confirm_btn), new TeamDialogClickListener(teamFragment, (byte) 5));
                    dialogBuilder2.setNegativeButton(teamFragment.getString(R.string.dialog_btn_cancel), new DismissListener3((byte) 7));
                    InviteDialog leaveDialog = dialogBuilder2.create();
                    leaveDialog.show();
                    teamFragment.styleDialogButtons(leaveDialog);
                }
                return;
        }
    }
}
