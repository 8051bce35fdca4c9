/*
 * Shows a styled snackbar for one of four message kinds, skipping blank text and quick repeats.
 * The four show methods all go through showSnackbar. It
 * drops blank or repeated text, anchors the snackbar above a visible bottom navigation bar, then
 * colors, rounds, elevates and insets the snackbar view before showing it. The static fields
 * lastMessage and lastShownTime are shared by every call and describe the last message actually
 * shown.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.hxhapp.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;

public abstract class SnackbarHelper2 {

    public static void showSuccess(View anchorView, String message) {
        showSnackbar(anchorView, message, false, 1);
    }

    public static void showWarning(View anchorView, String message) {
        showSnackbar(anchorView, message, false, 2);
    }

    public static void showError(View anchorView, String message) {
        showSnackbar(anchorView, message, false, 3);
    }

    /**
     * Only the info variant asks for the long duration; the other three pass false.
     */
    public static void showInfo(View anchorView, String message) {
        showSnackbar(anchorView, message, true, 4);
    }

    public static void showSnackbar(View anchorView, String message, boolean longDuration, int state) {
        if (anchorView == null || message == null || message.trim().isEmpty()) return;
        String normalizedMessage = message.trim();
        long currentTimeMillis = System.currentTimeMillis();
        // The same message is not shown again within 900 ms.
        if (normalizedMessage.equals(lastMessage) && currentTimeMillis - lastShownTime < 900L) return;
        // These are set only after the repeat check passes, so dropped repeats do not extend the
        // window: "Saved" at 1000 ms shows, at 1500 ms is dropped, and at 2000 ms shows again
        // because 1000 ms have passed. A different message always shows and restarts the window.
        lastMessage = normalizedMessage;
        lastShownTime = currentTimeMillis;
        int length = longDuration ? 0 : -1;
        Snackbar snackbar = Snackbar.make(anchorView, normalizedMessage, length);
        Snackbar.SnackbarLayout view = (Snackbar.SnackbarLayout) snackbar.getView();
        View root = anchorView.getRootView();
        // The snackbar is anchored to the bottom navigation bar only when that bar is in the same
        // window and visible, so it appears above the bar; a hidden or gone bar is ignored.
        View bottomNavigationView = root.findViewById(R.id.check_bottom_navigation);
        if (bottomNavigationView != null && bottomNavigationView.getVisibility() == View.VISIBLE) {
            snackbar.setAnchorView(bottomNavigationView);
        }
        int color;
        // StateHelper.toStyle turns the state from the show methods into a style code. Codes 1, 2
        // and 3 pick the success, warning and error colors, and any other code uses the primary
        // color.
        switch (StateHelper.toStyle(state)) {
            case 1 -> color = R.color.check_success;
            case 2 -> color = R.color.check_warning;
            case 3 -> color = R.color.check_error;
            default -> color = R.color.check_primary;
        }
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(anchorView.getContext().getColor(color));
        // Sizes are dp values multiplied by the display density; at density 3.0 the corners get a
        // 42 px radius and the elevation is 24 px.
        float radius = 14 * anchorView.getResources().getDisplayMetrics().density;
        bg.setCornerRadius(radius);
        view.setBackground(bg);
        view.setElevation(8 * anchorView.getResources().getDisplayMetrics().density);
        // The content layout is read as the view's first child; if that child is not a
        // SnackbarContentLayout, the cast throws ClassCastException.
        TextView tv = ((SnackbarContentLayout) view.getChildAt(0)).getMessageView();
        tv.setTextColor(anchorView.getContext().getColor(R.color.check_white));
        int actionTextColor = anchorView.getContext().getColor(R.color.check_white);
        ((SnackbarContentLayout) view.getChildAt(0)).getActionView().setTextColor(actionTextColor);
        TextView textView = view.findViewById(R.id.snackbar_text);
        // The text view is looked up by id and may be absent, so the line limit and text size are
        // applied only when it is found.
        if (textView != null) {
            textView.setMaxLines(3);
            textView.setTextSize(14);
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) params;
            // At density 2.75 the start and end margins become Math.round(33.0) = 33 px, and 22 px
            // is added to whatever bottom margin the layout already had.
            final int horizontalMargin = Math.round(12 * anchorView.getResources().getDisplayMetrics().density);
            marginParams.setMarginStart(horizontalMargin);
            marginParams.setMarginEnd(horizontalMargin);
            final int bottomMargin = Math.round(8 * anchorView.getResources().getDisplayMetrics().density);
            marginParams.bottomMargin = marginParams.bottomMargin + bottomMargin;
            view.setLayoutParams(marginParams);
        }
        snackbar.show();
    }

    /**
     * Time in milliseconds when the last message was shown, compared with the current time to drop
     * repeats.
     */
    public static long lastShownTime;

    /**
     * Trimmed text of the last message shown; null until the first snackbar appears.
     */
    public static String lastMessage;
}
