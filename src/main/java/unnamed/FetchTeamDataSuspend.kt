/*
 * Saves the admin's team credentials through ParseManager and then stores the returned team data
 * locally with TeamSecurityUtil. It then reports the outcome on the main thread. The MutableValue
 * arguments only pass through to handleTeamDetailsSaved or handleTeamDetailsError.
 */
package unnamed

import android.content.Context
import com.example.hxhapp.parse.ParseManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveTeamDetails(
    context: Context,
    teamId: String,
    userKey: String,
    adminKey: String,
    geminiApiKey: String,
    naverClientId: String,
    naverClientSecret: String,
    naverTranslating: MutableValue,
    onTeamFetched: MutableValue,
    onForceLogout: MutableValue,
    showFirstAdminDialog: MutableValue,
    isFetching: MutableValue,
    teamSaveLoading: MutableValue,
    statusFlag: MutableValue,
    isKeySetupVisible: MutableValue
) {
    try {
        val pm = ParseManager.getInstance()
        if (!pm.initialized) pm.reinitialize(context, false)

        val teamData = pm.updateAdminTeamCredentials(teamId, userKey, adminKey, geminiApiKey, naverClientId, naverClientSecret)
        // This runs only after the server update returns, so a throw from
        // updateAdminTeamCredentials skips local storage and goes to the error handler.
        TeamSecurityUtil.saveTeamInfo(context, teamId, userKey, teamData, geminiApiKey, naverClientId, naverClientSecret)

        withContext(Dispatchers.Main) {
            handleTeamDetailsSaved(teamData, context, naverTranslating, onTeamFetched, onForceLogout, showFirstAdminDialog, isFetching, teamSaveLoading, statusFlag)
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            handleTeamDetailsError(context, e, teamSaveLoading, isKeySetupVisible, statusFlag)
        }
    }
}
