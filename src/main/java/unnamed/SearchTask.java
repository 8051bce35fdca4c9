/*
 * Runs a product lookup for one query string against the owning price-query fragment's database
 * and reports back to that fragment, acting as background task, result producer and error handler
 * at once. Kind 0 builds a ScannedProductResult from an exact barcode hit or, failing that, a
 * substring search. Any other kind builds fuzzy suggestions that pair each matching barcode with
 * its product name. onSuccess and onError then run against the same fragment and query.
 */
package unnamed;

import android.view.View;

import com.example.hxhapp.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SearchTask implements BackgroundTask2, ValueProducer, ErrorHandler2 {
   public final byte kind;
   public final PriceQueryFragment owner;
   /**
    * The query is kept so errors can name it and so onSuccess can detect results for input that
    * has since changed.
    */
   public final String query;

   public SearchTask(PriceQueryFragment owner, String query, byte kind) {
      this.kind = kind;
      this.owner = owner;
      this.query = query;
   }

   @Override
   public void onError(Exception error) {
      DecimalFormat format = PriceQueryFragment.priceFormat;
      androidx.fragment.app.Fragment fragment = this.owner;
      View view = fragment.requireView();
      String message = error.getMessage();
      String query = this.query;
      // The query and the error message fill the string resource's two arguments, in that order.
      SnackbarHelper2.showInfo(view, fragment.getString(R.string.check_status_failed, new Object[]{query, message}));
   }

   @Override
   public Object call() {
      byte kind = this.kind;
      String query = this.query;
      PriceQueryFragment fragment = this.owner;
      switch(kind) {
         case 0:
            DecimalFormat format = PriceQueryFragment.priceFormat;
            ScannedProductResult result = new ScannedProductResult();
            ArrayList products = result.products;
            ScannedProduct product = fragment.orderDao.findProductByBarcode(query);
            if (product != null) {
               products.add(product);
               // exactMatch is set only on this path; the substring fallback leaves it untouched.
               result.exactMatch = true;
            } else {
               // No exact barcode match: fall back to a substring search.
               ByteHolder dao = fragment.orderDao;
               // The query is wrapped in percent signs, e.g. "123" becomes "%123%", a LIKE pattern
               // matching it anywhere.
               String pattern = ErrorFactory.join("%", query, "%");
               List matches = (List)DatabaseHelper.runQuery((RoomDatabase)dao.database, true, false, new ProductQueryTask(pattern, (byte)7));
               // A null query result leaves the product list empty rather than failing.
               if (matches != null) {
                  products.addAll(matches);
               }
            }

            return result;
         default:
            DecimalFormat listFormat = PriceQueryFragment.priceFormat;
            List barcodes = (List)DatabaseHelper.runQuery((RoomDatabase)fragment.orderDao.database, true, false, new ProductQueryTask(query, (byte)8));
            ArrayList suggestions = new ArrayList();
            if (barcodes != null) {
               Iterator iterator = barcodes.iterator();

               while(iterator.hasNext()) {
                  String barcode = (String)iterator.next();
                  // Each barcode is looked up again for a display name; a barcode with no product
                  // keeps an empty name rather than being dropped.
                  ScannedProduct match = fragment.orderDao.findProductByBarcode(barcode);
                  String name;
                  if (match != null) {
                     name = match.name;
                  } else {
                     name = "";
                  }

                  suggestions.add(new FuzzyMatch(barcode, name, query));
               }
            }

            return suggestions;
      }
   }

   @Override
   public void onSuccess(Object value) {
      List results = (List)value;
      DecimalFormat format = PriceQueryFragment.priceFormat;
      PriceQueryFragment fragment = this.owner;
      ArrayList matches = fragment.fuzzyMatches;
      if (fragment.isAdded() && fragment.getView() != null) {
         String input;
         if (fragment.priceQueryInput.getText() == null) {
            input = "";
         } else {
            input = fragment.priceQueryInput.getText().toString().trim();
         }

         // Results only apply while the input still holds the query they were made for.
         if (input.equals(this.query) && !results.isEmpty()) {
            // The shared list is cleared and refilled in place before being handed to the adapter.
            matches.clear();
            matches.addAll(results);
            fragment.fuzzyAdapter.setItems(matches);
            fragment.fuzzyDropdownView.setVisibility(0);
         } else {
            // Empty results and input that no longer matches both clear the dropdown.
            fragment.clearFuzzyResults();
         }
      }

   }
}
