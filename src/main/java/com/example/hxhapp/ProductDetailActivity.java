/*
 * Shows the details of one product batch whose id comes from the product_id extra, with a fade
 * transition and a shared name view. The record is loaded by ProductLoadRunnable on a background
 * executor into product. It is loaded again on resume, which also follows a result for request
 * 1001. updateProcessedButton switches the processed button's label and background to match the
 * loaded record.
 */
package com.example.hxhapp;

import android.content.Intent;
import android.os.Bundle;
import android.transition.Fade;
import android.widget.Button;
import android.widget.TextView;

import java.util.concurrent.Executors;

import unnamed.BaseActivity;
import unnamed.BatchRecord;
import unnamed.ProductDetailClickListener;
import unnamed.ProductLoadRunnable;
import unnamed.SnackbarHelper;

public class ProductDetailActivity extends BaseActivity {
	public static final int DEFAULT_INDEX = 0;
	public TextView nameText;
	public TextView barcodeText;
	public TextView statusText;
	public TextView productionDateText;
	public TextView shelfLifeText;
	public TextView expirationDateText;
	public TextView remainingDaysText;
	public TextView locationText;
	public TextView quantityText;
	public TextView returnStatusText;
	public TextView noteText;
	public Button processedButton;
	public Button deleteButton;
	public BatchRecord product;
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or the platform throws.
		getWindow().requestFeature(android.view.Window.FEATURE_CONTENT_TRANSITIONS);
		getWindow().setEnterTransition(new Fade());
		getWindow().setExitTransition(new Fade());
		getWindow().setReenterTransition(new Fade());
		this.setContentView(R.layout.activity_product_detail);
		this.nameText = (TextView) findViewById(R.id.tv_product_name);
		if (this.nameText != null) {
		    // Gives the name view a fixed shared-element name, so a transition started with the
		    // same name can animate it.
		    this.nameText.setTransitionName("hxh_product_name");
		}
		this.barcodeText = (TextView) findViewById(R.id.tv_barcode);
		this.statusText = (TextView) findViewById(R.id.tv_status);
		this.productionDateText = (TextView) findViewById(R.id.tv_production_date);
		this.shelfLifeText = (TextView) findViewById(R.id.tv_shelf_life);
		this.expirationDateText = (TextView) findViewById(R.id.tv_expiration_date);
		this.remainingDaysText = (TextView) findViewById(R.id.tv_remaining_days);
		this.locationText = (TextView) findViewById(R.id.tv_location);
		this.quantityText = (TextView) findViewById(R.id.tv_quantity);
		this.returnStatusText = (TextView) findViewById(R.id.tv_return_status);
		this.noteText = (TextView) findViewById(R.id.tv_note);
		this.processedButton = (Button) findViewById(R.id.btn_mark_processed);
		this.deleteButton = (Button) findViewById(R.id.btn_delete);
		findViewById(R.id.back_button).setOnClickListener(new ProductDetailClickListener(this, (byte) 0));
		findViewById(R.id.edit_button).setOnClickListener(new ProductDetailClickListener(this, (byte) 1));
		this.deleteButton.setOnClickListener(new ProductDetailClickListener(this, (byte) 2));
		this.processedButton.setOnClickListener(new ProductDetailClickListener(this, (byte) 3));
		Intent intent = getIntent();
		if ((intent != null)&&intent.hasExtra("product_id")) {
			// -1 marks an absent or invalid id, and the activity then closes with a message.
			long productId = intent.getLongExtra("product_id", -1);
			if (productId != -1) {
				java.util.concurrent.ExecutorService executor = Executors.newSingleThreadExecutor();
				// Loading runs off the main thread.
				executor.execute(new ProductLoadRunnable(this, productId, (byte) 3));
				executor.shutdown();
			} else {
				SnackbarHelper.show(this, getString(R.string.detail_invalid_id));
				this.finish();
			}
		} else {
			SnackbarHelper.show(this, getString(R.string.detail_no_product_info));
			this.finish();
		}
	}
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The edited record is reloaded by onResume, which follows this call.
	}
	@Override
	public final void onResume() {
		super.onResume();
		// On first start product is still null here, so only the load from onCreate runs; later
		// resumes reload by the stored id.
		BatchRecord current = this.product;
		if (current != null) {
			long productId = current.getId();
			java.util.concurrent.ExecutorService executor = Executors.newSingleThreadExecutor();
			executor.execute(new ProductLoadRunnable(this, productId, (byte) 3));
			executor.shutdown();
		}
	}
	/**
	 * Requires product to be loaded; it is dereferenced without a null check.
	 */
	public final void updateProcessedButton() {
		if (this.product.isProcessed()) {
			this.processedButton.setText(getString(R.string.common_unmark_processed));
			this.processedButton.setBackgroundResource(R.drawable.button_gray_background);
		} else {
			this.processedButton.setText(getString(R.string.common_mark_processed));
			this.processedButton.setBackgroundResource(R.drawable.button_primary_background);
		}
	}
}
