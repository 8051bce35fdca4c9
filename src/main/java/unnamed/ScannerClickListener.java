/*
 * Click handler for the scanner screen whose behaviour is fixed by the action byte: 0 cancels and
 * closes, 1 opens the fallback dialog, and any other value toggles the torch.
 */
package unnamed;

import android.view.View;

import com.example.hxhapp.R;
import com.example.hxhcheckapp.SmartBarcodeScannerActivity;

public final class ScannerClickListener implements View.OnClickListener {
    public final SmartBarcodeScannerActivity activity;

    public ScannerClickListener(SmartBarcodeScannerActivity activity, byte action) {
        super();
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SmartBarcodeScannerActivity activity = this.activity;
        switch (this.action) {
            case 0:
                // 0 equals Activity.RESULT_CANCELED, so the caller sees a cancelled scan.
                activity.setResult(0);
                activity.finish();
                break;
            case 1:
                activity.showFallbackDialog();
                break;
            default: {
                // Toggle the torch, or tell the user that none is available
                sc4 camera = activity.camera;
                // The flag flips only when the camera exists and the check passes, so it never
                // changes while the no-torch message is shown.
                if (camera != null && ((y5) camera.b()).b.F()) {
                    activity.torchEnabled ^= true;
                    ra1 cameraControl = activity.camera.n();
                    // The flag is read after the flip and passed to the control, then the button
                    // is refreshed to match it.
                    boolean enabled = activity.torchEnabled;
                    ((x5) cameraControl).i(enabled);
                    activity.updateTorchButton();
                } else {
                    MessageHelper.show(activity.contentRoot, activity.getString(R.string.check_no_torch));
                }
            }
        }
    }

    public final byte action;
}
