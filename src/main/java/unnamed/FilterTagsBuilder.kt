/*
 * Rebuilds the product archive view. It optionally marks the state as refreshing, loads the
 * batches, counts them into status, area, category and returnable tag groups, filters them by the
 * state's filters and search query, sorts them, and publishes the tags and the list in one update.
 * Every write to uiState goes through a compareAndSet retry loop, so fields that other
 * writers change at the same time are kept. refreshAfterDelay waits briefly and then calls
 * buildFilterTags(false).
 */
package unnamed

import com.example.hxhapp.R
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/* The delayed reload as the coroutine block a search change launches on the view model's scope. */
class FilterTagsBuilder(private val viewModel: ProductArchiveViewModel, completion: Continuation<*>?) : BinaryCallback {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?, obj2: Any?): Any? =
        suspend { viewModel.refreshAfterDelay() }.startCoroutineUninterceptedOrReturn(obj2 as Continuation<Unit>)
}

suspend fun ProductArchiveViewModel.buildFilterTags(showRefreshing: Boolean) {
    val productDao = archiveDao
    @Suppress("UNCHECKED_CAST") val vmState = uiState as kotlinx.coroutines.flow.MutableStateFlow<CategoryState>
    // Sets isRefreshing before loading; if another writer replaces the value between the read and
    // compareAndSet, the loop rereads it and retries, so only this field changes.
    if (showRefreshing) {
        var currentState: CategoryState
        do {
            currentState = vmState.value
        } while (!vmState.compareAndSet(currentState, currentState.copy(isRefreshing = true)))
    }
    // If getAllSettings throws, getAllPending is used instead; a null result from either gives an
    // empty list, so every count below is zero.
    val list: List<ProductBatch> = try {
        (productDao.getAllSettings() as List<ProductBatch>?) ?: emptyList()
    } catch (e: Exception) {
        (productDao.getAllPending() as List<ProductBatch>?) ?: emptyList()
    }
    // Deleted batches are left out of every count, tag and result list.
    val activeBatches = list.filter { !it.isDeleted }
    // Trimmed and lowercased with Locale.ROOT, so the search ignores case and does not depend on
    // the device locale; the batch fields are lowercased the same way below.
    val query = vmState.value.searchQuery.trim().lowercase(Locale.ROOT)
    val statusFilter = vmState.value.statusFilter
    val categoryFilter = vmState.value.categoryFilter
    val areaFilter = vmState.value.areaFilter
    val returnableFilter = vmState.value.returnableFilter
    val sortOption = vmState.value.sortOption
    val daysLimit = ReminderScheduler.daysOf(this.daysConfig)
    val now = Date()
    var processed = 0
    var unprocessed = 0
    var normal = 0
    var expired = 0
    var expiring = 0
    var needReturn = 0
    for (batch in activeBatches) {
        if (batch.isProcessed) {
            processed++
        } else {
            unprocessed++
        }
        // A batch counts once toward needReturn if its returnable text holds either marker; the
        // else branch stops a double count when both appear.
        val s = batch.returnable
        if (s != null && s.contains("可退", false)) {
            needReturn++
        } else {
            val s2 = batch.returnable
            if (s2 != null && s2.contains("退货", false)) {
                needReturn++
            }
        }
        val date = ProductArchiveViewModel.parseDate(batch.expiryDate)
        if (date != null) {
            // Whole days left until expiry
            val daysUntil = (date.time - now.time) / 86400000
            // Integer division truncates toward zero, so 2.5 days ahead gives 2 and half a day
            // past gives 0, which still counts as expiring. With daysLimit 3, values 0 to 3 are
            // expiring and 4 or more are normal; a batch with no parseable date counts as normal.
            if (daysUntil < 0) {
                expired++
            } else if (daysUntil <= daysLimit) {
                expiring++
            } else {
                normal++
            }
        } else {
            normal++
        }
    }
    // The ALL tag counts every active batch; the six status counts do not add up to it, because
    // the processed pair and need-return overlap the expiry buckets.
    val filterTag = FilterTag(key = "ALL", label = resolveString(R.string.vm_tag_all_fmt, activeBatches.size), count = activeBatches.size)
    val filterTag2 = FilterTag(key = "EXPIRING", label = resolveString(R.string.vm_tag_expiring_fmt, expiring), count = expiring)
    val filterTag3 = FilterTag(key = "EXPIRED", label = resolveString(R.string.vm_tag_expired_fmt, expired), count = expired)
    val filterTag4 = FilterTag(key = "NORMAL", label = resolveString(R.string.vm_tag_normal_fmt, normal), count = normal)
    val filterTag5 = FilterTag(key = "NEED_RETURN", label = resolveString(R.string.vm_tag_need_return_fmt, needReturn), count = needReturn)
    val filterTag6 = FilterTag(key = "UNPROCESSED", label = resolveString(R.string.vm_tag_unprocessed_fmt, unprocessed), count = unprocessed)
    val filterTag7 = FilterTag(key = "PROCESSED", label = resolveString(R.string.vm_tag_processed_fmt, processed), count = processed)
    val statusTags = listOf(filterTag, filterTag2, filterTag3, filterTag4, filterTag5, filterTag6, filterTag7)
    val unspecifiedArea = resolveString(R.string.vm_area_unspecified)
    // LinkedHashMap keeps keys in first-seen order; the entries are then ordered with
    // ChunkOrdering and added after the leading all-areas tag.
    val areaCounts = java.util.LinkedHashMap<String, Int>()
    for (batch in activeBatches) {
        val rawArea = batch.area
        // Area is trimmed, so "A1" and " A1 " share one tag; a null or blank area falls under the
        // unspecified-area string.
        var area = if (rawArea != null) rawArea.trim() else null
        if (area == null || area.isBlank()) {
            area = null
        }
        if (area == null) {
            area = unspecifiedArea
        }
        areaCounts[area] = (areaCounts[area] ?: 0) + 1
    }
    val areaTags = arrayListOf(FilterTag(key = "全部", label = resolveString(R.string.vm_tag_area_all_fmt, activeBatches.size), count = activeBatches.size))
    for (entry in areaCounts.entries.sortedWith(ChunkOrdering(24.toByte()))) {
        val key = entry.key
        val count = entry.value
        areaTags.add(FilterTag(key = key, label = "$key ($count)", count = count))
    }

    val categoryCounts = java.util.LinkedHashMap<String, Int>()
    for (batch in activeBatches) {
        val rawCategory = batch.category
        var category = if (rawCategory != null) rawCategory.trim() else null
        if (category == null || category.isBlank()) {
            category = null
        }
        if (category == null) {
            // A null or blank category is grouped under this fixed key, which matchesFilters also
            // uses for a null category.
            category = "\u5176\u4ed6"
        }
        categoryCounts[category] = (categoryCounts[category] ?: 0) + 1
    }
    val categoryTags = arrayListOf(FilterTag(key = "\u5168\u90e8", label = resolveString(R.string.vm_tag_category_all_fmt, activeBatches.size), count = activeBatches.size))
    for (entry in categoryCounts.entries.sortedWith(ChunkOrdering(25.toByte()))) {
        val key = entry.key
        val count = entry.value
        categoryTags.add(FilterTag(key = key, label = "$key ($count)", count = count))
    }

    // Returnable values are grouped the same way, with null or blank ones under the resolved
    // unspecified string.
    val unspecifiedReturnable = resolveString(R.string.vm_returnable_unspecified)
    val returnableCounts = java.util.LinkedHashMap<String, Int>()
    for (batch in activeBatches) {
        val rawReturnable = batch.returnable
        var returnable = if (rawReturnable != null) rawReturnable.trim() else null
        if (returnable == null || returnable.isBlank()) {
            returnable = null
        }
        if (returnable == null) {
            returnable = unspecifiedReturnable
        }
        returnableCounts[returnable] = (returnableCounts[returnable] ?: 0) + 1
    }
    val returnableTags = arrayListOf(FilterTag(key = "\u5168\u90e8", label = resolveString(R.string.vm_tag_returnable_all_fmt, activeBatches.size), count = activeBatches.size))
    for (entry in returnableCounts.entries.sortedWith(ChunkOrdering(26.toByte()))) {
        val key = entry.key
        val count = entry.value
        returnableTags.add(FilterTag(key = key, label = "$key ($count)", count = count))
    }

    val tagGroups = CategoryFilter(status = statusTags, area = areaTags, category = categoryTags, returnable = returnableTags)
    // Returns true only when a batch passes every active filter; a filter equal to the sentinel
    // key skips that check, and the checks stop at the first failure.
    val matchesFilters = matchesFilters@{ batch: ProductBatch ->
        if (categoryFilter != "\u5168\u90e8") {
            val category = batch.category?.trim()?.takeIf { it.isNotBlank() } ?: "\u5176\u4ed6"
            if (category != categoryFilter) {
                return@matchesFilters false
            }
        }
        if (areaFilter != "\u5168\u90e8") {
            val area = batch.area?.trim()?.takeIf { it.isNotBlank() } ?: unspecifiedArea
            if (area != areaFilter) {
                return@matchesFilters false
            }
        }
        if (returnableFilter != "\u5168\u90e8") {
            val returnable = batch.returnable?.trim()?.takeIf { it.isNotBlank() } ?: unspecifiedReturnable
            if (returnable != returnableFilter) {
                return@matchesFilters false
            }
        }
        // A non-empty query matches when any of name, code, area, returnable or note contains it;
        // a null field never matches.
        if (query.isNotEmpty()) {
            val matchesSearch = batch.name?.lowercase(Locale.ROOT)?.contains(query, false) == true ||
                batch.code?.lowercase(Locale.ROOT)?.contains(query, false) == true ||
                batch.area?.lowercase(Locale.ROOT)?.contains(query, false) == true ||
                batch.returnable?.lowercase(Locale.ROOT)?.contains(query, false) == true ||
                batch.note?.lowercase(Locale.ROOT)?.contains(query, false) == true
            if (!matchesSearch) {
                return@matchesFilters false
            }
        }
        val dueDate = ProductArchiveViewModel.parseDate(batch.expiryDate)
        // The when is the lambda's last expression, so the value of the chosen branch is the
        // result for batches that passed the earlier checks.
        when (statusFilter) {
            ProductFilter.All -> true
            ProductFilter.Expiring -> {
                if (dueDate != null) {
                    val daysUntil = (dueDate.time - now.time) / 86400000
                    if (0 <= daysUntil && daysUntil <= daysLimit) true else false
                } else {
                    false
                }
            }
            // Expired compares the two instants directly, while Expiring and Normal use whole-day
            // counts with the same daysLimit.
            ProductFilter.Expired -> dueDate?.before(now) ?: false
            ProductFilter.Normal -> {
                // Normal is true when there is no parseable date or the day count exceeds
                // daysLimit; for example, with daysLimit 3, 5 days left is normal and 2 days left
                // is not.
                if (dueDate != null && (dueDate.time - now.time) / 86400000 <= daysLimit) false else true
            }
            ProductFilter.Returnable -> {
                val s12 = batch.returnable
                if (s12 == null || !s12.contains("可退", false)) {
                    val s13 = batch.returnable
                    s13 != null && s13.contains("退货", false)
                } else {
                    true
                }
            }
            ProductFilter.Unprocessed -> !batch.isProcessed
            ProductFilter.Processed -> batch.isProcessed
        }
    }
    val matchedBatches = java.util.ArrayList<ProductBatch>()
    for (batch in activeBatches) {
        if (matchesFilters(batch)) {
            matchedBatches.add(batch)
        }
    }
    val sortedBatches: List<ProductBatch>
    // Each sort option picks a ChunkOrdering by its byte code, and two of them are also given this
    // view model; sortedWith returns a new list and leaves matchedBatches unchanged.
    when (sortOption) {
        SortOption.CreatedAtDesc -> {
            sortedBatches = matchedBatches.sortedWith(ChunkOrdering(this, 22.toByte()))
        }
        SortOption.EnteredAtDesc -> {
            sortedBatches = matchedBatches.sortedWith(ChunkOrdering(this, 27.toByte()))
        }
        SortOption.ExpiryAsc -> {
            sortedBatches = matchedBatches.sortedWith(ChunkOrdering(28.toByte()))
        }
        SortOption.ExpiryDesc -> {
            sortedBatches = matchedBatches.sortedWith(ChunkOrdering(29.toByte()))
        }
        SortOption.PerformerAsc -> {
            sortedBatches = matchedBatches.sortedWith(ChunkOrdering(23.toByte()))
        }
    }
    var current: CategoryState
    // Publishes the tags and results together and always clears isRefreshing, even when
    // showRefreshing was false.
    do {
        current = vmState.value
    } while (!vmState.compareAndSet(current, current.copy(tagGroups = tagGroups, filteredItems = sortedBatches, isRefreshing = false)))
}

/**
 * Waits 250 ms and then calls buildFilterTags(false); if the calling coroutine is cancelled during
 * the delay, the call is skipped.
 */
internal suspend fun ProductArchiveViewModel.refreshAfterDelay() {
    delay(250L)
    buildFilterTags(false)
}
