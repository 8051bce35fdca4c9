/*
 * A Kotlin suspend lambda that runs one of five ProductArchiveViewModel loading jobs, chosen by a
 * stage byte fixed at construction, and publishes the outcome into the view model's uiState flow.
 * create makes a fresh instance with the same stage and view model, and invoke creates one and
 * runs its invokeSuspend once. Each stage runs to completion inside that single invokeSuspend
 * call. Every write re-reads uiState and retries compareAndSet until its copy lands, so a stage
 * never overwrites a concurrent update with a stale state. Stage 1 computes dashboard counts, 2
 * loads return rules, 3 rebuilds the full statistics, and 4 or higher loads a count and label when
 * a key is selected.
 */
package unnamed;

import android.app.Application;

import com.example.hxhapp.AppDatabase_Impl;
import com.example.hxhapp.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.text.StringsKt;

final public class StatsLoadCoroutine extends SuspendLambda implements BinaryCallback {
    /**
     * Values 0 to 3 pick their own stage, and every other value runs the default stage.
     */
    public final byte stage;
    public final ProductArchiveViewModel viewModel;

    public StatsLoadCoroutine(final ProductArchiveViewModel viewModel, final Continuation continuation, final byte stage) {
        // Arity 2 matches invoke, which takes a coroutine scope and a continuation.
        super(2, continuation);
        this.stage = stage;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(final Object o, Continuation continuation) {
        byte stage = this.stage;
        ProductArchiveViewModel viewModel = this.viewModel;
        switch (stage) {
            case 0:
                return new StatsLoadCoroutine(viewModel, (Continuation) continuation, (byte) 0);
            case 1:
                return new StatsLoadCoroutine(viewModel, (Continuation) continuation, (byte) 1);
            case 2:
                return new StatsLoadCoroutine(viewModel, (Continuation) continuation, (byte) 2);
            case 3:
                return new StatsLoadCoroutine(viewModel, (Continuation) continuation, (byte) 3);
            default:
                return new StatsLoadCoroutine(viewModel, (Continuation) continuation, (byte) 4);
        }
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        byte stage = this.stage;
        Unit unit = Unit.INSTANCE;
        CoroutineScope arg = (CoroutineScope) o;
        Continuation arg1 = (Continuation) o2;
        switch (stage) {
            case 0: {
                StatsLoadCoroutine coroutineFactory = (StatsLoadCoroutine) this.create(arg, arg1);
                StatsLoadCoroutine coroutine = coroutineFactory;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                StatsLoadCoroutine coroutineFactory2 = (StatsLoadCoroutine) this.create(arg, arg1);
                StatsLoadCoroutine coroutine2 = coroutineFactory2;
                coroutine2.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                StatsLoadCoroutine coroutineFactory3 = (StatsLoadCoroutine) this.create(arg, arg1);
                StatsLoadCoroutine coroutine3 = coroutineFactory3;
                coroutine3.invokeSuspend(unit);
                return unit;
            }
            case 3: {
                StatsLoadCoroutine coroutineFactory4 = (StatsLoadCoroutine) this.create(arg, arg1);
                StatsLoadCoroutine coroutine4 = coroutineFactory4;
                coroutine4.invokeSuspend(unit);
                return unit;
            }
            default: {
                StatsLoadCoroutine coroutineFactory5 = (StatsLoadCoroutine) this.create(arg, arg1);
                StatsLoadCoroutine coroutine5 = coroutineFactory5;
                coroutine5.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    final public Object invokeSuspend(final Object o) {
        byte stage = this.stage;
        // loaded starts as the shared empty list and is replaced only by a non-null load result,
        // so later loops can iterate it without null checks.
        EmptyList emptyList = EmptyList.INSTANCE;
        Object loaded = emptyList;
        ProductArchiveViewModel viewModel = this.viewModel;
        Unit unit = Unit.INSTANCE;
        switch (stage) {
            case 0: {
                // Rethrows when the resume value is a failure result; Unit passes through.
                ResultKt.throwOnFailure(o);
                // The query runs on the view model's catalog database, and a null result leaves
                // loaded empty.
                List list = (List) DatabaseRunner.execute((AppDatabase_Impl) ((AppDatabaseHolder) viewModel.catalogDao).db, true, false, new ExportState((byte) 8));
                if (list != null) {
                    loaded = list;
                }
                MutableStateFlow uiState = viewModel.uiState;
                Object current;
                // Retry until the compare-and-set wins against concurrent updates
                while (!uiState.compareAndSet(current = uiState.getValue(),
                        CategoryState.copy((CategoryState) current, null, null, null,
                        CollectionsKt.sorted(CollectionsKt.distinct(CollectionsKt.plus((Collection) ListFactory.listOf(new String[]{"", "",
                        "", "", "", "", "",
                        "", ""}), (Iterable) loaded))), null, null, null, null, false,
                        false, false, null, null, null, null, null, false, null, 0, 0, 0, null, null, null, null,
                        null, false, null, null, null, null, false, false, 0, null, false, null, null, false, null,
                        0L, -9, 1023))) {}
                return unit;
            }
            case 1: {
                ZipFileRepository archiveDao = viewModel.archiveDao;
                ResultKt.throwOnFailure(o);
                List list;
                try {
                    // getAllSettings is tried first, and getAllPending supplies the records only
                    // if it throws. A null from either call leaves loaded empty.
                    list = archiveDao.getAllSettings();
                    if (list != null) {
                        loaded = list;
                    }
                } catch (Exception e) {
                    list = archiveDao.getAllPending();
                    if (list != null) {
                        loaded = list;
                    }
                }
                Iterable records = (Iterable) loaded;
                // Excluded records are dropped here, so total and every count in this stage cover
                // active records only.
                ArrayList activeRecords = new ArrayList<>();
                for (Object item : records) {
                    if (!((BatchRecord) item).isExcluded()) {
                        activeRecords.add(item);
                    }
                }
                int total = activeRecords.size();
                // A count from the catalog database is unboxed and stored in the stats unchanged.
                int storedCount = (Integer) DatabaseRunner.execute((AppDatabase_Impl) ((AppDatabaseHolder) viewModel.catalogDao).db, true, false, new ExportState((byte) 7));
                // days is the look-ahead window that separates expiring-soon records from the
                // rest.
                int days = DaysConfig.getDays(viewModel.application);
                Date now = new Date();
                int expiringSoon = 0;
                int expired = 0;
                int marked = 0;
                for (BatchRecord record : (ArrayList<BatchRecord>) activeRecords) {
                    if (record.isMarked()) {
                        marked++;
                    }
                    Date expiry = ProductArchiveViewModel.parseDate(record.getExpiryDate());
                    if (expiry != null) {
                        // Whole days left until expiry (86400000 ms per day)
                        long daysLeft = (expiry.getTime() - now.getTime()) / 86400000L;
                        // Long division truncates toward zero, so a record twelve hours past
                        // expiry gives 0 and counts as expiring soon; it becomes expired only
                        // after a full day. Expired records skip the soon check via continue.
                        if (daysLeft < 0L) {
                            expired++;
                            continue;
                        }
                        // With days set to 7, a record 3 days out counts as expiring soon, while
                        // one 8 days out lands in neither bucket. Records with no parseable expiry
                        // count only toward total and marked.
                        if (daysLeft <= days) {
                            expiringSoon++;
                        }
                    }
                }
                MutableStateFlow uiState = viewModel.uiState;
                Object current;
                // Only the DashboardStats argument differs from the current state. Marked counts
                // every active record, whatever its expiry.
                while (!uiState.compareAndSet(current = uiState.getValue(),
                        CategoryState.copy((CategoryState) current, null, null, null, null, null, null, null, null, false, false, false,
                        null, null, null, null, new DashboardStats(total, expiringSoon, expired, marked, storedCount), false, null, 0, 0, 0, null,
                        null, null, null, null, false, null, null, null, null, false, false, 0, null, false, null,
                        null, false, null, 0L, -65537, 1023))) {}
                return unit;
            }
            case 2: {
                ResultKt.throwOnFailure(o);
                // The rules are loaded once before the loop, so any retries reuse the same list.
                ArrayList rules = ReturnRules.loadAll(viewModel.application);
                MutableStateFlow uiState = viewModel.uiState;
                Object current;
                CategoryState updated;
                // This is the same retry-until-compareAndSet pattern as the other stages, written
                // as a do-while.
                do {
                    current = uiState.getValue();
                    updated = CategoryState.copy((CategoryState) current, null, null, null, null, null, null, null, null, false, false, false,
                            null, null, null, null, null, false, null, 0, 0, 0, null, null, null, rules, null, false,
                            null, null, null, null, false, false, 0, null, false, null, null, false, null, 0L,
                            -33554433, 1023);
                } while (!uiState.compareAndSet(current, updated));
                return unit;
            }
            case 3: {
                ResultKt.throwOnFailure(o);
                ZipFileRepository archiveDao = viewModel.archiveDao;
                MutableStateFlow uiState = viewModel.uiState;
                Object current;
                CategoryState state;
                int prevDaysWindow;
                int prevTotalCount;
                int prevExpiringSoonCount;
                int prevExpiredCount;
                int prevMarkedCount;
                int prevSecondaryCount;
                int prevTotalQuantity;
                int prevPrimaryTypeCount;
                int prevOtherTypeCount;
                int prevFilteredCount;
                int prevFilteredExpiredCount;
                int prevFilteredExpiringSoonCount;
                int prevFilteredNormalCount;
                int prevFilteredMarkedCount;
                int prevFilteredSecondaryCount;
                List prevDailyCounts;
                List prevAreaDistribution;
                List prevUploaderDistribution;
                // Keep the previous statistics but flag them as loading
                do {
                    // The stats snapshot is taken inside the loop, so a retry copies the fields of
                    // the very value it then compares against.
                    current = uiState.getValue();
                    state = (CategoryState) current;
                    SearchState stats = state.stats;
                    prevDaysWindow = stats.daysWindow;
                    prevTotalCount = stats.totalCount;
                    prevExpiringSoonCount = stats.expiringSoonCount;
                    prevExpiredCount = stats.expiredCount;
                    prevMarkedCount = stats.markedCount;
                    prevSecondaryCount = stats.secondaryCount;
                    prevTotalQuantity = stats.totalQuantity;
                    prevPrimaryTypeCount = stats.primaryTypeCount;
                    prevOtherTypeCount = stats.otherTypeCount;
                    prevFilteredCount = stats.filteredCount;
                    prevFilteredExpiredCount = stats.filteredExpiredCount;
                    prevFilteredExpiringSoonCount = stats.filteredExpiringSoonCount;
                    prevFilteredNormalCount = stats.filteredNormalCount;
                    prevFilteredMarkedCount = stats.filteredMarkedCount;
                    prevFilteredSecondaryCount = stats.filteredSecondaryCount;
                    prevDailyCounts = stats.dailyCounts;
                    prevAreaDistribution = stats.areaDistribution;
                    prevUploaderDistribution = stats.uploaderDistribution;
                } while (!uiState.compareAndSet(current,
                        CategoryState.copy(state, null, null, null, null, null, null, null, null, false, false, false, null, null,
                        null, null, null, false, null, 0, 0, 0, null, null, null, null, null, false, null, null,
                        null, new SearchState(prevDaysWindow, prevTotalCount, prevExpiringSoonCount, prevExpiredCount,
                        prevMarkedCount, prevSecondaryCount, prevTotalQuantity, prevPrimaryTypeCount, prevOtherTypeCount,
                        prevFilteredCount, prevFilteredExpiredCount, prevFilteredExpiringSoonCount, prevFilteredNormalCount,
                        prevFilteredMarkedCount, prevFilteredSecondaryCount, prevDailyCounts, prevAreaDistribution,
                        prevUploaderDistribution, true), false,
                        false, 0, null, false, null, null, false, null, 0L, Integer.MAX_VALUE, 1023)));
                Object allRecords;
                try {
                    // A null result or a thrown exception leaves allRecords as the still-empty
                    // loaded list. Unlike stage 1, there is no getAllPending fallback.
                    allRecords = archiveDao.getAllSettings();
                    if (allRecords == null) {
                        allRecords = loaded;
                    }
                } catch (Exception e) {
                    allRecords = loaded;
                }
                List secondaryRecords;
                try {
                    // Secondary records come from a query on the archive database. A failure or
                    // null gives the empty list, so secondaryRecords is never null below.
                    secondaryRecords = (List) DatabaseRunner.execute((AppDatabase_Impl) archiveDao.db, true, false, new ProductQuery((byte) 28));
                    if (secondaryRecords == null) {
                        secondaryRecords = emptyList;
                    }
                } catch (Exception e) {
                    secondaryRecords = emptyList;
                }
                try {
                    // From here on, loaded holds categories instead of records, but only when the
                    // call returns non-null.
                    List categories = archiveDao.getAllCategories();
                    if (categories != null) {
                        loaded = categories;
                    }
                } catch (Exception e) {
                    // categories stay empty
                }
                int days = DaysConfig.getDays(viewModel.application);
                Date now = new Date();
                Iterable recordIterable = (Iterable) allRecords;
                int expiringSoon = 0;
                int expired = 0;
                int marked = 0;
                int totalQuantity = 0;
                int primaryType = 0;
                int otherType = 0;
                // No records are excluded here, so every record counts toward marked, quantity,
                // type and expiry.
                for (BatchRecord record : (Iterable<BatchRecord>) recordIterable) {
                    if (record.isMarked()) {
                        marked++;
                    }
                    totalQuantity += record.getQuantity();
                    // A null source type counts as the other type. Otherwise the trimmed value is
                    // tested against two prefixes.
                    String sourceType = record.getSourceType();
                    String trimmed;
                    if (sourceType != null && (trimmed = StringsKt.trim(sourceType).toString()) != null
                            && (StringsKt.startsWith(trimmed, "", false) || StringsKt.startsWith(trimmed, "", false))) {
                        primaryType++;
                    } else {
                        otherType++;
                    }
                    Date expiry = ProductArchiveViewModel.parseDate(record.getExpiryDate());
                    if (expiry != null) {
                        // Days left come from daysBetween here, not from the raw millisecond
                        // division used in stage 1.
                        int daysLeft = ProductArchiveViewModel.daysBetween(now, expiry);
                        if (daysLeft < 0) {
                            expired++;
                        } else if (daysLeft <= days) {
                            expiringSoon++;
                        }
                    }
                }
                // The options list starts with one fixed entry. Non-blank categories are then
                // appended in their loaded order, with duplicates skipped.
                ArrayList categoryOptions = ListFactory.arrayListOf(new String[]{""});
                Iterable categoryIterable = (Iterable) loaded;
                ArrayList nonBlankCategories = new ArrayList<>();
                for (Object item : categoryIterable) {
                    String category = (String) item;
                    if (!StringsKt.isBlank(category)) {
                        nonBlankCategories.add(item);
                    }
                }
                for (String category : (ArrayList<String>) nonBlankCategories) {
                    if (!categoryOptions.contains(category)) {
                        categoryOptions.add(category);
                    }
                }
                // When no category was added, a second fixed entry is appended, so the list always
                // holds at least two options.
                if (categoryOptions.size() == 1) {
                    categoryOptions.add("");
                }
                // The current selection is read from uiState once, outside any retry loop. A
                // selection that is not among the options falls back to the default value.
                String selected = ((CategoryState) uiState.getValue()).selectedCategory;
                if (!categoryOptions.contains(selected)) {
                    selected = null;
                }
                if (selected == null) {
                    selected = "";
                }
                Object filtered;
                List filteredSecondary;
                // The default selection means no filtering, so the filtered lists are the full
                // lists themselves.
                if (selected.equals("")) {
                    filtered = allRecords;
                    filteredSecondary = secondaryRecords;
                } else {
                    ArrayList matching = new ArrayList<>();
                    filtered = matching;
                    for (Object item : recordIterable) {
                        String category = ((BatchRecord) item).getCategory();
                        // A null category is compared as the default value.
                        if ((category == null ? "" : category).equals(selected)) {
                            matching.add(item);
                        }
                    }
                    Iterable secondaryIterable = (Iterable) secondaryRecords;
                    ArrayList matchingSecondary = new ArrayList<>();
                    for (Object item : secondaryIterable) {
                        String category = ((BatchRecord) item).getCategory();
                        if ((category == null ? "" : category).equals(selected)) {
                            matchingSecondary.add(item);
                        }
                    }
                    filteredSecondary = matchingSecondary;
                }
                Iterable filteredIterable = (Iterable) filtered;
                int filteredExpired = 0;
                int filteredExpiringSoon = 0;
                int filteredNormal = 0;
                int filteredMarked = 0;
                // Each filtered record lands in exactly one of expired, expiring soon or normal.
                // Records with no parseable expiry count as normal.
                for (BatchRecord record : (Iterable<BatchRecord>) filteredIterable) {
                    if (record.isMarked()) {
                        filteredMarked++;
                    }
                    Date expiry = ProductArchiveViewModel.parseDate(record.getExpiryDate());
                    if (expiry != null) {
                        int daysLeft = ProductArchiveViewModel.daysBetween(now, expiry);
                        if (daysLeft < 0) {
                            filteredExpired++;
                            continue;
                        }
                        if (daysLeft <= days) {
                            filteredExpiringSoon++;
                            continue;
                        }
                    }
                    filteredNormal++;
                }
                Locale locale;
                DateFormat primaryFormat = new SimpleDateFormat("", locale = Locale.CHINA);
                DateFormat secondaryFormat = new SimpleDateFormat("", locale);
                // A negative days makes the ArrayList constructor throw. With 0, the loop below is
                // skipped and dailyCounts stays empty.
                ArrayList dailyCounts = new ArrayList<>(days);
                // One entry per upcoming day with the number of records expiring on it
                if (1 <= days) {
                    int offset = 1;
                    while (true) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(now);
                        // Offset 1 is tomorrow relative to now, so records expiring today never
                        // appear in the series.
                        calendar.add(Calendar.DAY_OF_MONTH, offset);
                        Date day = calendar.getTime();
                        int count;
                        // An empty collection gives a count of zero without any date parsing.
                        if (filteredIterable instanceof Collection && ((Collection) filteredIterable).isEmpty()) {
                            count = 0;
                        } else {
                            count = 0;
                            for (BatchRecord record : (Iterable<BatchRecord>) filteredIterable) {
                                Date expiry = ProductArchiveViewModel.parseDate(record.getExpiryDate());
                                if (expiry != null) {
                                    Calendar expiryCalendar = Calendar.getInstance();
                                    expiryCalendar.setTime(expiry);
                                    Calendar dayCalendar = Calendar.getInstance();
                                    dayCalendar.setTime(day);
                                    // Matching compares calendar year and day of year, ignoring
                                    // the time of day. The ++count < 0 test is true only on int
                                    // overflow, which is reported through throwCountOverflow.
                                    if (expiryCalendar.get(Calendar.YEAR) == dayCalendar.get(Calendar.YEAR)
                                            && expiryCalendar.get(Calendar.DAY_OF_YEAR) == dayCalendar.get(Calendar.DAY_OF_YEAR)
                                            && ++count < 0) {
                                        ListFactory.throwCountOverflow();
                                        throw null;
                                    }
                                }
                            }
                        }
                        // The label is the first formatted form of the day followed by the second
                        // in parentheses.
                        dailyCounts.add(new DailyCount(String.join("", primaryFormat.format(day), "(", secondaryFormat.format(day), ")"), count));
                        // The loop stops once offset reaches days, so a days value of 3 produces
                        // entries for offsets 1, 2 and 3.
                        if (offset == days) {
                            break;
                        }
                        offset++;
                    }
                }
                LinkedHashMap areaCounts = new LinkedHashMap<>();
                // Area and uploader counts use all records, not the filtered list. Names are
                // trimmed, null or blank names are grouped under a localized placeholder, and
                // LinkedHashMap keeps first-seen order.
                for (BatchRecord record : (Iterable<BatchRecord>) recordIterable) {
                    String area = record.getArea();
                    String trimmedArea;
                    if (area != null) {
                        trimmedArea = StringsKt.trim(area).toString();
                    } else {
                        trimmedArea = null;
                    }
                    if (trimmedArea == null || StringsKt.isBlank(trimmedArea)) {
                        trimmedArea = null;
                    }
                    if (trimmedArea == null) {
                        trimmedArea = viewModel.getStringResource(R.string.vm_area_unspecified);
                    }
                    Integer previous = (Integer) areaCounts.get(trimmedArea);
                    int count;
                    if (previous != null) {
                        count = previous;
                    } else {
                        count = 0;
                    }
                    // A new name starts at 1, so the areas A, B, A give {A=2, B=1}.
                    count++;
                    areaCounts.put(trimmedArea, Integer.valueOf(count));
                }
                LinkedHashMap uploaderCounts = new LinkedHashMap<>();
                for (BatchRecord record : (Iterable<BatchRecord>) recordIterable) {
                    String uploader = record.getUploader();
                    String trimmedUploader;
                    if (uploader != null) {
                        trimmedUploader = StringsKt.trim(uploader).toString();
                    } else {
                        trimmedUploader = null;
                    }
                    if (trimmedUploader == null || StringsKt.isBlank(trimmedUploader)) {
                        trimmedUploader = null;
                    }
                    if (trimmedUploader == null) {
                        trimmedUploader = viewModel.getStringResource(R.string.vm_uploader_unknown);
                    }
                    Integer previous = (Integer) uploaderCounts.get(trimmedUploader);
                    int count;
                    if (previous != null) {
                        count = previous;
                    } else {
                        count = 0;
                    }
                    count++;
                    uploaderCounts.put(trimmedUploader, Integer.valueOf(count));
                }
                Object latest;
                CategoryState latestState;
                // The final write copies the freshest state, so fields changed by other writers
                // during the computation are kept. The last SearchState flag is false, which
                // clears the mark set at the start. Both distributions are built against the full
                // record count.
                do {
                    latest = uiState.getValue();
                    latestState = (CategoryState) latest;
                } while (!uiState.compareAndSet(latest,
                        CategoryState.copy(latestState, null, null, null, null, null, null, null, null, false, false, false, null, null,
                        null, null, null, false, null, 0, 0, 0, null, null, null, null, null, false, null, categoryOptions, selected,
                        new SearchState(days, ((List) allRecords).size(), expiringSoon, expired, marked, secondaryRecords.size(),
                        totalQuantity, primaryType, otherType, ((List) filtered).size(), filteredExpired,
                        filteredExpiringSoon, filteredNormal, filteredMarked, filteredSecondary.size(), dailyCounts,
                        ProductArchiveViewModel.toDistribution(areaCounts, ((List) allRecords).size()),
                        ProductArchiveViewModel.toDistribution(uploaderCounts, ((List) allRecords).size()), false), false, false, 0, null, false, null, null, false,
                        null, 0L, 536870911, 1023)));
                return unit;
            }
            default: {
                ResultKt.throwOnFailure(o);
                Application application = viewModel.application;
                // Nothing is written when no key is selected.
                String key = viewModel.getSelectedKey();
                if (key != null) {
                    int count = 0;
                    try {
                        // Store failures are swallowed, so the count falls back to 0 and the value
                        // to null.
                        count = UsageStore.getInstance(application).getCount();
                    } catch (Exception e) {
                        // count stays 0
                    }
                    String value = null;
                    try {
                        value = KeyValueStore.getInstance(application).get(key);
                    } catch (Exception e) {
                        // value stays null
                    }
                    // A blank value gives a null label; for example, a string of spaces becomes
                    // null.
                    String label = value != null && !StringsKt.isBlank(value) && !value.equals("") ? value : null;
                    MutableStateFlow uiState = viewModel.uiState;
                    Object current;
                    // Only the count and label arguments differ from the current state.
                    while (!uiState.compareAndSet(current = uiState.getValue(),
                            CategoryState.copy((CategoryState) current, null, null, null, null, null, null, null, null, false, false, false,
                            null, null, null, null, null, false, null, 0, 0, count, label, null, null, null, null, false,
                            null, null, null, null, false, false, 0, null, false, null, null, false, null, 0L,
                            -6291457, 1023))) {}
                }
                return unit;
            }
        }
    }
}
