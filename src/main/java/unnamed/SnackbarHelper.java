package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.example.hxhapp.R;
import com.google.android.material.snackbar.SnackbarContentLayout;

public abstract class SnackbarHelper {

    public static String lastMessage = null;
    public static long lastShownTime = 0;

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Core method to show a Snackbar (or Toast fallback)
     */
    public static void show2(Context context, String message, boolean isLong, int type) {
        if (context == null || message == null || message.trim().isEmpty()) return;

        String text = message.trim();

        // If not on main thread, re-post
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(() -> show2(context, text, isLong, type));
            return;
        }

        // Debounce duplicate messages
        long now = System.currentTimeMillis();
        if (text.equals(lastMessage) && (now - lastShownTime) < 900) {
            return;
        }
        lastMessage = text;
        lastShownTime = now;

        // Attempt to show Snackbar if possible
        try {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                // Ensure the activity has a root view
                View rootView = activity.findViewById(android.R.id.content);
                if (rootView != null) {
                    // 1. Build the Snackbar (0 = long, -1 = short)
                    SnackbarBuilder snackBuilder = SnackbarBuilder.make(
                            rootView,
                            text,
                            isLong ? 0 : -1
                    );

                    // 2. Attempt to anchor to bottom navigation if it exists
                    //    so that Snackbar appears above, instead of over, the nav bar.
                    int[] anchorIds = {
                            R.id.bottom_navigation_container,
                            R.id.bottom_navigation
                    };
                    for (int anchorId : anchorIds) {
                        View anchorView = activity.findViewById(anchorId);
                        if (anchorView != null && anchorView.getVisibility() == View.VISIBLE) {
                            snackBuilder.setAnchorView(anchorView);
                            break; // only anchor to the first found
                        }
                    }

                    // 3. Style the inner content (background and text)
                    styleSnackbar(context, snackBuilder, type);

                    // 4. Show the Snackbar
                    snackBuilder.show();
                    return;
                }
            }

            // Fall back to a Toast
            Toast.makeText(context.getApplicationContext(), text, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();

        } catch (Exception e) {
            // Backup fallback if something unexpected occurs
            try {
                Toast.makeText(context.getApplicationContext(), text, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
            } catch (Exception ignored) {
            }
        }
    }

    // Show a short neutral Snackbar
    public static void show(Context context, String message) {
        show2(context, message, false, 0);
    }

    public static void show(Context context, String message, boolean isLong, int type) {
        show2(context, message, isLong, type);
    }

    public static void showMessage(Context context, String message) {
        show2(context, message, false, 0);
    }

    public static void showMessage(Context context, String message, boolean isLong, int type) {
        show2(context, message, isLong, type);
    }

    public static void showStyled(Context context, String message, boolean isLong, int type) {
        show2(context, message, isLong, type);
    }

    public static void showProgress(Context context, String message, boolean isLong, int type) {
        show2(context, message, isLong, type);
    }

    // Show a short Snackbar of feedback type 1 (success)
    public static void showSuccess(Context context, String message) {
        show2(context, message, false, 1);
    }

    // Show a long Snackbar of feedback type 4
    public static void showLong(Context context, String message) {
        show2(context, message, true, 4);
    }

    // Show a short Snackbar of feedback type 1
    public static void showShort(Context context, String message) {
        show2(context, message, false, 1);
    }

    // Show a short Snackbar of feedback type 3
    public static void showError(Context context, String message) {
        show2(context, message, false, 3);
    }

    /**
     * Style the Snackbar to use a rounded background and accessible colors
     */
    public static void styleSnackbar(Context context, SnackbarBuilder builder, int type) {
        ViewGroup view = builder.view;

        // Choose background color based on the feedback type
        int backgroundColorRes;

        switch (ColorTypeMapper.toColorType(type)) {
            case 3:
                backgroundColorRes = R.color.feedback_error;
                break;
            case 2:
                backgroundColorRes = R.color.feedback_warning;
                break;
            case 1:
                backgroundColorRes = R.color.feedback_success;
                break;
            default:
                backgroundColorRes = R.color.feedback_neutral;
                break;
        }
        int textColorRes = R.color.white;

        GradientDrawable roundedBackground = new GradientDrawable();
        roundedBackground.setColor(context.getColor(backgroundColorRes));

        // Round corner ~14dp in px
        float radiusPx = 14f * context.getResources().getDisplayMetrics().density;
        roundedBackground.setCornerRadius(radiusPx);

        // Apply background to the Snackbar container
        view.setBackground(roundedBackground);

        // Add slight elevation
        view.setElevation(context.getResources().getDisplayMetrics().density * 8f);

        // Style the text color
        int textColor = context.getColor(textColorRes);
        SnackbarContentLayout contentLayout = (SnackbarContentLayout) view.getChildAt(0);
        contentLayout.getMessageView().setTextColor(textColor);

        // Style the action button similarly
        contentLayout.getActionView().setTextColor(context.getColor(textColorRes));

        // Configure text to wrap if it's longer
        TextView snackbarText = view.findViewById(R.id.snackbar_text);
        if (snackbarText != null) {
            snackbarText.setMaxLines(3);
            snackbarText.setTextSize(14f);
        }

        // Adjust side and bottom margins
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) lp;

            int marginSidePx = Math.round(12 * context.getResources().getDisplayMetrics().density);
            params.setMarginStart(marginSidePx);
            params.setMarginEnd(marginSidePx);

            // Add a little extra bottom margin
            int bottomMarginPx = Math.round(8 * context.getResources().getDisplayMetrics().density);
            params.bottomMargin += bottomMarginPx;

            view.setLayoutParams(params);
        }

    }

}
