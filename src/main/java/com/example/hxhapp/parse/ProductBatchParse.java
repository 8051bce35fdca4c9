/*
 * Converts product batch data between a local BatchRecord and a Parse object stored under the
 * server class "ProductBatch". fromBatch copies each non-null field into a new object, writes
 * shelfLife and quantity as strings, and reuses the record's objectId. toLocal reads the keys
 * back, accepts either numbers or numeric strings for those two counts, and takes version and
 * lastModified from the server copy. The mapping is not symmetric: toLocal also reads
 * uploaderRole, uploaderName, version and lastModified, which fromBatch never writes, and
 * fromBatch writes localId, which toLocal does not read.
 */
package com.example.hxhapp.parse;

import com.parse.ParseClassName;
import com.parse.ParseObject;

import java.util.Date;

import unnamed.BatchRecord;

/**
 * Binds this subclass to the server class named ProductBatch, the name under which these objects
 * are stored.
 */
@ParseClassName("ProductBatch")
public class ProductBatchParse extends ParseObject {

    /**
     * 从本地BatchRecord创建ParseObject
     */
    public static ProductBatchParse fromBatch(BatchRecord batch) {
        // Each field is put only when it is non-null, so a missing value leaves the key absent
        // instead of writing it as empty.
        ProductBatchParse parseObj = new ProductBatchParse();

        // 设置各字段值，直接使用公开方法
        if (batch.getBarcode() != null) parseObj.put("barcode", batch.getBarcode());
        if (batch.getProductName() != null) parseObj.put("productName", batch.getProductName());
        if (batch.getManufactureDate() != null) parseObj.put("manufactureDate", batch.getManufactureDate());
        // Stored as a string, so a shelf life of 12 is sent as "12"; toLocal accepts this form as
        // well as a number.
        parseObj.put("shelfLife", String.valueOf(batch.getShelfLife()));
        if (batch.getShelfLifeUnit() != null) parseObj.put("shelfLifeUnit", batch.getShelfLifeUnit());
        if (batch.getExpirationDate() != null) parseObj.put("expirationDate", batch.getExpirationDate());
        if (batch.getReturnable() != null) parseObj.put("returnable", batch.getReturnable());
        // Written even when zero, so the key always exists, e.g. quantity 0 becomes "0".
        parseObj.put("quantity", String.valueOf(batch.getQuantity()));
        if (batch.getArea() != null) parseObj.put("area", batch.getArea());
        if (batch.getCategory() != null) parseObj.put("category", batch.getCategory());
        if (batch.getSaveTime() != null) parseObj.put("saveTime", batch.getSaveTime());
        if (batch.getNote() != null) parseObj.put("note", batch.getNote());
        parseObj.put("isChecked", batch.isChecked());
        
        // 团队相关
        if (batch.getTeamId() != null) parseObj.put("teamId", batch.getTeamId());

        // 同步相关
        parseObj.put("localId", batch.getLocalId());
        // Giving the object an existing objectId makes it refer to that server row, so saving it
        // updates the row instead of creating a new one.
        if (batch.getObjectId() != null) parseObj.setObjectId(batch.getObjectId());

        // The soft-delete flag is always written, while deletedBy and deletedAt are added only
        // when they are set.
        parseObj.put("isDeleted", batch.isDeleted());
        if (batch.getDeletedBy() != null) parseObj.put("deletedBy", batch.getDeletedBy());
        if (batch.getDeletedAt() != null) parseObj.put("deletedAt", batch.getDeletedAt());

        return parseObj;
    }

    /**
     * 转为本地BatchRecord对象
     */
    public final BatchRecord toLocal() {
        BatchRecord local = new BatchRecord();

        // 直接使用公开的 setter 方法
        // 设置各字段值
        local.setBarcode(getString("barcode"));
        local.setProductName(getString("productName"));
        local.setManufactureDate(getString("manufactureDate"));
        // Both numeric forms are accepted: 12 or 12.0 gives 12, "12" gives 12, and "abc" gives 0.
        // An absent key or any other type leaves the record's shelf life untouched.
        if (has("shelfLife")) {
            Object shelfLifeObj = get("shelfLife");
            if (shelfLifeObj instanceof Number) {
                local.setShelfLife(((Number) shelfLifeObj).intValue());
            } else if (shelfLifeObj instanceof String) {
                try {
                    local.setShelfLife(Integer.parseInt((String) shelfLifeObj));
                } catch (NumberFormatException e) {
                    local.setShelfLife(0);                                    // 解析失败时使用默认值
                }
            }
        }
        local.setShelfLifeUnit(getString("shelfLifeUnit"));
        local.setExpirationDate(getString("expirationDate"));
        local.setReturnable(getString("returnable"));
        // Same rules as shelfLife: a Number is truncated with intValue, a numeric string is
        // parsed, and a bad string yields 0.
        if (has("quantity")) {
            Object quantityObj = get("quantity");
            if (quantityObj instanceof Number) {
                local.setQuantity(((Number) quantityObj).intValue());
            } else if (quantityObj instanceof String) {
                try {
                    local.setQuantity(Integer.parseInt((String) quantityObj));
                } catch (NumberFormatException e) {
                    local.setQuantity(0);                                     // 解析失败时使用默认值
                }
            }
        }
        local.setArea(getString("area"));
        local.setCategory(getString("category"));
        local.setSaveTime(getString("saveTime"));
        local.setNote(getString("note"));
        // getBoolean yields false when the key is absent, so unchecked is the default.
        local.setChecked(getBoolean("isChecked"));

        // 团队相关
        local.setTeamId(getString("teamId"));
        // These uploader fields are only read here; fromBatch never writes them.
        local.setUploaderRole(getString("uploaderRole"));
        local.setUploaderName(getString("uploaderName"));

        // 设置ObjectId
        local.setObjectId(getObjectId());

        // 设置版本号，与服务器保持一致
        // 如果服务器版本号不是数字或不存在，设置为0；否则使用该版本号
        if (has("version")) {
            Object versionObj = get("version");
            // Unlike the counts above, a string version such as "3" is not parsed and falls to 0.
            if (versionObj instanceof Number) {
                local.setVersion(((Number) versionObj).longValue());
            } else {
                local.setVersion(0);
            }
        } else {
            local.setVersion(0);
        }
        
        // 设置lastModified，优先使用lastModified字段，否则使用updatedAt
        Date lastModifiedVal = getDate("lastModified");
        if (lastModifiedVal != null) {
            local.setLastModified(lastModifiedVal);
        } else {
            // 如果没有lastModified，使用updatedAt
            local.setLastModified(getUpdatedAt());
        }

        // 软删除字段
        local.setDeleted(getBoolean("isDeleted"));
        local.setDeletedBy(getString("deletedBy"));
        local.setDeletedAt(getDate("deletedAt"));

        return local;
    }

    @Override
    public final String toString() {
        // The version shows "0" when absent, and lastModified uses the same updatedAt fallback as
        // toLocal.
        return "ProductBatchParse{" +
                "objectId='" + getObjectId() + '\'' +
                ", barcode='" + getString("barcode") + '\'' +
                ", productName='" + getString("productName") + '\'' +
                ", expirationDate='" + getString("expirationDate") + '\'' +
                ", teamId='" + getString("teamId") + '\'' +
                ", version=" + (has("version") ? get("version") : "0") +
                ", lastModified=" + (has("lastModified") ? getDate("lastModified") : getUpdatedAt()) +
                '}';
    }
}
