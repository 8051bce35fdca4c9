/*
 * Runs one of several unrelated click actions, chosen by the kind byte fixed at construction. The
 * three Object slots carry that action's inputs and each case casts them to the types it expects,
 * so a kind paired with the wrong objects fails with a ClassCastException on click. Kind 0 opens
 * or closes a section, kinds 1 and 3 start a background task, kind 2 adds a payment line, kind 4
 * saves a keyword rule, and kind 5, kind 6 and every other value serve team screens.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.hxhapp.R;
import com.example.hxhapp.SettingsActivity;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * Inputs for the chosen action, whose types depend on kind; in kind 0, for example, host is
     * the view whose tag stores the expanded flag.
     */
    public final Object host;
    public final Object partner;
    public final Object extra;
    // Selects which of the actions below this listener performs.
    public final byte kind;

    public ActionClickListener2(final Object h, final Object p, final Object e, final byte k) {
        this.kind = k;
        this.host = h;
        this.partner = p;
        this.extra = e;
    }

    @Override
    public final void onClick(final View view) {
        final byte kind = this.kind;
        final Object extra = this.extra;
        final Object partner = this.partner;
        final Object host = this.host;
        switch (kind) {
            case 0: {
                // Expands or collapses a section; the header's tag holds the expanded state.
                final View viewGroup = (View)host;
                final View imageView = (View)partner;
                final ImageView imageView2 = (ImageView)extra;
                final DecelerateInterpolator interpolator = CollapseAnimations.INTERPOLATOR;
                // Only Boolean.TRUE counts as expanded, so a header whose tag was never set starts
                // collapsed and its first click expands it.
                final boolean expanded = Boolean.TRUE.equals(viewGroup.getTag());
                final Context context = viewGroup.getContext();
                // With animations off the state flips at once: an expanded section goes GONE (8)
                // with the arrow at 0 degrees, and a collapsed one goes VISIBLE (0) with the arrow
                // at 180.
                if (CollapseAnimations.areAnimationsDisabled(context)) {
                    viewGroup.setTag(!expanded);
                    int visibility;
                    if (expanded) {
                        visibility = 8;
                    }
                    else {
                        visibility = 0;
                    }
                    imageView.setVisibility(visibility);
                    float rotation;
                    if (expanded) {
                        rotation = 0.0f;
                    }
                    else {
                        rotation = 180.0f;
                    }
                    imageView2.setRotation(rotation);
                    return;
                }
                // The tag flips before the animation starts, so a second click during an animation
                // picks its direction from the new flag rather than the current height.
                viewGroup.setTag(!expanded);
                if (expanded) {
                    // Collapses from the current height down to 1 pixel, not 0, over 220 ms, with
                    // a ViewAnimatorListener of code 2 attached.
                    final ValueAnimator collapseAnimator = ValueAnimator.ofInt(new int[] { imageView.getHeight(), 1 });
                    collapseAnimator.setDuration(220L);
                    collapseAnimator.setInterpolator(interpolator);
                    collapseAnimator.addUpdateListener(new HeightUpdateListener(imageView, (byte)0));
                    collapseAnimator.addListener(new ViewAnimatorListener(imageView, (byte)2));
                    collapseAnimator.start();
                    imageView2.animate().rotation(0.0f).setDuration(220L).setInterpolator(interpolator).start();
                    return;
                }
                // Made visible first so the body takes part in layout while it grows from 1 pixel.
                imageView.setVisibility(0);
                int width = imageView.getWidth();
                // Before the first layout the body can report width 0, so the parent's inner width
                // is used instead; a 1080-pixel parent with 32 pixels of padding on each side
                // gives 1016.
                if (width <= 0 && imageView.getParent() instanceof View) {
                    final View parent = (View)imageView.getParent();
                    width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
                }
                // Measures with an EXACTLY width (1073741824) and an UNSPECIFIED height (0) to get
                // the full natural height; Math.max keeps the width at least 1 when nothing is
                // known.
                imageView.measure(View.MeasureSpec.makeMeasureSpec(Math.max(width, 1), 1073741824), View.MeasureSpec.makeMeasureSpec(0, 0));
                final int[] heights = { 1, imageView.getMeasuredHeight() };
                // Setting the height to 1 before starting makes the first frame match the
                // animation's starting value.
                imageView.getLayoutParams().height = 1;
                imageView.requestLayout();
                final ValueAnimator expandAnimator = ValueAnimator.ofInt(heights);
                // Expanding takes 260 ms, a little longer than the 220 ms collapse, while the
                // arrow turns in 220 ms both ways.
                expandAnimator.setDuration(260L);
                expandAnimator.setInterpolator(interpolator);
                expandAnimator.addUpdateListener(new HeightUpdateListener(imageView, (byte)1));
                expandAnimator.addListener(new ViewAnimatorListener(imageView, (byte)1));
                expandAnimator.start();
                imageView2.animate().rotation(180.0f).setDuration(220L).setInterpolator(interpolator).start();
                return;
            }
            case 1: {
                final ProductBatchAdapter adapter = (ProductBatchAdapter)host;
                final ProductBatch batch = (ProductBatch)partner;
                final Button button = ((CheckableHolder)extra).actionButton;
                // Each click creates its own single-thread executor, so tasks from separate clicks
                // are not queued behind one another.
                final ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(new BatchActionTask(adapter, batch, button, (byte)0));
                executor.shutdown();
                return;
            }
            case 2: {
                final PriceQueryFragment priceQueryFragment = (PriceQueryFragment)host;
                // Adds a line with the fragment's default payment method and an amount of 0.0; the
                // same callback is handed to the line and then run once right after.
                priceQueryFragment.addPaymentLine((LinearLayout)partner, new PaymentLine(priceQueryFragment.defaultPaymentMethod, 0.0), (PaymentLineCallback)extra);
                ((PaymentLineCallback)extra).run();
                return;
            }
            case 3: {
                final ProductListAdapter adapter = (ProductListAdapter)host;
                final ProductBatch batch = (ProductBatch)partner;
                final ProductViewHolder holder = (ProductViewHolder)extra;
                final ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(new ProductActionTask(adapter, batch, holder, (byte)0));
                executor.shutdown();
                return;
            }
            case 4: {
                final KeywordRuleEditor editor = (KeywordRuleEditor)host;
                final KeywordEntry keywordEntry = (KeywordEntry)partner;
                final String label = (String)extra;
                final String keywordsText = editor.keywordsInput.getText().toString().trim();
                final ArrayList keywords = new ArrayList<String>();
                if (!keywordsText.isEmpty()) {
                    // Keywords are separated by ASCII or full-width commas.
                    for (final String part : keywordsText.split("[,\uff0c]")) {
                        // Blank pieces are dropped, so "a, ,b," yields [a, b].
                        final String keyword = part.trim();
                        if (!keyword.isEmpty()) {
                            keywords.add(keyword);
                        }
                    }
                }
                // Falls back to 7 days when the field is empty or not an integer; any parsed value
                // is kept, including 0 or a negative.
                int days = 7;
                try {
                    days = Integer.parseInt(editor.daysInput.getText().toString().trim());
                }
                catch (NumberFormatException ignored) {}
                // The entry is changed in place before saving, so holders of this object see the
                // new values even when no listener is set and nothing is stored.
                keywordEntry.name = label;
                keywordEntry.target = label;
                keywordEntry.keywords = keywords;
                keywordEntry.days = days;
                final RuleListAdapter ruleAdapter = editor.adapter;
                final SessionManager2 sessionManager2 = (SessionManager2)ruleAdapter.listener;
                if (sessionManager2 != null) {
                    final SettingsActivity settingsActivity = (SettingsActivity)sessionManager2.activity;
                    // Reloads the stored rules and replaces the first one with a matching id; when
                    // no id matches, the list is saved back unchanged.
                    final ArrayList rules = ReturnRules.loadRules((Context)settingsActivity);
                    for (int index = 0; index < rules.size(); ++index) {
                        if (((KeywordEntry)rules.get(index)).key.equals(keywordEntry.key)) {
                            rules.set(index, keywordEntry);
                            break;
                        }
                    }
                    ReturnRules.saveRules((Context)settingsActivity, rules);
                    SnackbarHelper.showShort((Context)settingsActivity, ((Context)settingsActivity).getString(R.string.settings_rule_saved));
                }
                return;
            }
            case 5: {
                final TeamFragment teamFragment = (TeamFragment)host;
                final String[] memberCode = (String[])partner;
                final Context context = (Context)extra;
                // The code sits in a one-element array so it can be filled in after this listener
                // is built; while it is null or empty, a not-ready message is shown instead.
                if (TextUtils.isEmpty((CharSequence)memberCode[0])) {
                    teamFragment.showSnackbar(teamFragment.n(R.string.team_member_code_not_ready));
                    return;
                }
                ((ClipboardManager)context.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText((CharSequence)teamFragment.n(R.string.team_clip_label_member_code), (CharSequence)memberCode[0]));
                teamFragment.showSnackbar(teamFragment.n(R.string.team_member_code_copied));
                return;
            }
            case 6: {
                final TeamFragment teamFragment2 = (TeamFragment)host;
                final TextView textView = (TextView)partner;
                final Runnable[] pendingActions = (Runnable[])extra;
                // The status view may be null, but the action in slot 0 runs either way.
                if (textView != null) {
                    textView.setText((CharSequence)teamFragment2.n(R.string.team_member_qr_generating));
                }
                pendingActions[0].run();
                return;
            }
            default: {
                // Every kind other than 0 to 6 lands here: it dismisses the dialog in slot 0 if it
                // is showing, then may load the round's points.
                final TeamFragment teamFragment3 = (TeamFragment)host;
                final InviteDialog[] dialogs = (InviteDialog[])partner;
                final String roundId = (String)extra;
                if (dialogs[0] != null && dialogs[0].isShowing()) {
                    dialogs[0].dismiss();
                }
                // Loading starts only with a non-empty round id and a non-null i() result, which
                // is also passed to the snackbar.
                if (!TextUtils.isEmpty((CharSequence)roundId) && teamFragment3.i() != null) {
                    SnackbarHelper.showShort(teamFragment3.i(), teamFragment3.o(R.string.team_round_points_loading, roundId));
                    TeamApi.loadRoundPoints(teamFragment3.currentTeamId, TeamFragment.deviceIdentifier(), roundId, new ActionCallback((byte)13, teamFragment3, roundId, false));
                }
                return;
            }
        }
    }
}
