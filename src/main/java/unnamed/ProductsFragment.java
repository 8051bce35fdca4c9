/*
 * Shows a list of product batch records and filters it by category, by expiry status or deleted
 * flag, or switches to a read-only archive view. A two-row chip bar drives the state: primary
 * chips call setFilterMode, which rebuilds the secondary chips. Secondary chips change
 * selectedCategory, expirationFilter or showingDeleted. They then call either refreshProducts, a
 * full query through TaskExecutor2, or startLoad, a filter pass on the fragment's own
 * single-thread executor. matchesFilters is the per-item test. allProducts and filteredProducts
 * are the list state shared with the background tasks and the adapter. Static helpers merge
 * duplicate batches, convert payloads and format log lines.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.example.hxhapp.AppDatabase;
import com.example.hxhapp.R;
import com.example.hxhapp.SmartBarcodeScannerActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ProductsFragment extends Fragment {

    /**
     * Both are set in onCreateView; showArchive and loadTeamProducts return early while
     * productRepository is still null.
     */
    public ProductDao productDao;
    public RoundRepository productRepository;

    /**
     * The adapter is built with a reference to this fragment. It is nulled in onDestroyView, so
     * every later use checks it for null first.
     */
    public ProductListAdapter productAdapter;
    public RecyclerView recyclerView;
    public EditText searchEditText;

    // 筛选控件
    public LinearLayout primaryFilterContainer;   // 一级筛选容器
    /**
     * Each chip's tag holds its filter value. These lists mirror the containers' children so the
     * refresh methods can restyle the chips without walking the view tree.
     */
    public LinearLayout secondaryFilterContainer; // 二级筛选容器
    public final ArrayList<TextView> primaryFilterViews = new ArrayList<>();
    public final ArrayList<TextView> secondaryFilterViews = new ArrayList<>();

    /**
     * "全部" is the sentinel for no category filter. rebuildSecondaryFilters falls back to it when
     * the stored category is no longer in categories.
     */
    public String selectedCategory = "全部";
    /**
     * Empty means no expiry filter. Otherwise it holds one of the status strings expiryStatus
     * returns, or "需退货", which matchesFilters tests with ReturnRules.isReturnable instead.
     */
    public String expirationFilter = "";

    /**
     * allProducts is the full loaded set; filteredProducts is the subset that passed
     * matchesFilters. Mode switches replace both with new lists rather than clearing them, so the
     * old contents can be handed to adapter.updateList as the previous list.
     */
    public ArrayList<BatchRecord> allProducts = new ArrayList<>();
    public ArrayList<BatchRecord> filteredProducts = new ArrayList<>();
    /**
     * While false, onViewCreated, onResume and setFilterMode request a full refreshProducts
     * instead of only re-filtering.
     */
    public boolean dataLoaded = false;

    /**
     * The cache is static and shared by every instance, so access goes through cacheLock. warmedUp
     * is static as well, so the warm-up task in onResume is submitted at most once per process.
     */
    public static final Object cacheLock = new Object();
    public static final HashMap<String, ArrayList<BatchRecord>> sharedCache = new HashMap<>();
    public static boolean warmedUp = false;

    // 数据模式
    private static final int MODE_EXPIRY = 0;
    /**
     * Query modes passed to ProductsQueryTask. MODE_DELETED is chosen whenever showingDeleted is
     * true, otherwise MODE_EXPIRY.
     */
    private static final int MODE_DELETED = 1;

    /**
     * Also used as the tag of each primary chip, which is how refreshCategoryChips finds the
     * selected one.
     */
    public String filterMode = "category";  // "category" | "expiry" | "archive"
    /**
     * updateArchiveChips compares its key with the secondary chip tags. setFilterMode clears it
     * whenever the mode is not archive.
     */
    public ArchiveRecord currentArchive = null;
    /* The open archive's batches once loaded, and whether the list shows them. */
    public ArrayList<BatchRecord> archiveProducts = new ArrayList<>();
    public boolean showingArchive = false;  // 当前查看的存档

    public View archiveBanner;
    public TextView archiveDiffButton;
    public TextView archiveBannerText;

    public View loadingView, emptyStateView;
    public TextView emptyTitle;
    public TextView emptyMessage;
    /**
     * Created lazily in startLoad, and recreated there if it has been shut down.
     */
    public ExecutorService executor;

    /**
     * categoriesRequested ensures the background category load is submitted only once.
     * categoriesLoaded lets setFilterMode rebuild the chips directly without a new request.
     */
    public final ArrayList<String> categories = new ArrayList<>();
    public boolean categoriesRequested = false;
    public boolean categoriesLoaded = false;

    // ==================== 云端同步 ====================
    public RealTimeProductSync syncManager;
    public SoftDeleteCleaner kafkaSync;

    // ==================== 扫描 ====================
    public ImageButton scanButton;
    /**
     * onActivityResult and onRequestPermissionsResult use these codes to tell the scan result
     * apart from the camera permission answer.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 1002;
    private static final int REQUEST_SCAN_CODE = 1001;

    /**
     * onDestroy removes it from mainHandler so a posted load cannot run after destruction.
     */
    public PendingLoadTask pendingLoadTask;
    public CallbackRegistry callbackRegistry;

    // ==================== 状态 ====================
    public List<BatchRecord> pendingItems = new ArrayList<>();
    /**
     * showingDeleted makes matchesFilters keep only deleted items and selects MODE_DELETED for
     * queries. startLoad sets loadInProgress and queues each pass behind any running one.
     */
    public boolean showingDeleted = false;
    public boolean loadInProgress = false;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final String TAG = "ProductsFragment";

    /**
     * SimpleDateFormat is not thread-safe, so each thread gets its own instance. This lets
     * buildLogEntry be called from any worker thread.
     */
    public static final ThreadLocal<SimpleDateFormat> threadDateFormat =
            ThreadLocal.withInitial(() -> new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()));

    /**
     * onResume re-queries when at least 300 ms have passed since this stamp. removeProduct also
     * sets it.
     */
    public long lastLoadedAt = 0L;
    public int pageIndex = 0;
    public boolean isLoading = false;

    public boolean cacheDirty = false;

    /**
     * A null key or a mode of -1 forces onResume to re-query. clearCache resets both to these
     * values.
     */
    public String lastRequestKey = null;
    public int lastRequestMode = -1;

    // ==================== 存档查询 ====================
    public boolean archiveLoading = false;


    public ProductsFragment() {}

    // ==================== 创建一级筛选按钮 ====================
    public void addPrimaryFilter(String value, String text) {
        // Every primary chip is 58 dp wide at minimum. Clicking it switches the mode to the value
        // also stored in its tag.
        TextView btn = createChip(text, 58, v -> setFilterMode(value));
        btn.setTag(value);
        primaryFilterContainer.addView(btn);
        primaryFilterViews.add(btn);
    }

    // ==================== 添加二级筛选按钮 ====================
    public void addSecondaryFilter(String text, String value, boolean isDeleted) {
        // One listener serves all three modes, so the branch taken depends on filterMode at click
        // time, not on when the chip was built.
        TextView btn = createChip(text, 58, v -> {
            // Archive chips are read-only here; archive selection goes through showArchive.
            if (isArchiveMode()) {
                return;
            }
            // A category change only re-filters through startLoad. The query mode does not change,
            // so no new query is issued.
            if ("category".equals(filterMode)) {
                selectedCategory = value;
                updateCategoryChipSelection();
                startLoad();
            } else if (isDeleted) {
                // 已删除：只看 isDeleted=true
                boolean wasDeletedMode = showingDeleted;
                showingDeleted = true;
                expirationFilter = "";
                if (!wasDeletedMode) {
                    dataLoaded = false;
                    refreshProducts();
                } else {
                    startLoad();
                }
                refreshExpiryChips();
            } else {
                // 有效期筛选：只看 isDeleted=false
                // 从已删除切回有效期时重新拉取数据
                boolean wasDeletedMode = showingDeleted;
                showingDeleted = false;
                expirationFilter = value;
                if (wasDeletedMode) {
                    dataLoaded = false;
                    refreshProducts();
                } else {
                    startLoad();
                }
                refreshExpiryChips();
            }
        });
        // The deleted chip is created with an empty value, the same as the expiry "all" chip.
        // Tagging it "deleted" keeps refreshExpiryChips from selecting both.
        btn.setTag(isDeleted ? "deleted" : value);
        secondaryFilterContainer.addView(btn);
        secondaryFilterViews.add(btn);
    }

    // ==================== 重建二级筛选按钮（分类模式） ====================
    public void rebuildSecondaryFilters() {
        // This runs from a background callback, so the view may be gone or the mode may have
        // changed by the time it arrives.
        if (secondaryFilterContainer == null || getContext() == null) return;
        if (!"category".equals(filterMode)) return;
        secondaryFilterContainer.removeAllViews();
        secondaryFilterViews.clear();
        // For example, if the selected category was removed since the last load, the selection
        // falls back to "全部" instead of leaving no chip highlighted.
        if (!"全部".equals(selectedCategory) && !categories.contains(selectedCategory)) {
            selectedCategory = "全部";
        }
        addSecondaryFilter(getString(R.string.products_filter_all), "全部", false);
        for (String cat : categories) {
            addSecondaryFilter(cat, cat, false);
        }
        updateCategoryChipSelection();
    }

    // ==================== 创建通用 Chip ====================
    public TextView createChip(String text, int minWidthDp, View.OnClickListener listener) {
        // Sizes are given in dp and converted with the display density. At density 2.0 the chip is
        // 72 px tall, a 58 dp chip is 116 px wide at minimum, and the side padding is 28 px.
        Context ctx = getContext();
        float density = getResources().getDisplayMetrics().density;
        TextView chip = new TextView(ctx);
        chip.setText(text);
        chip.setTextSize(14);
        chip.setGravity(Gravity.CENTER);
        chip.setMinHeight((int) (36 * density));
        chip.setMinWidth((int) (minWidthDp * density));
        int pad = (int) (14 * density);
        chip.setPadding(pad, 0, pad, 0);
        chip.setBackgroundResource(R.drawable.category_unselected_background);
        chip.setTextColor(ctx.getColor(R.color.chip_unselected_text));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                (int) (36 * density));
        // Only a right margin is set, so chips sit 8 dp apart with no gap before the first one.
        lp.setMargins(0, 0, (int) (8 * density), 0);
        chip.setLayoutParams(lp);
        chip.setOnClickListener(listener);
        return chip;
    }

    // ==================== 刷新二级筛选按钮选中状态（分类模式） ====================
    public void updateCategoryChipSelection() {
        for (TextView chip : secondaryFilterViews) {
            Object tag = chip.getTag();
            String val = tag != null ? tag.toString() : "";
            // With "全部" selected only the chip tagged "全部" is highlighted; otherwise it is the
            // chip whose tag equals the category.
            boolean sel = "全部".equals(selectedCategory)
                    ? "全部".equals(val)
                    : val.equals(selectedCategory);
            applyChipStyle(chip, sel);
        }
    }

    // ==================== 刷新二级筛选按钮选中状态（存档模式） ====================
    public void updateArchiveChips() {
        for (TextView chip : secondaryFilterViews) {
            Object tag = chip.getTag();
            String val = tag != null ? tag.toString() : "";
            // With no archive chosen, or a record whose key is null, no chip is highlighted.
            boolean sel = currentArchive != null && currentArchive.key != null
                    && currentArchive.key.equals(val);
            applyChipStyle(chip, sel);
        }
    }

    // ==================== 刷新一级筛选按钮选中状态 ====================
    public void refreshCategoryChips() {
        for (TextView chip : primaryFilterViews) {
            Object tag = chip.getTag();
            // Highlights the primary chip whose tag equals filterMode; chips without a tag stay
            // unselected.
            applyChipStyle(chip, tag != null && filterMode.equals(tag.toString()));
        }
    }

    // ==================== 刷新二级筛选按钮选中状态（有效期模式） ====================
    public void refreshExpiryChips() {
        for (TextView chip : secondaryFilterViews) {
            Object tag = chip.getTag();
            String val = tag != null ? tag.toString() : "";
            boolean sel;
            // In the deleted view only the chip tagged "deleted" is highlighted. Otherwise the
            // chip matching expirationFilter is highlighted, and an empty filter selects the "all"
            // chip because its tag is "".
            if (showingDeleted) {
                // 已删除模式：只看已删除 chip
                sel = "deleted".equals(val);
            } else {
                // 有效期模式：不看已删除 chip，只看有效期筛选
                if (TextUtils.isEmpty(expirationFilter)) {
                    sel = "".equals(val) && !"deleted".equals(val);
                } else {
                    sel = expirationFilter.equals(val);
                }
            }
            applyChipStyle(chip, sel);
        }
    }

    // ==================== 通用 Chip 样式 ====================
    public void applyChipStyle(TextView chip, boolean selected) {
        Context ctx = getContext();
        // Colors need a context; after the fragment detaches the chip is left unchanged.
        if (ctx == null) return;
        chip.setBackgroundResource(selected
                ? R.drawable.category_selected_background
                : R.drawable.category_unselected_background);
        chip.setTextColor(ctx.getColor(
                selected ? R.color.white : R.color.chip_unselected_text));
        chip.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Builds the list and chip bar, wires search, scan and swipe, then applies the starting
        // filter mode and any arguments.
        View root = inflater.inflate(R.layout.fragment_products, container, false);

        recyclerView = root.findViewById(R.id.products_recycler_view);
        searchEditText = root.findViewById(R.id.search_edit_text);
        scanButton = root.findViewById(R.id.btn_scan_search);
        TouchFeedback.apply(scanButton);

        // 搜索框焦点控制
        searchEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                InputTextHelper.selectAllAsync(searchEditText);
            }
        });

        // 搜索框软键盘回车 → 收起键盘 + 筛选
        searchEditText.setOnEditorActionListener((v, actionId, event) -> {
            // Accepts the IME search and done actions and a hardware Enter key-down event.
            // Returning true consumes the event so the IME's own handling does not also run.
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || actionId == EditorInfo.IME_ACTION_DONE
                    || (event != null
                    && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_DOWN)) {
                hideKeyboard(searchEditText);
                startLoad();
                return true;
            }
            return false;
        });

        primaryFilterContainer = root.findViewById(R.id.primary_filter_container);
        secondaryFilterContainer = root.findViewById(R.id.secondary_filter_container);
        archiveBanner = root.findViewById(R.id.archive_banner);
        archiveBannerText = root.findViewById(R.id.archive_banner_text);
        archiveDiffButton = root.findViewById(R.id.archive_diff_button);

        LinearLayoutManager lm = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(lm);
        // Change animations are turned off so items updated in place are not cross-faded. The
        // durations are in milliseconds.
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            SimpleItemAnimator animator = (SimpleItemAnimator) itemAnimator;
            animator.setSupportsChangeAnimations(false);
            animator.setAddDuration(220);
            animator.setRemoveDuration(200);
            animator.setMoveDuration(260);
            animator.setChangeDuration(220);
        }
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        lm.setInitialPrefetchItemCount(4);

        // The DAO comes from the shared database instance; the repository is created per view.
        AppDatabase db = AppDatabase.getInstance(getContext());
        productDao = db.getProductDao();
        productRepository = new RoundRepository(getContext());

        callbackRegistry = CallbackRegistry.getInstance(getContext());

        // initialize runs before setAdapter so the adapter is ready when the list first asks for
        // items.
        productAdapter = new ProductListAdapter(getContext(), this);
        productAdapter.initialize();
        recyclerView.setAdapter(productAdapter);

        // Swipe gestures on rows go to SwipeActionHandler, which receives this fragment.
        new ItemTouchHelper(
                new ItemSwipeCallback(new SwipeActionHandler(this, (byte) 5))
        ).attachToRecyclerView(recyclerView);

        // A touch down outside the focused EditText's on-screen rectangle hides the keyboard.
        // Returning false lets the list still scroll and handle the tap.
        recyclerView.setOnTouchListener((v, e) -> {
            if (e.getAction() == MotionEvent.ACTION_DOWN) {
                View f = requireActivity().getCurrentFocus();
                if (f instanceof EditText) {
                    Rect r = new Rect();
                    f.getGlobalVisibleRect(r);
                    if (!r.contains((int) e.getRawX(), (int) e.getRawY()))
                        hideKeyboard(v);
                }
            }
            return false;
        });

        loadingView = root.findViewById(R.id.loading_view);
        emptyStateView = root.findViewById(R.id.products_empty_state);
        emptyTitle = root.findViewById(R.id.products_empty_title);
        emptyMessage = root.findViewById(R.id.products_empty_message);
        // When the layout has no loading view, a hidden text label is added instead. This relies
        // on the root being a ViewGroup.
        if (loadingView == null) {
            TextView tv = new TextView(getContext());
            tv.setText(getString(R.string.common_loading));
            tv.setGravity(android.view.Gravity.CENTER);
            tv.setVisibility(View.GONE);
            loadingView = tv;
            ((ViewGroup) root).addView(loadingView);
        }

        // 一级筛选：按分类 / 按效期 / 存档
        if (primaryFilterContainer != null && secondaryFilterContainer != null) {
            if (productAdapter != null) {
                productAdapter.setDeleteMode(false);
            }
            if (archiveBanner != null) {
                archiveBanner.setVisibility(View.GONE);
            }
            if (archiveDiffButton != null) {
                archiveDiffButton.setOnClickListener(new ProductBatchClickListener(this, (byte) 1));
            }
            if (primaryFilterContainer != null && getContext() != null) {
                primaryFilterContainer.removeAllViews();
                primaryFilterViews.clear();
                // The three values must match the strings setFilterMode and isArchiveMode compare
                // against.
                addPrimaryFilter("category", getString(R.string.products_filter_primary_category));
                addPrimaryFilter("expiry", getString(R.string.products_filter_primary_expiry));
                addPrimaryFilter("archive", getString(R.string.products_filter_primary_archive));
                refreshCategoryChips();
            }
            // Applies the current mode. This builds the secondary chips and triggers the first
            // refreshProducts or startLoad.
            setFilterMode(filterMode);
        }

        // Every edit re-filters. Calls that arrive while a pass is running are queued behind it
        // on the single-thread executor in startLoad.
        searchEditText.addTextChangedListener(new SimpleTextWatcher(s -> startLoad()));

        // With the camera granted the scanner opens directly. Otherwise permission is requested
        // and onRequestPermissionsResult opens the scanner once it is granted.
        scanButton.setOnClickListener(v -> {
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED) {
                startActivityForResult(new Intent(
                        requireContext(), SmartBarcodeScannerActivity.class), REQUEST_SCAN_CODE);
            } else {
                requestPermissions(new String[]{Manifest.permission.CAMERA},
                        REQUEST_CAMERA_PERMISSION);
            }
        });

        syncManager = new RealTimeProductSync(getContext());

        // 初始化云端同步
        kafkaSync = new SoftDeleteCleaner(getContext());
        Context appCtx = getContext();
        appCtx.getApplicationContext();
        appCtx.getSharedPreferences("kafka_sync_state", Context.MODE_PRIVATE);
        AppDatabase.getInstance(appCtx).getProductDao();
        Executors.newSingleThreadExecutor();

        Bundle args = getArguments();
        // Arguments override the state chosen above. A non-empty expiration_status opens the
        // expiry view, otherwise the category view, and setFilterMode runs a second time to apply
        // it.
        if (args != null) {
            // 1. 处理分类筛选传递的参数
            selectedCategory = args.getString("category", "全部");
            expirationFilter = args.getString("expiration_status", "");

            selectedCategory = TextUtils.isEmpty(selectedCategory) ? "全部" : selectedCategory;
            expirationFilter = expirationFilter != null ? expirationFilter : "";

            // 有效期参数非空时使用有效期模式，否则使用分类模式
            filterMode = TextUtils.isEmpty(expirationFilter) ? "category" : "expiry";

            // 2. 刷新UI
            setFilterMode(filterMode);
            // Reset after setFilterMode so that onViewCreated and onResume still request a full
            // load.
            dataLoaded = false;
        }

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-enables the drawing cache after layout, because the call is posted to the view's
        // queue.
        if (recyclerView != null) recyclerView.post(() -> recyclerView.setDrawingCacheEnabled(true));
        if (callbackRegistry != null) {
            // Registered only while resumed and removed in onPause, so only a visible fragment
            // receives page updates.
            callbackRegistry.callbacks.put("ProductsFragment", new PageUpdateCallback(this));
        }

        if (isArchiveMode()) {
            // 存档模式：回到页面时重新拉取存档列表
            loadTeamProducts();
        } else {
            // Re-queries when no refresh is already running and one of three things holds: 300 ms
            // have passed, the mode changed, or no request key is recorded. For example, returning
            // in the deleted view gives mode 1 against a stored 0, which re-queries even within
            // 300 ms.
            int requestMode = showingDeleted ? MODE_DELETED : MODE_EXPIRY;
            long now = System.currentTimeMillis();

            if (!dataLoaded) {
                refreshProducts();
            } else if (!isLoading
                    && (now - lastLoadedAt >= 300
                    || lastRequestMode != requestMode
                    || lastRequestKey == null)) {
                TaskExecutor2.getInstance().execute(new ProductsQueryTask(this, requestMode, (byte) 3));
            }
        }

        // 全局预热：仅首次在后台执行一次
        if (!warmedUp) {
            SoftDeleteCleaner cleaner = kafkaSync;
            if (cleaner != null) {
                warmedUp = true;
                InitialSyncListener listener = new InitialSyncListener(this);
                cleaner.executor.execute(new DispatchTaskRunnable(cleaner, listener, (byte) 23));
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && recyclerView != null) {
            recyclerView.post(() -> recyclerView.setDrawingCacheEnabled(true));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Covers the case where onCreateView did not already start a load.
        if (!dataLoaded) refreshProducts();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (callbackRegistry != null) {
            // The same key that onResume registers.
            callbackRegistry.callbacks.remove("ProductsFragment");
        }
    }

    /**
     * The fragment can outlive its view, so every view field is dropped here. The chip lists are
     * cleared so they hold no old views, and the methods above null-check before touching views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        productAdapter = null;
        searchEditText = null;
        primaryFilterContainer = null;
        secondaryFilterContainer = null;
        primaryFilterViews.clear();
        secondaryFilterViews.clear();
        archiveBanner = null;
        archiveBannerText = null;
        archiveDiffButton = null;
        loadingView = null;
        emptyStateView = null;
        emptyTitle = null;
        emptyMessage = null;
        recyclerView = null;
    }

    /**
     * shutdown lets queued tasks finish but accepts no new ones. startLoad would create a fresh
     * executor if it were called after this.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (pendingLoadTask != null) {
            mainHandler.removeCallbacks(pendingLoadTask);
        }
        if (executor != null && !executor.isShutdown()) {
            executor.shutdown();
        }
        executor = null;
        if (callbackRegistry != null) {
            // TAG holds the same "ProductsFragment" key used in onResume.
            callbackRegistry.callbacks.remove(TAG);
        }
        if (syncManager != null) {
            ExecutorService syncExecutor = syncManager.executor;
            if (syncExecutor != null && !syncExecutor.isShutdown()) {
                syncExecutor.shutdown();
            }
        }
        if (kafkaSync != null) {
            ExecutorService cleanerExecutor = kafkaSync.executor;
            if (cleanerExecutor != null && !cleanerExecutor.isShutdown()) {
                cleanerExecutor.shutdown();
            }
        }
    }

    /**
     * Returns a status label for the record's expiry date. Suppose the warning window is 30 days:
     * 10 days left gives "临期", -1 gives "已过期", 40 gives "正常". A blank date or a daysUntil result
     * of Integer.MAX_VALUE gives "未知". Any exception gives "正常".
     */
    public String expiryStatus(BatchRecord r) {
        try {
            String s = r.getExpiryDate();
            if (s == null || s.trim().isEmpty()) return "未知";
            int days = ReturnRules.daysUntil(s);
            if (days == Integer.MAX_VALUE) return "未知";
            if (days < 0) return "已过期";
            if (days <= DaysConfig.warningDays(getContext())) return "临期";
            return "正常";
        } catch (Exception e) { return "正常"; }
    }

    /**
     * An item is kept only when the category, expiry, search and deleted tests all pass. If the
     * fragment is detached, or any of the tests throws, the item counts as matching.
     */
    public boolean matchesFilters(BatchRecord item) {
        Context ctx = getContext();
        if (ctx == null || !isAdded()) return true;
        try {
            String key = searchEditText != null
                    ? searchEditText.getText().toString().toLowerCase().trim() : "";
            boolean catOk = selectedCategory.equals("全部")
                    || selectedCategory.equals(item.getCategory());
            boolean expOk = expirationFilter.isEmpty()
                    ? true : "需退货".equals(expirationFilter)
                    ? ReturnRules.isReturnable(ctx, item)
                    : expiryStatus(item).equals(expirationFilter);
            // The search is a case-insensitive substring match on code, name or remark, using the
            // trimmed query. For example, "ab" matches the code "XAB1".
            boolean searchOk = key.isEmpty()
                    || nullToEmpty(item.getCode()).toLowerCase().contains(key)
                    || nullToEmpty(item.getName()).toLowerCase().contains(key)
                    || (item.getRemark() != null && item.getRemark().toLowerCase().contains(key));
            boolean delOk = showingDeleted ? item.isDeleted() : !item.isDeleted();
            return catOk && expOk && searchOk && delOk;
        } catch (Exception e) { return true; }
    }

    // ==================== 空状态 ====================
    public void updateEmptyState() {
        // The empty message is chosen in this order: active search, archive view, deleted view, no
        // filter at all, then some filter active.
        if (emptyStateView == null || recyclerView == null) return;

        boolean isEmpty = filteredProducts == null || filteredProducts.isEmpty();

        emptyStateView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        if (isEmpty && emptyTitle != null && emptyMessage != null) {
            String searchText = searchEditText != null ? InputTextHelper.textOf(searchEditText) : "";
            if (!searchText.isEmpty()) {
                emptyTitle.setText(getString(R.string.products_empty_search_title));
                emptyMessage.setText(getString(R.string.products_empty_search_message));
            } else if (isArchiveMode()) {
                emptyTitle.setText(getString(R.string.products_empty_archive_title));
                emptyMessage.setText(getString(R.string.products_empty_archive_message));
            } else if (showingDeleted) {
                emptyTitle.setText(getString(R.string.products_empty_deleted_title));
                emptyMessage.setText(getString(R.string.products_empty_deleted_message));
            } else if ("全部".equals(selectedCategory)
                    && expirationFilter.isEmpty()) {
                emptyTitle.setText(getString(R.string.products_empty_default_title));
                emptyMessage.setText(getString(R.string.products_empty_default_message));
            } else {
                emptyTitle.setText(getString(R.string.products_empty_filtered_title));
                emptyMessage.setText(getString(R.string.products_empty_filtered_message));
            }
        }
    }

    /**
     * In archive mode this goes to loadTeamProducts. Otherwise the isLoading flag drops calls
     * while a query is pending. The spinner replaces the list only before the first load, so later
     * refreshes keep the old list visible.
     */
    public void refreshProducts() {
        if (isArchiveMode()) {
            loadTeamProducts();
            return;
        }

        if (isLoading) return;
        isLoading = true;

        if (!dataLoaded) {
            if (loadingView != null) loadingView.setVisibility(View.VISIBLE);
            if (emptyStateView != null) emptyStateView.setVisibility(View.GONE);
            if (recyclerView != null) recyclerView.setVisibility(View.GONE);
        }

        int mode = showingDeleted ? MODE_DELETED : MODE_EXPIRY;
        TaskExecutor2.getInstance().execute(new ProductsQueryTask(this, mode, (byte) 4));
    }

    /**
     * Clears the shared cache and the request key and mode, which makes the next onResume
     * re-query.
     */
    public void clearCache() {
        synchronized (cacheLock) { sharedCache.clear(); }
        cacheDirty = false;
        lastRequestKey = null;
        lastRequestMode = -1;
    }

    /**
     * The loading view is shown only when more than 100 items are loaded. With fewer, the filter
     * pass is expected to be quick enough to run without it.
     */
    public void startLoad() {
        loadInProgress = true;
        if (allProducts.size() > 100 && loadingView != null)
            loadingView.setVisibility(View.VISIBLE);
        if (executor == null || executor.isShutdown() || executor.isTerminated())
            executor = Executors.newSingleThreadExecutor();
        executor.execute(new ProductsUiTask(this, (byte) 0));
    }

    public void hideKeyboard(View view) {
        try {
            // On API 30 and above the window insets controller hides the IME. Below that the input
            // method manager is used with the given view's window token, falling back to the
            // fragment root. Any error is ignored.
            if (Build.VERSION.SDK_INT >= 30) {
                WindowInsetsController controller = requireActivity().getWindow().getInsetsController();
                if (controller != null) {
                    controller.hide(WindowInsets.Type.ime());
                    return;
                }
            } else {
                InputMethodManager imm = (InputMethodManager) requireContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (view == null) {
                    view = getView();
                }
                if (imm != null && view != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Matches by local id first, but only ids above 0 count; then by objectId. It returns -1 when
     * neither finds the record.
     */
    public int getPositionInFiltered(BatchRecord record) {
        for (int i = 0; i < filteredProducts.size(); i++) {
            BatchRecord item = filteredProducts.get(i);
            if (record.getLocalId() > 0 && item.getLocalId() == record.getLocalId()) return i;
        }
        if (record.getObjectId() != null) {
            for (int i = 0; i < filteredProducts.size(); i++) {
                BatchRecord item = filteredProducts.get(i);
                if (record.getObjectId().equals(item.getObjectId())) return i;
            }
        }
        return -1;
    }

    /**
     * Uses the same matching rules as getPositionInFiltered, applied to the full list.
     */
    public int getPositionInAll(BatchRecord record) {
        for (int i = 0; i < allProducts.size(); i++) {
            BatchRecord item = allProducts.get(i);
            if (item.getLocalId() == record.getLocalId() && record.getLocalId() > 0) return i;
        }
        if (record.getObjectId() != null) {
            for (int i = 0; i < allProducts.size(); i++) {
                BatchRecord item = allProducts.get(i);
                if (record.getObjectId().equals(item.getObjectId())) return i;
            }
        }
        return -1;
    }

    /**
     * Removes the record from both lists. The cache and request key are then cleared, so the next
     * onResume runs a fresh query.
     */
    public void removeProduct(BatchRecord record) {
        if (record == null) return;
        int idxAll = getPositionInAll(record);
        if (idxAll >= 0) allProducts.remove(idxAll);
        int idxFiltered = getPositionInFiltered(record);
        if (idxFiltered >= 0) filteredProducts.remove(idxFiltered);
        clearCache();
        lastLoadedAt = System.currentTimeMillis();
    }

    /**
     * Builds a new record from the fields shown and resets the three deletion fields. Owner, tags,
     * version and objectId are not copied. The restore goes only to the sync manager with the role
     * label; the local lists are not changed here, and any error is ignored.
     */
    public void restoreProduct(BatchRecord record, String operatorName, String operatorId,
                               boolean isAdmin) {
        try {
            BatchRecord clean = new BatchRecord();
            clean.setLocalId(record.getLocalId());
            clean.setName(record.getName());
            clean.setCode(record.getCode());
            clean.setBatchNumber(record.getBatchNumber());
            clean.setExpiryDate(record.getExpiryDate());
            clean.setInitials(record.getInitials());
            clean.setQuantity(record.getQuantity());
            clean.setCategory(record.getCategory());
            clean.setSupplier(record.getSupplier());
            clean.setOrigin(record.getOrigin());
            clean.setRemark(record.getRemark());
            clean.setStorageLocation(record.getStorageLocation());
            clean.setBrand(record.getBrand());
            clean.setPinned(record.isPinned());
            clean.setOperator(operatorName);
            clean.setDeleted(false);
            clean.setDeletedBy(null);
            clean.setDeletedAt(null);
            RealTimeProductSync sync = syncManager;
            if (sync != null) {
                sync.syncBatchToTeam(clean, "RESTORE", operatorId, isAdmin ? "管理员" : "队员");
            }
        } catch (Exception e) { }
    }

    public boolean isArchiveMode() { return "archive".equals(filterMode); }

    /* Names other screens and tasks use for the host, the guards and a full reload. */
    public static String nullToEmpty(String s) { return s == null ? "" : s; }

    public android.app.Activity getHostActivity() { return getActivity(); }

    public Context getHostContext() { return getContext(); }

    public boolean isViewReady() { return isAdded() && getView() != null; }

    public void resetPagination() { pageIndex = 0; }

    public void loadProducts() { dataLoaded = false; refreshProducts(); }

    public void runBatchSearch() { startLoad(); }

    // Shows the loaded archive's batches while an archive is open, otherwise re-filters the list.
    public void refreshList() {
        if (showingArchive && isArchiveMode() && archiveProducts != null) {
            ArrayList<BatchRecord> old = new ArrayList<>(filteredProducts);
            filteredProducts = new ArrayList<>(archiveProducts);
            if (productAdapter != null) productAdapter.updateItems(old, filteredProducts);
            if (loadingView != null) loadingView.setVisibility(View.GONE);
            updateEmptyState();
            return;
        }
        startLoad();
    }

    public void onKeywordSelected(String keyword) {
        if (searchEditText != null) searchEditText.setText(keyword);
        startLoad();
    }

    public void onRecordSelected(BatchRecord record) {
        if (record == null || getContext() == null) return;
        Intent intent = new Intent(getContext(), com.example.hxhapp.ProductDetailActivity.class);
        intent.putExtra("product_id", record.getId());
        startActivity(intent);
    }

    /**
     * A null mode means category. Entering archive mode returns early after clearing the chips and
     * loading archives. Other modes tear down archive state, rebuild the chips for the new mode,
     * and then either reload or re-filter.
     */
    public void setFilterMode(String mode) {
        if (mode == null) mode = "category";
        boolean switchingToArchive = "archive".equals(mode);
        boolean wasArchive = isArchiveMode();

        this.filterMode = mode;
        refreshCategoryChips();

        if (switchingToArchive) {
            showingDeleted = false;
            expirationFilter = "";
            if (secondaryFilterContainer != null) {
                secondaryFilterContainer.removeAllViews();
                secondaryFilterViews.clear();
            }
            if (productAdapter != null) {
                productAdapter.setDeleteMode(true);

                // The current list is passed as the previous content and a new empty list as the
                // new content, so the adapter can animate the change.
                ArrayList<BatchRecord> currentList = new ArrayList<>(filteredProducts);
                allProducts = new ArrayList<>();
                filteredProducts = new ArrayList<>();
                productAdapter.updateItems(currentList, filteredProducts);
            }
            updateEmptyState();
            if (archiveBanner != null) archiveBanner.setVisibility(View.VISIBLE);
            if (archiveBannerText != null)
                archiveBannerText.setText(getString(R.string.products_archive_readonly_hint));
            loadTeamProducts();
            return;
        }

        if (wasArchive) {
            ArrayList<BatchRecord> currentList = new ArrayList<>(filteredProducts);
            allProducts = new ArrayList<>();
            filteredProducts = new ArrayList<>();
            if (productAdapter != null) {
                productAdapter.updateItems(currentList, filteredProducts);
            }
        }

        if (productAdapter != null) productAdapter.setDeleteMode(false);
        if (archiveBanner != null) archiveBanner.setVisibility(View.GONE);
        currentArchive = null;
        showingArchive = false;
        boolean wasShowingDeleted = showingDeleted;
        // Category mode clears the expiry and deleted filters; expiry mode keeps whatever was set
        // before.
        if ("category".equals(mode)) {
            showingDeleted = false;
            expirationFilter = "";
        }

        // Leaving the archive invalidates the cache and loaded data, because the list held archive
        // records.
        if (wasArchive) {
            clearCache();
            dataLoaded = false;
        }

        if (secondaryFilterContainer != null && getContext() != null) {
            secondaryFilterContainer.removeAllViews();
            secondaryFilterViews.clear();

            // Expiry mode has six chips: all, expiring, expired, normal, returnable, and deleted,
            // whose tag is "deleted".
            if ("expiry".equals(filterMode)) {
                addSecondaryFilter(getString(R.string.products_filter_all), "", false);
                addSecondaryFilter(getString(R.string.products_filter_expiring), "临期", false);
                addSecondaryFilter(getString(R.string.common_label_expired), "已过期", false);
                addSecondaryFilter(getString(R.string.products_filter_normal), "正常", false);
                addSecondaryFilter(getString(R.string.products_filter_returnable), "需退货", false);
                addSecondaryFilter(getString(R.string.common_label_deleted), "", true);
                refreshExpiryChips();
            } else {
                addSecondaryFilter(getString(R.string.products_filter_all), "全部", false);
                // Categories load in the background once; rebuildSecondaryFilters then runs after
                // the load. If they loaded but came back empty, the chips are rebuilt at once with
                // only "全部".
                if (categories.isEmpty()) {
                    Runnable rebuildRunnable = this::rebuildSecondaryFilters;
                    if (categoriesLoaded) {
                        rebuildRunnable.run();
                    } else if (!categoriesRequested) {
                        categoriesRequested = true;
                        TaskExecutor2.getInstance().execute(
                                new DispatchTaskRunnable(this, rebuildRunnable, (byte) 9));
                    }
                } else {
                    rebuildSecondaryFilters();
                }
            }
        }

        // A full query is needed when leaving the archive, when nothing is loaded yet, or when
        // leaving the deleted view, since that changes the query mode. Any other switch only
        // re-filters.
        if (wasArchive || !dataLoaded || (wasShowingDeleted && !showingDeleted)) {
            refreshProducts();
        } else {
            startLoad();
        }
    }

    /**
     * Highlights the chosen archive and shows its label and record count in the banner. It then
     * loads that archive's records by key in the background.
     */
    public void showArchive(ArchiveRecord record) {
        if (record == null || productRepository == null || getContext() == null) return;
        currentArchive = record;
        updateArchiveChips();
        if (archiveBanner != null) archiveBanner.setVisibility(View.VISIBLE);
        if (archiveBannerText != null)
            archiveBannerText.setText(
                    getString(R.string.products_archive_banner_fmt,
                            buildArchiveLabel(record), record.count));
        if (loadingView != null) loadingView.setVisibility(View.VISIBLE);
        if (emptyStateView != null) emptyStateView.setVisibility(View.GONE);
        final String key = record.key;
        TaskExecutor2.getInstance().execute(new ProductsLoadTask(this, key, (byte) 1));
    }

    /**
     * Lists the archives for the current team id, which is trimmed and left empty if missing or
     * unreadable. The archiveLoading flag stops a second request while one is pending.
     */
    public void loadTeamProducts() {
        if (productRepository == null || getContext() == null) return;
        if (archiveLoading) return;
        archiveLoading = true;

        if (loadingView != null) loadingView.setVisibility(View.VISIBLE);
        if (emptyStateView != null) emptyStateView.setVisibility(View.GONE);

        String teamId = "";
        try {
            String raw = PreferencesHelper.get(requireContext()).getString("current_team_id", "");
            if (raw != null) teamId = raw.trim();
        } catch (Exception ignored) {}
        TaskExecutor2.getInstance().execute(new ProductsLoadTask(this, teamId, (byte) 0));
    }

    /**
     * Only records with scope "TEAM" get the stored team name joined to the label, together with
     * the two literal characters passed to StateHelper.joinParts. Other scopes, or a blank team
     * name, return the bare label. A null record gives "".
     */
    public String buildArchiveLabel(ArchiveRecord record) {
        String scope = record != null ? record.scope : "";
        String base = record != null && record.label != null ? record.label : "";
        if (record == null || !"TEAM".equals(scope)) return base;
        String teamName = "";
        try {
            String raw = PreferencesHelper.get(requireContext()).getString("current_team_name", "");
            if (raw != null) teamName = raw.trim();
        } catch (Exception ignored) {}
        if (!TextUtils.isEmpty(teamName)) {
            base = StateHelper.joinParts("\u300c", teamName, "\u300d", base);
        }
        return base;
    }

    /**
     * Anchors on the fragment view or the activity content view, and raises the snackbar above the
     * bottom navigation when present. If there is no anchor, or anything throws, it falls back to
     * SnackbarHelper.showShort.
     */
    public void showSnackbar(String message) {
        try {
            Activity activity = getActivity();
            View anchor = getView();
            if (anchor == null && activity != null) {
                anchor = activity.findViewById(android.R.id.content);
            }
            if (anchor != null) {
                SnackbarBuilder snackbar = SnackbarBuilder.make(anchor, message, -1);
                if (activity != null) {
                    View bottomNav = activity.findViewById(R.id.bottom_navigation);
                    if (bottomNav != null) snackbar.setAnchorView(bottomNav);
                }
                snackbar.show();
            } else {
                SnackbarHelper.showShort(getContext(), message);
            }
        } catch (Exception e) {
            SnackbarHelper.showShort(getContext(), message);
        }
    }

    /**
     * A scanned barcode fills the search box and re-filters. The text watcher also fires
     * startLoad, so a second pass may be queued behind the first.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SCAN_CODE) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                String barcode = data.getStringExtra("barcode");
                if (barcode != null && !barcode.isEmpty()) {
                    searchEditText.setText(barcode);
                    startLoad();
                    showSnackbar(getString(R.string.products_scanned_barcode, barcode));
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                showSnackbar(getString(R.string.products_scan_cancelled));
            }
        }
    }

    /**
     * Only the first result is checked, since only the camera permission is requested.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startActivityForResult(new Intent(
                        requireContext(), SmartBarcodeScannerActivity.class),
                        REQUEST_SCAN_CODE);
            } else {
                showSnackbar(getString(R.string.scan_camera_permission_needed_product));
            }
        }
    }

    /**
     * Builds a pipe-separated line of the mode and the current timestamp, followed by either
     * "empty" or the snapshot's fields in a fixed order.
     */
    public static String buildLogEntry(int dataMode, BatchSnapshot snapshot) {
        String ts = threadDateFormat.get().format(new Date());
        if (snapshot == null) return dataMode + "|" + ts + "|empty";
        return dataMode + "|" + ts + "|" + snapshot.localId + "|"
                + snapshot.name + "|" + snapshot.code + "|"
                + snapshot.batchNumber + "|" + snapshot.expiryDate + "|"
                + snapshot.quantity + "|" + snapshot.category + "|"
                + snapshot.remark + "|" + snapshot.storageLocation + "|"
                + snapshot.deleted;
    }

    // 合并名称、批号、有效期相同的记录：数量相加，区号字母合并，标签去重
    public static ArrayList<BatchRecord> mergeDuplicates(List<BatchRecord> list) {
        if (list == null || list.isEmpty()) return new ArrayList<>();

        LinkedHashMap<String, ArrayList<BatchRecord>> groups = new LinkedHashMap<>();
        for (BatchRecord item : list) {
            // Null entries are skipped, not passed through.
            if (item == null) continue;
            String key = item.getName() + "|" + item.getBatchNumber() + "|" + item.getExpiryDate();
            groups.computeIfAbsent(key, k -> new ArrayList<>()).add(item);
        }

        ArrayList<BatchRecord> merged = new ArrayList<>();
        for (ArrayList<BatchRecord> group : groups.values()) {
            if (group.size() == 1) {
                merged.add(group.get(0));
                continue;
            }

            BatchRecord main = group.get(0);
            String initials = main.getInitials();
            int qty = main.getQuantity();
            Set<String> tags = new LinkedHashSet<>();
            String mainTags = main.getTags();
            if (mainTags != null && !mainTags.trim().isEmpty()) {
                for (String t : mainTags.split("、")) {
                    String trimmed = t.trim();
                    if (!trimmed.isEmpty()) tags.add(trimmed);
                }
            }

            for (int i = 1; i < group.size(); i++) {
                BatchRecord dup = group.get(i);
                String a = initials != null ? initials : "";
                String b = dup.getInitials() != null ? dup.getInitials() : "";
                // Only the letters A to Z are kept, uppercased and sorted, and "区" is appended. If
                // neither side has a letter, the merged initials become "" even if the originals
                // held other text.
                TreeSet<String> letters = new TreeSet<>();
                for (char c : a.toUpperCase().toCharArray()) {
                    if (c >= 'A' && c <= 'Z') letters.add(String.valueOf(c));
                }
                for (char c : b.toUpperCase().toCharArray()) {
                    if (c >= 'A' && c <= 'Z') letters.add(String.valueOf(c));
                }
                if (letters.isEmpty()) {
                    initials = "";
                } else {
                    StringBuilder sb = new StringBuilder();
                    for (String s : letters) sb.append(s);
                    initials = sb.append("区").toString();
                }

                qty += dup.getQuantity();
                String dupTags = dup.getTags();
                if (dupTags != null && !dupTags.trim().isEmpty()) {
                    for (String t : dupTags.split("、")) {
                        String trimmed = t.trim();
                        if (!trimmed.isEmpty()) tags.add(trimmed);
                    }
                }
            }

            main.setInitials(initials);
            main.setQuantity(qty);
            // When no group member has tags, the first record's tags are left as they were.
            if (!tags.isEmpty()) {
                StringBuilder sb = new StringBuilder();
                boolean first = true;
                for (String t : tags) {
                    if (!first) sb.append("、");
                    sb.append(t);
                    first = false;
                }
                main.setTags(sb.toString());
            }
            merged.add(main);
        }
        return merged;
    }

    /**
     * Copies the payload fields one to one. lastModified is taken as epoch milliseconds for the
     * Date; the deletion fields are not set.
     */
    public static BatchRecord fromRecord(ProductBatchPayload record) {
        BatchRecord entity = new BatchRecord();
        entity.setLocalId(record.localId);
        entity.setName(record.name);
        entity.setCode(record.code);
        entity.setBatchNumber(record.batchNumber);
        entity.setSupplier(record.supplier);
        entity.setOrigin(record.origin);
        entity.setExpiryDate(record.expiryDate);
        entity.setRemark(record.remark);
        entity.setQuantity(record.quantity);
        entity.setInitials(record.initials);
        entity.setCategory(record.category);
        entity.setStorageLocation(record.storageLocation);
        entity.setBrand(record.brand);
        entity.setPinned(record.pinned);
        entity.setOperator(record.operator);
        entity.setOwnerId(record.ownerId);
        entity.setTags(record.tags);
        entity.setVersion(record.version);
        entity.setObjectId(record.objectId);
        entity.setLastModified(new Date(record.lastModified));
        return entity;
    }

}
