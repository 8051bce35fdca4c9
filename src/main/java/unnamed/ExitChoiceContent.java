/*
 * A Compose content lambda that lays out the team-exit choices as three options: exit locally
 * only, leave as a member, and dissolve the team. Each option's click action is created once and
 * kept in the composer's remembered slots. The leave option is rebuilt when isLastAdmin changes,
 * because both its hint and its action depend on that flag. The MutableValue fields are handed to
 * the actions rather than read while drawing.
 */
package unnamed;

import com.example.hxhapp.R;
import kotlin.Unit;

public final class ExitChoiceContent implements BinaryCallback {
    public final boolean isLastAdmin;
    public final long leaveContainerColor;
    public final long leaveContentColor;
    public final MutableValue navController;
    public final MutableValue onLocalOnlyExit;
    public final MutableValue onLeaveMember;
    public final MutableValue onLeaveMemberDone;
    public final MutableValue onDissolve;
    public final MutableValue onDissolveDone;

    public ExitChoiceContent(boolean isLastAdmin, long leaveContainerColor, long leaveContentColor, MutableValue navController, MutableValue onLocalOnlyExit, MutableValue onLeaveMember, MutableValue onLeaveMemberDone, MutableValue onDissolve, MutableValue onDissolveDone) {
        this.isLastAdmin = isLastAdmin;
        this.leaveContainerColor = leaveContainerColor;
        this.leaveContentColor = leaveContentColor;
        this.navController = navController;
        this.onLocalOnlyExit = onLocalOnlyExit;
        this.onLeaveMember = onLeaveMember;
        this.onLeaveMemberDone = onLeaveMemberDone;
        this.onDissolve = onDissolve;
        this.onDissolveDone = onDissolveDone;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        int flags = (Integer) flagsArg;
        // Bit 0 of flags and the check that the low two bits are not 2 decide whether to draw.
        // Otherwise the group is skipped with its previous output kept.
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            LayoutValue layout = ColumnPolicies.create(new Spacing(10.0f, new Checks((byte) 8)), Cache.alignment, composer, 6);
            int currentCompositeKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap currentCompositionLocalMap = composer.currentLocalMap();
            ComposeModifier combined = ComposeUtils.materialize(composer, EmptyModifier.INSTANCE);
            NodeFactory.INSTANCE.getClass();
            composer.startReusableNode();
            // Creates the layout node on the first composition and reuses the existing node on
            // recomposition. The slot updates that follow then apply the layout, locals, key hash
            // and modifier to it.
            if (composer.inserting) {
                composer.createNode(NodeFactories.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(NodeSetters.MEASURE_POLICY, composer, layout);
            NodeUpdater.set(NodeSetters.LOCALS, composer, currentCompositionLocalMap);
            NodeUpdater.set(NodeSetters.KEY_HASH, composer, Integer.valueOf(currentCompositeKeyHash));
            NodeUpdater.apply(composer);
            NodeUpdater.set(NodeSetters.MODIFIER, composer, combined);
            String intro = StringResources.get(R.string.team_exit_choice_intro, composer);
            StyleSpec style = ((ConfigValue) composer.consume(LocalConfigKey.INSTANCE)).bodyStyle;
            SettingsStore settingsKey = LocalConfigKey.KEY;
            TextComposables.text(intro, null, ((ConfigValue) composer.consume(settingsKey)).secondaryTextColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066);
            String localOnlyTitle = StringResources.get(R.string.team_exit_local_only, composer);
            String localOnlyHint = StringResources.get(R.string.team_exit_local_only_hint, composer);
            // The local-only option uses the theme container color at 45% alpha, and its outline
            // uses the theme outline color at the same alpha.
            long scrimColor = HashSeeds.withAlpha(0.45f, ((ConfigValue) composer.consume(settingsKey)).containerColor);
            long contentColor = ((ConfigValue) composer.consume(settingsKey)).contentColor;
            long scrimColorA = HashSeeds.withAlpha(0.45f, ((ConfigValue) composer.consume(settingsKey)).outlineColor);
            HashSeeds localOnlyColor = new HashSeeds(scrimColorA);
            Object action = composer.rememberedValue();
            MutableValue navController = this.navController;
            EmptyToken empty = ComposeConstants.EMPTY;
            // The empty token marks a slot never written. The action is built only once and then
            // reused on every recomposition.
            if (action == empty) {
                action = new ExitActions(navController, onLocalOnlyExit, (byte) 3);
                composer.updateRememberedValue(action);
            }
            DialogUtils.choiceOption(localOnlyTitle, localOnlyHint, scrimColor, contentColor, localOnlyColor, (ActionFunction) action, composer, 196608, 0);
            String leaveMember = StringResources.get(R.string.team_exit_leave_member, composer);
            boolean lastAdmin = this.isLastAdmin;
            String leaveHint = StringResources.get(lastAdmin ? R.string.team_exit_leave_hint_last_admin : R.string.team_exit_leave_hint, composer);
            long leaveContent = this.leaveContentColor;
            long leaveColor = HashSeeds.withAlpha(0.5f, leaveContent);
            HashSeeds leaveColorValue = new HashSeeds(leaveColor);
            // changed() is called every time so the composer records the flag. A new leave action
            // is built when isLastAdmin differs from the last composition, as well as when nothing
            // is remembered yet.
            boolean changed = composer.changed(lastAdmin);
            Object leaveAction = composer.rememberedValue();
            if (changed || leaveAction == empty) {
                leaveAction = new LeaveMemberAction(lastAdmin, navController, onLeaveMember, this.onLeaveMemberDone);
                composer.updateRememberedValue(leaveAction);
            }
            ActionFunction leaveMemberAction = (ActionFunction) leaveAction;
            DialogUtils.choiceOption(leaveMember, leaveHint, this.leaveContainerColor, leaveContent, leaveColorValue, leaveMemberAction, composer, 0, 0);
            String dissolve = StringResources.get(R.string.team_exit_dissolve, composer);
            String dissolveHint = StringResources.get(R.string.team_exit_dissolve_hint, composer);
            long dissolveContainerColor = ((ConfigValue) composer.consume(settingsKey)).alertContainerColor;
            long dissolveContentColor = ((ConfigValue) composer.consume(settingsKey)).alertContentColor;
            Object dissolveAction = composer.rememberedValue();
            if (dissolveAction == empty) {
                dissolveAction = new DissolveAction(navController, onDissolve, onDissolveDone, (byte) 1);
                composer.updateRememberedValue(dissolveAction);
            }
            // The dissolve option uses the alert container and content colors from the theme and
            // passes no outline color.
            DialogUtils.choiceOption(dissolve, dissolveHint, dissolveContainerColor, dissolveContentColor, null, (ActionFunction) dissolveAction, composer, 196608, 16);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        // Returns Unit whether the content was drawn or skipped.
        return Unit.INSTANCE;
    }
}
