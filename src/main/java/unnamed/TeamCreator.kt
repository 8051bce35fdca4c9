/*
 * Creates a team through ParseManager, then stores the admin session locally and reports the
 * outcome on the main thread. run initialises the manager if needed, calls createTeam, and on
 * failure hands the result to reportCreateFailure. On success it saves and syncs the session,
 * registers the device and credentials, and restarts real-time sync and notification polling for
 * the stored current team. It then calls runTeamSetup, and any exception ends in reportError.
 */
package unnamed

import android.content.Context
import com.example.hxhapp.R
import com.example.hxhapp.parse.ParseManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Creates a team on the server, stores the new session and reports the outcome on the main thread. */
class TeamCreator(
  private val context: Context,
  private val teamName: String,
  private val adminName: String,
  private val adminGoogleId: String,
  private val adminPasswordHash: String,
  private val prefs: ValueHolder3,
  private val onSuccess: ConfigAction,
  private val userEmail: BinaryCallback,
  private val onError: ActionFunction,
  private val isLoading: MutableValue,
  private val errorMessage: MutableValue,
) {

  suspend fun run() {
    try {
      val manager = ParseManager.getInstance()
      if (!manager.initialized) {
        manager.reinitialize(context, false)
      }

      val result = manager.createTeam(
        teamName,
        adminName,
        adminGoogleId,
        adminPasswordHash,
        null
      )

      if (!result.success) {
        withContext(Dispatchers.Main) {
          reportCreateFailure(context, result, isLoading, errorMessage)
        }
        return
      }

      // Each value falls back when the server omits it: teamId falls back to teamName, userId to
      // an id from prefs.getOrCreateUserId, and a null or blank returned teamName to teamName.
      var resolvedUserId = result.teamId ?: teamName
      var resolvedUserDisplayName = result.userId ?: prefs.getOrCreateUserId()
      var adminFlag = result.teamName?.takeUnless { it.isNullOrBlank() } ?: teamName

      TeamSessionHelper.saveSession(
        context,
        resolvedUserId,
        resolvedUserDisplayName,
        adminGoogleId,
        adminFlag,
        "admin",
        true,
        result.teamData
      )

      TeamSessionHelper.syncMembership(
        context,
        resolvedUserId,
        resolvedUserDisplayName,
        adminGoogleId,
        true
      )

      // Failures here are swallowed, so a saved session still reaches the success callback.
      try {
        manager.ensureTempUserSession(resolvedUserId, resolvedUserDisplayName)
        manager.registerTeamAdmin(resolvedUserId, resolvedUserDisplayName)
        manager.saveCredentials(teamName, adminName, adminGoogleId, adminPasswordHash)
      } catch (_: Exception) {
      }

      val prefs = PreferencesHelper.getPreferences(context)
      // Reads the id saved under current_team_id and treats null or blank as no active team, in
      // which case both restarts below are skipped.
      val activeTeamId = prefs.getString("current_team_id", null).takeUnless { it.isNullOrBlank() }
      if (activeTeamId != null) {
        try {
          val sync = RealTimeDataSync.getInstance(context)
          sync.teardown()
          sync.start(activeTeamId)
        } catch (_: Exception) {
        }
        try {
          val notifications = RealTimeNotificationManager.getInstance(context)
          notifications.stopPolling()
          notifications.startPolling(activeTeamId)
        } catch (_: Exception) {
        }
      }

      withContext(Dispatchers.Main) {
        runTeamSetup(onSuccess, context, result, userEmail, resolvedUserId, onError, isLoading)
      }
    } catch (error: Exception) {
      withContext(Dispatchers.Main) {
        reportError(error, isLoading, errorMessage)
      }
    }
  }

  // Refused: loading ends and the form shows the server's reason.
  private fun reportCreateFailure(context: Context, result: ParseManager.CreateTeamResult, isLoading: MutableValue, errorMessage: MutableValue) {
    isLoading.setValue(false)
    errorMessage.setValue(context.getString(R.string.team_create_failed_b, result.errorMessage ?: ""))
  }

  // Created: loading ends, the caller learns the new team with this user as its admin, then leaves the form.
  private fun runTeamSetup(onMessage: ConfigAction, context: Context, result: ParseManager.CreateTeamResult, onCreated: BinaryCallback, teamId: String,
      onComplete: ActionFunction, isLoading: MutableValue) {
    isLoading.setValue(false)
    onCreated.invoke(teamId, true)
    onComplete.invoke()
  }

  // A thrown error: loading ends and the form shows its message.
  private fun reportError(error: Exception, isLoading: MutableValue, errorMessage: MutableValue) {
    isLoading.setValue(false)
    errorMessage.setValue(context.getString(R.string.team_create_failed_b, error.message ?: ""))
  }
}
