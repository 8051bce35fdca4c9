/*
 * Builds and wires the settings screen. It turns stored preferences into checked radio buttons,
 * switches and a time picker, then attaches listeners that write each choice back. The
 * expiring-threshold control pairs a six-step Slider with a row of tappable day labels. Taps,
 * flings and key presses all end in animateToThreshold, onSliderFling or setThresholdDays, which
 * share the animator and velocityTracker fields and persist the chosen day count. It also shows
 * the version and cache size and holds the return-alert rules list, which refreshRulesList reloads
 * into one adapter that is created on first use and reused afterwards.
 */
package com.example.hxhapp;

import android.animation.ValueAnimator;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.slider.Slider;

import java.util.ArrayList;
import java.util.Locale;

import unnamed.ActionClickListener3;
import unnamed.ActivityHolder2;
import unnamed.AlarmScheduler;
import unnamed.AppUpdateManager;
import unnamed.BaseActivity;
import unnamed.FlingEndListener;
import unnamed.GlassRadioGroupEffect;
import unnamed.InterpolatorHolder;
import unnamed.UiHelper;
import unnamed.LanguageRadioListener;
import unnamed.LocaleManager;
import unnamed.NotificationToggleListener;
import unnamed.PostedRunnable;
import unnamed.PreferencesHelper;
import unnamed.ReloadRulesAction;
import unnamed.ReminderClickListener;
import unnamed.ReminderScheduler;
import unnamed.ReturnMatchListener;
import unnamed.ReturnRules;
import unnamed.SettingsClickListener;
import unnamed.SettingsKeyListener;
import unnamed.SettingsToggleListener;
import unnamed.SliderChangeListener;
import unnamed.SnackbarHelper;
import unnamed.SnapshotTransition;
import unnamed.ThemeRadioListener;
import unnamed.ThresholdAnimEndListener;
import unnamed.ThresholdUpdateListener;
import unnamed.ValueHolder3;
import unnamed.VerticalDateListener;
import unnamed.VersionCodeCompat;

public class SettingsActivity extends BaseActivity {
    
    /**
     * Like the other groups below, this is checked from stored preferences before its listener is
     * attached, so loading the saved value does not fire the listener.
     */
    public RadioGroup datePickerStyleGroup;
    
    // 量数存储方式选项组
    public RadioGroup quantitySaveModeGroup;
    
    // 量数导入方式选项组
    public RadioGroup quantityImportModeGroup;

    
    // 偏好设置
    public SharedPreferences prefs;
    
    // 闹钟相关SharedPreferences
    public SharedPreferences alarmPrefs;
    
    // 时间选择器
    public TimePicker timePicker;
    
    /**
     * Reflects and edits the notifications_enabled flag kept in AlarmPrefs, not in prefs.
     */
    public com.google.android.material.switchmaterial.SwitchMaterial notificationsSwitch;
    public Slider expiringThresholdSlider;
    public TextView expiringThresholdValue;
    public LinearLayout expiringThresholdTicks;

    /**
     * The six day counts the threshold slider can select; slider positions 0 to 5 index into this
     * array, which is why every index is clamped to 0..5.
     */
    public static final int[] expiringThresholdDays = new int[]{1, 3, 5, 7, 14, 30};
    /** expiringThresholdDays under the name the rule list's handler reads. */
    public static final int[] ITEM_IDS = expiringThresholdDays;
    /**
     * Holds a day count from expiringThresholdDays, not a slider index; for example, index 3 gives
     * 7.
     */
    public int currentThresholdDays;
    /**
     * Index of the highlighted tick; -1 means none is selected yet.
     */
    public int selectedThresholdIndex = -1;
    /**
     * Tick labels in the same order as expiringThresholdDays, so list position i matches slider
     * index i.
     */
    public final java.util.ArrayList<TextView> tickViews = new java.util.ArrayList<>();
    /**
     * The one threshold animation allowed to run at a time; cancelAnimation stops it before a new
     * one is stored here.
     */
    public ValueAnimator animator;
    /**
     * Only non-null between a touch-down on the slider and the following up or cancel, or until
     * cancelAnimation recycles it.
     */
    public VelocityTracker velocityTracker;

    // 竖向日期布局开关
    public com.google.android.material.switchmaterial.SwitchMaterial verticalDateLayoutSwitch;

    // 缓存管理器
    public AppUpdateManager cacheManager;

    /**
     * Picks the largest unit that keeps the number at or above 1. For example, 1023 gives "1023
     * B", 1536 gives "1.50 KB" and 1048576 gives "1.00 MB". The decimal separator follows the
     * default locale.
     */
    public static String formatSize(long bytes) {
        if (bytes < 1024) return bytes + " B";
        if (bytes < 1024 * 1024) return String.format(Locale.getDefault(), "%.2f KB", bytes / 1024.0);
        return String.format(Locale.getDefault(), "%.2f MB", bytes / (1024.0 * 1024.0));
    }

    // ────────────────── Return alert (我的退货) ──────────────────
    public com.google.android.material.switchmaterial.SwitchMaterial returnAlertSwitch;
    /**
     * Both return switches are passed together as one dependents list to each toggle listener.
     */
    public com.google.android.material.switchmaterial.SwitchMaterial returnIncludeExpiredSwitch;
    public RadioGroup returnMatchModeGroup;
    public RecyclerView rulesRecyclerView;
    public com.google.android.material.button.MaterialButton addRuleButton;
    public com.google.android.material.button.MaterialButton resetReturnButton;
    /**
     * Stays null until the first refreshRulesList call creates it.
     */
    public ActivityHolder2 rulesAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // The layout must be set before any findViewById call below, or every lookup returns null.
        setContentView(R.layout.settings_activity);
        
        // 设置工具栏
        Toolbar toolbar = findViewById(R.id.settings_toolbar);
        setSupportActionBar(toolbar);
        
        // 设置返回箭头
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.settings_title_actionbar));
        }
        
        // 初始化UI控件
        datePickerStyleGroup = findViewById(R.id.date_picker_style_radio_group);
        quantitySaveModeGroup = findViewById(R.id.quantity_save_mode_radio_group);
        quantityImportModeGroup = findViewById(R.id.quantity_import_mode_radio_group);
        
        // 初始化偏好设置
        prefs = PreferencesHelper.getPreferences(this);
        String quantitySaveMode = prefs.getString("quantity_save_mode", "add");
        String quantityImportMode = prefs.getString("quantity_import_mode", "add_import");
        // 加载并设置保存的样式
        String savedStyle = prefs.getString("date_picker_style", "combination");
        // A stored value matching none of the three styles leaves the group with nothing checked.
        if (savedStyle.equals("calendar")) {
            datePickerStyleGroup.check(R.id.calendar_style_radio_button);
        } else if (savedStyle.equals("spinner")) {
            datePickerStyleGroup.check(R.id.spinner_style_radio_button);
        } else if (savedStyle.equals("combination")) {
            datePickerStyleGroup.check(R.id.combination_style_radio_button);
        }
        
        // 设置量数存储方式
        if (quantitySaveMode.equals("overwrite")) {
            quantitySaveModeGroup.check(R.id.overwrite_mode_radio_button);
        } else if (quantitySaveMode.equals("add")) {
            quantitySaveModeGroup.check(R.id.add_mode_radio_button);
        }
        
        // 设置量数导入方式
        if (quantityImportMode.equals("overwrite_import")) {
            quantityImportModeGroup.check(R.id.overwrite_import_mode_radio_button);
        } else if (quantityImportMode.equals("add_import")) {
            quantityImportModeGroup.check(R.id.add_import_mode_radio_button);
        }
        
        // 设置监听器
        datePickerStyleGroup.setOnCheckedChangeListener(new android.widget.RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(android.widget.RadioGroup group, int checkedId) {UiHelper.runOnMainThreadDelayed(() -> GlassRadioGroupEffect.promoteCheckedToTop(group), 50);
                String style = "combination";
                if (checkedId == R.id.spinner_style_radio_button) {
                    style = "spinner";
                } else if (checkedId == R.id.combination_style_radio_button) {
                    style = "combination";
                } else if (checkedId == R.id.calendar_style_radio_button) {
                    style = "calendar";
                }
                prefs.edit().putString("date_picker_style", style).apply();
            }
        });
        
        quantitySaveModeGroup.setOnCheckedChangeListener(new android.widget.RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(android.widget.RadioGroup group, int checkedId) {UiHelper.runOnMainThreadDelayed(() -> GlassRadioGroupEffect.promoteCheckedToTop(group), 50);
                // "add" is the fallback written for any id that is neither button.
                String mode = "add";
                if (checkedId == R.id.overwrite_mode_radio_button) {
                    mode = "overwrite";
                } else if (checkedId == R.id.add_mode_radio_button) {
                    mode = "add";
                }
                prefs.edit().putString("quantity_save_mode", mode).apply();
            }
        });
        
        quantityImportModeGroup.setOnCheckedChangeListener(new android.widget.RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(android.widget.RadioGroup group, int checkedId) {UiHelper.runOnMainThreadDelayed(() -> GlassRadioGroupEffect.promoteCheckedToTop(group), 50);
                // "add_import" is the fallback written for any id that is neither button.
                String mode = "add_import";
                if (checkedId == R.id.overwrite_import_mode_radio_button) {
                    mode = "overwrite_import";
                } else if (checkedId == R.id.add_import_mode_radio_button) {
                    mode = "add_import";
                }
                prefs.edit().putString("quantity_import_mode", mode).apply();
            }
        });
        
        // 初始化闹钟相关UI控件
        alarmPrefs = getSharedPreferences("AlarmPrefs", MODE_PRIVATE);
        timePicker = findViewById(R.id.time_picker);
        notificationsSwitch = findViewById(R.id.switch_notifications);

        expiringThresholdSlider = findViewById(R.id.expiring_threshold_slider);
        expiringThresholdValue = findViewById(R.id.expiring_threshold_value);
        expiringThresholdTicks = findViewById(R.id.expiring_threshold_ticks);

        // The loaded value is rounded and clamped to a valid index. For example, 3 gives index 3
        // and 7 days, and anything above 5 gives index 5 and 30 days.
        int thresholdIndex = Math.max(0, Math.min(5, Math.round(ReminderScheduler.loadThresholdDays(this))));
        currentThresholdDays = expiringThresholdDays[thresholdIndex];
        selectedThresholdIndex = thresholdIndex;
        expiringThresholdSlider.setValue(thresholdIndex);
        // The label, the slider position and both threshold fields are all seeded from the same
        // index, so they start out consistent.
        expiringThresholdValue.setText(getString(R.string.settings_expiring_threshold_days, expiringThresholdDays[thresholdIndex]));

        float density = getResources().getDisplayMetrics().density;
        // The ticks are rebuilt from scratch, which keeps tickViews and the container from gaining
        // duplicate labels.
        expiringThresholdTicks.removeAllViews();
        tickViews.clear();
        for (int i = 0; i < expiringThresholdDays.length; i++) {
            final int day = expiringThresholdDays[i];
            TextView tick = new TextView(this);
            tick.setText(getString(R.string.common_days_value, day));
            tick.setGravity(Gravity.CENTER);
            tick.setTextSize(12);
            // A minimum height of 48 dp gives each label a usable touch target.
            tick.setMinHeight((int) (48 * density));
            // A width of 0 with weight 1 splits the row into six equal columns, so each label sits
            // under its slider position.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
            tick.setLayoutParams(params);
            final int tickIndex = i;
            // The loop index is copied into a final local so that each lambda animates to its own
            // position.
            tick.setOnClickListener(v -> animateToThreshold(tickIndex));
            tick.setContentDescription(getString(R.string.settings_expiring_tick_cd, day));
            expiringThresholdTicks.addView(tick);
            tickViews.add(tick);
        }

        // Must run after the loop, because it styles only the views already in tickViews.
        updateTickStyles(selectedThresholdIndex);

        // Registers a SliderChangeListener built with this activity.
        expiringThresholdSlider.addOnChangeListener(new SliderChangeListener(this));

        // Each branch returns false, so the Slider still handles the drag itself. This listener
        // only measures the horizontal speed so it can add a snap on release.
        expiringThresholdSlider.setOnTouchListener((left, event) -> {
                    switch (event.getActionMasked()) {
                        case MotionEvent.ACTION_DOWN:
                            // A new touch stops any running animation and recycles a leftover
                            // tracker before a fresh one is obtained.
                            cancelAnimation();
                            velocityTracker = VelocityTracker.obtain();
                            velocityTracker.addMovement(event);
                            return false;

                        case MotionEvent.ACTION_MOVE:
                            if (velocityTracker != null) {
                                velocityTracker.addMovement(event);
                            }
                            return false;

                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            float velocity = 0;
                            if (velocityTracker != null) {
                                velocityTracker.addMovement(event);
                                // The units argument 1000 gives the velocity in pixels per second,
                                // which is what onSliderFling expects.
                                velocityTracker.computeCurrentVelocity(1000);
                                velocity = velocityTracker.getXVelocity();
                                // The tracker is released on both up and cancel, so it never
                                // outlives the gesture.
                                velocityTracker.recycle();
                                velocityTracker = null;
                            }

                            // A cancelled gesture only cleans up and does not snap.
                            if (event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                                return false;
                            }

                            onSliderFling(velocity);
                            return false;

                        default:
                            return false;
                    }
        });

        // Key presses on the slider go through SettingsKeyListener.
        expiringThresholdSlider.setOnKeyListener(new SettingsKeyListener(this));
        
        // 加载保存的闹钟设置
        boolean notificationsEnabled = alarmPrefs.getBoolean("notifications_enabled", false);
        // The switch is set before its listener is attached, so restoring the state does not
        // trigger the toggle handler.
        notificationsSwitch.setChecked(notificationsEnabled);
        
        // 设置通知开关监听器
        notificationsSwitch.setOnCheckedChangeListener(new NotificationToggleListener(this));
        
        // 加载保存的时间
        int savedHour = alarmPrefs.getInt("alarm_hour", 8);
        // With nothing stored, the picker shows 8:30.
        int savedMinute = alarmPrefs.getInt("alarm_minute", 30);
        timePicker.setHour(savedHour);
        timePicker.setMinute(savedMinute);
        
        // 设置确认按钮监听器
        com.google.android.material.button.MaterialButton btnConfirm = findViewById(R.id.btn_confirm);
        // Both buttons use ReminderClickListener and differ only in the byte passed to it.
        btnConfirm.setOnClickListener(new ReminderClickListener(this, (byte) 0));
        
        // 设置通知偏好按钮监听器
        Button personalNotificationButton = findViewById(R.id.personal_notification_settings_button);
        personalNotificationButton.setOnClickListener(new ReminderClickListener(this, (byte) 1));
        
        // ────────── 深色模式主题选择器 ──────────
        RadioGroup themeGroup = findViewById(R.id.theme_mode_radio_group);
        // Null-checked because the layout may not contain this group. Any stored mode other than
        // light or dark selects the system option.
        if (themeGroup != null) {
            ValueHolder3 helper = ValueHolder3.getInstance(this);
            String mode = helper.getThemeMode();
            if ("light".equals(mode)) {
                themeGroup.check(R.id.theme_mode_light_radio_button);
            } else if ("dark".equals(mode)) {
                themeGroup.check(R.id.theme_mode_dark_radio_button);
            } else {
                themeGroup.check(R.id.theme_mode_system_radio_button);
            }
            themeGroup.setOnCheckedChangeListener(new ThemeRadioListener(this, helper));
        }
        
        // ────────── 应用独立语言选择器 ──────────
        RadioGroup langGroup = findViewById(R.id.language_radio_group);
        if (langGroup != null) {
            String currentLang = LocaleManager.getCurrentLanguage();
            // Any language tag other than these three selects the system option.
            if ("zh-CN".equals(currentLang)) {
                langGroup.check(R.id.language_zh_cn_radio_button);
            } else if ("zh-TW".equals(currentLang)) {
                langGroup.check(R.id.language_zh_tw_radio_button);
            } else if ("en".equals(currentLang)) {
                langGroup.check(R.id.language_en_radio_button);
            } else {
                langGroup.check(R.id.language_system_radio_button);
            }
            langGroup.setOnCheckedChangeListener(new LanguageRadioListener());
        }

        // ────────── 竖向日期布局 ──────────
        verticalDateLayoutSwitch = findViewById(R.id.switch_vertical_date_layout);
        boolean verticalEnabled = prefs.getBoolean("vertical_date_layout", false);
        verticalDateLayoutSwitch.setChecked(verticalEnabled);
        verticalDateLayoutSwitch.setOnCheckedChangeListener(new VerticalDateListener(this, (byte) 1));

        // The voice card is hidden whenever the layout contains it.
        androidx.cardview.widget.CardView voiceCard = findViewById(R.id.voice_settings_card);
        if (voiceCard != null) {
            voiceCard.setVisibility(View.GONE);
        }

        // ════════════════════════════════════════════════════
        // 缓存管理 + 软件信息
        // ════════════════════════════════════════════════════
        cacheManager = new AppUpdateManager(this);

        // 版本号显示
        TextView appVersionText = findViewById(R.id.app_version_text);
        try {
            PackageInfo pInfo =
                    getPackageManager().getPackageInfo(getPackageName(), 0);
            // On API 28 and later the long version code is read through VersionCodeCompat; older
            // releases fall back to the int versionCode field.
            long versionCode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                    ? VersionCodeCompat.getLongVersionCode(pInfo) : pInfo.versionCode;
            String ver = getString(R.string.settings_version_format, pInfo.versionName, versionCode);
            appVersionText.setText(ver);
        } catch (PackageManager.NameNotFoundException e) {
            // Shown when the package manager cannot find this app's own package.
            appVersionText.setText(getString(R.string.settings_version_unknown));
        }

        // 隐私协议按钮
        com.google.android.material.button.MaterialButton privacyButton = findViewById(R.id.privacy_policy_button);
        privacyButton.setOnClickListener(new SettingsClickListener(this, (byte) 0));

        // 恢复码备份按钮
        com.google.android.material.button.MaterialButton recoveryCodeButton = findViewById(R.id.recovery_code_button);
        recoveryCodeButton.setOnClickListener(new SettingsClickListener(this, (byte) 1));

        // 试用新界面
        com.google.android.material.button.MaterialButton tryNewUiButton = findViewById(R.id.btn_try_new_ui);
        if (tryNewUiButton != null) {
            tryNewUiButton.setOnClickListener(new SettingsClickListener(this, (byte) 2));
        }

        // 缓存大小显示
        TextView cacheSizeText = findViewById(R.id.cache_size_text);
        // The cache size is computed once, when the screen is created.
        cacheSizeText.setText(
                getString(R.string.settings_cache_size,
                        formatSize(cacheManager.getCacheSize())));

        // 检查更新按钮
        com.google.android.material.button.MaterialButton checkUpdateButton = findViewById(R.id.check_update_button);
        checkUpdateButton.setOnClickListener(new ActionClickListener3(this, checkUpdateButton, (byte) 3));

        // 清除缓存按钮
        com.google.android.material.button.MaterialButton clearCacheButton = findViewById(R.id.clear_cache_button);
        // The clear-cache listener receives the cache-size TextView, while the update listener
        // receives its own button.
        clearCacheButton.setOnClickListener(new ActionClickListener3(this, cacheSizeText, (byte) 4));
        // ════════════════════════════════════════════════════
        // Return alert (我的退货) UI + wiring
        // ════════════════════════════════════════════════════
        returnAlertSwitch = findViewById(R.id.switch_return_alert);
        returnIncludeExpiredSwitch = findViewById(R.id.switch_return_include_expired);
        returnMatchModeGroup = findViewById(R.id.return_match_mode_radio_group);
        rulesRecyclerView = findViewById(R.id.rv_return_rules);
        addRuleButton = findViewById(R.id.btn_add_return_rule);
        resetReturnButton = findViewById(R.id.btn_reset_return_settings);

        // With nothing stored, the alert is on, expired items are included and matching is fuzzy.
        boolean returnAlertOn = PreferencesHelper.getPreferences(this).getBoolean("return_alert_enabled", true);
        boolean includeExpired = PreferencesHelper.getPreferences(this).getBoolean("return_include_expired", true);
        String matchMode = PreferencesHelper.getPreferences(this).getString("return_match_mode", "fuzzy");

        returnAlertSwitch.setChecked(returnAlertOn);
        returnIncludeExpiredSwitch.setChecked(includeExpired);
        // Any value other than "exact", including unknown ones, checks the fuzzy button.
        if ("exact".equals(matchMode)) {
            returnMatchModeGroup.check(R.id.return_match_exact_radio_button);
        } else {
            returnMatchModeGroup.check(R.id.return_match_fuzzy_radio_button);
        }

        // The same list is shared by both switch listeners.
        java.util.List<View> dependents = java.util.Arrays.asList(returnAlertSwitch, returnIncludeExpiredSwitch);
        returnAlertSwitch.setOnCheckedChangeListener(new SettingsToggleListener(this, dependents, (byte) 0));
        returnIncludeExpiredSwitch.setOnCheckedChangeListener(
                new SettingsToggleListener(this, dependents, (byte) 1));

        returnMatchModeGroup.setOnCheckedChangeListener(
                new ReturnMatchListener(this, (byte) 4));
        // The layout manager must be set before refreshRulesList attaches the adapter, or the list
        // has nothing to lay out its rows.
        rulesRecyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(this));
        refreshRulesList();

        addRuleButton.setOnClickListener(new SettingsClickListener(this, (byte) 3));
        resetReturnButton.setOnClickListener(new SettingsClickListener(this, (byte) 4));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops a running threshold animation and releases the velocity tracker once the activity
        // is gone.
        cancelAnimation();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow enabled in onCreate is routed to back navigation.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        
        // Only request code 6 is handled here. An empty grantResults array, as happens with an
        // interrupted request, counts as a denial.
        if (requestCode == 6) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 权限被授予，更新设置并显示提示
                SharedPreferences.Editor editor = alarmPrefs.edit();
                editor.putBoolean("notifications_enabled", true);
                editor.apply();
                
                SnackbarHelper.showShort(this, getString(R.string.settings_notification_enabled));
            } else {
                // 权限被拒绝，显示提示并将开关设置为关闭
                notificationsSwitch.setChecked(false);
                SnackbarHelper.showShort(this, getString(R.string.settings_notification_permission_denied));
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // 若有待播放的截图过渡，则在内容视图上播放
        if (SnapshotTransition.pending) {
            // The flag and the bitmap are cleared before use, so a snapshot transition plays at
            // most once even if onResume runs again.
            SnapshotTransition.pending = false;
            Bitmap snapshot = SnapshotTransition.snapshot;
            SnapshotTransition.snapshot = null;
            // The snapshot is skipped if it was recycled or the activity is already finishing.
            if (snapshot != null && !snapshot.isRecycled() && !isFinishing()) {
                View content = findViewById(android.R.id.content);
                // The animation needs a measured content view; a zero width or height means layout
                // has not happened yet.
                if (content != null && content.getWidth() != 0 && content.getHeight() != 0) {
                    SnapshotTransition.play(this, content, snapshot, SnapshotTransition.centerX, SnapshotTransition.centerY);
                    return;
                }
                // 视图尚未完成布局，延后执行
                content.post(new PostedRunnable(this, content, snapshot, (byte) 25));
            }
        }
    }

    /**
     * Schedules or cancels the alarm through AlarmScheduler.
     */
    public final void updateNotificationAlarm() {
        try {
            boolean enabled;
            // The live switch state takes priority; the stored flag is read only when the switch
            // field is null.
            if (notificationsSwitch != null) {
                enabled = notificationsSwitch.isChecked();
            } else {
                // Fallback: 从 SharedPreferences 读取设置
                SharedPreferences sp = getSharedPreferences("AlarmPrefs", MODE_PRIVATE);
                enabled = sp.getBoolean("notifications_enabled", false);
            }

            if (!enabled) {
                AlarmScheduler.cancel(this);
                return;
            }

            AlarmScheduler.schedule(this);
        } catch (Exception e) {
            // ignore
        }
    }

    public final void animateToThreshold(int index) {
        // Out-of-range indexes are clamped; for example, -2 becomes 0 and 9 becomes 5.
        int target = Math.max(0, Math.min(5, index));
        // With reduced motion on, the value is applied at once with no animation.
        if (InterpolatorHolder.isReducedMotion(this)) {
            setThresholdDays(target);
            return;
        }

        // Cancelling first keeps only one animator driving the slider.
        cancelAnimation();

        // Starts from the slider's current, possibly fractional, value. It runs for 300 ms with an
        // overshoot tension of 1.4, so it briefly passes the target and settles back.
        // ThresholdAnimEndListener receives the final index.
        ValueAnimator anim = ValueAnimator.ofFloat(expiringThresholdSlider.getValue(), target);
        anim.setDuration(300);
        anim.setInterpolator(new OvershootInterpolator(1.4f));
        anim.addUpdateListener(new ThresholdUpdateListener(this, (byte) 1));
        anim.addListener(new ThresholdAnimEndListener((byte) 1, this, target));
        // Stored so that a new touch, a new animation or onDestroy can cancel it.
        animator = anim;
        anim.start();
    }

    /**
     * The velocity is in pixels per second, as produced by the touch listener.
     */
    public final void onSliderFling(float velocityXpx) {
        float current = expiringThresholdSlider.getValue();
        // The plain nearest position, used on the reduced-motion path and for slow releases.
        int target = Math.max(0, Math.min(5, Math.round(current)));

        if (InterpolatorHolder.isReducedMotion(this)) {
            setThresholdDays(target);
            return;
        }

        // Divides 86 percent of the slider width into five steps. Clamping the width to at least 1
        // keeps a zero-width slider from dividing by zero.
        float stepWidth = Math.max(1f, expiringThresholdSlider.getWidth() * 0.86f) / 5f;

        // 按速度推算偏移，最多三分之一格
        float projected = Math.max(-0.33333334f, Math.min(0.33333334f, velocityXpx / 1000f * 70f / stepWidth));
        float end = Math.max(0f, Math.min(5f, current + projected));
        // Because the cap is a third of a step, a fling can only tip the rounding. From 2.2 the
        // end can reach 2.533, which snaps to 3, but from 2.1 it reaches at most 2.433, which
        // still snaps to 2.
        int snapTarget = Math.max(0, Math.min(5, Math.round(end)));

        // Releases slower than 120 px/s ignore the projection and use the ordinary animation to
        // the nearest position.
        if (Math.abs(velocityXpx) < 120) {
            animateToThreshold(target);
            return;
        }

        cancelAnimation();

        // A short 130 ms glide to the projected end. FlingEndListener receives both the end value
        // and the rounded snap index.
        ValueAnimator anim = ValueAnimator.ofFloat(current, end);
        anim.setDuration(130);
        anim.setInterpolator(new DecelerateInterpolator(1.4f));
        anim.addUpdateListener(new ThresholdUpdateListener(this, (byte) 0));
        anim.addListener(new FlingEndListener(this, end, snapTarget));
        animator = anim;
        anim.start();
    }

    public final void cancelAnimation() {
        // The field is cleared before cancel(), because cancel() notifies the animator's listeners
        // synchronously; anything reached from those callbacks already sees no current animation.
        if (animator != null) {
            ValueAnimator a = animator;
            animator = null;
            a.cancel();
        }
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * idx must be 0..5, or the array lookup throws. It updates the slider, the stored day count
     * and the label. selectedThresholdIndex and the tick styles are left to the callers.
     */
    public final void setThresholdDays(int idx) {
        expiringThresholdSlider.setValue(idx);
        currentThresholdDays = expiringThresholdDays[idx];
        // Saves the day count itself, for example 14 for index 4, not the index.
        ReminderScheduler.saveThresholdDays(this, currentThresholdDays);
        expiringThresholdValue.setText(getString(R.string.settings_expiring_threshold_days, currentThresholdDays));
    }

    /**
     * Highlights exactly one tick. Passing -1 or any index outside the list leaves every tick in
     * the secondary style.
     */
    public final void updateTickStyles(int selectedIdx) {
        for (int i = 0; i < tickViews.size(); i++) {
            TextView tv = tickViews.get(i);
            boolean active = (i == selectedIdx);
            tv.setTextColor(active ? getColor(R.color.app_theme_color) : getColor(R.color.text_secondary));
            tv.setTypeface(null, active ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    /**
     * 重新加载自定义规则列表并刷新列表
     */
    public final void refreshRulesList() {
        // The rules are reloaded in full on every call.
        ArrayList rules = ReturnRules.loadRules(this);
        // On the first call an adapter is built with the rules and a reload action and attached to
        // the list. Later calls swap in the new rules on the same adapter and refresh it, so the
        // RecyclerView keeps one adapter instance.
        if (rulesAdapter == null) {
            ReloadRulesAction reloadAction = new ReloadRulesAction(this, (byte) 20);
            ActivityHolder2 adapter = new ActivityHolder2((byte) 7);
            adapter.items = rules;
            adapter.reloadAction = reloadAction;
            rulesAdapter = adapter;
            rulesRecyclerView.setAdapter(adapter);
        } else {
            rulesAdapter.items = rules;
            rulesAdapter.refresh();
        }
    }
}
