/*
 * Runs the body of one of many small composable or measure lambdas, chosen by the byte slot fixed
 * at construction, so a single class serves many call sites. Each call to invoke casts its three
 * untyped arguments according to that slot. Composable branches read them as a receiver scope, a
 * Composer and an int change mask, then either emit UI or skip to the end of their group, and
 * return Unit. Layout branches (slots 2 to 4) read them as a MeasureScope, an Item and
 * Constraints, and return the result of the scope's layout call. Branches share no mutable state
 * except the restart icon cached in IconCache.restartIcon and the language value the Composer
 * remembers for slot 1.
 */
package unnamed;

import com.example.hxhapp.R;

import java.util.ArrayList;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.ui.graphics.vector.PathNode;
import kotlin.Unit;

/**
 * The same instance always runs the same branch because slot never changes after construction, so
 * a caller picks the behaviour only through the byte it passes in.
 */
public final class SlotRenderer implements ComposeLambda {
    /**
     * Selects the switch branch in invoke; values 0 to 28 have their own branch and every other
     * byte, negative ones included, runs the default branch.
     */
    public final byte slot;
    
    /**
     * Accepts any byte without checking it; an out-of-range value is not an error and simply
     * renders the default Cancel label.
     */
    public SlotRenderer(byte slot) {
        this.slot = slot;
    }
    
    @Override
    public final Object invoke(Object receiver, Object composer, Object flags) {
        byte slot = this.slot;
        // Passed as the alignment argument of the layout calls in slots 2 and 3.
        Alignment emptyAlignment = Alignment.INSTANCE;
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        // Returned by every composable branch, which produce UI through the Composer rather than
        // through a return value.
        Unit unit = Unit.INSTANCE;
        // Always false, so each expression of the form cond ? true : defaultResult is just cond.
        boolean defaultResult = false;
        // Each branch returns, so no case falls through into the next.
        switch (slot) {
            case 0: {
                StyleParams style = (StyleParams) receiver;
                Composer comp = (Composer) composer;
                int mask = (Integer) flags;
                // When bits 1 and 2 are both clear the caller has not said whether style changed,
                // so the Composer is asked and the answer is recorded as bit 2 (changed) or bit 1
                // (same).
                if ((mask & 6) == 0) {
                    mask |= comp.changed(style) ? 4 : 2;
                }
                // With mask 16 and an unchanged style, mask becomes 18 and 18 & 0x13 is 18, so the
                // second argument is false; with a changed style mask becomes 20, 20 & 0x13 is 16,
                // and the argument is true. Setting bit 0 (mask 17) also makes it true.
                if (comp.shouldExecute(mask & 1, (mask & 0x13) != 18)) {
                    // Builds a modifier with a minimum height of Fill.minHeight, chains
                    // Modifiers.BASE, combines it with Fill.modifier, paints style.color behind it
                    // in Shapes.DEFAULT, and emits the result through RequestCache.
                    RequestCache.render(Backgrounds.background(Modifiers.combine(Sizing.minSize(modifier, 0.0F, Fill.minHeight, 1).then(Modifiers.BASE), Fill.modifier), style.color, Shapes.DEFAULT), comp, 0);
                } else {
                    // Taken when shouldExecute returns false; the group's previous output is kept
                    // unchanged.
                    comp.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                ColumnScope items = (ColumnScope) receiver;
                Composer comp = (Composer) composer;
                int mask = (Integer) flags;
                // Used only as a null check: calling getClass on a null receiver throws
                // NullPointerException before anything is emitted.
                items.getClass();
                // The second argument is false only when bit 4 is set and bit 0 is clear, for
                // example mask 16 or 18; mask 17 or 0 gives true.
                if (comp.shouldExecute(mask & 1, (mask & 0x11) != 16)) {
                    // The row content is given a height of 14 on the modifier companion.
                    ComposeModifier contentModifier = Sizing.height(modifier, 14.0F);
                    // The measure policy spaces children 10 apart and aligns them with
                    // Cache.startAlignment; it is computed before the node is opened because the
                    // node setters below need it.
                    zq1 measurePolicy = ColumnPolicies.measurePolicy(new Spacing(10.0F, new Checks((byte) 8)), Cache.startAlignment, comp, 6);
                    // The Composer's compound key is folded to an int here and later stored on the
                    // node through NodeSetters.KEY_HASH.
                    int hashCode = Long.hashCode(comp.compoundKey);
                    CompositionLocalMap upstreamLocals = comp.currentLocals();
                    // The modifier is materialized against this Composer before the node starts,
                    // so the MODIFIER setter receives the materialized value rather than the raw
                    // height modifier.
                    ComposeModifier materialized = ComposeUtils.materializeModifier(comp, contentModifier);
                    // Throws NullPointerException if ConstantsHolder.defaultValue is null; the
                    // value itself is not used.
                    ConstantsHolder.defaultValue.getClass();
                    // Opens the node that comp.end(true) closes at the end of this branch;
                    // everything emitted in between becomes its content.
                    comp.startReusableNode();
                    // On first insertion a new node is created from NodeFactories.LAYOUT_NODE; on
                    // recomposition the existing node is reused, so the setters below only update
                    // it.
                    if (comp.inserting) {
                        comp.createNode(NodeFactories.LAYOUT_NODE);
                    } else {
                        comp.useNode();
                    }
                    // The setters run after the node is created or reused, because they write to
                    // the current node; the modifier is set only after Setter.commit.
                    NodeUpdater.set(NodeSetters.MEASURE_POLICY, comp, measurePolicy);
                    NodeUpdater.set(NodeSetters.LOCALS, comp, upstreamLocals);
                    Integer keyHash = hashCode;
                    NodeUpdater.set(NodeSetters.KEY_HASH, comp, keyHash);
                    NodeUpdater.commit(comp);
                    NodeUpdater.set(NodeSetters.MODIFIER, comp, materialized);
                    // On the first composition rememberedValue returns EMPTY, so a state holder is
                    // created from LocaleManager.currentLanguage() and stored. Later
                    // recompositions reuse the stored holder, so a language picked in the content
                    // is not reset to the locale on every pass.
                    Object stateHolder = comp.rememberedValue();
                    if (stateHolder == ComposeConstants.EMPTY) {
                        stateHolder = States.mutableStateOf(LocaleManager.currentLanguage());
                        comp.updateRememberedValue(stateHolder);
                    }
                    // Handed to ContentLambda below, which is the only place the remembered
                    // language is read or changed in this branch.
                    MutableValue selectedLang = (MutableValue) stateHolder;
                    String tvLang = Strings.resolve(R.string.settings_language_title, comp);
                    LocalKey rgLang = TypographyLocals.TYPOGRAPHY;
                    // Both texts read the typography from the same provider key; the title uses
                    // its titleStyle and an emphasized weight.
                    TextStyleSpec titleStyle = ((AppTypography) comp.consume(rgLang)).titleMedium;
                    TextComposables.text(tvLang, null, 0L, 0L, FontWeight.EMPHASIZED, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, comp, 1572864, 0, 131006);
                    String hintLang = Strings.resolve(R.string.settings_language_subtitle, comp);
                    TextStyleSpec bodyStyle = ((AppTypography) comp.consume(rgLang)).bodySmall;
                    // The subtitle takes the secondaryColor from the COLORS provider and the
                    // theme's bodyStyle.
                    TextComposables.text(hintLang, null, ((ConfigValue) comp.consume(LocalConfigKey.COLORS)).secondaryColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, bodyStyle, comp, 0, 0, 131066);
                    // The surface's content is a ContentLambda of variant 0 over the remembered
                    // language, wrapped as a composable lambda under a fixed key so the Composer
                    // can match it across recompositions.
                    SurfaceFactory.create(Modifiers.BASE, new Spacing(8.0F, new Checks((byte) 8)), null, null, 0, 0, ComposableLambdaFactory.lambda(1725538546, new ContentLambda(selectedLang, (byte) 0), comp), comp, 1572918);
                    // Closes the node opened by startReusableNode; leaving it out would leave the
                    // Composer's group structure unbalanced.
                    comp.end(true);
                } else {
                    comp.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                // Measures with the horizontal padding removed from the constraints
                MeasureScope scope = (MeasureScope) receiver;
                Item measurable = (Item) composer;
                Constraints constraints = (Constraints) flags;
                // Converts 10 to pixels with the scope's density; at density 2 this gives 20, so
                // doublePadding is 40.
                int padding = scope.roundToPx(10.0F);
                long packed = constraints.value;
                int doublePadding = padding * 2;
                // The constraints are offset by doublePadding horizontally and zero vertically
                // before the child is measured.
                LayoutNode wrappedNode = measurable.measure(PackedColor.offset(doublePadding, 0, packed));
                int height = wrappedNode.height;
                // The reported width is the measured width minus doublePadding, so a child
                // measured 300 wide at density 2 reports 300 - 40 = 260; the height is passed
                // through and LayoutPlacer mode 1 positions the child using padding.
                return scope.layout(wrappedNode.width - doublePadding, height, emptyAlignment, new LayoutPlacer(wrappedNode, padding, (byte) 1));
            }
            case 3: {
                // Measures with the vertical padding removed from the constraints
                MeasureScope scope = (MeasureScope) receiver;
                Item measurable = (Item) composer;
                Constraints constraints = (Constraints) flags;
                // Same conversion as slot 2; at density 3 padding is 30 and doublePadding 60.
                int padding = scope.roundToPx(10.0F);
                long packed = constraints.value;
                int doublePadding = padding * 2;
                // The offset applies only to the vertical axis here, the mirror of slot 2.
                LayoutNode wrappedNode = measurable.measure(PackedColor.offset(0, doublePadding, packed));
                // A child measured 200 high at density 3 reports 200 - 60 = 140 while its width
                // passes through unchanged.
                int height = wrappedNode.height - doublePadding;
                // LayoutPlacer mode 0 is used here, against mode 1 in the horizontal branch, with
                // the same padding value.
                return scope.layout(wrappedNode.width, height, emptyAlignment, new LayoutPlacer(wrappedNode, padding, (byte) 0));
            }
            case 4: {
                MeasureScope scope = (MeasureScope) receiver;
                // The child is measured with the incoming constraints unchanged, so the layout
                // size equals the child's measured size.
                LayoutNode wrappedNode = ((Item) composer).measure(((Constraints) flags).value);
                int width = wrappedNode.width;
                int height = wrappedNode.height;
                PlacementConfig config = new PlacementConfig((byte) 16);
                NodePlacer placer = new NodePlacer(wrappedNode, (byte) 1);
                // Uses the ruler-aware layout call with a PlacementConfig of variant 16 and a
                // NodePlacer of variant 1 instead of the plain layout used in slots 2 and 3.
                return scope.layoutWithRulers(width, height, Alignment.INSTANCE, config, placer);
            }
            case 5: {
                RowScope actions = (RowScope) receiver;
                Composer comp = (Composer) composer;
                int mask = (Integer) flags;
                actions.getClass();
                // Same skip test as slot 1: only bit 4 set with bit 0 clear lets the branch skip.
                if (comp.shouldExecute(mask & 1, (mask & 0x11) != 16 ? true : defaultResult)) {
                    // The icon and label sit side by side; the icon is sized 16 and the label is
                    // built with a spacer of 4 before it.
                    IconKt.Icon(DeleteIcons.deleteIcon(), null, Modifiers.size(modifier, 16.0F), 0L, comp, 432, 8);
                    // The label is drawn at 12 sp, matching slot 6, while most other label slots
                    // keep the default size by passing 0L.
                    TextComposables.text(SpacerStrings.withSpacer(4.0F, comp, R.string.common_batch_delete, comp), null, 0L, TextUnits.sp(12), null, 0L, null, null, 0L, 0, false, 0, 0, null, comp, 24576, 0, 262126);
                } else {
                    comp.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                RowScope holder = (RowScope) receiver;
                Composer comp = (Composer) composer;
                int mask = (Integer) flags;
                holder.getClass();
                if (comp.shouldExecute(mask & 1, (mask & 0x11) != 16 ? true : defaultResult)) {
                    // Plain label at 12 sp with no icon.
                    TextComposables.text(Strings.resolve(R.string.screen_batches_multiselect, comp), null, 0L, TextUnits.sp(12), null, 0L, null, null, 0L, 0, false, 0, 0, null, comp, 24576, 0, 262126);
                } else {
                    comp.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                RowScope container = (RowScope) receiver;
                Composer cmp = (Composer) composer;
                int sp = (Integer) flags;
                container.getClass();
                if (cmp.shouldExecute(sp & 1, (sp & 0x11) != 16)) {
                    // Read once per composition; a null value means the icon has not yet been
                    // built in this process.
                    StyleKey cached = IconCache.restartIcon;
                    // Builds the restart icon once and caches it
                    if (cached == null) {
                        // The vector uses a size and viewport of 24 units, which all path
                        // coordinates below are expressed in.
                        IconBuilder imgVecBuilder = new IconBuilder("Filled.RestartAlt", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int clrCode = FillRule.DEFAULT;
                        long color;
                        // Both paths are filled with the same color: it is kept in color so the
                        // second SolidFill gets an equal value.
                        SolidFill solid = new SolidFill(color = HashSeeds.DEFAULT_COLOR);
                        // The first path is built through PathBuilder's drawing calls, mixing
                        // absolute and relative commands.
                        PathBuilder pathStr = new PathBuilder((byte) 0);
                        pathStr.moveTo(12.0F, 5.0F);
                        pathStr.verticalLineTo(2.0F);
                        pathStr.lineTo(8.0F, 6.0F);
                        pathStr.lineToRelative(4.0F, 4.0F);
                        pathStr.verticalLineTo(7.0F);
                        pathStr.curveToRelative(3.31F, 0.0F, 6.0F, 2.69F, 6.0F, 6.0F);
                        pathStr.curveToRelative(0.0F, 2.97F, -2.17F, 5.43F, -5.0F, 5.91F);
                        pathStr.verticalLineToRelative(2.02F);
                        pathStr.curveToRelative(3.95F, -0.49F, 7.0F, -3.85F, 7.0F, -7.93F);
                        pathStr.curveTo(20.0F, 8.58F, 16.42F, 5.0F, 12.0F, 5.0F);
                        pathStr.close();
                        // Adds the first path's nodes with fill solid before the second path is
                        // built, so the arrowed arc is drawn first.
                        IconBuilder.addPath(imgVecBuilder, pathStr.nodes, 0, solid);
                        SolidFill solidCopy = new SolidFill(color);
                        // The second path is built directly as a list of node objects, ending with
                        // PathNode.Close.INSTANCE to close the shape.
                        ArrayList vec = new ArrayList<>(32);
                        vec.add(new PathNode.MoveTo(6.0F, 13.0F));
                        vec.add(new PathNode.RelativeCurveTo(0.0F, -1.65F, 0.67F, -3.15F, 1.76F, -4.24F));
                        vec.add(new PathNode.LineTo(6.34F, 7.34F));
                        vec.add(new PathNode.CurveTo(4.9F, 8.79F, 4.0F, 10.79F, 4.0F, 13.0F));
                        vec.add(new PathNode.RelativeCurveTo(0.0F, 4.08F, 3.05F, 7.44F, 7.0F, 7.93F));
                        vec.add(new PathNode.RelativeVerticalTo(-2.02F));
                        vec.add(new PathNode.CurveTo(8.17F, 18.43F, 6.0F, 15.97F, 6.0F, 13.0F));
                        vec.add(PathNode.Close.INSTANCE);
                        IconBuilder.addPath(imgVecBuilder, vec, 0, solidCopy);
                        // Built once and stored in the static field, so later calls in any slot 7
                        // instance skip the whole builder block.
                        cached = imgVecBuilder.build();
                        IconCache.restartIcon = cached;
                    }
                    // The cached icon is shown at size 16, like the icons in slots 5 and 12.
                    IconKt.Icon(cached, null, Modifiers.size(modifier, 16.0F), 0L, cmp, 432, 8);
                    // The clear-filters label uses default text size, unlike the 12 sp labels in
                    // slots 5 and 6.
                    TextComposables.text(SpacerStrings.withSpacer(4.0F, cmp, R.string.screen_batches_clear_filters, cmp), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, cmp, 0, 0, 262142);
                } else {
                    cmp.skipToGroupEnd();
                }
                return unit;
            }
            case 8: {
                RowScope holder = (RowScope) receiver;
                Composer comp = (Composer) composer;
                int mask = (Integer) flags;
                holder.getClass();
                if (comp.shouldExecute(mask & 1, (mask & 0x11) != 16 ? true : defaultResult)) {
                    // Slots 8 and 10 render the same delete-record label, and slots 9 and 11 the
                    // same keep-record label, so changing one does not change its twin.
                    TextComposables.text(Strings.resolve(R.string.dialog_btn_delete_record, comp), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, comp, 0, 0, 262142);
                } else {
                    comp.skipToGroupEnd();
                }
                return unit;
            }
            case 9: {
                RowScope holder = (RowScope) receiver;
                Composer comp = (Composer) composer;
                int mask = (Integer) flags;
                holder.getClass();
                if (comp.shouldExecute(mask & 1, (mask & 0x11) != 16 ? true : defaultResult)) {
                    // Keep-record label, identical in output to slot 11.
                    TextComposables.text(Strings.resolve(R.string.dialog_btn_keep_record, comp), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, comp, 0, 0, 262142);
                } else {
                    comp.skipToGroupEnd();
                }
                return unit;
            }
            case 10: {
                RowScope holder = (RowScope) receiver;
                Composer comp = (Composer) composer;
                int mask = (Integer) flags;
                holder.getClass();
                if (comp.shouldExecute(mask & 1, (mask & 0x11) != 16 ? true : defaultResult)) {
                    TextComposables.text(Strings.resolve(R.string.dialog_btn_delete_record, comp), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, comp, 0, 0, 262142);
                } else {
                    comp.skipToGroupEnd();
                }
                return unit;
            }
            case 11: {
                RowScope holder = (RowScope) receiver;
                Composer comp = (Composer) composer;
                int mask = (Integer) flags;
                holder.getClass();
                if (comp.shouldExecute(mask & 1, (mask & 0x11) != 16 ? true : defaultResult)) {
                    TextComposables.text(Strings.resolve(R.string.dialog_btn_keep_record, comp), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, comp, 0, 0, 262142);
                } else {
                    comp.skipToGroupEnd();
                }
                return unit;
            }
            case 12: {
                RowScope holder = (RowScope) receiver;
                Composer comp = (Composer) composer;
                int mask = (Integer) flags;
                holder.getClass();
                if (comp.shouldExecute(mask & 1, (mask & 0x11) != 16 ? true : defaultResult)) {
                    // Shows the edit icon at size 16 followed by the edit label with a 4 spacer.
                    IconKt.Icon(Icons.edit(), null, Modifiers.size(modifier, 16.0F), 0L, comp, 432, 8);
                    TextComposables.text(SpacerStrings.withSpacer(4.0F, comp, R.string.comp_edit_batch, comp), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, comp, 0, 0, 262142);
                } else {
                    comp.skipToGroupEnd();
                }
                return unit;
            }
            case 13: {
                RowScope holder = (RowScope) receiver;
                Composer comp = (Composer) composer;
                int mask = (Integer) flags;
                holder.getClass();
                if (comp.shouldExecute(mask & 1, (mask & 0x11) != 16 ? true : defaultResult)) {
                    // The delete label takes errorColor from the COLORS provider instead of the
                    // default text color.
                    TextComposables.text(Strings.resolve(R.string.misc_delete, comp), null, ((ConfigValue) comp.consume(LocalConfigKey.COLORS)).errorColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, comp, 0, 0, 262138);
                } else {
                    comp.skipToGroupEnd();
                }
                return unit;
            }
            case 14: {
                RowScope holder = (RowScope) receiver;
                Composer comp = (Composer) composer;
                int mask = (Integer) flags;
                holder.getClass();
                if (comp.shouldExecute(mask & 1, (mask & 0x11) != 16 ? true : defaultResult)) {
                    // Save label for the batch edit form.
                    TextComposables.text(Strings.resolve(R.string.screen_batches_edit_save, comp), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, comp, 0, 0, 262142);
                } else {
                    comp.skipToGroupEnd();
                }
                return unit;
            }
            case 15: {
                RowScope holder = (RowScope) receiver;
                Composer comp = (Composer) composer;
                int mask = (Integer) flags;
                holder.getClass();
                if (comp.shouldExecute(mask & 1, (mask & 0x11) != 16 ? true : defaultResult)) {
                    // Slots 15, 17, 19, 24, 27 and the default branch all render the same Cancel
                    // label.
                    TextComposables.text(Strings.resolve(R.string.ui_cancel, comp), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, comp, 0, 0, 262142);
                } else {
                    comp.skipToGroupEnd();
                }
                return unit;
            }
            case 16: {
                RowScope holder = (RowScope) receiver;
                Composer comp = (Composer) composer;
                int mask = (Integer) flags;
                holder.getClass();
                if (comp.shouldExecute(mask & 1, (mask & 0x11) != 16 ? true : defaultResult)) {
                    // OK label, the confirming counterpart to slot 15's Cancel.
                    TextComposables.text(Strings.resolve(R.string.ui_ok, comp), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, comp, 0, 0, 262142);
                } else {
                    comp.skipToGroupEnd();
                }
                return unit;
            }
            case 17: {
                RowScope holder = (RowScope) receiver;
                Composer comp = (Composer) composer;
                int mask = (Integer) flags;
                holder.getClass();
                if (comp.shouldExecute(mask & 1, (mask & 0x11) != 16 ? true : defaultResult)) {
                    TextComposables.text(Strings.resolve(R.string.ui_cancel, comp), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, comp, 0, 0, 262142);
                } else {
                    comp.skipToGroupEnd();
                }
                return unit;
            }
            case 18: {
                RowScope holder = (RowScope) receiver;
                Composer comp = (Composer) composer;
                int mask = (Integer) flags;
                holder.getClass();
                if (comp.shouldExecute(mask & 1, (mask & 0x11) != 16 ? true : defaultResult)) {
                    // Label for starting an update.
                    TextComposables.text(Strings.resolve(R.string.screen_dash_start_update, comp), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, comp, 0, 0, 262142);
                } else {
                    comp.skipToGroupEnd();
                }
                return unit;
            }
            case 19: {
                RowScope holder = (RowScope) receiver;
                Composer comp = (Composer) composer;
                int mask = (Integer) flags;
                holder.getClass();
                if (comp.shouldExecute(mask & 1, (mask & 0x11) != 16 ? true : defaultResult)) {
                    TextComposables.text(Strings.resolve(R.string.ui_cancel, comp), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, comp, 0, 0, 262142);
                } else {
                    comp.skipToGroupEnd();
                }
                return unit;
            }
            case 20: {
                RowScope holder = (RowScope) receiver;
                Composer comp = (Composer) composer;
                int mask = (Integer) flags;
                holder.getClass();
                if (comp.shouldExecute(mask & 1, (mask & 0x11) != 16 ? true : defaultResult)) {
                    // Slots 20, 21 and 22 render the three first-launch choices: network, local
                    // and later.
                    TextComposables.text(Strings.resolve(R.string.comp_first_launch_net_btn, comp), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, comp, 0, 0, 262142);
                } else {
                    comp.skipToGroupEnd();
                }
                return unit;
            }
            case 21: {
                RowScope holder = (RowScope) receiver;
                Composer comp = (Composer) composer;
                int mask = (Integer) flags;
                holder.getClass();
                if (comp.shouldExecute(mask & 1, (mask & 0x11) != 16 ? true : defaultResult)) {
                    TextComposables.text(Strings.resolve(R.string.comp_first_launch_local_btn, comp), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, comp, 0, 0, 262142);
                } else {
                    comp.skipToGroupEnd();
                }
                return unit;
            }
            case 22: {
                RowScope holder = (RowScope) receiver;
                Composer comp = (Composer) composer;
                int mask = (Integer) flags;
                holder.getClass();
                if (comp.shouldExecute(mask & 1, (mask & 0x11) != 16 ? true : defaultResult)) {
                    TextComposables.text(Strings.resolve(R.string.comp_first_launch_later_btn, comp), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, comp, 0, 0, 262142);
                } else {
                    comp.skipToGroupEnd();
                }
                return unit;
            }
            case 23: {
                RowScope current = (RowScope) receiver;
                Composer composerContext = (Composer) composer;
                int valParam = (Integer) flags;
                current.getClass();
                if (composerContext.shouldExecute(valParam & 1, (valParam & 0x11) != 16 ? true : defaultResult)) {
                    // Retry label for an archive password prompt.
                    String txt = Strings.resolve(R.string.comp_archive_pwd_retry, composerContext);
                    TextComposables.text(txt, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerContext, 0, 0, 262142);
                } else {
                    composerContext.skipToGroupEnd();
                }
                return unit;
            }
            case 24: {
                RowScope holder = (RowScope) receiver;
                Composer comp = (Composer) composer;
                int mask = (Integer) flags;
                holder.getClass();
                if (comp.shouldExecute(mask & 1, (mask & 0x11) != 16 ? true : defaultResult)) {
                    TextComposables.text(Strings.resolve(R.string.ui_cancel, comp), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, comp, 0, 0, 262142);
                } else {
                    comp.skipToGroupEnd();
                }
                return unit;
            }
            case 25: {
                RowScope state = (RowScope) receiver;
                Composer comp = (Composer) composer;
                int maskInt = (Integer) flags;
                state.getClass();
                // Slots 25 and 26 both render the got-it label.
                int flagsCombined = maskInt & 1;
                if (comp.shouldExecute(flagsCombined, (maskInt & 0x11) != 16 ? true : defaultResult)) {
                    String msg = Strings.resolve(R.string.ui_got_it, comp);
                    TextComposables.text(msg, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, comp, 0, 0, 262142);
                } else {
                    comp.skipToGroupEnd();
                }
                return unit;
            }
            case 26: {
                RowScope lang = (RowScope) receiver;
                Composer cFlags = (Composer) composer;
                int mask = (Integer) flags;
                lang.getClass();
                if (cFlags.shouldExecute(mask & 1, (mask & 0x11) != 16 ? true : defaultResult)) {
                    String resStr = Strings.resolve(R.string.ui_got_it, cFlags);
                    TextComposables.text(resStr, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, cFlags, 0, 0, 262142);
                } else {
                    cFlags.skipToGroupEnd();
                }
                return unit;
            }

            case 27: {
                RowScope holder = (RowScope) receiver;
                Composer comp = (Composer) composer;
                int mask = (Integer) flags;
                holder.getClass();
                if (comp.shouldExecute(mask & 1, (mask & 0x11) != 16 ? true : defaultResult)) {
                    TextComposables.text(Strings.resolve(R.string.ui_cancel, comp), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, comp, 0, 0, 262142);
                } else {
                    comp.skipToGroupEnd();
                }
                return unit;
            }
            case 28: {
                RowScope holder = (RowScope) receiver;
                Composer comp = (Composer) composer;
                int mask = (Integer) flags;
                holder.getClass();
                if (comp.shouldExecute(mask & 1, (mask & 0x11) != 16 ? true : defaultResult)) {
                    // Add label.
                    TextComposables.text(Strings.resolve(R.string.ui_add, comp), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, comp, 0, 0, 262142);
                } else {
                    comp.skipToGroupEnd();
                }
                return unit;
            }
            // Reached for any slot outside 0 to 28, including negative bytes, and renders the
            // Cancel label.
            default: {
                RowScope holder = (RowScope) receiver;
                Composer comp = (Composer) composer;
                int mask = (Integer) flags;
                holder.getClass();
                if (comp.shouldExecute(mask & 1, (mask & 0x11) != 16 ? true : defaultResult)) {
                    // Same label and skip test as the other Cancel slots.
                    TextComposables.text(Strings.resolve(R.string.ui_cancel, comp), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, comp, 0, 0, 262142);
                } else {
                    comp.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
