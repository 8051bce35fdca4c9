/*
 * Copies a ProductDraft's loosely typed fields into typed final fields by casting. A draft field
 * holding the wrong type makes the constructor throw ClassCastException, while null values pass
 * through unchanged.
 */
package unnamed;

public final class ProductQueryParams {
    public final String category;
    public final String code;
    public final Boolean enabled;
    public final Boolean featured;
    public final Integer price;
    public final Integer rate;
    public final String remark;
    public final ProductStatus status;
    public final String subtitle;
    public final String title;
    public final Boolean visible;

    public ProductQueryParams(ProductDraft productDraft) {
        this.title = (String) productDraft.title;
        this.subtitle = (String) productDraft.subtitle;
        this.code = (String) productDraft.code;
        this.category = (String) productDraft.category;
        this.status = (ProductStatus) productDraft.status;
        this.remark = (String) productDraft.remark;
        this.enabled = (Boolean) productDraft.enabled;
        this.featured = (Boolean) productDraft.featured;
        this.visible = (Boolean) productDraft.visible;
        // rate is filled from the draft's priority, and price from its rank.
        this.rate = (Integer) productDraft.priority;
        this.price = (Integer) productDraft.rank;
    }
}
