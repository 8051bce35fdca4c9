/*
 * Restarts the realtime data sync and notification services for the team id saved in preferences,
 * then installs the Compose UI, with every startup failure swallowed so the screen still appears.
 * onResume refreshes the view model held in refreshable, if one has been assigned.
 * buildMemberIntent builds the intent for member management only when both a team id and a device
 * id are available. The entry form's quantity calculator hands its result to the view model.
 */
package com.example.hxhapp;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.math.BigDecimal;

import com.example.hxhapp.parse.ParseManager;
import com.example.hxhapp.ui.member.MemberManagementActivity;

import unnamed.BaseActivity;
import unnamed.ComposeContentInstaller;
import unnamed.EdgeToEdgeHelper;
import unnamed.PreferencesHelper;
import unnamed.ProductArchiveViewModel;
import unnamed.QuantityListener;
import unnamed.RealTimeDataSync;
import unnamed.RealTimeNotificationManager;
import unnamed.RoundedCornerDialogFragment;
import unnamed.ScopeLambda;
import unnamed.StringUtils;

public final class MainActivityCompose extends BaseActivity implements QuantityListener {
	/**
	 * Stays null until assigned, and onResume skips the refresh while it is null.
	 */
	public ProductArchiveViewModel refreshable;
	public RoundedCornerDialogFragment calculator;
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EdgeToEdgeHelper.enable(this);
		calculator = new RoundedCornerDialogFragment();
		calculator.getSettings().setExpressionShown(true);
		try {
			SharedPreferences sharedPreferences = PreferencesHelper.getPreferences(this);
			String teamId = sharedPreferences.getString("current_team_id", null);
			// A blank saved id is treated like a missing one, so no service is restarted for it.
			if ((teamId != null)&&(!StringUtils.isBlank(teamId))) {
			} else {
				teamId = null;
			}
			// Restart the realtime services for the saved team
			if (teamId != null) {
				try {
					RealTimeDataSync realTimeDataSync = RealTimeDataSync.getInstance(this);
					// The sync is stopped before it is started with the saved id, so each creation
					// restarts it for that team.
					realTimeDataSync.stop();
					realTimeDataSync.start(teamId);
				} catch (java.lang.Exception e) {

				}
				// This restart sits outside the inner try, so a failed data sync does not prevent
				// it, and its own failure reaches the outer catch.
				RealTimeNotificationManager realTimeNotificationManager = RealTimeNotificationManager.getInstance(this);
				realTimeNotificationManager.stop();
				realTimeNotificationManager.start(teamId);
			}
		} catch (java.lang.Exception ignored) {

		}
		// The content is installed after the service block whether or not that block threw,
		// because both catch blocks discard the exception.
		ScopeLambda content = new ScopeLambda(this, (byte) 0);
		ComposeContentInstaller.setComposeContent(this, new ScopeLambda(-1647844596, true, content));
	}
	@Override
	public final void onResume() {
		super.onResume();
		try {
			ProductArchiveViewModel viewModel = this.refreshable;
			if (viewModel != null) {
				viewModel.refresh();
			}
		} catch (java.lang.Exception e) {

		}
	}
	@Override
	public final void onQuantityResult(BigDecimal decimal) {
		if (decimal != null && refreshable != null) {
			refreshable.setFormField(0x200, decimal.toPlainString());
		}
	}
	public static final int DEFAULT_CODE = 0;
	public static int stable;
	/**
	 * Returns null when no usable team id is stored or the device id stays blank; for example,
	 * team "t1" with a device id lookup that throws gives null. The openTransfer extra is only
	 * added when it is true.
	 */
	public final Intent buildMemberIntent(boolean openTransfer) {
		String deviceId = "";
		SharedPreferences sharedPreferences = PreferencesHelper.getPreferences(this);
		String teamId = sharedPreferences.getString("current_team_id", null);
		if (teamId == null || StringUtils.isBlank(teamId)) {
			teamId = null;
		}
		if (teamId != null) {
			try {
				ParseManager parseManager = ParseManager.getInstance();
				// The manager is initialized lazily here, only when it has not been already.
				if (!parseManager.initialized) {
					parseManager.initialize(this, false);
				}
				String extractedDeviceId = parseManager.getOrCreateDeviceId();
				if (extractedDeviceId != null) {
					deviceId = extractedDeviceId;
				}
			} catch (java.lang.Exception e) {

			}
			if (!StringUtils.isBlank(deviceId)) {
				Intent intent = new Intent(this, MemberManagementActivity.class);
				intent.putExtra("teamId", teamId);
				intent.putExtra("deviceId", deviceId);
				if (openTransfer) {
					intent.putExtra("openTransfer", true);
				}
				return intent;
			}
		}
		return null;
	}
}
