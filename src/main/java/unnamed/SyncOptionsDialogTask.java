/*
 * Builds and shows the sync choice dialog on the owner fragment, so it must run on the UI thread.
 * hpMode picks the full list of eight actions or the basic list of three. A data count of 100 or
 * more swaps in the large-data entries and adds a snackbar hint. Each row reports its position,
 * the count and a mode byte to TeamActionClickListener, and the dialog is kept in
 * owner.unusedDialog.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.hxhapp.R;

public final class SyncOptionsDialogTask implements Runnable {
    public final TeamFragment owner;
    public final boolean hpMode;
    public final int dataCount;

    public SyncOptionsDialogTask(TeamFragment owner, boolean hpMode, int dataCount) {
        this.owner = owner;
        this.hpMode = hpMode;
        this.dataCount = dataCount;
    }

    @Override
    public void run() {
        // hpMode rows are reported with mode byte 0 and basic rows with 1, so the listener can
        // tell the two lists apart at the same index.
        if (hpMode) {
            // 显示全部同步选项
            DialogBuilder builder = new DialogBuilder(owner.getContext(), R.style.ModernDialog);
            View dialogView = LayoutInflater.from(owner.getContext()).inflate(R.layout.dialog_selection_options, null);
            TextView dialogTitle = dialogView.findViewById(R.id.dialog_title);
            dialogTitle.setText(owner.getString(R.string.team_sync_options_title));
            LinearLayout optionsContainer = dialogView.findViewById(R.id.options_container);
            
            String[][] options;
            // The threshold is inclusive: 99 items get the small-data list and 100 get the
            // large-data one.
            if (dataCount >= 100) {
                // 大数据量：高性能上传与智能下载
                options = new String[][]{
                    {"🚀", owner.getString(R.string.team_sync_opt_hp_upload)},
                    {"📥", owner.getString(R.string.team_sync_opt_smart_download)},
                    {"🔄", owner.getString(R.string.team_sync_opt_bidirectional)},
                    {"🧹", owner.getString(R.string.team_sync_opt_data_clean)},
                    {"⚡", owner.getString(R.string.team_sync_opt_overwrite)},
                    {"↩️", owner.getString(R.string.team_sync_opt_restore_overwrite)},
                    {"🆕", owner.getString(R.string.team_sync_opt_start_round)},
                    {"🔍", owner.getString(R.string.team_sync_opt_round_diff)}
                };
            } else {
                // 小数据量：快速上传与下载合并
                options = new String[][]{
                    {"📤", owner.getString(R.string.team_sync_opt_fast_upload)},
                    {"📥", owner.getString(R.string.team_sync_opt_download_merge)},
                    {"🔄", owner.getString(R.string.team_sync_opt_bidirectional)},
                    {"🧹", owner.getString(R.string.team_sync_opt_data_clean)},
                    {"⚡", owner.getString(R.string.team_sync_opt_overwrite)},
                    {"↩️", owner.getString(R.string.team_sync_opt_restore_overwrite)},
                    {"🆕", owner.getString(R.string.team_sync_opt_start_round)},
                    {"🔍", owner.getString(R.string.team_sync_opt_round_diff)}
                };
            }
            
            // Row order defines the index sent on click. For example, index 0 is high-performance
            // upload when dataCount is 150 and fast upload when it is 50; the listener receives
            // dataCount to tell these apart.
            for (int i = 0; i < options.length; i++) {
                View itemView = LayoutInflater.from(owner.getContext()).inflate(R.layout.item_selection_option, optionsContainer, false);
                TextView icon = itemView.findViewById(R.id.option_icon);
                TextView text = itemView.findViewById(R.id.option_text);
                icon.setText(options[i][0]);
                text.setText(options[i][1]);
                final int optionIndex = i;
                itemView.setOnClickListener(new TeamActionClickListener(owner, optionIndex, dataCount, (byte) 0));
                optionsContainer.addView(itemView);
            }
            
            builder.setView(dialogView);
            // Cancel code 1 belongs to the full-options dialog; the basic dialog uses 12.
            builder.setNegativeButton(owner.getString(R.string.dialog_btn_cancel), new TeamDialogClickListener(owner, (byte) 1));
            owner.unusedDialog = builder.create();
            DialogHelper.apply(owner.unusedDialog);
            owner.unusedDialog.show();
            // Called after show, with the row count, so the list height follows how many options
            // were added.
            owner.limitScrollHeight(dialogView, options.length);
            owner.styleDialogButtons(owner.unusedDialog);
            
            // 大数据量时显示提示
            if (dataCount >= 100) {
                // The count is passed as a format argument, e.g. 250 is inserted into the
                // recommendation text.
                SnackbarHelper.showMessage(owner.getContext(), owner.getString(R.string.team_big_data_recommend, dataCount), true, 1);
            }
        } else {
            // 仅显示基本同步选项
            DialogBuilder builder = new DialogBuilder(owner.getContext(), R.style.ModernDialog);
            View dialogView = LayoutInflater.from(owner.getContext()).inflate(R.layout.dialog_selection_options, null);
            TextView dialogTitle = dialogView.findViewById(R.id.dialog_title);
            dialogTitle.setText(owner.getString(R.string.team_sync_options_title));
            LinearLayout optionsContainer = dialogView.findViewById(R.id.options_container);

            String[][] options;
            // In the basic list only the first entry depends on size: high-performance upload at
            // 100 or more, plain upload below. The download and bidirectional entries are the same
            // in both cases.
            if (dataCount >= 100) {
                options = new String[][]{
                        {"🚀", owner.getString(R.string.team_sync_opt_hp_upload)},
                        {"📥", owner.getString(R.string.team_sync_opt_download_merge)},
                        {"🔄", owner.getString(R.string.team_sync_opt_bidirectional)}
                };
            } else {
                options = new String[][]{
                        {"📤", owner.getString(R.string.team_sync_opt_upload_data)},
                        {"📥", owner.getString(R.string.team_sync_opt_download_merge)},
                        {"🔄", owner.getString(R.string.team_sync_opt_bidirectional)}
                };
            }

            for (int i = 0; i < options.length; i++) {
                View itemView = LayoutInflater.from(owner.getContext()).inflate(R.layout.item_selection_option, optionsContainer, false);
                TextView icon = itemView.findViewById(R.id.option_icon);
                TextView text = itemView.findViewById(R.id.option_text);
                icon.setText(options[i][0]);
                text.setText(options[i][1]);
                final int optionIndex = i;
                // Mode byte 1 marks these indices as positions in the three-entry basic list.
                itemView.setOnClickListener(new TeamActionClickListener(owner, optionIndex, dataCount, (byte) 1));
                optionsContainer.addView(itemView);
            }

            builder.setView(dialogView);
            builder.setNegativeButton(owner.getString(R.string.dialog_btn_cancel), new TeamDialogClickListener(owner, (byte) 12));
            owner.unusedDialog = builder.create();
            DialogHelper.apply(owner.unusedDialog);
            owner.unusedDialog.show();
            owner.limitScrollHeight(dialogView, options.length);
            owner.styleDialogButtons(owner.unusedDialog);
            // This uses a different hint string from the hpMode branch, with the same threshold
            // and the count as its argument.
            if (dataCount >= 100) {
                SnackbarHelper.showMessage(owner.getContext(), owner.getString(R.string.team_big_data_auto, dataCount), true, 1);
            }
        }
    }
}
