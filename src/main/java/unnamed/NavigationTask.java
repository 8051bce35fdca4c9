/*
 * Runs one of sixteen screen actions, or a fallback, for the Compose main screen, chosen by a byte
 * id. The constructor captures the id, the hosting activity and the view model, and invoke()
 * dispatches on the id. Ids 0 to 15 each build an Intent, either directly or through the
 * activity's member-intent builder, and start it. Any exception thrown while doing so becomes an
 * ErrorEvent on the view model. Any other id switches the app back to the classic interface. Every
 * path that returns gives the shared UnitResult instance.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;

import com.example.hxhapp.EnhancedLanSyncActivity;
import com.example.hxhapp.MainActivity;
import com.example.hxhapp.MainActivityCompose;
import com.example.hxhapp.ProductBatchRoundListActivity;
import com.example.hxhapp.R;
import com.example.hxhapp.SearchActivity;
import com.example.hxhapp.ViewBatchesActivity;
import com.example.hxhapp.WebLoginScannerActivity;
import com.example.hxhapp.WebServerActivity;
import com.example.hxhapp.parse.ParseServerSettingsActivity;
import com.example.hxhapp.settings.PersonalNotificationSettingsActivity;
import com.example.hxhapp.settings.TeamNotificationSettingsActivity;
import com.example.hxhapp.ui.authenticator.AuthenticatorActivity;
import com.example.hxhcheckapp.MainActivityWithNav;

import java.util.Objects;

/**
 * Implements mc3 (an ActionFunction) so an instance can be handed to a click handler. The
 * id is fixed at construction, so each destination needs its own instance.
 */
public final class NavigationTask implements mc3 {
    /**
     * Selects the branch in invoke(). Values 0 to 15 open a screen. Every other byte value, including
     * negative ones such as -1, falls to the classic-UI switch.
     */
    public final byte actionId;
    /**
     * Has three roles: the Context for each Intent, the source of localized strings, and the
     * component that starts the next screen. The fallback branch also finishes it.
     */
    public final MainActivityCompose activity;
    /**
     * Receives the LoginRequiredEvent, ErrorEvent or SwitchedUiEvent that reports the outcome of
     * invoke() to the screen.
     */
    public final ProductArchiveViewModel viewModel;

    /**
     * The view model comes before the activity in the argument list, unlike the field order, so
     * callers must pass them in this order.
     */
    public NavigationTask(byte actionId, ProductArchiveViewModel viewModel, MainActivityCompose activity) {
        this.actionId = actionId;
        this.activity = activity;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Every branch assigns this before its break, so the single return at the end always has a
        // value.
        UnitResult result;
        switch (this.actionId) {
            // Opens the screen from buildMemberIntent(false). Case 6 repeats this branch exactly.
            case 0: {
                ProductArchiveViewModel viewModel = this.viewModel;
                MainActivityCompose activity = this.activity;
                result = UnitResult.INSTANCE;
                try {
                    int code = MainActivityCompose.DEFAULT_CODE;
                    // A null Intent means the activity could not build the member screen's Intent.
                    // The branch then posts a LoginRequiredEvent built from vm_login_team_first
                    // instead of an error.
                    Intent intent = activity.buildMemberIntent(false);
                    if (intent != null) {
                        activity.startActivity(intent);
                    } else {
                        String string = activity.getString(R.string.vm_login_team_first);
                        // requireNonNull throws NullPointerException on a null string. Because
                        // this is inside the try, that exception is caught below and reported as
                        // an ErrorEvent instead.
                        String message = Objects.requireNonNull(
                                string
                        );
                        viewModel.setMessage(new LoginRequiredEvent(message));
                    }
                } catch (Exception e) {
                    // This handler runs outside the try. A null from getString here would
                    // therefore escape invoke() as a NullPointerException.
                    viewModel.setMessage(new ErrorEvent(Objects.requireNonNull(
                            activity.getString(R.string.vm_open_members_failed_fmt, new Object[]{e.getLocalizedMessage()})
                    )));
                }
                break;
            }
            // Same flow as case 0, but asks for the member Intent with the flag true. What the
            // flag changes is decided inside buildMemberIntent.
            case 1: {
                ProductArchiveViewModel viewModel = this.viewModel;
                MainActivityCompose activity = this.activity;
                result = UnitResult.INSTANCE;
                try {
                    int code = MainActivityCompose.DEFAULT_CODE;
                    Intent intent = activity.buildMemberIntent(true);
                    if (intent != null) {
                        activity.startActivity(intent);
                    } else {
                        String string = activity.getString(R.string.vm_login_team_first);
                        String message = Objects.requireNonNull(
                                string
                        );
                        viewModel.setMessage(new LoginRequiredEvent(message));
                    }
                } catch (Exception e) {
                    viewModel.setMessage(new ErrorEvent(Objects.requireNonNull(
                            activity.getString(R.string.vm_open_members_failed_fmt, new Object[]{e.getLocalizedMessage()})
                    )));
                }
                break;
            }
            // Opens the web login scanner. Case 10 repeats this branch exactly, so both ids lead
            // to the same screen and the same failure message.
            case 2: {
                ProductArchiveViewModel viewModel = this.viewModel;
                MainActivityCompose activity = this.activity;
                result = UnitResult.INSTANCE;
                try {
                    int code = MainActivityCompose.DEFAULT_CODE;
                    // An explicit Intent naming a class in the app, so Android resolves it
                    // directly without a chooser.
                    Intent intent = new Intent(activity, WebLoginScannerActivity.class);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    viewModel.setMessage(new ErrorEvent(Objects.requireNonNull(
                            activity.getString(R.string.vm_launch_web_login_failed_fmt, new Object[]{e.getLocalizedMessage()})
                    )));
                }
                break;
            }
            // Opens the team notification settings, as case 14 also does. Its failure string takes
            // no format argument, so the exception text is not shown to the user.
            case 3: {
                ProductArchiveViewModel viewModel = this.viewModel;
                MainActivityCompose activity = this.activity;
                result = UnitResult.INSTANCE;
                try {
                    int code = MainActivityCompose.DEFAULT_CODE;
                    Intent intent = new Intent(activity, TeamNotificationSettingsActivity.class);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    viewModel.setMessage(new ErrorEvent(Objects.requireNonNull(
                            activity.getString(R.string.vm_open_team_notif_failed)
                    )));
                }
                break;
            }
            // Opens MainActivityWithNav from the separate hxhcheckapp package. A failure posts the
            // checkout-failed message with the exception text.
            case 4: {
                ProductArchiveViewModel viewModel = this.viewModel;
                MainActivityCompose activity = this.activity;
                result = UnitResult.INSTANCE;
                try {
                    int code = MainActivityCompose.DEFAULT_CODE;
                    Intent intent = new Intent(activity, MainActivityWithNav.class);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    viewModel.setMessage(new ErrorEvent(Objects.requireNonNull(
                            activity.getString(R.string.vm_launch_checkout_failed_fmt, new Object[]{e.getLocalizedMessage()})
                    )));
                }
                break;
            }
            // Opens the enhanced LAN sync screen. A failure reports the exception text through the
            // LAN sync message.
            case 5: {
                ProductArchiveViewModel viewModel = this.viewModel;
                MainActivityCompose activity = this.activity;
                result = UnitResult.INSTANCE;
                try {
                    int code = MainActivityCompose.DEFAULT_CODE;
                    Intent intent = new Intent(activity, EnhancedLanSyncActivity.class);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    viewModel.setMessage(new ErrorEvent(Objects.requireNonNull(
                            activity.getString(R.string.vm_open_lan_sync_failed_fmt, new Object[]{e.getLocalizedMessage()})
                    )));
                }
                break;
            }
            // Same as case 0: it calls buildMemberIntent(false) and posts the login-required event
            // when the result is null.
            case 6: {
                ProductArchiveViewModel viewModel = this.viewModel;
                MainActivityCompose activity = this.activity;
                result = UnitResult.INSTANCE;
                try {
                    int code = MainActivityCompose.DEFAULT_CODE;
                    Intent intent = activity.buildMemberIntent(false);
                    if (intent != null) {
                        activity.startActivity(intent);
                    } else {
                        String string = activity.getString(R.string.vm_login_team_first);
                        String message = Objects.requireNonNull(
                                string
                        );
                        viewModel.setMessage(new LoginRequiredEvent(message));
                    }
                } catch (Exception e) {
                    viewModel.setMessage(new ErrorEvent(Objects.requireNonNull(
                            activity.getString(R.string.vm_open_members_failed_fmt, new Object[]{e.getLocalizedMessage()})
                    )));
                }
                break;
            }
            // Opens the authenticator screen, with the exception text in the failure message.
            case 7: {
                ProductArchiveViewModel viewModel = this.viewModel;
                MainActivityCompose activity = this.activity;
                result = UnitResult.INSTANCE;
                try {
                    int code = MainActivityCompose.DEFAULT_CODE;
                    Intent intent = new Intent(activity, AuthenticatorActivity.class);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    viewModel.setMessage(new ErrorEvent(Objects.requireNonNull(
                            activity.getString(R.string.vm_open_auth_failed_fmt, new Object[]{e.getLocalizedMessage()})
                    )));
                }
                break;
            }
            // Opens the product batch round list. A failure uses the rounds message with the
            // exception text.
            case 8: {
                ProductArchiveViewModel viewModel = this.viewModel;
                MainActivityCompose activity = this.activity;
                result = UnitResult.INSTANCE;
                try {
                    int code = MainActivityCompose.DEFAULT_CODE;
                    Intent intent = new Intent(activity, ProductBatchRoundListActivity.class);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    viewModel.setMessage(new ErrorEvent(Objects.requireNonNull(
                            activity.getString(R.string.vm_open_rounds_failed_fmt, new Object[]{e.getLocalizedMessage()})
                    )));
                }
                break;
            }
            // Opens WebServerActivity. A failure posts the web-share message with the exception
            // text.
            case 9: {
                ProductArchiveViewModel viewModel = this.viewModel;
                MainActivityCompose activity = this.activity;
                result = UnitResult.INSTANCE;
                try {
                    int code = MainActivityCompose.DEFAULT_CODE;
                    Intent intent = new Intent(activity, WebServerActivity.class);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    viewModel.setMessage(new ErrorEvent(Objects.requireNonNull(
                            activity.getString(R.string.vm_open_web_share_failed_fmt, new Object[]{e.getLocalizedMessage()})
                    )));
                }
                break;
            }
            // Same target and message as case 2.
            case 10: {
                ProductArchiveViewModel viewModel = this.viewModel;
                MainActivityCompose activity = this.activity;
                result = UnitResult.INSTANCE;
                try {
                    int code = MainActivityCompose.DEFAULT_CODE;
                    Intent intent = new Intent(activity, WebLoginScannerActivity.class);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    viewModel.setMessage(new ErrorEvent(Objects.requireNonNull(
                            activity.getString(R.string.vm_launch_web_login_failed_fmt, new Object[]{e.getLocalizedMessage()})
                    )));
                }
                break;
            }
            // Opens the search screen, with the exception text in the failure message.
            case 11: {
                ProductArchiveViewModel viewModel = this.viewModel;
                MainActivityCompose activity = this.activity;
                result = UnitResult.INSTANCE;
                try {
                    int code = MainActivityCompose.DEFAULT_CODE;
                    Intent intent = new Intent(activity, SearchActivity.class);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    viewModel.setMessage(new ErrorEvent(Objects.requireNonNull(
                            activity.getString(R.string.vm_open_search_failed_fmt, new Object[]{e.getLocalizedMessage()})
                    )));
                }
                break;
            }
            // Opens the Parse server settings screen. Its failure message, like case 3's, takes no
            // format argument.
            case 12: {
                ProductArchiveViewModel viewModel = this.viewModel;
                MainActivityCompose activity = this.activity;
                result = UnitResult.INSTANCE;
                try {
                    int code = MainActivityCompose.DEFAULT_CODE;
                    Intent intent = new Intent(activity, ParseServerSettingsActivity.class);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    viewModel.setMessage(new ErrorEvent(Objects.requireNonNull(
                            activity.getString(R.string.vm_open_parse_settings_failed)
                    )));
                }
                break;
            }
            // Opens the personal notification settings. A failure posts a fixed message without
            // the exception text.
            case 13: {
                ProductArchiveViewModel viewModel = this.viewModel;
                MainActivityCompose activity = this.activity;
                result = UnitResult.INSTANCE;
                try {
                    int code = MainActivityCompose.DEFAULT_CODE;
                    Intent intent = new Intent(activity, PersonalNotificationSettingsActivity.class);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    viewModel.setMessage(new ErrorEvent(Objects.requireNonNull(
                            activity.getString(R.string.vm_open_personal_notif_failed)
                    )));
                }
                break;
            }
            // Same target and message as case 3.
            case 14: {
                ProductArchiveViewModel viewModel = this.viewModel;
                MainActivityCompose activity = this.activity;
                result = UnitResult.INSTANCE;
                try {
                    int code = MainActivityCompose.DEFAULT_CODE;
                    Intent intent = new Intent(activity, TeamNotificationSettingsActivity.class);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    viewModel.setMessage(new ErrorEvent(Objects.requireNonNull(
                            activity.getString(R.string.vm_open_team_notif_failed)
                    )));
                }
                break;
            }
            // Opens the batch viewing screen, with the exception text in the failure message.
            case 15: {
                ProductArchiveViewModel viewModel = this.viewModel;
                MainActivityCompose activity = this.activity;
                result = UnitResult.INSTANCE;
                try {
                    int code = MainActivityCompose.DEFAULT_CODE;
                    Intent intent = new Intent(activity, ViewBatchesActivity.class);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    viewModel.setMessage(new ErrorEvent(Objects.requireNonNull(
                            activity.getString(R.string.vm_open_view_batches_failed_fmt, new Object[]{e.getLocalizedMessage()})
                    )));
                }
                break;
            }
            // Reached for every id outside 0 to 15. Unlike the other branches it has no try, so an
            // exception here, such as from the cast or the preference write, reaches the caller of
            // invoke().
            default: {
                ProductArchiveViewModel viewModel = this.viewModel;
                MainActivityCompose activity = this.activity;
                result = UnitResult.INSTANCE;
                int code = MainActivityCompose.DEFAULT_CODE;
                // The holder's value is cast to SharedPreferences. A value of any other type would
                // throw ClassCastException.
                SharedPreferences preferences = (SharedPreferences) ValueHolder3.getInstance(activity).value;
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background. A later read in this process therefore already sees use_modern_ui as
                // false.
                preferences.edit().putBoolean("use_modern_ui", false).apply();
                String string = activity.getString(R.string.vm_switched_classic_ui);
                // The switched-UI event is posted before the classic screen starts and before this
                // activity finishes.
                viewModel.setMessage(new SwitchedUiEvent(Objects.requireNonNull(
                        string
                )));
                Intent intent = new Intent(activity, MainActivity.class);
                activity.startActivity(intent);
                // Finishing removes this Compose screen from the back stack, so Back from
                // MainActivity does not return to it.
                activity.finish();
                break;
            }
        }
        // Always the UnitResult singleton. Success and the handled failures differ only in the
        // events posted to the view model.
        return result;
    }
}
