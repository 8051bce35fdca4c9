/*
 * One RecyclerView adapter for the app's simple lists: batch history, backup history, checkout
 * products, return rules, team members and the fuzzy-match dropdowns. Each row shows the item's
 * main text and a detail line. A tap goes to the listener: an EntryClickListener gets entries, a
 * Consumer gets the picked item.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.hxhapp.ui.member.MemberManagementActivity;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/**
 * Shows mixed item types in Android's two-line list row. texts() derives a title and a detail line
 * from each item's type, and onBindViewHolder sets both lines and a tap handler that dispatches on
 * the listener's type. items is replaced by reference, and every change redraws the whole list
 * with notifyDataSetChanged.
 */
public final class ActivityHolder2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final byte kind;
    /**
     * getItemCount returns 0 when this is null, so a null list shows no rows.
     */
    public List items = new ArrayList<>();
    /**
     * Only an EntryClickListener or a Consumer reacts to taps; any other value, or null, leaves
     * rows inert.
     */
    public Object listener;
    public Object activity;
    public Context context;
    public Object reloadAction;

    public ActivityHolder2(byte kind) {
        this.kind = kind;
    }

    /**
     * Member list constructor: kind 1 and the caller's own list, held by reference.
     */
    public ActivityHolder2(ArrayList<JSONObject> items, MemberManagementActivity activity) {
        this.kind = 1;
        this.items = items;
        this.activity = activity;
    }

    /**
     * kind is not read by any method of this class, so rows draw the same for every kind.
     */
    public ActivityHolder2(Object listener) {
        this.kind = 3;
        this.listener = listener;
    }

    public final List list() {
        return items;
    }

    /**
     * Swaps in the new list by reference and redraws every row.
     */
    public final void setItems(ArrayList newItems) {
        items = newItems;
        notifyDataSetChanged();
    }

    public final void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Same full redraw as refresh().
     */
    public final void notifyItemsChanged() {
        notifyDataSetChanged();
    }

    /** A member whose access has run out: marked expired, or past its expiresAt time (ms). */
    public static boolean isExpired(JSONObject member) {
        // A null member counts as not expired.
        if (member == null) return false;
        // An expired flag or an "expired" status in any letter case counts even when the timestamp
        // lies in the future.
        if (member.optBoolean("expired", false) || "expired".equalsIgnoreCase(member.optString("status"))) return true;
        long expiresAt = member.optLong("expiresAt", 0L);
        // A missing or zero expiresAt means no expiry; with now at 2000, expiresAt 1000 is expired
        // and 3000 is not.
        return expiresAt > 0 && expiresAt < System.currentTimeMillis();
    }

    @Override
    public final int getItemCount() {
        return items == null ? 0 : list().size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated with attachToRoot false because RecyclerView attaches it; text1 and
        // text2 become title and detail.
        View row = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
        TextItemViewHolder holder = new TextItemViewHolder(row);
        holder.titleView = row.findViewById(android.R.id.text1);
        holder.subtitleView = row.findViewById(android.R.id.text2);
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TextItemViewHolder holder = (TextItemViewHolder) viewHolder;
        // item is captured per bind, so a tap reports the item bound here, not whatever now sits
        // at the position.
        final Object item = list().get(position);
        String[] texts = texts(item);
        holder.titleView.setText(texts[0]);
        holder.subtitleView.setText(texts[1]);
        holder.itemView.setOnClickListener(v -> {
            // An EntryClickListener is called only for EntryItem rows; for other items a Consumer
            // listener receives the raw item.
            if (listener instanceof EntryClickListener && item instanceof EntryItem) {
                ((EntryClickListener) listener).onEntryClick((EntryItem) item);
            } else if (listener instanceof Consumer) {
                ((Consumer<Object>) listener).accept(item);
            }
        });
    }

    /** Main text and detail line of a row. */
    public static String[] texts(Object item) {
        // Types are tested in this order, and the first match decides the texts.
        if (item instanceof EntryItem) {
            return new String[]{((EntryItem) item).label, ((EntryItem) item).key};
        }
        if (item instanceof FuzzyMatch) {
            // The barcode becomes the title and the name the detail line, with a null name shown
            // as empty.
            return new String[]{((FuzzyMatch) item).barcode, str(((FuzzyMatch) item).name)};
        }
        if (item instanceof KeywordEntry) {
            return new String[]{((KeywordEntry) item).name, String.join(", ", ((KeywordEntry) item).keywords)};
        }
        if (item instanceof JSONObject) {
            JSONObject o = (JSONObject) item;
            // The title is the first non-empty value of displayName, name, productName and userId;
            // optString returns an empty value for an absent key, which first() skips.
            String title = first(o.optString("displayName"), o.optString("name"), o.optString("productName"), o.optString("userId"));
            StringBuilder detail = new StringBuilder();
            Iterator<String> keys = o.keys();
            while (keys.hasNext()) {
                String k = keys.next();
                Object v = o.opt(k);
                // Only string values count, in keys() order, skipping one equal to the title. For
                // example, {name:"Ann", role:"admin", age:30} gives the title Ann and the detail
                // admin.
                if (v instanceof String && !String.valueOf(v).equals(title)) append(detail, String.valueOf(v));
            }
            return new String[]{title, detail.toString()};
        }
        if (item instanceof Map) {
            Map<?, ?> m = (Map<?, ?>) item;
            // For maps, the title is tried from productName, then name, then barcode.
            String title = first(str(m.get("productName")), str(m.get("name")), str(m.get("barcode")));
            StringBuilder detail = new StringBuilder();
            for (Object v : m.values()) {
                // Unlike the JSON case, any non-null value counts, numbers included:
                // {productName:"Tea", qty:3} gives the title Tea and the detail 3.
                if (v != null && !String.valueOf(v).equals(title)) append(detail, String.valueOf(v));
            }
            return new String[]{title, detail.toString()};
        }
        // Any other item shows String.valueOf of itself (a null item shows "null") and an empty
        // detail line.
        return new String[]{String.valueOf(item), ""};
    }

    public static String str(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    public static String first(String... values) {
        // Returns the first value that is neither null nor empty, or an empty result when there is
        // none.
        for (String v : values) if (v != null && !v.isEmpty()) return v;
        return "";
    }

    public static void append(StringBuilder sb, String v) {
        // Empty parts are dropped, and the separator goes only between parts, so "x", "", "y"
        // gives "x · y".
        if (v.isEmpty()) return;
        if (sb.length() > 0) sb.append(" · ");
        sb.append(v);
    }
}
