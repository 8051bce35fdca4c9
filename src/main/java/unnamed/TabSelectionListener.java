/* Switches the event log between its product and notification tabs when the user picks a tab. */
package unnamed;

import com.example.hxhapp.EventLogActivity;
import com.google.android.material.tabs.TabLayout;

public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final EventLogActivity activity;
    public final byte kind;

    public TabSelectionListener(EventLogActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (activity.tabSwitchingProgrammatically) return;
        activity.selectTab(tab.getPosition() == 0 ? "product" : "notification");
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
