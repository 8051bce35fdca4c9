/*
 * Lists batch rounds in a simple text ListView backed by roundAdapter. Loading runs as a task on a
 * single-thread executor, queued in onCreate and again on every resume. On first launch both calls
 * queue a load, and the loads run one after another.
 */
package com.example.hxhapp;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.BaseActivity;
import unnamed.ListItemClickHandler;
import unnamed.RoundArchiveAction;
import unnamed.RoundListClickListener;
import unnamed.RoundRepository;

public class ProductBatchRoundListActivity extends BaseActivity {
	public static final int DEFAULT_INDEX = 0;
	public RoundRepository store;
	public ArrayAdapter roundAdapter;
	public final ExecutorService executor = Executors.newSingleThreadExecutor();
	public final ArrayList rounds = new ArrayList<>();
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_product_batch_round_list);
		this.store = new RoundRepository(this);
		findViewById(R.id.back_button).setOnClickListener(new RoundListClickListener(this, (byte) 0));
		((Button) findViewById(R.id.start_local_round_button)).setOnClickListener(new RoundListClickListener(this, (byte) 1));
		ListView snapshotListView = (ListView) findViewById(R.id.snapshot_list_view);
		// Starts with an empty list that the load task fills.
		this.roundAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, new ArrayList());
		snapshotListView.setAdapter(this.roundAdapter);
		snapshotListView.setOnItemClickListener(new ListItemClickHandler(this, (byte) 4));
		RoundArchiveAction loadTask = new RoundArchiveAction(this, (byte) 0);
		this.executor.execute(loadTask);
	}
	@Override
	public final void onDestroy() {
		super.onDestroy();
		this.executor.shutdown();
	}
	@Override
	public final void onResume() {
		super.onResume();
		RoundArchiveAction loadTask = new RoundArchiveAction(this, (byte) 0);
		// Reloads on every return to the screen, so the list picks up rounds changed elsewhere.
		this.executor.execute(loadTask);
	}
}
