/*
 * Holds the bodies of four composable call sites in one BinaryCallback class. Kind 0 draws a
 * settings row, kind 1 a top app bar with a title and a section body, kind 2 a column offering
 * transfer and dissolve actions for the last team admin, and kind 3 the team hub's admin menu
 * (security settings, transfer, then the exit choices). invoke takes the UiComposer as its first
 * argument and, for kinds 1 and 2, a changed mask as its second. arg1 to arg5 and m hold the
 * captured values, whose types depend on the constructor that set kind.
 */
package unnamed;

import com.example.hxhapp.R;
import kotlin.Unit;

// Composable content lambdas; the body is chosen by kind.
public final class ComposeLambda2 implements BinaryCallback {
    /**
     * Set by the constructor used, to 0, 1, 2 or 3; invoke treats any value other than 0, 1 and 3 as 2.
     */
    public final byte kind;
    /**
     * arg1 to arg5 are cast in invoke to the types the matching constructor stored, so their
     * meaning changes with kind.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final Object arg5;
    /**
     * Action captured by every constructor: the row's action (0), an input to the section content
     * (1), or the first input of the transfer action (2).
     */
    public final ActionFunction m;
    /* Kind 3: whether the admin is the only member, the transfer choice's colours, the admin-auth flag and the exit choices. */
    public boolean singleMember;
    public long warningBackground, warningText;
    public MutableValue showAdminAuth;
    public BinaryCallback exitChoices;

    public ComposeLambda2(String label, String description, IconSource icon, ItemVariant variant, UiModifier modifier, ActionFunction m, int flags) {
        this.kind=0;
        this.arg1=label;
        this.arg2=description;
        this.arg3=icon;
        this.arg4=variant;
        this.arg5=modifier;
        this.m=m;
    }

    public ComposeLambda2(MutableValue config, ActionFunction m, ActionFunction m2, SectionHelper helper, SectionState state, MutableValue config2) {
        this.kind=1;
        this.arg1=config;
        this.m=m;
        this.arg2=m2;
        this.arg3=helper;
        this.arg4=state;
        this.arg5=config2;
    }

    public ComposeLambda2(ActionFunction m, ActionFunction m2, ActionFunction mc1, MutableValue config, MutableValue config2, MutableValue config3) {
        this.kind=2;
        this.m=m;
        this.arg1=m2;
        this.arg2=mc1;
        this.arg3=config;
        this.arg4=config2;
        this.arg5=config3;
    }

    public ComposeLambda2(boolean singleMember, long warningBackground, long warningText, MutableValue menu, MutableValue transfer, MutableValue security,
            MutableValue dissolve, MutableValue adminAuthInput, MutableValue showAdminAuth) {
        this.kind = 3;
        this.singleMember = singleMember;
        this.warningBackground = warningBackground;
        this.warningText = warningText;
        this.arg1 = menu;
        this.arg2 = transfer;
        this.arg3 = security;
        this.arg4 = dissolve;
        this.arg5 = adminAuthInput;
        this.showAdminAuth = showAdminAuth;
        this.m = null;
    }

    @Override public Object invoke(Object editable, Object count) {
        switch (this.kind) {
            case 3: {
                // Each choice closes the menu and opens its dialog: the security notice (with the
                // admin password entry cleared) or the transfer notice.
                Composer composer = (Composer) editable;
                MutableValue menu = (MutableValue) arg1, transfer = (MutableValue) arg2, security = (MutableValue) arg3, input = (MutableValue) arg5;
                ConfigValue theme = ConfigValue.DEFAULT;
                Nodes.layout(composer, 0x7e53, PreferenceHelper2.verticalScroll(Mods.fillMaxWidth(null), PreferenceHelper2.rememberScrollState(composer), true),
                        (androidx.compose.ui.layout.MeasurePolicy) LayoutValue.served(ColumnPolicies.policy(new Spacing(10.0f, null), Alignments.START, composer, 6)), () -> {
                    DialogUtils.choiceOption(StringResources.get(R.string.team_security_button, composer), StringResources.get(R.string.team_security_hint, composer),
                            HashSeeds.withAlpha(0.45f, theme.containerColor), theme.contentColor, new HashSeeds(HashSeeds.withAlpha(0.45f, theme.outlineColor)), () -> {
                                menu.setValue(Boolean.FALSE);
                                input.setValue("");
                                security.setValue(Boolean.TRUE);
                                return Unit.INSTANCE;
                            }, composer, 196608, 0);
                    DialogUtils.choiceOption(StringResources.get(R.string.team_transfer_title, composer),
                            StringResources.get(singleMember ? R.string.team_transfer_no_candidates : R.string.team_transfer_pick_hint, composer), warningBackground,
                            warningText, null, () -> {
                                menu.setValue(Boolean.FALSE);
                                transfer.setValue(Boolean.TRUE);
                                return Unit.INSTANCE;
                            }, composer, 196608, 16);
                    if (exitChoices != null) {
                        exitChoices.invoke(composer, 3);
                    }
                });
                return Unit.INSTANCE;
            }
            case 0: {
                String label = (String) arg1;
                String description = (String) arg2;
                IconSource icon = (IconSource) arg3;
                ItemVariant variant = (ItemVariant) arg4;
                UiModifier modifier = (UiModifier) arg5;
                UiComposer composer = (UiComposer) editable;
                // count is not read in this branch; the changed mask passed to the row comes from
                // ChangedFlags.update.
                int changed = ChangedFlags.update(3073);
                SettingRows.row(label, description, icon, variant, modifier, m, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                MutableValue ver1 = (MutableValue) arg1;
                ActionFunction action = (ActionFunction) arg2;
                SectionHelper helper = (SectionHelper) arg3;
                SectionState state = (SectionState) arg4;
                MutableValue ver2 = (MutableValue) arg5;
                UiComposer composer2 = (UiComposer) editable;
                int changed = (Integer) count;
                // For example, count 3 gives shouldCompose(1, true) and count 2 gives
                // shouldCompose(0, false); when it returns false, nothing is emitted and
                // skipContent is called.
                if (composer2.shouldCompose(changed & 1, (changed & 3) != 2)) {
                    // Title and section body are wrapped through ComposableLambdaFactory.remember;
                    // the bar colors are the theme's primaryContainer and onPrimaryContainer, read
                    // through LocalConfigKey.KEY.
                    ContentLambda titleContent = ComposableLambdaFactory.remember(-1725443320, new StateContent(ver1, (byte) 18), composer2);
                    TopBars.bar(titleContent, null, null, ComposableLambdaFactory.remember(-2116037699, new ScreenSectionContent(m, action, helper, state, ver2, ver1, (byte) 3), composer2), 0.0f, null, BarColors.from(
                        ((ThemeColors) composer2.consume(LocalConfigKey.KEY)).primaryContainer,
                        ((ThemeColors) composer2.consume(LocalConfigKey.KEY)).onPrimaryContainer, composer2), composer2, 3078, 182);
                } else {
                    composer2.skipContent();
                }

                return Unit.INSTANCE;
            }
            default: {
                ActionFunction ver1 = m;
                ActionFunction ver2 = (ActionFunction) arg1;
                ActionFunction ver3 = (ActionFunction) arg2;
                MutableValue ver4 = (MutableValue) arg3;
                MutableValue ver5 = (MutableValue) arg4;
                MutableValue ver6 = (MutableValue) arg5;
                UiComposer composer3 = (UiComposer) editable;
                int changed = (Integer) count;
                if (composer3.shouldCompose(changed & 1, (changed & 3) != 2)) {
                    // Column node with 10dp spacing holding the message and two action buttons.
                    LayoutValue columnPolicy = ColumnPolicies.column(new Spacing(10.0f, new Checks((byte) 8)), Cache.ALIGNMENT, composer3, 6);
                    int keyHash = Long.hashCode(composer3.compoundKey);
                    CompositionLocalMap locals = composer3.localMap();
                    UiModifier modifier = ComposeUtils.materializeModifier(composer3, EmptyModifier.INSTANCE);
                    // startNode and endNode(true) bracket the column. A layout node is created
                    // while inserting and reused afterwards, and the policy, locals, key hash and
                    // modifier setters must run in between so that they apply to this node.
                    composer3.startNode();
                    if (composer3.inserting) {
                        composer3.createNode(NodeFactories.LAYOUT_NODE);
                    } else {
                        composer3.useNode();
                    }
                    NodeUpdater.set(NodeSetters.MEASURE_POLICY, composer3, columnPolicy);
                    NodeUpdater.set(NodeSetters.LOCALS, composer3, locals);
                    Integer keyHashValue = keyHash;
                    NodeUpdater.set(NodeSetters.KEY_HASH, composer3, keyHashValue);
                    NodeUpdater.apply(composer3);
                    NodeUpdater.set(NodeSetters.MODIFIER, composer3, modifier);
                    TextComposables.text(
                        StringResources.get(R.string.team_last_admin_block_message, composer3),
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer3,
                        0,
                        0,
                        262142
                    );
                    String transferLabel = StringResources.get(R.string.team_last_admin_transfer_btn, composer3);
                    String transferHint = StringResources.get(R.string.team_transfer_pick_hint, composer3);
                    SettingsStore ka = LocalConfigKey.KEY;
                    long transferColor = ((ThemeColors) composer3.consume(ka)).primary;
                    long transferContentColor = ((ThemeColors) composer3.consume(ka)).onPrimary;
                    boolean actionsChanged = composer3.changed(ver1) | composer3.changed(ver2) | composer3.changed(ver3);
                    // The two rememberedValue reads are positional slots, so their order must stay
                    // the same on every composition.
                    Object transferAction = composer3.rememberedValue();
                    EmptyToken emptyValue = ComposeConstants.EMPTY;
                    // The transfer action is rebuilt on first composition or when ver1, ver2 or
                    // ver3 changed; it also captures ver4.
                    if (actionsChanged || transferAction == emptyValue) {
                        transferAction = new TransferAdminAction(ver1, ver2, ver3, ver4);
                        composer3.updateRememberedValue(transferAction);
                    }
                    DialogUtils.choiceOption(transferLabel, transferHint, transferColor, transferContentColor, null, (ActionFunction) transferAction, composer3, 0, 16);
                    String dissolveLabel = StringResources.get(R.string.team_last_admin_dissolve_btn, composer3);
                    String dissolveHint = StringResources.get(R.string.team_exit_dissolve_hint, composer3);
                    long dissolveColor = ((ThemeColors) composer3.consume(ka)).error;
                    long dissolveContentColor = ((ThemeColors) composer3.consume(ka)).onError;
                    Object dissolveAction = composer3.rememberedValue();
                    // The dissolve action is created only while its slot is still empty and is
                    // kept from then on, whatever ver4 to ver6 become.
                    if (dissolveAction == emptyValue) {
                        dissolveAction = new DissolveAction(ver4, ver5, ver6, (byte) 0);
                        composer3.updateRememberedValue(dissolveAction);
                    }
                    // Dissolve uses the theme's error and onError colors, while transfer uses
                    // primary and onPrimary.
                    DialogUtils.choiceOption(dissolveLabel, dissolveHint, dissolveColor, dissolveContentColor, null, (ActionFunction) dissolveAction, composer3, 196608, 16);
                    composer3.endNode(true);
                } else {
                    composer3.skipContent();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
