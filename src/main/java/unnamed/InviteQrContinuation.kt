/*
 * mutateWith runs a block under a guard's lock with an entry tied to the caller's job, and
 * generateInviteQr asks ParseManager for a team invite token, builds a QR bitmap from it and
 * pushes either the result or an error message into UI state on the main dispatcher.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import com.example.hxhapp.AppDatabase
import com.example.hxhapp.R
import com.example.hxhapp.parse.ParseManager
import java.time.Instant
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

/* The QR generation as the coroutine block TeamDialogsKt launches on the IO dispatcher. */
class InviteQrContinuation(
    private val context: Context,
    private val team: TeamInfo,
    private val groupId: String,
    private val s1: MutableValue,
    private val s2: MutableValue,
    private val s3: MutableValue,
    private val s4: MutableValue,
    private val s5: MutableValue,
    private val s6: MutableValue,
    completion: Continuation<*>?
) : BinaryCallback {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?, obj2: Any?): Any? =
        suspend { generateInviteQr(context, team, groupId, s1, s2, s3, s4, s5, s6) }
            .startCoroutineUninterceptedOrReturn(obj2 as Continuation<Unit>)
}

private suspend fun TaskScope.mutateWith(
    priority: MutationPriority,
    guard: MutatorGuard,
    block: suspend (Any?) -> Any?,
    receiver: Any?
): Any? {
    // A Job must be in the scope context; without one the !! throws before any entry is
    // registered.
    val job = coroutineContext.get(Job.Key)!! as Job
    val entry = MutatorEntry(priority, job)
    guard.tryMutate(entry)
    val lock = guard.lock
    lock.lock()
    try {
        try {
            return block(receiver)
        } finally {
            // Clear the current entry unless another mutation already replaced it
            val current = guard.current
            while (!current.compareAndSet(entry, null) && current.get() === entry) {
            }
        }
    } finally {
        // The lock is released only after the entry is cleared, so the next holder cannot find
        // this entry still current.
        lock.unlock(null)
    }
}

private suspend fun generateInviteQr(
    instructions: Context,
    team: TeamInfo,
    groupId: String,
    qrBitmapState: MutableValue,
    expiresAtState: MutableValue,
    loadingState: MutableValue,
    errorState: MutableValue,
    qrReadyState: MutableValue,
    failedState: MutableValue
) {
    try {
        val parseManager = ParseManager.getInstance()
        if (!parseManager.initialized) {
            parseManager.reinitialize(instructions, false)
        }
        val response = parseManager.generateTeamInviteQr(team.id, groupId)
        // Only a Boolean true counts as success; a missing key or the string "true" fails.
        if (response == null ||  !java.lang.Boolean.TRUE.equals(response["success"])) {
            throw RuntimeException(response?.get("message")?.toString() ?: instructions.getString(R.string.comp_qr_gen_failed))
        }
        val inviteToken = response["inviteToken"]?.toString()
        // A missing or blank token is also a failure.
        if (inviteToken.isNullOrBlank()) {
            throw RuntimeException(instructions.getString(R.string.comp_qr_no_token))
        }
        var expiresAtEpochMs = 0L
        try {
            val expiresAtStr = response["expiresAt"]?.toString()
            if (expiresAtStr != null) {
                expiresAtEpochMs = Instant.parse(expiresAtStr).toEpochMilli()
            }
        } catch (ignored: Exception) {
        }

        // Without a parseable expiresAt, this falls back to expiresIn seconds or to 300, so 300
        // gives now + 300000 ms.
        if (expiresAtEpochMs <= 0) {
            val expiresInSecs = (response["expiresIn"] as? Number?)?.toLong() ?: 300L
            expiresAtEpochMs = (System.currentTimeMillis() + (expiresInSecs * 1000L))
        }

        val serverPayload = "HXHAPP_TEAM_INVITE:$inviteToken"
        // This is 220 dp in pixels, so a density of 2.0 gives 440.
        val qrPx = (220f * instructions.getResources().getDisplayMetrics().density).toInt()
        val bitmap: Bitmap = QrCodeGenerator.generate(qrPx, serverPayload)
        // The new group id is saved only when it changed, and a failed save doesn't stop the QR
        // from showing.
        if (!Objects2.equals(team.getGroupId(), groupId)) {
            team.updateGroupId(groupId)

            try {
                AppDatabase.getInstance(instructions).getTeamMemberDao().update(team)
            } catch (ignored: Exception) {
            }
        }
        withContext(Dispatchers.Main) {
            qrBitmapState.setValue(bitmap)
            expiresAtState.setValue(expiresAtEpochMs)
            loadingState.setValue(false)
            errorState.setValue(null)
        }
    } catch (e: Exception) {
        val message = e.localizedMessage ?: ""
        withContext(Dispatchers.Main) {
            loadingState.setValue(false)
            errorState.setValue(message.ifEmpty { instructions.getString(R.string.comp_qr_gen_failed) })
            // Only the failure path touches qrReadyState and failedState.
            qrReadyState.setValue(false)
            failedState.setValue(true)
        }
    }
}
