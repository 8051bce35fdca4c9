/*
 * Runs a search bar transition once per start. It applies each pending entry's show or hide step,
 * then counts the fade targets plus one for the animator set and hands a counting listener to each
 * target. When nothing is outstanding, the entries are finished at once and started is reset.
 * start casts all three list fields to ArrayList, so the state must hold ArrayList contents.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.view.View;

import com.google.android.material.search.SearchBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SearchTransitionState {

    public final List fadeTargets;

    public final Serializable pending;

    public final Serializable animators;

    /**
     * Completions still awaited: one per fade target, plus one when there are animators.
     */
    public int remaining;

    /**
     * Guards start against running again until it is cleared.
     */
    public boolean started;

    public SearchTransitionState(boolean started, int remaining, String animators, ArrayList fadeTargets, String pending) {
        List fadeTargetList;
        this.started = started;
        this.remaining = remaining;
        this.animators = animators;
        // A null fade target list becomes the shared empty list.
        if (fadeTargets != null) {
            fadeTargetList = fadeTargets;
        } else {
            fadeTargetList = Collections.EMPTY_LIST;
        }
        this.fadeTargets = fadeTargetList;
        this.pending = pending;
    }

    public SearchTransitionState() {
        this.fadeTargets = new ArrayList<>();
        this.pending = new ArrayList<>();
        this.animators = new ArrayList<>();
        this.remaining = 0;
        this.started = false;
    }

    public void start() {
        ArrayList actions = (ArrayList) this.pending;
        ArrayList targets = (ArrayList) this.fadeTargets;
        ArrayList animations = (ArrayList) this.animators;
        // A second call while started does nothing.
        if (!this.started) {
            this.started = true;
            for (TransitionEntry entry : (ArrayList<TransitionEntry>) actions) {
                int kind = entry.kind;
                // Kind 0 shows the bar: it activates the toggle, makes the view visible and hides
                // the centre view with alpha 0. Any other kind deactivates the toggle and puts the
                // search view into HIDING.
                switch (kind) {
                    case 0:
                        SearchBarHolder searchBarHolder = entry.holder;
                        searchBarHolder.toggle.setActive(true);
                        searchBarHolder.view.setVisibility(View.VISIBLE);
                        SearchBar searchBar = searchBarHolder.searchBar;
                        // getClass throws if q1 is null, before the centre view is touched.
                        searchBar.q1.getClass();
                        View view = searchBar.getCenterView();
                        if (view != null) {
                            view.setAlpha(0.0F);
                        }
                        break;
                    default:
                        SearchBarHolder holder = entry.holder;
                        holder.toggle.setActive(false);
                        holder.searchView.setTransitionState(mg6.HIDING);
                        break;
                }
            }
            // For example, three fade targets and a non-empty animator list give remaining 4.
            this.remaining = targets.size();
            if (!animations.isEmpty()) {
                this.remaining++;
            }

            int remaining = this.remaining;
            // With nothing to wait for, every entry finishes immediately and started is cleared so
            // start can run again.
            if (remaining == 0) {
                for (TransitionEntry entry : (ArrayList<TransitionEntry>) actions) {
                    entry.finish();
                }
                this.started = false;
                return;
            }
            TransitionCountListener transitionCountListener = new TransitionCountListener(this);
            for (FadeTarget fadeTarget : (ArrayList<FadeTarget>) targets) {
                ArrayList arrayList = fadeTarget.listeners;
                // The listener is added only if an equal one is not already present, and each
                // target is then refreshed.
                if (!arrayList.contains(transitionCountListener)) {
                    arrayList.add(transitionCountListener);
                }
                fadeTarget.refresh();
            }
            if (!animations.isEmpty()) {
                AnimatorSet set = new AnimatorSet();
                // A copy of the animator list is passed, so later edits to the field's list do not
                // reach this set.
                AnimatorUtils.playTogether(set, new ArrayList<>(animations));
                set.addListener(new TransitionAnimatorListener(this, (byte) 2));
                set.start();
            }
        }
    }
}
