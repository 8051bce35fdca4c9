/* Hears how an edit was saved: reloads the lists (which ends the busy state) and reports a failure. */
package unnamed;

import com.example.hxhapp.R;

public final class UpdateResultHandler {
    public final ProductArchiveViewModel viewModel;
    public final boolean editMode;

    public UpdateResultHandler(ProductArchiveViewModel viewModel, boolean editMode) {
        this.viewModel = viewModel;
        this.editMode = editMode;
    }

    public void onResult(boolean saved) {
        if (!saved) {
            viewModel.postMessage(new ErrorEvent(viewModel.getString(R.string.vm_err_not_found)));
        }
        viewModel.refresh();
    }
}
