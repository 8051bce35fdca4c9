/* The product archive's four tag rows: status, area, category and returnable. */
package unnamed

data class CategoryFilter(
    val status: List<FilterTag>,
    val area: List<FilterTag>,
    val category: List<FilterTag>,
    val returnable: List<FilterTag>
)
