/*
 * Renders one of a fixed set of small dialog and panel fragments, chosen by the byte kind given at
 * construction; most are a single text label drawn through ButtonKt.Button. invoke receives the
 * Composer and the change flags as its second and third arguments, and each branch first asks the
 * composer whether it must run, skipping to the group end otherwise. A few branches add an icon, a
 * progress indicator laid out in a hand-built row node, or a spacer, and one builds a vector icon
 * lazily into a static cache. Every call returns Unit.
 */
package unnamed;

import com.example.hxhapp.R;
import kotlin.Unit;

public final class DialogButtonRenderer implements ComposeLambda {
    /**
     * Selects the fragment: values 0 to 28 each have their own branch, and any other value renders
     * the cancel label.
     */
    public final byte kind;

    /**
     * The kind cannot change after construction, so the same instance always draws the same
     * content.
     */
    public DialogButtonRenderer(byte kind) {
        this.kind = kind;
    }

    /**
     * The composer arrives as obj2 and a boxed Integer of change flags as obj3; an obj2 of another
     * type or a null obj3 fails the casts before anything is drawn.
     */
    @Override
    public final Object invoke(Object obj1, Object obj2, Object obj3) {
        byte kind = this.kind;
        Composer $composer = (Composer) obj2;
        int $changed = (Integer) obj3;

        switch (kind) {
            case 0: {
                // Every branch uses this same gate, passing shouldExecute the low bit of $changed
                // and whether bits 0x01 and 0x10 together differ from exactly 0x10. For $changed =
                // 16 that gives 0 and false, for 17 it gives 1 and true, and for 0 it gives 0 and
                // true.
                if (!$composer.shouldExecute($changed & 1, ($changed & 0x11) != 16)) {
                    // When execution is not needed, the composer jumps past this group and keeps
                    // what the previous run emitted instead of drawing again.
                    $composer.skipToGroupEnd();
                } else {
                    // Plain label: only the text and composer are supplied, and the trailing
                    // integers 0, 0, 262142 are the set shared by every branch that passes no
                    // other values.
                    TextComposables.text(StringResources.stringResource(R.string.ui_close, $composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer, 0, 0, 262142);
                }
                break;
            }
            case 1: {
                if (!$composer.shouldExecute($changed & 1, ($changed & 0x11) != 16)) {
                    $composer.skipToGroupEnd();
                } else {
                    // Icon with a content description string rather than null, sized through
                    // SizeUtils.size with 18.
                    IconKt.Icon(DialogUtils.icon(), StringResources.stringResource(R.string.comp_cd_scan_join, $composer), SizeUtils.size(ModifierFactory.INSTANCE, 18.0f), 0L, $composer, 384, 8);
                }
                break;
            }
            case 2: {
                if (!$composer.shouldExecute($changed & 1, ($changed & 0x11) != 16)) {
                    $composer.skipToGroupEnd();
                } else {
                    // Draws the same close label as kind 0; the two kinds differ only in their
                    // kind value.
                    TextComposables.text(StringResources.stringResource(R.string.ui_close, $composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer, 0, 0, 262142);
                }
                break;
            }
            case 3: {
                if (!$composer.shouldExecute($changed & 1, ($changed & 0x11) != 16)) {
                    $composer.skipToGroupEnd();
                } else {
                    TextComposables.text(StringResources.stringResource(R.string.team_exit_local_confirm_btn, $composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer, 0, 0, 262142);
                }
                break;
            }
            case 4: {
                if (!$composer.shouldExecute($changed & 1, ($changed & 0x11) != 16)) {
                    $composer.skipToGroupEnd();
                } else {
                    // Supplies a 12 sp value in the fourth position, and its trailing integers
                    // (24576, 262126) differ from the plain-label set; they travel together with
                    // that argument set.
                    TextComposables.text(StringResources.stringResource(R.string.comp_team_sync_now, $composer), null, 0L, TextUnits.sp(12), null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer, 24576, 0, 262126);
                }
                break;
            }
            case 5: {
                if (!$composer.shouldExecute($changed & 1, ($changed & 0x11) != 16)) {
                    $composer.skipToGroupEnd();
                } else {
                    // Kinds 5, 7, 8, 10, 12, 25 and the default all draw this identical cancel
                    // label.
                    TextComposables.text(StringResources.stringResource(R.string.ui_cancel, $composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer, 0, 0, 262142);
                }
                break;
            }
            case 6: {
                if (!$composer.shouldExecute($changed & 1, ($changed & 0x11) != 16)) {
                    $composer.skipToGroupEnd();
                } else {
                    TextComposables.text(StringResources.stringResource(R.string.comp_team_leave_confirm_btn, $composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer, 0, 0, 262142);
                }
                break;
            }
            case 7: {
                if (!$composer.shouldExecute($changed & 1, ($changed & 0x11) != 16)) {
                    $composer.skipToGroupEnd();
                } else {
                    TextComposables.text(StringResources.stringResource(R.string.ui_cancel, $composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer, 0, 0, 262142);
                }
                break;
            }
            case 8: {
                if (!$composer.shouldExecute($changed & 1, ($changed & 0x11) != 16)) {
                    $composer.skipToGroupEnd();
                } else {
                    TextComposables.text(StringResources.stringResource(R.string.ui_cancel, $composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer, 0, 0, 262142);
                }
                break;
            }
            case 9: {
                if (!$composer.shouldExecute($changed & 1, ($changed & 0x11) != 16)) {
                    $composer.skipToGroupEnd();
                } else {
                    TextComposables.text(StringResources.stringResource(R.string.team_exit_leave_confirm_btn, $composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer, 0, 0, 262142);
                }
                break;
            }
            case 10: {
                if (!$composer.shouldExecute($changed & 1, ($changed & 0x11) != 16)) {
                    $composer.skipToGroupEnd();
                } else {
                    TextComposables.text(StringResources.stringResource(R.string.ui_cancel, $composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer, 0, 0, 262142);
                }
                break;
            }
            case 11: {
                if (!$composer.shouldExecute($changed & 1, ($changed & 0x11) != 16)) {
                    $composer.skipToGroupEnd();
                } else {
                    TextComposables.text(StringResources.stringResource(R.string.ui_diff_add_all, $composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer, 0, 0, 262142);
                }
                break;
            }
            case 12: {
                if (!$composer.shouldExecute($changed & 1, ($changed & 0x11) != 16)) {
                    $composer.skipToGroupEnd();
                } else {
                    TextComposables.text(StringResources.stringResource(R.string.ui_cancel, $composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer, 0, 0, 262142);
                }
                break;
            }
            case 13: {
                if (!$composer.shouldExecute($changed & 1, ($changed & 0x11) != 16)) {
                    $composer.skipToGroupEnd();
                } else {
                    TextComposables.text(StringResources.stringResource(R.string.legacy_watch_refresh_btn, $composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer, 0, 0, 262142);
                }
                break;
            }
            case 14: {
                if (!$composer.shouldExecute($changed & 1, ($changed & 0x11) != 16)) {
                    $composer.skipToGroupEnd();
                } else {
                    // Description text styled with the theme's textStyle, coloured with the
                    // configured textColor, and padded through RenderFactory.paddingDp with 4 in
                    // its second position.
                    String stringResource = StringResources.stringResource(R.string.legacy_watch_desc, $composer);
                    // Theme and config values are read from the composer through their keys on
                    // each run, so the label follows whatever values are currently provided.
                    StyleSpec style = ((ThemeValues) $composer.consume(LocalConfigKey.INSTANCE)).textStyle;
                    TextComposables.text(stringResource, RenderFactory.paddingDp(ModifierFactory.INSTANCE, 0.0f, 4.0f, 0.0f, 0.0f, 13), ((ConfigValue) $composer.consume(LocalConfigKey.INSTANCE)).textColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, style, $composer, 48, 0, 131064);
                }
                break;
            }
            case 15: {
                if (!$composer.shouldExecute($changed & 1, ($changed & 0x11) != 16)) {
                    $composer.skipToGroupEnd();
                } else {
                    // Clear-all label tinted with the configured tintColor at 13 sp, with its own
                    // trailing integers (24576, 262122) to match that argument set.
                    TextComposables.text(StringResources.stringResource(R.string.ui_clear_all, $composer), null, ((ConfigValue) $composer.consume(LocalConfigKey.INSTANCE)).tintColor, TextUnits.sp(13), null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer, 24576, 0, 262122);
                }
                break;
            }
            case 16: {
                if (!$composer.shouldExecute($changed & 1, ($changed & 0x11) != 16)) {
                    $composer.skipToGroupEnd();
                } else {
                    // Builds a row node by hand: a measure policy with 8 spacing and vertical
                    // centring, then a progress indicator and a loading label as its content.
                    VerticalAlignment alignment = Alignments.centerVertically;
                    RowMeasurePolicy policy = RowPolicies.measurePolicy(new Spacing(8.0f, new Checks((byte) 8)), alignment, $composer, 54);
                    // The compound key hash, the current composition locals and the composed
                    // modifier are captured before the node starts, because the updaters below
                    // store them on it.
                    int hashCode = Long.hashCode($composer.compoundKeyHash);
                    CompositionLocalMap currentCompositionLocalMap = $composer.getCurrentCompositionLocalMap();
                    ComposeModifier compose = ComposeUtils.composeSingle($composer, ModifierFactory.INSTANCE);
                    // Opens the group that endRestart(true) closes after the children, so the
                    // progress indicator and label emitted between the two belong to this node.
                    $composer.startReusableNode();
                    // A node is created only while the composer is inserting new content; on later
                    // runs the existing node is reused, and the setters below still run on
                    // each pass.
                    if ($composer.inserting) {
                        $composer.createNode(NodeFactories.constructor);
                    } else {
                        $composer.useNode();
                    }
                    // The measure policy, locals and hash are set before endNode and the modifier
                    // after it; branch 18 repeats exactly this sequence, so keep the two in step.
                    NodeUpdater.set(NodeSetters.SET_MEASURE_POLICY, $composer, policy);
                    NodeUpdater.set(NodeSetters.SET_LOCALS, $composer, currentCompositionLocalMap);
                    NodeUpdater.set(NodeSetters.SET_KEY_HASH, $composer, Integer.valueOf(hashCode));
                    NodeUpdater.apply($composer);
                    NodeUpdater.set(NodeSetters.SET_MODIFIER, $composer, compose);
                    // A progress indicator sized 16 is drawn inside the row, followed by the
                    // loading label in the theme's labelStyle.
                    ProgressKt.progress(SizeUtils.size(ModifierFactory.INSTANCE, 16.0f), 0L, 2.0f, 0L, 0, 0.0f, $composer, 390, 58);
                    TextComposables.text(StringResources.stringResource(R.string.ui_loading, $composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, ((ThemeValues) $composer.consume(LocalConfigKey.INSTANCE)).labelStyle, $composer, 0, 0, 131070);
                    // Closes the group opened above; without it the composer's groups would stay
                    // unbalanced for everything composed afterwards.
                    $composer.endRestart(true);
                }
                break;
            }
            case 17: {
                if (!$composer.shouldExecute($changed & 1, ($changed & 0x11) != 16)) {
                    $composer.skipToGroupEnd();
                } else {
                    String stringResource2 = StringResources.stringResource(R.string.ui_watch_empty, $composer);
                    StyleSpec style2 = ((ThemeValues) $composer.consume(LocalConfigKey.INSTANCE)).textStyle;
                    // Empty-state text with the theme textStyle and config textColor, sized
                    // through RenderFactory.sizeOf with 14.
                    TextComposables.text(stringResource2, RenderFactory.sizeOf(ModifierFactory.INSTANCE, 14.0f), ((ConfigValue) $composer.consume(LocalConfigKey.INSTANCE)).textColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, style2, $composer, 48, 0, 131064);
                }
                break;
            }
            case 18: {
                if (!$composer.shouldExecute($changed & 1, ($changed & 0x11) != 16)) {
                    $composer.skipToGroupEnd();
                } else {
                    VerticalAlignment alignment2 = Alignments.centerVertically;
                    // Same row layout as kind 16, with only the label string differing; an edit to
                    // one usually belongs in both.
                    RowMeasurePolicy policy2 = RowPolicies.measurePolicy(new Spacing(8.0f, new Checks((byte) 8)), alignment2, $composer, 54);
                    int hashCode2 = Long.hashCode($composer.compoundKeyHash);
                    CompositionLocalMap currentCompositionLocalMap2 = $composer.getCurrentCompositionLocalMap();
                    ComposeModifier compose2 = ComposeUtils.composeSingle($composer, ModifierFactory.INSTANCE);
                    $composer.startReusableNode();
                    if ($composer.inserting) {
                        $composer.createNode(NodeFactories.constructor);
                    } else {
                        $composer.useNode();
                    }
                    NodeUpdater.set(NodeSetters.SET_MEASURE_POLICY, $composer, policy2);
                    NodeUpdater.set(NodeSetters.SET_LOCALS, $composer, currentCompositionLocalMap2);
                    NodeUpdater.set(NodeSetters.SET_KEY_HASH, $composer, Integer.valueOf(hashCode2));
                    NodeUpdater.apply($composer);
                    NodeUpdater.set(NodeSetters.SET_MODIFIER, $composer, compose2);
                    ProgressKt.progress(SizeUtils.size(ModifierFactory.INSTANCE, 16.0f), 0L, 2.0f, 0L, 0, 0.0f, $composer, 390, 58);
                    TextComposables.text(StringResources.stringResource(R.string.legacy_watch_loading_browse, $composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, ((ThemeValues) $composer.consume(LocalConfigKey.INSTANCE)).labelStyle, $composer, 0, 0, 131070);
                    $composer.endRestart(true);
                }
                break;
            }
            case 19: {
                if (!$composer.shouldExecute($changed & 1, ($changed & 0x11) != 16)) {
                    $composer.skipToGroupEnd();
                } else {
                    TextComposables.text(StringResources.stringResource(R.string.ui_search, $composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer, 0, 0, 262142);
                }
                break;
            }
            case 20: {
                if (!$composer.shouldExecute($changed & 1, ($changed & 0x11) != 16)) {
                    $composer.skipToGroupEnd();
                } else {
                    String stringResource3 = StringResources.stringResource(R.string.ui_watch_browse_empty, $composer);
                    StyleSpec style3 = ((ThemeValues) $composer.consume(LocalConfigKey.INSTANCE)).textStyle;
                    // Unlike kind 17, this empty text passes no modifier, so its trailing integers
                    // differ again (0, 0, 131066).
                    TextComposables.text(stringResource3, null, ((ConfigValue) $composer.consume(LocalConfigKey.INSTANCE)).textColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, style3, $composer, 0, 0, 131066);
                }
                break;
            }
            case 21: {
                if (!$composer.shouldExecute($changed & 1, ($changed & 0x11) != 16)) {
                    $composer.skipToGroupEnd();
                } else {
                    // Emits only a spacer padded by 8 through SizeUtils.padding and draws nothing
                    // else.
                    Spacing.spacer($composer, SizeUtils.padding(ModifierFactory.INSTANCE, 8.0f));
                }
                break;
            }
            case 22: {
                if (!$composer.shouldExecute($changed & 1, ($changed & 0x11) != 16)) {
                    $composer.skipToGroupEnd();
                } else {
                    // Bold label: FontWeight.Bold goes in the fifth position, and the trailing
                    // integers change to 1572864, 0, 262078 with it.
                    TextComposables.text(StringResources.stringResource(R.string.team_legacy_onetap_btn, $composer), null, 0L, 0L, FontWeight.Bold, 0L, null, null, 0L, 0, false, 0, 0, null, $composer, 1572864, 0, 262078);
                }
                break;
            }
            case 23: {
                if (!$composer.shouldExecute($changed & 1, ($changed & 0x11) != 16)) {
                    $composer.skipToGroupEnd();
                } else {
                    TextComposables.text(StringResources.stringResource(R.string.team_legacy_manage_btn, $composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer, 0, 0, 262142);
                }
                break;
            }
            case 24: {
                if (!$composer.shouldExecute($changed & 1, ($changed & 0x11) != 16)) {
                    $composer.skipToGroupEnd();
                } else {
                    TextComposables.text(StringResources.stringResource(R.string.notif_unbind_confirm_btn, $composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer, 0, 0, 262142);
                }
                break;
            }
            case 25: {
                if (!$composer.shouldExecute($changed & 1, ($changed & 0x11) != 16)) {
                    $composer.skipToGroupEnd();
                } else {
                    TextComposables.text(StringResources.stringResource(R.string.ui_cancel, $composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer, 0, 0, 262142);
                }
                break;
            }
            case 26: {
                if (!$composer.shouldExecute($changed & 1, ($changed & 0x11) != 16)) {
                    $composer.skipToGroupEnd();
                } else {
                    // Icon then label: a 16-size icon from IconSource with no content description,
                    // followed by text that HttpStatusMapper.formatString builds from the refresh
                    // string and 4.0f.
                    IconKt.Icon(IconSource.icon(), null, SizeUtils.size(ModifierFactory.INSTANCE, 16.0f), 0L, $composer, 432, 8);
                    TextComposables.text(HttpStatusMapper.formatString(4.0f, $composer, R.string.comp_refresh, $composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer, 0, 0, 262142);
                }
                break;
            }
            case 27: {
                if (!$composer.shouldExecute($changed & 1, ($changed & 0x11) != 16)) {
                    $composer.skipToGroupEnd();
                } else {
                    // The icon is built once and then cached.
                    StyleKey deleteForever = IconCache.deleteForever;
                    // The delete-forever vector is built only on the first render that finds the
                    // cache empty; later renders of kind 27 reuse the stored ImageVector.
                    if (deleteForever == null) {
                        // The builder is named Filled.DeleteForever and given 24 for its size and
                        // viewport, and the path is filled solid black below.
                        IconBuilder builder = new IconBuilder("Filled.DeleteForever", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = VectorDefaults.fillType;
                        SolidFill fill = new SolidFill(ColorPalette.black);
                        // The first subpath outlines the can body: from (6,19) it curves to
                        // (8,21), runs to (16,21), curves to (18,19), rises to (18,7), crosses to
                        // (6,7) and drops 12 back to (6,19).
                        VectorPath path = IconPaths.startAt(6.0f, 19.0f);
                        path.curveRel(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        path.horizontalRel(8.0f);
                        path.curveRel(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        path.lineTo(18.0f, 7.0f);
                        path.lineTo(6.0f, 7.0f);
                        path.verticalRel(12.0f);
                        path.close();
                        // The second subpath is an X centred on (12,14), with arms built from 1.41
                        // and 2.12 steps that meet at (12,12.59), (13.41,14), (12,15.41) and
                        // (10.59,14).
                        path.moveTo(8.46f, 11.88f);
                        path.lineRel(1.41f, -1.41f);
                        path.lineTo(12.0f, 12.59f);
                        path.lineRel(2.12f, -2.12f);
                        path.lineRel(1.41f, 1.41f);
                        path.lineTo(13.41f, 14.0f);
                        path.lineRel(2.12f, 2.12f);
                        path.lineRel(-1.41f, 1.41f);
                        path.lineTo(12.0f, 15.41f);
                        path.lineRel(-2.12f, 2.12f);
                        path.lineRel(-1.41f, -1.41f);
                        path.lineTo(10.59f, 14.0f);
                        path.lineRel(-2.13f, -2.12f);
                        path.close();
                        // The third subpath is the lid: from (15.5,4) up to (14.5,3), left to
                        // (9.5,3), down to (8.5,4), out to (5,4), then a strip 2 high across to
                        // (19,6) and back up to (19,4).
                        path.moveTo(15.5f, 4.0f);
                        path.lineRel(-1.0f, -1.0f);
                        path.horizontalRel(-5.0f);
                        path.lineRel(-1.0f, 1.0f);
                        path.lineTo(5.0f, 4.0f);
                        path.verticalRel(2.0f);
                        path.horizontalRel(14.0f);
                        path.lineTo(19.0f, 4.0f);
                        path.close();
                        // All three subpaths are added as one path of nodes with the black fill,
                        // and the built vector is stored in IconCache so the null check succeeds
                        // next time.
                        IconBuilder.addPath(builder, path.nodes, 0, fill);
                        deleteForever = builder.build();
                        IconCache.deleteForever = deleteForever;
                    }
                    // Both the icon and the warning label use the configured tintColor: it is read
                    // once here for the icon and again inside the label call.
                    long tintColor = ((ConfigValue) $composer.consume(LocalConfigKey.INSTANCE)).tintColor;
                    IconKt.Icon(deleteForever, null, SizeUtils.size(ModifierFactory.INSTANCE, 16.0f), tintColor, $composer, 432, 0);
                    TextComposables.text(HttpStatusMapper.formatString(4.0f, $composer, R.string.comp_deregister_btn_warning, $composer), null, ((ConfigValue) $composer.consume(LocalConfigKey.INSTANCE)).tintColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer, 0, 0, 262138);
                }
                break;
            }
            case 28: {
                if (!$composer.shouldExecute($changed & 1, ($changed & 0x11) != 16)) {
                    $composer.skipToGroupEnd();
                } else {
                    TextComposables.text(StringResources.stringResource(R.string.comp_deregister_backup_btn, $composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer, 0, 0, 262142);
                }
                break;
            }
            // Covers kind values 29 and above and all negative bytes with the cancel label, so an
            // unknown kind still draws something.
            default: {
                if (!$composer.shouldExecute($changed & 1, ($changed & 0x11) != 16)) {
                    $composer.skipToGroupEnd();
                } else {
                    TextComposables.text(StringResources.stringResource(R.string.ui_cancel, $composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer, 0, 0, 262142);
                }
                break;
            }
        }
        // Each branch only emits content, so the caller receives Unit whichever kind ran and
        // whether or not the body was skipped.
        return Unit.INSTANCE;
    }
}
