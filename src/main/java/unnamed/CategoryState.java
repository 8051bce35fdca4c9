/*
 * The UI state of the Compose product archive screen (an immutable Kotlin-style data class):
 * the entry form, tab, category list and selection, loading and sync flags, statistics, keyword
 * rules, the pending message and the import and onboarding progress, kept as 42 slots. copy
 * builds a changed copy the way Kotlin's copy$default does: a cleared bit in the two masks takes
 * the argument, a set bit keeps the current value. The calls pass one slot fewer than there are
 * fields (slot 4 is never passed), so argument i belongs to bit i for i < 4, else to bit i + 1.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

/**
 * Instances never change after construction: every field is final and set once from the slot
 * array, so a change means building a new instance through with, copy or copyWith.
 */
public final class CategoryState {
    public final Object catalog;
    public final Object formValue;
    public final ProductTab tab;
    public final Object categories;
    public final Object hidden;
    public final Object candidates;
    public final Set selectedItems;
    public final Object records;
    public final Object filters;
    public final boolean isLoading;
    public final boolean editMode;
    public final boolean syncing;
    public final Object semantics;
    public final Object products;
    public final Object batches;
    public final String searchQuery;
    public final DashboardStats dashboardStats;
    public final boolean teamMode;
    public final Object teamName;
    public final int pageIndex;
    public final int pageCount;
    public final int count;
    public final String selectedCategory;
    public final Object supplier;
    public final Object subCategory;
    public final Object rules;
    public final Object message;
    public final boolean updatingCatalog;
    public final Object title;
    public final Object notifications;
    public final Object supplierFilter;
    public final Object importFile;
    /**
     * Reads the same slot as importFile (31), and is null whenever that slot holds anything other
     * than a SearchState.
     */
    public final SearchState stats;
    public final boolean adminUnlocked;
    public final boolean importing;
    public final int importProgress;
    public final Object importMessage;
    public final boolean importDone;
    public final Object onboarding;
    public final Object onboardingStep;
    public final boolean showOnboarding;
    public final Object pending;
    public final long updatedAt;
    /* The entry form under the two names the screens read it by. */
    public final ProductFormState productForm;
    public final ProductFormState form;
    /**
     * The backing slot array, padded to at least 59 entries. with and copy clone it, so any slot a
     * change does not touch carries over unchanged, including slots 51-58 that only slot()
     * exposes.
     */
    private final Object[] values;
    /* The main screen's dialog state, slots 42-50. */
    public final ReturnStatus returnStatus; public final MainSettings settings; public final Boolean resultFlag; public final boolean showStatusDialog, showConfirmDialog; public final Object statusDetail, statusValue; public final java.util.List primaryItems, secondaryItems;

    /**
     * Each primitive field unboxes its slot, so slots 9-11, 17, 19-21, 27, 32-34, 36, 39 and 41
     * must hold non-null values of the right wrapper type, or the cast or the unboxing throws. The
     * other slots may be null.
     */
    private CategoryState(Object[] v) {
        // Arrays.copyOf always returns a new array, so the caller's array is not kept. Padding
        // with nulls up to 59 lets the reads of slots 42-50 below work on the 42-entry array that
        // initial() passes.
        values = v = java.util.Arrays.copyOf(v, Math.max(v.length, 59));
        catalog = (Object) v[0];
        formValue = (Object) v[1];
        tab = (ProductTab) v[2];
        categories = (Object) v[3];
        hidden = (Object) v[4];
        candidates = (Object) v[5];
        selectedItems = (Set) v[6];
        records = (Object) v[7];
        filters = (Object) v[8];
        isLoading = (Boolean) v[9];
        editMode = (Boolean) v[10];
        syncing = (Boolean) v[11];
        semantics = (Object) v[12];
        products = (Object) v[13];
        batches = (Object) v[14];
        // A missing or non-String query reads as the empty string, so searchQuery is never null.
        searchQuery = v[15] instanceof String ? (String) v[15] : "";
        dashboardStats = (DashboardStats) v[16];
        teamMode = (Boolean) v[17];
        teamName = (Object) v[18];
        pageIndex = (Integer) v[19];
        pageCount = (Integer) v[20];
        count = (Integer) v[21];
        selectedCategory = (String) v[22];
        supplier = (Object) v[23];
        subCategory = (Object) v[24];
        rules = (Object) v[25];
        message = (Object) v[26];
        updatingCatalog = (Boolean) v[27];
        title = (Object) v[28];
        notifications = (Object) v[29];
        supplierFilter = (Object) v[30];
        importFile = (Object) v[31];
        stats = v[31] instanceof SearchState ? (SearchState) v[31] : null;
        adminUnlocked = (Boolean) v[32];
        importing = (Boolean) v[33];
        importProgress = (Integer) v[34];
        importMessage = (Object) v[35];
        importDone = (Boolean) v[36];
        onboarding = (Object) v[37];
        onboardingStep = (Object) v[38];
        showOnboarding = (Boolean) v[39];
        pending = (Object) v[40];
        updatedAt = (Long) v[41];
        // Both form fields are null when slot 1 holds anything other than a ProductFormState.
        productForm = formValue instanceof ProductFormState ? (ProductFormState) formValue : null;
        form = productForm;
        // A null slot 43 falls back to MainSettings.DEFAULT and a null slot 45 reads as false,
        // while resultFlag keeps its null.
        returnStatus = (ReturnStatus) v[42]; settings = v[43] != null ? (MainSettings) v[43] : MainSettings.DEFAULT; resultFlag = (Boolean) v[44]; showStatusDialog = v[45] == Boolean.TRUE; statusDetail = v[46]; statusValue = v[47];
        // Null list slots become an immutable empty list, so primaryItems and secondaryItems are
        // never null. A null slot 48 reads as false.
        showConfirmDialog = v[48] == Boolean.TRUE; primaryItems = v[49] != null ? (java.util.List) v[49] : java.util.Collections.emptyList(); secondaryItems = v[50] != null ? (java.util.List) v[50] : java.util.Collections.emptyList();
    }

    /* The state the screen starts with: an empty entry form and empty statistics. */
    public static CategoryState initial() {
        // Eleven empty text fields, three false flags and a null last argument.
        ProductFormState emptyForm = new ProductFormState("", "", "", "", "", "", "", "", "", "", "", false, false, false, null);
        // The 42 values follow slot order 0-41. false or 0 fills every primitive slot so the
        // constructor's unboxing succeeds, and slot 31 holds an empty SearchState so both stats
        // and importFile start non-null. Slots 42-58 are left to the constructor's null padding.
        return new CategoryState(new Object[]{null, emptyForm, null, null, null, null, null, null, null, false, false, false, null, null, null, null, new DashboardStats(0, 0, 0, 0, 0), false, null, 0, 0, 0, "", null, null, Collections.emptyList(), null, false, null, null, null,
                new SearchState(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, Collections.emptyList(), Collections.emptyList(), Collections.emptyList(), false),
                false, false, 0, null, false, null, null, false, null, 0L});
    }

    /* One slot's value; slots 51-58 hold the archive's filters and results (CategoryStateArchive.kt). */
    public Object slot(int i) {
        // Returns the raw slot, null when unset, without the defaults the fields apply. Every
        // state built here has 59 slots, so an index outside 0-58 throws
        // ArrayIndexOutOfBoundsException.
        return values[i];
    }

    /* A copy with one slot changed. */
    public CategoryState with(int slot, Object value) {
        // A shallow clone: the new state shares each untouched slot's object with this one, and
        // this state is left as it was.
        Object[] v = values.clone();
        v[slot] = value;
        return new CategoryState(v);
    }

    /**
     * Example: to set only isLoading (slot 9), pass the new value as a8, which maps to bit 9, with
     * mask1 = ~(1 << 9) and mask2 = -1; every set bit keeps s's value. Slot 4 and slots 42-58 are
     * always taken from s.
     */
    public static CategoryState copy(CategoryState s, Object a0, Object a1, ProductTab a2, Object a3, Object a4, Set a5, Object a6, Object a7, boolean a8, boolean a9, boolean a10, Object a11, Object a12, Object a13, Object a14, DashboardStats a15, boolean a16, Object a17, int a18, int a19, int a20, String a21, Object a22, Object a23, Object a24, Object a25, boolean a26, Object a27, Object a28, Object a29, Object a30, boolean a31, boolean a32, int a33, Object a34, boolean a35, Object a36, Object a37, boolean a38, Object a39, long a40, int mask1, int mask2) {
        Object[] args = {a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, a10, a11, a12, a13, a14, a15, a16, a17, a18, a19, a20, a21, a22, a23, a24, a25, a26, a27, a28, a29, a30, a31, a32, a33, a34, a35, a36, a37, a38, a39, a40};
        // mask1 is widened without sign extension. A plain cast of a negative mask1 (bit 31 set)
        // would set bits 32-63 and override mask2.
        long mask = (mask1 & 0xffffffffL) | ((long) mask2 << 32);
        Object[] v = s.values.clone();
        for (int i = 0; i < args.length; i++) {
            // Argument index to slot: a3 goes to slot 3, but a4 goes to slot 5 and a40 to slot 41.
            int bit = i < 4 ? i : i + 1;
            if ((mask & (1L << bit)) == 0) {
                v[bit] = args[i];
            }
        }
        return new CategoryState(v);
    }

    /**
     * Gives the same result as copy with the same arguments, because it only delegates.
     */
    public static CategoryState copyWith(CategoryState s, Object a0, Object a1, ProductTab a2, Object a3, Object a4, Set a5, Object a6, Object a7, boolean a8, boolean a9, boolean a10, Object a11, Object a12, Object a13, Object a14, DashboardStats a15, boolean a16, Object a17, int a18, int a19, int a20, String a21, Object a22, Object a23, Object a24, Object a25, boolean a26, Object a27, Object a28, Object a29, Object a30, boolean a31, boolean a32, int a33, Object a34, boolean a35, Object a36, Object a37, boolean a38, Object a39, long a40, int mask1, int mask2) {
        return copy(s, a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, a10, a11, a12, a13, a14, a15, a16, a17, a18, a19, a20, a21, a22, a23, a24, a25, a26, a27, a28, a29, a30, a31, a32, a33, a34, a35, a36, a37, a38, a39, a40, mask1, mask2);
    }
}
