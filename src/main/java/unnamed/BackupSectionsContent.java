/*
 * Supplies two composable bodies that share one class and one set of fields, with mode choosing
 * which body invoke draws. Each is called with an optional first argument, a composer and a
 * changed bitmask. Both follow the same steps: decide from the bitmask whether to run or skip the
 * group, then open a layout node, either creating it or reusing the existing one. Next they set
 * its measure policy, locals, key hash and modifier, emit the children, and close the node. The
 * generic fields hold different values per mode and are cast back in each branch.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.PaddingValues;

import com.example.hxhapp.R;

// Mode 0 draws the area selection row; mode 1 draws the backup screen's cloud, excel and tools sections.
public final class BackupSectionsContent implements ComposeLambda {
    /**
     * Mode 1 constructor. primary holds the value later read as a BooleanState for the cloud
     * section, and context holds an Android Context. tertiary holds the launcher for the excel
     * card, and callback and secondary hold the two tools-card actions.
     */
    public BackupSectionsContent(MutableValue mutableValue, ProductArchiveViewModel productArchiveViewModel, Context context, MutableValue mutableValue2, ActivityLauncher2 activityLauncher2, ActionFunction actionFunction, ActionFunction actionFunction2) {
        this.mode = (byte)1;
        this.primary = mutableValue;
        this.scope = productArchiveViewModel;
        this.context = context;
        this.enabled = mutableValue2;
        this.tertiary = activityLauncher2;
        this.callback = actionFunction;
        this.secondary = actionFunction2;
    }

    /**
     * Mode 0 constructor fills the same fields with other meanings. The picker goes into primary,
     * the form state into secondary, the date-picker flag into context and the picked id into
     * tertiary, so every cast in invoke must match this mode.
     */
    public BackupSectionsContent(AreaPicker value, ActionFunction onClick, MutableValue loading, ProductFormState formState, MutableValue showDatePicker, ProductArchiveViewModel viewModel, MutableValue pickedPresId) {
        this.mode = (byte)0;
        this.primary = value;
        this.callback = onClick;
        this.enabled = loading;
        this.secondary = formState;
        this.context = showDatePicker;
        this.scope = viewModel;
        this.tertiary = pickedPresId;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2, Object obj3) {
        UnitResult unitValue = UnitResult.VALUE;
        NodeFactory nodeFactory = NodeFactories.LAYOUT_NODE;
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        // Only the constructors set mode, to 0 or 1, so the default branch always runs mode 1.
        switch (this.mode) {
            case 0: {
                AreaPicker picker = (AreaPicker) primary;
                ProductFormState formState = (ProductFormState) secondary;
                MutableValue showDatePicker = (MutableValue) context;
                MutableValue pickedPresId = (MutableValue) tertiary;
                // In mode 0 the first argument is ignored.
                UiComposer composer = (UiComposer) obj2;
                int changed = (Integer) obj3;
                // The second argument is false only when bit 4 is set and bit 0 is clear: changed
                // = 16 gives false, while 17 or 0 gives true. Bit 0 is passed separately, and when
                // shouldRun returns false the group is skipped.
                if (composer.shouldRun(changed & 1, (changed & 0x11) != 16)) {
                    UiModifier rowModifier = Paddings.symmetric(modifierCompanion, 14.0F, 10.0F).then(Sizes.FILL_WIDTH);
                    VerticalAlignment rowAlignment = Alignments.ROW_ALIGNMENT;
                    RowPolicy rowPolicy = RowPolicies.rowPolicy(Arrangements.ROW_ARRANGEMENT, rowAlignment, composer, 48);
                    // The composer's long key hash is folded to an int with Long.hashCode so it
                    // can be stored on the node.
                    int hash = Long.hashCode(composer.keyHash);
                    LocalValues locals = composer.currentLocals();
                    UiModifier materialized = ModifierMaterializer.materialize(composer, rowModifier);
                    // startNode opens the row. While inserting, a node is created from the
                    // factory; otherwise the existing node is reused. Every set that follows must
                    // fall between this call and endNode(true).
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    // Measure policy, locals and key hash are set, then commit runs, and only
                    // after that is the materialized modifier set. Mode 1 repeats the same order.
                    NodeUpdater.set(NodeSetters.MEASURE_POLICY, composer, rowPolicy);
                    NodeUpdater.set(NodeSetters.LOCALS, composer, locals);
                    Integer keyHash = hash;
                    NodeUpdater.set(NodeSetters.KEY_HASH, composer, keyHash);
                    NodeUpdater.commit(composer);
                    NodeUpdater.set(NodeSetters.MODIFIER, composer, materialized);
                    String title = Strings.resolve(R.string.screen_main_select_area, composer);
                    TextStyleSpec titleStyle = ((AppTypography) composer.consume(TypographyLocals.TYPOGRAPHY)).sectionTitle;
                    TextWeight weight = TextWeight.EMPHASIS;
                    TextComposables.text(title, null, ((AppColors) composer.consume(ColorLocals.COLORS)).textColor, 0L, weight, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer,
                            1572864, 0, 131002);
                    Spacing.spacer(composer, Sizes.verticalSpace(10.0F));
                    MutableValue enabledState = this.enabled;
                    // The enabled state doubles as the dropdown's expanded flag.
                    boolean expanded = (Boolean) enabledState.getValue();
                    // The toggle callback is built only while the remembered slot still holds the
                    // EMPTY sentinel, and is reused afterwards. Its only input is the final
                    // enabled field, so it never needs rebuilding.
                    Object toggle = composer.rememberedValue();
                    EmptyMarker empty = ComposeConstants.EMPTY;
                    if (toggle == empty) {
                        toggle = new ExpiryHandler(enabledState, (byte) 14);
                        composer.updateRememberedValue(toggle);
                    }
                    // The dropdown gets a weight of 1 within the row. Its content lambda carries
                    // the form state, the enabled state, the date-picker flag, the view model and
                    // the picked id into AreaDropdownContent.
                    DropdownBox.dropdownBox(expanded, (ChangeCallback) toggle, new WeightModifier(1.0F, true),
                            ComposableLambdaFactory.remember(343695735, new AreaDropdownContent(formState, enabledState, showDatePicker, this.scope, pickedPresId), composer), composer, 3120, 0);
                    Spacing.spacer(composer, Sizes.verticalSpace(10.0F));
                    ea6 shape = Shapes.rounded(8.0F);
                    PaddingSpec padding = ButtonStyles.CONTENT_PADDING;
                    UiModifier buttonModifier = Sizes.height(modifierCompanion, 48.0F);
                    // Unlike the toggle, the pick action is rebuilt whenever picker or callback
                    // changed. The non-short-circuit | makes both changed checks run on every
                    // pass, so the composer records both inputs.
                    boolean inputsChanged = composer.changedInstance(picker) | composer.changed(callback);
                    Object onPick = composer.rememberedValue();
                    if (inputsChanged || onPick == empty) {
                        onPick = new AreaPickAction(picker, callback, (byte) 0);
                        composer.updateRememberedValue(onPick);
                    }
                    // A 48-high button with 8-rounded corners fires the remembered pick action.
                    ComposeComponents.button((ActionFunction) onPick, buttonModifier, false, shape, null, null, null, padding, ButtonContents.CONFIRM_CONTENT, composer, 805306416, 372);
                    // Closes the row node opened by startNode.
                    composer.endNode(true);
                } else {
                    // On the skip path, the composer moves past this group so the output from the
                    // previous pass stays.
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            default: {
                BooleanState cloudState = (BooleanState) primary;
                Context context1 = (Context) context;
                ActivityLauncher2 launcher = (ActivityLauncher2) tertiary;
                ActionFunction secondaryAction = (ActionFunction) secondary;
                // In mode 1 the first argument is the inset padding, which is applied to the
                // column.
                PaddingValues insets = (PaddingValues) obj1;
                UiComposer composer = (UiComposer) obj2;
                int changed = (Integer) obj3;
                // When bits 1 and 2 are both clear, the insets' state is unknown, so the composer
                // is asked: changed insets sets 4, unchanged sets 2. For example, changed = 0 with
                // unchanged insets becomes 2.
                if ((changed & 6) == 0) {
                    changed |= composer.changed(insets) ? 4 : 2;
                }
                // The test is false only when bits 0x13 equal 18, meaning bit 4 set, insets
                // unchanged and bit 0 clear. With changed = 2 from above, 2 != 18 gives true and
                // the body runs.
                if (composer.shouldRun(changed & 1, (changed & 0x13) != 18)) {
                    // Nesting reads inside-out: fill size, then inset padding, then the theme
                    // background on a rectangle, then a remembered scroll, then 16 padding. So the
                    // insets sit outside the background, and the padding lies within the scrolled
                    // content.
                    UiModifier columnModifier = Paddings.all(PreferenceHelper2.verticalScroll(Backgrounds.background(RenderFactory.f(Sizes.FILL_SIZE, insets),
                            ThemeAccess.colors(composer).backgroundColor, Shapes.RECTANGLE), PreferenceHelper2.rememberScrollState(composer), true), 16.0F);
                    // Children of the column are spaced 16 apart.
                    zq1 columnPolicy = ColumnPolicies.columnPolicy(new Spacing(16.0F, new f1((byte) 8)), Alignments.COLUMN_ALIGNMENT, composer, 6);
                    int hash = Long.hashCode(composer.keyHash);
                    LocalValues locals = composer.currentLocals();
                    UiModifier materialized = ModifierMaterializer.materialize(composer, columnModifier);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(NodeSetters.MEASURE_POLICY, composer, columnPolicy);
                    NodeUpdater.set(NodeSetters.LOCALS, composer, locals);
                    Integer keyHash = hash;
                    NodeUpdater.set(NodeSetters.KEY_HASH, composer, keyHash);
                    NodeUpdater.commit(composer);
                    NodeUpdater.set(NodeSetters.MODIFIER, composer, materialized);

                    // Each of the three sections is a heading in the section-title style and
                    // heading colour, followed by a bordered card.
                    String cloudTitle = Strings.resolve(R.string.screen_backup_sec_cloud, composer);
                    TextStyleSpec cloudStyle = ThemeAccess.typography(composer).sectionTitle;
                    TextWeight weight = TextWeight.EMPHASIS;
                    TextComposables.text(cloudTitle, null, ThemeAccess.colors(composer).headingColor, 0L, weight, 0L, null, null, 0L, 0, false, 0, 0, cloudStyle, composer, 1572864, 0,
                            131002);
                    ea6 cloudShape = Shapes.rounded(16.0F);
                    ButtonBorder cloudColors = QrShareHelper.buttonBorder(ThemeAccess.colors(composer).surfaceColor, composer);
                    FillModifier fillWidth = Sizes.FILL_WIDTH;
                    ProductArchiveViewModel viewModel = this.scope;
                    // The card border is 1 wide and rounded 16 to match the card shape, with its
                    // colour picked by ThemeColors.isDark. The cloud card's content receives the
                    // cloud state, the view model, the context and the enabled state, with mode 4.
                    ButtonContainers.card(Borders.border(fillWidth, 1.0F, ThemeColors.isDark(composer) ? AppColors.borderDark : AppColors.borderLight, Shapes.rounded(16.0F)), cloudShape, cloudColors, null,
                            ComposableLambdaFactory.remember(943212768, new BackupCardContent(cloudState, viewModel, context1, this.enabled, (byte) 4), composer), composer, 196608,
                            24);

                    String excelTitle = Strings.resolve(R.string.screen_backup_sec_excel, composer);
                    TextStyleSpec excelStyle = ThemeAccess.typography(composer).sectionTitle;
                    TextComposables.text(excelTitle, null, ThemeAccess.colors(composer).headingColor, 0L, weight, 0L, null, null, 0L, 0, false, 0, 0, excelStyle, composer, 1572864, 0,
                            131002);
                    ea6 excelShape = Shapes.rounded(16.0F);
                    ButtonBorder excelColors = QrShareHelper.buttonBorder(ThemeAccess.colors(composer).surfaceColor, composer);
                    // The excel card reuses BackupCardContent with mode 3, this time passing the
                    // launcher and the cloud state.
                    ButtonContainers.card(Borders.border(fillWidth, 1.0F, ThemeColors.isDark(composer) ? AppColors.borderDark : AppColors.borderLight, Shapes.rounded(16.0F)), excelShape, excelColors, null,
                            ComposableLambdaFactory.remember(-242645161, new BackupCardContent(launcher, viewModel, context1, cloudState, (byte) 3), composer), composer, 196608, 24);

                    String toolsTitle = Strings.resolve(R.string.screen_backup_sec_tools, composer);
                    TextStyleSpec toolsStyle = ThemeAccess.typography(composer).sectionTitle;
                    TextComposables.text(toolsTitle, null, ThemeAccess.colors(composer).headingColor, 0L, weight, 0L, null, null, 0L, 0, false, 0, 0, toolsStyle, composer, 1572864, 0,
                            131002);
                    ea6 toolsShape = Shapes.rounded(16.0F);
                    ButtonBorder toolsColors = QrShareHelper.buttonBorder(ThemeAccess.colors(composer).surfaceColor, composer);
                    // The tools card receives only the two actions stored in callback and
                    // secondary.
                    ButtonContainers.card(Borders.border(fillWidth, 1.0F, ThemeColors.isDark(composer) ? AppColors.borderDark : AppColors.borderLight, Shapes.rounded(16.0F)), toolsShape, toolsColors, null,
                            ComposableLambdaFactory.remember(-164524072, new ToolsCardContent(callback, secondaryAction, (byte) 0), composer), composer, 196608, 24);
                    // A 20-high spacer closes the column, so the last card does not sit flush
                    // against the bottom padding.
                    Spacing.spacer(composer, Sizes.height(modifierCompanion, 20.0F));
                    composer.endNode(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
        }
    }

    /**
     * Chooses the branch in invoke and is set only by the constructors.
     */
    public final byte mode;
    /**
     * primary, secondary, context and tertiary are typed Object because what they hold depends on
     * mode. For example, context is an Android Context only in mode 1.
     */
    public final Object primary;
    public final ActionFunction callback;
    /**
     * Holds the loading state in mode 0, where it also drives the dropdown, and is passed to the
     * cloud card in mode 1.
     */
    public final MutableValue enabled;
    public final Object secondary;
    public final Object context;
    /**
     * Holds the view model in both modes.
     */
    public final ProductArchiveViewModel scope;
    public final Object tertiary;
}
