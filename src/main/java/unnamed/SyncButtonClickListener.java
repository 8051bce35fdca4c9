/*
 * Handles the sync screen's buttons for EnhancedLanSyncActivity, with the mode byte set per button
 * choosing the action. Mode 0 starts hosting: below Android 13 it first checks that location is on
 * and granted, then opens a GATT server, starts a local-only Wi-Fi hotspot and advertises the sync
 * service UUID over BLE. Mode 1 scans for that UUID as a client, mode 2 opens the QR scanner, mode
 * 3 briefly reveals the hotspot password, mode 4 refreshes it, and any other value closes the
 * activity. The modes share the activity's syncing flag, pwdVisible, device lists and start
 * buttons.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.ParcelUuid;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.example.hxhapp.EnhancedLanSyncActivity;
import com.example.hxhapp.R;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.huawei.hms.ml.scan.HmsScanBase;

import java.security.SecureRandom;
import java.util.ArrayList;

public final class SyncButtonClickListener implements View.OnClickListener {
   /**
    * Each value picks one branch of onClick: 0 to 4 have their own actions, and every other value,
    * such as 5, finishes the activity.
    */
   public final byte mode;
   public final EnhancedLanSyncActivity activity;

   public SyncButtonClickListener(EnhancedLanSyncActivity activity, byte mode) {
      this.mode = mode;
      this.activity = activity;
   }

   public final void onClick(View v) {
      byte selector = this.mode;
      EnhancedLanSyncActivity activity = this.activity;
      SecureRandom secureRandom = EnhancedLanSyncActivity.secureRandom;
      switch (selector) {
         case 0:
            // A running transfer blocks starting a new session; the user sees only a short
            // snackbar and nothing else changes.
            if (activity.syncing.get()) {
               SnackbarHelper.showShort(activity, activity.getString(R.string.elan_transfer_in_progress));
               return;
            }

            int sdkInt = Build.VERSION.SDK_INT;
            // Below API 33 the host path needs location turned on and granted before anything
            // starts. From API 33 these checks are skipped here, and NEARBY_WIFI_DEVICES is
            // checked later instead.
            if (sdkInt < 33) {
               LocationManager locationManager = (LocationManager)activity.getSystemService(Context.LOCATION_SERVICE);
               boolean locationEnabled;
               if (sdkInt >= 28) {
                  locationEnabled = locationManager != null && locationManager.isLocationEnabled();
               } else {
                  // Before API 28 the location_mode secure setting is read instead. If that
                  // setting is missing, the exception is only printed and the mode stays 0, so
                  // location counts as off.
                  int locationMode = 0;

                  try {
                     locationMode = Settings.Secure.getInt(activity.getContentResolver(), "location_mode");
                  } catch (Settings.SettingNotFoundException e) {
                     e.printStackTrace();
                  }

                  locationEnabled = locationMode != 0;
               }

               // If location is off, the click ends with a dialog whose open-settings and cancel
               // buttons use ButtonClickListener modes 1 and 2; no server, hotspot or advertising
               // is started.
               if (!locationEnabled) {
                  Log.e("EnhancedLanSync", "❌ 位置服务未开启！");
                  activity.showStatus(activity.getString(R.string.elan_st_location_off));
                  z9 locationDialog = new z9(activity, R.style.ModernDialog);
                  String locationTitle = activity.getString(R.string.elan_locsvc_title);
                  v9 locationParams = (v9)locationDialog.b;
                  locationParams.d = locationTitle;
                  locationParams.f = activity.getString(R.string.elan_locsvc_msg);
                  locationDialog.o(activity.getString(R.string.elan_btn_open_settings), new ButtonClickListener(activity, (byte)1));
                  locationDialog.m(activity.getString(R.string.dialog_btn_cancel), new ButtonClickListener(activity, (byte)2));
                  locationDialog.l();
                  aa shownLocationDialog = locationDialog.c();
                  shownLocationDialog.show();
                  activity.styleDialogButtons(shownLocationDialog);
                  return;
               }

               // The permission is checked only after the location service, so a device with both
               // problems sees the service dialog first; this dialog uses ButtonClickListener
               // modes 5 and 6.
               if (!activity.hasLocationPermission()) {
                  Log.e("EnhancedLanSync", "❌ 位置权限检查失败！显示权限对话框");
                  activity.showStatus(activity.getString(R.string.elan_st_no_location_perm));
                  z9 permissionDialog = new z9(activity, R.style.ModernDialog);
                  String permissionTitle = activity.getString(R.string.elan_loc_perm_title);
                  v9 permissionParams = (v9)permissionDialog.b;
                  permissionParams.d = permissionTitle;
                  permissionParams.f = activity.getString(R.string.elan_loc_perm_msg_hotspot);
                  permissionDialog.o(activity.getString(R.string.elan_btn_open_settings), new ButtonClickListener(activity, (byte)5));
                  permissionDialog.m(activity.getString(R.string.dialog_btn_cancel), new ButtonClickListener(activity, (byte)6));
                  permissionDialog.l();
                  aa shownPermissionDialog = permissionDialog.c();
                  shownPermissionDialog.show();
                  activity.styleDialogButtons(shownPermissionDialog);
                  return;
               }
            }

            // Marks this device as host so that mode 3 may reveal the password; the client path in
            // mode 1 clears it again.
            activity.pwdVisible = true;
            activity.showStatus(activity.getString(R.string.elan_st_starting_server));
            // The name uses the last four decimal digits of the clock without padding: 123456789
            // gives HXH_6789, and 1000005 gives HXH_5.
            String sessionName = "HXH_" + System.currentTimeMillis() % 10000L;
            BluetoothSyncManager syncManager = activity.nearbyManager;
            SessionManager2 syncListener = syncManager.listener;
            Context syncContext = syncManager.activity;
            // Without Bluetooth permissions the session name is not stored, and control falls
            // through to the init-failed status after the labelled block.
            if (!syncManager.hasBluetoothPermissions()) {
               syncListener.reportSyncStatus(syncContext.getString(R.string.sync_bt_missing_permission));
            } else {
               syncManager.lastMessage = sessionName;

               // Leaving this block by break, when the GATT server is null or its setup throws,
               // skips the hotspot and advertising steps and ends at the init-failed status below;
               // only the full path returns from inside the block.
               label277: {
                  try {
                     syncManager.gattServer = syncManager.bluetoothManager.openGattServer(syncContext, syncManager.serverCallback);
                     if (syncManager.gattServer == null) {
                        syncListener.reportSyncStatus(syncContext.getString(R.string.sync_bt_gatt_server_failed));
                        break label277;
                     }

                     // One primary service with three characteristics: the first allows plain read
                     // and write, while the other two carry encrypted read and write permissions,
                     // so a client must reach them over an encrypted link.
                     BluetoothGattService service = new BluetoothGattService(BluetoothSyncManager.SYNC_SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY);
                     service.addCharacteristic(new BluetoothGattCharacteristic(BluetoothSyncManager.WRITE_CHARACTERISTIC_UUID, BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE));
                     service.addCharacteristic(new BluetoothGattCharacteristic(BluetoothSyncManager.NOTIFY_CHARACTERISTIC_UUID, BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_READ_ENCRYPTED | BluetoothGattCharacteristic.PERMISSION_WRITE_ENCRYPTED));
                     service.addCharacteristic(new BluetoothGattCharacteristic(BluetoothSyncManager.DESCRIPTOR_UUID, BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_READ_ENCRYPTED | BluetoothGattCharacteristic.PERMISSION_WRITE_ENCRYPTED));
                     // The service is added before the hotspot and advertising start, so a client
                     // that finds the advertisement reaches a server that already offers it.
                     syncManager.gattServer.addService(service);
                     syncListener.reportSyncError(syncContext.getString(R.string.sync_bt_gatt_ready));
                  } catch (Exception e) {
                     Log.e("BluetoothSyncManager", "初始化 GATT 服务器失败", e);
                     String failure = syncContext.getString(R.string.sync_bt_init_failed_fmt, e.getMessage());
                     syncListener.reportSyncStatus(failure);
                     break label277;
                  }

                  // The hotspot step repeats the location checks, this time against the hotspot
                  // manager's own context, and reports problems through its listener instead of
                  // opening dialogs.
                  BatchDao hotspotManager = activity.hotspotManager;
                  ProgressAdapter hotspotListener = (ProgressAdapter)hotspotManager.listener;
                  Context hotspotContext = (EnhancedLanSyncActivity)hotspotManager.context;
                  int hotspotSdkInt = Build.VERSION.SDK_INT;
                  boolean hotspotAllowed = true;
                  if (hotspotSdkInt < 33) {
                     LocationManager hotspotLocationManager = (LocationManager)hotspotContext.getSystemService(Context.LOCATION_SERVICE);
                     boolean hotspotLocationEnabled;
                     if (hotspotSdkInt >= 28) {
                        hotspotLocationEnabled = hotspotLocationManager != null && hotspotLocationManager.isLocationEnabled();
                     } else {
                        int hotspotLocationMode = 0;

                        try {
                           hotspotLocationMode = Settings.Secure.getInt(hotspotContext.getContentResolver(), "location_mode");
                        } catch (Settings.SettingNotFoundException e) {
                           e.printStackTrace();
                        }

                        hotspotLocationEnabled = hotspotLocationMode != 0;
                     }

                     // A failed check here only clears hotspotAllowed. Unlike the earlier checks
                     // it does not return, so BLE advertising below still runs.
                     if (!hotspotLocationEnabled) {
                        Log.e("WiFiHotspotManager", "❌ 位置服务未开启！");
                        hotspotListener.reportError(hotspotContext.getString(R.string.sync_hs_location_off));
                        hotspotListener.reportStatus(hotspotContext.getString(R.string.sync_hs_enable_location));
                        hotspotAllowed = false;
                     } else if (p3a.a(hotspotContext, "android.permission.ACCESS_FINE_LOCATION") != 0) {
                        Log.e("WiFiHotspotManager", "❌ 缺少位置权限！");
                        String missingLocation = hotspotContext.getString(R.string.sync_hs_missing_location_permission);
                        hotspotListener.reportError(missingLocation);
                        String grantLocation = hotspotContext.getString(R.string.sync_hs_grant_location);
                        hotspotListener.reportStatus(grantLocation);
                        hotspotAllowed = false;
                     }
                  }

                  if (hotspotAllowed) {
                     // From API 33 the hotspot also needs NEARBY_WIFI_DEVICES; below 33 only the
                     // location checks above apply.
                     if (Build.VERSION.SDK_INT < 33 || p3a.a(hotspotContext, "android.permission.NEARBY_WIFI_DEVICES") == 0) {
                        android.os.Process.myUid();

                        try {
                           hotspotListener.reportStatus(hotspotContext.getString(R.string.sync_hs_starting));
                           WifiManager wifiManager = (WifiManager)hotspotManager.manager;
                           // A null handler makes the platform deliver HotspotCallback results on
                           // the main looper. Any exception thrown while starting is reported as
                           // an error rather than ending the click, so advertising still follows.
                           wifiManager.startLocalOnlyHotspot(new HotspotCallback(hotspotManager), null);
                        } catch (Exception e) {
                           Log.e("WiFiHotspotManager", "启动热点失败", e);
                           String startFailed = hotspotContext.getString(R.string.sync_hs_start_failed_fmt, e.getMessage());
                           hotspotListener.reportError(startFailed);
                        }
                     } else {
                        Log.e("WiFiHotspotManager", "❌ 缺少 NEARBY_WIFI_DEVICES 权限！");
                        String missingNearby = hotspotContext.getString(R.string.sync_hs_missing_nearby_permission);
                        hotspotListener.reportError(missingNearby);
                     }
                  }

                  // Advertising runs whatever happened with the hotspot, as long as the GATT
                  // server was set up.
                  BluetoothSyncManager advertiseManager = activity.nearbyManager;
                  Context advertiseContext = advertiseManager.activity;
                  SessionManager2 advertiseListener = advertiseManager.listener;
                  if (!advertiseManager.hasBluetoothPermissions()) {
                     advertiseListener.reportSyncStatus(advertiseContext.getString(R.string.sync_bt_missing_permission));
                  } else {
                     BluetoothAdapter adapter = advertiseManager.bluetoothAdapter;
                     if (adapter == null) {
                        advertiseListener.reportSyncStatus(advertiseContext.getString(R.string.sync_bt_adapter_unavailable));
                     } else {
                        advertiseManager.leAdvertiser = adapter.getBluetoothLeAdvertiser();
                        if (advertiseManager.leAdvertiser == null) {
                           advertiseListener.reportSyncStatus(advertiseContext.getString(R.string.sync_bt_no_advertise));
                        } else {
                           // The advertisement is connectable so that scanners can open a GATT
                           // connection to the server above, and a timeout of 0 keeps advertising
                           // until it is stopped.
                           AdvertiseSettings advertiseSettings = (new AdvertiseSettings.Builder())
                              .setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_BALANCED)
                              .setConnectable(true)
                              .setTimeout(0)
                              .setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH)
                              .build();
                           // The packet carries only the sync service UUID, the same UUID the
                           // client scan in mode 1 filters on, and leaves out the device name and
                           // power level.
                           AdvertiseData advertiseData = (new AdvertiseData.Builder())
                              .setIncludeDeviceName(false)
                              .setIncludeTxPowerLevel(false)
                              .addServiceUuid(new ParcelUuid(BluetoothSyncManager.SYNC_SERVICE_UUID))
                              .build();
                           advertiseManager.leAdvertiser.startAdvertising(advertiseSettings, advertiseData, advertiseManager.scanCallback);
                           advertiseListener.reportSyncError(advertiseContext.getString(R.string.sync_bt_advertising));
                        }
                     }
                  }

                  // Both start buttons are disabled once the GATT server is up, even when the
                  // hotspot or advertising failed to start.
                  activity.startServerButton.setEnabled(false);
                  activity.startClientButton.setEnabled(false);
                  return;
               }
            }

            // Reached only when Bluetooth permissions are missing or the GATT server could not be
            // set up.
            activity.showStatus(activity.getString(R.string.elan_st_bt_init_failed));
            return;
         case 1:
            if (activity.syncing.get()) {
               SnackbarHelper.showShort(activity, activity.getString(R.string.elan_transfer_in_progress));
               return;
            }

            // Scanning needs the location permission only below API 33; without it, a permission
            // dialog is shown instead.
            if (Build.VERSION.SDK_INT >= 33 || activity.hasLocationPermission()) {
               activity.pwdVisible = false;
               activity.showStatus(activity.getString(R.string.elan_st_scanning));
               // Earlier results are cleared and the adapter refreshed before scanning, so the
               // list shows only devices found by this scan.
               activity.discoveredDevices.clear();
               activity.deviceNames.clear();
               activity.devicesAdapter.notifyDataSetChanged();
               BluetoothSyncManager scanManager = activity.nearbyManager;
               Context scanContext = scanManager.activity;
               SessionManager2 scanListener = scanManager.listener;
               if (!scanManager.hasBluetoothPermissions()) {
                  scanListener.reportSyncStatus(scanContext.getString(R.string.sync_bt_missing_permission));
               } else {
                  BluetoothAdapter scanAdapter = scanManager.bluetoothAdapter;
                  if (scanAdapter == null) {
                     scanListener.reportSyncStatus(scanContext.getString(R.string.sync_bt_adapter_unavailable));
                  } else {
                     scanManager.leScanner = scanAdapter.getBluetoothLeScanner();
                     if (scanManager.leScanner == null) {
                        scanListener.reportSyncStatus(scanContext.getString(R.string.sync_bt_no_scan));
                     } else {
                        // Filtering on SYNC_SERVICE_UUID means that only hosts advertising from
                        // mode 0 are reported to advertiseCallback.
                        ArrayList<ScanFilter> filters = new ArrayList<>();
                        filters.add((new ScanFilter.Builder())
                           .setServiceUuid(new ParcelUuid(BluetoothSyncManager.SYNC_SERVICE_UUID))
                           .build());
                        ScanSettings scanSettings = (new ScanSettings.Builder())
                           .setScanMode(ScanSettings.SCAN_MODE_BALANCED)
                           .build();
                        scanManager.leScanner.startScan(filters, scanSettings, scanManager.advertiseCallback);
                        scanManager.advertising = true;
                        scanListener.reportSyncError(scanContext.getString(R.string.sync_bt_scanning));
                     }
                  }
               }

               // The buttons are disabled even when permissions, adapter or scanner were missing
               // and no scan started.
               activity.startServerButton.setEnabled(false);
               activity.startClientButton.setEnabled(false);
               return;
            }

            // Unlike the host dialogs, this one is built and shown in a single q() call and its
            // buttons are not restyled; they use ButtonClickListener modes 3 and 4.
            z9 scanPermissionDialog = new z9(activity, R.style.ModernDialog);
            v9 scanPermissionParams = (v9)scanPermissionDialog.b;
            scanPermissionParams.d = activity.getString(R.string.elan_loc_perm_title);
            scanPermissionParams.f = activity.getString(R.string.elan_loc_perm_msg_bt);
            scanPermissionDialog.o(activity.getString(R.string.elan_btn_open_settings), new ButtonClickListener(activity, (byte)3));
            scanPermissionDialog.m(activity.getString(R.string.dialog_btn_cancel), new ButtonClickListener(activity, (byte)4));
            scanPermissionDialog.l();
            scanPermissionDialog.q();
            return;
         case 2:
            // The scan result comes back to the activity tagged with request code 3, and scanning
            // is limited to QR codes.
            int requestCode = 3;
            HmsScanAnalyzerOptions scanOptions = (new HmsScanAnalyzerOptions.Creator()).setHmsScanTypes(HmsScanBase.QRCODE_SCAN_TYPE).create();
            ScanUtil.startScan(activity, requestCode, scanOptions);
            return;
         case 3:
            SyncStateRunnable resetTask = activity.resetStatusTask;
            Handler handler = activity.uiHandler;
            // Only the host, which set pwdVisible in mode 0, can reveal the password; on a client,
            // or with an empty password, the click does nothing.
            if (!activity.pwdVisible) {
               return;
            }

            String password = activity.password;
            if (password != null && !password.isEmpty()) {
               byte revealSeconds = 10;
               // Removing the pending reset first restarts the window on every tap: taps at 0 s
               // and 4 s leave a single reset at 14 s, not one at 10 s.
               handler.removeCallbacks(resetTask);
               TextView statusView = activity.statusTextView;
               String currentPassword = activity.password;
               // The arguments are filled out of order but by index: 0 is the password, 1 the
               // seconds and 2 the SSID, or an unknown placeholder when there is none.
               Object[] formatArgs = new Object[3];
               Long seconds = Long.valueOf((long)revealSeconds);
               formatArgs[1] = seconds;
               String ssid = activity.ssid;
               Object ssidText;
               if (ssid != null && !ssid.isEmpty()) {
                  ssidText = activity.ssid;
               } else {
                  ssidText = activity.getString(R.string.elan_pair_ssid_unknown);
               }

               formatArgs[2] = ssidText;
               formatArgs[0] = currentPassword;
               String revealText = activity.getString(R.string.elan_pwd_reveal_status, formatArgs);
               statusView.setText(revealText);
               // The 10 seconds become 10000 ms, after which resetTask runs on the UI handler.
               long delay = ((long)revealSeconds) * 1000L;
               handler.postDelayed(resetTask, delay);
               return;
            }

            return;
         case 4:
            // Mode 4 leaves the whole password display to the activity's own refresh.
            activity.refreshPasswordDisplay();
            return;
         default:
            // Any other mode, including 5 or a negative byte, closes the activity.
            activity.finish();
      }
   }
}
