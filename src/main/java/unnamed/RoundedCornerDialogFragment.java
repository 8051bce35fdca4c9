package unnamed;

import com.example.hxhapp.R;

public class RoundedCornerDialogFragment extends com.maltaisn.calcdialog.CalcDialog {
    @Override
    public final void onStart() {
        super.onStart();
        // Give the dialog window rounded corners once it exists.
        if (requireDialog().getWindow() != null) {
            requireDialog().getWindow().setBackgroundDrawableResource(R.drawable.dialog_rounded_corners);
        }
    }
}
