/*
 * Loads product data for a ProductsFragment and hands the results to the UI thread through
 * runOnUiThread; mode selects which load runs. Mode 0 collects team records for a non-empty tag
 * and then local records into one list, and each source fails independently. Any other mode
 * queries products for the tag in a database transaction, converts and sorts them, then posts a
 * SyncTask. In both modes, nothing is posted when the activity is missing or finishing.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.example.hxhapp.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ProductsLoadTask implements Runnable {
   public final byte mode;
   public final ProductsFragment owner;
   public final String tag;

   public ProductsLoadTask(ProductsFragment threadLifecycleRef, String tag, byte mode) {
      this.mode = mode;
      this.owner = threadLifecycleRef;
      this.tag = tag;
   }

   public final void run() {
      byte mode = this.mode;
      String tag = this.tag;
      ProductsFragment owner = this.owner;
      switch (mode) {
         case 0: {
            ThreadLocal threadDateFormat = ProductsFragment.threadDateFormat;
            ArrayList list = new ArrayList();

            if (!TextUtils.isEmpty(tag)) {
               try {
                  // A failure here is logged and skipped, so local records still load.
                  list.addAll(((AppDatabaseHolder) owner.productRepository.items).findByOwner("TEAM", tag));
               } catch (Exception e) {
                  Log.e("ProductsFragment", "", e);
               }
            }

            try {
               // Local records use owner LOCAL with an empty tag, whether or not the team query
               // succeeded.
               list.addAll(((AppDatabaseHolder) owner.productRepository.items).findByOwner("LOCAL", ""));
            } catch (Exception e) {
               Log.e("ProductsFragment", "加载本地旧批次快照失败", e);
            }

            Activity activity = owner.getActivity();
            // Without a live activity nothing is posted, and archiveLoading is cleared directly.
            if (activity != null && !activity.isFinishing()) {
               activity.runOnUiThread(new ProductListUpdater(owner, list, (byte)1));
               return;
            }

            owner.archiveLoading = false;
            return;
         }
         default: {
            ThreadLocal threadDateFormat = ProductsFragment.threadDateFormat;
            ArrayList list = new ArrayList();

            try {
               RoundRepository repository = owner.productRepository;

               List products;
               // An empty tag skips the query and yields an empty list, which is still sorted and
               // posted.
               if (TextUtils.isEmpty(tag)) {
                  products = new ArrayList();
               } else {
                  ProductQueryTask shared = new ProductQueryTask(tag, (byte)4);
                  // The query runs through DatabaseTransaction.execute with a ProductQueryTask
                  // bound to the tag; a null result is treated like an empty one.
                  products = (List)DatabaseTransaction.execute(
                          (AppDatabase_Impl)((AppDatabaseHolder)repository.items).database, true, false, shared);
               }

               if (products != null) {
                  Iterator iterator = products.iterator();

                  while(iterator.hasNext()) {
                     ProductBatchPayload entity = (ProductBatchPayload)iterator.next();
                     list.add(ProductsFragment.fromRecord(entity));
                  }
               }
            } catch (Exception e) {
               // Any failure, including one during conversion, is logged with the tag, and the
               // records collected so far are still sorted and posted.
               Log.e("ProductsFragment", "" + tag, e);
            }

            // Sorting runs on this thread before the list is handed to the UI thread.
            list.sort(new ItemComparator(owner, (byte)3));
            Activity list2 = owner.getActivity();
            if (list2 != null && !list2.isFinishing()) {
               list2.runOnUiThread(new SyncTask(owner, tag, list, (byte)10));
            }
         }
      }
   }
}
