/*
 * The statistics screen's figures: counts over all records (totalCount, also read as itemCount) and over the filtered ones, the daily
 * expiry forecast for the reminder window (forecastSpan days), the area and uploader
 * distributions, and whether a reload is running.
 */
package unnamed;

import java.util.List;

/**
 * Immutable snapshot: every field is final. A change in the figures means building a new
 * SearchState with all 19 constructor arguments.
 */
public final class SearchState {
    public final int daysWindow;
    public final int forecastSpan;
    public final int totalCount;
    public final int itemCount;
    public final int expiringSoonCount;
    public final int expiredCount;
    public final int markedCount;
    public final int secondaryCount;
    public final int totalQuantity;
    public final int primaryTypeCount;
    public final int otherTypeCount;
    /**
     * The filtered* counts are stored exactly as passed. Nothing here checks them against
     * filteredCount or against the unfiltered counts.
     */
    public final int filteredCount;
    public final int filteredExpiredCount;
    public final int filteredExpiringSoonCount;
    public final int filteredNormalCount;
    public final int filteredMarkedCount;
    public final int filteredSecondaryCount;
    /**
     * The three lists are stored by reference, not copied, so later changes to a passed list show
     * through this state.
     */
    public final List dailyCounts;
    public final List areaDistribution;
    public final List uploaderDistribution;
    /**
     * When true, SearchStateContent dims the refresh icon.
     */
    public final boolean loading;

    /**
     * The parameter order differs from the field order, and forecastSpan and itemCount have no
     * parameters of their own. Most arguments are int, so swapping two of them compiles without
     * error. Callers must follow this order exactly.
     */
    public SearchState(int daysWindow, int totalCount, int expiringSoonCount, int expiredCount, int markedCount,
            int secondaryCount, int totalQuantity, int primaryTypeCount, int otherTypeCount, int filteredCount,
            int filteredExpiredCount, int filteredExpiringSoonCount, int filteredNormalCount, int filteredMarkedCount,
            int filteredSecondaryCount, List dailyCounts, List areaDistribution, List uploaderDistribution,
            boolean loading) {
        this.daysWindow = daysWindow;
        // forecastSpan always equals daysWindow, because both come from the same argument.
        this.forecastSpan = daysWindow;
        this.totalCount = totalCount;
        // itemCount always equals totalCount, for the same reason.
        this.itemCount = totalCount;
        this.expiringSoonCount = expiringSoonCount;
        this.expiredCount = expiredCount;
        this.markedCount = markedCount;
        this.secondaryCount = secondaryCount;
        this.totalQuantity = totalQuantity;
        this.primaryTypeCount = primaryTypeCount;
        this.otherTypeCount = otherTypeCount;
        this.filteredCount = filteredCount;
        this.filteredExpiredCount = filteredExpiredCount;
        this.filteredExpiringSoonCount = filteredExpiringSoonCount;
        this.filteredNormalCount = filteredNormalCount;
        this.filteredMarkedCount = filteredMarkedCount;
        this.filteredSecondaryCount = filteredSecondaryCount;
        this.dailyCounts = dailyCounts;
        this.areaDistribution = areaDistribution;
        this.uploaderDistribution = uploaderDistribution;
        this.loading = loading;
    }
}
