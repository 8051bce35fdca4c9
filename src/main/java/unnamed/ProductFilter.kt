/* The product archive's status filter. */
package unnamed

enum class ProductFilter { All, Expiring, Expired, Normal, Returnable, Unprocessed, Processed }
