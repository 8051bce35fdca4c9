/*
 * Task that starts a scanner screen through an ActivityLauncher2: mode 0 opens
 * TeamInviteScannerActivity, any other mode opens SmartBarcodeScannerActivity. A launch failure is
 * caught and reported on the view model as an ErrorEvent, built from a formatted string resource
 * and the exception's localized message.
 */
package unnamed;

import android.content.Intent;

import com.example.hxhapp.MainActivityCompose;
import com.example.hxhapp.R;
import com.example.hxhapp.SmartBarcodeScannerActivity;
import com.example.hxhapp.TeamInviteScannerActivity;

import java.util.Objects;
import kotlin.Unit;

public final class ScannerLaunchTask implements ActionFunction {

    /**
     * Only 0 is tested; every other value, including negative bytes, selects the barcode scanner.
     */
    public final byte mode;
    public final MainActivityCompose activity;
    public final ActivityLauncher2 launcher;
    public final ProductArchiveViewModel viewModel;

    public ScannerLaunchTask(MainActivityCompose activity, ActivityLauncher2 launcher, ProductArchiveViewModel viewModel, byte mode) {
        this.mode = mode;
        this.activity = activity;
        this.launcher = launcher;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                MainActivityCompose context = activity;
                ActivityLauncher2 activityLauncher = launcher;
                ProductArchiveViewModel model = viewModel;

                try {
                    Intent intent = new Intent(context, TeamInviteScannerActivity.class);
                    activityLauncher.launch(intent);
                } catch (Exception e) {
                    // requireNonNull runs inside the catch, so a null formatted string would throw
                    // NullPointerException out of call.
                    model.setMessage(new ErrorEvent(Objects.requireNonNull(context.getString(R.string.vm_launch_scan_failed_fmt, (Object[]) (new String[]{e.getLocalizedMessage()})))));
                }
                // Without this break, control would fall into the default branch and also launch
                // the barcode scanner.
                break;
            }
            default: {
                MainActivityCompose context = activity;
                ActivityLauncher2 activityLauncher = launcher;
                ProductArchiveViewModel model = viewModel;

                try {
                    Intent intent = new Intent(context, SmartBarcodeScannerActivity.class);
                    activityLauncher.launch(intent);
                } catch (Exception e) {
                    model.setMessage(new ErrorEvent(Objects.requireNonNull(context.getString(R.string.vm_launch_scan_failed_fmt, (Object[]) (new String[]{e.getLocalizedMessage()})))));
                }
            }
        }

        // Unit is returned whether or not the launch worked; the outcome reaches the user only
        // through the view model message.
        return Unit.INSTANCE;
    }
}
