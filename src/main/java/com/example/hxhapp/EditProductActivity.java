/*
 * Builds the product editing screen: it binds the input fields, fills the shelf-life unit and
 * category dropdowns from string-array resources, and starts loading the product named by the
 * "product_id" extra on a background executor. If that extra is missing or -1, it shows a short
 * message and finishes. calculateExpirationDate reads the production date, shelf life and unit
 * fields and writes the derived date back into the expiration field. logChange hands the before
 * and after batch records to the RealTimeProductSync created in onCreate, tagged with operator,
 * role and team read from preferences. onDestroy shuts down that object's executor.
 */
package com.example.hxhapp;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.transition.Fade;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.BaseActivity;
import unnamed.BatchRecord;
import unnamed.BatchSearchWatcher;
import unnamed.ButtonClickHandler;
import unnamed.ClickActionListener4;
import unnamed.ListItemClickHandler;
import unnamed.PreferencesHelper;
import unnamed.ProductLoader;
import unnamed.RealTimeProductSync;
import unnamed.SnackbarHelper;

public class EditProductActivity extends BaseActivity {

    public static final int DEFAULT_MODE = 0, INITIAL_STATE = 0;

    // 输入框成员
    public EditText productNameInput;
    public EditText barcodeInput;
    public EditText productionDateInput;
    public EditText shelfLifeInput;
    public AutoCompleteTextView shelfLifeUnitDropdown;
    public AutoCompleteTextView categoryDropdown;
    public EditText expirationDateInput;
    public EditText quantityInput;
    public EditText areaInput;
    public EditText noteInput;
    public EditText returnableInput;
    /**
     * Created once in onCreate. onDestroy shuts down its executor, and logChange does nothing
     * while it is null.
     */
    public RealTimeProductSync logger;
    public BatchRecord startPerson;

    public BatchRecord endPerson;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 共享元素进入动画
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        getWindow().setEnterTransition(new Fade());
        getWindow().setReturnTransition(new Fade());
        setContentView(R.layout.activity_edit_product);
        // Pan mode shifts the window so the focused field stays visible above the keyboard,
        // instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // 初始化输入框
        productNameInput = findViewById(R.id.et_product_name);
        barcodeInput = findViewById(R.id.et_barcode);
        productionDateInput = findViewById(R.id.et_production_date);
        shelfLifeInput = findViewById(R.id.et_shelf_life);
        shelfLifeInput.addTextChangedListener(new BatchSearchWatcher(this, (byte) 4));
        shelfLifeUnitDropdown = findViewById(R.id.spinner_shelf_life_unit);
        expirationDateInput = findViewById(R.id.et_expiration_date);
        quantityInput = findViewById(R.id.et_quantity);
        areaInput = findViewById(R.id.et_area);
        noteInput = findViewById(R.id.et_note);
        returnableInput = findViewById(R.id.et_returnable);

        // 初始化保质期单位下拉
        ArrayAdapter<CharSequence> shelfAdapter = ArrayAdapter.createFromResource(
                this, R.array.shelf_life_units, R.layout.dropdown_menu_popup_item);
        shelfLifeUnitDropdown.setAdapter(shelfAdapter);

        // 初始化品类下拉与默认值
        categoryDropdown = findViewById(R.id.spinner_category);
        ArrayAdapter<CharSequence> categoryAdapter = ArrayAdapter.createFromResource(
                this, R.array.product_categories, R.layout.dropdown_menu_popup_item);
        categoryDropdown.setAdapter(categoryAdapter);
        // Passing false for filter sets the text without popping up filtered suggestions, so the
        // first category shows as a plain default.
        categoryDropdown.setText(categoryAdapter.getItem(0), false);

        // 日期选择
        productionDateInput.setOnClickListener(new ClickActionListener4(this, productionDateInput, (byte) 2));
        expirationDateInput.setOnClickListener(new ClickActionListener4(this, expirationDateInput, (byte) 2));

        // 下拉选择保质期单位，触发到期日计算
        shelfLifeUnitDropdown.setText(shelfAdapter.getItem(0), false);
        shelfLifeUnitDropdown.setOnItemClickListener(new ListItemClickHandler(this, (byte) 0));

        // 共享元素名称
        if (productNameInput != null) {
            productNameInput.setTransitionName("hxh_product_name");
        }

        logger = new RealTimeProductSync(this);

        // 获取传入的product_id并在后台线程加载商品
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("product_id")) {
            // -1 doubles as the missing-value default, so an extra holding -1 is rejected the same
            // way as no value.
            long itemId = intent.getLongExtra("product_id", -1);
            if (itemId != -1) {
                // Loading runs off the main thread on a fresh single-thread executor created for
                // this one task.
                ExecutorService loadExecutor = Executors.newSingleThreadExecutor();
                loadExecutor.execute(new ProductLoader(this, itemId, (byte) 2));
                loadExecutor.shutdown();
            } else {
                SnackbarHelper.showShort(this, getString(R.string.edit_invalid_product_id));
                // finish() does not end onCreate; the back and save listeners below are still
                // attached before the activity closes.
                finish();
            }
        } else {
            SnackbarHelper.showShort(this, getString(R.string.edit_load_failed));
            finish();
        }

        // 返回
        findViewById(R.id.back_button).setOnClickListener(new ButtonClickHandler(this, (byte) 0));
        // 保存
        findViewById(R.id.save_button).setOnClickListener(new ButtonClickHandler(this, (byte) 1));
    }

    // 销毁时关闭日志记录器的线程池
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (logger != null) {
            ExecutorService executor = logger.executor;
            if (executor != null && !executor.isShutdown()) {
                executor.shutdown();
            }
        }
    }

    /**
     * 根据生产日期和保质期计算到期日
     */
    public final void calculateExpirationDate() {
        String shelfLifeUnit = shelfLifeUnitDropdown.getText().toString();
        String productionDateStr = productionDateInput.getText().toString();
        String shelfLifeStr = shelfLifeInput.getText().toString();

        // If any of the three fields is empty, the current expiration text is left untouched.
        if (productionDateStr.isEmpty() || shelfLifeStr.isEmpty() || shelfLifeUnit.isEmpty()) {
            return;
        }

        try {
            // The same yyyy-MM-dd pattern is used both to parse the production date and to format
            // the result.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Calendar cal = Calendar.getInstance();
            cal.setTime(sdf.parse(productionDateStr));

            int shelfLife = Integer.parseInt(shelfLifeStr);
            // The unit text must match one of these literal strings exactly. Any other unit adds
            // nothing, so the production date itself is written out. Month and year additions
            // clamp the day-of-month, so the 31st plus one 个月 lands on the last day of a shorter
            // month.
            if (shelfLifeUnit.equals("天")) {
                cal.add(Calendar.DAY_OF_YEAR, shelfLife);
            } else if (shelfLifeUnit.equals("个月")) {
                cal.add(Calendar.MONTH, shelfLife);
            } else if (shelfLifeUnit.equals("年")) {
                cal.add(Calendar.YEAR, shelfLife);
            }

            expirationDateInput.setText(sdf.format(cal.getTime()));
        } catch (Exception e) {
            SnackbarHelper.showShort(this, getString(R.string.edit_date_calc_error));
        }
    }

    // 记录商品修改，附带当前操作人、角色和团队
    public final void logChange(BatchRecord originalBatch, BatchRecord updatedBatch) {
        if (logger == null) return;

        SharedPreferences sp = PreferencesHelper.getPreferences(this);
        // Falls back to 未知用户 when no user name has been stored.
        String operator = sp.getString("user_name", "未知用户");
        boolean isAdmin = sp.getBoolean("is_admin", false);
        String teamId = sp.getString("current_team_id", "");

        // 未加入团队时一律按队员记录
        if (teamId.isEmpty()) {
            logger.syncBatchUpdate(originalBatch, updatedBatch, operator, "队员", "");
        } else {
            // The admin flag only affects the role when a team id is present; for example,
            // is_admin true with team "t1" logs 管理员 with "t1".
            logger.syncBatchUpdate(originalBatch, updatedBatch, operator, isAdmin ? "管理员" : "队员", teamId);
        }
    }
}
