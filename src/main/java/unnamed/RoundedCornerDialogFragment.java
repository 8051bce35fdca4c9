package unnamed;

import com.example.hxhapp.R;

public class RoundedCornerDialogFragment extends com.maltaisn.calcdialog.d {
    @Override
    public final void J() {
        super.J();
        // Give the dialog window rounded corners once it exists.
        if (v1.getWindow() != null) {
            v1.getWindow().setBackgroundDrawableResource(R.drawable.dialog_rounded_corners);
        }
    }
}
