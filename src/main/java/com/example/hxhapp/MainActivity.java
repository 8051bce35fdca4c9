package com.example.hxhapp;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.util.Xml;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.hxhapp.parse.ParseManager;
import com.example.hxhapp.parse.ParseSyncManager;
import com.example.hxhapp.security.SecureKeyStore;
import com.example.hxhapp.ui.CustomBottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import unnamed.ActionClickListener;
import unnamed.ActionRunnable;
import unnamed.AdminStateRunnable;
import unnamed.AlarmScheduler;
import unnamed.AnimationDefaults;
import unnamed.AreaLongClickListener;
import unnamed.AreaSpinnerListener;
import unnamed.AttachStateListener;
import unnamed.BackPressCallback;
import unnamed.BackgroundTask;
import unnamed.BarcodeItem;
import unnamed.BarcodeRules;
import unnamed.BarcodeText;
import unnamed.BaseActivity;
import unnamed.BatchRecord;
import unnamed.ByteHolder;
import unnamed.Checks;
import unnamed.ClassBinder;
import unnamed.CleanupRunnable;
import unnamed.ClickActionListener4;
import unnamed.ClientBuilder;
import unnamed.ColorTypeMapper;
import unnamed.DateOptionClickListener;
import unnamed.DatePickerShowListener;
import unnamed.DelayedSearchTask;
import unnamed.Dialog2;
import unnamed.DialogButtonListener;
import unnamed.DialogShowListener;
import unnamed.DropdownAdapter;
import unnamed.EndActionListener;
import unnamed.EnhancedAuthManager;
import unnamed.FocusChangeListener;
import unnamed.FocusClickListener;
import unnamed.FormState;
import unnamed.Gs1Utils;
import unnamed.HttpCall;
import unnamed.HttpRequest;
import unnamed.IncrementalSyncManager;
import unnamed.InputTextHelper;
import unnamed.InsetsListener;
import unnamed.LayoutListener;
import unnamed.ListItemClickHandler;
import unnamed.LocalBroadcaster;
import unnamed.Log2;
import unnamed.LogUtils;
import unnamed.LongClickListener;
import unnamed.MainActivityTask;
import unnamed.MainActivityTextWatcher;
import unnamed.MainDialogClickListener;
import unnamed.MultiActionReceiver;
import unnamed.NameItem;
import unnamed.OfflineOperation;
import unnamed.OfflineOperationManager;
import unnamed.OrderDao;
import unnamed.ParsedPair;
import unnamed.ParsedUrl;
import unnamed.PermissionChecker;
import unnamed.PersonalSyncCallback;
import unnamed.PreferenceListener;
import unnamed.Product;
import unnamed.ProductDao;
import unnamed.ProgressCallback;
import unnamed.ProtocolDefaults;
import unnamed.PulseUpdateListener;
import unnamed.QuantityListener;
import unnamed.RawRecord;
import unnamed.RealTimeDataSync;
import unnamed.RealTimeNotificationManager;
import unnamed.RequestInterceptor;
import unnamed.RoundedCornerDialogFragment;
import unnamed.SessionManager2;
import unnamed.SheetComparator;
import unnamed.ShelfLifeUnitListener;
import unnamed.SnackbarBuilder;
import unnamed.SnackbarHelper;
import unnamed.StartupTask;
import unnamed.StateError;
import unnamed.StickyEntranceListener;
import unnamed.SyncResultListener;
import unnamed.SyncScheduler;
import unnamed.SyncTask2;
import unnamed.TaskExecutor2;
import unnamed.TaskRunnable2;
import unnamed.TextCleaner;
import unnamed.TimeUtil;
import unnamed.UiHelper;
import unnamed.UriImportTask;
import unnamed.UrlParser;
import unnamed.ValidationResult;
import unnamed.ValueHolder3;
import unnamed.ViewListeners;
import unnamed.WindowStyler;
import unnamed.WriteBackTask;
import unnamed.ZipFileRepository;

public class MainActivity extends BaseActivity implements QuantityListener {
    public static final Pattern numberUnitPattern = Pattern.compile("(\\d+)(\\D+)");
    public static final Pattern PATTERN = numberUnitPattern;
    public static boolean cloudSyncStarted = false;
    public static int parseRetryCount = 0;

    private static final String CATEGORY_NONE = "其他";
    private static final String PREF_KEY_DATE_HELPER_HIDDEN = "date_helper_hidden";
    private static final int REQUEST_CAMERA_PERMISSION = 4;
    private static final int REQ_IMPORT_EXCEL = 2;

    public DelayedSearchTask nameSearchTask;
    public Dialog2 progressDialog;
    public Dialog2 loadingDialog;
    public boolean busy = false;
    public AlertDialog activeDialog;
    public SyncScheduler scannedResult;
    public MultiActionReceiver refreshReceiver;
    public ImageView dateIcon;
    public CustomBottomNavigationView bottomNav;
    public EditText scanInput;
    public EditText manufactureDate;
    public RoundedCornerDialogFragment roundedDialog;
    public EditText productName;
    public RealTimeNotificationManager notificationManager;
    public RealTimeDataSync realTimeDataSync;
    public EditText shelfLife;
    public OfflineOperationManager offlineStore;
    public EditText returnable;
    public EnhancedAuthManager userIdProvider;
    public RadioGroup shelfLifeUnit;
    public PreferenceListener prefsListener;
    public EditText expirationDate;
    public EditText quantity;
    public EditText noteInput;
    public ZipFileRepository batchDao;
    public ProductDao productDao;
    public ArrayAdapter<String> categoryAdapter;
    public ViewGroup stickyBar;
    public ObjectAnimator stickyAnimator;
    public int stickyHeight;
    public TextView stickyName;
    public TextView stickyMeta;
    public MaterialButton stickySaveButton;
    public AutoCompleteTextView categoryInput;
    public TextView noProductView;
    public View keyboardSpacer;
    public RecyclerView barcodeDropdown;
    public DropdownAdapter barcodeAdapter;
    public DelayedSearchTask barcodeSearchTask;
    public RecyclerView nameDropdown;
    public DropdownAdapter nameAdapter;
    public boolean downloading = false;
    public String downloadUrl = "https://files.example/wp-content/uploads/2025/05/HXHcommodity.zip";
    public final AtomicInteger pendingRequests = new AtomicInteger(0);
    public boolean settingName = false;
    public String defaultCategory = CATEGORY_NONE;
    public boolean savingInProgress = false;
    public final ArrayList<BarcodeItem> barcodeSuggestions = new ArrayList<>();
    public final Handler delayHandler = new Handler(Looper.getMainLooper());
    public final ArrayList<NameItem> nameSuggestions = new ArrayList<>();
    public final Handler delayHandler2 = new Handler(Looper.getMainLooper());
    public String teamId = "";
    public boolean suppressTextWatch = false;
    public boolean scanFilling = false;
    public boolean dateAutoFilling = false;
    public int dateSourceType = 1;
    public int bottomOffset = 0;
    public int topPadding = 0;
    public final UiHelper uiHelper = new UiHelper(this);

    public MainActivity() {
        new Handler(Looper.getMainLooper());
    }

    public final void refreshStickyBar() {
        if (stickyName == null || stickyMeta == null) return;

        String name = productName != null ? InputTextHelper.textOf(productName) : "";
        String expire = expirationDate != null ? InputTextHelper.textOf(expirationDate) : "";

        stickyName.setText(
                TextUtils.isEmpty(name) ? getString(R.string.main_sticky_new_batch) : name
        );

        stickyMeta.setText(
                TextUtils.isEmpty(expire)
                        ? getString(R.string.main_sticky_fill_required)
                        : ColorTypeMapper.appendSuffix(expire, getString(R.string.main_sticky_expires_suffix))
        );
    }

    public final void setCategory(String category) {
        if (categoryInput != null && category != null && !category.trim().isEmpty()) {
            categoryInput.setText(category);
            defaultCategory = category;
            return;
        }
        categoryInput.setText(CATEGORY_NONE);
        defaultCategory = CATEGORY_NONE;
    }

    public final String getCurrentTeamId() {
        SharedPreferences prefs = getSharedPreferences(getPackageName() + "_preferences", MODE_PRIVATE);
        return prefs.getString("current_team_id", "");
    }

    public final int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public final void renderManufactureGrid(GridLayout grid, int year, int month, int[] selectedDay, TextView dateTextView) {
        grid.removeAllViews();

        int daysInMonth = daysInMonth(year, month);
        int textPrimaryColor = getColor(R.color.text_primary);

        Calendar today = Calendar.getInstance(Locale.CHINA);
        int currentYear = today.get(Calendar.YEAR);
        int currentMonth = today.get(Calendar.MONTH) + 1;
        int currentDay = today.get(Calendar.DAY_OF_MONTH);

        selectedDay[0] = Math.min(selectedDay[0], daysInMonth);
        if (year == currentYear && month == currentMonth) {
            selectedDay[0] = Math.min(selectedDay[0], currentDay);
        }
        showSelectedDate(dateTextView, year, month, selectedDay[0]);

        Configuration configuration = getResources().getConfiguration();
        float fontScale = configuration.fontScale;
        grid.setColumnCount((fontScale > 1.15f) ? 4 : 5);

        for (int day = 1; day <= daysInMonth; day++) {
            TextView dateOption = new TextView(this);
            dateOption.setText(String.format(Locale.CHINA, "%02d日", day));
            dateOption.setPadding(dp(2), dp(8), dp(2), dp(8));
            dateOption.setBackgroundResource(R.drawable.date_option_unselected);
            dateOption.setGravity(Gravity.CENTER);

            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = 0;
            params.height = GridLayout.LayoutParams.WRAP_CONTENT;
            params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f);
            params.setMargins(4, 4, 4, 4);
            dateOption.setLayoutParams(params);

            int minSizePx = dp(48);
            int adjustedMinSizePx = (int) (minSizePx * Math.max(1.0f, fontScale * 0.82f));
            dateOption.setMinWidth(adjustedMinSizePx);
            dateOption.setMinHeight(adjustedMinSizePx);
            dateOption.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
            dateOption.setTextColor(textPrimaryColor);

            if (day == selectedDay[0]) {
                dateOption.setBackgroundResource(R.drawable.date_option_selected_manufacture);
                dateOption.setTextColor(getColor(R.color.selected_text_color));
            }

            boolean isFutureDate = (year > currentYear) ||
                    (year == currentYear && month > currentMonth) ||
                    (year == currentYear && month == currentMonth && day > currentDay);

            dateOption.setClickable(!isFutureDate);

            if (isFutureDate) {
                dateOption.setEnabled(false);
                dateOption.setBackgroundResource(R.drawable.date_option_disabled);
                dateOption.setTextColor(getColor(R.color.disabled_text_color));
            } else {
                final int finalDay = day;
                dateOption.setOnClickListener(new DateOptionClickListener(this, grid, textPrimaryColor, dateOption, selectedDay, finalDay, dateTextView, year, month, (byte) 0));
            }

            grid.addView(dateOption);
        }
    }

    public final void renderExpirationGrid(GridLayout grid, int year, int month, int[] selectedDay, TextView dateTextView) {
        grid.removeAllViews();

        int daysInMonth = daysInMonth(year, month);
        int textPrimaryColor = getColor(R.color.text_primary);

        selectedDay[0] = Math.min(selectedDay[0], daysInMonth);
        showSelectedDate(dateTextView, year, month, selectedDay[0]);

        Configuration configuration = getResources().getConfiguration();
        float fontScale = configuration.fontScale;
        grid.setColumnCount((fontScale > 1.15f) ? 4 : 5);

        for (int day = 1; day <= daysInMonth; day++) {
            TextView dateOption = new TextView(this);
            dateOption.setText(String.format(Locale.CHINA, "%02d日", day));
            dateOption.setPadding(dp(2), dp(8), dp(2), dp(8));
            dateOption.setBackgroundResource(R.drawable.date_option_unselected);
            dateOption.setGravity(Gravity.CENTER);

            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = 0;
            params.height = GridLayout.LayoutParams.WRAP_CONTENT;
            params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f);
            params.setMargins(4, 4, 4, 4);
            dateOption.setLayoutParams(params);

            int minSizePx = dp(48);
            int adjustedMinSizePx = (int) (minSizePx * Math.max(1.0f, fontScale * 0.82f));
            dateOption.setMinWidth(adjustedMinSizePx);
            dateOption.setMinHeight(adjustedMinSizePx);
            dateOption.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
            dateOption.setTextColor(textPrimaryColor);

            if (day == selectedDay[0]) {
                dateOption.setBackgroundResource(R.drawable.date_option_selected_expiration);
                dateOption.setTextColor(getColor(R.color.selected_text_color));
            }

            final int finalDay = day;
            dateOption.setOnClickListener(new DateOptionClickListener(this, grid, textPrimaryColor, dateOption, selectedDay, finalDay, dateTextView, year, month, (byte) 1));

            grid.addView(dateOption);
        }
    }

    public static int daysInMonth(int year, int month) {
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                return 31;
            case 2:
                boolean isLeapYear = (year % 4 == 0 && year % 100 != 0) || (year % 400 == 0);
                return isLeapYear ? 29 : 28;
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
            default:
                Checks.fail(ClassBinder.concat(month, "Invalid month: "));
                return 0;
        }
    }

    public final String currentUserId() {
        try {
            SharedPreferences prefs = getSharedPreferences(getPackageName() + "_preferences", MODE_PRIVATE);
            String uid = prefs.getString("user_id", null);
            if (uid != null && !uid.isEmpty()) {
                return uid;
            }

            EnhancedAuthManager provider = userIdProvider;
            if (provider == null) {
                provider = EnhancedAuthManager.getInstance(this);
                userIdProvider = provider;
            }

            String sdkUid = provider.getUserId();
            if (sdkUid != null && !sdkUid.isEmpty()) {
                return sdkUid;
            }

            return null;
        } catch (Exception e) {
            SharedPreferences prefs = getSharedPreferences(getPackageName() + "_preferences", MODE_PRIVATE);
            return prefs.getString("user_id", null);
        }
    }

    public final void revealContent() {
        if (isFinishing() || isDestroyed()) return;

        View root = findViewById(R.id.activity_root);
        if (root == null) return;

        root.setVisibility(View.VISIBLE);

        if (stickyBar != null) {
            stickyBar.setVisibility(View.VISIBLE);
        }

        if (stickyBar != null) {
            stickyBar.post(new MainActivityTask(this, (byte) 9));
        }
        root.post(new MainActivityTask(this, (byte) 13));

        refreshStickyBar();
        FragmentManager fm = getSupportFragmentManager();
        Fragment scannerFragment = fm.getPrimaryNavigationFragment();
        if (scannerFragment == null) {
            scannerFragment = fm.findFragmentById(R.id.fragment_container);
        }
        if (scannerFragment != null) {
            try {
                FragmentTransaction ft = fm.beginTransaction();
                ft.hide(scannerFragment);
                ft.setMaxLifecycle(scannerFragment, Lifecycle.State.STARTED);
                ft.commitAllowingStateLoss();
            } catch (IllegalStateException ex) {
            }
        }
    }

    public final void setBarcodeText(String text) {
        scanInput.setText(text);

        int currentLength = scanInput.getText() == null ? 0 : scanInput.getText().length();
        int targetLength = text == null ? 0 : text.length();
        int selectionEnd = Math.min(targetLength, currentLength);
        scanInput.setSelection(selectionEnd);
    }

    public final GradientDrawable getQuickSaveBackground() {
        if (stickyBar == null) return null;

        Drawable background = stickyBar.getBackground();
        if (!(background instanceof LayerDrawable)) {
            if (background instanceof GradientDrawable) {
                return (GradientDrawable) background.mutate();
            }
            return null;
        }

        LayerDrawable layerDrawable = (LayerDrawable) background.mutate();
        Drawable firstLayer = layerDrawable.getDrawable(0);
        return firstLayer instanceof GradientDrawable ? (GradientDrawable) firstLayer : null;
    }

    public final GradientDrawable getQuickSaveOverlay() {
        if (stickyBar == null) return null;

        Drawable background = stickyBar.getBackground();
        if (!(background instanceof LayerDrawable)) {
            return null;
        }

        LayerDrawable layerDrawable = (LayerDrawable) background.mutate();
        if (layerDrawable.getNumberOfLayers() <= 1) {
            return null;
        }

        Drawable overlay = layerDrawable.getDrawable(1);
        return overlay instanceof GradientDrawable ? (GradientDrawable) overlay : null;
    }

    public final void resetStickyBar() {
        if (stickyBar == null) return;

        stickyBar.setScaleX(1f);
        stickyBar.setScaleY(1f);
        stickyBar.setAlpha(1f);
        stickyBar.setTranslationY(stickyHeight > 0 ? -stickyHeight : 0f);

        GradientDrawable bg = getQuickSaveBackground();
        if (bg != null) {
            bg.setCornerRadius(dp(26));
        }
        GradientDrawable glow = getQuickSaveOverlay();
        if (glow != null) {
            glow.setAlpha(255);
        }

        View child = stickyBar.getChildCount() > 0 ? stickyBar.getChildAt(0) : null;
        if (child != null) {
            child.animate().cancel();
            child.setAlpha(1f);
        }
        if (stickySaveButton != null) {
            stickySaveButton.animate().cancel();
            stickySaveButton.setAlpha(1f);
        }
    }

    public final void playStickyEntrance() {
        if (stickyBar == null || stickyBar.getVisibility() != View.VISIBLE) return;
        if (isFinishing() || isDestroyed()) return;

        if (stickyAnimator != null) {
            stickyAnimator.cancel();
            stickyAnimator = null;
        }

        View child = stickyBar.getChildCount() > 0 ? stickyBar.getChildAt(0) : null;
        GradientDrawable targetBackground = getQuickSaveBackground();
        GradientDrawable glow = getQuickSaveOverlay();
        int viewWidth = stickyBar.getWidth();
        int viewHeight = stickyBar.getHeight();
        float cornerRadius = dp(26);
        float pivotY = viewHeight > 0 ? viewHeight / 2f : dp(30);

        PropertyValuesHolder scaleX = PropertyValuesHolder.ofKeyframe(View.SCALE_X,
                Keyframe.ofFloat(0f, 0.07f),
                Keyframe.ofFloat(0.08f, 0.10f),
                Keyframe.ofFloat(0.20f, 0.095f),
                Keyframe.ofFloat(0.28f, 0.115f),
                Keyframe.ofFloat(0.40f, 0.100f),
                Keyframe.ofFloat(0.75f, 0.680f),
                Keyframe.ofFloat(0.90f, 1.050f),
                Keyframe.ofFloat(1f, 1f));

        PropertyValuesHolder scaleY = PropertyValuesHolder.ofKeyframe(View.SCALE_Y,
                Keyframe.ofFloat(0f, 0.45f),
                Keyframe.ofFloat(0.08f, 0.62f),
                Keyframe.ofFloat(0.20f, 0.58f),
                Keyframe.ofFloat(0.28f, 0.44f),
                Keyframe.ofFloat(0.40f, 0.60f),
                Keyframe.ofFloat(0.75f, 0.82f),
                Keyframe.ofFloat(0.90f, 1.03f),
                Keyframe.ofFloat(1f, 1f));

        PropertyValuesHolder alpha = PropertyValuesHolder.ofKeyframe(View.ALPHA,
                Keyframe.ofFloat(0f, 0f),
                Keyframe.ofFloat(0.08f, 1f),
                Keyframe.ofFloat(1f, 1f));

        PropertyValuesHolder translateY = PropertyValuesHolder.ofKeyframe(View.TRANSLATION_Y,
                Keyframe.ofFloat(0f, dp(-7)),
                Keyframe.ofFloat(0.08f, dp(-4)),
                Keyframe.ofFloat(0.20f, dp(-1)),
                Keyframe.ofFloat(0.28f, dp(1)),
                Keyframe.ofFloat(0.40f, 0f),
                Keyframe.ofFloat(1f, 0f));

        stickyAnimator = ObjectAnimator.ofPropertyValuesHolder(stickyBar,
                scaleX, scaleY, alpha, translateY);
        stickyAnimator.setDuration(880);
        stickyAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

        if (targetBackground != null) {
            stickyAnimator.addUpdateListener(new PulseUpdateListener(viewWidth, pivotY, viewHeight, cornerRadius, targetBackground, glow));
        }

        stickyAnimator.addListener(new StickyEntranceListener(this, (byte) 10));

        if (child != null) {
            child.setAlpha(0f);
            child.animate().alpha(1f).setDuration(420).setStartDelay(340).start();
        }
        if (stickySaveButton != null) {
            stickySaveButton.setAlpha(0f);
            stickySaveButton.animate().alpha(1f).setDuration(420).setStartDelay(340).start();
        }

        stickyAnimator.start();
    }

    public final void setSaving(boolean saving) {
        savingInProgress = saving;
        if (stickySaveButton == null) return;

        stickySaveButton.setEnabled(!saving);
        stickySaveButton.setText(saving ? getString(R.string.save_action_saving) : getString(R.string.save_action_idle));
        stickySaveButton.setIconResource(saving ? R.drawable.ic_sync : R.drawable.ic_check);
        stickySaveButton.animate().cancel();
        stickySaveButton.animate().alpha(saving ? 0.82f : 1f).setDuration(140).start();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WindowStyler.setDecorFitsSystemWindows(getWindow(), false);

        setContentView(R.layout.activity_main);

        Dialog2 dialog = new Dialog2(this, true);
        dialog.maxProgress = Math.max(1, 100);
        dialog.setMessage("正在下载...");
        progressDialog = dialog;
        loadingDialog = dialog;

        SharedPreferences prefs = getSharedPreferences("app_settings", MODE_PRIVATE);
        boolean isFirstLaunch = prefs.getBoolean("is_first_launch", true);

        if (isFirstLaunch) {
            ConnectivityManager connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
            if (networkInfo == null || !networkInfo.isConnectedOrConnecting()) {
                AlertDialog noNetworkDialog = new AlertDialog.Builder(this, R.style.CustomAlertDialog)
                        .setTitle("网络连接失败")
                        .setMessage("无法连接到网络，请检查您的网络设置后重试。")
                        .setPositiveButton("稍后再试", null)
                        .setNegativeButton("不再提醒", new MainDialogClickListener(this, (byte) 3))
                        .create();

                noNetworkDialog.setOnShowListener(new DialogShowListener(this, noNetworkDialog, (byte) 0));
                noNetworkDialog.show();
            } else {
                try {
                    ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo activeNetwork = manager.getActiveNetworkInfo();

                    if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
                        importCloudCatalog();
                    } else {
                        SnackbarHelper.show(this, "网络连接失败，请检查网络设置后重试");
                    }

                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putBoolean("is_first_launch", false);
                    editor.apply();

                } catch (Exception e) {
                    SnackbarHelper.showStyled(this, "导入失败，请稍后在设置中手动导入", true, 1);
                }
            }
        }

        bottomNav = findViewById(R.id.bottom_navigation);
        stickyBar = findViewById(R.id.sticky_save_bar);
        stickyName = findViewById(R.id.sticky_save_name);
        stickyMeta = findViewById(R.id.sticky_save_meta);
        MaterialButton saveButton = findViewById(R.id.btn_sticky_save);
        stickySaveButton = saveButton;
        if (saveButton != null) {
            saveButton.setOnClickListener(new ActionClickListener(this, (byte) 5));
        }

        View root = findViewById(R.id.main_container);
        if (root != null) {
            InsetsListener insetsListener = new InsetsListener(this);
            ViewListeners.setOnApplyWindowInsetsListener(root, insetsListener);
            root.post(new EndActionListener(root, (byte) 5));
            root.addOnAttachStateChangeListener(new AttachStateListener((byte) 0));
        }

        CustomBottomNavigationView nav = bottomNav;
        nav.getMenu().findItem(R.id.nav_scan).setTitle(R.string.ui_add);

        View scanBtn = nav.findViewById(R.id.nav_scan);
        if (scanBtn != null) {
            scanBtn.setOnLongClickListener(new LongClickListener(this, (byte) 1));
        }
        bottomNav.setOnItemSelectedListener(new InsetsListener(this));

        bottomNav.setSelectedItemId(R.id.nav_scan);
        revealContent();

        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this));

        AppDatabase db = AppDatabase.getInstance(this);
        batchDao = db.getProductBatchDao();
        productDao = db.getTeamDao();

        SharedPreferences dbPrefs = getSharedPreferences("database_prefs", MODE_PRIVATE);
        boolean checkSoftDelete = dbPrefs.getBoolean("soft_delete_upgrade_shown", false);
        if (!checkSoftDelete) {
            TaskExecutor2.getInstance().execute(new StartupTask(this, dbPrefs, (byte) 1));
        }

        new Handler(Looper.getMainLooper()).postDelayed(new MainActivityTask(this, (byte) 18), 2500);

        scanInput = findViewById(R.id.et_scan_input);
        productName = findViewById(R.id.et_product_name);

        returnable = findViewById(R.id.returnableTextView);
        Button scan = findViewById(R.id.btn_scan);
        noProductView = findViewById(R.id.tv_no_product_found);

        expirationDate = findViewById(R.id.et_expiration_date);
        quantity = findViewById(R.id.et_quantity);
        noteInput = findViewById(R.id.et_note);
        TextView toggleNote = findViewById(R.id.tv_toggle_note);
        View moreFieldsCard = findViewById(R.id.note_card);
        if (toggleNote != null && moreFieldsCard != null) {
            toggleNote.setOnClickListener(new ClickActionListener4(moreFieldsCard, toggleNote, (byte) 5));
        }
        keyboardSpacer = findViewById(R.id.keyboard_view);

        manufactureDate = findViewById(R.id.manufacture_date_edittext);
        shelfLife = findViewById(R.id.et_shelf_life);
        shelfLifeUnit = findViewById(R.id.shelf_life_unit_radio_group);
        dateIcon = findViewById(R.id.dateIconImageView);
        categoryInput = findViewById(R.id.category_input);

        shelfLifeUnit.check(R.id.shelf_life_unit_days);

        categoryInput.setText(CATEGORY_NONE);
        defaultCategory = CATEGORY_NONE;

        categoryInput.addTextChangedListener(new MainActivityTextWatcher(this, (byte) 0));
        categoryInput.setOnItemClickListener(new ListItemClickHandler(this, (byte) 3));

        TaskExecutor2.getInstance().execute(new MainActivityTask(this, (byte) 12));

        barcodeDropdown = findViewById(R.id.rv_fuzzy_barcode_dropdown);
        barcodeDropdown.setLayoutManager(new LinearLayoutManager(this));
        barcodeAdapter = new DropdownAdapter(this, (byte) 0);
        barcodeDropdown.setAdapter(barcodeAdapter);

        nameDropdown = findViewById(R.id.rv_fuzzy_name_dropdown);
        nameDropdown.setLayoutManager(new LinearLayoutManager(this));
        nameAdapter = new DropdownAdapter(this, (byte) 1);
        nameDropdown.setAdapter(nameAdapter);

        boolean helperHidden = prefs.getBoolean(PREF_KEY_DATE_HELPER_HIDDEN, false);
        setDateHelperVisible(helperHidden);

        scan.setOnClickListener(new ActionClickListener(this, (byte) 0));
        AnimationDefaults.applyDefaults(scan);

        TextInputLayout manufactureDateLayout = findViewById(R.id.manufacture_date_layout);
        if (manufactureDateLayout != null) {
            manufactureDateLayout.setEndIconOnClickListener(new ActionClickListener(this, (byte) 1));
        }

        TextInputLayout expirationDateLayout = findViewById(R.id.expiration_date_layout);
        if (expirationDateLayout != null) {
            expirationDateLayout.setEndIconOnClickListener(new ActionClickListener(this, (byte) 2));
        }

        TextInputLayout quantityLayout = findViewById(R.id.quantity_layout);
        if (quantityLayout != null) {
            quantityLayout.setEndIconOnClickListener(new ActionClickListener(this, (byte) 3));
        }

        manufactureDate.addTextChangedListener(new MainActivityTextWatcher(this, (byte) 1));
        expirationDate.addTextChangedListener(new MainActivityTextWatcher(this, (byte) 2));

        scanInput.addTextChangedListener(new MainActivityTextWatcher(this, (byte) 3));

        productName.addTextChangedListener(new MainActivityTextWatcher(this, (byte) 4));

        shelfLife.addTextChangedListener(new MainActivityTextWatcher(this, (byte) 5));

        shelfLifeUnit.setOnCheckedChangeListener(new ShelfLifeUnitListener(this, (byte) 2));

        productDao = db.getTeamDao();
        batchDao = db.getProductBatchDao();

        Spinner areaSpinner = findViewById(R.id.area_spinner);
        ValueHolder3 pm = ValueHolder3.getInstance(this);

        ArrayList<String> areaList = pm.getAreas();
        ArrayAdapter<String> areaAdapter = new ArrayAdapter<>(
                this, android.R.layout.simple_spinner_item, areaList);
        areaAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        areaSpinner.setAdapter(areaAdapter);

        String savedArea = ((SharedPreferences) pm.prefs).getString("selected_area", "A区");
        int pos = areaList.indexOf(savedArea);
        if (pos >= 0) areaSpinner.setSelection(pos);

        areaSpinner.setOnItemSelectedListener(new AreaSpinnerListener(this, areaList, pm));
        areaSpinner.setOnLongClickListener(new AreaLongClickListener(this, areaList, areaAdapter));

        Button importButton = findViewById(R.id.btn_import);
        importButton.setOnClickListener(new ActionClickListener(this, (byte) 4));

        roundedDialog = new RoundedCornerDialogFragment();
        roundedDialog.getSettings().setExpressionShown(true);

        applyDateLayout();

        setFocusScroll(manufactureDate, R.id.dates_card);
        setFocusScroll(expirationDate, R.id.dates_card);
        setFocusScroll(quantity, R.id.expiration_quantity_card);
        setFocusScroll(returnable, R.id.expiration_quantity_card);

        applyBottomInsets();

        ImageView voiceManufactureButton = findViewById(R.id.voice_manufacture_date);
        ImageView voiceExpirationButton = findViewById(R.id.voice_expiration_date);

        if (voiceManufactureButton != null) {
            voiceManufactureButton.setVisibility(View.GONE);
        }

        if (voiceExpirationButton != null) {
            voiceExpirationButton.setVisibility(View.GONE);
        }

        try {
            SharedPreferences sharedPrefs = getSharedPreferences("AlarmPrefs", MODE_PRIVATE);
            AlarmScheduler.init(this);
            boolean notificationsEnabled = sharedPrefs.getBoolean("notifications_enabled", false);
            if (notificationsEnabled) {
                AlarmScheduler.scheduleAll(this);
            }
        } catch (Exception e) {
        }

        try {
            final String prefsName = getPackageName() + "_preferences";
            SharedPreferences sp = getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            prefsListener = new PreferenceListener(this);
            sp.registerOnSharedPreferenceChangeListener(prefsListener);
        } catch (Exception e) {
        }

        View fragmentContainer = findViewById(R.id.fragment_container);
        if (fragmentContainer != null) {
            fragmentContainer.setOnLongClickListener(new LongClickListener(this, (byte) 0));
        }

        maybeShowEntryGuide();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_settings) {
            startActivity(new Intent(this, SettingsActivity.class));
            return true;
        } else if (id == R.id.action_records) {
            startActivity(new Intent(this, ViewBatchesActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public final void openBarcodeScanner() {
        beginRequest();

        int cameraPermissionStatus = PermissionChecker.checkSelfPermission(
                this, "android.permission.CAMERA");

        if (cameraPermissionStatus != 0) {
            PermissionChecker.requestPermissions(
                    this,
                    new String[]{"android.permission.CAMERA"},
                    REQUEST_CAMERA_PERMISSION
            );
        } else {
            startActivityForResult(new Intent(this, SmartBarcodeScannerActivity.class), 1);
        }
        shelfLifeUnit.check(R.id.shelf_life_unit_days);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 100) {
            if (grantResults.length > 0 && grantResults[0] == 0) {
                Toast.makeText(this, "已获得录音权限", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "需要录音权限才能使用语音输入功能", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == REQUEST_CAMERA_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == 0) {
                Intent intent = new Intent(this, SmartBarcodeScannerActivity.class);
                startActivityForResult(intent, 1);
            } else {
                SnackbarHelper.show(this, "需要相机权限才能扫描商品条码");
            }
        } else if (requestCode == 8) {
            if (grantResults.length > 0 && grantResults[0] == 0) {
                SnackbarHelper.show(this, "已获得通知权限");
            } else {
                SnackbarHelper.show(this, "您需要授予通知权限才能接收过期提醒");
            }
        }
    }

    public final void showFieldError(ValidationResult validationResult, Spinner areaSpinner) {
        String messageToShow = validationResult.message;

        showMessageIfPresent(messageToShow);

        animateSaveCard();

        int fieldCode = validationResult.code;
        if (fieldCode == 0) {
            fieldCode = 7;
        }
        int fieldIndex = ColorTypeMapper.toCategoryIndex(fieldCode);

        int cardId = R.id.save_button_card;
        switch (fieldIndex) {
            case 0:
                cardId = R.id.barcode_section_card;
                break;
            case 1:
                cardId = R.id.product_info_card;
                break;
            case 2:
            case 4:
                cardId = R.id.dates_card;
                break;
            case 3:
                cardId = R.id.shelf_life_card;
                break;
            case 5:
                cardId = R.id.top_section_card;
                break;
        }

        switch (fieldIndex) {
            case 0:
                scanInput.setError(messageToShow);
                scanInput.requestFocus();
                AnimationDefaults.animateFocus(scanInput);
                break;
            case 1:
                productName.setError(messageToShow);
                productName.requestFocus();
                AnimationDefaults.animateFocus(productName);
                break;
            case 2:
                manufactureDate.setError(messageToShow);
                manufactureDate.requestFocus();
                AnimationDefaults.animateFocus(manufactureDate);
                break;
            case 3:
                shelfLife.setError(messageToShow);
                shelfLife.requestFocus();
                AnimationDefaults.animateFocus(shelfLife);
                break;
            case 4:
                expirationDate.setError(messageToShow);
                expirationDate.requestFocus();
                AnimationDefaults.animateFocus(expirationDate);
                break;
            case 5:
                if (areaSpinner != null) {
                    View selected = areaSpinner.getSelectedView();
                    if (selected instanceof TextView) {
                        ((TextView) selected).setError(messageToShow);
                    }
                    areaSpinner.requestFocus();
                    AnimationDefaults.animateFocus(areaSpinner);
                }
                break;
        }

        scrollToField(cardId);
    }

    public final void submitBarcode(String barcode, boolean shouldFocusName) {
        barcode = TextCleaner.clean(barcode);
        if (TextUtils.isEmpty(barcode)) {
            return;
        }

        int searchId = pendingRequests.incrementAndGet();
        SharedPreferences prefs = getSharedPreferences(getPackageName() + "_preferences", MODE_PRIVATE);
        final String teamId = prefs.getString("current_team_id", "");
        final String userId = prefs.getString("user_id", "");

        final FormState uiState = new FormState(this,
                searchId,
                barcode,
                shouldFocusName);

        String barcodeSnapshot = TextCleaner.clean(barcode);
        if (TextUtils.isEmpty(barcodeSnapshot)) {
            return;
        }
        TaskExecutor2 executor = TaskExecutor2.getInstance();
        BackgroundTask task = new BackgroundTask(barcodeSnapshot, teamId, userId, uiState, (byte) 3);
        ((ExecutorService) executor.executor).execute(task);
    }

    public final void showMessage(String message) {
        try {
            View targetView = findViewById(R.id.activity_root);
            if (targetView == null) {
                targetView = findViewById(android.R.id.content);
            }

            if (targetView != null) {
                SnackbarBuilder sb = SnackbarBuilder.make(targetView, message, -1);
                if (stickyBar != null && stickyBar.getVisibility() == View.VISIBLE) {
                    sb.setAnchor(stickyBar);
                } else if (bottomNav != null) {
                    sb.setAnchor(bottomNav);
                }
                sb.show();
            } else {
                SnackbarHelper.show(this, message);
            }
        } catch (Exception e) {
            SnackbarHelper.show(this, message);
        }
    }

    public final void showMessageIfPresent(String message) {
        if (!TextUtils.isEmpty(message)) {
            showMessage(message);
        }
    }

    public final void importCloudCatalog() {
        SharedPreferences prefs = getSharedPreferences(getPackageName() + "_preferences", MODE_PRIVATE);
        String teamId = prefs.getString("current_team_id", "");

        if (teamId != null && !teamId.trim().isEmpty()) {
            runOnUiThread(new MainActivityTask(this, (byte) 6));

            File cacheDir = getApplicationContext().getCacheDir();
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }

            ClientBuilder builder = new ClientBuilder();
            TimeUnit unit = TimeUnit.SECONDS;
            builder.setConnectTimeout(10L, unit);
            builder.setWriteTimeout(10L);
            builder.readTimeout = TimeUtil.checkDuration(30L, unit);

            RequestInterceptor interceptor = new RequestInterceptor(this, (byte) 0);
            builder.networkInterceptors.add(interceptor);
            ProtocolDefaults client = new ProtocolDefaults(builder);

            RawRecord requestBuilder = new RawRecord((byte) 4);
            requestBuilder.setUrl(downloadUrl);
            HttpRequest request = new HttpRequest(requestBuilder);
            HttpCall call = new HttpCall(client, request, false);
            call.enqueue(new SessionManager2(this, (byte) 15));
            return;
        }
        runOnUiThread(new MainActivityTask(this, (byte) 7));
        new Thread(new MainActivityTask(this, (byte) 8), "cloud-catalog-import").start();
    }

    public final void syncTeamData() {
        if (!ParseManager.getInstance().initialized) {
            if (parseRetryCount < 6) {
                parseRetryCount++;
                Log.w("MainActivity", "Parse SDK 尚未初始化完成，全局同步稍后重试 (" + parseRetryCount + "/6)");
                new Handler(Looper.getMainLooper()).postDelayed(new MainActivityTask(this, (byte) 5), 1500);
            } else {
                Log.w("MainActivity", "Parse SDK 初始化超时，放弃本次全局同步");
            }
            return;
        }
        parseRetryCount = 0;
        try {
            SharedPreferences prefs = getSharedPreferences(getPackageName() + "_preferences", MODE_PRIVATE);
            String teamId = prefs.getString("current_team_id", null);
            String myUserId = prefs.getString("user_id", null);
            String deviceId = ParseManager.getInstance().getOrCreateDeviceId();

            if (teamId != null && !teamId.isEmpty()) {
                if (myUserId != null && !myUserId.isEmpty() && !cloudSyncStarted) {
                    IncrementalSyncManager incrementalSyncManager = new IncrementalSyncManager((Context) this);
                    long lastSyncTime = incrementalSyncManager.getLastSyncTime(teamId);
                    long elapsed = System.currentTimeMillis() - lastSyncTime;
                    if (lastSyncTime > 0 && elapsed < 10 * 60 * 1000L) {
                        cloudSyncStarted = true;
                    } else {
                        cloudSyncStarted = true;
                        incrementalSyncManager.startSync(
                                teamId,
                                myUserId,
                                deviceId,
                                new SyncResultListener((byte) 17)
                        );
                    }
                }
            } else {
                if (ParseSyncManager.isPersonalSyncEnabled(this) && !cloudSyncStarted) {
                    cloudSyncStarted = true;
                    ParseSyncManager.getInstance(this).syncPersonal(new PersonalSyncCallback(this));
                }
            }
        } catch (Exception e) {
            cloudSyncStarted = true;
        }
    }

    public final void refreshTeamData() {
        final String prefsName = getPackageName() + "_preferences";
        SharedPreferences sp = getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        String teamId = sp.getString("current_team_id", "");
        if (!teamId.isEmpty()) {
            RealTimeDataSync dataSync = realTimeDataSync;
            if (dataSync != null) {
                dataSync.startSync(teamId);
                RealTimeNotificationManager manager = notificationManager;
                if (manager != null) {
                    manager.startListening(teamId);
                }
            }
        }
    }

    public final void downloadCatalog(String customUrl) {
        try {
            ParsedUrl parsedUrl = null;
            try {
                UrlParser parser = new UrlParser((byte) 0);
                parser.parse(null, customUrl);
                parsedUrl = parser.build();
            } catch (IllegalArgumentException ignored) {
            }
            if (parsedUrl == null) {
                throw new IllegalArgumentException();
            }
            downloadUrl = parsedUrl.url;

            runOnUiThread(new MainActivityTask(this, (byte) 17));

            final String filePath = getCacheDir() + "/temp_download.xls";

            final ClientBuilder builder = new ClientBuilder();
            builder.setConnectTimeout(10L, TimeUnit.SECONDS);
            ProtocolDefaults client = new ProtocolDefaults(builder);
            RawRecord httpBuilder = new RawRecord((byte) 4);
            httpBuilder.setUrl(downloadUrl);
            HttpRequest request = new HttpRequest(httpBuilder);
            HttpCall call = new HttpCall(client, request, false);
            call.enqueue(new OrderDao(this, filePath, false));
        } catch (Exception exp) {
            runOnUiThread(new MainActivityTask(this, (byte) 0));
            runOnUiThread(new MainActivityTask(this, (byte) 2));
        }
    }

    public final void startCatalogDownload(String input, boolean encrypted) {
        String url = input.trim();
        if (url.isEmpty() && !TextUtils.isEmpty(downloadUrl)) {
            url = downloadUrl;
        }
        boolean empty = TextUtils.isEmpty(url);
        ParsedUrl parsedUrl = null;
        String targetUrl = "";
        if (!empty) {
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                url = "https://".concat(url);
            }
            String extension = encrypted ? ".zip" : ".xls";
            targetUrl = !url.toLowerCase().endsWith(extension)
                    ? url.replaceAll("(?i)\\.[a-z]{3,4}$", "") + extension
                    : url;
            ParsedUrl checkedUrl = null;
            try {
                UrlParser parser = new UrlParser((byte) 0);
                parser.parse(null, targetUrl);
                checkedUrl = parser.build();
            } catch (IllegalArgumentException ignored) {
            }
            if (checkedUrl == null) {
                targetUrl = null;
            }
        }
        if (targetUrl == null) {
            new AlertDialog.Builder(this, R.style.CustomAlertDialog)
                    .setTitle("无效地址")
                    .setMessage("请输入有效的文件地址（需包含http/https协议）")
                    .setPositiveButton("重试", new MainDialogClickListener(this, (byte) 11))
                    .show();
            return;
        }
        if (targetUrl.isEmpty()) {
            SnackbarHelper.show(this, "未配置默认下载地址，请输入完整的文件下载地址");
            showDownloadModeDialog();
            return;
        }
        if (encrypted) {
            try {
                try {
                    UrlParser parser = new UrlParser((byte) 0);
                    parser.parse(null, targetUrl);
                    parsedUrl = parser.build();
                } catch (IllegalArgumentException ignored) {
                }
                if (parsedUrl == null) {
                    throw new IllegalArgumentException();
                }
                downloadUrl = parsedUrl.url;
                importCloudCatalog();
            } catch (Exception e) {
                runOnUiThread(new MainActivityTask(this, (byte) 2));
            }
            return;
        }
        downloadCatalog(targetUrl);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                String barcode = data.getStringExtra("barcode");
                data.getStringExtra("format");
                if (barcode != null && !barcode.isEmpty()) {
                    String code = BarcodeText.normalize(barcode);
                    if (!code.isEmpty()) {
                        beginRequest();

                        SyncScheduler parsed = parseScanResult(code);
                        String decoded = parsed != null ? BarcodeText.normalize((String) parsed.code) : code;
                        if (!decoded.isEmpty()) code = decoded;

                        boolean rejected = false;
                        if (parsed == null) {
                            String lower = BarcodeText.normalize(code).toLowerCase(Locale.ROOT);
                            if (!lower.isEmpty()) {
                                for (int i = 0; i < 13; i++) {
                                    if (lower.startsWith(BarcodeText.URL_PREFIXES[i])) {
                                        SnackbarHelper.show(this, "扫描到的是二维码链接，未识别到商品条码");
                                        rejected = true;
                                        break;
                                    }
                                }
                            }
                            if (!rejected && code.length() > 48) {
                                SnackbarHelper.show(this, "条码内容过长（超过 48 个字符），请核对后手动输入");
                                rejected = true;
                            }
                        }

                        if (!rejected) {
                            scanFilling = true;
                            setBarcodeText(code);
                            scanFilling = false;

                            revealContent();

                            scannedResult = parsed;

                            fillManufactureFromScan(parsed);
                            fillExpirationFromScan(parsed);

                            productDao = AppDatabase.getInstance(this).getTeamDao();

                            shelfLifeUnit.check(R.id.shelf_life_unit_days);

                            TaskExecutor2.getInstance().execute(new DelayedSearchTask(this, code, (byte) 2));

                            String snackbarMessage;
                            if (parsed != null) {
                                String expiration = (String) parsed.expirationDate;
                                String production = (String) parsed.productionDate;
                                StringBuilder builder = InputTextHelper.builderOf("已解码条码: 原码 ", code);
                                if (production != null) {
                                    builder.append("，生产 ");
                                    builder.append(production);
                                }
                                if (expiration != null) {
                                    builder.append("，到期 ");
                                    builder.append(expiration);
                                }
                                snackbarMessage = builder.toString();
                            } else {
                                snackbarMessage = "成功扫描商品条码";
                            }

                            SnackbarHelper.show(this, snackbarMessage);
                        }
                    }
                }
                String scannedManufactureDate = data.getStringExtra("production_date");
                String scannedExpirationDate = data.getStringExtra("expiration_date");

                boolean hasManufacture = scannedManufactureDate != null && !scannedManufactureDate.isEmpty();
                boolean hasExpiration = scannedExpirationDate != null && !scannedExpirationDate.isEmpty();

                if (hasManufacture || hasExpiration) {
                    revealContent();

                    String existingMfgDate = InputTextHelper.textOf(manufactureDate);
                    String existingExpDate = InputTextHelper.textOf(expirationDate);

                    if (hasManufacture) {
                        setTextSilently(manufactureDate, scannedManufactureDate);
                        manufactureDate.setError(null);
                    }

                    if (hasExpiration) {
                        setTextSilently(expirationDate, scannedExpirationDate);
                        expirationDate.setError(null);
                        dateSourceType = 2;
                    }

                    ArrayList<String> messageParts = new ArrayList<>();
                    if (hasManufacture) {
                        messageParts.add(existingMfgDate.isEmpty() ? "生产日期已填入" : "生产日期已更新");
                    }
                    if (hasExpiration) {
                        messageParts.add(existingExpDate.isEmpty() ? "到期日期已填入" : "到期日期已更新");
                    }

                    String msg = "智能识别：" + String.join("，", messageParts);
                    SnackbarHelper.show(this, msg);

                    scrollToField(R.id.dates_card);
                }
            }
        } else if (requestCode == REQ_IMPORT_EXCEL && resultCode == Activity.RESULT_OK
                && data != null && data.getData() != null) {
            Uri[] uris = new Uri[]{data.getData()};
            new UriImportTask(this).execute(uris);
        }
    }

    public final void showDownloadModeDialog() {
        final EditText input = new EditText(this);
        input.setHint("输入文件地址（留空使用默认）");
        input.setInputType(android.text.InputType.TYPE_TEXT_VARIATION_URI);

        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.CustomAlertDialog)
                .setTitle("选择下载方式")
                .setView(input)
                .setPositiveButton("加密下载", new DialogButtonListener(this, input, (byte) 2))
                .setNeutralButton("普通下载", new DialogButtonListener(this, input, (byte) 3))
                .setNegativeButton("取消", null)
                .create();

        dialog.setOnShowListener(new DialogShowListener(this, dialog, (byte) 1));
        dialog.show();
    }

    public static boolean isRecentlySynced(Context context, String userId, String teamId) {
        if (userId == null || userId.isEmpty() || teamId == null || teamId.isEmpty()) {
            return false;
        }
        try {
            SharedPreferences prefs = context.getSharedPreferences("livequery_self_sync_fingerprints", MODE_PRIVATE);
            String expectedFp = prefs.getString("fingerprint_" + userId, null);
            if (expectedFp == null) {
                return false;
            }
            String[] parts = expectedFp.split("\\|");
            if (parts.length < 2) {
                return false;
            }
            if (!teamId.equals(parts[0])) {
                return false;
            }
            long timestamp = Long.parseLong(parts[1]);
            return System.currentTimeMillis() - timestamp < 30 * 1000L;
        } catch (Exception ignored) {
            return false;
        }
    }

    public final void saveFingerprint(long version, String uid, String teamId) {
        try {
            SharedPreferences prefs = getSharedPreferences("livequery_self_sync_fingerprints", MODE_PRIVATE);
            String fp = teamId + "|" + version;
            prefs.edit().putString("fingerprint_" + uid, fp).apply();
            purgeOldFingerprints(prefs);
        } catch (Exception e) {
        }
    }

    public static void purgeOldFingerprints(SharedPreferences prefs) {
        try {
            long expiryThreshold = System.currentTimeMillis() - 30 * 1000L;
            Map<String, ?> all = prefs.getAll();
            SharedPreferences.Editor editor = prefs.edit();
            boolean dirty = false;
            for (Map.Entry<String, ?> e : all.entrySet()) {
                String key = e.getKey();
                if (!key.startsWith("fingerprint_") || !(e.getValue() instanceof String)) continue;
                String[] parts = ((String) e.getValue()).split("\\|");
                if (parts.length < 2) continue;
                try {
                    if (Long.parseLong(parts[1]) >= expiryThreshold) {
                        continue;
                    }
                    editor.remove(key);
                } catch (NumberFormatException ignored) {
                    editor.remove(key);
                }
                dirty = true;
            }
            if (dirty) editor.apply();
        } catch (Exception ignored) {
        }
    }

    public final void writeBackCloudIdentity(Map recordData, String teamId, long localId, long cloudVersion) {
        if (localId <= 0) return;
        try {
            String upStr = recordData.get("objectId") instanceof String
                    ? (String) recordData.get("objectId") : null;
            Long upVersion = null;
            Object versionValue = recordData.get("version");
            if (versionValue instanceof Number) {
                upVersion = ((Number) versionValue).longValue();
            }
            if (upStr != null && !upStr.trim().isEmpty()) {
                final String oid = upStr.trim();
                final long version = upVersion != null ? upVersion : 0L;
                TaskExecutor2.getInstance().executeSerial(new WriteBackTask(this, localId, oid, version,
                        teamId, cloudVersion));
            }
        } catch (Exception e) {
            Log.e("MainActivity", "writeBackCloudIdentity 参数解析失败: " + e.getMessage(), e);
        }
    }

    public final void setFocusScroll(View view, int uiFieldId) {
        if (view == null) return;
        view.setOnFocusChangeListener(new FocusChangeListener(this, uiFieldId));

        view.setOnClickListener(new FocusClickListener(this, uiFieldId, (byte) 1));
    }

    public final void focusField(boolean focusDates) {
        EditText editText = focusDates ? manufactureDate : productName;
        if (editText == null) return;

        int cardId = focusDates ? R.id.dates_card : R.id.product_info_card;
        scrollToField(cardId);
        editText.post(new AdminStateRunnable((byte) 3, editText, focusDates));
    }

    public final void scrollToField(int uiFieldId) {
        ScrollView scrollView = findViewById(R.id.activity_root);
        View target = findViewById(uiFieldId);
        if (scrollView == null || target == null) return;
        scrollView.post(new SyncTask2(this, scrollView, target, (byte) 25));
    }

    public final void maybeShowEntryGuide() {
        SharedPreferences sharedPreferences = getSharedPreferences("app_settings", MODE_PRIVATE);
        if (sharedPreferences.getBoolean("check_app_entry_guide_shown", false)) {
            return;
        }

        new Handler(Looper.getMainLooper()).postDelayed(new StartupTask(this, sharedPreferences, (byte) 0), 1200);
    }

    public final void applyDateLayout() {
        LinearLayout datesContainer = findViewById(R.id.dates_container);
        if (datesContainer == null) return;

        SharedPreferences sharedPreferences = getSharedPreferences(getPackageName() + "_preferences", MODE_PRIVATE);
        boolean useVertical = sharedPreferences.getBoolean("vertical_date_layout", false);

        if (useVertical) {
            datesContainer.setOrientation(LinearLayout.VERTICAL);
            int childCount = datesContainer.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = datesContainer.getChildAt(i);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child.getLayoutParams();
                params.width = LinearLayout.LayoutParams.MATCH_PARENT;
                params.weight = 0;
                params.setMarginEnd(0);
                params.bottomMargin = i < childCount - 1 ? dp(8) : 0;
                child.setLayoutParams(params);
            }
        } else {
            if (datesContainer.getOrientation() != LinearLayout.HORIZONTAL) {
                datesContainer.setOrientation(LinearLayout.HORIZONTAL);
                int childCount = datesContainer.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View child = datesContainer.getChildAt(i);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child.getLayoutParams();
                    params.width = 0;
                    params.weight = 1;
                    params.bottomMargin = 0;
                    if (i == 0) {
                        params.setMarginEnd(dp(4));
                    } else {
                        params.setMarginEnd(0);
                    }
                    child.setLayoutParams(params);
                }
            }

            DisplayMetrics metrics = getResources().getDisplayMetrics();
            int screenWidthDp = (int) (metrics.widthPixels / metrics.density);
            float fontScale = getResources().getConfiguration().fontScale;
            // Font scale relative to a 360dp reference width (at least 320dp)
            float layoutScale = fontScale * 360f / Math.max(screenWidthDp, 320f);

            TextInputLayout manufactureLayout = findViewById(R.id.manufacture_date_layout);
            TextInputLayout expirationLayout = findViewById(R.id.expiration_date_layout);

            if (layoutScale > 1.0f) {
                datesContainer.setPadding(dp(2), dp(2), dp(2), dp(2));

                View manufactureArea = findViewById(R.id.manufacture_date_area);
                if (manufactureArea != null) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) manufactureArea.getLayoutParams();
                    params.setMarginEnd(dp(2));
                    manufactureArea.setLayoutParams(params);
                }

                if (manufactureLayout != null) {
                    manufactureLayout.setEndIconMinSize(dp(Math.max(18, (int) (22f / fontScale))));
                }
                if (expirationLayout != null) {
                    expirationLayout.setEndIconMinSize(dp(Math.max(18, (int) (22f / fontScale))));
                }

                ImageView manufactureVoice = findViewById(R.id.voice_manufacture_date);
                ImageView expirationVoice = findViewById(R.id.voice_expiration_date);
                int voiceIconSize = dp(Math.max(24, (int) (32f / fontScale)));
                int scaledPadding = (int) (6f / fontScale);
                int voicePadding = dp(Math.max(3, scaledPadding));

                if (manufactureVoice != null) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) manufactureVoice.getLayoutParams();
                    params.width = voiceIconSize;
                    params.height = voiceIconSize;
                    params.setMarginStart(dp(2));
                    manufactureVoice.setLayoutParams(params);
                    manufactureVoice.setPadding(voicePadding, voicePadding, voicePadding, voicePadding);
                }
                if (expirationVoice != null) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) expirationVoice.getLayoutParams();
                    params.width = voiceIconSize;
                    params.height = voiceIconSize;
                    params.setMarginStart(dp(2));
                    expirationVoice.setLayoutParams(params);
                    expirationVoice.setPadding(voicePadding, voicePadding, voicePadding, voicePadding);
                }

                int textPadding = dp(Math.max(2, scaledPadding));
                if (manufactureLayout != null) {
                    manufactureLayout.setPadding(textPadding, textPadding, textPadding, textPadding);
                }
                if (expirationLayout != null) {
                    expirationLayout.setPadding(textPadding, textPadding, textPadding, textPadding);
                }
            }

            if (layoutScale > 1.2f) {
                float adjustedTextSize = Math.max(14f, 18f / fontScale);
                manufactureDate.setTextSize(TypedValue.COMPLEX_UNIT_SP, adjustedTextSize);
                expirationDate.setTextSize(TypedValue.COMPLEX_UNIT_SP, adjustedTextSize);
            }

            boolean largeFontExtreme = layoutScale > 1.28f;
            if (largeFontExtreme) {
                datesContainer.setOrientation(LinearLayout.VERTICAL);
                int childCount = datesContainer.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View child = datesContainer.getChildAt(i);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child.getLayoutParams();
                    params.width = LinearLayout.LayoutParams.MATCH_PARENT;
                    params.weight = 0;
                    if (i < childCount - 1) {
                        params.setMarginEnd(0);
                        params.bottomMargin = dp(8);
                    }
                    child.setLayoutParams(params);
                }
            }
        }

        adjustLayoutHeights();
    }

    private void adjustLayoutHeights() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        float screenWidthDp = metrics.widthPixels / metrics.density;
        float fontScale = getResources().getConfiguration().fontScale;
        float layoutScale = fontScale * 360f / Math.max(screenWidthDp, 320f);

        LinearLayout shelfLifeLayout = findViewById(R.id.shelf_life_edittext1);
        LinearLayout expirationLayout = findViewById(R.id.expiration_quantity);

        boolean needSpecialLayout = layoutScale > 1.12f;

        if (needSpecialLayout) {
            float adjustedTextSize = Math.max(14f, 18f / Math.min(fontScale, 1.4f));
            productName.setTextSize(TypedValue.COMPLEX_UNIT_SP, adjustedTextSize);
            categoryInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, adjustedTextSize);
            shelfLife.setTextSize(TypedValue.COMPLEX_UNIT_SP, adjustedTextSize);
            quantity.setTextSize(TypedValue.COMPLEX_UNIT_SP, adjustedTextSize);
            returnable.setTextSize(TypedValue.COMPLEX_UNIT_SP, adjustedTextSize);
        }

        if (expirationLayout != null) {
            boolean shouldStack = layoutScale > 1.18f;
            expirationLayout.setOrientation(shouldStack ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
            int defaultPadding = getResources().getDimensionPixelSize(R.dimen.form_card_padding);
            expirationLayout.setPadding(defaultPadding, defaultPadding, defaultPadding, defaultPadding);

            for (int i = 0; i < expirationLayout.getChildCount(); i++) {
                View child = expirationLayout.getChildAt(i);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child.getLayoutParams();
                if (shouldStack) {
                    params.width = LinearLayout.LayoutParams.MATCH_PARENT;
                    params.weight = 0;
                    params.setMarginEnd(0);
                    params.bottomMargin = i < expirationLayout.getChildCount() - 1 ? dp(8) : 0;
                } else {
                    params.width = 0;
                    params.weight = 1;
                    params.setMarginEnd(i == 0 ? dp(4) : 0);
                    params.bottomMargin = 0;
                }
                child.setLayoutParams(params);
            }
        }

        if (shelfLifeLayout != null) {
            boolean shouldStack = layoutScale > 1.34f;
            shelfLifeLayout.setOrientation(shouldStack ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);

            for (int i = 0; i < shelfLifeLayout.getChildCount(); i++) {
                View child = shelfLifeLayout.getChildAt(i);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child.getLayoutParams();
                if (shouldStack) {
                    params.width = LinearLayout.LayoutParams.MATCH_PARENT;
                    params.weight = 0;
                    params.setMarginEnd(0);
                    params.bottomMargin = i < shelfLifeLayout.getChildCount() - 1 ? dp(8) : 0;
                } else {
                    params.width = 0;
                    params.weight = 1;
                    params.setMarginEnd(i == 0 ? dp(4) : 0);
                    params.bottomMargin = 0;
                }
                child.setLayoutParams(params);
            }
        }

        if (shelfLife != null && shelfLifeUnit != null) {
            shelfLifeUnit.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this));
        }

        if (keyboardSpacer != null) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) keyboardSpacer.getLayoutParams();
            params.height = layoutScale > 1.15f ? dp(4) : dp(12);
            keyboardSpacer.setLayoutParams(params);
        }
    }

    public static void showSelectedDate(TextView selectedDateView, int year, int month, int day) {
        selectedDateView.setText(formatChineseDate(year, month, day));

        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.clear();
        calendar.set(year, month - 1, day);
        TextView weekdayView = selectedDateView.getRootView().findViewById(R.id.tv_selected_weekday);
        if (weekdayView != null) {
            weekdayView.setText(new SimpleDateFormat("EEEE", Locale.CHINA).format(calendar.getTime()));
        }
        selectedDateView.setContentDescription("当前选择" + formatChineseDate(year, month, day));
    }

    public static String formatChineseDate(int year, int month, int day) {
        return String.format(Locale.CHINA, "%d年%02d月%02d日", year, month, day);
    }

    public final void setupDatePicker(DatePickerDialog datePickerDialog, boolean isExpiration) {
        String title = isExpiration ? "到期日期" : "生产日期";
        int accentColor = getColor(isExpiration ? R.color.date_expiration_accent : R.color.date_manufacture_accent);
        datePickerDialog.setTitle("选择" + title);

        datePickerDialog.setOnShowListener(new DatePickerShowListener(this, datePickerDialog, title, accentColor));
    }

    public final void refreshMonthGrid(GridLayout grid, int year, int selectedMonth, Calendar today, int textPrimaryColor) {
        int currentYear = today.get(Calendar.YEAR);
        int currentMonth = today.get(Calendar.MONTH) + 1;
        for (int i = 0; i < grid.getChildCount(); i++) {
            View child = grid.getChildAt(i);
            if (child instanceof TextView && child.getTag() instanceof Integer) {
                TextView monthOption = (TextView) child;
                int month = (Integer) child.getTag();
                // Months after the current month cannot be chosen
                boolean enabled = year < currentYear || (year == currentYear && month <= currentMonth);
                monthOption.setEnabled(enabled);
                monthOption.setAlpha(enabled ? 1f : 0.55f);
                if (!enabled) {
                    monthOption.setBackgroundResource(R.drawable.date_option_disabled);
                    monthOption.setTextColor(getColor(R.color.disabled_text_color));
                } else if (month == selectedMonth) {
                    monthOption.setBackgroundResource(R.drawable.date_option_selected_manufacture);
                    monthOption.setTextColor(getColor(R.color.selected_text_color));
                } else {
                    monthOption.setBackgroundResource(R.drawable.date_option_unselected);
                    monthOption.setTextColor(textPrimaryColor);
                }
            }
        }
    }

    public final void applyShelfLifeToExpiration(int selectedUnitId, String daysStr) {
        if (daysStr.isEmpty()) {
            setTextSilently(manufactureDate, "");
            return;
        }

        int shelfLifeDays;
        try {
            shelfLifeDays = Integer.parseInt(daysStr);
            if (shelfLifeDays <= 0) {
                shelfLife.setError("保质期必须大于0");
                setTextSilently(manufactureDate, "");
                return;
            }
        } catch (NumberFormatException e) {
            shelfLife.setError("请输入有效的数字");
            setTextSilently(manufactureDate, "");
            return;
        }

        if (selectedUnitId != R.id.shelf_life_unit_days) {
            if (selectedUnitId == R.id.shelf_life_unit_months) {
                shelfLifeDays *= 30;
            } else if (selectedUnitId == R.id.shelf_life_unit_years) {
                shelfLifeDays *= 365;
            } else {
                shelfLifeDays = 0;
            }
        }

        String rawExpirationDate = InputTextHelper.textOf(expirationDate);
        if (rawExpirationDate.isEmpty()) {
            setTextSilently(manufactureDate, "");
            return;
        }

        String errorMsg = checkExpirationDate(rawExpirationDate);
        if (errorMsg != null) {
            expirationDate.setError(errorMsg);
            setTextSilently(manufactureDate, "");
            return;
        }

        String standardizedExpDate = normalizeDate(rawExpirationDate);
        if (standardizedExpDate == null) {
            expirationDate.setError("到期日期格式无效");
            setTextSilently(manufactureDate, "");
            return;
        }

        DateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        df.setLenient(false);
        try {
            Date expDate = df.parse(standardizedExpDate);
            if (expDate == null) {
                expirationDate.setError("到期日期无效");
                setTextSilently(manufactureDate, "");
                return;
            }

            Calendar prodCal = Calendar.getInstance();
            prodCal.setTime(expDate);
            prodCal.add(Calendar.DAY_OF_YEAR, -shelfLifeDays);
            Date prodDate = prodCal.getTime();
            setTextSilently(manufactureDate, df.format(prodDate));

            manufactureDate.setError(null);
            expirationDate.setError(null);
            shelfLife.setError(null);
        } catch (ParseException e) {
            expirationDate.setError("解析到期日期失败，请输入有效的日期格式");
            setTextSilently(manufactureDate, "");
        }
    }

    public final void applyManufactureToExpiration(int selectedUnitId, String daysStr) {
        if (daysStr.isEmpty()) {
            setTextSilently(expirationDate, "");
            return;
        }

        int shelfLifeDays;
        try {
            shelfLifeDays = Integer.parseInt(daysStr);
            if (shelfLifeDays <= 0) {
                shelfLife.setError("保质期必须大于0");
                setTextSilently(expirationDate, "");
                return;
            }
        } catch (NumberFormatException e) {
            shelfLife.setError("请输入有效的数字");
            setTextSilently(expirationDate, "");
            return;
        }

        if (selectedUnitId != R.id.shelf_life_unit_days) {
            if (selectedUnitId == R.id.shelf_life_unit_months) {
                shelfLifeDays *= 30;
            } else if (selectedUnitId == R.id.shelf_life_unit_years) {
                shelfLifeDays *= 365;
            } else {
                shelfLifeDays = 0;
            }
        }

        String rawManufactureDate = InputTextHelper.textOf(manufactureDate);
        if (rawManufactureDate.isEmpty()) {
            setTextSilently(expirationDate, "");
            return;
        }

        String errorMsg = checkManufactureDate(rawManufactureDate);
        if (errorMsg != null) {
            manufactureDate.setError(errorMsg);
            setTextSilently(expirationDate, "");
            return;
        }

        String standardizedProdDate = normalizeDate(rawManufactureDate);
        if (standardizedProdDate == null) {
            manufactureDate.setError("生产日期格式无效");
            setTextSilently(expirationDate, "");
            return;
        }

        DateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        df.setLenient(false);
        try {
            Date prodDate = df.parse(standardizedProdDate);
            if (prodDate == null) {
                manufactureDate.setError("生产日期无效");
                setTextSilently(expirationDate, "");
                return;
            }

            Date currentDate = new Date();
            if (prodDate.after(currentDate)) {
                manufactureDate.setError("生产日期不能是未来日期");
                setTextSilently(expirationDate, "");
                return;
            }

            Calendar prodCal = Calendar.getInstance();
            prodCal.setTime(prodDate);
            prodCal.add(Calendar.DAY_OF_YEAR, shelfLifeDays);
            Date expDate = prodCal.getTime();
            setTextSilently(expirationDate, df.format(expDate));

            manufactureDate.setError(null);
            expirationDate.setError(null);
            shelfLife.setError(null);
        } catch (ParseException e) {
            manufactureDate.setError("解析生产日期失败，请输入有效的日期格式");
            setTextSilently(expirationDate, "");
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        refreshReceiver = new MultiActionReceiver(this, (byte) 7);
        LocalBroadcaster.getInstance(this).register(refreshReceiver,
                new IntentFilter("ACTION_UPDATE_ALARM"));

        TaskExecutor2 executor = TaskExecutor2.getInstance();
        AdminStateRunnable r = new AdminStateRunnable((byte) 2, this, true);
        ((ExecutorService) executor.executor).execute(r);

        OfflineOperationManager store = offlineStore;
        if (store != null && store.hasPending()) {
            offlineStore.flush();
        }

        applyDateLayout();

        CustomBottomNavigationView nav = bottomNav;
        if (nav != null && nav.getSelectedItemId() == R.id.nav_scan) {
            playStickyEntrance();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        TaskExecutor2 executor = TaskExecutor2.getInstance();
        AdminStateRunnable r = new AdminStateRunnable((byte) 2, this, false);
        ((ExecutorService) executor.executor).execute(r);

        if (refreshReceiver != null) {
            LocalBroadcaster.getInstance(this).unregister(refreshReceiver);
            refreshReceiver = null;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Dialog2 dialog = progressDialog;
        if (dialog != null && dialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        if (activeDialog != null && activeDialog.isShowing()) {
            activeDialog.dismiss();
            activeDialog = null;
        }
        try {
            final String prefsName = getPackageName() + "_preferences";
            SharedPreferences sp = getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            if (prefsListener != null) {
                sp.unregisterOnSharedPreferenceChangeListener(prefsListener);
                prefsListener = null;
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            View currentFocus = getCurrentFocus();
            inputMethodManager.hideSoftInputFromWindow((currentFocus == null ? new View(this) : currentFocus)
                    .getWindowToken(), 0);
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public final void onQuantityResult(BigDecimal decimal) {
        if (decimal != null) {
            quantity.setText(decimal.toPlainString());
        }
    }

    public final int dpToPx(int value) {
        return dp(value);
    }

    public final void refreshTeamViews() {
        refreshTeamData();
    }

    public final void applyShelfLifeUnit(int selectedUnitId, String daysStr) {
        applyManufactureToExpiration(selectedUnitId, daysStr);
    }

    public final void showSyncStatus(String message) {
        showMessageIfPresent(message);
    }

    // Press feedback of a form card: it dips slightly and springs back.
    public final void onCardPressed(int cardId) {
        View card = findViewById(cardId);
        if (card == null) return;
        card.animate().cancel();
        card.animate().scaleX(0.98f).scaleY(0.98f).setDuration(80)
                .withEndAction(new EndActionListener(card, (byte) 4)).start();
    }

    public final void dismissSuggestions() {
        clearBarcodeSuggestions();
        clearNameSuggestions();
    }

    // Empties the entry form without running its text watchers.
    public final void resetForm() {
        scanFilling = true;
        scanInput.setText("");
        scanFilling = false;
        setNameSilently("");
        setTextSilently(manufactureDate, "");
        setTextSilently(expirationDate, "");
        setTextSilently(shelfLife, "");
        returnable.setText("");
        quantity.setText("");
        if (noteInput != null) {
            noteInput.setText("");
        }
        scannedResult = null;
        refreshStickyBar();
    }

    public final void onDownloadFinished() {
        downloading = false;
    }

    public final void beginRequest() {
        pendingRequests.incrementAndGet();
    }

    public final void animateSaveCard() {
        View btn = findViewById(R.id.save_button_card);
        if (btn == null) {
            return;
        }

        float shakeDistance = dp(6);

        btn.animate().cancel();
        btn.setTranslationX(0f);

        btn.animate()
                .translationX(shakeDistance)
                .setDuration(45)
                .withEndAction(new ActionRunnable(btn, shakeDistance, (byte) 0))
                .start();
    }

    public final void applyBottomInsets() {
        ScrollView scrollView = findViewById(R.id.activity_root);
        if (scrollView == null) return;

        int navHeight;
        if (bottomNav != null && bottomNav.getHeight() > 0) {
            navHeight = bottomNav.getHeight();
        } else {
            navHeight = Math.max(getResources().getDimensionPixelSize(R.dimen.bottom_nav_height),
                    dp(56));
        }

        Configuration configuration = getResources().getConfiguration();
        float fontScale = configuration.fontScale;
        int contentSpacePx = dp(fontScale >= 1.4f ? 28 : fontScale >= 1.2f ? 20 : 12);

        int quickSaveHeight = 0;
        if (stickyBar != null && stickyBar.getVisibility() == View.VISIBLE) {
            int measuredHeight = stickyBar.getHeight();
            quickSaveHeight = Math.max(measuredHeight, dp(56));
        }

        int quickSaveGapDp = getResources().getDimensionPixelSize(R.dimen.form_quick_save_gap);

        int quickSaveReservedPx =
                quickSaveHeight > 0 ? quickSaveHeight + (quickSaveGapDp * 2) : 0;

        int navTotalBottom = navHeight + bottomOffset;

        int totalBottomPadding = navTotalBottom + Math.max(contentSpacePx, quickSaveReservedPx);

        int originalTop = scrollView.getPaddingTop();
        if (originalTop == 0 && topPadding > 0) {
            originalTop = topPadding;
        }

        scrollView.setClipToPadding(false);
        scrollView.setPadding(
                scrollView.getPaddingLeft(),
                originalTop,
                scrollView.getPaddingRight(),
                totalBottomPadding
        );

        if (keyboardSpacer != null) {
            RelativeLayout.LayoutParams spacerParams =
                    (RelativeLayout.LayoutParams) keyboardSpacer.getLayoutParams();
            spacerParams.height = 0;
            keyboardSpacer.setLayoutParams(spacerParams);
        }
    }

    public final void setNameSilently(String name) {
        settingName = true;
        try {
            productName.setText(name == null ? "" : name);
            productName.setError(null);
            clearNameSuggestions();
        } finally {
            settingName = false;
        }
    }

    public final void clearBarcodeSuggestions() {
        barcodeSuggestions.clear();
        DropdownAdapter adapter = barcodeAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        View dropdown = barcodeDropdown;
        if (dropdown != null) {
            dropdown.setVisibility(View.GONE);
        }
    }

    public final void clearNameSuggestions() {
        nameSuggestions.clear();
        DropdownAdapter adapter = nameAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        View dropdown = nameDropdown;
        if (dropdown != null) {
            dropdown.setVisibility(View.GONE);
        }
    }

    public final void setTextSilently(EditText editText, String date) {
        if (editText == null) return;
        boolean previous = suppressTextWatch;
        suppressTextWatch = true;
        editText.setText(date);
        editText.setError(null);
        suppressTextWatch = previous;
    }

    public final void setDateHelperVisible(boolean helperHidden) {
        if (!helperHidden) return;
        TextInputLayout manufactureLayout = findViewById(R.id.manufacture_date_layout);
        TextInputLayout expirationLayout = findViewById(R.id.expiration_date_layout);
        if (manufactureLayout != null) {
            manufactureLayout.setHelperTextEnabled(false);
            manufactureLayout.setHelperText(null);
        }
        if (expirationLayout != null) {
            expirationLayout.setHelperTextEnabled(false);
            expirationLayout.setHelperText(null);
        }
    }

    public final void maybeHideDateHelper() {
        SharedPreferences prefs = getSharedPreferences("app_settings", MODE_PRIVATE);
        boolean alreadyHidden = prefs.getBoolean(PREF_KEY_DATE_HELPER_HIDDEN, false);
        if (alreadyHidden) return;

        prefs.edit().putBoolean(PREF_KEY_DATE_HELPER_HIDDEN, true).apply();
        setDateHelperVisible(true);
    }

    public final void fillManufactureFromScan(SyncScheduler parsed) {
        if (parsed == null) return;
        String production = (String) parsed.productionDate;
        if (production != null) {
            setTextSilently(manufactureDate, production);
            manufactureDate.setError(null);
            dateSourceType = 1;
        }
    }

    public final void fillExpirationFromScan(SyncScheduler parsed) {
        if (parsed == null) return;
        String expiration = (String) parsed.expirationDate;
        if (expiration != null) {
            setTextSilently(expirationDate, expiration);
            expirationDate.setError(null);
            dateSourceType = 2;
        }
    }

    // Tries the "98" numeric format, then "Q1" tokens, then GS1 application identifiers.
    public static SyncScheduler parseScanResult(String raw) {
        SyncScheduler euParsed = null;

        String euText = raw.trim();
        if (euText.length() >= 10 && euText.matches("\\d+") && euText.startsWith("98")) {
            String euCode = euText.trim();
            ParsedPair euResult = null;
            do {
                if (euCode.isEmpty()) break;
                Pattern digitPattern = BarcodeRules.digitPattern;
                if (!digitPattern.matcher(euCode).matches()) break;
                if (!euCode.startsWith("98")) break;
                if (euCode.length() < 11) break;
                String euLenStr = euCode.substring(2, 4);
                if (!euLenStr.matches("^\\d{2}$")) break;
                int euPayloadLen = Integer.parseInt(euLenStr);
                if (euPayloadLen <= 0) break;
                int euDatePartStart = euPayloadLen + 4;
                int euDateLen = euCode.length() - euDatePartStart;
                if (euDateLen != 6 && euDateLen != 8) break;
                String euPayload = euCode.substring(4, euDatePartStart);
                String euDatePart = euCode.substring(euCode.length() - euDateLen);
                if (!digitPattern.matcher(euPayload).matches() || !digitPattern.matcher(euDatePart).matches()) break;
                int euYear, euMonth, euDay;
                try {
                    if (euDateLen == 6) {
                        euYear = Integer.parseInt(euDatePart.substring(0, 2)) + 2000;
                        euMonth = Integer.parseInt(euDatePart.substring(2, 4));
                        euDay = Integer.parseInt(euDatePart.substring(4, 6));
                    } else {
                        euYear = Integer.parseInt(euDatePart.substring(0, 4));
                        euMonth = Integer.parseInt(euDatePart.substring(4, 6));
                        euDay = Integer.parseInt(euDatePart.substring(6, 8));
                    }
                } catch (NumberFormatException euEx) {
                    break;
                }
                String euProdFormatted = String.format(Locale.ROOT, "%04d-%02d-%02d", euYear, euMonth, euDay);
                if (!BarcodeRules.isValidDate(euProdFormatted)) break;
                euResult = new ParsedPair(euPayload, euProdFormatted, (byte) 5);
            } while (false);
            if (euResult != null) {
                euParsed = new SyncScheduler((String) euResult.code, (String) euResult.date, null);
            }
        }
        if (euParsed != null) {
            return euParsed;
        }

        SyncScheduler q1Scanned = null;
        if (!raw.trim().isEmpty()) {
            String q1Trimmed = raw.trim();
            List<String> q1Segments = new ArrayList<>();

            if (q1Trimmed.toUpperCase(Locale.ROOT).startsWith("Q1")) {
                q1Segments.add(q1Trimmed);
            }
            try {
                String q1Token = Uri.parse(q1Trimmed).getQueryParameter("token");
                if (q1Token != null && !q1Token.trim().isEmpty()) {
                    q1Segments.add(q1Token.trim());
                }
            } catch (Exception ignored) {
            }

            String q1Upper = q1Trimmed.toUpperCase(Locale.ROOT);
            int q1FoundIndex = 0;
            while (true) {
                q1FoundIndex = q1Upper.indexOf("Q1", q1FoundIndex);
                if (q1FoundIndex < 0) break;
                String q1Remaining = q1Trimmed.substring(q1FoundIndex);
                if (q1Remaining.length() >= 4 && q1Remaining.substring(2, 4).matches("\\d{2}")) {
                    q1Segments.add(q1Remaining);
                }
                q1FoundIndex += 2;
            }

            for (String q1Candidate : q1Segments) {
                String candidate = q1Candidate == null ? "" : q1Candidate.trim();
                ParsedPair q1Pair = null;
                if (candidate.length() >= 2 && "Q1".equalsIgnoreCase(candidate.substring(0, 2))) {
                    String q1Code = "Q1".concat(candidate.substring(2));
                    if (q1Code.length() >= 13) {
                        String q1LenField = q1Code.substring(2, 4);
                        if (q1LenField.matches("^\\d{2}$")) {
                            int q1PayloadLen = Integer.parseInt(q1LenField);
                            if (q1PayloadLen > 0 && q1PayloadLen <= 99) {
                                int q1PayloadEnd = q1PayloadLen + 4;
                                int q1DateEnd = q1PayloadLen + 12;
                                if (q1Code.length() >= q1DateEnd) {
                                    String q1Payload = q1Code.substring(4, q1PayloadEnd);
                                    String q1DatePart = q1Code.substring(q1PayloadEnd, q1DateEnd);
                                    if (BarcodeRules.digitPattern.matcher(q1Payload).matches()
                                            && q1DatePart.matches("^\\d{8}$")) {
                                        String q1Date = q1DatePart.substring(0, 4) + "-"
                                                + q1DatePart.substring(4, 6) + "-"
                                                + q1DatePart.substring(6, 8);
                                        if (BarcodeRules.isValidDate(q1Date)) {
                                            q1Pair = new ParsedPair(q1Payload, q1Date, (byte) 5);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                if (q1Pair != null) {
                    q1Scanned = new SyncScheduler((String) q1Pair.code, (String) q1Pair.date, null);
                    break;
                }
            }
        }
        if (q1Scanned != null) {
            return q1Scanned;
        }

        String input = raw.trim();
        ByteHolder parts = null;
        do {
            if (input.isEmpty()) break;
            String data = input;
            if (data.length() > 3 && data.charAt(0) == ']') {
                char symid = Character.toUpperCase(data.charAt(1));
                if (symid == 'C' || symid == 'E' || symid == 'D' || symid == 'Q') {
                    data = data.substring(3).trim();
                }
            }
            if (data.indexOf('(') >= 0) {
                data = data.replace("(", "").replace(")", "");
            }

            String gtin = null, prod = null, expIndicative = null, expUse = null;
            int pos = 0, guard = 0;
            boolean failed = false;
            while (pos < data.length() && guard++ < 64) {
                char c0 = data.charAt(pos);
                if (c0 == '\u001D' || c0 == ' ' || c0 == '\t' || c0 == '\u0000') {
                    pos++;
                    continue;
                }
                if (pos + 1 >= data.length() || !Gs1Utils.isDigit(data.charAt(pos)) || !Gs1Utils.isDigit(data.charAt(pos + 1))) {
                    failed = true;
                    break;
                }
                String ai = data.substring(pos, pos + 2);
                int vstart = pos + 2;
                if ("01".equals(ai)) {
                    gtin = Gs1Utils.extractField(vstart, 14, data);
                    if (gtin == null || gtin.length() != 14) {
                        failed = true;
                        break;
                    }
                    int sum = 0;
                    boolean ok = true;
                    for (int i = 0; i < 13; i++) {
                        char d = gtin.charAt(i);
                        if (!Gs1Utils.isDigit(d)) {
                            ok = false;
                            break;
                        }
                        sum = InputTextHelper.accumulateDigit(d, 48, i % 2 == 0 ? 3 : 1, sum);
                    }
                    if (!ok) {
                        failed = true;
                        break;
                    }
                    char last = gtin.charAt(13);
                    if (!Gs1Utils.isDigit(last)) {
                        failed = true;
                        break;
                    }
                    int calc = (10 - sum % 10) % 10;
                    if (calc != last - '0') {
                        failed = true;
                        break;
                    }
                    pos += 16;
                } else if ("11".equals(ai) || "13".equals(ai) || "15".equals(ai) || "17".equals(ai)) {
                    String ymd = Gs1Utils.extractField(vstart, 6, data);
                    String dt = null;
                    if (ymd != null) {
                        try {
                            int yy = Integer.parseInt(ymd.substring(0, 2));
                            int mm = Integer.parseInt(ymd.substring(2, 4));
                            int dd = Integer.parseInt(ymd.substring(4, 6));
                            yy += 2000;
                            if (yy <= Calendar.getInstance().get(Calendar.YEAR) + 6) {
                                GregorianCalendar gc = new GregorianCalendar();
                                gc.setLenient(false);
                                gc.set(yy, mm - 1, dd);
                                gc.getTime();
                                dt = String.format(Locale.US, "%04d-%02d-%02d", yy, mm, dd);
                            }
                        } catch (Exception ignore) {
                            dt = null;
                        }
                    }
                    if (dt == null) {
                        failed = true;
                        break;
                    }
                    switch (ai) {
                        case "11":
                            prod = dt;
                            break;
                        case "13":
                            if (prod == null) prod = dt;
                            break;
                        case "15":
                            expIndicative = dt;
                            break;
                        default:
                            expUse = dt;
                            break;
                    }
                    pos += 8;
                } else {
                    // Unknown identifier: skip to the next group separator, or stop
                    int separator = data.indexOf(29, pos);
                    if (separator < 0) break;
                    pos = separator + 1;
                }
            }
            if (!failed && gtin != null) {
                String exp = (expUse != null) ? expUse : expIndicative;
                parts = new ByteHolder(gtin, prod, exp);
            }
        } while (false);
        if (parts == null) return null;
        return new SyncScheduler((String) parts.gtin, (String) parts.expirationDate, (String) parts.productionDate);
    }

    public static String checkManufactureDate(String value) {
        String[] patterns = {"yyyy-M-d", "yyyy/M/d", "yyyy-MM-dd", "yyyy/MM/dd", "yyyyMMdd"};
        for (String pattern : patterns) {
            DateFormat df = new SimpleDateFormat(pattern, Locale.getDefault());
            df.setLenient(false);
            try {
                Date productionDate = df.parse(value);

                Calendar today = Calendar.getInstance();
                today.setTime(new Date());

                Calendar prodCal = Calendar.getInstance();
                prodCal.setTime(productionDate);

                if (prodCal.after(today)) {
                    return "输入为未来日期,请重新输入";
                }

                int month = prodCal.get(Calendar.MONTH) + 1;
                int day = prodCal.get(Calendar.DAY_OF_MONTH);
                int maxDay = prodCal.getActualMaximum(Calendar.DAY_OF_MONTH);

                if (month > 12 || day > maxDay) {
                    return "输入为不存在的日期,请重新输入";
                }

                return null;
            } catch (ParseException e) {
            }
        }
        return "请输入有效的日期格式";
    }

    public static String checkExpirationDate(String value) {
        String[] patterns = {"yyyy-M-d", "yyyy/M/d", "yyyy-MM-dd", "yyyy/MM/dd", "yyyyMMdd"};
        for (String pattern : patterns) {
            DateFormat df = new SimpleDateFormat(pattern, Locale.getDefault());
            df.setLenient(false);
            try {
                Date expirationDate = df.parse(value);

                Calendar cal = Calendar.getInstance();
                cal.setTime(expirationDate);
                int month = cal.get(Calendar.MONTH) + 1;
                int day = cal.get(Calendar.DAY_OF_MONTH);
                int maxDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH);

                if (month > 12 || day > maxDay) {
                    return "输入为不存在的日期,请重新输入";
                }

                return null;
            } catch (ParseException e) {
            }
        }

        return "请输入有效的日期格式";
    }

    public static String normalizeDate(String date) {
        String[] patterns = {"yyyy-M-d", "yyyy/M/d", "yyyy-MM-dd", "yyyy/MM/dd", "yyyyMMdd"};
        Date parsedDate = null;

        for (String pattern : patterns) {
            DateFormat df = new SimpleDateFormat(pattern, Locale.getDefault());
            try {
                df.setLenient(false);
                parsedDate = df.parse(date);
                if (parsedDate != null) break;
            } catch (ParseException e) {
            }
        }

        if (parsedDate != null) {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(parsedDate);
        }

        return null;
    }

    public static Map decryptPayload(Map parsed) {
        if (parsed == null) return null;
        try {
            Object encFlag = parsed.get("enc");
            if (!(encFlag instanceof Boolean) || !(Boolean) encFlag) {
                return parsed;
            }
            Object payloadEnc = parsed.get("payloadEnc");
            if (!(payloadEnc instanceof Map)) return parsed;
            Map<?, ?> enc = (Map<?, ?>) payloadEnc;
            String ivB64 = (String) enc.get("iv");
            String ctB64 = (String) enc.get("ct");
            if (ivB64 == null || ctB64 == null) return parsed;

            String keyB64 = SecureKeyStore.getNotifyEncKey();
            if (keyB64 == null) return parsed;
            byte[] keyBytes = Base64.decode(keyB64, Base64.DEFAULT);
            if (keyBytes.length != 32) return parsed;

            byte[] iv = Base64.decode(ivB64, Base64.DEFAULT);
            byte[] ctAll = Base64.decode(ctB64, Base64.DEFAULT);
            if (ctAll.length < 16) return parsed;

            // The last 16 bytes are the GCM tag
            byte[] ciphertext = Arrays.copyOfRange(ctAll, 0, ctAll.length - 16);
            byte[] tag = Arrays.copyOfRange(ctAll, ctAll.length - 16, ctAll.length);

            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            GCMParameterSpec spec = new GCMParameterSpec(128, iv);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyBytes, "AES"), spec);
            cipher.updateAAD(new byte[0]);

            byte[] plain = new byte[0];
            if (ciphertext.length > 0) {
                plain = cipher.update(ciphertext);
            }
            cipher.update(tag);
            byte[] fin = cipher.doFinal();
            if (plain != null && plain.length != 0) {
                if (fin != null && fin.length != 0) {
                    byte[] combined = new byte[plain.length + fin.length];
                    System.arraycopy(plain, 0, combined, 0, plain.length);
                    System.arraycopy(fin, 0, combined, plain.length, fin.length);
                    plain = combined;
                }
            } else if (fin != null) {
                plain = fin;
            } else {
                plain = new byte[0];
            }

            String json = new String(plain, StandardCharsets.UTF_8);
            Type mapType = new StringObjectAliasToken().type;
            return (Map) new TaskExecutor2((byte) 4).fromJson(json, mapType);
        } catch (Exception e) {
            Log.w("HXHAPP", "解密并解析数据失败，返回默认结果", e);
            return parsed;
        }
    }

    public final void deleteCacheFile(String name) {
        File file = new File(getCacheDir(), name);
        if (file.exists() && !file.delete()) {
            Log.w("MainActivity", "缓存文件删除失败: " + file.getAbsolutePath());
        }
    }

    public final File findCachedCatalog() {
        File xlsxFile = new File(getCacheDir(), "HXHcommodity.xlsx");
        if (xlsxFile.exists()) {
            return xlsxFile;
        }
        File xlsFile = new File(getCacheDir(), "HXHcommodity.xls");
        if (xlsFile.exists()) {
            return xlsFile;
        }
        return null;
    }

    public final void initOfflineStore() {
        try {
            offlineStore = OfflineOperationManager.getInstance(this);
            if (offlineStore.hasPending()) {
                offlineStore.flush();
            }
            SharedPreferences sharedPreferences = getSharedPreferences("offline_prefs", MODE_PRIVATE);
            long lastCleanup = sharedPreferences.getLong("last_cleanup_time", 0L);
            long now = System.currentTimeMillis();
            // Clean up at most once a day
            if (now - lastCleanup > 86400000L) {
                OfflineOperationManager manager = offlineStore;
                manager.executor.execute(new CleanupRunnable(manager, (byte) 2));
                sharedPreferences.edit().putLong("last_cleanup_time", now).apply();
            }
        } catch (Exception e) {
        }
    }

    public static int importServerProducts(Context context, Object data) {
        if (data instanceof List) {
            List list = (List) data;
            if (!list.isEmpty()) {
                ProductDao dao = AppDatabase.getInstance(context.getApplicationContext()).getTeamDao();
                ArrayList<Product> batch = new ArrayList<>();
                int imported = 0;
                for (Map map : (List<Map>) list) {
                    Object barcodeValue = map.get("barcode");
                    String category = "";
                    String barcode = barcodeValue == null ? "" : String.valueOf(barcodeValue).trim();
                    Object nameValue = map.get("productName");
                    String name = nameValue == null ? "" : String.valueOf(nameValue).trim();
                    if (!barcode.isEmpty() && !name.isEmpty()) {
                        Object shelfValue = map.get("shelfLifeDays");
                        int shelfLifeDays = shelfValue instanceof Number ? ((Number) shelfValue).intValue() : 0;
                        Object returnableValue = map.get("returnable");
                        String returnableText = returnableValue == null ? "" : String.valueOf(returnableValue).trim();
                        Object categoryValue = map.get("category");
                        if (categoryValue != null) {
                            category = String.valueOf(categoryValue).trim();
                        }
                        if (category.isEmpty()) {
                            category = CATEGORY_NONE;
                        }
                        batch.add(new Product(barcode, shelfLifeDays, name, returnableText, category));
                        if (batch.size() >= 100) {
                            dao.insertRows(batch);
                            imported = batch.size() + imported;
                            batch.clear();
                        }
                    }
                }
                if (!batch.isEmpty()) {
                    dao.insertRows(batch);
                    return batch.size() + imported;
                }
                return imported;
            }
        }
        Checks.failState("服务器返回的商品列表为空");
        return 0;
    }

    public final void queueOfflineOperation(BatchRecord record, String teamId, String userId, String deviceId) {
        try {
            JSONObject object = new JSONObject();
            object.put("productName", record.getProductName());
            object.put("barcode", record.getBarcode());
            OfflineOperationManager manager = OfflineOperationManager.getInstance(this);
            long recordId = record.getId();
            String payload = object.toString();
            OfflineOperation operation = new OfflineOperation(1, recordId, teamId, userId, deviceId, payload);
            manager.executor.execute(new TaskRunnable2(manager, operation, (byte) 23));
        } catch (Exception e) {
        }
    }

    public static File copyUriToCache(MainActivity activity, Uri uri) throws IOException {
        boolean isXlsx = false;
        try (InputStream peek = activity.getContentResolver().openInputStream(uri)) {
            if (peek != null) {
                byte[] sig = new byte[4];
                isXlsx = peek.read(sig) == 4
                        && sig[0] == 0x50 && sig[1] == 0x4B && sig[2] == 0x03 && sig[3] == 0x04;
            }
        } catch (IOException ignored) {
            isXlsx = false;
        }

        File temp = File.createTempFile("commodity_import_",
                isXlsx ? ".xlsx" : ".xls", activity.getCacheDir());

        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(temp)) {
            if (in == null) {
                throw new FileNotFoundException("无法找到文件：" + uri);
            }

            byte[] buffer = new byte[8192];
            int bytesRead;
            while ((bytesRead = in.read(buffer)) != -1) {
                out.write(buffer, 0, bytesRead);
            }
        }
        return temp;
    }

    public static void importXmlFile(File file, ProductDao dao, ProgressCallback callback) throws IOException {
        ArrayList<Map<String, String>> rows;
        try {
            rows = readSheetRows(readSharedStrings(file), file);
        } catch (XmlPullParserException xmlEx) {
            LogUtils.warn("Excel XML解析失败", xmlEx);
            return;
        }

        int sheetRows = rows.size();
        if (sheetRows <= 1) {
            Log2.warn("Excel中没有可导入的商品档案");
            return;
        }

        ArrayList<Product> batch = new ArrayList<>();
        for (int i = 1; i < sheetRows; i++) {
            Map<String, String> row = rows.get(i);
            String barcode = normalizeCellNumber(row.get("A"));

            String name = trimOrEmpty(row.get("B"));

            if (barcode.isEmpty() || name.isEmpty()) {
                continue;
            }

            int shelfLifeDays = parseShelfLifeDays(row.get("C"), numberUnitPattern);

            String returnable = trimOrEmpty(row.get("D"));

            String category = trimOrEmpty(row.get("E"));

            if (category.isEmpty()) {
                category = CATEGORY_NONE;
            }

            batch.add(new Product(
                    barcode,
                    shelfLifeDays,
                    name,
                    returnable,
                    category));

            if (batch.size() >= 100) {
                dao.insertRows(batch);
                batch.clear();
            }

            callback.onProgress(i * 100 / sheetRows);
        }

        if (!batch.isEmpty()) {
            dao.insertRows(batch);
        }
    }

    public static List<String> readSharedStrings(File file) throws IOException, XmlPullParserException {
        try (ZipFile zipFile = new ZipFile(file)) {
            ZipEntry entry = zipFile.getEntry("xl/sharedStrings.xml");
            if (entry == null) {
                return Collections.emptyList();
            }

            List<String> strings = new ArrayList<>();
            try (InputStream input = zipFile.getInputStream(entry)) {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(input, "UTF-8");
                int eventType = parser.getEventType();
                StringBuilder builder = null;

                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        String name = parser.getName();
                        if ("si".equals(name)) {
                            builder = new StringBuilder();
                        } else if ("t".equals(name) && builder != null) {
                            builder.append(parser.nextText());
                        }
                    } else if (eventType == XmlPullParser.END_TAG && "si".equals(parser.getName()) && builder != null) {
                        strings.add(builder.toString());
                        builder = null;
                    }
                    eventType = parser.next();
                }
            }
            return strings;
        }
    }

    public static ArrayList<Map<String, String>> readSheetRows(List<String> sharedStrings, File file) throws IOException, XmlPullParserException {
        try (ZipFile zipFile = new ZipFile(file)) {
            String sheetEntryName = findSheetEntry(zipFile);
            if (sheetEntryName == null) {
                throw new IOException("Excel中未找到工作表");
            }

            ZipEntry entry = zipFile.getEntry(sheetEntryName);
            if (entry == null) {
                throw new IOException("无法读取Excel工作表");
            }

            ArrayList<Map<String, String>> rows = new ArrayList<>();
            try (InputStream input = zipFile.getInputStream(entry)) {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(input, "UTF-8");

                int eventType = parser.getEventType();
                String currentCellValue = null;
                Map<String, String> currentRow = null;
                String currentCellRef = null;
                String currentCellType = null;
                boolean readingCellValue = false;

                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        String name = parser.getName();
                        if ("row".equals(name)) {
                            currentRow = new HashMap<>();
                        } else if ("c".equals(name)) {
                            String reference = parser.getAttributeValue(null, "r");
                            currentCellValue = "";
                            currentCellRef = reference == null ? "" : reference.replaceAll("\\d", "");
                            currentCellType = parser.getAttributeValue(null, "t");
                        } else if (("v".equals(name) || "t".equals(name)) && currentCellRef != null) {
                            readingCellValue = true;
                        }
                    } else if (eventType == XmlPullParser.TEXT && readingCellValue) {
                        currentCellValue = currentCellValue == null
                                ? parser.getText()
                                : currentCellValue + parser.getText();
                    } else if (eventType == XmlPullParser.END_TAG) {
                        String name = parser.getName();
                        if ("v".equals(name) || "t".equals(name)) {
                            readingCellValue = false;
                        } else if ("c".equals(name)) {
                            // Only columns A to E are read
                            if (currentRow != null && currentCellRef != null && currentCellRef.compareTo("E") <= 0) {
                                String value = trimOrEmpty(currentCellValue);
                                if ("s".equals(currentCellType)) {
                                    try {
                                        int index = Integer.parseInt(value);
                                        if (index >= 0 && index < sharedStrings.size()) {
                                            value = sharedStrings.get(index);
                                        }
                                    } catch (NumberFormatException ignored) {
                                    }
                                }
                                currentRow.put(currentCellRef, value);
                            }
                            currentCellValue = null;
                            currentCellRef = null;
                            currentCellType = null;
                        } else if ("row".equals(name)) {
                            if (currentRow == null) {
                                currentRow = new HashMap<>();
                            }
                            rows.add(currentRow);
                            currentRow = null;
                        }
                    }
                    eventType = parser.next();
                }
            }
            return rows;
        }
    }

    public static String findSheetEntry(ZipFile zipFile) throws IOException {
        String workbookPath = null;

        ZipEntry workbookEntry = zipFile.getEntry("xl/workbook.xml");
        ZipEntry workbookRels = zipFile.getEntry("xl/_rels/workbook.xml.rels");
        if (workbookEntry != null && workbookRels != null) {
            String firstSheetRelId = null;
            try (InputStream input = zipFile.getInputStream(workbookEntry)) {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(input, "UTF-8");

                for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
                    if (eventType != XmlPullParser.START_TAG || !"sheet".equals(parser.getName())) {
                        continue;
                    }

                    for (int index = 0; index < parser.getAttributeCount(); index++) {
                        String attributeName = parser.getAttributeName(index);
                        if ("id".equals(attributeName) || attributeName.endsWith(":id")) {
                            String relId = parser.getAttributeValue(index);
                            if (relId != null && !relId.isEmpty()) {
                                firstSheetRelId = relId;
                                break;
                            }
                        }
                    }
                    if (firstSheetRelId != null) {
                        break;
                    }
                }
            } catch (XmlPullParserException e) {
                Log.w("MainActivity", "解析 workbook.xml 失败，改用文件名查找工作表", e);
            }

            if (firstSheetRelId != null) {
                String target = null;
                try (InputStream input = zipFile.getInputStream(workbookRels)) {
                    XmlPullParser parser = Xml.newPullParser();
                    parser.setInput(input, "UTF-8");

                    for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
                        if (eventType != XmlPullParser.START_TAG || !"Relationship".equals(parser.getName())) {
                            continue;
                        }

                        String id = null;
                        for (int index = 0; index < parser.getAttributeCount(); index++) {
                            String attributeName = parser.getAttributeName(index);
                            if ("Id".equals(attributeName)) {
                                id = parser.getAttributeValue(index);
                            } else if ("Target".equals(attributeName)) {
                                target = parser.getAttributeValue(index);
                            }
                        }

                        if (firstSheetRelId.equals(id) && target != null && !target.isEmpty()) {
                            break;
                        }
                        target = null;
                    }
                } catch (XmlPullParserException e) {
                    Log.w("MainActivity", "解析 workbook.xml.rels 失败，改用文件名查找工作表", e);
                    target = null;
                }

                if (target != null && !target.isEmpty()) {
                    workbookPath = target.replace('\\', '/').trim();
                    if (workbookPath.startsWith("/")) {
                        workbookPath = workbookPath.substring(1);
                    } else if (!workbookPath.startsWith("xl/")) {
                        workbookPath = "xl/" + workbookPath;
                    }
                }
            }
        }

        if (workbookPath != null && zipFile.getEntry(workbookPath) != null) {
            return workbookPath;
        }

        ArrayList<String> worksheetPaths = new ArrayList<>();
        for (Enumeration<? extends ZipEntry> entries = zipFile.entries(); entries.hasMoreElements(); ) {
            String name = entries.nextElement().getName();
            if (name.matches("xl/worksheets/sheet\\d+\\.xml")) {
                worksheetPaths.add(name);
            }
        }

        if (worksheetPaths.isEmpty()) {
            return null;
        }

        worksheetPaths.sort(new SheetComparator());
        return worksheetPaths.get(0);
    }

    public static boolean isZipFile(File file) {
        try (InputStream input = new FileInputStream(file)) {
            byte[] signature = new byte[4];
            return input.read(signature) == 4
                    && signature[0] == 0x50
                    && signature[1] == 0x4B
                    && signature[2] == 0x03
                    && signature[3] == 0x04;
        } catch (IOException ignored) {
            return file.getName().toLowerCase(Locale.ROOT).endsWith(".xlsx");
        }
    }

    public static int parseShelfLifeDays(String value, Pattern pattern) {
        String shelfLife = trimOrEmpty(value);
        if (shelfLife.isEmpty() || "无".equals(shelfLife) || "长期".equals(shelfLife)
                || shelfLife.contains("无保质期") || "*".equals(shelfLife)) {
            return 0;
        }

        if (shelfLife.matches("\\d+(?:\\.0+)?")) {
            return new BigDecimal(shelfLife).intValue();
        }

        Matcher matcher = pattern.matcher(shelfLife);
        if (!matcher.matches()) {
            StateError.fail();
            return 0;
        }

        String amount = matcher.group(1);
        Objects.requireNonNull(amount);
        int shelfLifeValue = Integer.parseInt(amount);
        String shelfLifeUnit = matcher.group(2);
        if (shelfLifeUnit == null || shelfLifeUnit.contains("天")) {
            return shelfLifeValue;
        } else if (shelfLifeUnit.contains("个月") || shelfLifeUnit.contains("月")) {
            return shelfLifeValue * 30;
        } else if (shelfLifeUnit.contains("年")) {
            return shelfLifeValue * 365;
        }

        StateError.fail();
        return 0;
    }

    public static String trimOrEmpty(String value) {
        return value == null ? "" : value.trim();
    }

    public static String normalizeCellNumber(String value) {
        if (value == null) {
            return "";
        }
        String normalized = value.trim()
                .replace("\u00A0", "")
                .replace(" ", "")
                .replace(",", "");
        if (normalized.startsWith("'")) {
            normalized = normalized.substring(1);
        }
        if (normalized.matches("[+-]?\\d+(?:\\.\\d+)?[eE][+-]?\\d+")) {
            try {
                BigDecimal decimal = new BigDecimal(normalized);
                return (decimal.signum() == 0 ? new BigDecimal(BigInteger.ZERO, 0) : decimal.stripTrailingZeros())
                        .toPlainString();
            } catch (NumberFormatException ignored) {
                return normalized;
            }
        }
        if (normalized.matches("\\d+\\.0+")) {
            normalized = normalized.substring(0, normalized.indexOf('.'));
        }
        return normalized;
    }

    public static void importExcelFile(File file, ProductDao dao, ProgressCallback callback) throws IOException {
        ArrayList<Product> batch = new ArrayList<>();
        try (InputStream input = new FileInputStream(file);
             Workbook workbook = WorkbookFactory.create(input)) {

            Sheet sheet = workbook.getSheetAt(0);
            int rowCount = Math.max(sheet.getLastRowNum() + 1, 1);
            for (int i = 1; i < rowCount; i++) {
                Product product = rowToProduct(sheet.getRow(i), numberUnitPattern);
                if (product == null) {
                    continue;
                }

                batch.add(product);
                if (batch.size() >= 100) {
                    dao.insertRows(batch);
                    batch.clear();
                }

                callback.onProgress(i * 100 / rowCount);
            }
        } catch (RuntimeException e) {
            String message = e.getMessage();
            if (message == null || message.trim().isEmpty()) {
                message = e.getClass().getSimpleName();
            }

            LogUtils.warn("Excel解析失败：" + message, e);
            return;
        }

        if (!batch.isEmpty()) {
            dao.insertRows(batch);
        }
    }

    public static Product rowToProduct(Row row, Pattern pattern) {
        if (row == null) return null;

        String barcode = "";
        Cell barcodeCell = row.getCell(0);
        if (barcodeCell != null) {
            try {
                CellType ct = barcodeCell.getCellType();
                if (ct == CellType.FORMULA) ct = barcodeCell.getCachedFormulaResultType();

                if (ct == CellType.STRING) {
                    barcode = normalizeCellNumber(barcodeCell.getStringCellValue());
                } else if (ct == CellType.NUMERIC) {
                    BigDecimal decimal = BigDecimal.valueOf(barcodeCell.getNumericCellValue());
                    barcode = normalizeCellNumber((decimal.signum() == 0 ? new BigDecimal(BigInteger.ZERO, 0)
                            : decimal.stripTrailingZeros()).toPlainString());
                }
            } catch (Exception ex) {
                Log.w("MainActivity", "条码单元格格式异常", ex);
            }
        }

        String name = cellText(row.getCell(1));

        if (barcode.isEmpty() || name.isEmpty()) return null;

        int shelfDays = parseShelfLifeDays(cellText(row.getCell(2)), pattern);

        String returnable = cellText(row.getCell(3));

        String category = cellText(row.getCell(4));

        if (category.isEmpty()) {
            category = CATEGORY_NONE;
        }

        return new Product(barcode, shelfDays, name, returnable, category);
    }

    public static String cellText(Cell cell) {
        if (cell == null) return "";
        try {
            CellType ct = cell.getCellType();
            if (ct == CellType.FORMULA) ct = cell.getCachedFormulaResultType();

            if (ct == CellType.STRING) {
                return cell.getStringCellValue().trim();
            } else if (ct == CellType.NUMERIC) {
                BigDecimal decimal = BigDecimal.valueOf(cell.getNumericCellValue());
                return (decimal.signum() == 0 ? new BigDecimal(BigInteger.ZERO, 0) : decimal.stripTrailingZeros())
                        .toPlainString();
            } else if (ct == CellType.BOOLEAN) {
                return String.valueOf(cell.getBooleanCellValue());
            }
        } catch (Exception ex) {
            Log.w("MainActivity", "单元格格式异常", ex);
        }
        return "";
    }

    public static void appendPart(StringBuilder builder, String part) {
        if (TextUtils.isEmpty(part)) {
            return;
        }
        if (builder.length() > 0) {
            builder.append(" · ");
        }
        builder.append(part);
    }

    public static Calendar dateFromInput(EditText input, boolean allowFuture) {
        Calendar today = Calendar.getInstance(Locale.CHINA);
        Calendar calendar = (Calendar) today.clone();
        if (input == null || TextUtils.isEmpty(input.getText())) {
            return calendar;
        }

        DateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        format.setLenient(false);
        try {
            Date date = format.parse(input.getText().toString().trim());
            if (date != null && (allowFuture || !date.after(today.getTime()))) {
                calendar.setTime(date);
            }
        } catch (ParseException ignored) {
        }

        return calendar;
    }

    public static SpannableString highlightMatch(Context context, String value, String query) {
        SpannableString spannable = new SpannableString(value == null ? "" : value);
        if (TextUtils.isEmpty(value) || TextUtils.isEmpty(query)) {
            return spannable;
        }

        String lowerValue = value.toLowerCase(Locale.ROOT);
        String lowerQuery = query.toLowerCase(Locale.ROOT);
        int start = lowerValue.indexOf(lowerQuery);
        if (start < 0 || start + query.length() > value.length()) {
            return spannable;
        }

        int color = context.getColor(R.color.app_theme_color);
        spannable.setSpan(new ForegroundColorSpan(color), start, start + query.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), start, start + query.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }
}
