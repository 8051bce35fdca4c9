/* A row of the batch operation list: texts, status bar, action button, edit area and selection checkbox. */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.hxhapp.R;

/**
 * All view lookups happen once here, so binding a row only sets values on these fields.
 * findViewById gives null for an id missing from the layout.
 */
public final class CheckableHolder extends RecyclerView.ViewHolder {
    public final TextView productNameText;
    public final TextView barcodeText;
    public final TextView datesText;
    public final TextView areaText;
    public final TextView remainingText;
    public final TextView statusText;
    public final TextView returnableText;
    public final TextView saveTimeText;
    public final TextView noteText;
    public final View statusBar;
    public final Button actionButton;
    public final View editArea;
    public final CheckBox checkBox;
    // The view that pulses when the row gets selected.
    public final View iconView;
    public final View swipeView;
    public final View swipeText;
    public final ImageView swipeIcon;
    public final RunnableTask animationRunnable;

    public CheckableHolder(View view) {
        super(view);
        // Field names differ from the layout ids: remainingText reads tv_quantity and statusText
        // reads tv_remaining_days.
        productNameText = view.findViewById(R.id.tv_product_name);
        barcodeText = view.findViewById(R.id.tv_barcode);
        datesText = view.findViewById(R.id.tv_date_range);
        areaText = view.findViewById(R.id.tv_location);
        remainingText = view.findViewById(R.id.tv_quantity);
        statusText = view.findViewById(R.id.tv_remaining_days);
        returnableText = view.findViewById(R.id.disclosure_returnable);
        saveTimeText = view.findViewById(R.id.disclosure_save_time);
        noteText = view.findViewById(R.id.disclosure_note);
        statusBar = view.findViewById(R.id.status_indicator);
        actionButton = view.findViewById(R.id.btn_mark_processed);
        editArea = view.findViewById(R.id.edit_button);
        checkBox = view.findViewById(R.id.checkbox);
        // iconView is the checkbox itself, not a separate view, so the selection pulse plays on
        // the checkbox.
        iconView = checkBox;
        // The swipe fields point at the disclosure header, content and arrow views.
        swipeView = view.findViewById(R.id.disclosure_header);
        swipeText = view.findViewById(R.id.disclosure_content);
        swipeIcon = view.findViewById(R.id.disclosure_arrow);
        // Built once per holder, with this holder and kind 24, so every use for this row shares
        // one runnable instance.
        animationRunnable = new RunnableTask(this, (byte) 24);
    }
}
