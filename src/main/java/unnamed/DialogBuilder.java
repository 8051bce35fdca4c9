/*
 * Builds the app's alert dialogs. Callers fill params directly or through the setters; create
 * turns them into an InviteDialog (an AppCompat AlertDialog) with the given theme, adding an item
 * list when items are set.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class DialogBuilder {
    /** The DialogParams; builders that serve as plain holders keep other objects here. */
    public Object params;
    /**
     * Passed to InviteDialog on every create; the one-argument constructor gives 0.
     */
    public final int themeResId;
    /**
     * Only the heap role uses count: it is the number of nodes and also the index of the last one,
     * since slot 0 stays empty.
     */
    public int count;
    public int start;
    public Object spans;

    public DialogBuilder(Context context) {
        this(context, 0);
    }

    /**
     * Each builder starts with its own fresh DialogParams, so the setters below can cast params
     * until the heap role reassigns it.
     */
    public DialogBuilder(Context context, int themeResId) {
        this.params = new DialogParams(context);
        this.themeResId = themeResId;
    }

    public DialogBuilder setTitle(CharSequence title) {
        ((DialogParams) params).title = title;
        return this;
    }

    public DialogBuilder setTitle(int titleRes) {
        // The resource is resolved through the params' context with getText, so styled text keeps
        // its spans.
        return setTitle(((DialogParams) params).context.getText(titleRes));
    }

    public DialogBuilder setView(View view) {
        ((DialogParams) params).view = view;
        return this;
    }

    public DialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        DialogParams p = (DialogParams) params;
        p.positiveButtonText = text;
        p.positiveButtonListener = listener;
        return this;
    }

    public DialogBuilder setPositiveButton(int textRes, DialogInterface.OnClickListener listener) {
        return setPositiveButton(((DialogParams) params).context.getText(textRes), listener);
    }

    public DialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        DialogParams p = (DialogParams) params;
        p.negativeButtonText = text;
        p.negativeButtonListener = listener;
        return this;
    }

    public DialogBuilder setNegativeButton(int textRes, DialogInterface.OnClickListener listener) {
        return setNegativeButton(((DialogParams) params).context.getText(textRes), listener);
    }

    public DialogBuilder setNeutralButton(CharSequence text, DialogInterface.OnClickListener listener) {
        DialogParams p = (DialogParams) params;
        p.neutralButtonText = text;
        p.neutralButtonListener = listener;
        return this;
    }

    public DialogBuilder setNeutralButton(int textRes, DialogInterface.OnClickListener listener) {
        return setNeutralButton(((DialogParams) params).context.getText(textRes), listener);
    }

    public DialogBuilder setConfirmButton(CharSequence text, DialogInterface.OnClickListener listener) {
        return setPositiveButton(text, listener);
    }

    public DialogBuilder setCancelButton(CharSequence text, DialogInterface.OnClickListener listener) {
        return setNegativeButton(text, listener);
    }

    /** The dialog can't be dismissed by back or an outside tap; its own buttons close it. */
    public DialogBuilder applyDefaults() {
        ((DialogParams) params).cancelable = false;
        return this;
    }

    /**
     * Returns the builder unchanged; no dialog exists until create or show runs.
     */
    public DialogBuilder build() {
        return this;
    }

    /**
     * Each call makes a new InviteDialog from the current params, so calling create twice gives
     * two separate dialogs.
     */
    public InviteDialog create() {
        final DialogParams p = (DialogParams) params;
        final InviteDialog dialog = new InviteDialog(p.context, themeResId);
        if (p.title != null) dialog.setTitle(p.title);
        if (p.message != null) dialog.setMessage(p.message);
        // An item list wins over a custom view: when items is set, view is ignored.
        if (p.items != null) {
            ListView list = new ListView(p.context);
            list.setAdapter(new ArrayAdapter<>(p.context, p.isSingleChoice
                    ? android.R.layout.simple_list_item_single_choice : android.R.layout.simple_list_item_1, p.items));
            if (p.isSingleChoice) {
                list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                // The default checkedItem of -1 leaves no row checked.
                if (p.checkedItem >= 0) list.setItemChecked(p.checkedItem, true);
            }
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                    // The listener gets the item's position as which, not a button constant, and
                    // runs before any dismiss.
                    if (p.onClickListener != null) p.onClickListener.onClick(dialog, position);
                    // With keepOpen the dialog stays up, so a single-choice pick can change before
                    // a button confirms it.
                    if (!p.keepOpen) dialog.dismiss();
                }
            });
            dialog.setView(list);
        } else if (p.view != null) {
            dialog.setView(p.view);
        }
        // A button is added only when its text is set; a listener without text is dropped.
        if (p.positiveButtonText != null) dialog.setButton(DialogInterface.BUTTON_POSITIVE, p.positiveButtonText, p.positiveButtonListener);
        if (p.negativeButtonText != null) dialog.setButton(DialogInterface.BUTTON_NEGATIVE, p.negativeButtonText, p.negativeButtonListener);
        if (p.neutralButtonText != null) dialog.setButton(DialogInterface.BUTTON_NEUTRAL, p.neutralButtonText, p.neutralButtonListener);
        dialog.setCancelable(p.cancelable);
        // Outside taps cancel only a cancelable dialog; after applyDefaults neither back nor an
        // outside tap closes it.
        if (p.cancelable) dialog.setCanceledOnTouchOutside(true);
        // If both cancel listeners are set, onCancelListener is used and cancelListener ignored.
        DialogInterface.OnCancelListener cancel = p.onCancelListener != null ? p.onCancelListener : p.cancelListener;
        if (cancel != null) dialog.setOnCancelListener(cancel);
        return dialog;
    }

    public InviteDialog show() {
        InviteDialog dialog = create();
        dialog.show();
        return dialog;
    }

    /* Heap role (params holds a 1-based WatchdogNode[] and count its size): places node at pos and sifts it up. */
    public void setNode(int pos, WatchdogNode node) {
        WatchdogNode[] heap = (WatchdogNode[]) params;
        // Order is a min-heap on expiresAt, compared by the sign of the difference rather than
        // with >, which keeps the order right when values wrap around, as long as any two differ
        // by less than half the type's range. E.g. with 3 at slot 1 and 9 at slot 2, placing 5 at
        // slot 4 moves 9 down to 4 and stops at 2, since 3 is not later.
        while (pos > 1 && heap[pos / 2].expiresAt - node.expiresAt > 0) {
            heap[pos] = heap[pos / 2];
            // inQueue holds each node's slot so removeNode finds it without a search; 0 means the
            // node is out of the heap.
            heap[pos].inQueue = pos;
            pos /= 2;
        }
        heap[pos] = node;
        node.inQueue = pos;
    }

    /* Heap role: takes node out of the heap and restores the order. */
    public void removeNode(WatchdogNode node) {
        WatchdogNode[] heap = (WatchdogNode[]) params;
        // Precondition: node is in the heap, so inQueue is between 1 and count.
        int pos = node.inQueue;
        WatchdogNode last = heap[count];
        // The last slot is emptied and count shrunk before sifting, so the loop below works on the
        // smaller heap.
        heap[count--] = null;
        node.inQueue = 0;
        // If the removed node was the last one, nothing is left to reorder.
        if (last == node) return;
        while (2 * pos <= count) {
            int child = 2 * pos;
            // child < count means a right child exists; the earlier-expiring of the two children
            // is picked.
            if (child < count && heap[child].expiresAt - heap[child + 1].expiresAt > 0) child++;
            // Sifting down stops once the earlier child expires no sooner than last.
            if (heap[child].expiresAt - last.expiresAt >= 0) break;
            heap[pos] = heap[child];
            heap[pos].inQueue = pos;
            pos = child;
        }
        // The final setNode also sifts last up, which matters when it expires before the removed
        // node's parent: in [_,1,10,2,11,12,3], removing 11 at slot 4 moves 3 there, then 10 drops
        // to 4 and 3 lands at slot 2.
        setNode(pos, last);
    }
}
