/*
 * Header row of the team watch list: the screen's description and today's date, the watch switch
 * (turns the device's legacy watch on or off through the team cloud, busy meanwhile) with its hint,
 * and the last status or error line. Also holds the small drawing helpers the list's rows share.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.text.font.FontWeight;

import com.example.hxhapp.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Compose content of the header card. The three MutableValue holders are also passed to
 * SyncPreferenceAction along with the team and device ids, so the switch's action and this header
 * work on the same watching, busy and status values.
 */
public final class HeaderContent implements ComposeLambda {
    /**
     * The instant whose day is printed under the description as yyyy-MM-dd.
     */
    public final long time;
    public final Context context;
    public final String teamId, deviceId;
    public final MutableValue watching, busy, status;

    public HeaderContent(long time, Context context, String teamId, String deviceId, MutableValue watching,
            MutableValue busy, MutableValue status) {
        this.time = time;
        this.context = context;
        this.teamId = teamId;
        this.deviceId = deviceId;
        this.watching = watching;
        this.busy = busy;
        this.status = status;
    }

    @Override
    public Object invoke(Object scope, Object c, Object changed) {
        Composer composer = (Composer) c;
        // Both holders must contain Boolean values; a null would fail when unboxed here.
        boolean on = (Boolean) watching.getValue();
        boolean working = (Boolean) busy.getValue();
        // The int keys given to card and row (0x7a01, 0x7a02) separate these layout groups in the
        // composer.
        card(composer, 0x7a01, () -> {
            line(composer, StringResources.getText(R.string.legacy_watch_desc, composer), 0L, 16, true);
            line(composer, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time)),
                    ConfigValue.DEFAULT.secondaryText, 12, false);
            row(composer, 0x7a02, null, () -> {
                line(composer, StringResources.getText(R.string.ui_watch_switch_label, composer), 0L, 14, false);
                Spacers.spacer(composer, Mods.width(null, 12f));
                // The switch shows the watching state, is disabled while busy is true so no second
                // toggle can start during a sync, and hands every change to SyncPreferenceAction
                // of kind 1.
                Switch.toggle(on, new SyncPreferenceAction(context, teamId, deviceId, busy, status, watching, (byte) 1),
                        null, !working, null, composer, 0, 0);
            });
            // The syncing text wins over the on/off hint whenever busy is true.
            line(composer, StringResources.getText(working ? R.string.ui_watch_syncing
                    : on ? R.string.ui_watch_hint_on : R.string.ui_watch_hint_off, composer),
                    ConfigValue.DEFAULT.secondaryText, 12, false);
            // Status is read on each composition; null hides the line, and any other value is
            // shown through String.valueOf in the alert colour.
            Object message = status.getValue();
            if (message != null) {
                line(composer, String.valueOf(message), ConfigValue.DEFAULT.alert, 12, false);
            }
        });
        return Unit.INSTANCE;
    }

    /* A full-width white rounded card with a column of content. */
    static void card(Composer composer, int key, Runnable content) {
        // Full width and the outer padding are applied first, then the call that takes
        // containerColor and the 12 shape value, then a padding of 12 that insets the column's
        // content.
        Object modifier = Mods.padding(kj4.a(Mods.padding(Mods.fillMaxWidth(null), 12f, 4f, 0),
                ConfigValue.DEFAULT.containerColor, fa6.a(12f)), 12f);
        column(composer, key, modifier, content);
    }

    static void column(Composer composer, int key, Object modifier, Runnable content) {
        // Children stack from the top and align to the start edge.
        Nodes.layout(composer, key, modifier, ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(),
                Alignment.Companion.getStart(), composer.real, 0), content);
    }

    static void row(Composer composer, int key, Object modifier, Runnable content) {
        // Children run from the start and are centred vertically, so the label and switch line up.
        Nodes.layout(composer, key, modifier, RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(),
                Alignment.Companion.getCenterVertically(), composer.real, 0), content);
    }

    /* One line of text; color 0 is the theme's text colour. */
    static void line(Composer composer, String text, long color, int sp, boolean bold) {
        Texts.text(composer, text, null, color, TextUnits.sp(sp), bold ? FontWeight.Companion.getBold() : null, null, 0);
    }

    /* A button with a text label, filled (primary) or plain. */
    static void button(Composer composer, String label, boolean enabled, boolean filled, Function0<?> onClick) {
        // Filled buttons get a white label and text buttons the primary colour; when disabled,
        // both use HashSeeds.DISABLED instead.
        long color = filled ? HashSeeds.argb(0xFFFFFFFF) : ConfigValue.DEFAULT.primary;
        ComposeLambda content = (s, c, f) -> {
            line((Composer) c, label, enabled ? color : HashSeeds.DISABLED, 14, false);
            return Unit.INSTANCE;
        };
        if (filled) {
            ComposeComponents.button(onClick, null, enabled, null, null, null, null, null, content, composer, 0, 0);
        } else {
            ComposeComponents.textButton(onClick, null, enabled, null, null, null, content, composer, 0, 0);
        }
    }

    /* A clickable line with a check mark in front. */
    static void check(Composer composer, int key, boolean checked, boolean enabled, String label, Function0<?> onClick) {
        // The checked state is shown only through the prefixed box character and the primary
        // colour; unchecked rows use colour 0, the theme text colour.
        ClickBoxes.box(composer, key, null, enabled, onClick, (ComposeLambda) (s, c, f) -> {
            line((Composer) c, (checked ? "\u2611 " : "\u2610 ") + label, checked ? ConfigValue.DEFAULT.primary : 0L, 14,
                    false);
            return Unit.INSTANCE;
        });
    }

    /* A field of a watch item or of a cloud entry map, "" when absent. */
    static String field(Object item, String name) {
        if (item instanceof WatchItem) {
            WatchItem w = (WatchItem) item;
            // Any name without its own case falls through to the area, so for example field(w,
            // "notes") returns w.area.
            switch (name) {
                case "productName": return w.productName;
                case "barcode": return w.barcode;
                case "manufactureDate": return w.manufactureDate;
                case "expirationDate": return w.expirationDate;
                case "quantity": return w.quantity;
                default: return w.area;
            }
        }
        // Map values are stringified, so a quantity stored as the number 3 reads as "3"; a missing
        // key, or an item that is neither a WatchItem nor a Map, gives "".
        Object value = item instanceof Map ? ((Map) item).get(name) : null;
        return value == null ? "" : String.valueOf(value);
    }

    /* The watch key of an item: barcode, dates and area (TeamWatchScreens.buildItemKey). */
    static String itemKey(Object item) {
        // Two entries with the same barcode but different dates or area get different keys.
        return TeamWatchScreens.buildItemKey(field(item, "barcode"), field(item, "manufactureDate"),
                field(item, "expirationDate"), field(item, "area"));
    }

    /* Draws an item's name and its barcode, expiry, quantity and area parts. */
    static void item(Composer composer, Object item, long time) {
        line(composer, field(item, "productName"), 0L, 15, true);
        // The barcode part is always written, even when empty; expiry, quantity and area are
        // appended after two spaces only when non-empty.
        StringBuilder parts = new StringBuilder(StringResources.formatted(R.string.ui_watch_part_barcode_fmt,
                new Object[]{field(item, "barcode")}, composer));
        String expiry = field(item, "expirationDate");
        if (!expiry.isEmpty()) {
            parts.append("  ").append(StringResources.formatted(R.string.ui_watch_part_expiry_fmt, new Object[]{expiry},
                    composer));
        }
        String quantity = field(item, "quantity");
        if (!quantity.isEmpty()) {
            parts.append("  ").append(StringResources.formatted(R.string.ui_watch_part_qty_fmt, new Object[]{quantity},
                    composer));
        }
        String area = field(item, "area");
        if (!area.isEmpty()) parts.append("  ").append(area);
        // The whole detail line turns the alert colour once the expiry has passed.
        long color = expired(expiry, time) ? ConfigValue.DEFAULT.alert : ConfigValue.DEFAULT.secondaryText;
        line(composer, parts.toString(), color, 12, false);
    }

    /* True when the yyyy-MM-dd expiry lies before the day of time. */
    static boolean expired(String expiry, long time) {
        // Only the first ten characters of the trimmed expiry are compared, as text, with the day
        // of time; yyyy-MM-dd strings sort in date order. An expiry equal to that day is not
        // expired, and an empty one never is.
        String day = StringUtils.take(10, StringUtils.trim(expiry).toString());
        return day.length() > 0 && day.compareTo(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time))) < 0;
    }
}
