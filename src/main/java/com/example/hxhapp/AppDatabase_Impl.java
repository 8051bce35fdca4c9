/*
 * Concrete database class that creates each DAO on first request, wiring it to this database and,
 * for most DAOs, to statement helpers. Every getter uses the same double-checked pattern over a
 * volatile field, so each DAO is created at most once per database and shared across threads. The
 * remaining overrides describe the database to its base class: the tables to watch, the open
 * helper, an empty set of automatic migrations, and the DAO types with empty dependency lists.
 */
package com.example.hxhapp;

import com.example.hxhapp.parse.OfflineOperationDao;
import com.example.hxhapp.parse.OfflineOperationDao_Impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.AppDatabaseHolder;
import unnamed.ChunkedBuffer;
import unnamed.Flow;
import unnamed.OpenHelper;
import unnamed.OpenHelperImpl;
import unnamed.PersistedState;
import unnamed.ProductDao;
import unnamed.StatementHelper;
import unnamed.TableTracker;
import unnamed.TeamDao;
import unnamed.ZipFileRepository;

public final class AppDatabase_Impl extends AppDatabase {

    /**
     * Each cached DAO field is volatile, so the lock-free read in its getter sees a fully
     * constructed object; each field stays null until its getter first runs.
     */
    public volatile AppDatabaseHolder productDaoImpl;

    public volatile ZipFileRepository productBatchDaoImpl;

    public volatile TeamDao teamMemberDaoImpl;

    public volatile OfflineOperationDao_Impl offlineOperationDaoImpl;

    public volatile Flow roundSnapshotDaoImpl;

    public volatile PersistedState roundRecordDaoImpl;

    /**
     * A second AppDatabaseHolder, built with a different constructor argument than productDaoImpl;
     * the two are separate instances kept in separate fields.
     */
    public volatile AppDatabaseHolder teamDaoImpl;

    @Override
    public final OfflineOperationDao getOfflineOperationDao() {
        OfflineOperationDao_Impl offlineOperationDao_Impl;
        // Once the DAO exists, this path takes no lock. The check is repeated inside the lock
        // because another thread may have created the DAO in between.
        if (this.offlineOperationDaoImpl != null) {
            return this.offlineOperationDaoImpl;
        }
        synchronized (this) {
            if (this.offlineOperationDaoImpl == null) {
                this.offlineOperationDaoImpl = new OfflineOperationDao_Impl(this);
            }
            offlineOperationDao_Impl = this.offlineOperationDaoImpl;
        }
        return offlineOperationDao_Impl;
    }

    @Override
    public final ZipFileRepository getProductBatchDao() {
        ZipFileRepository zipFileRepository;
        if (this.productBatchDaoImpl != null) {
            return this.productBatchDaoImpl;
        }
        synchronized (this) {
            if (this.productBatchDaoImpl == null) {
                ZipFileRepository zipFileRepository2 = new ZipFileRepository();
                // All fields are set before the object is stored in the volatile field, so no
                // other thread can see it half wired.
                zipFileRepository2.db = this;
                zipFileRepository2.database = this;
                zipFileRepository2.zipModel = new ChunkedBuffer((byte) 4);
                zipFileRepository2.watchEnabledState = new StatementHelper((byte) 1);
                zipFileRepository2.zipInput = new StatementHelper((byte) 3);
                this.productBatchDaoImpl = zipFileRepository2;
            }
            zipFileRepository = this.productBatchDaoImpl;
        }
        return zipFileRepository;
    }

    @Override
    public final AppDatabaseHolder getProductDao() {
        AppDatabaseHolder productDao_Impl;
        if (this.productDaoImpl != null) {
            return this.productDaoImpl;
        }
        synchronized (this) {
            if (this.productDaoImpl == null) {
                this.productDaoImpl = new AppDatabaseHolder(this, (byte) 0);
            }
            productDao_Impl = this.productDaoImpl;
        }
        return productDao_Impl;
    }

    @Override
    public final ProductDao getTeamDao() {
        AppDatabaseHolder appDatabaseHolder;
        if (this.teamDaoImpl != null) {
            return this.teamDaoImpl;
        }
        synchronized (this) {
            if (this.teamDaoImpl == null) {
                // The getter is declared to return ProductDao but builds an AppDatabaseHolder, so
                // that type must be assignable to ProductDao.
                this.teamDaoImpl = new AppDatabaseHolder(this, (byte) 11);
            }
            appDatabaseHolder = this.teamDaoImpl;
        }
        return appDatabaseHolder;
    }

    @Override
    public final TeamDao getTeamMemberDao() {
        TeamDao teamDao;
        if (this.teamMemberDaoImpl != null) {
            return this.teamMemberDaoImpl;
        }
        synchronized (this) {
            if (this.teamMemberDaoImpl == null) {
                TeamDao teamDao2 = new TeamDao();
                teamDao2.database = this;
                teamDao2.buffer = new ChunkedBuffer((byte) 13);
                teamDao2.insertHelper = new StatementHelper((byte) 6);
                teamDao2.updateHelper = new StatementHelper((byte) 7);
                this.teamMemberDaoImpl = teamDao2;
            }
            teamDao = this.teamMemberDaoImpl;
        }
        return teamDao;
    }

    @Override
    public final Flow getRoundSnapshotDao() {
        Flow flow;
        if (this.roundSnapshotDaoImpl != null) {
            return this.roundSnapshotDaoImpl;
        }
        synchronized (this) {
            if (this.roundSnapshotDaoImpl == null) {
                Flow roundSnapshotDao_Impl = new Flow(0);
                roundSnapshotDao_Impl.database = this;
                roundSnapshotDao_Impl.buffer = new ChunkedBuffer((byte) 14);
                roundSnapshotDao_Impl.insertHelper = new StatementHelper((byte) 8);
                roundSnapshotDao_Impl.updateHelper = new StatementHelper((byte) 9);
                this.roundSnapshotDaoImpl = roundSnapshotDao_Impl;
            }
            flow = this.roundSnapshotDaoImpl;
        }
        return flow;
    }

    @Override
    public final PersistedState getRoundRecordDao() {
        PersistedState persistedState;
        if (this.roundRecordDaoImpl != null) {
            return this.roundRecordDaoImpl;
        }
        synchronized (this) {
            if (this.roundRecordDaoImpl == null) {
                PersistedState roundRecordDao_Impl = new PersistedState();
                // Unlike the other hand-wired DAOs, this one gets only a buffer and no insert or
                // update helpers.
                roundRecordDao_Impl.database = this;
                roundRecordDao_Impl.buffer = new ChunkedBuffer((byte) 15);
                this.roundRecordDaoImpl = roundRecordDao_Impl;
            }
            persistedState = this.roundRecordDaoImpl;
        }
        return persistedState;
    }

    @Override
    public final TableTracker createInvalidationTracker() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        // Passes the eight watched table names, including totp_accounts; both maps start empty.
        return new TableTracker(this, hashMap, hashMap2, "products", "product_batches", "teams", "team_members", "offline_operations", "product_batch_round_snapshots", "product_batch_round_records", "totp_accounts");
    }

    @Override
    public final OpenHelper createOpenHelper() {
        return new OpenHelperImpl(this);
    }

    @Override
    public final List getAutoMigrations(LinkedHashMap linkedHashMap) {
        // No automatic migrations, so every schema step goes through the migrations that
        // AppDatabase registers with addMigrations.
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        // Empty, matching the empty automatic migration list.
        return new HashSet();
    }

    @Override
    public final Map getDaoDependencies() {
        // Maps each DAO type to an empty list. Both ProductDao and AppDatabaseHolder appear,
        // matching getTeamDao's declared type and getProductDao's type.
        HashMap hashMap = new HashMap();
        hashMap.put(ProductDao.class, Collections.EMPTY_LIST);
        hashMap.put(ZipFileRepository.class, Collections.EMPTY_LIST);
        hashMap.put(TeamDao.class, Collections.EMPTY_LIST);
        hashMap.put(Flow.class, Collections.EMPTY_LIST);
        hashMap.put(OfflineOperationDao.class, Collections.EMPTY_LIST);
        hashMap.put(AppDatabaseHolder.class, Collections.EMPTY_LIST);
        hashMap.put(PersistedState.class, Collections.EMPTY_LIST);
        return hashMap;
    }
}
