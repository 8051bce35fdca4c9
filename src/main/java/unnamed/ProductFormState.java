package unnamed;

/**
 * Represents the current state of the product form,
 * encapsulating all user inputs and validation messages.
 *
 * @param area                     Area.
 * @param barcode                  Product barcode.
 * @param productName              Product name.
 * @param category                 Selected product category.
 * @param shelfLife                Shelf life value.
 * @param shelfLifeUnit            Shelf life unit.
 * @param returnable               Indicates whether the product is returnable.
 * @param productionDate           Production date.
 * @param expirationDate           Expiration date.
 * @param quantity                 Product quantity.
 * @param note                     Additional notes.
 * @param isNoteExpanded           Whether the note section is expanded.
 * @param isAutoCalculateExpiration Whether expiration date is automatically computed.
 * @param isBarcodeMatched         Whether the barcode was matched.
 * @param validationError          Holds the most recent validation error message (may be null).
 */
public final class ProductFormState {

    public final String area; // Area

    public final String barcode; // Product barcode

    public final String productName; // Product name

    public final String category; // Selected product category

    public final String shelfLife; // Shelf life value

    public final String shelfLifeUnit; // Shelf life unit

    public final String returnable; // Indicates if product is returnable

    public final String productionDate; // Production date

    public final String  expirationDate; // Expiration date

    public final String quantity; // Product quantity

    public final String note; // Additional notes

    public final boolean isNoteExpanded; // Whether the note section is expanded

    public final boolean isAutoCalculateExpiration; // Auto-calculate expiration date

    public final boolean isBarcodeMatched; // Whether the barcode was matched

    public final String validationError; // Last validation error message (may be null)

    // The same values under the names the form screens read.
    public final String name, noteText, noteSummary, validationTrigger;
    public final String expiryDate, purchaseDate, location, categoryId;
    // The form has no row id, brand, image or team of its own: these stay null, so a save adds a new row.
    public final String id = null, brand = null, imageUri = null, teamId = null;


    public ProductFormState(String area,
                            String barcode,
                            String productName,
                            String category,
                            String shelfLife,
                            String shelfLifeUnit,
                            String returnable,
                            String productionDate,
                            String expirationDate,
                            String quantity,
                            String note,
                            boolean isNoteExpanded,
                            boolean isAutoCalculateExpiration,
                            boolean isBarcodeMatched,
                            String validationError) {

        this.area = area;
        this.barcode = barcode;
        this.productName = productName;
        this.category = category;
        this.shelfLife = shelfLife;
        this.shelfLifeUnit = shelfLifeUnit;
        this.returnable = returnable;
        this.productionDate = productionDate;
        this.expirationDate = expirationDate;
        this.quantity = quantity;
        this.note = note;
        this.isNoteExpanded = isNoteExpanded;
        this.isAutoCalculateExpiration = isAutoCalculateExpiration;
        this.isBarcodeMatched = isBarcodeMatched;
        this.validationError = validationError;
        this.name = productName;
        this.noteText = note;
        this.noteSummary = this.validationTrigger = validationError;
        this.expiryDate = expirationDate;
        this.purchaseDate = productionDate;
        this.location = area;
        this.categoryId = category;
    }

    /**
     * Creates a copy; every bit set in {@code mask} keeps the corresponding value of {@code state}.
     * Without bit 0x1000 the auto-calculate flag becomes false.
     */
    public static ProductFormState copy(ProductFormState state,
                                        String area,
                                        String barcode,
                                        String productName,
                                        String category,
                                        String shelfLife,
                                        String shelfLifeUnit,
                                        String returnable,
                                        String productionDate,
                                        String expirationDate,
                                        String quantity,
                                        String note,
                                        boolean isNoteExpanded,
                                        boolean isBarcodeMatched,
                                        String validationError,
                                        int mask) {
        String newArea = (mask & 0x1) != 0 ? state.area : area;
        String newBarcode = (mask & 0x2) != 0 ? state.barcode : barcode;
        String newProductName = (mask & 0x4) != 0 ? state.productName : productName;
        String newCategory = (mask & 0x8) != 0 ? state.category : category;
        String newShelfLife = (mask & 0x10) != 0 ? state.shelfLife : shelfLife;
        String newShelfLifeUnit = (mask & 0x20) != 0 ? state.shelfLifeUnit : shelfLifeUnit;
        String newReturnable = (mask & 0x40) != 0 ? state.returnable : returnable;
        String newProductionDate = (mask & 0x80) != 0 ? state.productionDate : productionDate;
        String newExpirationDate = (mask & 0x100) != 0 ? state.expirationDate : expirationDate;
        String newQuantity = (mask & 0x200) != 0 ? state.quantity : quantity;
        String newNote = (mask & 0x400) != 0 ? state.note : note;
        boolean newNoteExpanded = (mask & 0x800) != 0 ? state.isNoteExpanded : isNoteExpanded;
        boolean newAutoCalculate = (mask & 0x1000) != 0 ? state.isAutoCalculateExpiration : false;
        boolean newBarcodeMatched = (mask & 0x2000) != 0 ? state.isBarcodeMatched : isBarcodeMatched;
        String newValidationError = (mask & 0x4000) != 0 ? state.validationError : validationError;
        return new ProductFormState(newArea, newBarcode, newProductName, newCategory, newShelfLife,
                newShelfLifeUnit, newReturnable, newProductionDate, newExpirationDate, newQuantity, newNote,
                newNoteExpanded, newAutoCalculate, newBarcodeMatched, newValidationError);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ProductFormState)) {
            return false;
        }
        ProductFormState other = (ProductFormState) o;
        return area.equals(other.area)
                && barcode.equals(other.barcode)
                && productName.equals(other.productName)
                && category.equals(other.category)
                && shelfLife.equals(other.shelfLife)
                && shelfLifeUnit.equals(other.shelfLifeUnit)
                && returnable.equals(other.returnable)
                && productionDate.equals(other.productionDate)
                && expirationDate.equals(other.expirationDate)
                && quantity.equals(other.quantity)
                && note.equals(other.note)
                && isNoteExpanded == other.isNoteExpanded
                && isAutoCalculateExpiration == other.isAutoCalculateExpiration
                && isBarcodeMatched == other.isBarcodeMatched
                && Equality.areEqual(validationError, other.validationError);
    }

    @Override
    public final int hashCode() {
        int result = area.hashCode() * 31;
        result = HashMixer.mixString(result, 31, barcode);
        result = HashMixer.mixString(result, 31, productName);
        result = HashMixer.mixString(result, 31, category);
        result = HashMixer.mixString(result, 31, shelfLife);
        result = HashMixer.mixString(result, 31, shelfLifeUnit);
        result = HashMixer.mixString(result, 31, returnable);
        result = HashMixer.mixString(result, 31, productionDate);
        result = HashMixer.mixString(result, 31, expirationDate);
        result = HashMixer.mixString(result, 31, quantity);
        result = HashMixer.mixString(result, 31, note);
        result = HashMixer.mixBoolean(result, 31, isNoteExpanded);
        result = HashMixer.mixBoolean(result, 31, isAutoCalculateExpiration);
        result = HashMixer.mixBoolean(result, 31, isBarcodeMatched);
        return result + (validationError == null ? 0 : validationError.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringBuilderUtil.newBuilder("ProductFormState(area=", area, ", barcode=", barcode,
                ", productName=");
        BuilderAppends.appendParts(builder, productName, ", category=", category, ", shelfLife=");
        BuilderAppends.appendParts(builder, shelfLife, ", shelfLifeUnit=", shelfLifeUnit, ", returnable=");
        BuilderAppends.appendParts(builder, returnable, ", productionDate=", productionDate, ", expirationDate=");
        BuilderAppends.appendParts(builder, expirationDate, ", quantity=", quantity, ", note=");
        return BuilderAppends.appendAndFinish(builder.append(note).append(", isNoteExpanded=").append(isNoteExpanded)
                .append(", isAutoCalculateExpiration=").append(isAutoCalculateExpiration)
                .append(", isBarcodeMatched=").append(isBarcodeMatched).append(", validationError="),
                validationError, ")");
    }
}
