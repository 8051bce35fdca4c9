/*
 * Builds a multi-select screen over batch records, where the user can filter by tab and search
 * text, then select rows and delete them. onCreate binds the views and puts the adapter into
 * multi-select mode with nothing selected. It adds five filter tabs and routes tab changes and
 * search edits to applyFilters, then starts BatchLoadTask on a single-thread executor so loading
 * runs off the main thread. applyFilters rebuilds filteredProducts from allProducts, hands the
 * adapter a copy, clears the selection and calls updateSelectionState. updateSelectionState shows
 * the selected count and enables the delete button only when at least one row is selected.
 */
package com.example.hxhapp;

import android.os.Bundle;
import android.text.Editable;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.BaseActivity;
import unnamed.BatchClickListener;
import unnamed.BatchLoadTask;
import unnamed.BatchOperationHolder;
import unnamed.BatchRecord;
import unnamed.DateCalculator;
import unnamed.DaysConfig;
import unnamed.MenuItemClickListener;
import unnamed.ProductBatchAdapter;

/**
 * 商品批次记录批量操作 Activity
 * 功能：搜索 / 标签筛选 / 多选 / 批量删除
 */
public class BatchOperationActivity extends BaseActivity {

    public static final int DEFAULT_FLAG = 0;

    public RecyclerView productRecyclerView;
    public ProductBatchAdapter adapter;
    /**
     * Unfiltered source list, which applyFilters only reads and never changes.
     */
    public List<BatchRecord> allProducts = new ArrayList<>();  // 所有商品数据
    /**
     * Cleared and refilled on every applyFilters call, so it always reflects the current tab and
     * keyword only.
     */
    public ArrayList<BatchRecord> filteredProducts = new ArrayList<>();  // 过滤后的商品数据

    public TextView selectionCountText;
    public EditText searchEditText;
    public TabLayout tabLayout;
    public Button deleteButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_batch_operation);

        // 初始化视图
        productRecyclerView = findViewById(R.id.product_recycler_view);
        selectionCountText = findViewById(R.id.selection_count);
        searchEditText = findViewById(R.id.search_edit_text);
        tabLayout = findViewById(R.id.tab_layout);
        deleteButton = findViewById(R.id.delete_button);

        // 返回按钮
        findViewById(R.id.back_button).setOnClickListener(v -> finish());
        productRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        
        // 初始化适配器
        adapter = new ProductBatchAdapter(this);
        adapter.initialize();
        productRecyclerView.setAdapter(adapter);
        
        // 开启多选模式并清空已选项
        adapter.selectionMode = true;
        adapter.selectedItems.clear();
        // Refreshes only the existing rows when there are items, and falls back to a full refresh
        // for an empty list.
        if (!adapter.items.isEmpty()) {
            adapter.notifyItemRangeChanged(0, adapter.items.size());
        } else {
            adapter.notifyDataSetChanged();
        }
        
        // 设置标签页
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.全部记录)));
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.临期记录)));
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.已过期记录)));
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.batch_op_tab_drinks)));
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.main_category_other)));

        // 设置标签页点击监听器
        tabLayout.addOnTabSelectedListener(new com.google.android.material.tabs.TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(com.google.android.material.tabs.TabLayout.Tab tab) {
                // 过滤数据并更新适配器
                applyFilters();
            }
            
            @Override
            public void onTabUnselected(com.google.android.material.tabs.TabLayout.Tab tab) {
            }
            
            @Override
            public void onTabReselected(com.google.android.material.tabs.TabLayout.Tab tab) {
            }
        });
        
        // 设置搜索框文本变化监听器
        searchEditText.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 过滤数据并更新适配器
                applyFilters();
            }
            
            @Override
            public void afterTextChanged(Editable s) {}
        });
        
        // 设置删除按钮点击监听器
        deleteButton.setOnClickListener(new BatchClickListener(this, (byte) 1));
        
        // 全选 / 反选
        findViewById(R.id.select_all_button).setOnClickListener(new BatchClickListener(this, (byte) 2));
        
        findViewById(R.id.invert_selection_button).setOnClickListener(new BatchClickListener(this, (byte) 3));
        
        // 设置选择状态变化监听器
        adapter.actionListener = new BatchOperationHolder(this);
        
        // 加载商品数据
        ExecutorService loadExecutor = Executors.newSingleThreadExecutor();
        loadExecutor.execute(new BatchLoadTask(this, (byte) 0));
        loadExecutor.shutdown();
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // 加载菜单资源
        getMenuInflater().inflate(R.menu.batch_menu, menu);
        return true;
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // 处理菜单项点击
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // 设置全选菜单项点击事件
        MenuItem selectAllItem = menu.findItem(R.id.action_select_all);
        if (selectAllItem != null) {
            // The click listener is attached again each time the menu is prepared, so it is
            // present whenever the menu is shown.
            selectAllItem.setOnMenuItemClickListener(new MenuItemClickListener(this));
        }
        return super.onPrepareOptionsMenu(menu);
    }
    
    // 应用过滤条件
    public final void applyFilters() {
        // The keyword is lowercased and trimmed, so "  Milk " becomes "milk" and a search of only
        // spaces counts as empty, which matches everything.
        final String keyword = searchEditText.getText().toString().toLowerCase().trim();
        filteredProducts.clear();
        
        // 获取当前选中的标签页
        int selectedTab = tabLayout.getSelectedTabPosition();
        
        // 过滤商品列表
        for (BatchRecord product : allProducts) {
            // 1. 标签页过滤
            boolean tabPass = false;
            // days is assigned inside the && chains, so it is computed only after the null check
            // passes.
            int days;
            switch (selectedTab) {
                case 0: // 全部记录：不进行额外标签页过滤
                    tabPass = true;
                    break;
                // Example with 7 return days: a record due in 0 to 7 days passes, one due in 8
                // days fails, and one at -1 days falls to the expired tab instead.
                case 1: // 临期记录：到期天数在准许退货天数内且未过期（天数 >= 0）
                    tabPass = product != null
                            && (days = DateCalculator.daysBetweenDates(product.getExpirationDate())) >= 0
                            && days <= DaysConfig.getReturnDays(this);
                    break;
                case 2: // 已过期记录：过期天数 < 0
                    tabPass = product != null && DateCalculator.daysBetweenDates(product.getExpirationDate()) < 0;
                    break;
                // Plain substring matching, so any name that merely contains one of these
                // characters, such as 水, lands in this tab.
                case 3: // 饮料记录：名称包含"饮料"/"水"/"牛奶"/"酸奶"
                    tabPass = product.getProductName().contains("饮料") || 
                             product.getProductName().contains("水") || 
                             product.getProductName().contains("牛奶") || 
                             product.getProductName().contains("酸奶");
                    break;
                // Works as the complement of tabs 1–3: a record passes only if it is neither near
                // expiry nor expired and its name has none of the drink keywords, which in
                // practice means due beyond the return window and not a drink.
                case 4: // 其他查询：排除临期、过期、饮料条件后的其他记录
                    boolean isNearExpiry = product != null
                            && (days = DateCalculator.daysBetweenDates(product.getExpirationDate())) >= 0
                            && days <= DaysConfig.getReturnDays(this);
                    boolean isExpired = product != null && DateCalculator.daysBetweenDates(product.getExpirationDate()) < 0;
                    tabPass = !isNearExpiry && !isExpired
                            && !product.getProductName().contains("饮料")
                            && !product.getProductName().contains("水")
                            && !product.getProductName().contains("牛奶")
                            && !product.getProductName().contains("酸奶");
                    break;
            }
            
            // 2. 搜索过滤
            boolean searchPass = keyword.isEmpty() ||
                    product.getProductName().toLowerCase().contains(keyword) ||
                    product.getBarcode().toLowerCase().contains(keyword);
            
            if (tabPass && searchPass) {
                filteredProducts.add(product);
            }
        }
        
        // 更新适配器数据
        adapter.updateItems(new ArrayList<>(filteredProducts));
        
        // 重置选择状态
        adapter.resetSelection();
        
        // 更新选择状态
        updateSelectionState();
    }
    
    // 更新选择状态
    public final void updateSelectionState() {
        // The count is the size of the adapter's selected-position set.
        int selectedCount = adapter.selectedItems.size();
        selectionCountText.setText(getString(R.string.batch_op_selected_count_fmt, selectedCount));
        
        // 更新删除按钮状态
        if (selectedCount > 0) {
            deleteButton.setEnabled(true);
            deleteButton.setBackgroundResource(R.drawable.button_danger_background);
        } else {
            deleteButton.setEnabled(false);
            deleteButton.setBackgroundResource(R.drawable.button_gray_background);
        }
    }
}
