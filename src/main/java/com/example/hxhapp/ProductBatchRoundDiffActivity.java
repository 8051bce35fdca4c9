/*
 * Shows how the products of one batch round differ, for the round given by the round_id extra,
 * with scope and team defaulting to "LOCAL" and "". Round data is loaded by a task on a
 * single-thread executor into roundData. applyFilters then combines the type filter and the search
 * text over its entries, refills the adapter's list in place and toggles the empty label.
 */
package com.example.hxhapp;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.ArchiveRecord;
import unnamed.BaseActivity;
import unnamed.BatchDiffAdapter;
import unnamed.BatchRecord;
import unnamed.BatchSearchWatcher;
import unnamed.DiffClickListener;
import unnamed.RoundDiffItem;
import unnamed.FilterCheckedListener;
import unnamed.OpContext;
import unnamed.ProductBatchDiffRunnable;
import unnamed.ProductBatchPayload;
import unnamed.RoundRepository;
import unnamed.SnackbarHelper;

public class ProductBatchRoundDiffActivity extends BaseActivity {
	public static final int DEFAULT_INDEX = 0;
	public String roundId;
	public String scopeType;
	public String teamId;
	public RoundRepository store;
	/**
	 * Single thread, so queued tasks run one after another; it is shut down in onDestroy.
	 */
	public final ExecutorService executor = Executors.newSingleThreadExecutor();
	public BatchDiffAdapter adapter;
	/**
	 * Null until loading finishes, and applyFilters does nothing while it is null.
	 */
	public OpContext roundData;
	public ArchiveRecord selectedSnapshot;
	public TextView stats_text;
	public TextView snapshot_text;
	public EditText search_edit_text;
	public TextView empty_text;
	/**
	 * Any value other than "new", "missing" or "changed" is treated as "all" by applyFilters.
	 */
	public String filterType = "all";
	public ArrayList<RoundDiffItem> filteredItems = new ArrayList<>();
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_product_batch_round_diff);
		this.roundId = (getIntent().getStringExtra("round_id"));
		this.scopeType = (getIntent().getStringExtra("scope_type"));
		this.teamId = (getIntent().getStringExtra("team_id"));
		// Without a round id the activity ends before any view or listener is set up.
		if (this.roundId == null) {
			SnackbarHelper.show(this, getString(R.string.round_diff_missing_round_id));
			this.finish();
			return;
		}
		if (this.scopeType == null) {
			this.scopeType = "LOCAL";
		}
		if (this.teamId == null) {
			this.teamId = "";
		}
		this.store = new RoundRepository(this);
		this.adapter = new BatchDiffAdapter((byte) 2);
		RecyclerView recyclerView = (RecyclerView) findViewById(R.id.diff_recycler_view);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView.setAdapter(this.adapter);
		this.stats_text = (TextView) findViewById(R.id.stats_text);
		this.snapshot_text = (TextView) findViewById(R.id.snapshot_text);
		this.empty_text = (TextView) findViewById(R.id.empty_text);
		this.search_edit_text = (EditText) findViewById(R.id.search_edit_text);
		findViewById(R.id.back_button).setOnClickListener(new DiffClickListener(this, (byte) 0));
		((Button) findViewById(R.id.export_button)).setOnClickListener(new DiffClickListener(this, (byte) 1));
		((RadioGroup) findViewById(R.id.filter_radio_group)).setOnCheckedChangeListener(new FilterCheckedListener(this, (byte) 3));
		this.search_edit_text.addTextChangedListener(new BatchSearchWatcher(this, (byte) 7));
		ProductBatchDiffRunnable loadTask = new ProductBatchDiffRunnable(this, (byte) 0);
		// The round is loaded off the main thread.
		this.executor.execute(loadTask);
	}
	@Override
	public final void onDestroy() {
		super.onDestroy();
		// shutdown lets an already queued load finish but accepts no new tasks.
		this.executor.shutdown();
	}
	/**
	 * Rebuilds the visible list from roundData, the current filterType and the search text. An
	 * entry must pass both the type check and the text check to be kept.
	 */
	public final void applyFilters() {
		OpContext data = this.roundData;
		if (data == null) {
			return;
		}
		String filter = this.filterType;
		String query = this.search_edit_text.getText().toString();
		ArrayList<RoundDiffItem> filtered = new ArrayList<>();
		// Null becomes "" and then "all"; "NEW" becomes "new" and is kept.
		String normalizedFilter = RoundRepository.trimOrEmpty(filter).toLowerCase(Locale.US);
		if (!"new".equals(normalizedFilter) && !"missing".equals(normalizedFilter) && !"changed".equals(normalizedFilter)) {
			normalizedFilter = "all";
		}
		// The query and every field (below) are lowercased with the same locale, so matching
		// ignores case in the same way on both sides.
		String normalizedQuery = RoundRepository.trimOrEmpty(query).toLowerCase(Locale.CHINA);
		entries:
		for (RoundDiffItem entry : (ArrayList<RoundDiffItem>) data.entries) {
			// The type must equal the lowercase filter exactly, so a "changed" filter keeps only
			// entries whose type is "changed".
			if (!"all".equals(normalizedFilter) && !normalizedFilter.equals(entry.type)) {
				continue;
			}
			if (!normalizedQuery.isEmpty()) {
				// Keep the entry only if one of its current or snapshot fields contains the query
				BatchRecord product = entry.current;
				ProductBatchPayload snapshot = entry.previous;
				// Fields come from both the current product and the snapshot, so a match on either
				// the old or the new value keeps the entry; a missing side adds nothing.
				ArrayList<String> fields = new ArrayList<>();
				if (product != null) {
					fields.add(product.getName());
					fields.add(product.getBarcode());
					fields.add(product.getLocation());
					fields.add(product.getNote());
					fields.add(product.getProductionDate());
					fields.add(product.getExpirationDate());
					fields.add(product.getReturnStatus());
				}
				if (snapshot != null) {
					fields.add(snapshot.name);
					fields.add(snapshot.barcode);
					fields.add(snapshot.location);
					fields.add(snapshot.note);
					fields.add(snapshot.productionDate);
					fields.add(snapshot.expirationDate);
					fields.add(snapshot.returnStatus);
				}
				Iterator<String> iterator = fields.iterator();
				// When the fields run out without a match, the outer loop moves to the next entry
				// and this entry is never added. Null fields count as "". For example, query
				// "milk" against the name "Milk Tea" ends the loop and the entry is added.
				do {
					if (!iterator.hasNext()) {
						continue entries;
					}
				} while (!RoundRepository.trimOrEmpty(iterator.next()).toLowerCase(Locale.CHINA).contains(normalizedQuery));
			}
			filtered.add(entry);
		}
		// The adapter's own list is cleared and refilled rather than replaced, then redrawn as a
		// whole.
		this.filteredItems = filtered;
		BatchDiffAdapter diffAdapter = this.adapter;
		ArrayList items = diffAdapter.items;
		items.clear();
		items.addAll(filtered);
		diffAdapter.notifyDataSetChanged();
		// The label shows only when no entry survives the filters.
		this.empty_text.setVisibility((this.filteredItems.isEmpty()?android.view.View.VISIBLE:android.view.View.GONE));
	}
}
