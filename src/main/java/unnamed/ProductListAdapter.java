/*
 * A RecyclerView adapter that serves two unrelated lists, chosen by which constructor ran. Mode 0
 * turns a presenter's menu into navigation rows: a header, separators, subheaders and menu
 * entries. Mode 1 shows product batch records for a ProductsFragment, with days-left coloring,
 * action buttons and an expandable details part. The modes share fields that mean different
 * things. deleteMode is a busy flag while a mode 0 rebuild runs; in mode 1 it switches rows into a
 * state without actions. contextOrChecked holds the checked menu item or the Context. Mode 1 rows
 * come from updateItems, and each product holder caches the text it last showed until it is
 * recycled.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.hxhapp.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * The untyped items list holds NavigationItem objects in mode 0 and BatchRecord objects in mode 1.
 * Every override switches on mode and casts to match, so the mode-specific helpers
 * (setCheckedItem, findPositionById, updateMarkButton, confirmDelete) only work in their own mode.
 */
public final class ProductListAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {

    // 0: navigation menu entries, 1: product batches
    public final byte mode;

    /**
     * Mode 0 refills this same list in place in rebuildItems. Mode 1 replaces the reference in
     * updateItems, so any code still holding the old list won't see later data.
     */
    public ArrayList items = new ArrayList();
    /**
     * The a45 presenter in mode 0, or the ProductsFragment in mode 1; each use site casts it to
     * the type its mode expects.
     */
    public final Object source;
    /**
     * In mode 0 this is set while rebuildItems runs, so nested calls return at once. In mode 1,
     * when set, rows hide their action row and drop button listeners, and confirmDelete only shows
     * a hint.
     */
    public boolean deleteMode;
    // mode 0: the currently checked menu item; mode 1: the Context
    public Object contextOrChecked;

    /**
     * Builds the navigation rows right away, so the presenter's menu and separator padding must
     * already be set. contextOrChecked starts null, meaning no item is checked yet.
     */
    public ProductListAdapter(a45 presenter) {
        this.mode = 0;
        this.source = presenter;
        rebuildItems();
    }

    /**
     * Product mode starts with an empty list until updateItems runs. deleteMode starts false, so
     * rows show their action buttons.
     */
    public ProductListAdapter(Context context, ProductsFragment act) {
        this.mode = 1;
        this.deleteMode = false;
        this.source = act;
        this.contextOrChecked = context;
    }

    @Override
    public final int getItemCount() {
        switch (this.mode) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    /**
     * Navigation rows use their position as id. Product rows use the record id, and that is what
     * the stable ids enabled by initialize rely on.
     */
    @Override
    public final long getItemId(int position) {
        switch (this.mode) {
            case 0:
                return position;
            default:
                BatchRecord r = (BatchRecord) items.get(position);
                return r.getId();
        }
    }

    /**
     * The type codes must agree with both onCreateViewHolder and onBindViewHolder: 0 is a menu
     * entry, 1 a subheader, 2 a separator, 3 the header.
     */
    @Override
    public int getItemViewType(int position) {
        switch (this.mode) {
            case 0:
                NavigationItem item = (NavigationItem) this.items.get(position);
                if (item instanceof SeparatorItem) {
                    return 2; // TYPE_SEPARATOR
                } else if (item instanceof HeaderItem) {
                    return 3; // TYPE_HEADER
                } else {
                    if (item instanceof MenuTextItem) {
                        // Items with a sub menu were added by rebuildItems as the heading above
                        // their sub items, so they take the subheader type.
                        return ((MenuTextItem) item).item.hasSubMenu() ? 1 : 0;
                    }

                    // Unknown item kinds are logged and then treated as plain menu entries.
                    ErrorHandler.warn("Unknown item type.");
                    return 0;
                }
            default:
                // Product rows all share the default type.
                return super.getItemViewType(position);
        }
    }

    @Override
    public final void onBindViewHolder(final androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        switch (this.mode) {
            case 0:
                final View itemView = ((NavigationViewHolder) holder).itemView;
                ArrayList list = this.items;
                a45 presenter = (a45) this.source;
                int viewType = getItemViewType(position);
                // The nested checks dispatch on view type. Type 2 only sets separator padding,
                // type 1 binds subheader text, and the else branch binds a full menu entry (type
                // 0). Type 3 is not touched, since the header view comes ready from the presenter.
                if (viewType != 0) {
                    if (viewType != 1) {
                        if (viewType == 2) {
                            SeparatorItem separator = (SeparatorItem) list.get(position);
                            // Horizontal padding comes from the presenter and vertical padding
                            // from the separator item itself, so separators added with different
                            // values in rebuildItems end up spaced differently.
                            itemView.setPaddingRelative(presenter.separatorPaddingStart, separator.paddingTop, presenter.separatorPaddingEnd, separator.paddingBottom);
                        }
                    } else {
                        TextView textView = (TextView) itemView;
                        textView.setText(((MenuTextItem) list.get(position)).item.title);
                        textView.setTextAppearance(presenter.textAppearance);
                        textView.setPaddingRelative(presenter.textPaddingStart, textView.getPaddingTop(), presenter.textPaddingEnd, textView.getPaddingBottom());
                        ColorStateList colorStateList = presenter.textColor;
                        if (colorStateList != null) {
                            textView.setTextColor(colorStateList);
                        }
                        // A new listener carrying the current position is installed on each bind,
                        // so a recycled view reports the row it now shows. Subheaders pass true
                        // here; menu entries pass false further down.
                        ViewHelper.setOnClickAction(textView, new NavigationClickListener(this, position, true));
                    }
                } else {
                    NavigationMenuItemView menuItemView = (NavigationMenuItemView) itemView;
                    menuItemView.setIconTintList(presenter.iconTintList);
                    menuItemView.setTextAppearance(presenter.itemTextAppearance);
                    ColorStateList colorStateList2 = presenter.itemTextColor;
                    if (colorStateList2 != null) {
                        menuItemView.setTextColor(colorStateList2);
                    }
                    Drawable drawable = presenter.itemBackgroundDrawable;
                    // Background and foreground are cloned through their constant state, which
                    // gives each row its own drawable. One drawable shared across views would also
                    // share its state, such as pressed or ripple state, between rows.
                    menuItemView.setBackground(drawable != null ? drawable.getConstantState().newDrawable() : null);
                    RippleDrawable rippleDrawable = presenter.itemForeground;
                    if (rippleDrawable != null) {
                        menuItemView.setForeground(rippleDrawable.getConstantState().newDrawable());
                    }
                    MenuTextItem textItem = (MenuTextItem) list.get(position);
                    menuItemView.setNeedsEmptyIcon(textItem.needsEmptyIcon);
                    int padding = presenter.itemPaddingTop;
                    menuItemView.setPadding(padding, presenter.itemPaddingBottom, padding, presenter.itemPaddingBottom);
                    menuItemView.setIconPadding(presenter.iconPadding);
                    // The icon size is applied only when the presenter enables it; otherwise the
                    // view keeps its own size.
                    if (presenter.useIconSize) {
                        menuItemView.setIconSize(presenter.iconSize);
                    }
                    menuItemView.setMaxLines(presenter.maxLines);
                    Candidate menuItem = textItem.item;
                    menuItemView.y = presenter.itemBackground;
                    menuItemView.c(menuItem);
                    ViewHelper.setOnClickAction(menuItemView, new NavigationClickListener(this, position, false));
                }
                return;
            default:
                // Product binding sets every field, color, button and listener on each bind. The
                // holder may still carry state from the record it showed before.
                final ProductViewHolder pvh = (ProductViewHolder) holder;
                Context context = (Context) this.contextOrChecked;
                View view = pvh.itemView;
                View statusIndicator = pvh.statusIndicator;
                View nonReturnable = pvh.nonReturnable;
                TextView disclosureNote = pvh.disclosureNote;
                Button markButton = pvh.markButton;
                Button deleteButton = pvh.deleteButton;
                View actionRow = pvh.actionRow;
                TextView quantity = pvh.quantity;
                TextView location = pvh.location;
                TextView dateRange = pvh.dateRange;
                TextView barcode = pvh.barcode;
                TextView productName = pvh.productName;
                TextView remainingDays = pvh.remainingDays;
                InterpolatorHolder.resetView(view);
                BatchRecord item = (BatchRecord) this.items.get(position);
                // A null product name becomes empty text, so the substring tests and the cache
                // comparison below never see null.
                String productNameText = item.getProductName() != null ? item.getProductName() : "";
                String barcodeText = context.getString(R.string.diff_item_barcode, item.getBarcode());
                String dateRangeText = context.getString(R.string.products_date_range, formatDate(item.getStartDate()), formatDate(item.getEndDate()));
                String location2 = item.getLocation() != null ? item.getLocation() : "";
                // Substring tests on the product name are checked in order, and the first match
                // picks the unit word; unit_piece is the fallback.
                String unit = productNameText.contains("") || productNameText.contains("") ? context.getString(R.string.unit_box)
                        : productNameText.contains("") || productNameText.contains("") || productNameText.contains("") ? context.getString(R.string.unit_bottle)
                        : productNameText.contains("") || productNameText.contains("") || productNameText.contains("") ? context.getString(R.string.unit_bag)
                        : productNameText.contains("") ? context.getString(R.string.unit_can) : context.getString(R.string.unit_piece);
                // The quantity is turned into a string by concatenation before it is passed into
                // the resource text.
                String unitedString = context.getString(R.string.products_remaining, item.getQuantity() + "", unit);
                //更新 并且利用viewHolder做缓存
                boolean processed = item.isDeleted();
                // Each text field is compared with the value this holder last set and rewritten
                // only when it changed. onViewRecycled clears these caches, so a reused holder
                // rewrites all its text on its next bind.
                if (!productNameText.equals(pvh.lastProductName)) {
                    productName.setText(productNameText);
                    pvh.lastProductName = productNameText;
                }
                if (!barcodeText.equals(pvh.lastBarcode)) {
                    barcode.setText(barcodeText);
                    pvh.lastBarcode = barcodeText;
                }
                if (!dateRangeText.equals(pvh.lastDateRange)) {
                    dateRange.setText(dateRangeText);
                    pvh.lastDateRange = dateRangeText;
                }
                if (!location2.equals(pvh.lastLocation)) {
                    location.setText(location2);
                    pvh.lastLocation = location2;
                }
                if (!unitedString.equals(pvh.lastQuantity)) {
                    quantity.setText(unitedString);
                    pvh.lastQuantity = unitedString;
                }
                String returnableText = item.getReturnableText();
                // Visibility is set in both branches because a recycled view may still show this
                // tag from its previous row.
                if (returnableText == null || !returnableText.contains("")) {
                    nonReturnable.setVisibility(View.GONE);
                } else {
                    nonReturnable.setVisibility(View.VISIBLE);
                }
                // 剩余天数标签着色
                int daysLeft = ReturnRules.daysUntil(item.getEndDate());
                if (daysLeft == Integer.MAX_VALUE) {
                    remainingDays.setText(context.getString(R.string.exp_unknown));
                    remainingDays.setTextColor(view.getContext().getColor(R.color.on_fill));
                    remainingDays.setBackgroundResource(R.drawable.bg_status_normal);
                } else if (daysLeft < 0) {
                    remainingDays.setText(context.getString(R.string.common_expired_days, -daysLeft));
                    remainingDays.setTextColor(view.getContext().getColor(R.color.on_fill));
                    remainingDays.setBackgroundResource(R.drawable.bg_status_expired);
                } else if (daysLeft <= DaysConfig.getWarningDays(view.getContext())) {
                    remainingDays.setText(context.getString(R.string.products_days_left, daysLeft));
                    remainingDays.setTextColor(view.getContext().getColor(R.color.on_fill));
                    remainingDays.setBackgroundResource(R.drawable.bg_status_expiring);
                } else {
                    remainingDays.setText(context.getString(R.string.products_days_left, daysLeft));
                    remainingDays.setTextColor(view.getContext().getColor(R.color.on_fill));
                    remainingDays.setBackgroundResource(R.drawable.bg_status_normal);
                }
                // In this state the row is drawn at full opacity without strike-through, the
                // action row is hidden and both button listeners are removed. The status bar still
                // follows the same days-left thresholds as the label.
                if (this.deleteMode) {
                    productName.setPaintFlags(productName.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    productName.setAlpha(1.0f);
                    barcode.setAlpha(1.0f);
                    dateRange.setAlpha(1.0f);
                    location.setAlpha(1.0f);
                    quantity.setAlpha(1.0f);
                    remainingDays.setAlpha(1.0f);
                    int days = ReturnRules.daysUntil(item.getEndDate());
                    int colorRes;
                    if (days == Integer.MAX_VALUE) colorRes = R.color.status_normal;
                    else if (days < 0) colorRes = R.color.status_expired;
                    else if (days <= DaysConfig.getWarningDays(context)) colorRes = R.color.status_expiring;
                    else colorRes = R.color.status_normal;
                    statusIndicator.setBackgroundColor(context.getColor(colorRes));

                    // The action row may be absent from the layout, so each branch null-checks it
                    // before changing visibility.
                    if (actionRow != null) {
                        actionRow.setVisibility(View.GONE);
                    }
                    deleteButton.setOnClickListener(null);
                    markButton.setOnClickListener(null);
                } else if (processed) {
                    if (actionRow != null) {
                        actionRow.setVisibility(View.VISIBLE);
                    }
                    // 已处理：删除线+半透明
                    productName.setPaintFlags(productName.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    productName.setAlpha(0.6f);
                    barcode.setAlpha(0.6f);
                    dateRange.setAlpha(0.6f);
                    location.setAlpha(0.6f);
                    quantity.setAlpha(0.6f);
                    remainingDays.setAlpha(0.6f);

                    int statusRes = R.color.status_expired;
                    statusIndicator.setBackgroundColor(context.getColor(statusRes));
                    markButton.setVisibility(View.VISIBLE);
                    markButton.setText(context.getString(R.string.products_restore));
                    markButton.setBackgroundResource(R.drawable.button_primary_background);
                    // ProductActionListener handles every row action and tells them apart by the
                    // byte code: 0 for tapping the row, 1 for delete on active rows, and 2 and 3
                    // for the two buttons on deleted rows.
                    markButton.setOnClickListener(new ProductActionListener(this, item, (byte) 2));

                    // 彻底删除
                    String permDelText = context.getString(R.string.products_delete_permanently);
                    deleteButton.setText(permDelText);
                    deleteButton.setBackgroundResource(R.drawable.button_gray_background);
                    deleteButton.setOnClickListener(new ProductActionListener(this, item, (byte) 3));

                    // 若有删除审计字段，显示删除人和时间
                    if (item.getDeletedAt() != null) {
                        String by = item.getDeletedBy() != null ? item.getDeletedBy().trim() : "";
                        String date = formatDate(item.getDeletedAt().toString());
                        String deletedInfo;
                        // A blank deleter, or the literal text "null" in any case, falls back to
                        // the message without a name.
                        if (by.isEmpty() || "null".equalsIgnoreCase(by)) {
                            deletedInfo = context.getString(R.string.products_deleted_info_unknown, date);
                        } else {
                            deletedInfo = context.getString(R.string.products_deleted_info, by, date);
                        }
                        quantity.setText(deletedInfo);
                        pvh.lastQuantity = deletedInfo;
                    }
                } else {
                    if (actionRow != null) {
                        actionRow.setVisibility(View.VISIBLE);
                    }
                    productName.setPaintFlags(productName.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    productName.setAlpha(1.0f);
                    barcode.setAlpha(1.0f);
                    dateRange.setAlpha(1.0f);
                    location.setAlpha(1.0f);
                    quantity.setAlpha(1.0f);
                    remainingDays.setAlpha(1.0f);
                    int colorRes;
                    if (daysLeft == Integer.MAX_VALUE) colorRes = R.color.status_normal;
                    else if (daysLeft < 0) colorRes = R.color.status_expired;
                    else if (daysLeft <= DaysConfig.getWarningDays(context)) colorRes = R.color.status_expiring;
                    else colorRes = R.color.status_normal;
                    statusIndicator.setBackgroundColor(context.getColor(colorRes));

                    markButton.setVisibility(View.VISIBLE);
                    deleteButton.setText(context.getString(R.string.misc_delete));
                    deleteButton.setBackgroundResource(R.drawable.button_gray_background);
                    deleteButton.setOnClickListener(new ProductActionListener(this, item, (byte) 1));

                    // Unlike the other buttons, the mark button's listener also receives the
                    // holder. The strike-through and the button label follow the record's checked
                    // flag, applied at once with no animation during bind.
                    markButton.setOnClickListener(new ActionClickListener2(this, item, pvh, (byte) 3));

                    setStrikethrough(pvh, item.isChecked(), false);
                    updateMarkButton(pvh, item.isChecked(), false);
                }

                // Missing or blank returnable text falls back to a default string in the details
                // part.
                String returnText =
                        (item.getReturnableText() != null && !item.getReturnableText().trim().isEmpty())
                                ? item.getReturnableText()
                                : context.getString(R.string.exp_item_returnable_default);
                pvh.disclosureReturnable.setText(context.getString(R.string.products_returnable_label, returnText));

                // A missing save time is shown as a dash.
                pvh.disclosureSaveTime.setText(context.getString(R.string.products_save_time_label, item.getSaveTime() != null ? item.getSaveTime() : "-"));

                String note = item.getNote();
                if (note != null && !note.trim().isEmpty()) {
                    disclosureNote.setVisibility(View.VISIBLE);
                    disclosureNote.setText(context.getString(R.string.products_note_label, note));
                } else {
                    disclosureNote.setVisibility(View.GONE);
                }

                // The row tap listener is replaced on each bind, so it always carries the record
                // now shown.
                view.setOnClickListener(new ProductActionListener(this, item, (byte) 0));
        }
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.mode) {
            case 0:
                // Navigation holders by type: 0 inflates a menu entry and attaches the presenter's
                // click listener, 1 inflates a subheader, 2 a separator, and 3 wraps the
                // presenter's header layout. Any other type returns null.
                a45 presenter = (a45) this.source;
                NavigationViewHolder holder;
                if (viewType != 0) {
                    if (viewType != 1) {
                        if (viewType != 2) {
                            if (viewType != 3) {
                                holder = null;
                            } else {
                                // The header is a single view owned by the presenter, and a view
                                // can have only one parent, so this works because rebuildItems
                                // adds exactly one HeaderItem.
                                LinearLayout header = presenter.headerLayout;
                                holder = new SimpleViewHolder(header);
                            }
                        } else {
                            View separatorView = presenter.layoutInflater.inflate(R.layout.design_navigation_item_separator, parent, false);
                            holder = new SimpleViewHolder(separatorView);
                        }
                    } else {
                        View subheaderView = presenter.layoutInflater.inflate(R.layout.design_navigation_item_subheader, parent, false);
                        holder = new SimpleViewHolder(subheaderView);
                    }
                } else {
                    LayoutInflater inflater = presenter.layoutInflater;
                    MenuItemClickListener listener = presenter.onItemClickListener;
                    View menuView = inflater.inflate(R.layout.design_navigation_item, parent, false);
                    holder = new NavigationItemViewHolder(menuView);
                    // The presenter's listener is attached once here; binds never replace it.
                    menuView.setOnClickListener(listener);
                }
                return holder;
            default:
                // All child views are looked up once here and kept on the holder, so binding does
                // no findViewById calls.
                View view = ViewInflater.inflate(parent, R.layout.item_product_batch_with_actions, parent, false);
                ProductViewHolder pvh = new ProductViewHolder(view);
                pvh.productName = (TextView) view.findViewById(R.id.tv_product_name);
                pvh.barcode = (TextView) view.findViewById(R.id.tv_barcode);
                pvh.dateRange = (TextView) view.findViewById(R.id.tv_date_range);
                pvh.location = (TextView) view.findViewById(R.id.tv_location);
                pvh.quantity = (TextView) view.findViewById(R.id.tv_quantity);
                pvh.nonReturnable = (TextView) view.findViewById(R.id.tv_non_returnable);
                pvh.remainingDays = (TextView) view.findViewById(R.id.tv_remaining_days);
                pvh.deleteButton = (Button) view.findViewById(R.id.btn_delete);
                pvh.markButton = (Button) view.findViewById(R.id.btn_mark_processed);
                pvh.actionRow = view.findViewById(R.id.action_row);
                pvh.statusIndicator = view.findViewById(R.id.status_indicator);
                View disclosureHeader = view.findViewById(R.id.disclosure_header);
                ImageView disclosureArrow = (ImageView) view.findViewById(R.id.disclosure_arrow);
                View disclosureContent = view.findViewById(R.id.disclosure_content);
                pvh.disclosureReturnable = (TextView) view.findViewById(R.id.disclosure_returnable);
                pvh.disclosureSaveTime = (TextView) view.findViewById(R.id.disclosure_save_time);
                pvh.disclosureNote = (TextView) view.findViewById(R.id.disclosure_note);
                // tapping the header expands or collapses the details section
                disclosureHeader.setOnClickListener(new ActionClickListener2(disclosureHeader, disclosureContent, disclosureArrow, (byte) 0));
                return pvh;
        }
    }

    @Override
    public void onViewAttachedToWindow(androidx.recyclerview.widget.RecyclerView.ViewHolder holder) {
        switch (this.mode) {
            case 1:
                ProductViewHolder pvh = (ProductViewHolder) holder;
                return;
            default:
                return;
        }
    }

    /**
     * Menu entry views are cleaned up through their own recycle; other navigation holders need
     * nothing. Product holders lose their text caches and their button and row listeners, so a
     * holder waiting for reuse can't fire actions for its old record, and its next bind rewrites
     * all text.
     */
    @Override
    public final void onViewRecycled(androidx.recyclerview.widget.RecyclerView.ViewHolder holder) {
        switch (this.mode) {
            case 0:
                NavigationViewHolder navigationViewHolder = (NavigationViewHolder) holder;
                if (navigationViewHolder instanceof NavigationItemViewHolder) {
                    NavigationMenuItemView navigationMenuItemView = (NavigationMenuItemView) navigationViewHolder.itemView;
                    navigationMenuItemView.recycle();
                    return;
                }
                return;
            default:
                ProductViewHolder pvh = (ProductViewHolder) holder;
                pvh.lastProductName = null;
                pvh.lastBarcode = null;
                pvh.lastDateRange = null;
                pvh.lastLocation = null;
                pvh.lastQuantity = null;
                // 清除点击监听器
                if (pvh.deleteButton != null) {
                    pvh.deleteButton.setOnClickListener(null);
                }
                if (pvh.markButton != null) {
                    pvh.markButton.setOnClickListener(null);
                }
                if (pvh.itemView != null) {
                    pvh.itemView.setOnClickListener(null);
                }
        }
    }

    // Rows keep their ids across updates, so the list can animate changes.
    public void initialize() {
        setHasStableIds(true);
    }

    /**
     * Flattens the menu into rows: first a header, then for each top-level item either a subheader
     * followed by its visible sub items, or a plain entry grouped by groupId with a separator
     * between groups. Checked items found along the way pass through setCheckedItem, so only the
     * last one stays checked. Checkable items are made non-exclusive.
     */
    public void rebuildItems() {
        a45 presenter = (a45) this.source;
        ArrayList<NavigationItem> list = this.items;
        // guards against re-entrant rebuilds triggered by setCheckedItem
        if (this.deleteMode) {
            return;
        }
        this.deleteMode = true;
        list.clear();
        list.add(new HeaderItem());
        int lastGroupId = -1;
        int groupStart = 0;
        boolean groupHasIcon = false;
        int size = presenter.menu.getNonActionItems().size();
        for (int index = 0; index < size; index++) {
            Candidate menuItem = (Candidate) presenter.menu.getNonActionItems().get(index);
            if (menuItem.isChecked()) {
                setCheckedItem(menuItem);
            }
            if (menuItem.isCheckable()) {
                menuItem.setExclusiveCheckable(false);
            }
            if (menuItem.hasSubMenu()) {
                MenuItem2 subMenu = menuItem.subMenu;
                if (subMenu.hasVisibleItems()) {
                    // No separator goes before the first menu item, because the header sits
                    // directly above it.
                    if (index != 0) {
                        list.add(new SeparatorItem(presenter.separatorPaddingTop, 0));
                    }
                    list.add(new MenuTextItem(menuItem));
                    // subStart marks the first sub item row, so icon spacing can be filled in once
                    // the whole sub menu is known.
                    int subStart = list.size();
                    int subCount = subMenu.items.size();
                    boolean subHasIcon = false;
                    for (int subIndex = 0; subIndex < subCount; subIndex++) {
                        Candidate item = (Candidate) subMenu.getItem(subIndex);
                        if (item.isVisible()) {
                            if (!subHasIcon && item.getIcon() != null) {
                                subHasIcon = true;
                            }
                            if (item.isCheckable()) {
                                item.setExclusiveCheckable(false);
                            }
                            if (item.isChecked()) {
                                setCheckedItem(item);
                            }
                            list.add(new MenuTextItem(item));
                        }
                    }
                    // If any visible sub item has an icon, every sub item row gets needsEmptyIcon
                    // so their text lines up; the subheader row is left as is. For example, with
                    // subStart 3 and three visible items, rows 3 to 5 are flagged.
                    if (subHasIcon) {
                        int end = list.size();
                        for (int j = subStart; j < end; j++) {
                            ((MenuTextItem) list.get(j)).needsEmptyIcon = true;
                        }
                    }
                }
            } else {
                int groupId = menuItem.groupId;
                // A new groupId starts a group, and groupStart records where its entries begin. It
                // moves up by one when a separator is inserted first: with 4 rows at index 2, the
                // separator lands at 4 and groupStart becomes 5.
                if (groupId != lastGroupId) {
                    groupStart = list.size();
                    groupHasIcon = menuItem.getIcon() != null;
                    if (index != 0) {
                        groupStart++;
                        list.add(new SeparatorItem(presenter.separatorPaddingTop, presenter.separatorPaddingTop));
                    }
                } else if (!groupHasIcon && menuItem.getIcon() != null) {
                    groupHasIcon = true;
                    int end = list.size();
                    for (int j = groupStart; j < end; j++) {
                        ((MenuTextItem) list.get(j)).needsEmptyIcon = true;
                    }
                }
                MenuTextItem menuItemTextItem = new MenuTextItem(menuItem);
                menuItemTextItem.needsEmptyIcon = groupHasIcon;
                list.add(menuItemTextItem);
                lastGroupId = groupId;
            }
        }
        this.deleteMode = false;
    }

    // 按ID查找位置，找不到返回-1
    public int findPositionById(long id) {
        // A linear scan that casts to BatchRecord, so it only applies in product mode; the first
        // row with a matching id wins.
        for (int i = 0; i < this.items.size(); i++) {
            BatchRecord r = (BatchRecord) this.items.get(i);
            if (r.getId() == id) return i;
        }
        return -1;
    }

    /**
     * Removes by record id rather than object identity, and refreshes the whole list even when no
     * row matched.
     */
    public void removeItem(BatchRecord record) {
        int pos = findPositionById(record.getId());
        if (pos >= 0) {
            items.remove(pos);
        }
        notifyDataSetChanged();
    }

    /**
     * With deleteMode on, no dialog appears: the fragment shows a hint and the row is restored
     * through dismissItem. Otherwise a confirmation dialog is built. Its delete button gets a
     * listener with the record; the keep button and cancelling each get listeners with both the
     * holder and the record.
     */
    public void confirmDelete(BatchRecord record, androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder) {
        Context context = (Context) this.contextOrChecked;
        if (this.deleteMode) {
            ProductsFragment act = (ProductsFragment) source;
            act.showSnackbar(context.getString(R.string.products_archive_readonly_hint));
            dismissItem(record, viewHolder);
            return;
        }
        DialogBuilder alertBuilder = new DialogBuilder(context);
        DialogParams params = (DialogParams) alertBuilder.params;
        params.title = context.getString(R.string.dialog_delete_confirm_title);
        params.message = context.getString(R.string.products_delete_message, record.getProductName());
        alertBuilder.setPositiveButton(context.getString(R.string.dialog_btn_delete_record), new ConfirmDeleteListener(this, record, (byte) 3));
        alertBuilder.setNegativeButton(context.getString(R.string.dialog_btn_keep_record), new ClickActionListener3(this, viewHolder, record, (byte) 5));
        params.onCancelListener = new DismissListener(this, viewHolder, record);
        DialogHelper.show(alertBuilder.create());
    }

    /**
     * If a holder is given and its view is still attached, InterpolatorHolder.cancel is applied to
     * it. Otherwise the row is found by id and rebound through notifyItemChanged. No match does
     * nothing.
     */
    public void dismissItem(BatchRecord record, androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder) {
        if (viewHolder != null && viewHolder.itemView.getParent() != null) {
            InterpolatorHolder.cancel(viewHolder);
            return;
        }
        int pos = findPositionById(record.getId());
        if (pos >= 0) {
            notifyItemChanged(pos);
        }
    }

    /**
     * Keeps one checked item: the previous one is unchecked before the new one is stored and
     * checked. Passing the current item, or a non-checkable one, changes nothing. It reads
     * contextOrChecked as a Candidate, so it belongs to mode 0.
     */
    public void setCheckedItem(Candidate item) {
        Candidate lastCheckedItem = (Candidate) this.contextOrChecked;
        if (lastCheckedItem != item && item.isCheckable()) {
            if (lastCheckedItem != null) {
                lastCheckedItem.setChecked(false);
            }
            this.contextOrChecked = item;
            item.setChecked(true);
        }
    }

    /**
     * Sets the label and background for the checked or pending state, and does nothing when the
     * layout has no mark button. It clears the background tint so the drawable's own colors show,
     * and ignores any exception from doing so. It reads contextOrChecked as a Context, so it
     * belongs to mode 1.
     */
    public void updateMarkButton(ProductViewHolder pvh, boolean archiveChecked, boolean animate) {
        if (pvh.markButton == null) {
            return;
        }
        Context context = (Context) this.contextOrChecked;
        if (archiveChecked) {
            pvh.markButton.setText(context.getString(R.string.product_list_mark_checked));
            pvh.markButton.setBackgroundResource(R.drawable.button_gray_background);
        } else {
            pvh.markButton.setText(context.getString(R.string.product_list_mark_pending));
            pvh.markButton.setBackgroundResource(R.drawable.button_primary_background);
        }
        try {
            pvh.markButton.setBackgroundTintList(null);
        } catch (Exception ignored) {
        }
        if (animate) {
            animatePress(pvh);
        }
    }

    /**
     * Only the product name gets the flag and the fade: 0.6 alpha when checked, 1.0 otherwise.
     * When requested, the alpha change is animated over 200 ms instead of being set at once.
     */
    public static void setStrikethrough(ProductViewHolder v, boolean checked, boolean animate) {
        if (v.productName == null) {
            return;
        }
        int f = v.productName.getPaintFlags();
        if (checked) {
            f |= Paint.STRIKE_THRU_TEXT_FLAG;
        } else {
            f &= ~Paint.STRIKE_THRU_TEXT_FLAG;
        }
        v.productName.setPaintFlags(f);
        final float alpha = checked ? 0.6f : 1.0f;
        if (animate) {
            v.productName.animate().alpha(alpha).setDuration(200L).start();
        } else {
            v.productName.setAlpha(alpha);
        }
    }

    /**
     * Any running animation on the button is cancelled first, so rapid presses don't stack. The
     * button then scales to 94% over 90 ms, and AnimationEndListener runs when that ends.
     */
    public static void animatePress(ProductViewHolder v) {
        View b = v.markButton;
        if (b == null) {
            return;
        }
        // 简单按压反馈
        b.animate().cancel();
        b.animate().scaleX(0.94f).scaleY(0.94f).setDuration(90).withEndAction(
                new AnimationEndListener(v, (byte) 1)
        ).start();
    }

    // Reformats a yyyy-MM-dd date; returns the input unchanged when it cannot be parsed.
    public static String formatDate(String date) {
        // Null or blank input returns an empty string, never null.
        if (date != null && !date.trim().isEmpty()) {
            try {
                DateFormat input = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                date = new SimpleDateFormat("", Locale.getDefault()).format(input.parse(date));
            } catch (ParseException ignored) {
            }
            return date;
        }
        return "";
    }

    /**
     * Repeated calls with the same value are ignored. A real change rebinds every row, since the
     * flag affects each row's buttons and styling.
     */
    public void setDeleteMode(boolean enabled) {
        if (this.deleteMode == enabled) return;
        this.deleteMode = enabled;
        notifyDataSetChanged();
    }

    /**
     * If the old list is empty, the new list is installed and everything is refreshed. Otherwise
     * the diff is computed first, then items is replaced, then the diff is dispatched, so the
     * adapter already reports the new contents when the update notifications arrive. The new list
     * is copied, so later changes to the caller's list are not seen.
     */
    public void updateItems(ArrayList oldList, ArrayList newList) {
        if (oldList.isEmpty()) {
            items = new ArrayList<>(newList);
            notifyDataSetChanged();
            return;
        }
        DiffResult diffResult = ThemeAttributeUtils.computeDiff(new RecordDiffCallback(oldList, newList));
        items = new ArrayList<>(newList);
        diffResult.dispatchUpdatesTo(this);
    }
}
