/*
 * Handles list item clicks for five different screens, choosing the behaviour by kind and casting
 * the stored activity to the type that kind expects. Kinds 0 to 3 serve the edit-product, enhanced
 * LAN sync, LAN sync and main screens, and any other kind serves the batch-round list. The two
 * sync branches only show a confirmation dialog; the connect or send step belongs to the listener
 * attached to its positive button. A kind paired with the wrong activity type fails at the cast.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.net.nsd.NsdServiceInfo;
import android.view.View;
import android.widget.AdapterView;

import com.example.hxhapp.EditProductActivity;
import com.example.hxhapp.EnhancedLanSyncActivity;
import com.example.hxhapp.LanSyncActivity;
import com.example.hxhapp.MainActivity;
import com.example.hxhapp.ProductBatchRoundDiffActivity;
import com.example.hxhapp.ProductBatchRoundListActivity;
import com.example.hxhapp.R;

import java.security.SecureRandom;
import java.util.regex.Pattern;

public final class ListItemClickHandler implements AdapterView.OnItemClickListener {
    // Selects which activity's click behaviour applies
    public final byte kind;
    public final BaseActivity activity;

    public ListItemClickHandler(BaseActivity proj, byte value) {
        this.kind = value;
        this.activity = proj;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        switch (this.kind) {
            case 0:
                EditProductActivity editProductActivity = (EditProductActivity) this.activity;
                int i2 = EditProductActivity.DEFAULT_MODE;
                // The expiry date is recomputed only when both the production date and shelf life
                // fields hold text, so a click while either is empty changes nothing.
                if (!editProductActivity.productionDateInput.getText().toString().isEmpty() && !editProductActivity.shelfLifeInput.getText().toString().isEmpty()) {
                    editProductActivity.calculateExpirationDate();
                    return;
                }
                return;
            case 1:
                EnhancedLanSyncActivity enhancedLanSyncActivity = (EnhancedLanSyncActivity) this.activity;
                SecureRandom secureRandom = EnhancedLanSyncActivity.secureRandom;
                // The clicked position indexes deviceNames, and that name is the key into
                // discoveredDevices; a name with no entry in the map makes the click do nothing.
                String str = (String) enhancedLanSyncActivity.deviceNames.get(i);
                BluetoothDevice bluetoothDevice = (BluetoothDevice) enhancedLanSyncActivity.discoveredDevices.get(str);
                if (bluetoothDevice != null) {
                    DialogBuilder dialogBuilder = new DialogBuilder(enhancedLanSyncActivity);
                    DialogParams params = (DialogParams) dialogBuilder.params;
                    params.title = enhancedLanSyncActivity.getString(R.string.elan_connect_title);
                    params.message = enhancedLanSyncActivity.getString(R.string.elan_connect_confirm, str);
                    dialogBuilder.setPositiveButton(enhancedLanSyncActivity.getString(R.string.elan_btn_connect), new ClickActionListener3(enhancedLanSyncActivity, str, bluetoothDevice, (byte) 0));
                    dialogBuilder.setNegativeButton(enhancedLanSyncActivity.getString(R.string.dialog_btn_cancel), null);
                    dialogBuilder.show();
                    return;
                }
                return;
            case 2:
                LanSyncActivity lanSyncActivity = (LanSyncActivity) this.activity;
                SecureRandom random = LanSyncActivity.secureRandom;
                String str2 = (String) lanSyncActivity.deviceAdapter.getItem(i);
                if (str2 != null) {
                    // Adapter entries are expected to look like "name (detail)", and the text
                    // before " (" is the key into resolvedDevices, so "Desk (ready)" looks up
                    // "Desk"; every entry must contain " (" because indexOf would otherwise return
                    // -1.
                    String substring = str2.substring(0, str2.indexOf(" ("));
                    NsdServiceInfo nsdServiceInfo = (NsdServiceInfo) lanSyncActivity.resolvedDevices.get(substring);
                    if (nsdServiceInfo != null) {
                        // A resolved service without a host cannot be contacted, so a short
                        // snackbar asks the user to retry instead of opening the dialog.
                        if (nsdServiceInfo.getHost() == null) {
                            SnackbarHelper.showShort(lanSyncActivity, "无法解析设备地址，请重试");
                            return;
                        }
                        // Prefers the "deviceName" attribute, turned from bytes into a String with
                        // the platform default charset, and falls back to the service name when
                        // that key is absent.
                        String str3 = nsdServiceInfo.getAttributes().containsKey("deviceName") ? new String((byte[]) nsdServiceInfo.getAttributes().get("deviceName")) : nsdServiceInfo.getServiceName();
                        DialogBuilder builder = new DialogBuilder(lanSyncActivity);
                        DialogParams params2 = (DialogParams) builder.params;
                        params2.title = "连接设备";
                        params2.message = ErrorFactory.concat("是否向设备 '", str3, "' 发送同步请求？");
                        // The positive button hands the service info to DialogClickHandler with
                        // kind 4; the negative button has no listener and only closes the dialog.
                        builder.setPositiveButton("确定", new DialogClickHandler(lanSyncActivity, nsdServiceInfo, (byte) 4));
                        builder.setNegativeButton("取消", null);
                        builder.show();
                        return;
                    }
                    return;
                }
                return;
            case 3:
                MainActivity mainActivity = (MainActivity) this.activity;
                Pattern pattern = MainActivity.numberUnitPattern;
                // Only records the picked category as the default; nothing else is refreshed here.
                mainActivity.defaultCategory = (String) mainActivity.categoryAdapter.getItem(i);
                return;
            default:
                ProductBatchRoundListActivity productBatchRoundListActivity = (ProductBatchRoundListActivity) this.activity;
                int i3 = ProductBatchRoundListActivity.DEFAULT_INDEX;
                // The position indexes rounds directly, so rounds must stay in the same order as
                // the rows shown in the list.
                ArchiveRecord archiveRecord = (ArchiveRecord) productBatchRoundListActivity.rounds.get(i);
                Intent intent = new Intent(productBatchRoundListActivity, ProductBatchRoundDiffActivity.class);
                intent.putExtra("round_id", archiveRecord.roundId);
                intent.putExtra("scope_type", archiveRecord.scopeType);
                String str4 = archiveRecord.teamId;
                // A null teamId is sent as an empty string, so the diff screen always receives a
                // string extra for team_id.
                if (str4 == null) {
                    str4 = "";
                }
                intent.putExtra("team_id", str4);
                productBatchRoundListActivity.startActivity(intent);
                return;
        }
    }
}
