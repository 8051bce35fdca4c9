/*
 * Asks the server to delete a team account and routes each outcome to a matching handler on the
 * main thread. run initialises ParseManager if needed and requires a temporary session for the
 * team and user. It then calls the deleteTeamAccount cloud function with a signed payload. A true
 * success flag triggers local cleanup on the IO dispatcher before onAccountDeregistered runs. Any
 * other reply goes to onAccountDeregistrationFailed, and exceptions go to DeregisterErrorLambda.
 */
package unnamed

import android.content.Context
import com.example.hxhapp.R
import com.example.hxhapp.parse.ParseManager
import com.example.hxhapp.parse.RequestSigner
import com.parse.ParseCloud
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Deletes a team account on the server and reports the outcome through the callbacks.
 */
class DeleteTeamAccount(
    private val context: Context,
    private val teamId: String,
    private val userId: String,
    private val adminPassword: String,
    private val onConflict: ConfigAction,
    private val onError: MutableValue,
    private val onSuccess: ActionFunction,
    private val onFailure: ActionFunction,
) {
    /**
     * Sends the deletion request, cleans up local team data on success and calls the callbacks on the main thread.
     */
    suspend fun run() {
        try {
            val manager = ParseManager.getInstance()
            if (!manager.initialized) {
                manager.reinitialize(context, false)
            }

            // Without a session the request is never sent, and the session-failure step (TeamLeaveLambda kind 1) runs instead.
            if (!manager.ensureTempUserSession(teamId, userId)) {
                withContext(Dispatchers.Main) {
                    TeamLeaveLambda(onConflict, context, onError, null, 1).invokeSuspend(Unit)
                }
                return
            }

            // A null device id is sent as an empty string.
            val payload = hashMapOf<String, Any>(
                "teamId" to teamId,
                "userId" to userId,
                "deviceId" to (manager.getOrCreateDeviceId() ?: ""),
                "adminPassword" to adminPassword,
            )

            RequestSigner.attachSignature(context, payload)
            val response = ParseCloud.callFunction<MutableMap<String, Any>?>("deleteTeamAccount", payload)
            // Only a Boolean true counts as success, so a null response, a missing key or a
            // non-Boolean value are all failures.
            val success = (response?.get("success") as? Boolean) == true

            if (success) {
                withContext(Dispatchers.IO) {
                    cleanupSync(context, teamId)
                }
                withContext(Dispatchers.Main) {
                    onAccountDeregistered(onConflict, context, onSuccess, onFailure, onError)
                }
            } else {
                // The server's message is preferred, with a localised string as the fallback when
                // it is absent.
                val message = response?.get("message")?.toString()
                    ?: context.getString(R.string.comp_deregister_failed)
                withContext(Dispatchers.Main) {
                    onAccountDeregistrationFailed(onConflict, context, message, onError)
                }
            }
        } catch (error: Exception) {
            withContext(Dispatchers.Main) {
                DeregisterErrorLambda(onConflict, context, error, onError, null, 0).invokeSuspend(Unit)
            }
        }
    }
}

// Clears the deleted team's session, members, batches, queue and sync state on this device.
private fun cleanupSync(context: Context, teamId: String) {
    TeamSessionHelper.clearSession(context, teamId)
}

// The account is gone: loading ends and the caller's success action runs.
private fun onAccountDeregistered(onMessage: ConfigAction, context: Context, onSuccess: ActionFunction, onFailure: ActionFunction, loading: MutableValue) {
    loading.setValue(false)
    onSuccess.invoke()
}

// The server refused: loading ends and its message shows in the failure text.
private fun onAccountDeregistrationFailed(onMessage: ConfigAction, context: Context, message: String, loading: MutableValue) {
    loading.setValue(false)
    onMessage.invoke(ErrorEvent(context.getString(R.string.comp_deregister_failed_fmt, message)))
}
