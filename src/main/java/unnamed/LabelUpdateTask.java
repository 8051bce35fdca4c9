/*
 * Runnable that writes five precomputed counts into HomeFragment's total, active, expired,
 * expiring and archived labels, then refreshes the batch state from the fragment's dropdown.
 */
package unnamed;

public final class LabelUpdateTask implements Runnable {
    public final HomeFragment activity;
    public final int value1;
    public final int value2;
    public final int value3;
    public final int value4;
    public final int value5;

    public LabelUpdateTask(HomeFragment homeFragment, int i, int i2, int i3, int i4, int i5) {
        this.activity = homeFragment;
        this.value1 = i;
        this.value2 = i2;
        this.value3 = i3;
        this.value4 = i4;
        this.value5 = i5;
    }

    @Override // java.lang.Runnable
    public final void run() {
        HomeFragment homeFragment = this.activity;
        // Does nothing when the fragment is not ready or its root view is gone, so a task posted
        // before teardown touches no views. It sets view text, so it must run on the main thread.
        if (!homeFragment.isReady() || homeFragment.rootView == null) {
            return;
        }
        homeFragment.totalText.setText(String.valueOf(this.value1));
        homeFragment.activeText.setText(String.valueOf(this.value2));
        homeFragment.expiredText.setText(String.valueOf(this.value3));
        homeFragment.expiringText.setText(String.valueOf(this.value4));
        homeFragment.archivedText.setText(String.valueOf(this.value5));
        homeFragment.refreshBatchState(homeFragment.dropdown);
    }
}
