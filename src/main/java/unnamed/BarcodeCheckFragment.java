/*
 * Records counted quantities per barcode. A barcode arrives by typing, from the scanner activity
 * or from a selected_barcode result; it is placed in the input field, handed to
 * lookupProductByBarcode, and the entry is then saved through submitRecord. L binds every view,
 * fetches the DAOs and wires listener objects that call back into this fragment, so it must run
 * before the other methods. submitRecord validates the fields, builds a timestamped
 * StocktakeRecord and hands it to BackgroundExecutor, while the saving flag and disabled buttons
 * block repeat submits. The area, the save mode and calculator auto-open come from shared
 * preferences.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.hxhapp.R;
import com.example.hxhcheckapp.AppDatabase;
import com.example.hxhcheckapp.SmartBarcodeScannerActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.huawei.hms.ml.scan.HmsScan;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Barcode Check Fragment
 */
public class BarcodeCheckFragment extends Fragment implements CalculatorResultListener {


    // UI Components - Scanning/Input card
    public EditText scanInputField;
    public Button scanButton;
    public View introGuideCard;

    // UI Components - Product info card
    public CardView productInfoCard;
    public TextView cardProductNameText;
    public TextView cardSpecificationText;
    public TextView cardBarcodeText;

    // UI Components - Manual input card
    public EditText productNameField;
    public EditText specificationField;
    public View manualInputLayout;

    // UI Components - Quantity/Area + Save card
    public View quantitySaveLayout;
    public EditText quantityField;
    public ImageView calculatorIcon;
    public EditText areaField;
    public Button saveButton;
    public FloatingActionButton quickSaveFab;

    // UI Components - Shared
    public TextView noProductText;

    // Fuzzy dropdown
    public RecyclerView fuzzyBarcodeList;
    public View overwriteIndicator;
    /**
     * Backs the fuzzy barcode dropdown; clearFuzzySuggestions empties it, resets the adapter and
     * hides the list together.
     */
    public final ArrayList fuzzyBarcodeResults = new ArrayList();
    public ActivityHolder2 fuzzyBarcodeAdapter;

    // Data Management
    public ByteHolder barcodeDao;
    public BatchDao productDao;
    public ActivityHolder2 productAdapter;
    public final ArrayList scannedBarcodes = new ArrayList();

    // Settings
    public boolean autoOpenCalculator = false;

    // 提交防双击 & 扫码计数
    public boolean saving = false;
    /**
     * Counts accepted scanner results and selected barcodes. Rejected QR payloads and over-long
     * codes are not counted.
     */
    public final AtomicInteger scanCounter = new AtomicInteger(0);

    public boolean settingProductName = false; // 代码 setText 期间为 true

    /**
     * Each loadProductList call takes the next value and passes it to its callback, so later loads
     * carry higher ids.
     */
    public final AtomicInteger queryCounter = new AtomicInteger(0);

    public static final int REQUEST_CODE_DEFAULT = 0;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Runnable queued on mainHandler; B removes it and clears the reference, so it cannot fire
     * after that point.
     */
    public DispatchTaskRunnable pendingHideRunnable;
    public boolean pendingCalculatorOpen = false;

    /**
     * noProductText is used without a null check, so this must run after L has bound it; the three
     * cards are guarded.
     */
    public final void hideResultCards() {
        noProductText.setVisibility(View.GONE);
        if (productInfoCard != null) productInfoCard.setVisibility(View.GONE);
        if (manualInputLayout != null) manualInputLayout.setVisibility(View.GONE);
        if (quantitySaveLayout != null) quantitySaveLayout.setVisibility(View.GONE);
    }

    public final void clearFuzzySuggestions() {
        fuzzyBarcodeResults.clear();
        // The adapter gets a fresh empty list rather than the shared fuzzyBarcodeResults instance.
        if (fuzzyBarcodeAdapter != null) fuzzyBarcodeAdapter.setItems(new ArrayList());
        if (fuzzyBarcodeList != null) fuzzyBarcodeList.setVisibility(View.GONE);
    }

    public final void showManualInput() {
        // The whole reveal depends on manualInputLayout being bound, and productInfoCard,
        // quantitySaveLayout and noProductText are then used as if bound too.
        if (manualInputLayout != null) {
            manualInputLayout.setVisibility(View.VISIBLE);
            productInfoCard.setVisibility(View.GONE);
            quantitySaveLayout.setVisibility(View.VISIBLE);
            noProductText.setVisibility(View.VISIBLE);

            // 更新覆盖模式指示器
            if (overwriteIndicator != null) {
                Context context = requireContext();
                PrefsHolder.prepare(context);
                // The save mode is read on every reveal and defaults to add, so a preference
                // change shows the next time the form opens; only the exact value overwrite shows
                // the indicator.
                boolean isOverwrite = "overwrite".equals(PrefsHolder.getPreferences(context).getString("check_quantity_save_mode", "add"));
                overwriteIndicator.setVisibility(isOverwrite ? View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        AppDatabase db = AppDatabase.getInstance(requireContext());
        barcodeDao = db.getProductBatchDao();
        productDao = db.getRetailOrderDao();

        // Scanning/Input card
        scanInputField = view.findViewById(R.id.check_et_scan_input);
        scanButton = view.findViewById(R.id.check_btn_scan);
        introGuideCard = view.findViewById(R.id.check_card_intro_guide);
        // A stored dismissal keeps the intro card hidden; otherwise it keeps its layout
        // visibility.
        if (PrefsHolder.getPreferences(requireContext()).getBoolean("intro_guide_dismissed", false)) {
            introGuideCard.setVisibility(View.GONE);
        }

        // Product info card
        productInfoCard = view.findViewById(R.id.check_card_product_info);
        cardProductNameText = view.findViewById(R.id.check_tv_card_product_name);
        cardSpecificationText = view.findViewById(R.id.check_tv_card_specification);
        cardBarcodeText = view.findViewById(R.id.check_tv_card_barcode);

        // Manual input card
        manualInputLayout = view.findViewById(R.id.check_layout_manual_input);
        productNameField = view.findViewById(R.id.check_et_product_name);
        specificationField = view.findViewById(R.id.check_specificationTextView);

        // Quantity/Area + Save card
        quantitySaveLayout = view.findViewById(R.id.check_layout_quantity_save);
        quantityField = view.findViewById(R.id.check_et_quantity);
        calculatorIcon = view.findViewById(R.id.check_calculatorView);
        areaField = view.findViewById(R.id.check_area_edit_text);
        saveButton = view.findViewById(R.id.check_btn_save);
        quickSaveFab = view.findViewById(R.id.check_fab_save_quick);

        // Shared views
        noProductText = view.findViewById(R.id.check_tv_no_product_found);

        overwriteIndicator = view.findViewById(R.id.check_overwrite_indicator);

        // Every result card starts hidden, and later calls reveal one.
        hideResultCards();

        saveButton.setOnClickListener(new ClickActionListener(this, (byte) 0));
        scanButton.setOnClickListener(new ClickActionListener(this, (byte) 2));
        quickSaveFab.setOnClickListener(new ClickActionListener(this, (byte) 3));

        calculatorIcon.setOnClickListener(new ClickActionListener(this, (byte) 4));

        RecyclerView productList = view.findViewById(R.id.check_rv_products3);
        requireContext();
        productList.setLayoutManager(new LinearLayoutManager(requireContext()));
        Context context = requireContext();
        // The product list adapter is built with code 5 and given the context directly, while the
        // fuzzy list below uses a ProductListTask bound to this fragment instead.
        ActivityHolder2 adapter = new ActivityHolder2((byte) 5);
        adapter.context = context;
        AppDatabase.getInstance(context).getRetailOrderDao();
        productAdapter = adapter;
        productList.setAdapter(adapter);

        fuzzyBarcodeList = view.findViewById(R.id.check_rv_fuzzy_barcode_dropdown);
        requireContext();
        fuzzyBarcodeList.setLayoutManager(new LinearLayoutManager(requireContext()));
        fuzzyBarcodeAdapter = new ActivityHolder2(new ProductListTask(this));
        fuzzyBarcodeList.setAdapter(fuzzyBarcodeAdapter);

        scanInputField.addTextChangedListener(new FieldTextWatcher(this, (byte) 0));
        scanInputField.setOnEditorActionListener(new SearchEditorActionListener(this, (byte) 2));
        productNameField.addTextChangedListener(new FieldTextWatcher(this, (byte) 1));

        SharedPreferences prefs = PrefsHolder.getPreferences(requireContext());
        // The last chosen area is restored before its watcher is attached, so the restore does not
        // trigger the watcher.
        String selectedArea = prefs.getString("selected_area", "");
        areaField.setText(selectedArea);
        areaField.addTextChangedListener(new BatchSearchWatcher(prefs, (byte) 9));

        autoOpenCalculator = prefs.getBoolean("auto_open_calculator", false);
        TextView quantity = quantityField;
        // With auto-open on, the field gets input type 0 but stays focusable, and focus and clicks
        // go to listener objects. Otherwise it gets input type 8194 and both listeners are
        // removed, so turning the setting off undoes the first branch.
        if (autoOpenCalculator) {
            quantity.setInputType(0);
            quantityField.setFocusable(true);
            quantityField.setFocusableInTouchMode(true);
            quantityField.setOnFocusChangeListener(new FocusChangeListener(this, (byte) 5));
            quantityField.setOnClickListener(new ClickActionListener(this, (byte) 1));
        } else {
            quantity.setInputType(8194);
            quantityField.setOnFocusChangeListener(null);
            quantityField.setOnClickListener(null);
        }
    }

    @Override
    public final void onDestroyView() {
        // Cancels the queued runnable before setting G, so nothing posted earlier runs afterwards.
        if (pendingHideRunnable != null) {
            mainHandler.removeCallbacks(pendingHideRunnable);
            pendingHideRunnable = null;
        }
        super.onDestroyView();
    }

    // ==================== Calculator Callback ====================
    @Override
    public final void applyCalculatedQuantity(BigDecimal result) {
        // A null result leaves the field unchanged; toPlainString writes 1E+3 as 1000 rather than
        // in exponent form.
        if (result != null) {
            quantityField.setText(result.toPlainString());
        }
    }

    // ==================== Dialog Management ====================
    public final void openCalculator() {
        // Makes this fragment the calculator's target with request code 0 and shows it.
        CalculatorDialogFragment calculator = new CalculatorDialogFragment();
        calculator.setTargetFragment(this, REQUEST_CODE_DEFAULT);
        calculator.show(getParentFragmentManager(), "calculator");
    }

    // Counter Methods
    public final void incrementScanCount() {
        scanCounter.incrementAndGet();
    }

    public final void lookupProductByBarcode(String barcode) {
        // Hands two SearchRunnable objects built with the same barcode, codes 0 and 1, to
        // BackgroundExecutor, with no third task.
        BackgroundExecutor.execute(
                new SearchRunnable(this, barcode, (byte) 0),
                new SearchRunnable(this, barcode, (byte) 1),
                null
        );
    }

    public final void loadProductList() {
        // Does nothing until L has set both the DAO and the adapter.
        if (productDao == null || productAdapter == null) return;
        int queryId = queryCounter.incrementAndGet();
        BackgroundExecutor.execute(
                new ProductListTask(this),
                new ProductLoadCallback((byte) 1, this, queryId),
                null
        );
    }

    public final void submitRecord() {
        // Re-entry is blocked while saving is true; setSavingState(true) further down sets the
        // flag.
        if (saving) return;

        String barcode = InputTextHelper.textOf(scanInputField);
        String productName;
        String specification;
        // A visible product card supplies the name and specification; otherwise the manual fields
        // do.
        if (productInfoCard != null && productInfoCard.getVisibility() == View.VISIBLE) {
            productName = cardProductNameText.getText().toString();
            specification = cardSpecificationText.getText().toString();
        } else {
            productName = InputTextHelper.textOf(productNameField);
            specification = InputTextHelper.textOf(specificationField);
        }
        String quantity = InputTextHelper.textOf(quantityField);
        String areaCode = InputTextHelper.textOf(areaField);

        // Checks run in the order barcode, name, quantity, and stop at the first failure with an
        // error and focus on that field.
        if (barcode.isEmpty()) {
            scanInputField.setError(getString(R.string.check_err_input_barcode));
            scanInputField.requestFocus();
            return;
        }
        if (productName.isEmpty()) {
            // When the manual form is hidden, an empty name reveals the form instead of marking a
            // hidden field.
            if (manualInputLayout.getVisibility() == View.VISIBLE) {
                productNameField.setError(getString(R.string.check_err_input_product_name));
                productNameField.requestFocus();
            } else {
                SnackbarHelper2.showError(requireView(), getString(R.string.check_no_product_name_manual));
                showManualInput();
                productNameField.requestFocus();
            }
            return;
        }
        if (quantity.isEmpty()) {
            quantityField.setError(getString(R.string.check_err_input_qty));
            quantityField.requestFocus();
            return;
        }
        int q;
        // Only whole numbers in int range pass: 12 and -3 parse, while 12.5 or 3000000000 set the
        // invalid-number error.
        try {
            q = Integer.parseInt(quantity);
        } catch (NumberFormatException e) {
            quantityField.setError(getString(R.string.check_err_invalid_number));
            quantityField.requestFocus();
            return;
        }

        StocktakeRecord record = new StocktakeRecord(q, barcode, productName, specification, areaCode, "");
        // The timestamp is taken on the calling thread at submit time, before BackgroundExecutor
        // is called.
        record.saveTime = DateFormatHolder.FORMATTER.format(LocalDateTime.now());
        // Buttons are disabled before the work is queued, which closes the window for a second
        // tap.
        setSavingState(true);
        // Only the application context is passed to the save task.
        Context appCtx = requireContext().getApplicationContext();
        BackgroundExecutor.execute(
                new DispatchTask(this, record, appCtx, (byte) 16),
                new RecordSaveCallback(this, record, (byte) 3),
                new ProductListTask(this));
    }

    public final void setProductNameSilently(String name) {
        // try/finally resets the flag to false even if setText throws, so it is true only during
        // this call; a null name becomes an empty string.
        settingProductName = true;
        try {
            productNameField.setText(name == null ? "" : name);
        } finally {
            settingProductName = false;
        }
    }

    public final void setSavingState(boolean s) {
        // Updates the flag and both buttons together; a button is skipped if L has not bound it.
        saving = s;
        if (saveButton != null) {
            saveButton.setEnabled(!s);
            saveButton.setText(getString(s ? R.string.check_saving : R.string.check_ui_main_save_records));
            saveButton.setAlpha(s ? 0.72f : 1f);
        }
        if (quickSaveFab != null) {
            quickSaveFab.setEnabled(!s);
            quickSaveFab.setAlpha(s ? 0.55f : 1f);
        }
    }

    // ==================== Scanner Integration ====================

    public final void launchScanner() {
        // A result of zero from the permission check means granted. Otherwise the camera
        // permission is requested with code 200, and onRequestPermissionsResult launches the
        // scanner again once it is granted.
        boolean hasPermission = ContextCompat.checkSelfPermission(requireContext(), "android.permission.CAMERA") == 0;
        if (hasPermission) {
            Intent intent = new Intent(requireContext(), SmartBarcodeScannerActivity.class);
            startActivityForResult(intent, 1001);
        } else {
            requestPermissions(new String[]{"android.permission.CAMERA"}, 200);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 200) {
            // An empty result array counts as denied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                launchScanner();
            } else {
                SnackbarHelper2.showError(requireView(), getString(R.string.check_camera_permission_needed));
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For a scanner result, the barcode extra is preferred; the HmsScan original value is
        // parsed only when that extra is empty after invisible characters are stripped.
        if (requestCode == 1001) {
            String barcode = null;
            if (data != null) {
                // 先尝试 SmartBarcodeScannerActivity 直接传入的 barcode Extra
                String extraBarcode = data.getStringExtra("barcode");
                extraBarcode = TextUtils2.stripInvisible(extraBarcode);
                if (TextUtils.isEmpty(extraBarcode)) {
                    // 否则尝试从 HMS ML Kit 返回结果中提取
                    HmsScan hmsScan = (HmsScan) ScanResultParser.parse(data);
                    String originalValue = hmsScan != null ? hmsScan.getOriginalValue() : null;
                    originalValue = TextUtils2.stripInvisible(originalValue);
                    extraBarcode = TextUtils.isEmpty(originalValue) ? null : originalValue;
                }
                barcode = extraBarcode;
            }
            // A null barcode means there was no data or no usable value, and it is reported as a
            // cancelled scan.
            if (barcode != null) {
                String lowerBarcode = TextUtils2.stripInvisible(barcode).toLowerCase(Locale.ROOT);
                if (!lowerBarcode.isEmpty()) {
                    // The lower-cased value is matched against TextUtils2.PREFIXES, and any match
                    // is rejected as not a product code.
                    for (String prefix : TextUtils2.PREFIXES) {
                        if (lowerBarcode.startsWith(prefix)) {
                            SnackbarHelper2.showError(requireView(), getString(R.string.check_scan_qr_not_product));
                            return;
                        }
                    }
                }
                // Length is checked on the unstripped string: a 49-character code is rejected and
                // a 48-character code passes.
                if (barcode.length() > 48) {
                    SnackbarHelper2.showError(requireView(), getString(R.string.check_scan_barcode_too_long, 48));
                    return;
                }
                incrementScanCount();
                scanInputField.setText(barcode);
                lookupProductByBarcode(barcode);
            } else {
                SnackbarHelper2.showSuccess(requireView(), getString(R.string.check_scan_cancelled));
            }
        } else if (data != null && data.hasExtra("selected_barcode")) {
            String selectedBarcode = data.getStringExtra("selected_barcode");
            if (selectedBarcode != null) {
                incrementScanCount();
                scanInputField.setText(selectedBarcode);
                lookupProductByBarcode(selectedBarcode);
                quantityField.requestFocus();
                quantityField.postDelayed(new CalculatorOpenRunnable(this, (byte) 3), 120L);
            }
        }
    }

    // ==================== Lifecycle Methods ====================

    @Override
    public final void onResume() {
        // Reloads the product list each time the screen resumes.
        super.onResume();
        loadProductList();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates without attaching to the container, so attaching the view is left to the
        // caller.
        return inflater.inflate(R.layout.check_activity_main, container, false);
    }

}
