/*
 * Handles three buttons of a ProductsFragment, chosen by the action code. Code 0 starts the
 * barcode scanner for request 1001 when camera permission is granted, and otherwise requests
 * permission with code 1002. Code 1 opens the round diff screen for the fragment's current
 * archive. Any other code opens the round list.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.hxhapp.ProductBatchRoundDiffActivity;
import com.example.hxhapp.ProductBatchRoundListActivity;
import com.example.hxhapp.SmartBarcodeScannerActivity;

public final class ProductBatchClickListener implements View.OnClickListener {
    public final byte action;
    public final ProductsFragment host;

    public ProductBatchClickListener(ProductsFragment host, byte action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        byte action = this.action;
        ProductsFragment host = this.host;
        switch (action) {
            case 0: {
                ThreadLocal threadDateFormat = ProductsFragment.threadDateFormat;
                // checkSelfPermission returns 0, PERMISSION_GRANTED, when allowed. Otherwise no
                // scan starts here, and the result of the request arrives in the fragment's
                // callback with code 1002.
                if (androidx.core.content.ContextCompat.checkSelfPermission(host.requireContext(), "android.permission.CAMERA") != 0)
                    host.requestPermissions(new String[]{"android.permission.CAMERA"}, 1002);
                else {
                    Context context = host.requireContext();
                    int i = SmartBarcodeScannerActivity.NO_FLAGS;
                    host.startActivityForResult(new Intent(context, SmartBarcodeScannerActivity.class), 1001);
                }
                break;
            }
            case 1: {
                ThreadLocal threadDateFormat = ProductsFragment.threadDateFormat;
                // Does nothing when there is no current archive or the fragment is detached from
                // its activity.
                if (host.currentArchive != null && host.getActivity() != null) {
                    Intent intent = new Intent(host.getActivity(), ProductBatchRoundDiffActivity.class);
                    intent.putExtra("round_id", host.currentArchive.roundId);
                    intent.putExtra("scope_type", host.currentArchive.scopeType);
                    String teamId = host.currentArchive.teamId;
                    // A null team id is sent as an empty string, so the extra is always present.
                    intent.putExtra("team_id", teamId == null ? "" : teamId);
                    host.startActivity(intent);
                }
                break;
            }
            // Every code other than 0 and 1 lands here, opening the list only while the fragment
            // has an activity.
            default: {
                ThreadLocal threadDateFormat = ProductsFragment.threadDateFormat;
                if (host.getActivity() != null)
                    host.startActivity(new Intent(host.getActivity(), ProductBatchRoundListActivity.class));
                break;
            }
        }
    }
}
