/*
 * The exit choices of the team screen, shown once the role check is done: leave only on this
 * device, leave the team (the last admin is sent to transfer or dissolve first), and for admins
 * dissolve the team.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.hxhapp.R;

/**
 * Holds the caller's role result so that run can build the exit dialog later; run reads the
 * fragment at call time, not at construction.
 */
public final class PermissionRunnable implements Runnable {
    public final TeamFragment fragment;
    public final boolean isAdmin;
    public final boolean hasVisibleOtherMembers;

    public PermissionRunnable(TeamFragment fragment, boolean isAdmin, boolean hasVisibleOtherMembers) {
        this.fragment = fragment;
        this.isAdmin = isAdmin;
        this.hasVisibleOtherMembers = hasVisibleOtherMembers;
    }

    @Override
    public final void run() {
        // The runnable may run after the fragment has left its activity; inflating and getString
        // need an attached fragment, so in that case no dialog is shown.
        if (fragment.getContext() == null || !fragment.isAdded()) return;
        // For example, isAdmin true and hasVisibleOtherMembers false give lastAdmin true; it picks
        // the leave option's hint and is passed to that option's listener.
        boolean lastAdmin = isAdmin && !hasVisibleOtherMembers;
        View dialogView = LayoutInflater.from(fragment.getContext()).inflate(R.layout.dialog_selection_options, null);
        ((TextView) dialogView.findViewById(R.id.dialog_title)).setText(fragment.getString(R.string.team_exit_leave_confirm_title));
        LinearLayout options = (LinearLayout) dialogView.findViewById(R.id.options_container);
        TextView intro = new TextView(fragment.getContext());
        intro.setText(fragment.getString(R.string.team_exit_choice_intro));
        intro.setTextColor(fragment.getContext().getColor(R.color.text_secondary));
        options.addView(intro);
        // The dialog is created before any option exists because the click handlers below capture
        // it in order to dismiss it; options added to the same container afterwards still appear.
        DialogBuilder builder = new DialogBuilder(fragment.getContext(), R.style.ModernDialog);
        builder.setView(dialogView);
        builder.setNegativeButton(fragment.getString(R.string.dialog_btn_cancel), new DismissListener3((byte) 7));
        InviteDialog dialog = builder.create();
        // Closes the choice dialog before opening a second confirmation, so the two are never on
        // screen together; only that confirmation's positive button acts, through
        // TeamDialogClickListener.
        View localOnly = addOption(options, "\ud83d\udcf1", R.string.team_exit_local_only, R.string.team_exit_local_only_hint);
        localOnly.setOnClickListener(v -> {
            dialog.dismiss();
            DialogBuilder confirm = new DialogBuilder(fragment.getContext(), R.style.ModernDialog);
            ((DialogParams) confirm.params).title = fragment.getString(R.string.team_exit_local_only);
            ((DialogParams) confirm.params).message = fragment.getString(R.string.team_exit_local_only_hint);
            confirm.setPositiveButton(fragment.getString(R.string.team_exit_local_confirm_btn), new TeamDialogClickListener(fragment, (byte) 7));
            confirm.setNegativeButton(fragment.getString(R.string.dialog_btn_cancel), new DismissListener3((byte) 7));
            InviteDialog confirmDialog = confirm.create();
            confirmDialog.show();
            // The confirmation gets the same button styling as the main dialog, applied after
            // show().
            fragment.styleDialogButtons(confirmDialog);
        });
        // Every role gets the leave option; only its hint text and its listener's lastAdmin flag
        // differ.
        addOption(options, "\ud83d\udeaa", R.string.team_exit_leave_member,
                lastAdmin ? R.string.team_exit_leave_hint_last_admin : R.string.team_exit_leave_hint)
                .setOnClickListener(new ClickActionListener2(fragment, dialog, lastAdmin, (byte) 2));
        // Non-admins see two options and admins three, since dissolving is added only here.
        if (isAdmin) {
            addOption(options, "\u26a0", R.string.team_exit_dissolve, R.string.team_exit_dissolve_hint)
                    .setOnClickListener(new ButtonListener(fragment, dialog, (byte) 2));
        }
        // Shown only after all options are in the container.
        dialog.show();
        fragment.styleDialogButtons(dialog);
    }

    /**
     * Inflates with attachToRoot false and then adds the view explicitly, so the returned view is
     * the option itself rather than the container; its text is the title and the hint on two
     * lines.
     */
    private View addOption(LinearLayout options, String icon, int titleRes, int hintRes) {
        View option = LayoutInflater.from(fragment.getContext()).inflate(R.layout.item_selection_option, options, false);
        ((TextView) option.findViewById(R.id.option_icon)).setText(icon);
        ((TextView) option.findViewById(R.id.option_text)).setText(fragment.getString(titleRes) + "\n" + fragment.getString(hintRes));
        options.addView(option);
        return option;
    }
}
