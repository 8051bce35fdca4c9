/*
 * Checks lists of ProductBatch objects and returns new lists that hold only the batches that pass,
 * logging rejections through Android Log under one tag. filterValidBatches requires only a
 * barcode. validateBatches also requires an expiration date and an area. validateIdentity accepts
 * either a barcode or a product name. A shared isBlank test decides what counts as missing.
 * Separately, compareAndSetRecord updates a CacheEntryNode under the class-wide lock, and
 * readRecord fetches a node through a SnapshotStateSet.
 */
package unnamed;

import android.util.Log;

import androidx.compose.runtime.snapshots.SnapshotStateSet;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class ProductBatchValidator {
    /**
     * Single monitor that guards every version check and write in compareAndSetRecord, across all
     * nodes.
     */
    public static final Object lock = new Object();

    /**
     * Optimistic update: the write happens only if no one has bumped the version since the caller
     * read it. Example: with version 3 and expected 3, copy is replaced, version becomes 4 and the
     * method returns true; a second caller still expecting 3 then gets false.
     */
    public static final boolean compareAndSetRecord(CacheEntryNode cacheEntryNode, int expectedVersion, wj5 cacheValue) {
        boolean z;
        synchronized (lock) {
            if (cacheEntryNode.version == expectedVersion) {
                cacheEntryNode.copy = cacheValue;
                cacheEntryNode.version++;
                z = true;
            } else {
                z = false;
            }
        }
        return z;
    }

    /**
     * Null elements and batches with a blank barcode are dropped, and the input list itself is not
     * modified.
     */
    public static ArrayList filterValidBatches(ArrayList arrayList) {
        if (arrayList.isEmpty()) {
            return new ArrayList();
        }
        ArrayList arrayList2 = new ArrayList();
        arrayList.size();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ProductBatch productBatch = (ProductBatch) it.next();
            ValidationResult of;
            if (productBatch == null) {
                of = ValidationResult.of("商品批次对象为空", null);
            } else {
                ArrayList missingFields = new ArrayList();
                if (isBlank(productBatch.getBarcode())) {
                    missingFields.add("barcode");
                }
                // Shelf-life related gaps are collected but do not reject the batch.
                ArrayList warnings = new ArrayList();
                if (productBatch.getShelfLife() <= 0) {
                    warnings.add("shelf_life");
                }
                if (isBlank(productBatch.getShelfLifeUnit())) {
                    warnings.add("shelf_life_unit");
                }
                if (isBlank(productBatch.getExpirationDate())) {
                    warnings.add("expiration_date");
                }
                if (isBlank(productBatch.getArea())) {
                    warnings.add("area");
                }
                warnings.isEmpty();
                of = missingFields.isEmpty() ? new ValidationResult(null, null, true)
                        : ValidationResult.of(String.format("",
                        Long.valueOf(productBatch.getId()), String.join(", ", missingFields)), missingFields);
            }
            if (of.valid) {
                arrayList2.add(productBatch);
            }
        }
        return arrayList2;
    }

    /**
     * A batch with any gap is logged twice, once with its details and once below, and the summary
     * counts nulls in the total. Example: if 5 batches come in and 2 are missing an area, 3 are
     * returned and the log shows total 5, passed 3, rejected 2.
     */
    public static ArrayList validateBatches(ArrayList arrayList) {
        if (arrayList.isEmpty()) {
            return new ArrayList();
        }
        ArrayList arrayList2 = new ArrayList();
        int invalidCount = 0;
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ProductBatch productBatch = (ProductBatch) it.next();
            ValidationResult of;
            if (productBatch == null) {
                of = ValidationResult.of("商品批次对象为空", null);
            } else {
                ArrayList missingFields = new ArrayList();
                if (isBlank(productBatch.getBarcode())) {
                    missingFields.add("barcode");
                }
                if (isBlank(productBatch.getExpirationDate())) {
                    missingFields.add("expiration_date");
                }
                if (isBlank(productBatch.getArea())) {
                    missingFields.add("area");
                }
                if (missingFields.isEmpty()) {
                    of = new ValidationResult(null, null, true);
                } else {
                    String s = String.format("",
                            Long.valueOf(productBatch.getId()),
                            productBatch.getBarcode() != null ? productBatch.getBarcode() : "",
                            String.join(", ", missingFields));
                    Log.w("ProductBatchValidator", s);
                    of = ValidationResult.of(s, missingFields);
                }
            }
            if (of.valid) {
                arrayList2.add(productBatch);
                continue;
            }
            invalidCount++;
            Log.w("ProductBatchValidator", of.message);
        }
        // The summary is written only when at least one batch was rejected.
        if (invalidCount > 0) {
            Log.w("ProductBatchValidator",
                    String.format("云端上传校验: 总数=%d, 通过=%d, 拒绝=%d",
                            Integer.valueOf(arrayList.size()), Integer.valueOf(arrayList2.size()), Integer.valueOf(invalidCount)));
        }
        return arrayList2;
    }

    /**
     * Takes the set's first state record and passes it, together with the set, to
     * ListRegistry.getOrCreate, then casts the result back to CacheEntryNode.
     */
    public static final CacheEntryNode readRecord(SnapshotStateSet snapshotStateSet) {
        CacheEntryNode cacheEntryNode = (CacheEntryNode) snapshotStateSet.getFirstStateRecord();
        return (CacheEntryNode) ListRegistry.getOrCreate(cacheEntryNode, snapshotStateSet);
    }

    /**
     * Null, empty and whitespace-only strings all count as blank.
     */
    public static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /**
     * The batch is used without a null check, so it must be non-null. A batch passes if either
     * identifier is present.
     */
    public static ValidationResult validateIdentity(ProductBatch productBatch) {
        ArrayList missingFields = new ArrayList();
        if (isBlank(productBatch.getBarcode()) && isBlank(productBatch.getProductName())) {
            missingFields.add("barcode/productName");
        }
        if (missingFields.isEmpty()) {
            return new ValidationResult(null, null, true);
        }
        String s = String.format("",
                Long.valueOf(productBatch.getId()), String.join(", ", missingFields));
        Log.w("ProductBatchValidator", s);
        return ValidationResult.of(s, missingFields);
    }
}
