/*
 * Searches product batches stored in AppDatabase and shows them in a RecyclerView. Text changes go
 * to SearchPresenter, and TrimTextTask runs the search, first with "" and later with a scanned
 * barcode. The scan button leads to the camera permission request (code 202) and then the scanner
 * (code 2), whose barcode comes back through onActivityResult.
 */
package com.example.hxhapp;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.BatchSearchWatcher;
import unnamed.DiffResult;
import unnamed.ListDiffCallback;
import unnamed.ListTouchListener;
import unnamed.PermissionHelper;
import unnamed.ProductBatchDao;
import unnamed.RecordListAdapter;
import unnamed.ScanButtonListener;
import unnamed.SearchPresenter;
import unnamed.SnackbarHelper;
import unnamed.TextHelper;
import unnamed.ThemeAttributeUtils;
import unnamed.TrimTextTask;

public class SearchActivity extends BaseActivity {
	public static final int DEFAULT_INDEX = 0;
	public ProductBatchDao dao;
	public EditText searchEdit;
	public Button scanButton;
	public RecyclerView resultsList;
	public RecordListAdapter adapter;
	public ArrayList items;
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_search);
		EditText searchText = (EditText) findViewById(R.id.et_search);
		this.searchEdit = searchText;
		if (searchText != null) {
			// The clear icon is set first so that the drawable padding read next applies to it.
			searchText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, android.R.drawable.ic_menu_close_clear_cancel, 0);
			int drawablePadding = searchText.getCompoundDrawablePadding();
			// Keeps an existing positive padding, otherwise uses 12; for example 0 becomes 12.
			searchText.setCompoundDrawablePadding(drawablePadding > 0 ? drawablePadding : 12);
			android.text.Editable text = searchText.getText();
			// Show the clear icon only while there is text
			if ((text != null)&&(text.length() > 0)) {
				searchText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, android.R.drawable.ic_menu_close_clear_cancel, 0);
			} else {
				searchText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
			}
			// The touch listener and the text watcher are bound to the field itself and not to the
			// activity.
			searchText.setOnTouchListener(new ListTouchListener(searchText, (byte) 0));
			searchText.addTextChangedListener(new BatchSearchWatcher(searchText, (byte) 2));
		}
		this.scanButton = (Button) findViewById(R.id.btn_scan);
		this.resultsList = (RecyclerView) findViewById(R.id.rv_products);
		this.items = new ArrayList();
		AppDatabase appDb = AppDatabase.getInstance(this);
		this.dao = appDb.getProductBatchDao();
		resultsList.setLayoutManager(new LinearLayoutManager(this));
		this.adapter = new RecordListAdapter(this);
		this.resultsList.setAdapter(this.adapter);
		RecordListAdapter deviceListAdapter = adapter;
		ArrayList newItems = this.items;
		List currentItems = (List) deviceListAdapter.itemsOrFormat;
		if (currentItems != null) {
			// If the adapter already holds a list, a diff against the new, empty list is applied;
			// otherwise the whole adapter is redrawn.
			DiffResult diffResult = ThemeAttributeUtils.computeDiff(new ListDiffCallback(currentItems, newItems, (byte) 0));
			deviceListAdapter.itemsOrFormat = newItems;
			diffResult.dispatchUpdatesTo(deviceListAdapter);
		} else {
			deviceListAdapter.itemsOrFormat = newItems;
			deviceListAdapter.notifyDataSetChanged();
		}
		this.scanButton.setOnClickListener(new ScanButtonListener(this, (byte) 11));
		this.searchEdit.addTextChangedListener(new SearchPresenter(this, appDb));
		// Starts with an empty query.
		new TrimTextTask(this, appDb).execute(new String[]{""});
	}
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The list and DAO are reset on every result, whatever the request code.
		this.items = new ArrayList();
		AppDatabase appDb = AppDatabase.getInstance(this);
		this.dao = appDb.getProductBatchDao();
		if (requestCode == 2) {
			// Only RESULT_OK with data is used; a blank or missing barcode ends in the cancelled
			// message.
			if ((resultCode == -1)&&(data != null)) {
				String scannedBarcode = TextHelper.normalize(data.getStringExtra("barcode"));
				if (!scannedBarcode.isEmpty()) {
					// setText also notifies the text watchers added in onCreate, besides the
					// explicit search below.
					this.searchEdit.setText(scannedBarcode);
					new TrimTextTask(this, appDb).execute(new String[]{scannedBarcode});
					return;
				}
			}
			SnackbarHelper.show(this, getString(R.string.search_scan_cancelled));
		}
	}
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// 202 is the camera request raised from this screen.
		if (requestCode == 202) {
			if (grantResults.length > 0 && grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED) {
				// If the camera is still not granted, it asks again with the same code, which
				// comes back into this method.
				if (PermissionHelper.checkSelfPermission(this, "android.permission.CAMERA") != 0) {
					PermissionHelper.requestPermissions(this, new String[]{"android.permission.CAMERA"}, 202);
					return;
				}
				// Request code 2 matches the branch in onActivityResult that reads the barcode.
				startActivityForResult(new Intent(this, SmartBarcodeScannerActivity.class), 2);
				return;
			}
			// Reached when permission is denied or grantResults is empty, as with a cancelled
			// request.
			SnackbarHelper.show(this, getString(R.string.scan_camera_permission_needed_product));
		}
	}
}
