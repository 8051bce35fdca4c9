/*
 * Builds one product card as a row: a strip drawn with backgroundColor, then a weighted column
 * holding a title row, a tag row, a footer with dates and quantity, a bar driven by selected, a
 * toggle row, and an expandable details block. All data comes from final fields set once in the
 * constructor; g reads them on every call and drives the je3 composer it is given. Every node uses
 * the same steps: compute a policy, a key from composer.T and locals from l(), call c0, then
 * k(nodeFactory) or l0 depending on S, set policy, locals, key and modifier, add children, and
 * finish with p(true). Conditional parts open a bracket with Z and a distinct key and close it
 * with p(false) on every branch.
 */
package unnamed;

import com.example.hxhapp.R;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Implements ed3 through g, which casts its second argument to je3 and its third to Integer and
 * always returns at7.a.
 */
public final class ProductCardContent implements ed3 {
    public final long accentColor;
    public final boolean expandable;
    /**
     * Read as a Boolean to choose the toggle text, chevron label and rotation target, and passed
     * to m62.b; the StateActions built with byte 13 on it becomes the toggle row's click action.
     */
    public final r05 expanded;
    public final Long lastUpdated;
    public final BatchRecord item;
    public final oc3 onClick;
    public final oc3 onDelete;
    public final oc3 onEdit;
    /**
     * Within g this is only used as the progress source handed to ew5.b, wrapped in a
     * StateValueProvider.
     */
    public final sv6 selected;
    public final boolean showAction;
    /**
     * Read as a Boolean and ANDed with showAction to produce the checked value in the handled
     * branch.
     */
    public final r05 showDivider;
    public final ExpiryState status;
    /**
     * Shared by the open action (byte 11), the dismiss action (byte 12) and ItemMenuContent, and
     * read as the first argument of zf.a.
     */
    public final r05 sheetVisible;
    public final boolean marked;
    public final long backgroundColor;
    /**
     * Its d() result is read on every pass and applied to both axes of ScaleModifiers.scale on the 24.0f box.
     */
    public final cj scale;
    public final boolean handled;

    /**
     * The parameter order differs from the field order, so callers must follow this list; values
     * are stored without checks, and a null item makes g throw at item.getName().
     */
    public ProductCardContent(long backgroundColor, sv6 selected, long accentColor, boolean expandable, BatchRecord item,
        boolean marked, boolean handled, ExpiryState status, Long lastUpdated, boolean showAction,
                cj scale, oc3 onClick,
                r05 showDivider, r05 sheetVisible, oc3 onEdit,
                oc3 onDelete, r05 expanded) {
        this.backgroundColor = backgroundColor;
        this.selected = selected;
        this.accentColor = accentColor;
        this.expandable = expandable;
        this.item = item;
        this.marked = marked;
        this.handled = handled;
        this.status = status;
        this.lastUpdated = lastUpdated;
        this.showAction = showAction;
        this.scale = scale;
        this.onClick = onClick;
        this.showDivider = showDivider;
        this.sheetVisible = sheetVisible;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.expanded = expanded;
    }

    @Override
    public final Object g(final Object scope, final Object composerArg, final Object changedArg) {
        final je3 composer = (je3) composerArg;
        final int intValue = (Integer) changedArg;
        // The body runs only when this check passes; otherwise U() is called. For changedArg 16
        // the check receives 0 and false (16 & 0x11 is 0x10), for 17 it receives 1 and true.
        if (composer.R(intValue & 0x1, (intValue & 0x11) != 0x10)) {
            final w33 fillWidth = jq6.a;
            final qw4 rowModifier = el9.a(fillWidth);
            final y10 top = ko1.k;
            final mq start = sq.a;
            // This first node block sets the pattern that every later row, column and box repeats:
            // policy, key, locals and materialized modifier are all obtained before c0 is called.
            final pa6 rowPolicy = oa6.a(start, top, composer, 0);
            final int rowKey = Long.hashCode(composer.T);
            final mj5 rowLocals = composer.l();
            final qw4 rowMaterialized = dla.d(composer, rowModifier);
            composer.c0();
            final boolean inserting = composer.S;
            final vm3 nodeFactory = c74.Z;
            // S chooses between k(nodeFactory) and l0 before any property is set; every block
            // repeats this choice with the same nodeFactory.
            if (inserting) {
                composer.k(nodeFactory);
            }
            else {
                composer.l0();
            }
            final fv1 setPolicy = cwa.g;
            ika.d(setPolicy, composer, rowPolicy);
            final fv1 setLocals = cwa.f;
            ika.d(setLocals, composer, rowLocals);
            final Integer rowKeyValue = rowKey;
            final fv1 setKey = cwa.h;
            ika.d(setKey, composer, rowKeyValue);
            // Here the key is set through ika.d followed by ika.c, while the nested blocks pass
            // the same setKey to ErrorFactory.updateCompositeKey instead.
            ika.c(composer);
            final fv1 setModifier = cwa.e;
            ika.d(setModifier, composer, rowMaterialized);
            final qw4 stripModifier = jq6.q(5.0f).d(jq6.b);
            final tm3 rectangle = wt9.a;
            // The strip's modifier combines jq6.q(5.0f) with jq6.b and is filled with
            // backgroundColor on rectangle; it is drawn before the column so it sits first in the
            // row.
            u40.a(kj4.a(stripModifier, this.backgroundColor, rectangle), composer, 0);
            final RowItems rowScope = RowItems.INSTANCE;
            final nw4 modifier = nw4.a;
            // The column gets weight 1.0f with true through rowScope and padding of 12, 10, 12 and
            // 10, so it takes the space left beside the strip.
            final qw4 columnModifier = zq9.j(rowScope.weight(modifier, 1.0f, true), 12.0f, 10.0f, 12.0f, 10.0f);
            final x10 startHorizontal = ko1.n;
            final nq topArrangement = sq.c;
            final zq1 columnPolicy = xq1.a(topArrangement, startHorizontal, composer, 0);
            final int columnKey = Long.hashCode(composer.T);
            final mj5 columnLocals = composer.l();
            final qw4 columnMaterialized = dla.d(composer, columnModifier);
            composer.c0();
            if (composer.S) {
                composer.k(nodeFactory);
            }
            else {
                composer.l0();
            }
            ika.d(setPolicy, composer, columnPolicy);
            ika.d(setLocals, composer, columnLocals);
            ErrorFactory.updateCompositeKey(columnKey, composer, setKey, composer);
            ika.d(setModifier, composer, columnMaterialized);
            // The title row spaces children 6.0f apart and centres them vertically; flag 54 is
            // passed to oa6.a here and again for the tag, footer and toggle rows.
            final pq titleArrangement = new pq(6.0f, new f1((byte)8));
            final y10 centerVertical = ko1.l;
            final pa6 titlePolicy = oa6.a(titleArrangement, centerVertical, composer, 54);
            final int titleKey = Long.hashCode(composer.T);
            final mj5 titleLocals = composer.l();
            final qw4 titleMaterialized = dla.d(composer, fillWidth);
            composer.c0();
            if (composer.S) {
                composer.k(nodeFactory);
            }
            else {
                composer.l0();
            }
            ika.d(setPolicy, composer, titlePolicy);
            ika.d(setLocals, composer, titleLocals);
            ErrorFactory.updateCompositeKey(titleKey, composer, setKey, composer);
            ika.d(setModifier, composer, titleMaterialized);
            final BatchRecord item = this.item;
            String name = item.getName();
            // A null name is replaced by the unnamed-product string; the other branch opens and
            // closes its own Z bracket so both paths leave the bracket count balanced.
            if (name == null) {
                name = GroupedStrings.load(composer, -223430774, R.string.ui_product_unnamed, composer, false);
            }
            else {
                composer.Z(-223431425);
                composer.p(false);
            }
            final ii7 titleStyle = nf9.c(composer).i;
            final s93 titleWeight = s93.f;
            final boolean marked = this.marked;
            final boolean handled = this.handled;
            // The test marked && !handled recurs for the decoration, title colour, handled icon
            // and quantity colour, so all four change together; for marked true and handled false,
            // decoration is ze7.d and the colour comes from eq1.b(0.5f, q).
            final ze7 decoration = marked && !handled ? ze7.d : null;
            long titleColor;
            if (marked && !handled) {
                composer.Z(-223417583);
                titleColor = eq1.b(0.5f, nf9.b(composer).q);
                composer.p(false);
            }
            else {
                composer.Z(-223414328);
                titleColor = nf9.b(composer).q;
                composer.p(false);
            }
            // The title takes the same weight 1.0f with true as the column, plus the decoration,
            // which stays null unless the item is marked and not handled.
            nh7.b(name, rowScope.weight(modifier, 1.0f, true), titleColor, 0L, titleWeight, 0L, decoration, null, 0L, 2, false, 2, 0, titleStyle, composer, 1572864, 24960, 110008);
            // The handled icon, 18.0f in size and tinted HandledTint, appears only in the marked
            // but not handled case; the other branch is an empty Z/p(false) pair.
            if (marked && !handled) {
                composer.Z(1664363505);
                final is3 handledIcon = rfa.a();
                final String handledLabel = mea.b(R.string.comp_cd_marked_handled, composer);
                final long handledTint = AppColors.HandledTint;
                fq3.a(handledIcon, handledLabel, jq6.m(modifier, 18.0f), handledTint, composer, 384, 0);
                composer.p(false);
            }
            else {
                composer.Z(1664679395);
                composer.p(false);
            }
            final ExpiryState status = this.status;
            // Status and lastUpdated go to showExpiryStatus, and the same status later chooses the
            // expiry date colour in the footer.
            CacheUiComponents.showExpiryStatus(status, this.lastUpdated, null, composer, 0);
            final oc3 onClick = this.onClick;
            final iwa empty = bw1.a;
            // handled selects between the toggle control fed by zja.a and the menu button box;
            // exactly one of the two is built.
            if (handled) {
                composer.Z(1664830086);
                // checked is true only when showAction is set and showDivider currently holds
                // true.
                final boolean checked = this.showAction && (Boolean) this.showDivider.getValue();
                final long primary = nf9.b(composer).a;
                final long markColor = eq1.g;
                final ik1 fallback = yja.a((mq1) composer.j(oq1.a));
                final long emptyColor = eq1.f;
                // A colour equal to 16L is replaced by the matching fallback colour.
                long firstColor;
                // Slots 1, 5, 7 and 9 to 12 take markColor, slots 2, 4 and 6 take emptyColor, and
                // slots 3 and 8 take primary; for example, if primary equals 16L, slots 3 and 8
                // come from fallback.c and fallback.h.
                if (markColor != 16L) {
                    firstColor = markColor;
                }
                else {
                    firstColor = fallback.a;
                }
                long secondColor;
                if (emptyColor != 16L) {
                    secondColor = emptyColor;
                }
                else {
                    secondColor = fallback.b;
                }
                long thirdColor;
                if (primary != 16L) {
                    thirdColor = primary;
                }
                else {
                    thirdColor = fallback.c;
                }
                long fourthColor;
                if (emptyColor != 16L) {
                    fourthColor = emptyColor;
                }
                else {
                    fourthColor = fallback.d;
                }
                long fifthColor;
                if (markColor != 16L) {
                    fifthColor = markColor;
                }
                else {
                    fifthColor = fallback.e;
                }
                long sixthColor;
                if (emptyColor != 16L) {
                    sixthColor = emptyColor;
                }
                else {
                    sixthColor = fallback.f;
                }
                long seventhColor;
                if (markColor != 16L) {
                    seventhColor = markColor;
                }
                else {
                    seventhColor = fallback.g;
                }
                long eighthColor;
                if (primary != 16L) {
                    eighthColor = primary;
                }
                else {
                    eighthColor = fallback.h;
                }
                long ninthColor;
                if (markColor != 16L) {
                    ninthColor = markColor;
                }
                else {
                    ninthColor = fallback.i;
                }
                long tenthColor;
                if (markColor != 16L) {
                    tenthColor = markColor;
                }
                else {
                    tenthColor = fallback.j;
                }
                long eleventhColor;
                if (markColor != 16L) {
                    eleventhColor = markColor;
                }
                else {
                    eleventhColor = fallback.k;
                }
                long twelfthColor;
                if (markColor != 16L) {
                    twelfthColor = markColor;
                }
                else {
                    twelfthColor = fallback.l;
                }
                // The twelve values go to the ik1 constructor in slot order, so swapping any two
                // of them changes which part of the control gets which colour.
                final ik1 colors = new ik1(firstColor, secondColor, thirdColor, fourthColor, fifthColor, sixthColor, seventhColor, eighthColor, ninthColor, tenthColor, eleventhColor, twelfthColor);
                final qw4 boxSize = jq6.m(modifier, 24.0f);
                final float scaleValue = ((Number)this.scale.d()).floatValue();
                final qw4 scaled = ScaleModifiers.scale(boxSize, scaleValue, scaleValue);
                // The action stored at this position is reused unless f(onClick) or h(item)
                // returns true or nothing has been stored yet (the value equals bw1.a); both
                // checks use | so both are always evaluated.
                final boolean changed = composer.f(onClick) | composer.h(item);
                Object onToggle = composer.O();
                if (changed || onToggle == empty) {
                    onToggle = new ItemActions(onClick, item, (byte)12);
                    composer.i0(onToggle);
                }
                zja.a(checked, (oc3) onToggle, scaled, false, colors, composer, 0, 40);
                composer.p(false);
            }
            else {
                composer.Z(1665354947);
                // The box has no weight and uses ko1.b with false; it holds the menu button and
                // the menu.
                final pr4 boxPolicy = u40.c(ko1.b, false);
                final int boxKey = Long.hashCode(composer.T);
                final mj5 boxLocals = composer.l();
                final qw4 boxMaterialized = dla.d(composer, modifier);
                composer.c0();
                if (composer.S) {
                    composer.k(nodeFactory);
                }
                else {
                    composer.l0();
                }
                ika.d(setPolicy, composer, boxPolicy);
                ika.d(setLocals, composer, boxLocals);
                ErrorFactory.updateCompositeKey(boxKey, composer, setKey, composer);
                ika.d(setModifier, composer, boxMaterialized);
                Object openMenu = composer.O();
                final r05 sheetVisible = this.sheetVisible;
                // Both menu actions are created only when the stored value is bw1.a, with no
                // change check, so whichever sheetVisible was current on the first pass stays
                // referenced by them.
                if (openMenu == empty) {
                    openMenu = new StateActions(sheetVisible, (byte)11);
                    composer.i0(openMenu);
                }
                IconButton.button((mc3) openMenu, jq6.m(modifier, 28.0f), false, null, null, CardLambdas.menuButtonContent, composer, 1572918, 60);
                final boolean menuOpen = (Boolean) sheetVisible.getValue();
                Object dismissMenu = composer.O();
                if (dismissMenu == empty) {
                    dismissMenu = new StateActions(sheetVisible, (byte)12);
                    composer.i0(dismissMenu);
                }
                // The menu content is rebuilt through yka.b with key 266623065 on every pass,
                // capturing onClick, item, onEdit, onDelete, marked and sheetVisible.
                zf.a(menuOpen, (mc3) dismissMenu, null, 0L, null, null, null, 0L, 0.0f, yka.b(266623065, new ItemMenuContent(onClick, item, this.onEdit, this.onDelete, marked, sheetVisible), composer), composer, 48);
                // p(true) closes the box node and p(false) closes the Z(1665354947) bracket opened
                // for this branch.
                composer.p(true);
                composer.p(false);
            }
            // Closes the title row, so the tag row that follows is a sibling inside the column.
            composer.p(true);
            // The tag row's modifier comes from ru9.c applied to fillWidth with ru9.b(composer).
            final qw4 tagsModifier = ru9.c(fillWidth, ru9.b(composer), false);
            final pa6 tagsPolicy = oa6.a(new pq(5.0f, new f1((byte)8)), centerVertical, composer, 54);
            final int tagsKey = Long.hashCode(composer.T);
            final mj5 tagsLocals = composer.l();
            final qw4 tagsMaterialized = dla.d(composer, tagsModifier);
            composer.c0();
            if (composer.S) {
                composer.k(nodeFactory);
            }
            else {
                composer.l0();
            }
            ika.d(setPolicy, composer, tagsPolicy);
            ika.d(setLocals, composer, tagsLocals);
            ErrorFactory.updateCompositeKey(tagsKey, composer, setKey, composer);
            ika.d(setModifier, composer, tagsMaterialized);
            final String caption = item.getCaption();
            // A caption is shown only when it is non-null and bz6.v returns false for it; it gets
            // an 11.0f icon, a 3.0f gap and single-line text.
            if (caption != null && !bz6.v(caption)) {
                composer.Z(-386573907);
                final pa6 captionPolicy = oa6.a(start, centerVertical, composer, 48);
                final int captionKey = Long.hashCode(composer.T);
                final mj5 captionLocals = composer.l();
                final qw4 captionMaterialized = dla.d(composer, modifier);
                composer.c0();
                if (composer.S) {
                    composer.k(nodeFactory);
                }
                else {
                    composer.l0();
                }
                ika.d(setPolicy, composer, captionPolicy);
                ika.d(setLocals, composer, captionLocals);
                ErrorFactory.updateCompositeKey(captionKey, composer, setKey, composer);
                ika.d(setModifier, composer, captionMaterialized);
                final is3 captionIcon = ax9.a();
                final long iconTint = eq1.b(0.6f, nf9.b(composer).A);
                fq3.a(captionIcon, null, jq6.m(modifier, 11.0f), iconTint, composer, 432, 0);
                oaa.a(composer, jq6.q(3.0f));
                final String captionText = item.getCaption();
                // The getter is called again here, so a null on this second read throws
                // NullPointerException rather than being skipped.
                Objects.requireNonNull(captionText);
                final ii7 captionStyle = nf9.c(composer).o;
                nh7.b(captionText, null, eq1.b(0.7f, nf9.b(composer).A), 0L, null, 0L, null, null, 0L, 0, false, 1, 0, captionStyle, composer, 0, 24576, 114682);
                composer.p(true);
                composer.p(false);
            }
            else {
                composer.Z(-385731110);
                composer.p(false);
            }
            final String primaryLabel = item.getPrimaryLabel();
            if (primaryLabel != null && !bz6.v(primaryLabel)) {
                composer.Z(-385668118);
                final String primaryText = item.getPrimaryLabel();
                Objects.requireNonNull(primaryText);
                // Both labels draw their fill from the text colour through eq1.b(0.12f, …):
                // primary uses theme colour a, secondary uses f.
                CacheUiComponents.showLabelText(primaryText, eq1.b(0.12f, nf9.b(composer).a), nf9.b(composer).a, composer, 0);
                composer.p(false);
            }
            else {
                composer.Z(-385375974);
                composer.p(false);
            }
            final String secondaryLabel = item.getSecondaryLabel();
            if (secondaryLabel != null && !bz6.v(secondaryLabel)) {
                composer.Z(-385308766);
                final String secondaryText = item.getSecondaryLabel();
                Objects.requireNonNull(secondaryText);
                CacheUiComponents.showLabelText(secondaryText, eq1.b(0.12f, nf9.b(composer).f), nf9.b(composer).f, composer, 0);
                composer.p(false);
            }
            else {
                composer.Z(-385008934);
                composer.p(false);
            }
            final String policy = item.getReturnPolicy();
            String trimmedPolicy;
            if (policy != null) {
                // Only the result of bz6.K is compared below, so the raw policy string is never
                // shown.
                trimmedPolicy = bz6.K(policy).toString();
            }
            else {
                trimmedPolicy = null;
            }
            // The policy tag is skipped when the value is null, when bz6.v returns true for it, or
            // when it equals the fixed literal.
            if (trimmedPolicy != null && !bz6.v(trimmedPolicy) && !trimmedPolicy.equals("\u53ef\u9000")) {
                composer.Z(-384865931);
                // If bz6.o matches either of the two fixed literals, the tag uses AlertContainer
                // with AlertText; otherwise it uses AccentContainer with AccentText. Both
                // conditions are the same test, so fill and text always change together.
                CacheUiComponents.showLabelText(trimmedPolicy,
                        !bz6.o(trimmedPolicy, "\u4e0d\u53ef", false) && !bz6.o(trimmedPolicy, "\u65e0\u6cd5", false) ? AppColors.AccentContainer : AppColors.AlertContainer,
                        !bz6.o(trimmedPolicy, "\u4e0d\u53ef", false) && !bz6.o(trimmedPolicy, "\u65e0\u6cd5", false) ? AppColors.AccentText : AppColors.AlertText, composer, 0);
                composer.p(false);
            }
            else {
                composer.Z(-384399846);
                composer.p(false);
            }
            // Closes the tag row; an 8.0f gap follows before the footer.
            composer.p(true);
            oaa.a(composer, jq6.e(modifier, 8.0f));
            final y10 bottom = ko1.m;
            final ko1 spreadArrangement = sq.f;
            // The footer spreads its two children with sq.f and aligns them to ko1.m: the date
            // column on one side and the quantity row on the other.
            final pa6 footerPolicy = oa6.a(spreadArrangement, bottom, composer, 54);
            final int footerKey = Long.hashCode(composer.T);
            final mj5 footerLocals = composer.l();
            final qw4 footerMaterialized = dla.d(composer, fillWidth);
            composer.c0();
            if (composer.S) {
                composer.k(nodeFactory);
            }
            else {
                composer.l0();
            }
            ika.d(setPolicy, composer, footerPolicy);
            ika.d(setLocals, composer, footerLocals);
            ErrorFactory.updateCompositeKey(footerKey, composer, setKey, composer);
            ika.d(setModifier, composer, footerMaterialized);
            final zq1 datesPolicy = xq1.a(topArrangement, startHorizontal, composer, 0);
            final int datesKey = Long.hashCode(composer.T);
            final mj5 datesLocals = composer.l();
            final qw4 datesMaterialized = dla.d(composer, modifier);
            composer.c0();
            if (composer.S) {
                composer.k(nodeFactory);
            }
            else {
                composer.l0();
            }
            ika.d(setPolicy, composer, datesPolicy);
            ika.d(setLocals, composer, datesLocals);
            ErrorFactory.updateCompositeKey(datesKey, composer, setKey, composer);
            ika.d(setModifier, composer, datesMaterialized);
            // The production date row passes false where the expiry row passes true, together with
            // the chosen expiryColor.
            CacheUiComponents.showInfoRow(mea.b(R.string.ui_datepicker_marker_production, composer), item.getProductionDate(), false, 0L, composer, 0, 12);
            oaa.a(composer, jq6.e(modifier, 3.0f));
            final String expiryLabel = mea.b(R.string.ui_datepicker_marker_expiry, composer);
            final String expiryDate = item.getExpiryDate();
            // Ordinal 1 gives AccentText, ordinal 2 gives AlertText, and any other value gives
            // theme colour q. Each branch keeps its own Z key so that switching between them does
            // not reuse another branch's bracket.
            final int ordinal = status.ordinal();
            long expiryColor;
            if (ordinal != 1) {
                if (ordinal != 2) {
                    composer.Z(-153646534);
                    expiryColor = nf9.b(composer).q;
                    composer.p(false);
                }
                else {
                    composer.Z(-153651936);
                    composer.p(false);
                    expiryColor = AppColors.AlertText;
                }
            }
            else {
                composer.Z(-153649276);
                composer.p(false);
                expiryColor = AppColors.AccentText;
            }
            CacheUiComponents.showInfoRow(expiryLabel, expiryDate, true, expiryColor, composer, 384, 0);
            composer.p(true);
            final pa6 quantityPolicy = oa6.a(start, bottom, composer, 48);
            final int quantityKey = Long.hashCode(composer.T);
            final mj5 quantityLocals = composer.l();
            final qw4 quantityMaterialized = dla.d(composer, modifier);
            composer.c0();
            if (composer.S) {
                composer.k(nodeFactory);
            }
            else {
                composer.l0();
            }
            ika.d(setPolicy, composer, quantityPolicy);
            ika.d(setLocals, composer, quantityLocals);
            ErrorFactory.updateCompositeKey(quantityKey, composer, setKey, composer);
            ika.d(setModifier, composer, quantityMaterialized);
            // Quantity is turned into text with String.valueOf, so any value the getter returns is
            // printed as it is.
            final String quantity = String.valueOf(item.getQuantity());
            final ii7 quantityStyle = nf9.c(composer).g;
            final s93 quantityWeight = s93.g;
            long quantityColor;
            // Quantity uses theme colour A when the item is marked but not handled, and theme
            // colour a otherwise.
            if (marked && !handled) {
                composer.Z(158673578);
                quantityColor = nf9.b(composer).A;
                composer.p(false);
            }
            else {
                composer.Z(158676746);
                quantityColor = nf9.b(composer).a;
                composer.p(false);
            }
            nh7.b(quantity, null, quantityColor, 0L, quantityWeight, 0L, null, null, 0L, 0, false, 0, 0, quantityStyle, composer, 1572864, 0, 131002);
            final String unit = mea.b(R.string.comp_unit_piece, composer);
            final ii7 unitStyle = nf9.c(composer).o;
            final long unitColor = nf9.b(composer).s;
            // The unit text gets padding 3.0f through zq9.k with mask 7, which sets it slightly
            // apart from the quantity number.
            nh7.b(unit, zq9.k(modifier, 0.0f, 0.0f, 0.0f, 3.0f, 7), unitColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, unitStyle, composer, 48, 0, 131064);
            composer.p(true);
            // The first p(true) closes the quantity row and the second closes the footer.
            composer.p(true);
            oaa.a(composer, jq6.e(modifier, 8.0f));
            final sv6 progress = this.selected;
            final boolean progressChanged = composer.f(progress);
            Object progressProvider = composer.O();
            // The provider is rebuilt when f(progress) returns true or nothing is stored, so a new
            // selected object is picked up on the next pass.
            if (progressChanged || progressProvider == empty) {
                progressProvider = new StateValueProvider(progress, (byte)0);
                composer.i0(progressProvider);
            }
            final mc3 progressLambda = (mc3) progressProvider;
            // The bar is fillWidth at a height of 4.0f with fa6.a applied through Clips.clip.
            final qw4 barModifier = Clips.clip(jq6.e(fillWidth, 4.0f), fa6.a);
            final long accentColor = this.accentColor;
            // The track colour is accentColor passed through eq1.b(0.15f, …), so one accent value
            // sets both the bar and its track.
            ew5.b(progressLambda, barModifier, accentColor, eq1.b(0.15f, accentColor), 1, 0.0f, null, composer, 0, 96);
            oaa.a(composer, jq6.e(modifier, 6.0f));
            Object toggleDetails = composer.O();
            final r05 expanded = this.expanded;
            if (toggleDetails == empty) {
                toggleDetails = new StateActions(expanded, (byte)13);
                composer.i0(toggleDetails);
            }
            // toggleDetails is passed to sc5.d on the full-width modifier, and the result receives
            // padding 2.0f through zq9.i, so the whole row triggers it.
            final qw4 toggleRowModifier = zq9.i(sc5.d(fillWidth, false, null, (mc3) toggleDetails, 15), 0.0f, 2.0f, 1);
            final pa6 togglePolicy = oa6.a(spreadArrangement, centerVertical, composer, 54);
            final int toggleKey = Long.hashCode(composer.T);
            final mj5 toggleLocals = composer.l();
            final qw4 toggleMaterialized = dla.d(composer, toggleRowModifier);
            composer.c0();
            if (composer.S) {
                composer.k(nodeFactory);
            }
            else {
                composer.l0();
            }
            ika.d(setPolicy, composer, togglePolicy);
            ika.d(setLocals, composer, toggleLocals);
            ErrorFactory.updateCompositeKey(toggleKey, composer, setKey, composer);
            ika.d(setModifier, composer, toggleMaterialized);
            String toggleText;
            // While expanded, the text is the collapse string. Otherwise it is the note formatted
            // with comp_note_fmt when the note is non-blank, and the more-details string when it
            // is not.
            if ((Boolean) expanded.getValue()) {
                toggleText = GroupedStrings.load(composer, 1653368788, R.string.comp_collapse_details, composer, false);
            }
            else {
                final String note = item.getNote();
                if (note != null && !bz6.v(note)) {
                    composer.Z(1653372186);
                    final Object[] formatArgs = new Object[1];
                    formatArgs[0] = item.getNote();
                    Objects.requireNonNull(formatArgs[0]);
                    toggleText = mea.c(R.string.comp_note_fmt, formatArgs, composer);
                    composer.p(false);
                }
                else {
                    toggleText = GroupedStrings.load(composer, 1653375024, R.string.comp_more_details, composer, false);
                }
            }
            final ii7 toggleStyle = nf9.c(composer).n;
            final s93 toggleWeight = s93.e;
            final long toggleColor = nf9.b(composer).a;
            final qw4 toggleTextModifier = rowScope.weight(modifier, 1.0f, false);
            nh7.b(toggleText, toggleTextModifier, toggleColor, 0L, toggleWeight, 0L, null, null, 0L, 2, false, 1, 0, toggleStyle, composer, 1572864, 24960, 110520);
            // For example, expanded true gives 180.0f and false gives 0.0f; animateVectorFloatAsState animates toward
            // that value under the label chevronRotation.
            final float targetRotation = ((Boolean) expanded.getValue()).booleanValue() ? 180.0f : 0.0f;
            final boolean expandable = this.expandable;
            // With expandable set, the rotation uses a zero-length tween.
            final AnimatedState rotation = AnimationUtils.animateVectorFloatAsState(targetRotation, expandable ? AnimationSpecs.easedTween(0, 6, null) : AnimationSpecs.easedTween(240, 2, ho3.a), "chevronRotation", composer, 3072, 20);
            is3 expandIcon = upa.a;
            // The icon is built only once and stored in upa.a; later calls reuse it, and the path
            // list describes a 24 by 24 shape.
            if (expandIcon == null) {
                final hs3 builder = new hs3("Filled.ExpandMore", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                final int fillType = sx7.a;
                final nt6 fill = new nt6(eq1.b);
                final ArrayList paths = new ArrayList<>(32);
                paths.add(new ii5(16.59f, 8.59f));
                paths.add(new hi5(12.0f, 13.17f));
                paths.add(new hi5(7.41f, 8.59f));
                paths.add(new hi5(6.0f, 10.0f));
                paths.add(new pi5(6.0f, 6.0f));
                paths.add(new pi5(6.0f, -6.0f));
                paths.add(ei5.c);
                hs3.a(builder, paths, 0, fill);
                expandIcon = builder.b();
                upa.a = expandIcon;
            }
            // The label follows the same expanded value as the toggle text, choosing between the
            // collapse and expand strings.
            final String chevronLabel = mea.b(((Boolean) expanded.getValue()).booleanValue() ? R.string.comp_collapse_details : R.string.comp_expand_details, composer);
            final long chevronTint = nf9.b(composer).a;
            final qw4 chevronSize = jq6.m(modifier, 18.0f);
            final boolean rotationChanged = composer.f(rotation);
            Object rotationLayer = composer.O();
            // The rotation layer is rebuilt only when f(rotation) returns true or nothing is
            // stored, and graphicsLayer applies it to the 18.0f icon.
            if (rotationChanged || rotationLayer == empty) {
                rotationLayer = new RotationLayer(rotation, (byte)0);
                composer.i0(rotationLayer);
            }
            fq3.a(expandIcon, chevronLabel, LayerModifiers.graphicsLayer(chevronSize, (ConfigAction) rotationLayer), chevronTint, composer, 0, 0);
            composer.p(true);
            // With expandable set, gs2.b and tv2.b are passed directly. Otherwise the enter value
            // is built from AnimationSpecs.easedTween(260, 2, ho3.a) and AnimationSpecs.easedTween(200, 6, null), and the exit value from
            // AnimationSpecs.easedTween(220, 2, ho3.b) and AnimationSpecs.easedTween(160, 6, null).
            m62.b((Boolean) expanded.getValue(), null,
                    expandable ? gs2.b : bs2.d(AnimationSpecs.easedTween(260, 2, ho3.a), 14).a(bs2.e(AnimationSpecs.easedTween(200, 6, null), 2)),
                    expandable ? tv2.b : bs2.i(AnimationSpecs.easedTween(220, 2, ho3.b), 14).a(bs2.f(AnimationSpecs.easedTween(160, 6, null), 2)), null,
                    yka.b(-68558037, new DetailsContent((byte)1, item, marked), composer), composer, 1572870);
            // The first p(true) closes the column holding the title, tags, footer, bar and
            // details, and the second closes the outer row.
            composer.p(true);
            composer.p(true);
        }
        else {
            // Reached only when the guard fails; no node is built on this path.
            composer.U();
        }
        // Both paths return the same at7.a, so callers cannot tell from the result whether the
        // card was built.
        return at7.a;
    }
}
