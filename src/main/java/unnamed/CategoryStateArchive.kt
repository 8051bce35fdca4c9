/* The product archive's refresh flag, tag rows, result list, filters and sort order in CategoryState (slots 51-58), and a named copy. */
package unnamed

/**
 * Only a stored true counts; null or any other value reads as false.
 */
val CategoryState.isRefreshing: Boolean get() = slot(51) == true
val CategoryState.tagGroups: CategoryFilter? get() = slot(52) as CategoryFilter?
@Suppress("UNCHECKED_CAST")
val CategoryState.filteredItems: List<ProductBatch> get() = (slot(53) as List<ProductBatch>?) ?: emptyList()
val CategoryState.statusFilter: ProductFilter get() = (slot(54) as ProductFilter?) ?: ProductFilter.All
/**
 * A null slot falls back to the same fixed default text that areaFilter and returnableFilter use.
 */
val CategoryState.categoryFilter: String get() = (slot(55) as String?) ?: "\u5168\u90e8"
val CategoryState.areaFilter: String get() = (slot(56) as String?) ?: "\u5168\u90e8"
val CategoryState.returnableFilter: String get() = (slot(57) as String?) ?: "\u5168\u90e8"
val CategoryState.sortOption: SortOption get() = (slot(58) as SortOption?) ?: SortOption.CreatedAtDesc

/**
 * Each parameter defaults to the current getter value, so an omitted one is written back in its
 * defaulted form (a null slot 53 becomes an empty list). Each with() clones the slots, so this
 * builds three states in turn.
 */
fun CategoryState.copy(
    isRefreshing: Boolean = this.isRefreshing,
    tagGroups: CategoryFilter? = this.tagGroups,
    filteredItems: List<ProductBatch> = this.filteredItems
): CategoryState = this.with(51, isRefreshing).with(52, tagGroups).with(53, filteredItems)
