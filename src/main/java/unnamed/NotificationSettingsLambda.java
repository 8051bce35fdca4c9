/*
 * Composable content for the personal notification settings screen, with one class serving as two
 * lambdas chosen by its kind byte. Kind 0 wraps a kind 1 instance for the same activity in
 * ScreenTheme.wrap. Kind 1 draws NotificationSettingsScreen with an action built from the
 * activity. Both run only when the composer says the group must execute, and otherwise skip to the
 * group's end.
 */
package unnamed;

import com.example.hxhapp.settings.PersonalNotificationSettingsActivity;
import kotlin.Unit;

public final class NotificationSettingsLambda implements BinaryCallback {
    public final byte kind;
    public final PersonalNotificationSettingsActivity activity;

    public NotificationSettingsLambda(PersonalNotificationSettingsActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object flags) {
        Unit unit = Unit.INSTANCE;
        int intValue = ((Integer) flags).intValue();
        PersonalNotificationSettingsActivity activity = this.activity;
        Composer composer = (Composer) obj;
        switch (this.kind) {
            case 0:
                int defaultValue = PersonalNotificationSettingsActivity.DEFAULT_VALUE;
                // The low bits of the incoming flags tell the composer whether this group can be
                // skipped.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    ScreenTheme.wrap(384, ComposableLambdaFactory.create(421821559, new NotificationSettingsLambda(activity, (byte) 1), composer), composer, false);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                int otherDefault = PersonalNotificationSettingsActivity.DEFAULT_VALUE;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    boolean changed = composer.changed(activity);
                    Object remembered = composer.rememberedValue();
                    // The action is rebuilt only when the activity changed or nothing has been
                    // remembered yet, so recompositions reuse the same instance.
                    if (changed || remembered == ComposeConstants.EMPTY) {
                        remembered = new SensorSupplier(activity, (byte) 8);
                        composer.updateRememberedValue(remembered);
                    }
                    NotificationSettingsUi.NotificationSettingsScreen((ActionFunction) remembered, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
        }
    }
}
