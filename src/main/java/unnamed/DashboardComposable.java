/*
 * Renders one of two Compose bodies, chosen by the kind byte given at construction. Kind 0 lays
 * out a padded column of three item cards (TOTP, settings, switch to classic), with dividers
 * between them; each card is wired to one of three action callbacks. Any other kind lays out a row
 * for one watched item: a switch bound to the admin flag, then a weighted column with the item's
 * title, an optional flag dot and a caption built from its non-blank details. Both bodies use the
 * same node sequence: start a reusable node, create or reuse it, set the measure policy, locals,
 * key hash and modifier, emit the children, then end the node.
 */
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.example.hxhapp.R;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class DashboardComposable implements ComposeLambda {
    public final byte kind;
    public final boolean admin;
    /**
     * The three Object fields change meaning with kind. For kind 0 they hold the TOTP, settings
     * and switch actions. Otherwise they hold the watched item, the item list and the list of
     * flagged keys.
     */
    public final Object settings;
    public final Object teamwatch;
    public final Object switchMode;

    public DashboardComposable(byte kind, Object settings, Object teamwatch, Object switchMode, boolean admin) {
        this.kind = kind;
        this.admin = admin;
        this.settings = settings;
        this.teamwatch = teamwatch;
        this.switchMode = switchMode;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte s = this.kind;
        Unit unit = Unit.INSTANCE;
        VerticalArrangement arrangement = Alignments.vertical;
        NodeFactory nodeFactory = NodeFactories.LAYOUT_NODE;
        Modifiers modifiers = Modifiers.INSTANCE;
        Object str = this.switchMode;
        Object obj4 = this.teamwatch;
        Object obj5 = this.settings;
        switch (s) {
            case 0: {
                ActionFunction totpAction = (ActionFunction) obj5;
                ActionFunction settingsAction = (ActionFunction) obj4;
                ActionFunction switchAction = (ActionFunction) str;
                UiComposer composer = (UiComposer) obj2;
                int changed = (Integer) obj3;
                // Bit 0 and the 0x11 mask of the change flags go to shouldExecute. When it
                // declines, skipToGroupEnd keeps the content emitted on the previous pass instead
                // of emitting it again.
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // Column holding the three dashboard entries
                    UiModifier padding = RenderFactory.padded(modifiers, 0.0F, 4.0F, 1);
                    zq1 policy = ColumnPolicies.measurePolicy(arrangement, Cache.start, composer, 0);
                    int keyHash = Long.hashCode(composer.compositeKeyHash);
                    CompositionLocalMap localMap = composer.currentLocalMap();
                    ComposeModifier modifier = ComposeUtils.composeSingle(composer, padding);
                    // composer.inserting decides between creating a new node and reusing the
                    // current one, so the same code serves both the first composition and later
                    // recompositions.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    // These updates configure the node just entered, so they must come after
                    // startReusableNode and before any child is emitted.
                    NodeUpdater.set(NodeSetters.SET_MEASURE_POLICY, composer, policy);
                    NodeUpdater.set(NodeSetters.SET_LOCALS, composer, localMap);
                    Integer hash = keyHash;
                    NodeUpdater.set(NodeSetters.SET_KEY_HASH, composer, hash);
                    NodeUpdater.apply(composer);
                    NodeUpdater.set(NodeSetters.SET_MODIFIER, composer, modifier);
                    String totpTitle = StringResources.stringResource(R.string.screen_dash_item_totp, composer);
                    boolean admin = this.admin;
                    int groupKey;
                    int subtitleId;
                    // The admin flag picks the subtitle resource together with a matching group
                    // key, so the two subtitle variants sit in separate composition groups. The
                    // same flag is passed on to the TOTP card, while the other two cards always
                    // receive false.
                    if (admin) {
                        groupKey = -2130283601;
                        subtitleId = R.string.screen_dash_totp_admin_sub;
                    } else {
                        groupKey = -2130179410;
                        subtitleId = R.string.screen_dash_totp_member_sub;
                    }
                    // Each card's background is its accent colour at 0.14 alpha, and the solid
                    // accent colour is passed as the next argument.
                    DashboardItems.itemCard(totpTitle, StringOutlines.groupedString(composer, groupKey, subtitleId, composer, false),
                            TotpIcon.get(), HashSeeds.withAlpha(0.14F, HashSeeds.argb((int) 4292363029L)),
                            HashSeeds.argb((int) 4292363029L), null, admin, totpAction, composer, 27648, 32);
                    DashboardItems.divider(0, composer);
                    DashboardItems.itemCard(StringResources.stringResource(R.string.screen_dash_item_settings, composer),
                            StringResources.stringResource(R.string.screen_dash_item_settings_sub, composer), SettingsIcon.get(),
                            HashSeeds.withAlpha(0.14F, HashSeeds.argb((int) 4281812815L)), HashSeeds.argb((int) 4281812815L), null,
                            false, settingsAction, composer, 27648, 96);
                    DashboardItems.divider(0, composer);
                    DashboardItems.itemCard(StringResources.stringResource(R.string.screen_dash_switch_classic, composer),
                            StringResources.stringResource(R.string.screen_dash_switch_classic_sub, composer), SwitchIcon.get(),
                            HashSeeds.withAlpha(0.14F, HashSeeds.argb((int) 4293284096L)), HashSeeds.argb((int) 4293284096L), null,
                            false, switchAction, composer, 27648, 96);
                    // end(true) closes the column node opened above; the three cards and the two
                    // dividers are its children.
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                WatchItem item = (WatchItem) obj5;
                SnapshotStateList items = (SnapshotStateList) obj4;
                SnapshotStateList flaggedKeys = (SnapshotStateList) str;
                UiComposer composer = (UiComposer) obj2;
                int changed = (Integer) obj3;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // Row: check switch, then the name and detail lines
                    VerticalAlignment rowAlignment = Cache.center;
                    UiModifier padding = RenderFactory.paddingSymmetric(modifiers, 8.0F, 4.0F);
                    HorizontalArrangement rowArrangement = Alignments.horizontal;
                    RowMeasurePolicy rowPolicy = RowPolicies.measurePolicy(rowArrangement, rowAlignment, composer, 48);
                    int keyHash = Long.hashCode(composer.compositeKeyHash);
                    CompositionLocalMap localMap = composer.currentLocalMap();
                    ComposeModifier modifier = ComposeUtils.composeSingle(composer, padding);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter nodeKey = NodeSetters.SET_MEASURE_POLICY;
                    NodeUpdater.set(nodeKey, composer, rowPolicy);
                    NodeSetter localMapKey = NodeSetters.SET_LOCALS;
                    NodeUpdater.set(localMapKey, composer, localMap);
                    Integer hash = keyHash;
                    NodeSetter hashKey = NodeSetters.SET_KEY_HASH;
                    NodeUpdater.set(hashKey, composer, hash);
                    NodeUpdater.apply(composer);
                    NodeSetter modifierKey = NodeSetters.SET_MODIFIER;
                    NodeUpdater.set(modifierKey, composer, modifier);
                    // In this branch the admin field is the switch's checked state.
                    boolean checked = this.admin;
                    // The non-short-circuit | makes both changed() calls run on every pass. The
                    // remembered toggle callback is rebuilt when either input changed or nothing
                    // has been remembered yet, so it never holds an outdated checked value or
                    // item.
                    boolean invalid = composer.changed(checked) | composer.changed(item);
                    Object toggle = composer.rememberedValue();
                    if (invalid || toggle == ComposeConstants.EMPTY) {
                        toggle = new WatchToggleAction(checked, items, item, (byte) 0);
                        composer.updateRemembered(toggle);
                    }
                    Switch.toggle(checked, (ChangeCallback) toggle, null, false, null, composer, 0, 60);
                    float weight = 1.0F;
                    if (!(1.0F > 0.0)) {
                        ArgumentErrors.raise("invalid weight; must be greater than zero");
                    }
                    // The weighted column takes the row space left over after the switch.
                    WeightModifier weightModifier = new WeightModifier(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true);
                    zq1 columnPolicy = ColumnPolicies.measurePolicy(arrangement, Cache.start, composer, 0);
                    int keyHash1 = Long.hashCode(composer.compositeKeyHash);
                    CompositionLocalMap localMap1 = composer.currentLocalMap();
                    ComposeModifier columnModifier = ComposeUtils.composeSingle(composer, weightModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(nodeKey, composer, columnPolicy);
                    NodeUpdater.set(localMapKey, composer, localMap1);
                    ErrorFactory.applyKeyHash(keyHash1, composer, hashKey, composer);
                    NodeUpdater.set(modifierKey, composer, columnModifier);
                    // This nested row holds the title text, followed by the flag dot when the item
                    // is flagged.
                    RowMeasurePolicy titlePolicy = RowPolicies.measurePolicy(rowArrangement, rowAlignment, composer, 48);
                    int keyHash2 = Long.hashCode(composer.compositeKeyHash);
                    CompositionLocalMap localMap2 = composer.currentLocalMap();
                    ComposeModifier titleModifier = ComposeUtils.composeSingle(composer, modifiers);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(nodeKey, composer, titlePolicy);
                    NodeUpdater.set(localMapKey, composer, localMap2);
                    ErrorFactory.applyKeyHash(keyHash2, composer, hashKey, composer);
                    NodeUpdater.set(modifierKey, composer, titleModifier);
                    // The item's fields are read inside their own group. A blank name falls back
                    // to the unnamed-product string resource.
                    composer.startGroup(2061871210);
                    String name = item.name;
                    String quantity = item.quantity;
                    String location = item.location;
                    String barcode = item.barcode;
                    String expiry = item.expiry;
                    String title = StringsKt.isBlank(name) ? StringResources.stringResource(R.string.ui_product_unnamed, composer) : name;
                    composer.end(false);
                    LocalKey themeKey = LocalConfigKey.INSTANCE;
                    TypeStyle bodyStyle = ((ThemeValues) composer.consume(themeKey)).bodyStyle;
                    TextWeight demiBold = TextWeight.DemiBold;
                    float titleWeight = 1.0F;
                    if (!(1.0F > 0.0)) {
                        ArgumentErrors.raise("invalid weight; must be greater than zero");
                    }
                    // The title has its own weight so that it shares the row with the dot that may
                    // follow it. It is drawn demi-bold in the theme's body style.
                    TextComposables.text(title, new WeightModifier(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : titleWeight, false), 0L, 0L,
                            demiBold, 0L, null, null, 0L, 0, false, 0, 0, bodyStyle, composer, 1572864, 0, 131004);
                    // Marker dot for items whose key is in the flagged list
                    if (flaggedKeys.contains(TeamWatchScreens.buildItemKey(barcode, item.batchCode, expiry, location))) {
                        // Both branches open and close a group with its own key, so the composer
                        // can tell the dotted and undotted layouts apart between passes.
                        composer.startGroup(-506010020);
                        Spacing.spacer(composer, Sizes.width(6.0F));
                        // The dot is a surface with rounded corners of 6 in the config's highlight
                        // colour. A spacer of width 6 comes before it.
                        SurfaceBox.surface(null, CornerShapes.roundedCorners(6.0F),
                                ((ConfigValue) composer.consume(LocalConfigKey.KEY)).highlight, 0L, 0.0F, 0.0F,
                                TypeDescriptors.typeDescriptor13, composer, 12582912, 121);
                        composer.end(false);
                    } else {
                        composer.startGroup(-505253713);
                        composer.end(false);
                    }
                    // This closes the title row; the details caption below goes into the same
                    // column.
                    composer.end(true);
                    // The expiry text is formatted first and dropped afterwards if the expiry is
                    // blank.
                    String expiryText = StringResources.formattedStringResource(R.string.ui_watch_part_expiry_fmt, new Object[]{expiry}, composer);
                    boolean noExpiry = StringsKt.isBlank(expiry);
                    String barcodeText = null;
                    if (noExpiry) {
                        expiryText = null;
                    }
                    String quantityText = StringResources.formattedStringResource(R.string.ui_watch_part_qty_fmt, new Object[]{quantity}, composer);
                    if (StringsKt.isBlank(quantity)) {
                        quantityText = null;
                    }
                    // Blank location and barcode values become null so that they drop out of the
                    // joined caption.
                    if (StringsKt.isBlank(location)) {
                        location = null;
                    }
                    if (StringsKt.isBlank(barcode)) {
                        barcode = null;
                    }
                    // The barcode text is formatted only when a barcode exists. The two cases use
                    // different group keys so each keeps its own group.
                    if (barcode == null) {
                        composer.startGroup(-600052300);
                    } else {
                        composer.startGroup(-600052299);
                        barcodeText = StringResources.formattedStringResource(R.string.ui_watch_part_barcode_fmt, new Object[]{barcode}, composer);
                    }
                    composer.end(false);
                    // The nulled parts are left out before joining with " · ". Example: with a
                    // blank expiry, quantity "3", location "Shelf A" and a blank barcode, the
                    // caption is the formatted quantity text, then " · ", then "Shelf A".
                    String details = String.join(" \u00b7 ", CollectionsKt.listOfNotNull(new String[]{expiryText, quantityText, location, barcodeText}));
                    TypeStyle captionStyle = ((ThemeValues) composer.consume(themeKey)).captionStyle;
                    // The caption uses the theme's caption style and the config's subtle text
                    // colour.
                    TextComposables.text(details, null, ((ConfigValue) composer.consume(LocalConfigKey.KEY)).subtleText, 0L, null, 0L, null,
                            null, 0L, 0, false, 0, 0, captionStyle, composer, 0, 0, 131066);
                    // These two ends close the weighted column and then the outer row, the reverse
                    // of the order they were opened in.
                    composer.end(true);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
