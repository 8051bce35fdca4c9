/*
 * Implements many unrelated callback interfaces on one object, where `target` holds a different
 * role object and `enabled` a different flag depending on which constructor built it. Each method
 * casts `target` to the type its role needs, so a method from another role fails with a
 * ClassCastException. The Context constructor and the camera checks share a `CameraAvailability`.
 * The engine-config constructor fetches or creates a per-congestion-type engine from a shared
 * cache. The state-flow methods update the view model through compare-and-set retry loops.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import com.example.hxhapp.R
import com.facebook.share.widget.LikeView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.iid.FirebaseInstanceIdReceiver
import com.huawei.hms.framework.common.Logger
import com.huawei.hms.network.httpclient.excutor.PolicyExecutor

import org.chromium.net.CronetEngine

/**
 * Pairs a [target] object with a flag; each role below casts [target] to the type it works with.
 */
class FeatureAdapter() : RequestTaskFactory, InsetsApplyListener, LikeControllerCallback, DiffItemListener,
    NestedScrollHandler, SyncCallback, MenuCallback, PayloadSupplier, TaskCompleteListener {
    /**
     * Role object whose runtime type depends on the constructor used; nullable only for the roles
     * that cast it with `as T?`.
     */
    @kotlin.jvm.JvmField
    var target: Any? = null

    /**
     * Meaning varies by role: it short-circuits the camera checks, guards `onMenuClosed` against
     * reentry, decides whether a broadcast result code is written, and gates scrolling and gesture
     * insets.
     */
    @kotlin.jvm.JvmField
    var enabled: Boolean = false

    constructor(target: Any?, enabled: Boolean) : this() {
        this.target = target
        this.enabled = enabled
    }

    constructor(target: Any?) : this() {
        this.target = target
    }

    constructor(enabled: Boolean, target: Any?) : this() {
        this.enabled = enabled
        this.target = target
    }

    constructor(owner: OwnerEntry, flag: Int) : this() {
        this.target = owner
        this.enabled = flag != 0
    }

    constructor(algorithm: DirectionAlgorithm, z: Boolean) : this() {
        this.target = algorithm
        this.enabled = z
    }

    /**
     * Returns true only when a lens facing the device supports was selectable among all registry
     * cameras but no longer is once the removed cameras are excluded. Example: back available,
     * registry {A back, B front}, removed {A}: backCamEnabled is true and backCamEnabledOfPresent
     * is false, so the result is true. It is always false when `enabled`.
     */
    fun shouldRefresh(cameraInfosFromRegistry: LinkedHashSet<*>, removedCameraInfos: Set<*>): Boolean {
        val availability = target as CameraAvailability
        val cameraFrontAvailable = availability.hasFront
        val cameraBackAvailable = availability.hasBack
        if (enabled) {
            return false
        }

        if (cameraBackAvailable || cameraFrontAvailable) {
            val backCamEnabled = isValidLensSet(cameraInfosFromRegistry, LensSelector.BACK)
            val frontCamEnabled = isValidLensSet(cameraInfosFromRegistry, LensSelector.FRONT)

            // Removed items are read as `CameraEntry`, while registry items are read as
            // `CameraHandle` through `info()`. The two collections must hold these respective
            // types.
            val droppedCameras = removedCameraInfos.map { (it as CameraEntry).cameraId() }.toSet()

            // Record current cameras from registry that remains after excluding dropped cameras
            val currentCameras = cameraInfosFromRegistry.filter {
                !droppedCameras.contains((it as CameraHandle).info().cameraId())
            }

            val backCamEnabledOfPresent = isValidLensSet(
                currentCameras.toSet(),
                LensSelector.BACK
            )
            val frontCamEnabledOfPresent = isValidLensSet(
                currentCameras.toSet(),
                LensSelector.FRONT
            )

            // A facing that was already unselectable before the removal never triggers a refresh.
            if (
                (cameraBackAvailable && backCamEnabled && !backCamEnabledOfPresent) ||
                (cameraFrontAvailable && frontCamEnabled && !frontCamEnabledOfPresent)
            ) {
                return true
            }
        }

        return false
    }

    companion object {
        @JvmStatic
        fun isValidLensSet(
            cameraInfos: Set<*>,
            selector: LensSelector
        ): Boolean {
            // Only IllegalArgumentException is read as "no matching camera"; any other exception
            // propagates. The copy keeps the input's iteration order.
            try {
                selector.select(LinkedHashSet(cameraInfos))
                return true
            } catch (e: IllegalArgumentException) {
                return false
            }
        }
    }

    /**
     * When `enabled`, only the camera list is read and no facing is checked. Otherwise back and
     * front are each tried and logged on failure. If both fail, the back failure becomes the
     * cause, and the thrown exception carries the camera count.
     */
    @Throws(CameraListException::class)
    fun validateCameras(repository: CameraSource) {
        val availability = target as CameraAvailability
        if (enabled) {
            repository.cameras().size
            return
        }
        val device = Build.DEVICE
        var exception: RuntimeException? = null
        if (availability.hasBack) {
            try {
                LensSelector.BACK.select(repository.cameras())
            } catch (e1: RuntimeException) {
                exception = e1
                CameraLog.error("CameraValidator", "Camera LENS_FACING_BACK verification failed", e1)
            }
        }
        if (availability.hasFront) {
            try {
                LensSelector.FRONT.select(repository.cameras())
            } catch (e1: RuntimeException) {
                CameraLog.error("CameraValidator", "Camera LENS_FACING_FRONT verification failed", e1)
                if (exception == null) {
                    exception = e1
                }
            }
        }
        if (exception != null) {
            throw CameraListException(repository.cameras().size, exception)
        }
    }

    /**
     * `enabled` is true only on API 34+ with a non-zero context device id. A lens facing of 1
     * limits availability to back and 0 limits it to front, while null allows both. For example,
     * facing 0 on a device with both features gives back=false and front=true.
     */
    constructor(context: Context, selector: LensSelector?) : this() {
        this.enabled =
            Build.VERSION.SDK_INT >= 34 && context.deviceId != 0
        val pm = context.packageManager
        val lensFacing = selector?.lensFacing()
        val hasBack = pm.hasSystemFeature(PackageManager.FEATURE_CAMERA)
        val hasFront = pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT)
        val backAvailable = hasBack && (lensFacing == null || lensFacing == 1)
        val frontAvailable = hasFront && (lensFacing == null || lensFacing == 0)
        this.target =
            CameraAvailability(backAvailable, frontAvailable)
    }

    val isEnabled: Boolean
        get() = enabled

    /**
     * Returns true when the first strong directional character among the first [i] characters
     * is right-to-left; falls back to [isEnabled] when none is found or no algorithm is set.
     */
    fun isRtl(i: Int, sequence: CharSequence?): Boolean {
        // Rejects a null sequence, a negative `i`, or an `i` past the end; `false` is returned
        // only if `Failures.invalidArgument` returns.
        if (sequence == null || i < 0 || sequence.length - i < 0) {
            Failures.invalidArgument()
            return false
        }
        // The algorithm object is only tested for presence; the scan itself is done here.
        val algorithm = this.target as DirectionAlgorithm?
        if (algorithm == null) {
            return isEnabled
        }
        // 2 means "no strong character yet", so the loop stops at the first L (1) or R (0)
        // character. Example: "12 abc" skips the digits and space, reaches 'a' and returns false;
        // an all-neutral text such as "123" falls back to `isEnabled`.
        var result = 2
        var j = 0
        while (j < i && result == 2) {
            val directionality = Character.getDirectionality(sequence[j])
            val defaultHeuristic = TextDirections.DEFAULT
            result = when (directionality) {
                Character.DIRECTIONALITY_LEFT_TO_RIGHT,
                Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING,
                Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE,
                -> 1

                Character.DIRECTIONALITY_RIGHT_TO_LEFT,
                Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC,
                Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING,
                Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE,
                -> 0

                else -> 2
            }
            j++
        }
        return when (result) {
            0 -> true
            1 -> false
            else -> isEnabled
        }
    }

    /**
     * True when `target` is a non-null engine; a non-null target of another type makes the cast
     * throw.
     */
    fun hasEngine(): Boolean {
        return (target as CronetEngine?) != null
    }

    /**
     * The request task receives both the engine and this adapter.
     */
    override fun createEngine(): RequestTask {
        return CronetRequestTask(target as CronetEngine?, this)
    }

    /**
     * A congestion setting of "pcc" yields "pcc_multipath" when multipath is enabled and "pcc"
     * otherwise; any other setting yields "bbrv1". Engines are cached per congestion type under a
     * lock on the `EngineCache` class, so concurrent constructions share one engine per type, and
     * a cached entry with a null engine is replaced.
     */
    constructor(config: EngineConfig, executor: PolicyExecutor) : this() {
        this.enabled = false
        val cache = EngineCacheHolder.INSTANCE

        val congestionType: String
        if (executor.getString("", "core_congestion_control_type").equals("pcc")) {
            congestionType = if (executor.getBoolean("", "core_enable_multipath"))
                "pcc_multipath" else "pcc"
        } else {
            congestionType = "bbrv1"
        }
        Logger.v("CronetEngineManager",
            "congestionType is ".plus(congestionType))
        val entry = synchronized(EngineCache::class.java) {
            var cached = cache.engines[congestionType]
            if (cached != null && cached.engine != null) {
                Logger.v(
                    "CronetEngineManager",
                    "use already cronet engine, congestion type is ".plus(congestionType)
                )
            } else {
                cached = cache.createEngine(config, executor)
                cache.engines.put(congestionType, cached)
                val networkConfig = NetworkConfig.getInstance()
                val enableBandWork = executor.getBoolean(
                    "",
                    "core_quic_enable_bandwidth"
                )

                // The bandwidth tracker is told the congestion type only when a new engine is
                // created and both the network config and the executor allow bandwidth use; `and`
                // evaluates both sides.
                if (networkConfig.bandwidthEnabled and enableBandWork) {
                    val tracker = BandwidthTracker.getInstance()
                    if (!TextUtils.isEmpty(congestionType)) {
                        tracker.congestionType = congestionType
                        Logger.v(
                            "NetworkBandwidthManager",
                            "the CronetEngine can use for bandwidth after, and congestionType = ".plus(congestionType)
                        )
                    }
                } else {
                    Logger.v(
                        "CronetNegotiateManager",
                        "the CronetEngine can\u2018t use for bandwidth, and congestionType = ".plus(congestionType)
                    )
                }
            }
            cached
        }
        // `target` and `enabled` are copied from the cached entry, whether it was reused or just
        // created.
        target = entry!!.engine
        enabled = entry.enabled
    }

    /**
     * Hands the item's record and name, plus this adapter's flag, to the view model; the item's
     * fields must be a `BatchRecord` and a String.
     */
    override fun syncSetting(bs: ProductItem) {
        val viewModel = target as CategoryViewModel
        val record = bs.record as BatchRecord
        val name = bs.name as String
        viewModel.applySetting(record, name, enabled)
    }

    /**
     * `enabled` is held true while closing, so a nested close triggered by hiding the overflow
     * menu or dismissing the popup returns early; it is reset after the window callback runs.
     */
    override fun onMenuClosed(vs: MenuItem2, z: Boolean) {
        val host = target as ToolbarMenuHost
        if (enabled) {
            return
        }
        enabled = true
        val menuView = host.toolbarWrapper.toolbar.menuView
        if (menuView != null) {
            val presenter = menuView.mPresenter
            if (presenter != null) {
                presenter.hideOverflowMenu()
                val actionButtonPopup = presenter.mActionButtonPopup
                // The action-button popup is dismissed only if it is currently showing.
                if (actionButtonPopup != null && actionButtonPopup.isShowing()) {
                    actionButtonPopup.menuPopup.dismiss()
                }
            }
        }
        host.windowCallback.onPanelClosed(108, vs)
        enabled = false
    }

    /**
     * Always reports the menu as handled after forwarding it to the window callback.
     */
    override fun onMenuOpened(vs: MenuItem2): Boolean {
        (target as ToolbarMenuHost).windowCallback.onMenuOpened(108, vs)
        return true
    }

    /**
     * The top inset is always stored on the behavior, while each padding and margin side is
     * applied only when its behavior flag is set. Left and right padding swap the initial start
     * and end in RTL. Example: RTL, initial start 8, end 16, left inset 24 gives paddingLeft = 16
     * + 24 = 40.
     */
    override fun onApplyInsets(view: View, insets: InsetsSnapshot, initialPadding: InitialPadding): InsetsSnapshot {
        val impl = insets.impl
        val systemBarInsets = impl.getInsets(519)
        val gestureInsets = impl.getInsets(32)
        val behavior = target as BottomSheetBehavior<*>
        val top = systemBarInsets.top
        val right = systemBarInsets.right
        val left = systemBarInsets.left
        behavior.insetTop = top
        val isRtl = ViewLayout.isRtl(view)
        var paddingBottom = view.paddingBottom
        var paddingLeft = view.paddingLeft
        var paddingRight = view.paddingRight
        val paddingBottomInsets = behavior.paddingBottomSystemWindowInsets
        if (paddingBottomInsets) {
            behavior.insetBottom = insets.systemWindowInsetBottom()
            paddingBottom = behavior.insetBottom + initialPadding.bottom
        }
        if (behavior.paddingLeftSystemWindowInsets) {
            paddingLeft = (if (isRtl) initialPadding.end else initialPadding.start) + left
        }
        if (behavior.paddingRightSystemWindowInsets) {
            paddingRight = (if (isRtl) initialPadding.start else initialPadding.end) + right
        }
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        // Layout params are reassigned only when a margin actually changed, so an unchanged view
        // is not re-laid out.
        var marginUpdated = false
        if (behavior.marginLeftSystemWindowInsets && layoutParams.leftMargin != left) {
            layoutParams.leftMargin = left
            marginUpdated = true
        }
        if (behavior.marginRightSystemWindowInsets && layoutParams.rightMargin != right) {
            layoutParams.rightMargin = right
            marginUpdated = true
        }
        if (behavior.marginTopSystemWindowInsets && layoutParams.topMargin != systemBarInsets.top) {
            layoutParams.topMargin = systemBarInsets.top
            marginUpdated = true
        }
        if (marginUpdated) {
            view.layoutParams = layoutParams
        }
        view.setPadding(paddingLeft, view.paddingTop, paddingRight, paddingBottom)
        // `enabled` decides whether the gesture bottom inset is handed to the behavior.
        val handleGestureInsets = this.enabled
        if (handleGestureInsets) {
            behavior.gestureInsetBottom = gestureInsets.bottom
        }
        // `V()` runs only if bottom padding or the gesture inset was applied; the insets are
        // returned unchanged either way.
        if (!paddingBottomInsets && !handleGestureInsets) {
            return insets
        }
        behavior.V()
        return insets
    }

    /**
     * When `enabled`, the result code is the task's integer result on success or 500 on failure;
     * `finish()` is always called so the pending broadcast is completed once.
     */
    override fun onComplete(task: TaskResult) {
        val pendingResult = target as BroadcastReceiver.PendingResult
        val receiverState = FirebaseInstanceIdReceiver.b
        if (enabled) {
            pendingResult.resultCode = if (task.succeeded()) (task.result() as Int) else 500
        }
        pendingResult.finish()
    }

    /**
     * Compare-and-set loop: it reads the state, builds a copy whose form carries the new items,
     * and retries if another writer changed the state in between, so no concurrent update is lost.
     */
    override fun updateNotifications(currentItems: DiffItem) {
        val stateFlow = (this.target as CategoryViewModel).state
        while (true) {
            val source = stateFlow.value
            val current = source as CategoryState
            if (stateFlow.compareAndSet(source, CategoryState.copyWith(current, null,
                    ProductFormState.copyWith(current.form, null, null, null, null, null, null, null, null, null, null, null, false, false, currentItems.items, 16383),
                    null, null, null, null, null, null, false, false, false, null, null, null, null, null, false, null, 0,
                    0, 0, null, null, null, null, null, false, null, null, null, null, false, false, 0, null, false, null,
                    null, false, null, 0L, -515, 1023))) {
                return
            }
        }
    }

    /**
     * Same retry loop as `updateNotifications`, replacing only the title with `TextContent(s)`.
     */
    override fun setTitle(s: String) {
        val stateFlow = (this.target as CategoryViewModel).state
        while (true) {
            val source = stateFlow.value
            if (stateFlow.compareAndSet(source, CategoryState.copyWith(source as CategoryState, null, null, null, null, null, null, null, null, false, false, false, null, null,
                    null, null, null, false, null, 0, 0, 0, null, null, null, null, TextContent(s), false, null, null, null,
                    null, false, false, 0, null, false, null, null, false, null, 0L, -67109377, 1023))) {
                return
            }
        }
    }

    /**
     * Disabled means a zero result. When enabled and not already flinging, it flings with
     * `available` and reports what the fling left unused. If a fling is already running, nothing
     * is consumed, so all of `available` is returned.
     */
    override suspend fun afterFling(consumed: Long, available: Long): VelocityValue {
        var result = 0L
        if (enabled) {
            val controller = target as ScrollController
            if (!controller.flinging) {
                result = controller.fling(available).packed
            }
            result = VelocityValue.minus(available, result)
        }
        return VelocityValue(result)
    }

    /**
     * Only when enabled and no scroll is in progress, the leftover delta is dispatched to the
     * scroll state, with the direction reversal applied on the way in and out. The consumed offset
     * is returned; otherwise 0 is reported as consumed.
     */
    override fun afterScroll(source: Int, consumed: Long, available: Long): Long {
        if (enabled) {
            val controller = target as ScrollController
            if (!controller.state.isScrollInProgress()) {
                return controller.toOffset(
                    controller.reverseIfNeeded(
                        controller.state.dispatchDelta(controller.reverseIfNeeded(controller.toDelta(available)))
                    )
                )
            }
        }
        return 0L
    }

    override fun zza(): EventPayload {
        val builder = EventPayloadBuilder()
        // The flag chooses the thick model type and its absence the thin one; the options are
        // boxed and wrapped before being placed in the payload.
        val modelType = if (enabled)
            ModelType.TYPE_THICK
        else ModelType.TYPE_THIN
        val options = this.target as ModelOptions
        builder.modelType = modelType
        val holder = ValueBox(29, false)
        holder.value = options
        builder.options = WrappedOptions(holder)
        return EventPayload(builder, 0)
    }

    /**
     * The retry toast appears only when `enabled` is false. Any exception from the cast, the
     * string lookup or the toast is swallowed, so a reset never fails here.
     */
    override fun onResetComplete() {
        if (!enabled) {
            try {
                val context = (target as SyncService).context
                Toasts.show(context, context.getString(R.string.sync_failed_auto_retry), true, 1)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Only positive modes act: the logger is refreshed, and when `enabled` and the last event is
     * more than 60000 ms (one minute) old, the service is marked inactive and restarted with a
     * fixed reason string.
     */
    override fun setMode(mode: Int) {
        if (mode > 0) {
            Logger3.get((target as SyncService).context).refresh()
            val shouldIgnorePoll = (System.currentTimeMillis() - (target as SyncService).lastEventTime) > 60000L

            if (enabled && shouldIgnorePoll) {
                (target as SyncService).active = false
                (target as SyncService).restart("轮询先于 LiveQuery 获取到变更")
            }
        }
    }

    override fun getType(): String {
        return "type_cronet"
    }

    /**
     * When `enabled`, nothing happens and `creationCallback` is left as is. With a controller, the
     * view adopts it, registers a receiver for the updated, error and reset actions, and refreshes
     * its state. The creation callback is cleared at the end in both the controller and
     * no-controller cases.
     */
    override fun attachLikeView(controller: LikeController?, error: SdkError?) {
        val v = this.target as LikeView

        if (this.enabled)
            return

        var failure = error
        if (controller != null) {
            failure =
                SdkError("Cannot use LikeView. The device may not be supported.")
            val r = LikeView.r
            v.likeActionController = controller
            v.broadcastReceiver = ViewBroadcastReceiver(v, 6)
            val broadcasts = LocalBroadcasts.getInstance(v.context)
            val filter = IntentFilter()
            filter.addAction("com.facebook.sdk.LikeActionController.UPDATED")
            filter.addAction("com.facebook.sdk.LikeActionController.DID_ERROR")
            filter.addAction("com.facebook.sdk.LikeActionController.DID_RESET")
            broadcasts.registerReceiver(v.broadcastReceiver, filter)
            v.updateLikeStateAndLayout()
        }
        if (failure != null) {
            val r = LikeView.r
        }
        v.creationCallback = null
    }
}
