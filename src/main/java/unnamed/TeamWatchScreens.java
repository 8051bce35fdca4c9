/*
 * Builds a Compose screen that lists, filters and adds watch items for one team and device through
 * Parse cloud functions. TeamWatchContent remembers about thirty state holders once and hands the
 * same instances to a loader effect, the scaffold's lambdas and an optional sheet, so every part
 * reads and writes shared state rather than copies. loadRecords, refreshRecords and
 * submitWatchItems send signed requests in the background and give state holders to callback
 * objects that handle the replies. filterItems narrows a list in memory, and containsItem matches
 * items against stored key strings made by buildItemKey.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.example.hxhapp.R;
import com.example.hxhapp.parse.RequestSigner;
import com.parse.ParseCloud;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import kotlin.Unit;

public abstract class TeamWatchScreens {
    public static SharedState sharedState;

    /* Fixed rows of the watch list: spacers at both ends, the loading row and the two empty notices. */
    public static final ScopeLambda leadingItem = new ScopeLambda(0x7457, false, (ComposeLambda) (s, c, f) -> {
        Spacers.spacer((Composer) c, Mods.height(null, 8f));
        return Unit.INSTANCE;
    });
    public static final ScopeLambda placeholderItem = textItem(0x7458, R.string.legacy_watch_loading_browse);
    public static final ScopeLambda filteredEmptyItem = textItem(0x7459, R.string.check_ui_vb_search_empty_title);
    public static final ScopeLambda emptyItem = textItem(0x745a, R.string.ui_watch_browse_empty);
    public static final ScopeLambda trailingItem = new ScopeLambda(0x745b, false, (ComposeLambda) (s, c, f) -> {
        Spacers.spacer((Composer) c, Mods.height(null, 80f));
        return Unit.INSTANCE;
    });

    private static ScopeLambda textItem(int key, int textRes) {
        return new ScopeLambda(key, false, (ComposeLambda) (s, c, f) -> {
            Composer composer = (Composer) c;
            Texts.text(composer, StringResources.getText(textRes, composer), Mods.padding(null, 16f), 0L, 0L, null, null, 0);
            return Unit.INSTANCE;
        });
    }

    /**
     * Composable entry for the screen; i carries the caller's change bits, and this call ORs in
     * its own bits for teamId (4 changed, 2 unchanged), deviceId (32 or 16) and onExit (256 or
     * 128).
     */
    public static final void TeamWatchContent(final String teamId, final String deviceId, final ActionFunction onExit, UiComposer composer, int i) {
        // This restart group is closed by endRestartGroup at the end, which both the running and
        // the skipping path reach, so no early return may be added between them.
        composer.startRestartGroup(775003806);

        // Parameter change flags
        int flags = i | (composer.changed(teamId) ? 4 : 2) | (composer.changed(deviceId) ? 32 : 16)
                | (composer.changedInstance(onExit) ? 256 : 128);

        // Bits 2, 16 and 128 add up to 0x92, so (flags & 0x93) equals 0x92 only when the low bit
        // is clear and teamId, deviceId and onExit all report unchanged; only then is the second
        // argument false and the body allowed to be skipped.
        if (composer.shouldExecute(flags & 0x01, (flags & 0x93) != 0x92)) {
            // The context read here is captured by the loader, header, bottom bar and sheet
            // lambdas, and reaches the signer and cloud calls through them.
            Context context = (Context) composer.consume(CompositionLocals.LocalContext);
            // todayMillis is used only by BottomBarLambda.
            long todayMillis = TimeUtils.rememberTimestamp(composer);
            // Each block below reads the next remembered slot and builds its holder only while the
            // slot still holds emptyToken, that is on first composition; later passes get the same
            // instance back, so the blocks depend on staying in this order.
            Object rememberValue = composer.rememberedValue();
            EmptyToken emptyToken = ComposeConstants.emptyToken;

            // Refreshing flag
            if (rememberValue == emptyToken) {
                // refreshing is the only flag that starts TRUE, before any load has run; the other
                // boolean holders start FALSE.
                rememberValue = States.mutableStateOf(Boolean.TRUE);
                composer.updateRememberedValue(rememberValue);
            }
            MutableValue refreshing = (MutableValue) rememberValue;

            Object rememberValue2 = composer.rememberedValue();
            if (rememberValue2 == emptyToken) {
                // records, keys, historyItems and dialogItems are SnapshotStateLists stored
                // directly rather than inside a mutable value, so every holder of the reference
                // mutates the same list.
                rememberValue2 = new SnapshotStateList<>();
                composer.updateRememberedValue(rememberValue2);
            }
            SnapshotStateList records = (SnapshotStateList) rememberValue2;

            Object rememberValue3 = composer.rememberedValue();
            if (rememberValue3 == emptyToken) {
                rememberValue3 = States.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberValue3);
            }
            MutableValue loadingMore = (MutableValue) rememberValue3;

            Object rememberValue4 = composer.rememberedValue();
            if (rememberValue4 == emptyToken) {
                rememberValue4 = States.mutableStateOf(null);
                composer.updateRememberedValue(rememberValue4);
            }
            MutableValue snapshotId = (MutableValue) rememberValue4;

            Object rememberValue5 = composer.rememberedValue();
            // EmptyItems.INSTANCE seeds snapshots, sortKey, selectedKeys and selectedItems;
            // selectedKeys is later read as a List of WatchItem for the sheet, so any value
            // written into it must keep that shape.
            EmptyItems emptyItems = EmptyItems.INSTANCE;
            if (rememberValue5 == emptyToken) {
                rememberValue5 = States.mutableStateOf(emptyItems);
                composer.updateRememberedValue(rememberValue5);
            }
            MutableValue snapshots = (MutableValue) rememberValue5;

            Object rememberValue6 = composer.rememberedValue();
            if (rememberValue6 == emptyToken) {
                rememberValue6 = States.mutableStateOf("");
                composer.updateRememberedValue(rememberValue6);
            }
            MutableValue searchQuery = (MutableValue) rememberValue6;

            Object rememberValue7 = composer.rememberedValue();
            if (rememberValue7 == emptyToken) {
                rememberValue7 = States.mutableStateOf("");
                composer.updateRememberedValue(rememberValue7);
            }
            MutableValue dateQuery = (MutableValue) rememberValue7;

            Object rememberValue8 = composer.rememberedValue();
            if (rememberValue8 == emptyToken) {
                rememberValue8 = States.mutableStateOf("");
                composer.updateRememberedValue(rememberValue8);
            }
            MutableValue pageQuery = (MutableValue) rememberValue8;

            Object rememberValue9 = composer.rememberedValue();
            if (rememberValue9 == emptyToken) {
                rememberValue9 = States.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberValue9);
            }
            MutableValue submitting = (MutableValue) rememberValue9;

            Object rememberValue10 = composer.rememberedValue();
            if (rememberValue10 == emptyToken) {
                rememberValue10 = States.mutableStateOf(emptyItems);
                composer.updateRememberedValue(rememberValue10);
            }
            MutableValue sortKey = (MutableValue) rememberValue10;

            Object rememberValue11 = composer.rememberedValue();
            if (rememberValue11 == emptyToken) {
                // currentPage starts at 1 and totalCount at 0; loadRecords receives its page
                // number as a separate argument.
                rememberValue11 = States.mutableStateOf(1);
                composer.updateRememberedValue(rememberValue11);
            }
            MutableValue currentPage = (MutableValue) rememberValue11;

            Object rememberValue12 = composer.rememberedValue();
            if (rememberValue12 == emptyToken) {
                rememberValue12 = States.mutableStateOf(0);
                composer.updateRememberedValue(rememberValue12);
            }
            MutableValue totalCount = (MutableValue) rememberValue12;

            Object rememberValue13 = composer.rememberedValue();
            if (rememberValue13 == emptyToken) {
                rememberValue13 = States.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberValue13);
            }
            MutableValue sortExpanded = (MutableValue) rememberValue13;

            Object rememberValue14 = composer.rememberedValue();
            if (rememberValue14 == emptyToken) {
                rememberValue14 = States.mutableStateOf("");
                composer.updateRememberedValue(rememberValue14);
            }
            MutableValue sortDescriptor = (MutableValue) rememberValue14;

            Object rememberValue15 = composer.rememberedValue();
            if (rememberValue15 == emptyToken) {
                rememberValue15 = new SnapshotStateList<>();
                composer.updateRememberedValue(rememberValue15);
            }
            SnapshotStateList keys = (SnapshotStateList) rememberValue15;

            Object rememberValue16 = composer.rememberedValue();
            if (rememberValue16 == emptyToken) {
                rememberValue16 = States.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberValue16);
            }
            MutableValue deleting = (MutableValue) rememberValue16;

            Object rememberValue17 = composer.rememberedValue();
            if (rememberValue17 == emptyToken) {
                rememberValue17 = States.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberValue17);
            }
            MutableValue hasMore = (MutableValue) rememberValue17;

            Object rememberValue18 = composer.rememberedValue();
            if (rememberValue18 == emptyToken) {
                rememberValue18 = States.mutableStateOf(emptyItems);
                composer.updateRememberedValue(rememberValue18);
            }
            MutableValue selectedKeys = (MutableValue) rememberValue18;

            Object rememberValue19 = composer.rememberedValue();
            if (rememberValue19 == emptyToken) {
                rememberValue19 = States.mutableStateOf(emptyItems);
                composer.updateRememberedValue(rememberValue19);
            }
            MutableValue selectedItems = (MutableValue) rememberValue19;

            Object rememberValue20 = composer.rememberedValue();
            if (rememberValue20 == emptyToken) {
                rememberValue20 = States.mutableStateOf(null);
                composer.updateRememberedValue(rememberValue20);
            }
            MutableValue errorMessage = (MutableValue) rememberValue20;

            Object rememberValue21 = composer.rememberedValue();
            if (rememberValue21 == emptyToken) {
                rememberValue21 = States.mutableStateOf("");
                composer.updateRememberedValue(rememberValue21);
            }
            MutableValue recentBarcode = (MutableValue) rememberValue21;

            Object rememberValue22 = composer.rememberedValue();
            if (rememberValue22 == emptyToken) {
                rememberValue22 = new SnapshotStateList<>();
                composer.updateRememberedValue(rememberValue22);
            }
            SnapshotStateList historyItems = (SnapshotStateList) rememberValue22;

            Object rememberValue23 = composer.rememberedValue();
            if (rememberValue23 == emptyToken) {
                // Both history filter holders start at "all", the value filterItems treats as
                // applying no filter.
                rememberValue23 = States.mutableStateOf("all");
                composer.updateRememberedValue(rememberValue23);
            }
            MutableValue historyFilter = (MutableValue) rememberValue23;

            Object rememberValue24 = composer.rememberedValue();
            if (rememberValue24 == emptyToken) {
                rememberValue24 = States.mutableStateOf("all");
                composer.updateRememberedValue(rememberValue24);
            }
            MutableValue historyFilter2 = (MutableValue) rememberValue24;

            Object rememberValue25 = composer.rememberedValue();
            if (rememberValue25 == emptyToken) {
                rememberValue25 = States.mutableStateOf("");
                composer.updateRememberedValue(rememberValue25);
            }
            MutableValue progressCount = (MutableValue) rememberValue25;

            Object rememberValue26 = composer.rememberedValue();
            if (rememberValue26 == emptyToken) {
                rememberValue26 = States.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberValue26);
            }
            MutableValue activeSnapshot = (MutableValue) rememberValue26;

            Object rememberValue27 = composer.rememberedValue();
            if (rememberValue27 == emptyToken) {
                rememberValue27 = States.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberValue27);
            }
            MutableValue lockState = (MutableValue) rememberValue27;

            Object rememberValue28 = composer.rememberedValue();
            if (rememberValue28 == emptyToken) {
                rememberValue28 = States.mutableStateOf(Boolean.TRUE);
                composer.updateRememberedValue(rememberValue28);
            }
            MutableValue viewMode = (MutableValue) rememberValue28;

            Object rememberValue29 = composer.rememberedValue();
            if (rememberValue29 == emptyToken) {
                rememberValue29 = States.mutableStateOf(null);
                composer.updateRememberedValue(rememberValue29);
            }
            MutableValue dialogItem = (MutableValue) rememberValue29;

            Object rememberValue30 = composer.rememberedValue();
            if (rememberValue30 == emptyToken) {
                rememberValue30 = new SnapshotStateList<>();
                composer.updateRememberedValue(rememberValue30);
            }
            SnapshotStateList dialogItems = (SnapshotStateList) rememberValue30;

            // The loader is rebuilt when the context instance changed, or when (flags & 0x0E) == 4
            // or (flags & 0x70) == 32, which are the changed bits of teamId and deviceId; onExit
            // is not captured by the loader, so its bit is not tested.
            boolean changed = composer.changedInstance(context) | (flags & 0x0E) == 4 | (flags & 0x70) == 32;
            Object rememberValue31 = composer.rememberedValue();
            if (changed || rememberValue31 == emptyToken) {
                LoadWatchDataLambda action = new LoadWatchDataLambda(
                    context, teamId, deviceId,
                    refreshing, records, dialogItems, snapshotId, submitting, searchQuery, dateQuery,
                    sortKey, currentPage, totalCount, sortExpanded, sortDescriptor, snapshots, viewMode, lockState, dialogItem, null
                );
                rememberValue31 = action;
                composer.updateRememberedValue(action);
            }

            // The remembered loader goes to EffectHelper.runEffect with the constant
            // Unit.INSTANCE; because the loader is only replaced when its inputs change, the
            // holders it captured stay the ones remembered above.
            BinaryCallback invoker = (BinaryCallback) rememberValue31;
            EffectHelper.runEffect(invoker, composer, Unit.INSTANCE);

            // --- Scaffold ---
            ScopeLambda scaffoldLambda = ComposableLambdaFactory.composableLambda(-710108070, new ContentLambda(onExit, (byte) 19), composer);

            // The header shares snapshotId, searchQuery, records, dialogItems and more with the
            // loader, so values it writes are seen through the loader's captured references.
            ScopeLambda searchHeader = ComposableLambdaFactory.composableLambda(628655353,
                new SearchHeaderLambda(context, teamId, deviceId, historyItems, keys, submitting, snapshotId, searchQuery, dateQuery,
                                     sortKey, currentPage, totalCount, sortExpanded, sortDescriptor, snapshots, loadingMore, deleting,
                                     recentBarcode, refreshing, records, dialogItems, (byte) 1), composer);

            // The bottom bar receives nearly every holder plus todayMillis, context, teamId and
            // deviceId, making it the widest consumer of this shared state.
            ScopeLambda bottomBar = ComposableLambdaFactory.composableLambda(-623309201,
                new ScaffoldContent(todayMillis, viewMode, lockState, dialogItem, hasMore, submitting, deleting, historyFilter,
                                  historyFilter2, progressCount, snapshotId, searchQuery, selectedKeys, selectedItems, errorMessage,
                                  recentBarcode, loadingMore, refreshing, sortDescriptor, totalCount, sortKey, snapshots, dateQuery,
                                  currentPage, sortExpanded, pageQuery, activeSnapshot, context, records, historyItems, keys,
                                  dialogItems, teamId, deviceId), composer);

            // scaffoldLambda, searchHeader and bottomBar fill the second, third and tenth
            // parameters; the unused slots get null or zero.
            ScaffoldLayout.scaffold(
                null, scaffoldLambda, searchHeader, null, null, 0, 0L, 0L, null, bottomBar, composer, 805306800, 505);

            // The sheet is built only while activeSnapshot holds TRUE; the dismiss handler and
            // RefreshHandler both receive that same holder.
            if ((Boolean) activeSnapshot.getValue()) {
                composer.startReplaceableGroup(-1556000844);

                List dataList = (List) selectedKeys.getValue();
                int count = 0;
                // dataList is always a Collection, so the loop is skipped only when the list is
                // empty; count becomes the number of items whose key is not in dialogItems, e.g.
                // three items with one key already present give 2, which EmptyStateLambda
                // receives.
                if (!(dataList instanceof Collection) || !dataList.isEmpty()) {
                    Iterator iter = dataList.iterator();
                    while (iter.hasNext()) {
                        if (!containsItem(dialogItems, (WatchItem) iter.next())) {
                            count++;
                            // count can only turn negative after passing Integer.MAX_VALUE, and
                            // that case goes to throwCountOverflow instead of being passed on.
                            if (count < 0) {
                                CollectionUtils2.throwCountOverflow();
                                throw null;
                            }
                        }
                    }
                }

                // The dismiss handler is created on the first pass through this branch and reused
                // afterwards, always holding the same activeSnapshot holder.
                Object rememberValue32 = composer.rememberedValue();
                if (rememberValue32 == emptyToken) {
                    rememberValue32 = new ToggleHandler(activeSnapshot, (byte) 17);
                    composer.updateRememberedValue(rememberValue32);
                }
                ActionFunction dismissAction = (ActionFunction) rememberValue32;

                ScopeLambda contentLambda = ComposableLambdaFactory.composableLambda(-1207585301,
                    new ListContentLambda(activeSnapshot, selectedKeys, loadingMore, deleting, snapshotId, recentBarcode,
                                        sortDescriptor, refreshing, context, historyItems, dialogItems, keys, records,
                                        teamId, deviceId), composer);

                ScopeLambda topBar = ComposableLambdaFactory.composableLambda(723540333, new RefreshHandler(activeSnapshot, (byte) 13), composer);
                ScopeLambda emptyContent = ComposableLambdaFactory.composableLambda(-674738512, new EmptyStateLambda(count, (byte) 2), composer);

                SheetHelper.sheet(
                    dismissAction, contentLambda, null, topBar, TypeDescriptors.typeDescriptor22,
                    emptyContent, null, 0L, 0L, 0L, 0L, null, composer, 1772598, 16276
                );
                // Both branches open and close a replaceable group under different keys, so the
                // group structure differs between sheet shown and hidden; the empty group in the
                // other branch keeps that structure with nothing inside.
                composer.endReplaceableGroup(false);
            } else {
                composer.startReplaceableGroup(-1554970652);
                composer.endReplaceableGroup(false);
            }
        } else {
            // When skipping, none of the code above runs and every remembered holder keeps its
            // current value.
            composer.skipToGroupEnd();
        }

        // endRestartGroup returns null when no restart scope is needed; otherwise the callback
        // captures the original arguments, including the caller's i rather than flags, so a re-run
        // starts from the same input bits.
        RequestState2 scope = composer.endRestartGroup();
        if (scope != null) {
            scope.callback = new TeamWatchRetryLambda(teamId, deviceId, onExit, i, (byte) 0);
        }
    }

    /**
     * Returns, in input order, the elements of allItems that pass up to three filters applied in
     * turn; an item is dropped at the first filter it fails, and all filter values are read fresh
     * on every call.
     */
    public static final ArrayList filterItems(
        MutableValue searchQuery,
        SnapshotStateList selectedKeys,
        MutableValue selectedItems,
        MutableValue historyFilter,
        List allItems) {

        // The query is trimmed and lowercased once, before the loop, with Locale.ROOT; product
        // names and barcodes are lowered with the same locale, so matching ignores case the same
        // way on every device locale.
        String query = StringUtils.trim((String) searchQuery.getValue()).toString();
        Locale root = Locale.ROOT;
        String lowercaseQuery = query.toLowerCase(root);

        Iterable iterable = (Iterable) allItems;
        ArrayList results = new ArrayList<>();

        searchLoop:
        for (Object next : iterable) {
            WatchItem item = (WatchItem) next;
            boolean isSelected = containsItem(selectedKeys, item);

            // Selection filter
            if (!Objects2.equal((String) selectedItems.getValue(), "all")) {
                // Any value other than "all" keeps an item only when "is the value added" equals
                // "is its key in selectedKeys": "added" keeps listed items, and any other value
                // keeps unlisted ones.
                if (Objects2.equal((String) selectedItems.getValue(), "added") != isSelected) {
                    continue searchLoop;
                }
            }

            // Expiry filter
            if (!Objects2.equal((String) historyFilter.getValue(), "all")) {
                // Any non-"all" value other than "expired" keeps only items not found expired,
                // including those with no expiry.
                boolean isHistory = Objects2.equal((String) historyFilter.getValue(), "expired");

                // Only the first 10 characters of the trimmed expiry are compared, so any trailing
                // time part is ignored; yyyy-MM-dd is zero padded, so string order equals date
                // order.
                String expiry = StringUtils.take(10, StringUtils.trim(item.expirationDate).toString());
                boolean shouldShow = false;
                if (expiry.length() > 0) {
                    // Today's date is formatted again for each item in the default time zone; an
                    // empty expiry never reaches this line, so it leaves shouldShow false.
                    String todayStr = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
                    // An expiry equal to today does not sort before today's string, so it counts
                    // as not expired.
                    shouldShow = expiry.compareTo(todayStr) < 0;
                }
                if (isHistory != shouldShow) {
                    continue searchLoop;
                }
            }

            // Text query filter
            if (lowercaseQuery.length() != 0) {
                // With an empty query the text test is skipped; otherwise the item is kept when
                // its lowered product name or barcode contains the query, and both fields must be
                // non-null for toLowerCase.
                String productLower = item.productName.toLowerCase(root);

                if (!StringUtils.contains(productLower, lowercaseQuery, false)) {
                    String barcodeLower = item.barcode.toLowerCase(root);
                    if (!StringUtils.contains(barcodeLower, lowercaseQuery, false)) {
                        continue searchLoop;
                    }
                }
            }

            // The original element is added, so the result shares its items with allItems.
            results.add(next);
        }
        return results;
    }

    /**
     * The list holds key strings, so membership is a string equality test against the key built
     * from barcode, manufacture date, expiry and area.
     */
    public static final boolean containsItem(SnapshotStateList items, WatchItem target) {
        String name = target.productName;
        String key = buildItemKey(target.barcode, target.manufactureDate, target.expirationDate, target.area);
        return items.contains(key);
    }

    /**
     * Starts loading one page of records and returns at once; the reply reaches ProductListUpdater2
     * through RecordsCallback, and this method never sets refreshing back.
     */
    public static final void loadRecords(
        Context context, String teamId, String deviceId,
        MutableValue refreshing, MutableValue loadError, MutableValue snapshotId, MutableValue keyword, MutableValue snapshotLabel,
        MutableValue recentBarcode, MutableValue historyFilter, MutableValue currentPage, MutableValue totalCount,
        MutableValue records, int page, boolean append) {

        // refreshing is set and loadError cleared before the request goes out, so an error from an
        // earlier load is gone while this one runs.
        refreshing.setValue(Boolean.TRUE);
        loadError.setValue(null);

        // snapshotId and keyword are read at call time; later edits to those holders do not change
        // a request already sent.
        String snapshotIdVal = (String) snapshotId.getValue();
        String keywordVal = (String) keyword.getValue();

        // append and page are handed to the handler with the holders it receives, tying the reply
        // to the page that was asked for.
        ProductListUpdater2 callback = new ProductListUpdater2(append, page, refreshing, snapshotLabel, recentBarcode, historyFilter, currentPage, totalCount, records, context, loadError);

        HashMap params = ErrorFactory.createParams("teamId", teamId, "deviceId", deviceId);
        // A null or empty snapshotId or keyword is left out of the parameters rather than sent as
        // an empty value.
        if (snapshotIdVal != null && !snapshotIdVal.isEmpty()) {
            params.put("snapshotId", snapshotIdVal);
        }
        params.put("page", page);
        // The page size is fixed at 50 for every request.
        params.put("limit", 50);
        if (keywordVal != null && !keywordVal.isEmpty()) {
            params.put("keyword", keywordVal);
        }

        // The signature is attached only after every parameter is in the map, so the signer sees
        // the final set.
        RequestSigner.attachSignature(context, params);
        ParseCloud.callFunctionInBackground("browseTeamLegacySnapshotRecords", params, new RecordsCallback(callback, context, (byte) 5));
    }

    public static final void refreshRecords(
        Context context, String teamId, String deviceId,
        MutableValue refreshing, SnapshotStateList snapshots, SnapshotStateList items,
        MutableValue lastError, boolean silent) {

        // A silent refresh leaves refreshing as it is, so calling code can update lists without
        // switching that flag on.
        if (!silent) {
            refreshing.setValue(Boolean.TRUE);
        }
        // RawRecord receives both lists, refreshing, context and the error holder as the targets
        // for the fetched snapshots.
        TeamCloudHelper.fetchSnapshots(context, teamId, deviceId, new RawRecord(snapshots, items, refreshing, context, lastError));
    }

    public static final void submitWatchItems(
        SnapshotStateList watchItems, SnapshotStateList historyItems, Context context,
        String teamId, String deviceId, MutableValue selectedItems, MutableValue viewMode,
        MutableValue historyFilter, MutableValue snapshotId, MutableValue barcode, MutableValue searchQuery,
        SnapshotStateList snapshots, SnapshotStateList items) {

        SnapshotRecord currentRecord;
        // The boolean in selectedItems picks the source list, TRUE for watchItems and FALSE for
        // historyItems; the same flag picks each item's snapshotLabel below.
        if (isLoadingMore(selectedItems)) {
            currentRecord = ProductSaveHelper.readRecord(watchItems);
        } else {
            currentRecord = ProductSaveHelper.readRecord(historyItems);
        }
        PersistentItems recordItems = currentRecord.items;

        // Nothing is sent for an empty record or while viewMode holds TRUE; since viewMode is set
        // right after, a second call before it is set back returns here instead of sending the
        // items again.
        if (recordItems.isEmpty() || isSubmitting(viewMode)) return;

        viewMode.setValue(Boolean.TRUE);
        // historyFilter is cleared to null before the request is built.
        historyFilter.setValue(null);

        // The list is sized from the item count, falling back to 10.
        ArrayList params = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(recordItems, 10));
        Iterator iterator = recordItems.listIterator(0);
        while (iterator.hasNext()) {
            WatchItem item = (WatchItem) iterator.next();
            // Each item becomes a map of seven entries; snapshotLabel is the snapshotId value when
            // selectedItems holds TRUE and the barcode holder's value otherwise, and is the same
            // for every item in one call.
            params.add(MapBuilders.mapOf(
                new KeyValuePair("productName", item.productName),
                new KeyValuePair("barcode", item.barcode),
                new KeyValuePair("manufactureDate", item.manufactureDate),
                new KeyValuePair("expirationDate", item.expirationDate),
                new KeyValuePair("quantity", item.quantity),
                new KeyValuePair("area", item.area),
                new KeyValuePair("snapshotLabel", ((Boolean) selectedItems.getValue()).booleanValue() ? (String) snapshotId.getValue() : (String) barcode.getValue())
            ));
        }

        // ProductDraft gathers the lists and holders the completion callback needs, so it can
        // update them when the reply arrives.
        ProductDraft draft = new ProductDraft();
        draft.watchItems = watchItems;
        draft.historyItems = historyItems;
        draft.context = context;
        draft.viewMode = viewMode;
        draft.selectedItems = selectedItems;
        draft.teamId = teamId;
        draft.deviceId = deviceId;
        draft.searchQuery = searchQuery;
        draft.snapshots = snapshots;
        draft.items = items;
        draft.historyFilter = historyFilter;

        // teamId and deviceId are put first, then the item maps under "items", and signing follows
        // only once the map is complete.
        HashMap callParams = ErrorFactory.createParams("teamId", teamId, "deviceId", deviceId);
        callParams.put("items", params);

        RequestSigner.attachSignature(context, callParams);
        ParseCloud.callFunctionInBackground("addTeamLegacyWatchItems", callParams, new RecordsCallback(draft, context, (byte) 7));
    }

    /**
     * These helpers unbox the held value, so it must be a non-null Boolean; resetFlag writes FALSE
     * back into the holder.
     */
    public static final boolean isRefreshing(MutableValue val) { return (Boolean) val.getValue(); }
    public static final boolean isLoadingMore(MutableValue val) { return (Boolean) val.getValue(); }
    public static final boolean isSubmitting(MutableValue val) { return (Boolean) val.getValue(); }
    public static final void resetFlag(MutableValue val) { val.setValue(Boolean.FALSE); }

    /**
     * Barcode is trimmed and uppercased while the other three parts are only trimmed, so keys
     * match regardless of barcode case but keep the case of dates and area; product name and
     * quantity are not part of the key.
     */
    public static final String buildItemKey(String barcode, String mfg, String exp, String area) {
        String bc = StringUtils.trim(barcode).toString().toUpperCase(Locale.ROOT);

        String trimmedMfg = StringUtils.trim(mfg).toString();
        String trimmedExp = StringUtils.trim(exp).toString();
        String trimmedArea = StringUtils.trim(area).toString();

        List components = CollectionUtils2.asList(new String[]{bc, trimmedMfg, trimmedExp, trimmedArea});
        // Parts are joined with "|"; e.g. barcode " ab12 ", dates "x" and " y", area "A" give
        // "AB12|x|y|A".
        return CollectionUtils.join((Iterable) components, "|", null, null, null, 62);
    }
}
