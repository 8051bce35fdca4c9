/*
 * Routes text-change events from many search and input fields to one of several screens, picking
 * the reaction by kind. Each kind is handled in exactly one of the two callbacks, so a field
 * reacts either on every keystroke (onTextChanged) or once the edit has settled
 * (afterTextChanged). Several kinds debounce: they cancel the target's pending Runnable on its
 * main Handler and post a fresh one, so only the last edit inside the delay window triggers work.
 * Target is cast without checks, so each kind must be paired with the matching target type or a
 * ClassCastException follows.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.appcompat.widget.SearchView;

import com.example.hxhapp.BatchOperationActivity;
import com.example.hxhapp.CloudProductBatchRoundDiffActivity;
import com.example.hxhapp.EditProductActivity;
import com.example.hxhapp.ProductBatchRoundDiffActivity;
import com.example.hxhcheckapp.CheckBatchDiffActivity;

// Shared text watcher; kind selects which screen's reaction runs on target.
public final class BatchSearchWatcher implements TextWatcher {
   /**
    * Values 0 to 11 have their own cases; any other value falls to the default branch, which
    * builds a debounced search in afterTextChanged and does nothing in onTextChanged.
    */
   public final byte kind;
   /**
    * Its runtime type must match kind, because every branch casts it unchecked.
    */
   public final Object target;

   public BatchSearchWatcher(Object target, byte kind) {
      this.kind = kind;
      this.target = target;
   }

   public void afterTextChanged(Editable editable) {
      byte kind = this.kind;
      Object target = this.target;
      switch(kind) {
      case 0:
      case 1:
      case 3:
      case 6:
      case 7:
      case 8:
      case 10:
      case 11:
         // These kinds react in onTextChanged instead, so nothing happens here.
         break;
      case 2:
         EditText editText = (EditText)target;
         int clearIcon;
         // The platform clear icon shows at the end of the field only while it holds text; passing
         // 0 removes any end drawable.
         if (editText.getText() != null && editText.getText().length() > 0) {
            clearIcon = android.R.drawable.ic_menu_close_clear_cancel;
         } else {
            clearIcon = 0;
         }

         editText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, clearIcon, 0);
         break;
      case 4:
         EditProductActivity activity = (EditProductActivity)target;
         // Recalculates only once both the production date and the shelf-life unit are filled, so
         // partial input leaves the expiration date untouched.
         if (!activity.productionDateInput.getText().toString().isEmpty() && !activity.shelfLifeUnitDropdown.getText().toString().isEmpty()) {
            activity.calculateExpirationDate();
            return;
         }

         return;
      case 5:
         PriceQueryFragment fragment = (PriceQueryFragment)target;
         Handler handler = fragment.mainHandler;
         // While queryPending is set the edit is ignored, and any query already scheduled
         // stays scheduled.
         if (!fragment.queryPending) {
            String query = editable.toString().trim();
            // Only trimmed queries of 3 to 5 characters are searched: "abc" schedules a query 300
            // ms later and replaces one still waiting, while "ab" or "abcdef" cancels any waiting
            // query and clears the fuzzy results.
            if (query.length() >= 3 && query.length() <= 5) {
               TaskRunnable2 pendingTask = fragment.pendingAction;
               if (pendingTask != null) {
                  handler.removeCallbacks(pendingTask);
               }

               fragment.pendingAction = new TaskRunnable2(fragment, query, (byte)28);
               handler.postDelayed(fragment.pendingAction, 300L);
               return;
            }

            // For an out-of-range length the waiting query is cancelled and forgotten before the
            // results are cleared, so it cannot run and refill them afterwards.
            TaskRunnable2 stalePending = fragment.pendingAction;
            if (stalePending != null) {
               handler.removeCallbacks(stalePending);
               fragment.pendingAction = null;
            }

            fragment.clearFuzzyResults();
            return;
         }
         break;
      case 9:
         // The whole text is stored untrimmed under "selected_area" on every edit; apply writes
         // asynchronously.
         SharedPreferences.Editor editor = ((SharedPreferences)target).edit();
         editor.putString("selected_area", editable.toString());
         editor.apply();
         return;
      default:
         // Any kind above 11 lands here: each edit restarts a 180 ms timer, so the search runs
         // only after typing pauses that long.
         CheckBatchesFragment checkFragment = (CheckBatchesFragment)target;
         Handler searchHandler = checkFragment.mainHandler;
         SearchRunnable pendingSearch = checkFragment.pendingSearchRunnable;
         if (pendingSearch != null) {
            searchHandler.removeCallbacks(pendingSearch);
         }

         checkFragment.pendingSearchRunnable = new SearchRunnable(checkFragment, (byte)15);
         searchHandler.postDelayed(checkFragment.pendingSearchRunnable, 180L);
      }

   }

   public void beforeTextChanged(CharSequence text, int start, int count, int after) {
   }

   public void onTextChanged(CharSequence text, int start, int before, int count) {
      byte kind = this.kind;
      Object target = this.target;
      // Kinds 0, 1, 3 and 7 refilter or reload on every keystroke without any debounce.
      switch(kind) {
      case 0:
         ((BatchOperationActivity)target).applyFilters();
         return;
      case 1:
         ((CheckBatchDiffActivity)target).applyFilters();
         return;
      case 2:
         break;
      case 3:
         ((CloudProductBatchRoundDiffActivity)target).reload();
         return;
      case 4:
      case 5:
         break;
      case 6:
         ((Runnable)target).run();
         return;
      case 7:
         ((ProductBatchRoundDiffActivity)target).applyFilters();
         return;
      case 8:
         // Same cancel-and-repost pattern as the afterTextChanged fragments, with a 300 ms delay;
         // the task is built from this watcher, not from the fragment.
         ProductsFragment productsFragment = (ProductsFragment)target;
         Handler loadHandler = productsFragment.mainHandler;
         PendingLoadTask pendingLoad = productsFragment.pendingLoadTask;
         if (pendingLoad != null) {
            loadHandler.removeCallbacks(pendingLoad);
         }

         productsFragment.pendingLoadTask = new PendingLoadTask(this, (byte)14);
         loadHandler.postDelayed(productsFragment.pendingLoadTask, 300L);
         return;
      case 9:
         break;
      case 10:
      case 11:
         // The search views' own text watchers (AppCompat and Material); the served libraries run
         // them on their private views, and the app never builds these kinds.
         return;
      default:
         return;
      }

   }
}
