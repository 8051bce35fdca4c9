/*
 * Saves the admin's team credentials through ParseManager and then stores the returned team data
 * locally with TeamSecurityUtil. It then reports the outcome on the main thread: the security
 * text shows the saved team, the four input fields empty, and the status line says saved or failed.
 */
package unnamed

import android.content.Context
import com.example.hxhapp.R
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

// Saved: the security text shows the returned team, the inputs are cleared and loading ends.
private fun handleTeamDetailsSaved(teamData: Map<*, *>?, context: Context, securityText: MutableValue, teamNameInput: MutableValue, teamPasswordInput: MutableValue,
    adminPasswordInput: MutableValue, adminNameInput: MutableValue, loading: MutableValue, status: MutableValue) {
    securityText.setValue(TeamSecurityUtil.buildSecurityText(context, teamData))
    for (input in listOf(teamNameInput, teamPasswordInput, adminPasswordInput, adminNameInput)) input.setValue("")
    loading.setValue(false)
    status.setValue(context.getString(R.string.team_security_saved))
}

// Failed: loading ends and the status line shows the error as an error.
private fun handleTeamDetailsError(context: Context, error: Exception, loading: MutableValue, hasError: MutableValue, status: MutableValue) {
    loading.setValue(false)
    hasError.setValue(true)
    status.setValue(context.getString(R.string.team_security_save_failed, error.message ?: ""))
}
