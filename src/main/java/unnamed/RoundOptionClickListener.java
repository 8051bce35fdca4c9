/*
 * One option of the round cut dialog: closes the dialog and starts a new round at the chosen
 * boundary.
 */
package unnamed;

import android.view.View;

public final class RoundOptionClickListener implements View.OnClickListener {
    public final TeamFragment fragment;
    /**
     * A one-element holder lets the listener be built before the dialog exists; the slot is read
     * only at click time.
     */
    public final InviteDialog[] dialogHolder;
    public final long[] boundaries;
    public final int index;
    public final String timeText;
    public final int olderCount;
    public final int newerCount;

    public RoundOptionClickListener(TeamFragment fragment, InviteDialog[] dialogHolder, long[] boundaries, int index,
            String timeText, int olderCount, int newerCount) {
        this.fragment = fragment;
        this.dialogHolder = dialogHolder;
        this.boundaries = boundaries;
        this.index = index;
        this.timeText = timeText;
        this.olderCount = olderCount;
        this.newerCount = newerCount;
    }

    @Override
    public final void onClick(View view) {
        // The slot can still be null when a click comes before it is filled, so dismissing is
        // skipped then.
        if (dialogHolder[0] != null) dialogHolder[0].dismiss();
        // The boundary chosen by index is the cut time; an index outside boundaries throws
        // ArrayIndexOutOfBoundsException after the dialog has already closed.
        fragment.startNewRound(boundaries[index]);
    }
}
