/*
 * Concrete database that supplies the open helper, the invalidation tracker and the type-converter
 * and auto-migration lists, and creates each DAO lazily. The tracker watches six tables, from
 * products through retail order payments. There are no shadow tables or views, no required type
 * converters and no auto-migrations. Each DAO getter uses the same double-checked locking on this
 * object, so one database hands out exactly one instance of each DAO for its whole life.
 */
package com.example.hxhcheckapp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.BatchDao;
import unnamed.ByteHolder;
import unnamed.CallbackWrapper;
import unnamed.DeleteOrUpdateAdapter;
import unnamed.InsertAdapter;
import unnamed.InvalidationTracker;
import unnamed.OpenHelperFactory;
import unnamed.OpenHelperImpl;
import unnamed.OrderDao;
import unnamed.ProductDao;
import unnamed.ValueHolder2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each cached DAO field is volatile so the lock-free fast path in its getter never sees a partly
  // built object.
  public volatile ProductDao _productDao;

  public volatile ByteHolder _productBatchDao;

  public volatile CallbackWrapper _inventorySnapshotDao;

  public volatile BatchDao _retailOrderDao;

  public volatile OrderDao _retailOrderItemDao;

  public volatile ValueHolder2 _retailOrderPaymentDao;

  @Override
  public final OpenHelperFactory createOpenHelper() {
    // The helper gets this database so it can open and create the underlying store.
    return new OpenHelperImpl(this);
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no shadow tables or views are declared, so changes are tracked
    // only on the six tables named below.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // A write to any of these six tables notifies observers registered for that table name.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "products","product_batches","inventory_snapshots","retail_orders","retail_order_items","retail_order_payments");
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // One shared immutable empty list serves every DAO, because none of them needs a type
    // converter; the raw list type is why unchecked warnings are suppressed.
    final List<Class<?>> _emptyList = Collections.EMPTY_LIST;
    _typeConvertersMap.put(ByteHolder.class, _emptyList);
    _typeConvertersMap.put(BatchDao.class, _emptyList);
    _typeConvertersMap.put(ProductDao.class, _emptyList);
    _typeConvertersMap.put(CallbackWrapper.class, _emptyList);
    _typeConvertersMap.put(OrderDao.class, _emptyList);
    _typeConvertersMap.put(ValueHolder2.class, _emptyList);
    return _typeConvertersMap;
  }

  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    // Returns an empty set because no auto-migration specs are declared; all schema steps go
    // through the manual migrations.
    final HashSet _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List getAutoMigrations(LinkedHashMap autoMigrationSpecs) {
    // No auto-migrations exist, so the specs map passed in is not read.
    final List _autoMigrations = new ArrayList<>();
    return _autoMigrations;
  }

  @Override
  public final ProductDao getProductDao() {
    // Fast path: once the DAO exists it is returned without taking the lock.
    if (_productDao != null) {
      return _productDao;
    } else {
      synchronized(this) {
        // Checked again inside the lock because another thread may have created the DAO between
        // the first check and entering the lock.
        if(_productDao == null) {
          _productDao = new ProductDao(this);
        }
        return _productDao;
      }
    }
  }

  @Override
  public final ByteHolder getProductBatchDao() {
    if (_productBatchDao != null) {
      return _productBatchDao;
    } else {
      synchronized(this) {
        if(_productBatchDao == null) {
          // The DAO is fully wired in a local variable and only then stored in the volatile field,
          // so other threads never get one without its database or adapters.
          ByteHolder dao = new ByteHolder();
          dao.database = this;
          // This DAO gets one insert adapter and one delete-or-update adapter, each made with the
          // byte argument shown.
          dao.insertAdapter = new InsertAdapter((byte) 7);
          dao.deleteOrUpdateAdapter = new DeleteOrUpdateAdapter((byte) 4);
          _productBatchDao = dao;
        }
        return _productBatchDao;
      }
    }
  }

  @Override
  public final CallbackWrapper getInventorySnapshotDao() {
    if (_inventorySnapshotDao != null) {
      return _inventorySnapshotDao;
    } else {
      synchronized(this) {
        if(_inventorySnapshotDao == null) {
          CallbackWrapper dao = new CallbackWrapper();
          dao.database = this;
          // This DAO is given only an insert adapter, and no delete or update adapter.
          dao.insertAdapter = new InsertAdapter((byte) 9);
          _inventorySnapshotDao = dao;
        }
        return _inventorySnapshotDao;
      }
    }
  }

  @Override
  public final BatchDao getRetailOrderDao() {
    if (_retailOrderDao != null) {
      return _retailOrderDao;
    } else {
      synchronized(this) {
        if(_retailOrderDao == null) {
          BatchDao dao = new BatchDao();
          dao.database = this;
          // This DAO gets separate delete and update adapters in addition to its insert adapter.
          dao.insertAdapter = new InsertAdapter((byte) 3);
          dao.deleteAdapter = new DeleteOrUpdateAdapter((byte) 0);
          dao.updateAdapter = new DeleteOrUpdateAdapter((byte) 2);
          _retailOrderDao = dao;
        }
        return _retailOrderDao;
      }
    }
  }

  @Override
  public final OrderDao getRetailOrderItemDao() {
    if (_retailOrderItemDao != null) {
      return _retailOrderItemDao;
    } else {
      synchronized(this) {
        if(_retailOrderItemDao == null) {
          // This DAO and the payment DAO take the database through their constructor instead of
          // having fields set one by one.
          _retailOrderItemDao = new OrderDao(this);
        }
        return _retailOrderItemDao;
      }
    }
  }

  @Override
  public final ValueHolder2 getRetailOrderPaymentDao() {
    if (_retailOrderPaymentDao != null) {
      return _retailOrderPaymentDao;
    } else {
      synchronized(this) {
        if(_retailOrderPaymentDao == null) {
          _retailOrderPaymentDao = new ValueHolder2(this);
        }
        return _retailOrderPaymentDao;
      }
    }
  }
}
