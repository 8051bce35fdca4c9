/*
 * Plain data holder for one product record. The full constructor fills every field except id,
 * which stays 0 until it is assigned directly. The no-argument constructor leaves all fields at
 * their defaults.
 */
package unnamed;

/**
 * 商品模型类
 */
public final class Product {
    
    public int id;
    
    public String barcode;
    
    public String productName;
    
    public int shelfLifeDays;
    
    public String returnable;
    
    public String category;

    public Product(String barcode, int shelfLifeDays, String productName, String returnable, String category) {
        this.barcode = barcode;
        this.productName = productName;
        this.shelfLifeDays = shelfLifeDays;
        this.returnable = returnable;
        // A null or empty category falls back to the fixed default label, so category is never
        // null after this constructor runs.
        this.category = category == null || category.isEmpty() ? "其他" : category;
    }
    
    @Override
    public String toString() {
        return "Product{" +
                "id=" + id +
                ", barcode='" + barcode + "'" +
                ", productName='" + productName + "'" +
                ", shelfLifeDays=" + shelfLifeDays +
                ", returnable='" + returnable + "'" +
                ", category='" + category + "'" +
                "}";
    }

    public Product() {}
}
