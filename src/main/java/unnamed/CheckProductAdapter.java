/*
 * RecyclerView adapter with two modes, fixed by the constructor that is used. Mode 0 lists
 * StocktakeRecord rows with editable quantities, and mode 1 lists CartItem rows with formatted
 * prices for a PriceQueryFragment. Every override switches on mode, and the shared fields change
 * meaning with it: context is a Context in mode 0 but the DecimalFormat in mode 1. In mode 0, row
 * listeners feed quantity edits into updateQuantity or commitQuantityInput. These change the
 * record in place and then queue a QuantityUpdateAction on a background executor.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.hxhapp.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

public final class CheckProductAdapter extends RecyclerView.Adapter {
   /**
    * 0 for the no-argument constructor and 1 for the fragment constructor; it never changes after
    * construction.
    */
   public final byte mode;
   /**
    * Mode 0 casts this to Context when inflating, so it must be set before the first
    * onCreateViewHolder. Mode 1 stores the 0.00 DecimalFormat here.
    */
   public Object context;
   /**
    * StocktakeRecord objects in mode 0, where the list may stay null; CartItem objects in mode 1.
    */
   public ArrayList items;
   public Object cartItems;
   public Object priceFormatterOwner;

   /**
    * Leaves context and items unset, so getItemCount reports 0 until items is assigned.
    */
   public CheckProductAdapter() {
      super();
      this.mode = 0;
   }

   public CheckProductAdapter(PriceQueryFragment priceQueryFragment) {
      super();
      this.mode = 1;
      this.context = new DecimalFormat("0.00");
      this.items = new ArrayList();
      this.cartItems = new ArrayList();
      this.priceFormatterOwner = priceQueryFragment;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int n) {
      byte b = this.mode;
      // 8 is View.GONE, and the 0 used below is View.VISIBLE.
      int n2 = 8;
      switch (b) {
         case 0:
            BatchItemViewHolder holder = (BatchItemViewHolder)viewHolder;
            // Runs before any text or listener is set, because the holder may be reused from an
            // earlier position.
            holder.clearState();
            StocktakeRecord record = (StocktakeRecord)this.items.get(n);
            holder.barcodeView.setText(record.barcode);
            holder.productNameView.setText(record.productName);
            holder.specificationView.setText(record.specification);
            holder.quantityView.setText(String.valueOf(record.quantity));
            holder.quantityInput.setText(String.valueOf(record.quantity));
            holder.areaView.setText(record.area);
            holder.timeView.setText(record.saveTime);
            TextView textView = holder.unmatchedBadge;
            int n3 = record.catalogMissing ? 0 : n2;
            textView.setVisibility(n3);
            // New listeners are created on every bind and replace the holder's previous ones, so
            // taps act on the record now shown.
            holder.deleteButton.setOnClickListener(new ActionClickListener3(this, record, (byte)2));
            holder.minusButton.setOnClickListener(new QuantityStepClickListener(this, holder, record, (byte)0));
            holder.plusButton.setOnClickListener(new QuantityStepClickListener(this, holder, record, (byte)1));
            holder.quantityInput.setOnFocusChangeListener(new QuantityFocusListener(this, holder, record));
            holder.quantityInput.setOnEditorActionListener(new QuantityEditorActionListener(this, holder, record));
            return;
         default:
            CartItemViewHolder cartHolder = (CartItemViewHolder)viewHolder;
            NumberFormat numberFormat = (DecimalFormat)this.context;
            CartItem cartItem = (CartItem)this.items.get(n);
            TextView nameView = cartHolder.productNameView;
            TextView quantityView = cartHolder.quantityView;
            TextView unitPriceView = cartHolder.unitPriceView;
            View itemView = cartHolder.itemView;
            nameView.setText(cartItem.name);
            TextView metaView = cartHolder.metaView;
            String code = cartItem.barcode;
            String shownCode;
            if (code == null) {
               shownCode = "";
            } else {
               // A null code shows as empty. Other codes are trimmed first, so surrounding spaces
               // don't count toward the length limit.
               shownCode = code.trim();
               // Long codes are shortened to their last six characters.
               if (shownCode.length() > 8) {
                  // Example: the trimmed 6901234567892, 13 characters long, becomes an ellipsis
                  // plus 567892. Codes of eight characters or fewer stay whole.
                  shownCode = "\u2026".concat(shownCode.substring(shownCode.length() - 6));
               }
            }

            StringBuilder meta = new StringBuilder(shownCode).append("  \u00b7  ");
            String specification = cartItem.spec;
            Context itemContext = itemView.getContext();
            // The meta line is the code, a middle-dot separator, then the specification, or the
            // check_no_spec string when the specification is null or blank.
            metaView.setText(meta.append(specification == null || specification.trim().isEmpty()
                    ? itemContext.getString(R.string.check_no_spec) : specification).toString());
            unitPriceView.setText(itemView.getContext().getString(R.string.check_cart_unit_price,
                    numberFormat.format(cartItem.price)));
            // The unit price is shown only when quantity exceeds 1.
            unitPriceView.setVisibility(cartItem.quantity > 1 ? 0 : n2);
            quantityView.setText(String.valueOf(cartItem.quantity));
            // The line amount from getLineAmount is formatted to two decimals and prefixed with a
            // fullwidth yen sign.
            cartHolder.lineAmountView.setText("\uffe5" + numberFormat.format(cartItem.subtotal()));
            // The byte selects the action for each control: 0 minus, 1 plus, 2 delete, 3 tapping
            // the quantity.
            cartHolder.minusButton.setOnClickListener(new CartItemClickListener(this, cartItem, (byte)0));
            cartHolder.plusButton.setOnClickListener(new CartItemClickListener(this, cartItem, (byte)1));
            cartHolder.deleteButton.setOnClickListener(new CartItemClickListener(this, cartItem, (byte)2));
            quantityView.setOnClickListener(new CartItemClickListener(this, cartItem, (byte)3));
            return;
      }
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
      byte b = this.mode;
      ImageButton imageButton;
      switch (b) {
         case 0:
            // Needs context to hold a Context here, and no mode 0 constructor sets it.
            View view = LayoutInflater.from((Context) this.context)
                    .inflate(R.layout.check_product_batch_list_item, viewGroup, false);
            BatchItemViewHolder holder = new BatchItemViewHolder(view);
            holder.barcodeView = view.findViewById(R.id.check_tv_barcode);
            holder.productNameView = view.findViewById(R.id.check_tv_product_name);
            holder.specificationView = view.findViewById(R.id.check_tv_specification);
            holder.quantityView = view.findViewById(R.id.check_tv_quantity);
            holder.areaView = view.findViewById(R.id.check_tv_area);
            holder.timeView = view.findViewById(R.id.check_tv_time);
            holder.quantityInput = view.findViewById(R.id.check_et_quantity);
            holder.minusButton = view.findViewById(R.id.check_btn_quantity_minus);
            holder.plusButton = view.findViewById(R.id.check_btn_quantity_plus);
            holder.deleteButton = view.findViewById(R.id.check_btn_delete);
            holder.unmatchedBadge = view.findViewById(R.id.check_tv_unmatched_badge);
            return holder;
         default:
            View cartView = ErrorFactory.inflate(viewGroup, R.layout.check_item_retail_cart, viewGroup, false);
            final CartItemViewHolder cartHolder = new CartItemViewHolder(cartView);
            cartHolder.productNameView = cartView.findViewById(R.id.check_tv_cart_product_name);
            cartHolder.metaView = cartView.findViewById(R.id.check_tv_cart_meta);
            cartHolder.unitPriceView = cartView.findViewById(R.id.check_tv_cart_unit_price);
            cartHolder.quantityView = cartView.findViewById(R.id.check_tv_cart_quantity);
            cartHolder.lineAmountView = cartView.findViewById(R.id.check_tv_cart_line_amount);
            cartHolder.minusButton = imageButton = (ImageButton) cartView.findViewById(R.id.check_btn_cart_minus);
            cartHolder.plusButton = imageButton = (ImageButton) cartView.findViewById(R.id.check_btn_cart_plus);
            cartHolder.deleteButton = imageButton = (ImageButton) cartView.findViewById(R.id.check_btn_cart_delete);
            return cartHolder;
      }
   }

   @Override
   public final int getItemCount() {
      byte mode = this.mode;
      switch(mode) {
         case 0:
            ArrayList list = this.items;
            // Mode 0 tolerates a null list and reports 0; mode 1 relies on the list its
            // constructor created.
            int n2 = list != null ? list.size() : 0;
            return n2;
         default:
            return this.items.size();
      }
   }

   /**
    * Negatives clamp to 0, so -2 becomes 0. The record, the label and the input are all updated on
    * the calling thread before QuantityUpdateAction is queued on BackgroundExecutors.shared, so the row shows the new value at once.
    */
   public void updateQuantity(BatchItemViewHolder holder, StocktakeRecord record, int quantity) {
      if (quantity < 0) {
         quantity = 0;
      }
      record.quantity = quantity;
      holder.quantityView.setText(String.valueOf(quantity));
      holder.quantityInput.setText(String.valueOf(quantity));
      QuantityUpdateAction updateAction = new QuantityUpdateAction(this, record);
      BackgroundExecutors.shared.execute(updateAction);
   }

   /**
    * Empty text, or text that does not parse, keeps the current quantity. For example, with record
    * quantity 10, the text 12 calls updateQuantity with 12. The text -3 also goes through and is
    * clamped there to 0.
    */
   public void commitQuantityInput(BatchItemViewHolder holder, StocktakeRecord record) {
      EditText input = holder.quantityInput;
      String text = input.getText().toString();
      int quantity = record.quantity;
      if (!TextUtils.isEmpty(text)) {
         try {
            quantity = Integer.parseInt(text.trim());
         } catch (NumberFormatException ignored) {
            // Input that is not a number keeps the current quantity.
         }
      }
      // An unchanged value still rewrites the input, which puts the stored number back in place of
      // text such as 05 or invalid input, without queuing an update.
      if (quantity == record.quantity) {
         input.setText(String.valueOf(quantity));
         return;
      }
      updateQuantity(holder, record, quantity);
   }
}
