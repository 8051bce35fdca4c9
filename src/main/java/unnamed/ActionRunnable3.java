/*
 * Defers one of nine unrelated jobs behind a single Runnable. The constructor stores a target
 * object, an int, an argument object and a type code. run then casts target and argument to the
 * types the selected case expects, so a mismatched pairing fails with ClassCastException only when
 * run executes. The cases forward a range change, deliver or park an activity result, report an
 * intent-sender failure, reconcile products with records, patch record lists, return a scanned
 * barcode, notify change listeners, or update the splash screen. The cases share nothing beyond
 * the four immutable fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.widget.TextView;

import com.example.hxhapp.AppDatabase;
import com.example.hxhapp.AppDatabase_Impl;
import com.example.hxhcheckapp.SmartBarcodeScannerActivity;
import com.example.hxhcheckapp.SplashScreenActivity;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

/**
 * Runs one of several deferred actions; {@code type} selects the action.
 */
public final class ActionRunnable3
implements Runnable {

    /**
     * Selects the branch in run; codes 0 to 7 have their own cases and any other value reaches the
     * splash-screen branch.
     */
    public final byte type;

    /**
     * The object the chosen case acts on; its required type depends on type, for example a
     * ResultRegistry for 1 and 2 or a ProductsFragment for 3.
     */
    public final Object target;

    /**
     * Case-specific int: a request code for 1 and 2, an upload mode for 3, a change code for 4 and
     * 7, a barcode format for 5 and 6, and a progress value for the default case.
     */
    public final int value;

    /**
     * Case-specific payload, such as a PendingResult, a Context, a list of changed records or a
     * status string.
     */
    public final Object argument;

    /**
     * Stores the four fields unchanged and differs from the next constructor only in parameter
     * order.
     */
    public ActionRunnable3(Object target, int value, Object argument, byte type) {
        this.type = type;
        this.target = target;
        this.value = value;
        this.argument = argument;
    }

    public ActionRunnable3(Object target, Object argument, int value, byte type) {
        this.type = type;
        this.target = target;
        this.argument = argument;
        this.value = value;
    }

    /**
     * Builds the type 0 form; mapper is not stored, because run calls RangeMapper.toRange
     * statically.
     */
    public ActionRunnable3(RangeListener target, RangeMapper mapper, RangeSource argument, int value) {
        this.type = 0;
        this.target = target;
        this.argument = argument;
        this.value = value;
    }

    @Override
    public final void run() {
        byte type = this.type;
        int value = this.value;
        Object argument = this.argument;
        Object target = this.target;
        switch (type) {
            case 0: {
                ((RangeListener) target).onRangeChanged(RangeMapper.toRange((RangeSource) argument), value);
                return;
            }
            case 1: {
                ResultRegistry registry = (ResultRegistry) target;
                Object result = ((PendingResult) argument).result;
                // Maps the request code to its registered key; a result for an unknown code is
                // dropped without any effect.
                String key = (String) registry.requestCodeToKey.get(value);
                if (key != null) {
                    CallbackEntry entry = (CallbackEntry) registry.keyToCallback.get(key);
                    // When there is no entry or no callback, the result is parked; the raw pending
                    // entry is removed first so that only the parsed copy stays stored for that
                    // key.
                    if ((entry != null ? entry.callback : null) == null) {
                        // No callback registered: keep the result until one is.
                        registry.pendingResults.remove(key);
                        registry.parsedPendingResults.put(key, result);
                    } else {
                        ResultCallback callback = entry.callback;
                        // remove returns true only when the key was present, so the callback fires
                        // at most once per launch, and a result for a key that was not launched is
                        // dropped.
                        if (registry.launchedKeys.remove(key)) {
                            callback.onResult(result);
                        }
                    }
                }
                return;
            }
            case 2: {
                ResultRegistry registry = (ResultRegistry) target;
                IntentSender.SendIntentException exception = (IntentSender.SendIntentException) argument;
                // Reports the failed launch as result code 0 (Activity.RESULT_CANCELED) with an
                // intent that carries the exception under the intent-sender action, so the
                // receiver can inspect the exception.
                registry.dispatchResult(value, 0,
                        new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                        .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", exception));
                return;
            }
            case 3: {
                // Compares local products with stored records, applies changed names and
                // returnable flags, and uploads the products when a team and user are set.
                HomeFragment fragment = (HomeFragment) target;
                Context context = (Context) argument;
                Exception error;
                try {
                    AppDatabase database = AppDatabase.getInstance(context);
                    ProductDao productDao = database.productDao();
                    ZipFileRepository recordDao = database.recordDao();
                    SharedPreferences preferences = PreferencesHelper.getPreferences(context);
                    // Missing preference values become empty strings; an empty team id later
                    // switches the record query to all records and skips the upload.
                    String teamId = ProductsFragment.nullToEmpty(preferences.getString("current_team_id", ""));
                    String userId = ProductsFragment.nullToEmpty(preferences.getString("user_id", ""));
                    // The default name covers a missing key, and the isEmpty check below also
                    // replaces a stored empty name.
                    String userName = ProductsFragment.nullToEmpty(preferences.getString("user_name", "\u672a\u77e5\u7528\u6237"));
                    if (userName.isEmpty()) {
                        userName = "\u672a\u77e5\u7528\u6237";
                    }
                    boolean isAdmin = preferences.getBoolean("is_admin", false);
                    boolean noTeam = teamId.isEmpty();
                    List products = ((ProductDaoImpl) productDao).getAllProducts();
                    // With no products there is nothing to compare, so notice 0 is posted to the
                    // UI thread and the task ends; without a host activity nothing is shown.
                    if (products == null || products.isEmpty()) {
                        if (fragment.getHostActivity() != null) {
                            fragment.getHostActivity().runOnUiThread(new ProductsNotice(fragment, context, (byte) 0));
                        }
                        return;
                    }
                    LinkedHashMap productsByBarcode = new LinkedHashMap<>();
                    ArrayList productRows = new ArrayList<>();
                    for (Product product : (List<Product>) products) {
                        String barcode = ProductsFragment.nullToEmpty(product.barcode);
                        String productName = ProductsFragment.nullToEmpty(product.productName);
                        // Products with an empty barcode or name are skipped, and for duplicate
                        // barcodes the first one wins; for example, two products with barcode "A"
                        // named "Milk" and "Tea" keep only "Milk".
                        if (!barcode.isEmpty() && !productName.isEmpty() && !productsByBarcode.containsKey(barcode)) {
                            // [0] product name, [1] returnable
                            String[] details = new String[2];
                            details[0] = productName;
                            String returnable = details[1] = ProductsFragment.nullToEmpty(product.returnable);
                            productsByBarcode.put(barcode, details);
                            HashMap row = new HashMap<>();
                            row.put("barcode", barcode);
                            row.put("productName", productName);
                            row.put("returnable", returnable);
                            row.put("shelfLifeDays", product.shelfLifeDays);
                            productRows.add(row);
                        }
                    }
                    // Reached when every product was skipped above; in that case notice 1 is shown
                    // instead of notice 0.
                    if (productsByBarcode.isEmpty()) {
                        if (fragment.getHostActivity() != null) {
                            fragment.getHostActivity().runOnUiThread(new ProductsNotice(fragment, context, (byte) 1));
                        }
                        return;
                    }
                    // Records are limited to the current team when one is set, and otherwise all
                    // records are compared.
                    List records = !noTeam ? recordDao.getByTeamId(teamId) : recordDao.getAll();
                    LinkedHashMap changedProducts = new LinkedHashMap<>();
                    // Records whose barcode has no product are ignored; several records with one
                    // barcode share the same map key, so changedProducts holds at most one update
                    // per barcode.
                    for (BatchRecord record : (List<BatchRecord>) records) {
                        String barcode = ProductsFragment.nullToEmpty(record.getBarcode());
                        if (barcode.isEmpty() || !productsByBarcode.containsKey(barcode)) {
                            continue;
                        }
                        String[] details = (String[]) productsByBarcode.get(barcode);
                        String productName = details[0];
                        String returnable = details[1];
                        String recordName = ProductsFragment.nullToEmpty(record.getProductName());
                        String recordReturnable = ProductsFragment.nullToEmpty(record.getReturnable());
                        CatalogUpdateEntry update = new CatalogUpdateEntry(barcode, productName, returnable);
                        boolean sameName = productName.equals(recordName);
                        boolean sameReturnable = returnable.equals(recordReturnable);
                        // Example: product A is "Milk" with returnable "1", and a record for A
                        // says "Milk" and "0"; sameName is true and sameReturnable is false, so A
                        // is queued for update.
                        if (!sameName || !sameReturnable) {
                            changedProducts.put(barcode, update);
                        }
                    }
                    ArrayList updates = new ArrayList<>(changedProducts.values());
                    int updatedCount;
                    if (!updates.isEmpty()) {
                        // Applies all updates in one transaction through DaoTask kind 16; the
                        // returned Integer becomes updatedCount, which is later shown or passed to
                        // the upload task.
                        updatedCount = (Integer) DatabaseTransaction.run((AppDatabase_Impl) recordDao.database, false,
                                true, new DaoTask(recordDao, updates, teamId, (byte) 16));
                    } else {
                        updatedCount = 0;
                    }
                    // Counts every stored product, including the ones skipped for an empty barcode
                    // or name.
                    int productCount = products.size();
                    // Uploading needs both a team and a user; without either, only the local
                    // result notice is shown.
                    if (!noTeam && !userId.isEmpty()) {
                        // Mode 1 uploads every usable product row with task kind 0; any other mode
                        // uploads only the changed rows with kind 1.
                        if (value == 1) {
                            if (fragment.getContext() != null) {
                                // productRows gains a row exactly when productsByBarcode gains a
                                // key, and that map is non-empty here, so this check only guards
                                // the upload.
                                if (productRows.isEmpty()) {
                                    return;
                                }
                                Context hostContext = fragment.getContext();
                                productRows.size();
                                AppExecutors executors = AppExecutors.getInstance();
                                ProductsUploadTask task = new ProductsUploadTask(fragment, teamId, userId, hostContext,
                                        productRows, userName, isAdmin, updatedCount, (byte) 0);
                                ((ExecutorService) executors.backgroundExecutor).execute(task);
                            }
                            return;
                        }
                        ArrayList changedRows = new ArrayList<>();
                        for (CatalogUpdateEntry update : (ArrayList<CatalogUpdateEntry>) updates) {
                            HashMap row = new HashMap<>();
                            row.put("barcode", update.barcode);
                            row.put("productName", update.productName);
                            row.put("returnable", update.returnable);
                            changedRows.add(row);
                        }
                        // No product differs from its records, so notice 2 is shown and nothing is
                        // uploaded.
                        if (changedRows.isEmpty()) {
                            if (fragment.getHostActivity() != null) {
                                fragment.getHostActivity().runOnUiThread(new ProductsNotice(fragment, context, (byte) 2));
                            }
                            return;
                        }
                        if (fragment.getContext() != null) {
                            if (changedRows.isEmpty()) {
                                return;
                            }
                            Context hostContext = fragment.getContext();
                            changedRows.size();
                            AppExecutors executors = AppExecutors.getInstance();
                            ProductsUploadTask task = new ProductsUploadTask(fragment, teamId, userId, hostContext,
                                    changedRows, userName, isAdmin, updatedCount, (byte) 1);
                            ((ExecutorService) executors.backgroundExecutor).execute(task);
                        }
                        return;
                    }
                    // With no team or no user, the counts are reported locally; for example, 12
                    // stored products with 3 updated give productCount 12 and updatedCount 3.
                    if (fragment.getHostActivity() == null) {
                        return;
                    }
                    Activity activity = fragment.getHostActivity();
                    activity.runOnUiThread(new UpdateDoneRunnable(fragment, context, productCount, updatedCount, (byte) 0));
                    return;
                } catch (Exception e) {
                    error = e;
                }
                if (fragment.getHostActivity() != null) {
                    fragment.getHostActivity().runOnUiThread(new ErrorToastTask(fragment, context, error));
                }
                return;
            }
            case 4: {
                // Applies a batch of record changes to the full and the displayed list.
                ProductsFragment recordsFragment = (ProductsFragment) target;
                ArrayList changed = (ArrayList) argument;
                HashMap threadCache = ProductsFragment.sharedCache;
                // Nothing is patched while the fragment is detached or has no root view.
                if (recordsFragment.isAdded() && recordsFragment.getView() != null) {
                    try {
                        // Change codes: 0 and 3 insert or replace, 1 only replaces records already
                        // present, and 2 removes.
                        int change = ChangeTypes.ordinalOf(value);
                        if (change == 0 || change == 3) {
                            for (BatchRecord record : (ArrayList<BatchRecord>) changed) {
                                int index = recordsFragment.getPositionInAll(record);
                                // In active-only mode an inactive record is removed from
                                // allRecords rather than stored, even on an insert.
                                if (!recordsFragment.showingDeleted && record.isDeleted()) {
                                    if (index >= 0) {
                                        recordsFragment.allProducts.remove(index);
                                    }
                                    continue;
                                }
                                ArrayList allRecords = recordsFragment.allProducts;
                                if (index >= 0) {
                                    allRecords.set(index, record);
                                } else {
                                    allRecords.add(record);
                                }
                            }
                        } else if (change == 1) {
                            for (BatchRecord record : (ArrayList<BatchRecord>) changed) {
                                int index = recordsFragment.getPositionInAll(record);
                                if (index >= 0) {
                                    recordsFragment.allProducts.set(index, record);
                                }
                            }
                        } else if (change == 2) {
                            // removeAll relies on Record.equals to find the entries, whereas the
                            // other branches use index lookups.
                            recordsFragment.allProducts.removeAll(changed);
                        }
                        // The snapshot is taken before the visible list changes, so the adapter
                        // receives both the old and the new list.
                        ArrayList previous = new ArrayList<>(recordsFragment.filteredProducts);
                        change = ChangeTypes.ordinalOf(value);
                        if (change == 0 || change == 1 || change == 3) {
                            for (BatchRecord record : (ArrayList<BatchRecord>) changed) {
                                int index = recordsFragment.getPositionInFiltered(record);
                                // shouldDisplay decides membership: a displayable record is
                                // replaced or appended, and a hidden one is removed if present, so
                                // an edit can move a record in or out of view.
                                if (recordsFragment.matchesFilters(record)) {
                                    ArrayList visibleRecords = recordsFragment.filteredProducts;
                                    if (index >= 0) {
                                        visibleRecords.set(index, record);
                                    } else {
                                        visibleRecords.add(record);
                                    }
                                } else if (index >= 0) {
                                    recordsFragment.filteredProducts.remove(index);
                                }
                            }
                        } else if (change == 2) {
                            for (BatchRecord record : (ArrayList<BatchRecord>) changed) {
                                int index = recordsFragment.getPositionInFiltered(record);
                                if (index >= 0) {
                                    recordsFragment.filteredProducts.remove(index);
                                }
                            }
                        }
                        // Appended records sit at the end, so the list is re-sorted with
                        // comparator kind 3 before the adapter sees it.
                        recordsFragment.filteredProducts.sort(new ItemComparator(recordsFragment, (byte) 3));
                        ProductListAdapter adapter = recordsFragment.productAdapter;
                        if (adapter != null) {
                            adapter.updateItems(previous, recordsFragment.filteredProducts);
                        }
                        return;
                    } catch (Exception e) {
                        // Incremental update failed: reload everything.
                        recordsFragment.dataLoaded = false;
                        recordsFragment.loadProducts();
                    }
                }
                return;
            }
            case 5: {
                SmartBarcodeScannerActivity activity = (SmartBarcodeScannerActivity) target;
                String barcode = (String) argument;
                int requestCode = SmartBarcodeScannerActivity.REQUEST_CODE;
                Vibrator vibrator = activity.vibrator;
                // Vibrates for 120 ms at the default amplitude (-1), and only when a vibrator
                // exists.
                if (vibrator != null && vibrator.hasVibrator()) {
                    activity.vibrator.vibrate(VibrationEffect.createOneShot(120L, -1));
                }
                Intent intent = new Intent();
                intent.putExtra("barcode", barcode);
                // The format is the int value as text, so 7 becomes "7"; result code -1 is
                // Activity.RESULT_OK, and finish then closes the scanner.
                intent.putExtra("format", String.valueOf(value));
                activity.setResult(-1, intent);
                activity.finish();
                return;
            }
            case 6: {
                // Same steps as case 5, applied to the scanner activity class from the other
                // package.
                com.example.hxhapp.SmartBarcodeScannerActivity activity = (com.example.hxhapp.SmartBarcodeScannerActivity) target;
                String barcode = (String) argument;
                int requestCode = com.example.hxhapp.SmartBarcodeScannerActivity.REQUEST_CODE;
                Vibrator vibrator = activity.vibrator;
                if (vibrator != null && vibrator.hasVibrator()) {
                    activity.vibrator.vibrate(VibrationEffect.createOneShot(120L, -1));
                }
                Intent intent = new Intent();
                intent.putExtra("barcode", barcode);
                intent.putExtra("format", String.valueOf(value));
                activity.setResult(-1, intent);
                activity.finish();
                return;
            }
            case 7: {
                ChangeNotifier notifier = (ChangeNotifier) target;
                ArrayList changed = (ArrayList) argument;
                // Iterating ConcurrentHashMap values never throws ConcurrentModificationException,
                // so listeners may be added or removed while this loop runs.
                for (ChangeListener listener : (Collection<ChangeListener>) ((ConcurrentHashMap) notifier.listeners).values()) {
                    try {
                        listener.onChanged(value, changed);
                    } catch (Exception e) {
                        // A failing listener does not stop the others.
                    }
                }
                return;
            }
            default: {
                // Any type outside 0 to 7 lands here; each view is updated only when it is
                // non-null.
                SplashScreenActivity activity = (SplashScreenActivity) target;
                String status = (String) argument;
                int action = SplashScreenActivity.ZERO_CODE;
                TextView statusText = activity.statusText;
                if (statusText != null) {
                    statusText.setText(status);
                }
                LinearProgressIndicator progressView = activity.progressBar;
                if (progressView != null) {
                    // The bar leaves indeterminate mode before animating to value, so value is
                    // shown as determinate progress.
                    progressView.setIndeterminate(false);
                    activity.progressBar.setProgressCompat(value, true);
                }
                return;
            }
        }
    }
}
