/*
 * Runs the join-team flow as a suspend function: it makes sure ParseManager is initialized, asks
 * it to join the team, and then branches on the result. Failures, pending approval, success and
 * thrown exceptions each hand off to their own handler inside withContext(Dispatchers.Main). Only
 * the success path stores the session, syncs membership and runs any pending migration on the
 * calling dispatcher first.
 */
package unnamed

import android.content.Context
import com.example.hxhapp.R
import com.example.hxhapp.parse.ParseManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun joinExistingTeam(
    context: Context,
    initialTeamId: String,
    userId: String?,
    teamName: String?,
    teamPassword: String?,
    role: ValueHolder3,
    clientHash: ConfigAction,
    isJoining: MutableValue,
    isAdmin: MutableValue,
    showFirstAdminDialog: BinaryCallback,
    onComplete: ActionFunction
) {
    try {
        val pm = ParseManager.getInstance()
        // Initialization runs before joinTeam, so joinTeam always finds a ready manager.
        if (!pm.initialized) pm.reinitialize(context, false)

        // The team password goes in joinTeam's userPhone slot, which the cloud function reads as it.
        val joinResult = pm.joinTeam(initialTeamId, userId, teamName, teamPassword, null)

        // A join awaiting approval is answered as not (yet) a success, as the classic tab reads it.
        if (joinResult.pendingApproval) {
            withContext(Dispatchers.Main) {
                handlePendingApproval(joinResult, context, clientHash, isJoining, isAdmin)
            }
            return
        }

        if (!joinResult.success) {
            withContext(Dispatchers.Main) {
                // This branch returns straight after the handler, so a failed join never saves any
                // session data.
                handleJoinFailure(context, joinResult, isJoining, isAdmin)
            }
            return
        }

        // Server values win over inputs; for example, a null teamId falls back to initialTeamId.
        val teamId = joinResult.teamId ?: initialTeamId
        val resolvedUserId = joinResult.userId ?: role.getOrCreateUserId()
        // A blank or null server name becomes "".
        val displayName = joinResult.teamName?.takeUnless { it.isBlank() } ?: ""

        TeamSessionHelper.saveSession(context, teamId, resolvedUserId, teamName, displayName, "member", false, null)
        TeamSessionHelper.syncMembership(context, teamId, resolvedUserId, teamName.orEmpty(), false)

        // Failures here are ignored so that a temporary session problem does not stop the join.
        try { pm.ensureTempUserSession(teamId, resolvedUserId) } catch (ignored: Exception) {}

        if (joinResult.needsMigration) {
            // The markers are written before migratePersonalProducts and removed only after it
            // returns, so a throw leaves both keys set.
            val migPrefs = PreferencesHelper.getPreferences(context)
            // The pending markers stay until the migration succeeds.
            migPrefs.edit().putString("personal_cloud_migration_pending_team", teamId).putString("personal_cloud_migration_pending_user", resolvedUserId).apply()
            try {
                pm.migratePersonalProducts(teamId, resolvedUserId)
                migPrefs.edit().remove("personal_cloud_migration_pending_team").remove("personal_cloud_migration_pending_user").apply()
            } catch (ignored: Exception) {}
        }

        TeamSessionHelper.restartRealtime(context)
        // Realtime sync restarts on the joined team before the admin check.
        val isAdminResult = TeamSessionHelper.checkTeamAdmin(context)

        withContext(Dispatchers.Main) {
            handleJoinSuccess(isAdminResult, clientHash, context, showFirstAdminDialog, teamId, onComplete, isJoining)
        }

    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            handleJoinError(e, isJoining, isAdmin)
        }
    }
}

// Refused: joining ends and the form shows the server's reason.
private fun handleJoinFailure(context: Context, result: ParseManager.JoinTeamResult, isJoining: MutableValue, message: MutableValue) {
    isJoining.setValue(false)
    message.setValue(context.getString(R.string.team_join_failed_a, result.message ?: ""))
}

// Awaiting an admin's approval: joining ends and the notice shows.
private fun handlePendingApproval(result: ParseManager.JoinTeamResult, context: Context, onMessage: ConfigAction, isJoining: MutableValue, message: MutableValue) {
    isJoining.setValue(false)
    message.setValue(null)
    onMessage.invoke(result.message?.takeUnless { it.isBlank() } ?: "加入申请已提交，等待管理员审核")
}

// Joined: joining ends, the caller learns the team and whether this user is its admin, then leaves the form.
private fun handleJoinSuccess(isAdmin: Boolean, onMessage: ConfigAction, context: Context, onJoined: BinaryCallback, teamId: String, onComplete: ActionFunction, isJoining: MutableValue) {
    isJoining.setValue(false)
    onJoined.invoke(teamId, isAdmin)
    onComplete.invoke()
}

// A thrown error: joining ends and the form shows its message.
private fun handleJoinError(error: Exception, isJoining: MutableValue, message: MutableValue) {
    isJoining.setValue(false)
    message.setValue(error.message ?: error.toString())
}
