/*
 * Keeps a user's team session consistent across two preference stores, the local database and the
 * realtime services. Joining writes identity and team keys, then creates or updates the team row.
 * Syncing membership upserts the member as online and runs a one-time, per-team cleanup of product
 * batches. Leaving tears the same state down in reverse: services first, then login, preferences
 * and team-scoped rows. Nearly every stage swallows its own exceptions, so later stages still run
 * when an earlier one fails.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.example.hxhapp.AppDatabase
import com.example.hxhapp.parse.OfflineOperationQueue
import com.example.hxhapp.parse.ParseManager
import com.example.hxhapp.parse.ParseSyncManager
import com.example.hxhapp.parse.SessionManager
import com.parse.ParseUser
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.Executors

/**
 * 团队会话工具类，管理团队会话状态
 */
object TeamSessionHelper {

    /**
     * 保存团队会话信息
     */
    @JvmStatic
    fun saveSession(
        context: Context,
        teamId: String,
        userId: String?,
        userName: String?,
        teamName: String,
        teamRole: String?,
        isAdmin: Boolean,
        inviteCode: String?
    ) {
        // Blank names and blank or null invite codes become null so they never overwrite stored
        // values; those keys are written only when present.
        val safeTeamName = if (teamName.isBlank()) null else teamName
        val safeInviteCode = if (inviteCode == null || inviteCode.isBlank()) null else inviteCode

        val prefs = PreferencesHelper.getPreferences(context)
        // The stored role label is derived from isAdmin alone; teamRole is written only to the
        // second store below.
        val editor = prefs.edit()
            .putString("user_id", userId)
            .putString("user_name", userName)
            .putString("current_team_id", teamId)
            .putString("current_user_role",
                if (isAdmin) "管理员" else "队员")
            .putBoolean("is_admin", isAdmin)

        if (safeTeamName != null) {
            editor.putString("current_team_name", safeTeamName)
        }
        if (safeInviteCode != null) {
            editor.putString("team_invite_code", safeInviteCode)
        }
        editor.apply()

        // The store held by ValueHolder3 mirrors team id, role and user name, and each key is
        // committed with its own apply.
        val teamPrefs = ValueHolder3.getInstance(context).value as SharedPreferences
        teamPrefs.edit().putString("team_id", teamId).apply()
        teamPrefs.edit().putString("team_role", teamRole).apply()
        teamPrefs.edit().putString("user_name", userName).apply()

        // Database errors are swallowed, so the preference writes above stand even if the team row
        // is not saved.
        try {
            val teamDao = AppDatabase.getInstance(context).getTeamMemberDao()
            val local = teamDao.findById(teamId)

            // A missing row is inserted through a blocking call and the method returns. For
            // example, teamName "" and inviteCode null give Team(teamId, teamId, "", userId).
            // Otherwise only changed non-null fields are copied before the update.
            if (local == null) {
                // 没有团队名时使用teamId，没有邀请码时使用空字符串
                val nameToUse = safeTeamName ?: teamId
                val team = Team().apply { setTeamId(teamId); setName(nameToUse); setInviteCode(safeInviteCode ?: ""); setCreatedBy(userId) }
                teamDao.upsert(team)
                return
            }
            if (safeTeamName != null && local.getName() != safeTeamName) {
                local.setName(safeTeamName)
            }
            if (safeInviteCode != null && local.getInviteCode() != safeInviteCode) {
                local.setInviteCode(safeInviteCode)
            }
            teamDao.update(local)
        } catch (ignored: Exception) {}
    }

    /**
     * 同步团队成员在线状态
     */
    @JvmStatic
    fun syncMembership(
        context: Context,
        teamId: String,
        userId: String,
        userName: String,
        isAdmin: Boolean
    ) {
        // Blank ids skip both the member upsert and the batch migration.
        if (teamId.isBlank() || userId.isBlank()) {
            return
        }

        try {
            val db = AppDatabase.getInstance(context)
            val dao = db.getRoundSnapshotDao()
            val role = if (isAdmin) "管理员" else "成员"
            // Blocking read of the member row for this user and team.
            val local = dao.findMember(userId, teamId)

            if (local == null) {
                // 清理属于其他团队的旧成员记录
                val any = dao.findByUserId(userId)
                // A row for the same user under another team is deleted before inserting, so the
                // user is not left with a stale membership elsewhere.
                if (any != null && any.getTeamId() != teamId) {
                    dao.delete(any)
                }
                // 新建成员
                val nameToUse = if (!userName.isBlank()) userName else "成员"
                val member = TeamMember(userId, teamId, nameToUse, role)
                member.setOnline(true)
                member.setLastActive(System.currentTimeMillis())
                dao.insert(member)
            } else {
                // 更新现有成员
                if (!userName.isBlank()) {
                    local.setName(userName)
                }
                // Role, online flag and last-active time are always refreshed; the name changes
                // only when a non-blank one is given.
                local.setRole(role)
                local.setOnline(true)
                local.setLastActive(System.currentTimeMillis())
                dao.update(local)
            }
        } catch (ignored: Exception) {}

        // 团队数据迁移逻辑
        if (!teamId.isBlank()) {
            val prefs = PreferencesHelper.getPreferences(context)
            // The flag is keyed by team id, so the cleanup runs once per team. It is set on an
            // empty table or after the transaction returns. If anything throws, the flag stays
            // unset and the cleanup is retried on the next call.
            val flagKey = "product_batch_team_migration_v1_$teamId"

            if (!prefs.getBoolean(flagKey, false)) {
                try {
                    val db = AppDatabase.getInstance(context)
                    val dao = db.getProductBatchDao()
                    val allLocal = (dao.getAll() ?: emptyList<BatchRecord>()) as List<BatchRecord>

                    if (allLocal.isEmpty()) {
                        prefs.edit().putBoolean(flagKey, true).apply()
                    } else {
                        // 为无tid的数据分配团队ID，并按唯一键合并重复数据

                        val uniqueMap = LinkedHashMap<String, BatchRecord>()
                        val toDeleteIds = LinkedHashSet<Long>()

                        // Rows tagged with another team are skipped. Rows with a null or empty tid
                        // are adopted by this team, and their objectId and version are reset.
                        for (xr in allLocal) {
                            val currentTid = xr.getTeamId()

                            // 只处理属于当前team或无team的数据
                            if (currentTid != null && !currentTid.isBlank() && currentTid != teamId) {
                                continue
                            }

                            // 分配当前teamId，并清空objectId和版本号
                            if (currentTid == null || currentTid.isEmpty()) {
                                xr.setTeamId(teamId)
                                xr.setObjectId(null)
                                xr.setVersion(0L)
                            }

                            // 生成唯一键
                            var key = EntryMerger.buildDedupKey(xr, teamId)

                            // 无法生成唯一键时使用本地ID
                            if (key == null || key.isBlank()) {
                                key = "UNKEYED_${xr.getId()}"
                            }

                            val existing = uniqueMap[key]

                            // Example: rows with ids 3 and 7 share a key. Id 3 is stored first.
                            // When 7 arrives, a new merged object replaces 3 and queues 3 for
                            // deletion. If the merge returns row 3 itself, 7 is queued instead.
                            // Only positive ids are queued.
                            if (existing == null) {
                                uniqueMap[key] = xr
                            } else {
                                val merged = EntryMerger.mergeEntries(existing, xr)
                                merged.setTeamId(teamId)

                                if (merged !== existing) {
                                    // 合并结果替换原记录，删除原记录
                                    if (existing.getId() > 0L) toDeleteIds.add(existing.getId())
                                    uniqueMap[key] = merged
                                } else {
                                    // 合并结果为原记录时，删除当前这条
                                    if (xr.getId() > 0L) toDeleteIds.add(xr.getId())
                                }
                            }
                        }

                        // 执行事务
                        val migrate: Runnable = BackgroundTask(toDeleteIds, uniqueMap, dao, teamId, 22.toByte())
                        db.runInTransaction(migrate)

                        prefs.edit().putBoolean(flagKey, true).apply()
                    }
                } catch (ignored: Exception) {}
            }
        }
    }

    /**
     * 清除团队会话信息
     */
    @JvmStatic
    fun clearSession(context: Context, teamId: String?) {
        // 1. 停止实时同步和通知
        try {
            // The sync service and notification polling are stopped in separate try blocks, so one
            // failing does not block logout or cleanup.
            RealTimeDataSync.getInstance(context).teardown()
        } catch (ignored: Exception) {}
        try {
            RealTimeNotificationManager.getInstance(context).stopPolling()
        } catch (ignored: Exception) {}

        // 2. 登出Parse用户
        try {
            // Parse logout and stored credential removal are attempted independently.
            ParseUser.logOut()
        } catch (ignored: Exception) {}
        try {
            val sm: SessionManager? = ParseManager.getInstance().sessionManager
            sm?.clearCredentials()
        } catch (ignored: Exception) {}

        // 3. 清除SharedPreferences
        val prefs = PreferencesHelper.getPreferences(context)
        // user_id is kept here because the member cleanup below still reads it.
        prefs.edit()
            .remove("current_team_id")
            .remove("current_team_name")
            .remove("current_user_role")
            .remove("is_admin")
            .remove("user_name")
            .apply()

        (ValueHolder3.getInstance(context).value as SharedPreferences)
            .edit()
            .remove("team_id")
            .remove("team_role")
            .apply()

        // Without a team id, only login state and preferences are cleared; member, batch, queue
        // and sync-version data stay.
        if (teamId == null || teamId.isBlank()) {
            return
        }

        // 清除团队成员记录
        try {
            val preferences = PreferencesHelper.getPreferences(context)
            val userId = preferences.getString("user_id", null)
            if (userId != null && !userId.isBlank()) {
                val db = AppDatabase.getInstance(context)
                val dao = db.getRoundSnapshotDao()
                // The member row is found by user id only, so it is deleted whatever team it
                // belongs to.
                val member = dao.findByUserId(userId)
                if (member != null) {
                    dao.delete(member)
                }
            }
        } catch (ignored: Exception) {}

        // 清除产品批次数据
        try {
            val db = AppDatabase.getInstance(context)
            val batchDao = db.getProductBatchDao()
            batchDao.deleteByTeam(teamId)
        } catch (ignored: Exception) {}

        // 清除离线操作队列
        try {
            // Clears this team's queued offline operations, the queue's and then, on its own
            // executor, the offline manager's.
            OfflineOperationQueue.getInstance(context)
                .clearTeam(teamId)
            val mgr = OfflineOperationManager.getInstance(context)
            mgr.executor.execute { AppDatabase.getInstance(context).getOfflineOperationDao().deleteByTeamIdAndTypes(teamId, OfflineOperationManager.offlineTypes) }
        } catch (ignored: Exception) {}

        // 清除同步状态
        try {
            context.applicationContext
            val syncPrefs = context.getSharedPreferences("kafka_sync_state", Context.MODE_PRIVATE)
            AppDatabase.getInstance(context).getProductBatchDao()
            Executors.newSingleThreadExecutor()
            // Drops this team's last sync version so a later sync does not reuse it.
            syncPrefs.edit().remove("last_sync_version_$teamId").apply()
        } catch (ignored: Exception) {}
    }

    @JvmStatic
    fun getTeamName(context: Context, teamId: String?): String? {
        if (teamId == null || teamId.isBlank()) return null

        val prefs = PreferencesHelper.getPreferences(context)
        // A non-blank cached name is returned at once; a blank cache counts as missing and falls
        // through to the team row.
        var cachedName = prefs.getString("current_team_name", null)
        if (cachedName != null) {
            if (cachedName.isBlank()) cachedName = null
            if (cachedName != null) return cachedName
        }

        try {
            val db = AppDatabase.getInstance(context)
            val team = db.getTeamMemberDao().findById(teamId)
            var remoteName = team?.getName()
            if (team == null || remoteName == null || remoteName.isBlank()) remoteName = null

            // A non-blank name from the team row is cached for later calls; a missing row, a blank
            // name or any database error yields null.
            if (remoteName != null) {
                prefs.edit().putString("current_team_name", remoteName).apply()
            }
            return remoteName
        } catch (ignored: Exception) {
            return null
        }
    }

    /**
     * 重新启动当前团队的实时同步和通知轮询
     */
    @JvmStatic
    fun restartRealtime(context: Context) {
        val prefs = PreferencesHelper.getPreferences(context)
        var teamId: String? = null
        val stored = prefs.getString("current_team_id", null)
        if (stored != null && !stored.isBlank()) {
            teamId = stored
        }
        // Each service is torn down before starting on the stored team, so repeated calls do not
        // stack. Nothing happens when no non-blank team id is stored.
        if (teamId != null) {
            try {
                val sync = RealTimeDataSync.getInstance(context)
                sync.teardown()
                sync.start(teamId)
            } catch (ignored: Exception) {}
            try {
                val notifications = RealTimeNotificationManager.getInstance(context)
                notifications.stopPolling()
                notifications.startPolling(teamId)
            } catch (ignored: Exception) {}
        }
    }

    /**
     * Suspend版本
     */
    suspend fun checkTeamAdmin(context: Context): Boolean {
        // Returns false without calling syncTeam when no non-blank current team id is stored.
        val preferences = PreferencesHelper.getPreferences(context)
        val teamId = preferences.getString("current_team_id", null)
        if (teamId == null || teamId.isBlank()) {
            return false
        }
        return try {
            // The result comes from a TeamSyncListener resuming the continuation once syncTeam
            // reports back. A synchronous throw from setup or syncTeam resolves to false.
            suspendCancellableCoroutine<Boolean> { continuation ->
                try {
                    val instance = ParseSyncManager.getInstance(context)
                    val preferences2 = PreferencesHelper.getPreferences(context)
                    instance.syncTeam(teamId, object : TeamSyncListener(null) {
                        override fun onSuccess() {
                            if (continuation.isActive) continuation.resumeWith(kotlin.Result.success(preferences2.getBoolean("is_admin", false)))
                        }
                        override fun onError(message: String?) {
                            if (continuation.isActive) continuation.resumeWith(kotlin.Result.success(false))
                        }
                    })
                } catch (ignored: Exception) {
                    // Guards against resuming a continuation that is already resumed or cancelled.
                    if (continuation.isActive) {
                        continuation.resumeWith(kotlin.Result.success(false))
                    }
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (ignored: Exception) {
            false
        }
    }
}
