/*
 * Click listener that sends one of four actions to an EventLogActivity, chosen by the byte given
 * at construction. 0 runs onSearch, 1 runs reload, 2 finishes the activity, and any other value
 * loads the next page.
 */
package unnamed;

import android.view.View;

import com.example.hxhapp.EventLogActivity;

public final class EventLogClickListener implements android.view.View.OnClickListener {

    public final byte action;
    public final EventLogActivity activity;

    public EventLogClickListener(EventLogActivity eventLogActivity, byte b) {
        this.action = b;
        this.activity = eventLogActivity;
    }

    @Override
    public final void onClick(View view) {
        byte b = this.action;
        EventLogActivity eventLogActivity = this.activity;
        switch (b) {
            case 0:
                String[] strArr = EventLogActivity.OPERATIONS;
                eventLogActivity.onSearch();
                break;
            case 1:
                String[] strArr2 = EventLogActivity.OPERATIONS;
                eventLogActivity.reload();
                break;
            case 2:
                String[] strArr3 = EventLogActivity.OPERATIONS;
                eventLogActivity.finish();
                break;
            default:
                String[] strArr4 = EventLogActivity.OPERATIONS;
                // Paging does nothing while loading is true. Otherwise currentPage is incremented
                // before loadLogs(false) is called.
                if (!eventLogActivity.loading) {
                    eventLogActivity.currentPage++;
                    eventLogActivity.loadLogs(false);
                    break;
                }
                break;
        }
    }
}
