/*
 * Runs a point-of-sale order screen. A barcode returned by the scanner activity, or text typed
 * into the query box, is passed to BackgroundExecutor with a SearchTask. Found products go into
 * cartItems through addScannedItem. Every cart change goes through refreshOrderViews: it diffs the
 * list into orderAdapter, recomputes counts and an animated total, and rewrites the payment
 * summary. Payment state lives in paymentLines, which holds either one line that follows the order
 * total under defaultPaymentMethod or several split lines kept as entered. L wires the DAOs,
 * sounds, listeners and adaptive layout and must run before anything touches the views; B releases
 * the sounds, the background task, the dialog and queued callbacks.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.text.TextUtils;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.DecelerateInterpolator;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.hxhapp.R;
import com.example.hxhcheckapp.AppDatabase;
import com.example.hxhcheckapp.MainActivityWithNav;
import com.example.hxhcheckapp.SmartBarcodeScannerActivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.huawei.hms.ml.scan.HmsScan;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 价格查询页：扫码或输入查询商品，加入当前订单，设置支付方式并保存。
 */
public class PriceQueryFragment extends androidx.fragment.app.Fragment {

    /**
     * The pattern always prints two decimals and at least one integer digit, so 3.5 becomes "3.50"
     * and 12 becomes "12.00"; it is shared by the totals, summaries and payment rows.
     */
    public static final DecimalFormat priceFormat = new DecimalFormat("0.00");

    public View searchCard;
    public View focusBar;
    public MaterialButton focusExitButton;
    public View emptyOrderState;
    public View checkoutCard;
    public TextView itemCountText;
    public TextView totalQuantityText;
    public TextView totalAmountText;
    public TextView splitPaymentSummary;
    public TextInputLayout noteInputLayout;
    public CheckProductAdapter orderAdapter;
    public ByteHolder orderDao;
    public OrderDao retailRecordDao;
    /* The list of the 记录 dialog last shown; a void or reverse redraws its badges. */
    public RecordListAdapter recordsAdapter;
    public ValueHolder2 paymentDao;
    public CallbackWrapper statusDao;
    public RetailWebServer pendingTask;
    public AlertDialog currentDialog;
    public AppDatabase database;
    public androidx.activity.result.ActivityResultLauncher exportLauncher;
    public PriceQueryHelper queryHelper;
    public SoundPlayer audioPlayer;
    public RecyclerView fuzzyDropdownView;
    public ActivityHolder2 fuzzyAdapter;
    public TextInputEditText priceQueryInput;
    public TaskRunnable2 pendingAction;
    public TextInputEditText retailNoteInput;
    public TextInputEditText focusQueryInput;
    public TextInputLayout queryInputLayout;
    public MaterialButton focusScanButton;
    public MaterialButton priceScanButton;
    public ImageButton focusModeButton;
    public MaterialButton saveOrderButton;
    public ImageButton clearOrderButton;
    public ImageButton viewRecordsButton;
    public ImageButton toggleNoteButton;
    public MaterialButton paymentMethodButton;
    public View orderCard;
    public View orderCountLayout;
    public RecyclerView orderRecyclerView;
    public NestedScrollView scrollContainer;
    /**
     * Number of distinct rows seen at the previous refresh; refreshOrderViews compares against it
     * to scroll only when a new row appears.
     */
    public int lastItemCount = 0;
    public boolean isProcessing = false;
    public int retryCount = 0;
    /**
     * Total shown at the previous refresh, used as the start value of the total animation.
     */
    public double lastTotal = 0.0;

    // 当前订单（每个条码一条）
    public final ArrayList<CartItem> cartItems = new ArrayList<>();
    /**
     * One entry means single-payment mode, whose amount is rebuilt from the cart total on every
     * change; more than one entry means split mode, whose amounts are left as they are.
     */
    public final ArrayList<PaymentLine> paymentLines = new ArrayList<>();
    /**
     * Mirrors the visibility of the search card and the focus bar; B reads it to decide whether to
     * leave immersive mode.
     */
    public boolean focusMode = false;
    /**
     * True while a save is in progress; written by setSaveEnabled.
     */
    public boolean isSaving = false;
    /**
     * Time of the last accepted submitQuery, in epoch milliseconds, for the 300 ms repeat guard.
     */
    public long lastQueryTime = 0L;
    public boolean noteVisible = false;
    /**
     * Label used for the single payment line and for the payment button outside split mode.
     */
    public String defaultPaymentMethod = "现金";

    // 模糊搜索结果
    public final ArrayList<FuzzyMatch> fuzzyMatches = new ArrayList<>();
    /**
     * Bound to the main looper so posted UI work runs on the UI thread; B removes pendingAction
     * from it.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public boolean queryPending = false;
    /**
     * Cleared whenever focus mode is switched off, so a queued focus-bar query cannot outlive the
     * mode.
     */
    public boolean focusQueryPending = false;

    /**
     * A new SimpleDateFormat is built on each call with the device locale, so no formatter is
     * shared; the output looks like 2024-03-07.
     */
    public static String formatDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
    }

    /**
     * Null and empty input give 0.0 through TextUtils.isEmpty before any parsing is tried.
     */
    public static double parsePrice(String priceStr) {
        if (TextUtils.isEmpty(priceStr)) return 0.0;
        try {
            // Removes the full-width and regular yen signs and thousands commas, so "¥1,234.50"
            // parses as 1234.5.
            String normalized = priceStr.replace("\uffe5", "").replace("\u00a5", "").replace(",", "").trim();
            double value = Double.parseDouble(normalized);
            // Double.parseDouble accepts "NaN" and "Infinity", so these checks are what keep such
            // text, and negative prices, from reaching the cart; all of them become 0.0.
            if (Double.isNaN(value) || Double.isInfinite(value) || value < 0) return 0.0;
            // BigDecimal.valueOf goes through the decimal string of the double, so 2.675 rounds
            // HALF_UP to 2.68 rather than the 2.67 its binary value would give.
            return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    /**
     * Moves the calendar to the last whole second of its day, 23:59:59 with milliseconds zeroed,
     * and keeps the date; it is used as the default export end.
     */
    public static void setEndOfDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /**
     * Moves the calendar to midnight of the same day; it pairs with setEndOfDay to span one day.
     */
    public static void setStartOfDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /**
     * Only views whose params are MarginLayoutParams are changed. The top margin can only shrink:
     * a 16dp top with a 6dp cap becomes 6dp, while a 4dp top stays 4dp.
     */
    public static void applyMargins(View view, int sideMargin, int maxTopMargin) {
        if (view == null || view.getLayoutParams() == null) return;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLp = (ViewGroup.MarginLayoutParams) lp;
            marginLp.leftMargin = sideMargin;
            marginLp.rightMargin = sideMargin;
            marginLp.topMargin = Math.min(marginLp.topMargin, maxTopMargin);
            // Setting the params back makes the view lay out again with the new margins.
            view.setLayoutParams(lp);
        }
    }

    /**
     * Returns early before the button is bound. With zero or one payment line the button shows
     * defaultPaymentMethod; with two or more it shows the split-payment string.
     */
    public final void updatePaymentButtonText() {
        if (paymentMethodButton == null) return;
        if (paymentLines.size() > 1) {
            paymentMethodButton.setText(getString(R.string.check_ui_split_payment));
        } else {
            paymentMethodButton.setText(defaultPaymentMethod);
        }
    }

    /**
     * 视图销毁：恢复导航栏，释放音效和后台任务，关闭弹窗并移除待执行的回调。
     */
    @Override
    public final void onDestroyView() {
        // The app bar turned off while this page was shown is turned back on.
        if (getActivity() instanceof MainActivityWithNav) {
            ((MainActivityWithNav) getActivity()).setAppBarEnabled(true);
        }
        // Immersive mode is left only if this page had focus mode on.
        if (getActivity() instanceof MainActivityWithNav && focusMode) {
            ((MainActivityWithNav) getActivity()).setImmersiveMode(false);
        }
        // The sounds are stopped and the SoundPool is released and dropped, so its native
        // resources are not kept after the view is gone.
        SoundPlayer player = audioPlayer;
        if (player != null) {
            player.stop();
            SoundPool soundPool = (SoundPool) player.soundPool;
            if (soundPool != null) {
                soundPool.release();
                player.soundPool = null;
            }
            audioPlayer = null;
        }
        // Any running RetailWebServer task is stopped and forgotten.
        if (pendingTask != null) {
            pendingTask.stop();
            pendingTask = null;
        }
        isProcessing = false;
        retryCount = 0;
        // An open dialog is dismissed so it does not outlive its window.
        if (currentDialog != null && currentDialog.isShowing()) {
            currentDialog.dismiss();
        }
        currentDialog = null;
        // A queued runnable is removed so it cannot run against views that no longer exist.
        if (pendingAction != null) {
            mainHandler.removeCallbacks(pendingAction);
            pendingAction = null;
        }
        super.onDestroyView();
    }

    /**
     * 处理请求权限的结果
     *
     * @param requestCode  请求码
     * @param permissions  请求的权限数组
     * @param grantResults 授予的权限结果数组
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 4201 is handled, and only the first grant result is checked. On grant
        // the scanner activity starts with code 1003, which w() waits for. An empty result array,
        // as from a cancelled request, falls through to the warning.
        if (requestCode == 4201) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(requireContext(), SmartBarcodeScannerActivity.class);
                startActivityForResult(intent, 1003);
                return;
            }
            SnackbarHelper2.showWarning(requireView(), getString(R.string.check_camera_permission_needed));
        }
    }

    /**
     * While this page is shown the app bar is disabled, and focus mode is synced to the host
     * activity's immersiveMode flag so the two agree.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (getActivity() instanceof MainActivityWithNav) {
            ((MainActivityWithNav) getActivity()).setAppBarEnabled(false);
        }
        if (getActivity() instanceof MainActivityWithNav) {
            setFocusMode(((MainActivityWithNav) getActivity()).immersiveMode);
        }
    }

    /**
     * 初始化数据库 Dao、音效、导出入口、视图引用和监听，并按字体缩放与屏幕尺寸调整布局。
     *
     * @param view 页面根视图
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // 初始化 Dao。
        database = AppDatabase.getInstance(requireContext());
        // Each DAO field is filled from a getter on the shared AppDatabase instance; the rest of
        // the page reaches the database only through these fields.
        orderDao = database.getProductBatchDao();
        retailRecordDao = database.getRetailOrderItemDao();
        paymentDao = database.getRetailOrderPaymentDao();
        statusDao = database.getInventorySnapshotDao();

        // 音效初始化。
        Context context = requireContext();
        // Flags are reset before loading; the load listener updates loaded and loadedCount as the
        // four sounds finish.
        SoundPlayer player = new SoundPlayer();
        player.loaded = false;
        player.loadedCount = 0;
        AudioAttributes attributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .build();
        // At most three sounds can play at once; starting a fourth stops the oldest one with the
        // lowest priority.
        SoundPool pool = new SoundPool.Builder().setMaxStreams(3).setAudioAttributes(attributes).build();
        player.soundPool = pool;
        // The listener is attached before any load call, so no completion event is missed.
        pool.setOnLoadCompleteListener(new SoundLoadListener(player));
        // SoundPool.load returns the ids that play() needs later; addScannedItem, for example,
        // plays scanSuccessSoundId.
        player.scanSuccessSoundId = ((SoundPool) player.soundPool).load(context, R.raw.check_beep_scan_success, 1);
        player.notFoundSoundId = ((SoundPool) player.soundPool).load(context, R.raw.check_voice_not_found, 1);
        player.cashSuccessSoundId = ((SoundPool) player.soundPool).load(context, R.raw.check_voice_cash_success, 1);
        player.nonCashSuccessSoundId = ((SoundPool) player.soundPool).load(context, R.raw.check_voice_noncash_success, 1);
        audioPlayer = player;
        // Holds the launcher for a create-document request with the .xlsx spreadsheet MIME type;
        // the chosen location is passed to ResultCallback2.
        exportLauncher = registerForActivityResult(
                new CreateDocumentContract(
                        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"),
                new ResultCallback2(this, (byte) 0)
        );

        // Several of these views are used below without null checks, so the layout must contain
        // every id that gets a listener.
        priceQueryInput = view.findViewById(R.id.check_et_price_query);
        retailNoteInput = view.findViewById(R.id.check_et_retail_note);
        focusQueryInput = view.findViewById(R.id.check_et_focus_query);
        queryInputLayout = view.findViewById(R.id.check_layout_query_input);
        focusScanButton = view.findViewById(R.id.check_btn_focus_scan);
        priceScanButton = view.findViewById(R.id.check_btn_price_scan);
        focusModeButton = view.findViewById(R.id.check_btn_focus_mode);
        saveOrderButton = view.findViewById(R.id.check_btn_save_order);
        clearOrderButton = view.findViewById(R.id.check_btn_clear_current_order);
        viewRecordsButton = view.findViewById(R.id.check_btn_view_retail_records);
        toggleNoteButton = view.findViewById(R.id.check_btn_toggle_note);
        paymentMethodButton = view.findViewById(R.id.check_btn_payment_method);
        orderCountLayout = view.findViewById(R.id.check_layout_order_count);
        orderRecyclerView = view.findViewById(R.id.check_rv_current_order);
        scrollContainer = view.findViewById(R.id.check_scroll_container);
        fuzzyDropdownView = view.findViewById(R.id.check_rv_fuzzy_barcode_dropdown);
        searchCard = view.findViewById(R.id.check_card_search);
        orderCard = view.findViewById(R.id.check_card_order);
        focusBar = view.findViewById(R.id.check_layout_focus_bar);
        focusExitButton = view.findViewById(R.id.check_btn_focus_exit);
        emptyOrderState = view.findViewById(R.id.check_empty_order_state);
        checkoutCard = view.findViewById(R.id.check_card_checkout);
        itemCountText = view.findViewById(R.id.check_tv_current_item_count);
        totalQuantityText = view.findViewById(R.id.check_tv_current_total_quantity);
        totalAmountText = view.findViewById(R.id.check_tv_current_total_amount);
        splitPaymentSummary = view.findViewById(R.id.check_tv_split_payment_summary);
        noteInputLayout = view.findViewById(R.id.check_layout_note_input);

        if (scrollContainer != null) {
            scrollContainer.setOnScrollChangeListener(new ScrollChangeDispatcher(this, (byte) 19));
        }

        // When hosted by MainActivityWithNav the host supplies navigation, so the local toolbar is
        // hidden; otherwise its navigation icon gets a click handler.
        Toolbar toolbar = view.findViewById(R.id.check_toolbar);
        if (requireActivity() instanceof MainActivityWithNav) {
            toolbar.setVisibility(View.GONE);
        } else {
            toolbar.setNavigationOnClickListener(new PriceQueryClickListener(this, (byte) 13));
        }
        // paymentLines is still empty here, so the button shows defaultPaymentMethod.
        updatePaymentButtonText();

        requireContext();
        orderRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The adapter must exist before refreshOrderViews, which reads its item lists directly.
        orderAdapter = new CheckProductAdapter(this);
        orderRecyclerView.setAdapter(orderAdapter);
        requireContext();
        fuzzyDropdownView.setLayoutManager(new LinearLayoutManager(requireContext()));
        fuzzyAdapter = new ActivityHolder2(new ResultCallback2(this, (byte) 8));
        fuzzyDropdownView.setAdapter(fuzzyAdapter);

        // Each control gets its own PriceQueryClickListener with a distinct byte tag.
        priceScanButton.setOnClickListener(new PriceQueryClickListener(this, (byte) 14));
        if (queryInputLayout != null) {
            queryInputLayout.setEndIconOnClickListener(new PriceQueryClickListener(this, (byte) 0));
        }
        focusModeButton.setOnClickListener(new PriceQueryClickListener(this, (byte) 1));
        saveOrderButton.setOnClickListener(new PriceQueryClickListener(this, (byte) 2));
        clearOrderButton.setOnClickListener(new PriceQueryClickListener(this, (byte) 3));
        viewRecordsButton.setOnClickListener(new PriceQueryClickListener(this, (byte) 4));
        toggleNoteButton.setOnClickListener(new PriceQueryClickListener(this, (byte) 5));
        focusExitButton.setOnClickListener(new PriceQueryClickListener(this, (byte) 6));
        focusScanButton.setOnClickListener(new PriceQueryClickListener(this, (byte) 7));
        paymentMethodButton.setOnClickListener(new PriceQueryClickListener(this, (byte) 8));
        // The retail tools: the web server dialog, export and share of the checkout records.
        view.findViewById(R.id.check_btn_retail_web_server).setOnClickListener(new PriceQueryClickListener(this, (byte) 9));
        view.findViewById(R.id.check_btn_retail_export).setOnClickListener(new PriceQueryClickListener(this, (byte) 10));
        view.findViewById(R.id.check_btn_retail_share).setOnClickListener(new PriceQueryClickListener(this, (byte) 11));
        focusQueryInput.setOnEditorActionListener(new PriceQueryEditorListener(this, (byte) 0));
        priceQueryInput.setOnEditorActionListener(new PriceQueryEditorListener(this, (byte) 1));
        // The watcher on the main query box reacts to typing; explicit submits come through the
        // editor-action listeners above.
        priceQueryInput.addTextChangedListener(new BatchSearchWatcher(this, (byte) 5));

        // Work on the bottom navigation bar is posted, so it runs on a later UI pass rather than
        // during this setup.
        View bottomNavigation = requireActivity().findViewById(R.id.check_bottom_navigation);
        if (bottomNavigation != null && checkoutCard != null) {
            bottomNavigation.post(new TaskRunnable2(this, bottomNavigation, (byte) 29));
        }

        // 大字体或矮屏幕时收紧卡片边距和结算栏内边距。
        View root = getView();
        if (root != null) {
            Configuration config = getResources().getConfiguration();
            // The compact layout starts at font scale 1.3 or at heights under 640dp. With a large
            // font the side margins become 8dp; a short screen alone gives 10dp. Top margins are
            // capped at 6dp in both cases.
            boolean largeFont = config.fontScale >= 1.3f;
            boolean shortScreen = config.screenHeightDp < 640;
            if (largeFont || shortScreen) {
                int sideMargin = dp(largeFont ? 8 : 10);
                applyMargins(root.findViewById(R.id.check_card_search), sideMargin, dp(6));
                applyMargins(root.findViewById(R.id.check_card_order), sideMargin, dp(6));
                applyMargins(root.findViewById(R.id.check_card_tools), sideMargin, dp(6));
                if (largeFont && queryInputLayout != null) {
                    queryInputLayout.setHint(getString(R.string.check_ui_retail_input_hint_short));
                }
                if (checkoutCard != null) {
                    checkoutCard.setPadding(checkoutCard.getPaddingLeft(), dp(6), checkoutCard.getPaddingRight(), dp(6));
                }
                // The count row is hidden only when both conditions hold: a large font and a
                // height under 600dp.
                if (orderCountLayout != null && largeFont && config.screenHeightDp < 600) {
                    orderCountLayout.setVisibility(View.GONE);
                }
            }
        }

        // 屏幕过窄时结算栏改为纵向排列。
        View contentRoot = getView();
        if (contentRoot != null) {
            LinearLayout rootLayout = contentRoot.findViewById(R.id.check_layout_checkout_root);
            LinearLayout amountLayout = contentRoot.findViewById(R.id.check_layout_checkout_amount);
            LinearLayout actionsLayout = contentRoot.findViewById(R.id.check_layout_checkout_actions);
            if (rootLayout != null && amountLayout != null && actionsLayout != null && saveOrderButton != null) {
                Configuration config = getResources().getConfiguration();
                float fontScale = Math.max(1f, config.fontScale);
                // Font scale is clamped to at least 1, and the limit is max(260, scale·95+140). At
                // scale 1 the limit is 260dp; at 1.5 it is 282.5dp, so a 280dp-wide screen stacks
                // vertically only at the larger scale.
                boolean widthLimited = config.screenWidthDp < Math.max(260f, fontScale * 95f + 140f);

                LinearLayout.LayoutParams amountParams = (LinearLayout.LayoutParams) amountLayout.getLayoutParams();
                LinearLayout.LayoutParams actionsParams = (LinearLayout.LayoutParams) actionsLayout.getLayoutParams();
                LinearLayout.LayoutParams saveParams = (LinearLayout.LayoutParams) saveOrderButton.getLayoutParams();
                // In the stacked form the amount and action rows fill the width, and the save
                // button takes weight 1 to fill the action row.
                if (widthLimited) {
                    rootLayout.setOrientation(LinearLayout.VERTICAL);
                    amountParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    amountParams.weight = 0;
                    actionsParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    actionsParams.weight = 0;
                    actionsParams.topMargin = dp(6);
                    saveParams.width = 0;
                    saveParams.weight = 1;
                } else {
                    // In the side-by-side form the amount block takes the leftover width and the
                    // action row and save button wrap their content.
                    rootLayout.setOrientation(LinearLayout.HORIZONTAL);
                    amountParams.width = 0;
                    amountParams.weight = 1;
                    actionsParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    actionsParams.weight = 0;
                    actionsParams.topMargin = 0;
                    saveParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    saveParams.weight = 0;
                }
                // The params are set back so the changed widths and weights take effect.
                amountLayout.setLayoutParams(amountParams);
                actionsLayout.setLayoutParams(actionsParams);
                saveOrderButton.setLayoutParams(saveParams);
            }
        }

        // These run after the views and the adapter exist. With an empty cart the single payment
        // line starts at 0.00, and the note icon starts in the secondary colour unless the note
        // already holds text.
        resetPaymentLines();
        updateNoteIconTint(false);
        refreshOrderViews();
    }

    /**
     * Inflated with the container as parent but not attached, so the row gets the container's
     * layout params and is added once, at the end.
     */
    public final void addPaymentLine(LinearLayout container, PaymentLine line, PaymentLineCallback refresh) {
        View row = getLayoutInflater().inflate(R.layout.check_item_retail_payment_line, container, false);
        AutoCompleteTextView methodInput = row.findViewById(R.id.check_et_payment_line_method);
        EditText amountInput = row.findViewById(R.id.check_et_payment_line_amount);
        ImageButton deleteButton = row.findViewById(R.id.check_btn_payment_line_delete);
        String[] methods = getResources().getStringArray(R.array.check_retail_payment_methods);
        methodInput.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_dropdown_item_1line, methods));
        // The method field is not focusable and has input type 0, so no keyboard opens and the
        // value can only come from the dropdown of configured methods.
        methodInput.setCursorVisible(false);
        methodInput.setFocusable(false);
        methodInput.setInputType(0);
        methodInput.setOnClickListener(new ClickDispatcher(methodInput, (byte) 10));
        methodInput.setOnFocusChangeListener(new FocusChangeListener(methodInput, (byte) 3));
        methodInput.setText(line.method, false);
        // A zero amount leaves the field blank, so the user sees the hint rather than 0.00.
        if (line.amount > 0) amountInput.setText(priceFormat.format(line.amount));
        // Both the container and the row are passed so the delete handler can remove this row and
        // then call refresh.
        deleteButton.setOnClickListener(new ClickActionListener(this, container, row, refresh, (byte) 2));
        // Edits to either field call the same refresh callback, so the split summary can follow
        // every keystroke or choice.
        methodInput.addTextChangedListener(new BatchSearchWatcher(refresh, (byte) 6));
        amountInput.addTextChangedListener(new BatchSearchWatcher(refresh, (byte) 6));
        container.addView(row);
    }

    /**
     * 扫码或查询成功后加入当前订单：同条码数量加一，否则新增一行。
     */
    public final void addScannedItem(ScannedProduct scannedProduct) {
        // A null product is ignored, with no sound or haptic feedback.
        if (scannedProduct == null) return;
        requireView().performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);

        String barcode = scannedProduct.barcode;
        String itemName = scannedProduct.name;
        String itemSpec = scannedProduct.spec;
        String salePrice = scannedProduct.salePrice;

        CartItem found = null;
        // The lookup uses TextUtils.equals, so two null barcodes also count as the same row.
        for (CartItem item : cartItems) {
            if (TextUtils.equals(item.barcode, barcode)) {
                found = item;
                break;
            }
        }
        if (found != null) {
            int newQty = found.quantity + 1;
            // The quantity is clamped to 1..99999, so a row already at 99999 stays at 99999
            // instead of growing.
            found.quantity = newQty >= 1 ? Math.min(newQty, 99999) : 1;
        } else {
            // The price goes through parsePrice, so a missing or malformed sale price becomes 0.0
            // and sets off the warning below.
            double price = parsePrice(salePrice);
            String finalBarcode = barcode;
            // An empty name falls back to the unnamed-product string, and a null spec becomes "".
            String finalName = !TextUtils.isEmpty(itemName) ? itemName : getString(R.string.check_unnamed_product);
            String finalSpec = TextUtils.isEmpty(itemSpec) ? "" : itemSpec;
            cartItems.add(new CartItem(finalBarcode, finalName, finalSpec, price, 1));
            if (price <= 0) {
                // 售价缺失时提示已按 0 元加入。
                SnackbarHelper2.showWarning(requireView(), getString(R.string.check_price_zero_price_added));
            }
        }

        // The payment line is updated before the views refresh, so in single mode the line amount
        // already equals the new total.
        updatePaymentSummary();
        refreshOrderViews();
        // The success beep plays for both a new row and a quantity increase.
        audioPlayer.play(audioPlayer.scanSuccessSoundId);
    }

    /**
     * Width is min(screen − 2·margin, max). On a 1080px screen at density 3 with a 16dp margin and
     * a 400dp max, this gives min(984, 1200) = 984px, and the height wraps its content.
     */
    public final void sizeDialog(AlertDialog dialog, int sideMarginDp, int maxWidthDp) {
        Window window = dialog.getWindow();
        if (window == null) return;
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int width = Math.min(screenWidth - dp(sideMarginDp) * 2, dp(maxWidthDp));
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 切换专注模式：隐藏顶部搜索卡片，显示专注扫码栏。
     */
    public final void setFocusMode(boolean enabled) {
        // Only the views and the flag change here; immersive mode is left to the host activity.
        focusMode = enabled;
        if (searchCard != null) searchCard.setVisibility(enabled ? View.GONE : View.VISIBLE);
        if (!enabled) focusQueryPending = false;
        if (focusBar != null) focusBar.setVisibility(enabled ? View.VISIBLE : View.GONE);
        if (focusModeButton != null) focusModeButton.setContentDescription(getString(enabled ? R.string.check_ui_focus_off : R.string.check_ui_focus_on));
    }

    /**
     * With no lines it returns the no-payment text. With one line it shows that line's method with
     * the given total, not the line's own amount.
     */
    public final String buildPaymentSummary(double total) {
        double paid = 0;
        if (paymentLines.isEmpty()) return getString(R.string.check_price_no_payment_method);
        if (paymentLines.size() == 1) {
            PaymentLine line = paymentLines.get(0);
            return getString(R.string.check_price_single_payment_summary, line.method, priceFormat.format(total));
        }
        // For lines A 30 and B 20 with a total of 55, the text is the mixed label, then "A ￥30.00
        // + B ￥20.00", then the suffix filled with paid 50.00 and total 55.00.
        StringBuilder text = new StringBuilder(getString(R.string.check_price_mixed_payment_label));
        for (int i = 0; i < paymentLines.size(); i++) {
            PaymentLine line = paymentLines.get(i);
            paid += line.amount;
            if (i > 0) text.append(" + ");
            text.append(line.method).append(" \uffe5").append(priceFormat.format(line.amount));
        }
        text.append(getString(R.string.check_price_mixed_payment_suffix, priceFormat.format(paid), priceFormat.format(total)));
        return text.toString();
    }

    /**
     * The focus-bar input may be absent from the layout, so only it is null-checked.
     */
    public final void clearInputs() {
        if (priceQueryInput.getText() != null) priceQueryInput.getText().clear();
        if (focusQueryInput != null && focusQueryInput.getText() != null) focusQueryInput.getText().clear();
    }

    /**
     * Each line is rebuilt as a new PaymentLine, so changes to the copy do not reach paymentLines.
     */
    public final ArrayList<PaymentLine> copyPaymentLines() {
        ArrayList<PaymentLine> copy = new ArrayList<>();
        for (PaymentLine line : paymentLines) copy.add(new PaymentLine(line.method, line.amount));
        return copy;
    }

    /**
     * Rounds to the nearest pixel: at density 2.75, 6dp is 16.5 and becomes 17px.
     */
    public final int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /**
     * 以淡入淡出动画显示或隐藏顶部搜索卡片。
     */
    public final void animateSearchCard(boolean show) {
        // A running fade is cancelled first, so a quick show after a hide does not end in the
        // wrong state.
        if (searchCard == null) return;
        searchCard.animate().cancel();
        if (show) {
            // The card is made transparent before it becomes visible, so it fades in from nothing
            // instead of flashing at full opacity.
            searchCard.setAlpha(0f);
            searchCard.setVisibility(View.VISIBLE);
            searchCard.animate().alpha(1f).setDuration(160L).start();
            return;
        }
        // Hiding takes 120 ms, shorter than the 160 ms show; AnimationEndListener runs when the
        // fade ends.
        searchCard.animate().alpha(0f).setDuration(120L).withEndAction(new AnimationEndListener(this, (byte) 0)).start();
    }

    /**
     * Subtotals are summed as BigDecimal so binary error does not build up. Doubles give 0.1 + 0.2
     * = 0.30000000000000004, while this sum is exactly 0.30. An empty cart gives 0.0.
     */
    public final double calculateTotal() {
        BigDecimal total = BigDecimal.ZERO;
        for (CartItem item : cartItems) {
            total = total.add(BigDecimal.valueOf(item.subtotal()));
        }
        return total.setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Clears the backing list, hands the adapter a fresh empty list and hides the dropdown, so
     * stale matches cannot be picked.
     */
    public final void clearFuzzyResults() {
        fuzzyMatches.clear();
        if (fuzzyAdapter != null) fuzzyAdapter.setItems(new ArrayList<>());
        if (fuzzyDropdownView != null) fuzzyDropdownView.setVisibility(View.GONE);
    }

    /**
     * The picker opens on the calendar's current date; the chosen date reaches the caller only
     * through the callback, and target is not changed here.
     */
    public final void showDatePicker(Calendar target, DatePickCallback callback) {
        new DatePickerDialog(requireContext(), new DateSetListener(callback, (byte) 0), target.get(Calendar.YEAR),
                target.get(Calendar.MONTH), target.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * 重置为单一默认支付方式，金额为订单总额。
     */
    public final void resetPaymentLines() {
        // Any split lines are dropped, and one line with the whole current total is created under
        // the default method.
        paymentLines.clear();
        paymentLines.add(new PaymentLine(defaultPaymentMethod, calculateTotal()));
        splitPaymentSummary.setText(buildPaymentSummary(calculateTotal()));
        updatePaymentButtonText();
    }

    /**
     * 提交输入框中的查询；300ms 内的重复提交被忽略。
     */
    public final void submitQuery() {
        // A null Editable is treated like empty input, so it gets the same warning and focus
        // request.
        String input;
        if (priceQueryInput.getText() == null) {
            input = "";
        } else {
            input = priceQueryInput.getText().toString().trim();
        }
        // Empty input returns before the time check, so it does not restart the 300 ms window.
        if (input.isEmpty()) {
            SnackbarHelper2.showWarning(requireView(), getString(R.string.check_price_toast_input_query));
            priceQueryInput.requestFocus();
            return;
        }
        long now = System.currentTimeMillis();
        // With submits at 1000 ms and 1200 ms the second is ignored; one at 1300 ms goes through,
        // since 300 is not less than 300.
        if (now - lastQueryTime < 300L) return;
        lastQueryTime = now;
        // Old fuzzy matches are cleared before the new query runs, so they cannot sit next to its
        // result.
        clearFuzzyResults();

        // The trimmed input goes to a SearchTask on BackgroundExecutor, and the result is handled
        // by ResultCallback2 with tag 1 or tag 4.
        BackgroundExecutor.execute(new SearchTask(this, input, (byte) 0),
                new ResultCallback2(this, (byte) 1),
                new ResultCallback2(this, (byte) 4));
    }

    /**
     * 保存进行中时禁用保存按钮并降低其透明度。
     */
    public final void setSaveEnabled(boolean enabled) {
        // The parameter means "saving in progress": true disables the button and dims it to 72%
        // opacity, and false restores it.
        isSaving = enabled;
        if (saveOrderButton == null) return;
        saveOrderButton.setEnabled(!enabled);
        saveOrderButton.setAlpha(enabled ? 0.72f : 1f);
    }

    /*
     * 记录: the newest retail orders in a dialog through RecordListAdapter, whose dao holds the
     * callback that hands this fragment to a row's detail (void / reverse). The orders carry the
     * signed-in user's name as operator, as the main app's logs do.
     */
    public final void showRetailRecords() {
        String operator = PreferencesHelper.getPreferences(requireContext()).getString("user_name", "未知用户");
        BackgroundExecutor.execute(() -> retailRecordDao.queryRecentOrders(null, 200), value -> {
            if (getView() == null) return;
            RecordListAdapter adapter = new RecordListAdapter();
            adapter.dao = new ResultCallback2(this, (byte) 15);
            for (Object o : (java.util.List) value) ((Order) o).operator = operator;
            ((ArrayList) adapter.contextOrOrders).addAll((java.util.List) value);
            RecyclerView list = new RecyclerView(requireContext());
            list.setLayoutManager(new LinearLayoutManager(requireContext()));
            list.setAdapter(adapter);
            recordsAdapter = adapter;
            new AlertDialog.Builder(requireContext(), R.style.check_CustomAlertDialog)
                    .setTitle(R.string.check_nav_records)
                    .setMessage(adapter.getItemCount() == 0 ? getString(R.string.check_activity_batch_history_check_tv_empty) : null)
                    .setView(list)
                    .setPositiveButton(R.string.check_ui_close, null)
                    .show();
        }, new ResultCallback2(this, (byte) 4));
    }

    public final void showExportDialog(boolean shareMode) {
        View dialogView = getLayoutInflater().inflate(R.layout.check_dialog_retail_export_filter, null);
        MaterialButton startBtn = dialogView.findViewById(R.id.check_btn_export_start_date);
        MaterialButton endBtn = dialogView.findViewById(R.id.check_btn_export_end_date);
        // The default range is today, from 00:00:00 to 23:59:59.
        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        setStartOfDay(start);
        setEndOfDay(end);
        startBtn.setText(getString(R.string.check_export_start_date, formatDate(start.getTime())));
        endBtn.setText(getString(R.string.check_export_end_date, formatDate(end.getTime())));
        // Each date button gets both calendars and both buttons, in swapped order, so either
        // handler can update its own date and label and see the other end of the range.
        startBtn.setOnClickListener(new DateButtonClickListener(this, start, end, endBtn, startBtn, (byte) 0));
        endBtn.setOnClickListener(new DateButtonClickListener(this, end, start, startBtn, endBtn, (byte) 1));

        // The three buttons are created without listeners; the show listener receives the dialog
        // and both calendars and handles the actions there.
        AlertDialog dialog = new AlertDialog.Builder(requireContext(), R.style.check_CustomAlertDialog)
                .setTitle(getString(shareMode ? R.string.check_export_share_title : R.string.check_export_export_title))
                .setView(dialogView)
                .setPositiveButton(getString(shareMode ? R.string.check_ui_share : R.string.check_ui_export), null)
                .setNegativeButton(getString(R.string.check_settings_cancel), null)
                .setNeutralButton(getString(R.string.check_action_all_records), null)
                .create();
        dialog.setOnShowListener(new DialogShowListener2(this, dialog, start, end, shareMode));
        dialog.show();
    }

    /**
     * The reason field is multi-line with at least two visible lines. Confirm passes the typed
     * text, the order, the target status, its label and the parent dialog to
     * ReasonConfirmListener; cancel only closes this dialog.
     */
    public final void showStatusReasonDialog(Order order, String newStatus, String statusText, AlertDialog parent) {
        EditText reasonInput = new EditText(requireContext());
        reasonInput.setHint(getString(R.string.check_status_reason_hint, statusText));
        reasonInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        reasonInput.setMinLines(2);
        new AlertDialog.Builder(requireContext(), R.style.check_CustomAlertDialog)
                .setTitle(getString(R.string.check_status_order_title, statusText))
                .setView(reasonInput)
                .setPositiveButton(getString(R.string.check_action_confirm), new ReasonConfirmListener(this, reasonInput, order, newStatus, parent, statusText))
                .setNegativeButton(getString(R.string.check_settings_cancel), null)
                .show();
    }

    /** The payment method chosen in the selection dialog becomes the single default line. */
    public final void applySelection(SelectionItem selection) {
        defaultPaymentMethod = selection.label;
        paymentLines.clear();
    }

    /** Rebuilds the payment summary and button text after a selection. */
    public final void refreshView() {
        updatePaymentSummary();
    }

    /**
     * In split mode the lines are kept and only the text is refreshed. With zero or one line, a
     * single default-method line is rebuilt with the current total, so a cart at 12.50 gives one
     * line of 12.50.
     */
    public final void updatePaymentSummary() {
        if (paymentLines.size() > 1) {
            splitPaymentSummary.setText(buildPaymentSummary(calculateTotal()));
            updatePaymentButtonText();
            return;
        }
        paymentLines.clear();
        paymentLines.add(new PaymentLine(defaultPaymentMethod, calculateTotal()));
        splitPaymentSummary.setText(getString(R.string.check_price_single_payment_summary, defaultPaymentMethod, priceFormat.format(calculateTotal())));
        updatePaymentButtonText();
    }

    /**
     * 扫码页返回：取出条码填入查询框并提交查询。
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        传递的 Intent 数据
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results for request code 1003, from the scanner launched in G, are handled.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 1003) {
            return;
        }
        String barcode = null;
        if (data != null) {
            // The plain "barcode" extra is tried first. If it is empty, the HmsScan parsed from
            // the same Intent supplies its original value, and invisible characters are stripped
            // in both cases.
            barcode = TextUtils2.stripInvisible(data.getStringExtra("barcode"));
            if (TextUtils.isEmpty(barcode)) {
                HmsScan result = (HmsScan) ScanResultParser.parse(data);
                barcode = TextUtils2.stripInvisible(result != null ? result.getOriginalValue() : null);
            }
        }
        // A missing or blank code, including a null Intent, is reported as a cancelled scan and
        // nothing is queried.
        if (barcode == null || barcode.trim().isEmpty()) {
            SnackbarHelper2.showInfo(requireView(), getString(R.string.check_scan_cancelled));
            return;
        }
        // Any sound still playing is stopped before the new query starts.
        audioPlayer.stop();
        barcode = barcode.trim();
        if (priceQueryInput.getText() != null) {
            priceQueryInput.setText(barcode);
        }
        // The trimmed code goes through submitQuery, so its empty check and 300 ms guard also
        // apply to scans.
        submitQuery();
    }

    /**
     * 按行数设置视图高度，行数限制在 1 到 5 之间，高度限制在最小与最大值之间。
     */
    public final void setAdaptiveHeight(View view, int itemCount, int itemHeightDp, int minHeightDp, int maxHeightDp) {
        if (view == null || view.getLayoutParams() == null) return;
        // Rows are clamped to 1..5 and then 16dp of padding is added. With 8 items at 56dp, a 80dp
        // minimum and a 320dp maximum this gives 5·56+16 = 296dp; with 0 items it gives one row.
        int rows = Math.max(1, Math.min(itemCount, 5));
        int padding = dp(16);
        int height = dp(itemHeightDp) * rows + padding;
        height = Math.max(dp(minHeightDp), Math.min(height, dp(maxHeightDp)));
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = height;
        view.setLayoutParams(lp);
    }

    /**
     * 刷新订单列表、件数统计、总金额（带动画）、空状态和支付摘要。
     */
    public final void refreshOrderViews() {
        // The adapter keeps two lists: items drives binding, and itemSnapshots holds copies from
        // the previous refresh for the diff.
        CheckProductAdapter adapter = orderAdapter;
        ArrayList<CartItem> items = adapter.items;
        ArrayList<CartItem> snapshots = (ArrayList<CartItem>) adapter.cartItems;
        ArrayList<CartItem> newItems = cartItems != null ? new ArrayList<>(cartItems) : new ArrayList<>();
        ArrayList<CartItem> oldItems = new ArrayList<>(snapshots);
        // The diff is taken against copies because addScannedItem changes CartItem objects in
        // place; comparing with the live objects would show no quantity change.
        DiffResult diff = ThemeAttributeUtils.computeDiff(new ListDiffCallback(oldItems, newItems, (byte) 1));
        items.clear();
        items.addAll(newItems);
        snapshots.clear();
        // 保存副本，供下次比较差异。
        for (CartItem item : newItems) {
            snapshots.add(new CartItem(item.barcode, item.name, item.spec, item.price, item.quantity));
        }
        // Changes are dispatched only after items holds the new list, so the adapter binds the new
        // data.
        diff.dispatchTo(adapter);

        int itemTypes = cartItems.size();
        int totalQuantity = 0;
        for (CartItem i : cartItems) totalQuantity += i.quantity;

        double total = calculateTotal();
        itemCountText.setText(getString(R.string.check_price_count_kinds, itemTypes));
        totalQuantityText.setText(getString(R.string.check_price_count_items, totalQuantity));
        float oldTotalFloat = (float) lastTotal;
        float newTotal = (float) total;
        lastTotal = total;
        if (totalAmountText != null) {
            // A change under half a cent sets the text directly; otherwise the value animates from
            // the old total to the new one over 240 ms.
            if (Math.abs(newTotal - oldTotalFloat) < 0.005) {
                totalAmountText.setText("\uffe5" + priceFormat.format(total));
            } else {
                ValueAnimator anim = ValueAnimator.ofFloat(oldTotalFloat, newTotal);
                anim.setDuration(240);
                anim.setInterpolator(new DecelerateInterpolator());
                anim.addUpdateListener(new AnimatorUpdateDispatcher(this, (byte) 7));
                anim.start();
            }
        }

        boolean empty = cartItems.isEmpty();
        emptyOrderState.setVisibility(empty ? View.VISIBLE : View.GONE);
        orderRecyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        // Scrolling happens only when the row count grows, so going from 2 to 3 rows scrolls but a
        // quantity increase on an existing row does not.
        boolean listAdded = itemTypes > lastItemCount;
        lastItemCount = itemTypes;
        if (!empty && listAdded && scrollContainer != null && orderCard != null) {
            scrollContainer.post(new AnimationEndListener(this, (byte) 1));
        }
        // The empty-state title, subtitle and icon are set on every refresh.
        TextView title = emptyOrderState.findViewById(R.id.check_tv_empty_title);
        TextView subtitle = emptyOrderState.findViewById(R.id.check_tv_empty_subtitle);
        AppCompatImageView icon = emptyOrderState.findViewById(R.id.check_iv_empty_icon);
        if (title != null) title.setText(getString(R.string.check_price_empty_order_title));
        if (subtitle != null) subtitle.setText(getString(R.string.check_price_empty_order_subtitle));
        if (icon != null) icon.setImageResource(R.drawable.check_ic_list);

        // In split mode only the summary text is rebuilt; otherwise updatePaymentSummary also
        // resets the single line to the new total.
        if (paymentLines.size() > 1) {
            splitPaymentSummary.setText(buildPaymentSummary(calculateTotal()));
        } else {
            updatePaymentSummary();
        }
    }

    /**
     * The layout is inflated against the container but not attached to it.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.check_activity_price_query, container, false);
    }

    /**
     * 备注按钮着色：展开或已有备注时使用主色，否则使用次要文字色。
     */
    public final void updateNoteIconTint(boolean highlighted) {
        // The primary colour is used when highlighted is true or the note holds non-blank text;
        // only an empty, unhighlighted note gets the secondary colour.
        toggleNoteButton.setImageTintList(ColorStateList.valueOf(requireContext()
                .getColor(!highlighted && (retailNoteInput.getText() == null || TextUtils.isEmpty(retailNoteInput.getText().toString().trim()))
                        ? R.color.check_text_secondary : R.color.check_primary)));
    }
}
