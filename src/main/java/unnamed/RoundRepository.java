/*
 * Bundles several unrelated roles, chosen by which constructor runs: archiving database batch
 * records into rounds, ordering a dependency graph, tracking delayed main-thread callbacks,
 * adapting compat action modes to a framework ActionMode.Callback, publishing ViewPager2 page
 * accessibility actions, and indexing codepoints from a metadata buffer. The four Object fields
 * get different types per constructor, and each method casts them to the types its own constructor
 * stored, so calling a method on an instance built another way throws ClassCastException. Static
 * helpers trim strings, build keys, merge token lists and compare timestamps for createRound.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import androidx.viewpager2.widget.ViewPager2;

import com.example.hxhapp.AppDatabase;
import com.example.hxhapp.R;

import java.nio.ByteBuffer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class RoundRepository {
    public static RoundRepository instance;
    /**
     * Static, so createRound calls on different instances still run one at a time.
     */
    public static final Object LOCK = new Object();
    /**
     * These four fields change meaning with the constructor: a DAO, graph map, callback map,
     * Context, Handler, callback or page command.
     */
    public final Object registry;
    public Object items;
    public final Object host;
    public final Object context;
    /**
     * The same objects under the names other code reads: the batch DAO (database role), the
     * framework callback and the menu wrapper cache (action-mode role); null in other roles.
     */
    public final Object dao;
    public final Object callback;
    public final Object menuCache;

    /**
     * Database role: host is the database, registry the batch DAO used by createRound, items the
     * product DAO used by getTopItems.
     */
    public RoundRepository(Context context) {
        this.host = AppDatabase.getInstance(context);
        this.registry = ((AppDatabase) this.host).getProductBatchDao();
        this.items = ((AppDatabase) this.host).getProductDao();
        // A null context stays null, and createRound then uses its inline label fallback and skips
        // the callback trigger.
        this.context = context != null ? context.getApplicationContext() : null;
        this.dao = this.registry;
        this.callback = null;
        this.menuCache = null;
    }

    // Mode 2 holds a dependency graph; any other mode tracks delayed callbacks on the main thread.
    public RoundRepository(byte mode) {
        switch (mode) {
            case 2:
                this.host = new androidx.core.util.Pools.SimplePool(10);
                // Maps each node to the ArrayList of its dependencies, which topologicalVisit
                // reads.
                this.registry = new BaseArrayMap(0);
                this.items = new ArrayList<>();
                this.context = new HashSet<>();
                this.dao = null;
                this.callback = null;
                this.menuCache = null;
                return;
            default:
                // The Handler is bound to the main looper, so cancelCallback removes runnables
                // from the main queue; items maps keys to PendingCallback entries and the
                // AtomicInteger counts them.
                this.host = new Handler(Looper.getMainLooper());
                this.registry = new ConcurrentHashMap<>();
                this.items = new ConcurrentHashMap<>();
                this.context = new AtomicInteger(0);
                this.dao = null;
                this.callback = null;
                this.menuCache = null;
                return;
        }
    }

    /**
     * Action-mode role: registry holds the Context for wrappers, host the framework callback,
     * items caches ActionModeWrapper objects and context maps compat menus to MenuWrapper objects.
     */
    public RoundRepository(Context context, ActionMode.Callback callback) {
        this.registry = context;
        this.host = callback;
        this.items = new ArrayList<>();
        this.context = new BaseArrayMap(0);
        this.dao = null;
        this.callback = callback;
        this.menuCache = this.context;
    }

    /**
     * Page role: host is the forward command and registry the backward command that
     * updatePageButtons attaches to the pager.
     */
    public RoundRepository(ViewPager2 viewPager2) {
        this.context = viewPager2;
        this.host = new ValueHolder3(this);
        this.registry = new ConfigBuilder(this, (byte) 25);
        this.dao = null;
        this.callback = null;
        this.menuCache = null;
    }

    public RoundRepository(Typeface typeface, RootTableReader builder) {
        this.context = typeface;
        this.host = builder;
        this.items = new SparseTrieNode(1024);
        this.dao = null;
        this.callback = null;
        this.menuCache = null;
        // A length is read through a relative offset: field offset plus table position gives a
        // slot, the int there is added to the slot to reach a vector, and the vector's first int
        // is its length. For offset 8 and position 100 the slot is 108; if it holds 20, the length
        // is read at 128. An offset of 0 counts as an empty vector.
        int sortedPairsStart = builder.offset(6);
        int positionValue;
        if (sortedPairsStart != 0) {
            int tableStart = sortedPairsStart + builder.bufferPosition;
            int index = ((ByteBuffer) builder.buffer).getInt(tableStart) + tableStart;
            positionValue = ((ByteBuffer) builder.buffer).getInt(index);
        } else {
            positionValue = 0;
        }
        // Two chars per entry, so a codepoint needing a surrogate pair fits at index j*2; a
        // codepoint in the basic plane fills one char and leaves the second as zero.
        this.registry = new char[positionValue * 2];
        // The same field is read again, so the loop count matches the number of entries the array
        // was sized for.
        int sortedSourcesStart = builder.offset(6);
        int itemsCount;
        if (sortedSourcesStart != 0) {
            int countIndex = sortedSourcesStart + builder.bufferPosition;
            int index = ((ByteBuffer) builder.buffer).getInt(countIndex) + countIndex;
            itemsCount = ((ByteBuffer) builder.buffer).getInt(index);
        } else {
            itemsCount = 0;
        }
        for (int j = 0; j < itemsCount; j++) {
            CodepointTable item = new CodepointTable(this, j);
            TableReader table = item.getTableView();
            int codepointStart = table.offset(4);
            // An absent codepoint field writes codepoint 0 into the entry.
            Character.toChars(codepointStart != 0 ? ((ByteBuffer) table.buffer).getInt(codepointStart + table.bufferPosition) : 0,
                    (char[]) this.registry, j * 2);
            TableReader table2 = item.getTableView();
            int offsetStart = table2.offset(16);
            int offsetValue;
            if (offsetStart != 0) {
                int offsetsStart = offsetStart + table2.bufferPosition;
                int offsetIndex = ((ByteBuffer) table2.buffer).getInt(offsetsStart) + offsetsStart;
                offsetValue = ((ByteBuffer) table2.buffer).getInt(offsetIndex);
            } else {
                offsetValue = 0;
            }
            Logger22.check("invalid metadata codepoint length", offsetValue > 0);
            SparseTrieNode root = (SparseTrieNode) this.items;
            TableReader table3 = item.getTableView();
            int pairsStart = table3.offset(16);
            int pairsValue;
            if (pairsStart != 0) {
                int offsetsStart2 = pairsStart + table3.bufferPosition;
                int offsetIndex2 = ((ByteBuffer) table3.buffer).getInt(offsetsStart2) + offsetsStart2;
                pairsValue = ((ByteBuffer) table3.buffer).getInt(offsetIndex2);
            } else {
                pairsValue = 0;
            }
            // The third read of the same length field supplies the bound, passed as length minus
            // one, with 0 as the start.
            root.insert(item, 0, pairsValue - 1);
        }
    }

    /**
     * A non-null context replaces the given label with the resource string. Values are trimmed
     * before comparing, so null, "" and "  " are all equal and record no change, while "a" against
     * "b" adds one FieldChange.
     */
    public static void addChangedItem(Context context, ArrayList items, int nameRes, String label, String oldValue, String newValue) {
        if (context != null) {
            label = context.getString(nameRes);
        }
        String normalizedOld = trimOrEmpty(oldValue);
        String normalizedNew = trimOrEmpty(newValue);
        if (!normalizedOld.equals(normalizedNew)) {
            items.add(new FieldChange(label, normalizedOld, normalizedNew));
        }
    }

    /**
     * Tokens become both key and value in the map, so duplicates collapse; for "a, b,,a" with ","
     * the map ends with a and b only, and blank tokens are dropped.
     */
    public static void putSplitTokens(String value, String separator, HashMap output) {
        String text = trimOrEmpty(value);
        if (!text.isEmpty()) {
            // Anything other than a comma separator means the ideographic comma.
            String[] tokens = text.split(!",".equals(separator) ? "\u3001" : ",");
            for (String token : tokens) {
                String trimmed = token.trim();
                if (!trimmed.isEmpty()) {
                    output.put(trimmed, trimmed);
                }
            }
        }
    }

    /**
     * For ("sku", " 12 ", "Tea", k) the result is "SKU|12|Tea"; upper-casing with Locale.US keeps
     * the key the same on every device locale.
     */
    public static String buildKey(String lineType, String spuCode, String name, String key) {
        String up = trimOrEmpty(lineType).toUpperCase(Locale.US);
        String code = trimOrEmpty(spuCode);
        String trimmedName = trimOrEmpty(name);
        // Only when all three parts are blank does the trimmed key apply, and a blank key yields a
        // random UUID, so the result is never empty.
        if (up.isEmpty() && code.isEmpty() && trimmedName.isEmpty()) {
            if (!trimOrEmpty(key).isEmpty()) {
                return trimOrEmpty(key);
            }
            return UUID.randomUUID().toString();
        }
        return ClassBinder.concat(up, "|", code, "|", trimmedName);
    }

    // Compares as text when both timestamps are in yyyy-MM-dd HH:mm:ss form, otherwise parses them.
    public static boolean isBeforeDeadline(BatchRecord record, String deadlineText) {
        // A null record is excluded, but one with no created time counts as before the deadline.
        if (record == null) {
            return false;
        }
        String sourceText = record.getCreatedTime();
        if (TextUtils.isEmpty(sourceText)) {
            return true;
        }
        String deadline = deadlineText == null ? "" : deadlineText.trim();
        // A deadline in "yyyy-MM-dd HH:mm" form gets ":00" so it reaches the 19-character shape.
        if (deadline.length() == 16) {
            deadline = deadline + ":00";
        }
        // ISO 'T' separators become spaces, a date-only value is padded to midnight, and anything
        // past 19 characters, such as fractional seconds or a zone, is cut off.
        sourceText = sourceText.trim().replace('T', ' ');
        if (sourceText.length() == 10) {
            sourceText = sourceText + " 00:00:00";
        } else if (sourceText.length() == 16) {
            sourceText = sourceText + ":00";
        }
        if (sourceText.length() > 19) {
            sourceText = sourceText.substring(0, 19);
        }
        // With fixed-width, zero-padded fields, text order equals time order, so an equal
        // timestamp counts as within the deadline. Only the source's separators are checked; the
        // deadline is checked for length alone.
        if (sourceText.length() == 19 && deadline.length() == 19 && sourceText.charAt(4) == '-' && sourceText.charAt(7) == '-'
                && sourceText.charAt(10) == ' ' && sourceText.charAt(13) == ':') {
            return sourceText.compareTo(deadline) <= 0;
        }
        // If either value fails to parse, the record is kept.
        try {
            DateFormat stamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            Date sourceDate = stamp.parse(sourceText);
            Date deadlineDate = stamp.parse(deadline);
            if (sourceDate != null && deadlineDate != null && sourceDate.after(deadlineDate)) {
                return false;
            }
        } catch (Exception e) {
        }
        return true;
    }

    /**
     * Output order follows HashMap iteration, not input order, and separators other than "," both
     * split on the ideographic comma and join with the given separator.
     */
    public static String joinUnique(String str, String str2, String separator) {
        HashMap tokens = new HashMap<>();
        putSplitTokens(str, separator, tokens);
        putSplitTokens(str2, separator, tokens);
        return TextUtils.join(separator, tokens.values());
    }

    public static String trimOrEmpty(String value) {
        return value != null ? value.trim() : "";
    }

    // Snapshots the matching batch records into a new round and schedules the archive work.
    public ArchiveRecord createRound(String scope, String teamId, String label, long cutoffTime, String note, String source, String deadlineText) {
        ArchiveRecord record;
        synchronized (LOCK) {
            long now = System.currentTimeMillis();
            // The id is the lower-cased scope, the creation millis and the first 8 characters of a
            // random UUID, such as "team_<millis>_<8 chars>".
            String roundId = scope.toLowerCase(Locale.US) + "_" + now + "_"
                    + UUID.randomUUID().toString().substring(0, 8);
            String roundLabel;
            if (!TextUtils.isEmpty(label)) {
                roundLabel = label;
            } else {
                Context appContext = (Context) this.context;
                roundLabel = appContext != null
                        ? appContext.getString(R.string.round_default_label,
                        new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(now)))
                        : "\u65e7\u6279\u6b21 "
                        + new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(now));
            }
            List records;
            String deadline;
            // Only TEAM scope with a positive cutoff filters by time; a non-empty deadlineText
            // takes precedence over the formatted cutoffTime.
            if ("TEAM".equals(scope) && cutoffTime > 0L) {
                if (!TextUtils.isEmpty(deadlineText)) {
                    deadline = deadlineText.trim();
                } else {
                    deadline = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(cutoffTime));
                }
                List teamRecords = ((ZipFileRepository) this.registry).getListByName(teamId);
                ArrayList filtered = new ArrayList<>();
                if (teamRecords != null) {
                    for (BatchRecord batchRecord : (List<BatchRecord>) teamRecords) {
                        if (isBeforeDeadline(batchRecord, deadline)) {
                            filtered.add(batchRecord);
                        }
                    }
                }
                records = filtered;
            } else {
                // Otherwise TEAM takes every record of the team, any other scope takes all
                // records, and deadline stays null.
                boolean team = "TEAM".equals(scope);
                ZipFileRepository repository;
                try {
                    repository = (ZipFileRepository) this.registry;
                } catch (Throwable throwable) {
                    throw new IllegalMonitorStateException();
                }
                records = team ? repository.getListByName(teamId) : repository.getAllRecords();
                deadline = null;
            }
            // With nothing to archive, a TEAM cutoff still runs ProductSyncTask in a transaction
            // and triggers callbacks, ignoring failures; the returned record has an empty id and
            // count 0, which marks the skip.
            if (records == null || records.isEmpty()) {
                if ("TEAM".equals(scope) && cutoffTime > 0L) {
                    try {
                        AppDatabase appDatabase = (AppDatabase) this.host;
                        ProductSyncTask productSyncTask = new ProductSyncTask(this, teamId, deadline, (byte) 8);
                        appDatabase.runInTransaction(new SensorSupplier(productSyncTask, (byte) 16));
                        Context appContext = (Context) this.context;
                        if (appContext != null) {
                            CallbackRegistry.getInstance(appContext).trigger();
                        }
                    } catch (Exception e) {
                    }
                }
                return new ArchiveRecord("", scope, teamId, roundLabel, now, 0,
                        !TextUtils.isEmpty(source) ? source : "empty_skip", note, Math.max(0L, cutoffTime));
            }
            // The source defaults to "team_local_archive" for TEAM and "local_archive" otherwise,
            // and a negative cutoff is stored as 0.
            record = new ArchiveRecord(roundId, scope, teamId, roundLabel, now, records.size(),
                    !TextUtils.isEmpty(source) ? source : "TEAM".equals(scope) ? "team_local_archive" : "local_archive", note,
                    Math.max(0L, cutoffTime));
            // Record ids are gathered before the transaction and handed to the sync task along
            // with the records.
            ArrayList recordIds = new ArrayList<>(records.size());
            for (BatchRecord batchRecord : (List<BatchRecord>) records) {
                recordIds.add(Long.valueOf(batchRecord.getId()));
            }
            AppDatabase appDatabase = (AppDatabase) this.host;
            ProductBatchSyncTask syncTask = new ProductBatchSyncTask(this, record, records, roundId, scope, cutoffTime, recordIds, teamId, deadline);
            // The archive work runs inside runInTransaction; a failure in the later trigger is
            // ignored so the built record is still returned.
            appDatabase.runInTransaction(new SensorSupplier(syncTask, (byte) 16));
            Context appContext = (Context) this.context;
            if (appContext != null) {
                try {
                    CallbackRegistry.getInstance(appContext).trigger();
                } catch (Exception e) {
                }
            }
        }
        return record;
    }

    // The name the cloud sync uses when it archives a team's batches before a boundary.
    public ArchiveRecord isolateBefore(String scope, String teamId, String label, long cutoffTime, String note, String source, String deadlineText) {
        return createRound(scope, teamId, label, cutoffTime, note, source, deadlineText);
    }

    // Depth-first visit that appends a node's dependencies before the node itself.
    public void topologicalVisit(Object node, ArrayList result, HashSet visiting) {
        // Nodes already placed are skipped, so a dependency shared by several nodes appears once.
        if (result.contains(node)) {
            return;
        }
        // visiting holds the current path; meeting a path node again means a cycle. For a→b and
        // b→a, visiting a then b finds a still on the path and reaches ErrorHandler.fail.
        if (!visiting.contains(node)) {
            visiting.add(node);
            ArrayList edges = (ArrayList) ((BaseArrayMap) this.registry).get(node);
            if (edges != null) {
                int size = edges.size();
                for (int i = 0; i < size; i++) {
                    topologicalVisit(edges.get(i), result, visiting);
                }
            }
            // Leaving the path after the children lets a node reached later through another branch
            // be found in result instead of flagged as a cycle.
            visiting.remove(node);
            result.add(node);
            return;
        }
        ErrorHandler.fail("This graph contains cyclic dependencies");
    }

    public void cancelCallback(String key) {
        try {
            // Removing from the map first means only one caller gets the entry, so the counter
            // drops once per callback; an unknown key does nothing and exceptions are swallowed.
            PendingCallback pending = (PendingCallback) ((ConcurrentHashMap) this.items).remove(key);
            if (pending != null) {
                ((Handler) this.host).removeCallbacks(pending.runnable);
                ((AtomicInteger) this.context).decrementAndGet();
            }
        } catch (Exception e) {
        }
    }

    public ActionModeWrapper getOrCreateWrapper(androidx.appcompat.view.ActionMode actionMode) {
        // Matching is by identity, so the same compat mode always gets the same cached wrapper
        // across callbacks.
        ArrayList wrappers = (ArrayList) this.items;
        int size = wrappers.size();
        for (int i = 0; i < size; i++) {
            ActionModeWrapper wrapper = (ActionModeWrapper) wrappers.get(i);
            if (wrapper != null && wrapper.wrappedMode == actionMode) {
                return wrapper;
            }
        }
        ActionModeWrapper wrapper = new ActionModeWrapper((Context) this.registry, actionMode);
        wrappers.add(wrapper);
        return wrapper;
    }

    public List getTopItems(String keyword, String type) {
        // A null type becomes "", at most three matches are returned as a copied list, and a null
        // result becomes an empty list.
        List categories = ((AppDatabaseHolder) this.items).findMatches(keyword, type == null ? "" : type.trim());
        if (categories != null && categories.size() > 3) {
            return new ArrayList<>(categories.subList(0, 3));
        }
        if (categories != null) {
            return categories;
        }
        return new ArrayList<>();
    }

    public boolean onActionItemClicked(androidx.appcompat.view.ActionMode actionMode, MenuItem menuItem) {
        // Unlike menus, which onCreateActionMode caches, a new MenuItemWrapper is built on every
        // click.
        return ((ActionMode.Callback) this.host).onActionItemClicked(getOrCreateWrapper(actionMode),
                new MenuItemWrapper((Context) this.registry, (androidx.core.internal.view.SupportMenuItem) menuItem));
    }

    public boolean onCreateActionMode(androidx.appcompat.view.ActionMode actionMode, androidx.core.internal.view.SupportMenu menu) {
        ActionMode.Callback callback = (ActionMode.Callback) this.host;
        ActionModeWrapper wrapper = getOrCreateWrapper(actionMode);
        BaseArrayMap menus = (BaseArrayMap) this.context;
        Menu wrappedMenu = (Menu) menus.get(menu);
        if (wrappedMenu == null) {
            wrappedMenu = new MenuWrapper((Context) this.registry, menu);
            menus.put(menu, wrappedMenu);
        }
        return callback.onCreateActionMode(wrapper, wrappedMenu);
    }

    public void updatePageButtons() {
        ConfigBuilder backwardCommand = (ConfigBuilder) this.registry;
        ValueHolder3 forwardCommand = (ValueHolder3) this.host;
        ViewPager2 viewPager = (ViewPager2) this.context;
        int backwardId = android.R.id.accessibilityActionPageLeft;
        // All four page actions are removed first so none stays stale after the page, adapter or
        // orientation changes.
        ViewAccessibility.removeAction(viewPager, android.R.id.accessibilityActionPageLeft);
        ViewAccessibility.notifyStateChanged(viewPager, 0);
        ViewAccessibility.removeAction(viewPager, android.R.id.accessibilityActionPageRight);
        ViewAccessibility.notifyStateChanged(viewPager, 0);
        ViewAccessibility.removeAction(viewPager, android.R.id.accessibilityActionPageUp);
        ViewAccessibility.notifyStateChanged(viewPager, 0);
        ViewAccessibility.removeAction(viewPager, android.R.id.accessibilityActionPageDown);
        ViewAccessibility.notifyStateChanged(viewPager, 0);
        if (viewPager.getAdapter() != null) {
            int itemCount = viewPager.getAdapter().getItemCount();
            // With an empty adapter or user input disabled, no page action is added.
            if (itemCount != 0 && viewPager.isUserInputEnabled()) {
                if (viewPager.getOrientation() == 0) {
                    // Layout direction 1 is right-to-left, where forward paging maps to page left
                    // and backward to page right.
                    boolean rtl = viewPager.getLayoutDirection() == 1;
                    int forwardId = rtl ? android.R.id.accessibilityActionPageLeft
                            : android.R.id.accessibilityActionPageRight;
                    if (rtl) {
                        backwardId = android.R.id.accessibilityActionPageRight;
                    }
                    // For 3 items at index 0 only forward is added, at index 2 only backward, and
                    // at index 1 both.
                    if (viewPager.getCurrentItem() < itemCount - 1) {
                        ViewAccessibility.replaceAction(viewPager, new AccessibilityAction(forwardId, (CharSequence) null), null, forwardCommand);
                    }
                    if (viewPager.getCurrentItem() > 0) {
                        ViewAccessibility.replaceAction(viewPager, new AccessibilityAction(backwardId, (CharSequence) null), null, backwardCommand);
                        return;
                    }
                } else {
                    // A vertical pager uses page down for forward and page up for backward.
                    if (viewPager.getCurrentItem() < itemCount - 1) {
                        ViewAccessibility.replaceAction(viewPager,
                                new AccessibilityAction(android.R.id.accessibilityActionPageDown, (CharSequence) null), null, forwardCommand);
                    }
                    if (viewPager.getCurrentItem() > 0) {
                        ViewAccessibility.replaceAction(viewPager,
                                new AccessibilityAction(android.R.id.accessibilityActionPageUp, (CharSequence) null), null, backwardCommand);
                    }
                }
            }
        }
    }
}
