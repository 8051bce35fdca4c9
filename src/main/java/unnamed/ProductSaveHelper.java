/*
 * Validates product drafts, files product batches into the local database, and commits
 * version-checked updates to a snapshot list record. saveProduct checks a ProductDraft through
 * validateProduct, which turns both dates into yyyy-MM-dd and may derive the expiry date. It then
 * fills defaults, builds a ProductBatch and hands it to TaskExecutor2. Given a built batch,
 * saveProductEntry either refreshes a synced row, merges rows sharing barcode, name and category,
 * updates an exact match, or inserts. upsertProduct keeps the per-barcode Product row's shelf
 * life, counted in days, and its category current. The snapshot helpers share LOCK:
 * updateWithRetry reads a version, runs the caller's update, and commits through tryApply only if
 * that version still holds, otherwise it repeats.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.example.hxhapp.AppDatabase_Impl;
import com.example.hxhapp.HXHApplication;
import com.example.hxhapp.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public abstract class ProductSaveHelper {

    /**
     * Guards the version, value and writeCount of SnapshotRecord objects. updateWithRetry takes
     * ListRegistry.LOCK first and tryApply then takes this one inside it, so the two locks nest in
     * that order.
     */
    public static final Object LOCK = new Object();

    /**
     * Compare-and-set: the new handle is stored only when the record still carries
     * expectedVersion, and the version is then bumped so any writer that read the old version
     * fails. Example: a record at version 4 accepts expectedVersion 4 and moves to 5, and a second
     * call still passing 4 returns false and changes nothing. writeCount grows only when writing
     * is true.
     */
    public static final boolean tryApply(SnapshotRecord record, int expectedVersion, SnapshotHandle apply, boolean writing) {
        synchronized (LOCK) {
            if (record.version == expectedVersion) {
                record.value = apply;
                if (writing) {
                    record.writeCount++;
                }
                record.version++;
                return true;
            }
            return false;
        }
    }

    /**
     * Tries each pattern in order with strict parsing and returns the first match re-formatted as
     * yyyy-MM-dd, or null when none parses. Example: "2024/3/5" throws on the first pattern
     * because of the separator, then parses with "yyyy/M/d" and comes back as "2024-03-05". Strict
     * mode rejects dates such as "2024-2-30" instead of rolling them into March.
     */
    public static String normalizeDate(String date) {
        String[] formats = {"yyyy-M-d", "yyyy/M/d", "yyyy-MM-dd", "yyyy/MM/dd", "yyyyMMdd"};
        for (String fmt : formats) {
            SimpleDateFormat format = new SimpleDateFormat(fmt, Locale.getDefault());

            try {
                format.setLenient(false);
                Date parsed = format.parse(date);
                if (parsed != null) {
                    return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(parsed);
                }
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    /**
     * Returns a record holding a copy of the list's current items (the runtime's own list record is
     * not of the stand-in's type).
     */
    public static final SnapshotRecord readRecord(SnapshotStateList list) {
        SnapshotRecord record = new SnapshotRecord();
        record.items = new PersistentItems(list);
        return record;
    }

    /**
     * Reads writeCount from the current record; it rises by one on each successful tryApply made
     * with writing set, which updateWithRetry always passes.
     */
    public static final int getWriteCount(SnapshotStateList list) {
        SnapshotRecord first = (SnapshotRecord) list.getFirstStateRecord();
        return ((SnapshotRecord) ListRegistry.currentRecord(first)).writeCount;
    }

    /**
     * 保存商品批次：去重与合并逻辑
     */
    public static OrderDao saveProductEntry(Context context,
                                            ProductBatchDao productBatchDao,
                                            ProductBatch item) {
        List<ProductBatch> dbList;

        String barcode = item.getBarcode();
        String productName = item.getName();
        String category = item.getCategory();
        AppDatabase_Impl database = (AppDatabase_Impl) productBatchDao.database;
        // The first query runs with flag 1 over barcode, name and category; only rows from it that
        // also have a remote id are considered for branch ①.
        dbList = (List<ProductBatch>) DatabaseRunner.run(database, true, false,
                new BatchQueryTask(barcode, productName, category, (byte) 1));

        // ① 精确匹配已同步条目 → 同步更新
        ProductBatch synced = null;
        for (int i = 0; i < dbList.size(); i++) {
            ProductBatch d = dbList.get(i);
            // Takes the first row with a remote id and the same dedup key as the incoming item;
            // later matches are ignored.
            if (d.hasRemoteId() && d.getDedupKey().equals(item.getDedupKey())) {
                synced = d;
                break;
            }
        }

        if (synced != null) {
            productBatchDao.removeById(synced.getId());

            synced.setProductName(item.getProductName());
            synced.setMfgDate(item.getMfgDate());
            synced.setExpiryDate(item.getExpiryDate());
            synced.setUpdatedAt(item.getUpdatedAt());
            String msg;
            // Any stored mode other than "add" replaces the quantity, and a missing preference
            // counts as "add". Example in add mode: stored 5 plus incoming 3 saves 8, and the
            // message shows 3 and 8.
            String mode = PreferencesHelper.getPreferences(context).getString("quantity_save_mode", "add");

            if ("add".equals(mode)) {
                int old = synced.getQuantity();
                int added = item.getQuantity();
                int total = old + added;
                synced.setQuantity(String.valueOf(total));
                msg = context.getString(R.string.util_save_restore_add_fmt,
                        item.getProductName(), added, total);
            } else {
                int added = item.getQuantity();
                synced.setQuantity(String.valueOf(added));
                msg = context.getString(R.string.util_save_restore_set_fmt,
                        item.getProductName(), added);
            }

            // The synced flag and both the remote and server ids are cleared, so the updated row
            // carries no link to a server copy.
            synced.setSynced(false);
            synced.setRemoteId(null);
            synced.setServerId(null);

            // 片区合并（去重）
            synced.setArea(mergeAreas(synced.getArea(), item.getArea()));

            synced.setId(productBatchDao.insertAndGetId(synced));

            return new OrderDao(msg, synced);
        }

        // ② 精确匹配 (barcode, name, category) 组合
        String bar = item.getBarcode();
        String name = item.getName();
        String cat = item.getCategory();
        // The second query runs with flag 0 over the same three fields. Its rows drive branches ②
        // and ③, and an empty result leads straight to the insert in ④.
        List<ProductBatch> comboList = (List<ProductBatch>) DatabaseRunner.run(
                (AppDatabase_Impl) productBatchDao.database, true, false,
                new BatchQueryTask(bar, name, cat, (byte) 0));

        ProductBatch exactDedup = null;
        for (ProductBatch d : comboList) {
            if (d.getDedupKey().equals(item.getDedupKey())) {
                exactDedup = d;
                break;
            }
        }

        // Runs only when rows share the combination but none has the item's dedup key; when one
        // does, branch ③ handles it instead, so ② and ③ never both apply.
        if (!comboList.isEmpty() && exactDedup == null) {
            // 合并：重置 dedup_key，合并所有相同组合的条目
            ProductBatch target = comboList.get(0);

            // The first row of the query survives and takes a key built by
            // EntryMerger.sortedLetterKey from its own and the item's dedup key; that key also
            // goes into the message.
            String mergedKey = EntryMerger.sortedLetterKey(target.getDedupKey(), item.getDedupKey());

            target.setDedupKey(mergedKey);
            target.setProductName(item.getProductName());
            target.setMfgDate(item.getMfgDate());
            target.setExpiryDate(item.getExpiryDate());
            target.setUpdatedAt(item.getUpdatedAt());

            String mode = PreferencesHelper.getPreferences(context).getString("quantity_save_mode", "add");

            if ("add".equals(mode)) {
                int old = target.getQuantity();
                // Same quantity rule as branch ①: add mode sums and any other mode overwrites,
                // e.g. stored 10 with incoming 4 gives 14 or 4.
                target.setQuantity(String.valueOf(item.getQuantity() + old));
            } else {
                target.setQuantity(String.valueOf(item.getQuantity()));
            }

            // 片区合并（去重）
            target.setArea(mergeAreas(target.getArea(), item.getArea()));

            productBatchDao.update(target);

            // 删除其余条目
            for (int i = 1; i < comboList.size(); i++) {
                // Every other queried row is deleted after the survivor is updated, so of the
                // queried rows only the first is left; the deleted rows' quantities are not added
                // to it.
                productBatchDao.delete(comboList.get(i));
            }

            String msg = context.getString(R.string.util_save_merged_area_fmt, mergedKey);

            return new OrderDao(msg, target);
        }

        // ③ 精确匹配单条（merge）
        if (exactDedup != null) {
            // Branch ③ updates the matching row in place, with the same quantity rule and area
            // merge as the other branches.
            exactDedup.setProductName(item.getProductName());
            exactDedup.setMfgDate(item.getMfgDate());
            exactDedup.setExpiryDate(item.getExpiryDate());
            exactDedup.setUpdatedAt(item.getUpdatedAt());

            String msg;
            String mode = PreferencesHelper.getPreferences(context).getString("quantity_save_mode", "add");

            if ("add".equals(mode)) {
                int old = exactDedup.getQuantity();
                int added = item.getQuantity();
                int total = added + old;
                exactDedup.setQuantity(String.valueOf(total));
                msg = context.getString(R.string.util_save_existing_add_fmt,
                        item.getProductName(), added, total);
            } else {
                int newQty = item.getQuantity();
                exactDedup.setQuantity(String.valueOf(newQty));
                msg = context.getString(R.string.util_save_existing_set_fmt,
                        item.getProductName(), newQty);
            }

            // 片区合并（去重）
            exactDedup.setArea(mergeAreas(exactDedup.getArea(), item.getArea()));

            // 对齐 dedup_key
            String fixedKey = EntryMerger.normalizedLetters(exactDedup.getDedupKey());
            // The key is rewritten only when EntryMerger.normalizedLetters returns something
            // different, and the update below persists it together with the other changes.
            if (!fixedKey.equals(exactDedup.getDedupKey())) {
                exactDedup.setDedupKey(fixedKey);
            }

            productBatchDao.update(exactDedup);

            return new OrderDao(msg, exactDedup);
        }

        // ④ 新建
        long insertId = productBatchDao.insertAndGetId(item);
        // The id from insertAndGetId is written back so the returned item refers to its new row.
        item.setId(insertId);
        String msg = context.getString(R.string.util_save_added_fmt, item.getProductName(), item.getQuantity());
        return new OrderDao(msg, item);
    }

    /**
     * Joins area names with "、", keeping first-seen order and dropping blanks and duplicates.
     * Example: existing " A 、、B" with incoming "B" gives "A、B", and with incoming "C" gives
     * "A、B、C". The incoming value is trimmed but not split, so "C、D" is added as one entry.
     */
    public static String mergeAreas(String existing, String incoming) {
        // A null or blank incoming value returns existing untouched, not even trimmed, and a null
        // existing becomes "".
        if (incoming == null || incoming.trim().isEmpty()) return existing != null ? existing : "";
        // With nothing stored, the trimmed incoming value is returned without any dedup.
        if (existing == null || existing.trim().isEmpty()) return incoming.trim();

        Set<String> areaSet = new LinkedHashSet<>();
        for (String area : existing.split("、")) {
            String t = area.trim();
            if (!t.isEmpty()) areaSet.add(t);
        }
        String incTrim = incoming.trim();
        if (!incTrim.isEmpty()) areaSet.add(incTrim);

        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (String area : areaSet) {
            if (!first) sb.append("、");
            sb.append(area);
            first = false;
        }
        return sb.toString();
    }

    /**
     * Reads version and handle under LOCK, then runs update on a scope begun from that handle
     * outside any lock. It commits only if the scope produced a different handle. A failed version
     * check means another write committed first, so update runs again from the fresh handle and
     * may be invoked more than once. The result must be a Boolean and is returned after a commit,
     * or at once when nothing changed.
     */
    public static final boolean updateWithRetry(SnapshotStateList list, ConfigAction update) {
        while (true) {
            SnapshotHandle snapshotHandle;
            int version;
            synchronized (ProductSaveHelper.LOCK) {
                SnapshotRecord current = (SnapshotRecord) list.getFirstStateRecord();
                SnapshotRecord first = (SnapshotRecord) ListRegistry.currentRecord(current);
                version = first.version;
                snapshotHandle = first.value;
            }

            SnapshotScope snapshotScope = snapshotHandle.beginScope();
            Object result = update.invoke(snapshotScope);

            SnapshotHandle newHandle = snapshotScope.getHandle();
            // When update leaves the handle equal, nothing is written and the version is not
            // bumped.
            if (!Objects2.areEqual(newHandle, snapshotHandle)) {
                SnapshotRecord record = (SnapshotRecord) list.getFirstStateRecord();

                SnapshotToken token;
                boolean applied;
                // A token is created and the writable record obtained under ListRegistry.LOCK;
                // tryApply then takes LOCK inside it.
                synchronized (ListRegistry.LOCK) {
                    token = ListRegistry.newToken();
                    applied = tryApply((SnapshotRecord) ListRegistry.writableRecord(record, list, token), version, newHandle, true);
                }

                // The token is released whether or not the apply succeeded, before the retry
                // decision.
                ListRegistry.releaseToken(token, list);
                // 版本已被其他写入修改时重试
                if (!applied) {
                    continue;
                }
            }

            return (Boolean) result;
        }
    }

    /**
     * Returns "" when the application instance is not set, so messages come back empty rather than
     * throwing. With no format args the plain getString is used.
     */
    public static String getResourceText(int resourceId, Object... formatArgs) {
        Context ctx = HXHApplication.instance;
        if (ctx == null) return "";
        return formatArgs.length == 0 ? ctx.getString(resourceId) : ctx.getString(resourceId, formatArgs);
    }

    public static String trimOrEmpty(String value) {
        return value == null ? "" : value.trim();
    }

    /**
     * Reports failures by posting a DispatchTaskRunnable to the main thread and returning.
     * Otherwise it fills defaults and submits TaskRunnable4 to TaskExecutor2 with the context,
     * item, draft, validation result and listener. The draft is modified in place.
     */
    public static void saveProduct(Context context, ProductDraft data,
                                   SaveCallback listener) {
        // A null context fails with code 7 and a retry message, without running validation.
        if (context == null) {
            ValidationResult err = ValidationResult.failure(7, getResourceText(R.string.ui_save_failed_retry));
            TaskExecutor2.getInstance().postToMain(new DispatchTaskRunnable(listener, err, (byte) 5));
            return;
        }

        // 1. 参数校验
        ValidationResult validation = validateProduct(data);
        // validateProduct runs before the defaults below are filled, and itself treats an empty
        // unit as days.
        if (!validation.valid) {
            TaskExecutor2.getInstance().postToMain(new DispatchTaskRunnable(listener, validation, (byte) 5));
            return;
        }

        // 2. 回写规范化后的日期
        data.mfgDate = validation.mfgDate;
        // The dates written back are the yyyy-MM-dd forms, and the expiry may have been derived
        // from the shelf life when the draft had none.
        data.expiryDate = validation.expiryDate;

        // 3. 构建 ProductBatch
        if (TextUtils.isEmpty((String) data.category)) {
            // A blank category and a blank unit default to "其他" and "天", the same fallbacks
            // upsertProduct and validateProduct use.
            data.category = "其他";
        }
        if (TextUtils.isEmpty((String) data.shelfLifeUnit)) {
            data.shelfLifeUnit = "天";
        }

        // Only name, returnable and note pass through TextSanitizer; barcode, quantity and area go
        // into the batch as the draft holds them.
        data.productName = TextSanitizer.sanitize((String) data.productName);

        data.returnable = TextSanitizer.sanitize((String) data.returnable);

        data.note = TextSanitizer.sanitize((String) data.note);

        ProductBatch item = new BatchRecord(
                (String) data.barcode,
                (String) data.productName,
                (String) data.mfgDate,
                (String) data.shelfLifeDays,
                (String) data.shelfLifeUnit,
                (String) data.expiryDate,
                (String) data.returnable,
                (String) data.quantity,
                (String) data.area,
                (String) data.category
        );
        item.setNote((String) data.note);

        // 注入团队ID
        String teamId = PreferencesHelper.getPreferences(context).getString("current_team_id", "");
        // The team id is set only when the preference is non-empty; otherwise the batch keeps
        // whatever ProductBatch starts with.
        if (!TextUtils.isEmpty(teamId)) {
            item.setTeamId(teamId);
        }

        // updatedAt uses local time at second precision, and the save branches copy this value
        // onto existing rows.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        String now = sdf.format(new Date());
        item.setUpdatedAt(now);

        // 4. 异步入库
        TaskExecutor2.getInstance().submit(new TaskRunnable4(context, item, data, validation, listener, (byte) 4));
    }

    /**
     * Keeps one Product per trimmed barcode and returns silently when there is no DAO or no
     * barcode. Shelf life is stored in days: "天" as given, "个月" times 30, any other unit times
     * 365, so 2 个月 becomes 60. The raw shelfLifeDays text goes to Integer.parseInt, so it must
     * already be a plain integer.
     */
    public static void upsertProduct(ProductDao productDao, ProductDraft data) {
        if (productDao == null) {
            return;
        }

        String barcode = trimOrEmpty((String) data.barcode);
        if (TextUtils.isEmpty(barcode)) {
            return;
        }

        String category = TextUtils.isEmpty((String) data.category) ? "其他" : (String) data.category;

        ProductDaoImpl productDaoImpl = (ProductDaoImpl) productDao;
        AppDatabase_Impl database = (AppDatabase_Impl) productDaoImpl.database;

        // 先取出既有 Product（用于比较/更新）
        Product product = productDaoImpl.findByBarcode(barcode);

        if (product == null) {
            // 不存在 -> 插入新的 Product
            Product newProduct = new Product();
            String name = (String) data.productName;
            newProduct.barcode = barcode;
            newProduct.productName = name;
            String tag = (String) data.returnable;
            newProduct.returnable = tag;
            newProduct.category = category;

            // 转换保质期为天数
            int shelfLifeDays = Integer.parseInt((String) data.shelfLifeDays);
            String unit = (String) data.shelfLifeUnit;
            if (unit.equals("天")) {
                newProduct.shelfLifeDays = shelfLifeDays;
            } else if (unit.equals("个月")) {
                newProduct.shelfLifeDays = shelfLifeDays * 30;
            } else {
                newProduct.shelfLifeDays = shelfLifeDays * 365;
            }

            // 写入
            ((Long) DatabaseRunner.run(database, false, true, new ProductWriteTask(productDaoImpl, newProduct, (byte) 0))).longValue();
            // The insert path ends here; the id returned by the write task is read but not used.
            return;
        }

        // 已存在 -> 比较保质期与分类是否改变，只有改变才写入
        int oldShelfDays = product.shelfLifeDays;
        String shelfLifeDays = (String) data.shelfLifeDays;
        String unit = (String) data.shelfLifeUnit;
        // Same conversion to days as the insert path, so an unchanged 6 个月 shelf life compares as
        // 180 against the stored days and causes no write.
        int parsed = Integer.parseInt(shelfLifeDays);
        if (!unit.equals("天")) {
            if (unit.equals("个月")) {
                parsed = parsed * 30;
            } else {
                parsed = parsed * 365;
            }
        }

        boolean changed = false;
        if (oldShelfDays != parsed) {
            product.shelfLifeDays = parsed;
            changed = true;
        }
        if (!category.equals(product.category)) {
            // A default "其他" never replaces a more specific stored category, yet changed is still
            // set, so the row is written anyway. Example: stored "Dairy" with incoming "其他" keeps
            // "Dairy" and still writes.
            if (!"其他".equals(category) || "其他".equals(product.category)) {
                product.category = category;
            }
            changed = true;
        }

        // Nothing is written when neither shelf life nor category differs.
        if (changed) {
            DatabaseRunner.run(database, false, true, new ProductWriteTask(productDaoImpl, product, (byte) 1));
        }
    }

    /**
     * Checks fields in a fixed order and returns the first failure with its code: 1 barcode, 2
     * name, 3 production date or an unusable derived expiry, 4 shelf life, 5 expiry, 6 area.
     * Success carries code 7, both dates as yyyy-MM-dd, and whether the expiry was derived.
     */
    public static ValidationResult validateProduct(ProductDraft data) {
        String barcode = trimOrEmpty((String) data.barcode);
        if (TextUtils.isEmpty(barcode)) {
            return ValidationResult.failure(1, getResourceText(R.string.util_validate_barcode_required));
        }

        String name = trimOrEmpty((String) data.productName);
        if (TextUtils.isEmpty(name)) {
            return ValidationResult.failure(2, getResourceText(R.string.util_validate_name_required));
        }

        String mfg = trimOrEmpty((String) data.mfgDate);
        if (TextUtils.isEmpty(mfg)) {
            return ValidationResult.failure(3, getResourceText(R.string.util_validate_mfg_required));
        }

        String dateError = null;
        boolean mfgMatched = false;
        String[] dateFormats = {"yyyy-M-d", "yyyy/M/d", "yyyy-MM-dd", "yyyy/MM/dd", "yyyyMMdd"};
        // The first pattern that parses decides; a date after the current moment fails. A parsed
        // date falls at midnight, so today's date passes.
        for (String dateFormat : dateFormats) {
            SimpleDateFormat format = new SimpleDateFormat(dateFormat, Locale.getDefault());
            format.setLenient(false);
            try {
                Date parsedDate = format.parse(mfg);
                Date now = new Date();
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(now);
                Calendar inputCalendar = Calendar.getInstance();
                if (parsedDate != null) {
                    mfgMatched = true;
                    inputCalendar.setTime(parsedDate);
                    if (inputCalendar.after(calendar)) {
                        dateError = getResourceText(R.string.util_validate_date_future);
                        break;
                    }
                    int month = inputCalendar.get(Calendar.MONTH) + 1;
                    int day = inputCalendar.get(Calendar.DAY_OF_MONTH);
                    int maxDay = inputCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                    if (month <= 12 && day <= maxDay) {
                        dateError = null;
                    } else {
                        dateError = getResourceText(R.string.util_validate_date_nonexist);
                    }
                    break;
                }
            } catch (Exception ignored) {
            }
        }
        // 所有格式都无法解析
        if (!mfgMatched) {
            // Set only when no pattern parsed at all.
            dateError = getResourceText(R.string.util_validate_date_format_invalid);
        }
        if (dateError != null) {
            return ValidationResult.failure(3, dateError);
        }
        // normalizeDate parses again with the same patterns to get the yyyy-MM-dd form used for
        // the rest of validation.
        String normalizedMfg = normalizeDate(mfg);
        if (TextUtils.isEmpty(normalizedMfg)) {
            return ValidationResult.failure(3, getResourceText(R.string.util_validate_mfg_invalid));
        }

        String shelfDaysText = trimOrEmpty((String) data.shelfLifeDays);
        if (TextUtils.isEmpty(shelfDaysText)) {
            return ValidationResult.failure(4, getResourceText(R.string.util_validate_shelflife_required));
        }

        int shelfDaysValue;
        try {
            // Zero, negative and non-numeric values fail with distinct messages, all under code 4.
            shelfDaysValue = Integer.parseInt(shelfDaysText);
            if (shelfDaysValue <= 0) {
                return ValidationResult.failure(4, getResourceText(R.string.util_validate_shelflife_positive));
            }
        } catch (NumberFormatException e) {
            return ValidationResult.failure(4, getResourceText(R.string.util_validate_number_invalid));
        }

        String shelfUnit = TextUtils.isEmpty((String) data.shelfLifeUnit) ? "天" : (String) data.shelfLifeUnit;
        // The upper limit depends on the unit: 5 for "年", 36 for "个月", and 2000 otherwise,
        // including any unknown unit. Example: 40 with "个月" fails as too high.
        int maxShelfValue = "年".equals(shelfUnit) ? 5 :
                "个月".equals(shelfUnit) ? 36 : 2000;
        if (shelfDaysValue > maxShelfValue) {
            return ValidationResult.failure(4, getResourceText(R.string.util_validate_shelflife_too_high));
        }

        boolean isAutoCalculated = false;
        String expiry = trimOrEmpty((String) data.expiryDate);
        // A blank expiry is derived from the production date, counting years as 365 days and
        // months as 30. Example: production 2024-01-01 with 6 个月 gives 180 days and expiry
        // 2024-06-29.
        if (TextUtils.isEmpty(expiry)) {
            int calculatedDays = shelfDaysValue;
            if ("年".equals(shelfUnit)) {
                calculatedDays = calculatedDays * 365;
            } else if ("个月".equals(shelfUnit)) {
                calculatedDays = calculatedDays * 30;
            }
            SimpleDateFormat standardFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            standardFormat.setLenient(false);
            if (calculatedDays > 0) {
                try {
                    Calendar mfgCal = Calendar.getInstance();
                    Date mfgDateObj = standardFormat.parse(normalizedMfg);
                    // A production date after now yields no expiry, which then fails below as an
                    // unreasonable combination.
                    if (mfgDateObj != null && !mfgDateObj.after(new Date())) {
                        mfgCal.setTime(mfgDateObj);
                        mfgCal.add(Calendar.DAY_OF_YEAR, calculatedDays);
                        expiry = standardFormat.format(mfgCal.getTime());
                    } else {
                        expiry = null;
                    }
                } catch (Exception ignored) {
                    expiry = null;
                }
            } else {
                expiry = null;
            }
            if (TextUtils.isEmpty(expiry)) {
                return ValidationResult.failure(3, getResourceText(R.string.util_validate_combo_unreasonable));
            }
            // Marks the expiry as derived; the flag is returned in the result.
            isAutoCalculated = true;
        }
        String expiryFormatError = null;
        boolean expiryMatched = false;
        // A supplied or derived expiry goes through the same pattern loop as the production date,
        // but without the future-date check.
        for (String format : dateFormats) {
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
            sdf.setLenient(false);
            try {
                Date parsedDate = sdf.parse(expiry);
                Calendar parsedCal = Calendar.getInstance();
                if (parsedDate != null) {
                    parsedCal.setTime(parsedDate);
                    int month = parsedCal.get(Calendar.MONTH) + 1;
                    int day = parsedCal.get(Calendar.DAY_OF_MONTH);
                    int maxDay = parsedCal.getActualMaximum(Calendar.DAY_OF_MONTH);
                    expiryMatched = true;
                    if (month <= 12 && day <= maxDay) {
                        expiryFormatError = null;
                        break;
                    } else {
                        expiryFormatError = getResourceText(R.string.util_validate_date_nonexist);
                        break;
                    }
                }
            } catch (Exception ignored) {
            }
        }
        // 所有格式都无法解析
        if (!expiryMatched) {
            expiryFormatError = getResourceText(R.string.util_validate_date_format_invalid);
        }
        if (expiryFormatError != null) {
            return ValidationResult.failure(5, expiryFormatError);
        }
        // Normalized again so both dates share yyyy-MM-dd before they are compared.
        String normalizedExpiry = normalizeDate(expiry);
        if (TextUtils.isEmpty(normalizedExpiry)) {
            return ValidationResult.failure(5, getResourceText(R.string.util_validate_expiry_invalid));
        }

        boolean expiryAfterMfg;
        try {
            SimpleDateFormat dateCheckFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            dateCheckFormat.setLenient(false);
            Date expiryParsed = dateCheckFormat.parse(normalizedExpiry);
            Date mfgParsed = dateCheckFormat.parse(normalizedMfg);
            // Expiry must fall strictly after production: the same day fails, and any parse error
            // counts as failure.
            expiryAfterMfg = expiryParsed != null && mfgParsed != null && expiryParsed.after(mfgParsed);
        } catch (Exception ignored) {
            expiryAfterMfg = false;
        }
        if (!expiryAfterMfg) {
            return ValidationResult.failure(5, getResourceText(R.string.util_validate_expiry_before_mfg));
        }

        // Area is checked last, so a draft missing both area and barcode reports only the barcode.
        String area = trimOrEmpty((String) data.area);
        if (TextUtils.isEmpty(area)) {
            return ValidationResult.failure(6, getResourceText(R.string.util_validate_area_required));
        }

        return new ValidationResult(true, 7, null, normalizedMfg, normalizedExpiry, isAutoCalculated);
    }

    /**
     * Fails through ErrorHandler.fail when index lies outside [0, length); e.g. index 3 with
     * length 3 fails, index 2 passes.
     */
    public static final void checkIndex(int index, int length) {
        if (index < 0 || index >= length) {
            ErrorHandler.fail("index (" + index + ") is out of bound of [0, " + length + ")");
        }
    }
}
