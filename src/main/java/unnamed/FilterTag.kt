/* One tag of the product archive's filter rows: its filter key, shown label and batch count. */
package unnamed

data class FilterTag(val key: String, val label: String, val count: Int)
