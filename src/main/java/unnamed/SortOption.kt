/* The product archive's sort orders. */
package unnamed

enum class SortOption { CreatedAtDesc, EnteredAtDesc, ExpiryAsc, ExpiryDesc, PerformerAsc }
