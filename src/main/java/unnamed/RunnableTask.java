/*
 * Runs one of many small jobs behind a single Runnable: the constructor stores a target object and
 * a byte kind, and run() switches on the kind, casts the target to the type that branch expects
 * and acts on it. The jobs include re-creating an Activity, rechecking Compose semantics and
 * content-capture nodes, stepping spring animations, exporting a diff workbook, nudging a drawer
 * into view and loading emoji font metadata. Several jobs queue follow-up work through a Handler,
 * an Activity's UI thread or a Choreographer frame callback. Instances share no state; each job
 * reads and writes only its own target's fields.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Trace;
import android.view.ActionMode;
import android.view.Choreographer;
import android.view.MotionEvent;
import android.view.View;

import androidx.compose.ui.platform.AbstractComposeView;
import androidx.drawerlayout.widget.DrawerLayout;

import com.example.hxhapp.CloudProductBatchRoundDiffActivity;
import com.google.android.material.carousel.CarouselLayoutManager;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.text.SimpleDateFormat;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;

import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableRunnable;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * An instance is an immutable pair of target and kind, so it can be posted or run more than once
 * and repeats the same job each time.
 */
public final class RunnableTask
        implements Runnable
{
    /**
     * The object the selected job acts on; its runtime type must match the cast in the kind's
     * branch, or run() throws ClassCastException.
     */
    public final Object target;
    /**
     * Selects the branch in run(); 0 through 28 have their own jobs, and any other value treats
     * target as a Functions.FailableRunnable.
     */
    public final byte kind;

    /**
     * Both arguments are kept as given; whether target fits kind is only checked by the cast
     * inside run().
     */
    public RunnableTask( Object target, byte kind )
    {
        this.kind=kind;
        this.target=target;
    }

    @Override
    public final void run()
    {
        // Each branch casts target without a type check; the branches that return early skip
        // nothing, because the switch is the whole method.
        switch(kind)
        {
            case 0:{
                AbstractComposeView view = (AbstractComposeView)target;
                view.disposeComposition();
                break;
            }

            case 1:
                {

                    Activity activity = (Activity) target;
                    // 正在结束的 Activity 不再重建
                    if (activity.isFinishing()) {
                        return;
                    }

                    Handler mainHandler = ActivityRecreater.mainHandler;
                    Method stopPauseMethod = ActivityRecreater.recreateMethod;
                    // From API 28 on, plain recreate() is used; below that a reflective path is
                    // tried first, with recreate() as the fallback when a precondition is missing
                    // or anything throws.
                    int currentApiLevel = Build.VERSION.SDK_INT;

                    // API 28+ 直接重建
                    if (currentApiLevel >= 28) {
                        activity.recreate();
                    } else {
                        // 隐藏 Hack 路径：API 26 - 27
                        boolean isHiddenHackApi = (currentApiLevel == 26 || currentApiLevel == 27);

                        // On API 26 and 27 the reflective stopPause method must be resolved, and
                        // on every API below 28 at least one of stopMethod or legacyStopMethod
                        // must exist. Example: on API 25 with only stopMethod set, the path is
                        // taken but the activity is re-created by recreate() inside the callback
                        // setup below.
                        if ((!isHiddenHackApi || stopPauseMethod != null)
                                && (ActivityRecreater.stopMethod != null
                                || ActivityRecreater.legacyStopMethod != null)) {
                            try {
                                // 获取 Token, 并判空
                                Object token = ActivityRecreater.activityTokens.get(activity);
                                // The token and the client record are both looked up in maps keyed
                                // by the activity; a null from either lookup falls through to
                                // plain recreate().
                                if (token != null) {

                                    // 获取 Record, 并判空
                                    Object mActivityClientRecord = ActivityRecreater.activityRecords.get(activity);
                                    if (mActivityClientRecord != null) {

                                        Application application = activity.getApplication();
                                        // The lifecycle callbacks are registered and the PostTask
                                        // holding the token is queued before re-creation starts,
                                        // so both are already in place when its lifecycle events
                                        // fire.
                                        LifecycleCallbacks lifecycleCallback = new LifecycleCallbacks(activity);
                                        application.registerActivityLifecycleCallbacks(lifecycleCallback);

                                        PostTask fixRecreateActivityTask = new PostTask(lifecycleCallback, token, (byte)1);
                                        mainHandler.post(fixRecreateActivityTask);

                                        // 通过反射重建, 其余版本直接重建
                                        try {
                                            // Only API 26 and 27 take the reflective route,
                                            // calling stopPause on the client record with the
                                            // token and constant remaining arguments.
                                            if (isHiddenHackApi) {
                                                stopPauseMethod.invoke(mActivityClientRecord, token, null, null, 0,
                                                        false, null, null, false, false);
                                            } else {
                                                activity.recreate();
                                            }
                                        }
                                        finally {
                                            // Sitting in finally, the CheckRunner for this
                                            // application and callback is posted even when the
                                            // reflective call throws; that exception then reaches
                                            // the outer catch, and the plain recreate() below
                                            // still runs.
                                            CheckRunner runnable = new CheckRunner(application, lifecycleCallback, (byte)2);
                                            mainHandler.post(runnable);
                                        }
                                        // Returning here stops the plain recreate() below from
                                        // running again after the callback path succeeded.
                                        return;
                                    }
                                }
                            } catch (Throwable e) {
                                // 失败时退回普通重建
                            }
                        }
                        // Reached when the reflective path was not eligible, when a lookup
                        // returned null, or after any Throwable from that path.
                        activity.recreate();
                  }
                }
                break;
            case 2:{
                SemanticsHost host = (SemanticsHost)target;
                // Layout is updated with measureAndLayout(true) before the semantics check runs;
                // each Trace section is closed in finally so the sections stay balanced when a
                // step throws.
                Trace.beginSection("Compose:semantics:measureAndLayout");

                try {
                    host.owner.measureAndLayout(true);
                } finally {
                    Trace.endSection();
                }

                Trace.beginSection("Compose:semantics:checkForSemanticsChanges");

                try {
                    host.checkForChanges();
                } finally {
                    Trace.endSection();
                }

                // Cleared only after both steps return; if either throws, pendingSemantics stays
                // true.
                host.pendingSemantics = false;
                break;
            }
            case 3:{
                ContentCaptureHost host = (ContentCaptureHost) target;
                // Nothing runs, not even layout, unless the host reports a change.
                if (host.isChanged()) {
                    Trace.beginSection("ContentCapture:changeChecker");

                    try {
                        host.owner.measureAndLayout(true);

                        // 为已记录但当前已不存在的节点发送 VIEW_DISAPPEAR 事件
                        ItemFilter filter = host.filter;
                        // The filter keeps ids in elements and one metadata byte per slot, eight
                        // slots to a long, so slot s of group g is elements[g * 8 + s].
                        int[] elements = filter.elements;
                        long[] metadata = filter.metadata;
                        // lastGroup is the final long that is scanned, and the last long of
                        // metadata is never read. With length 3, groups 0 and 1 are scanned; with
                        // length 1 the scan is skipped.
                        int lastGroup = metadata.length - 2;
                        if (lastGroup >= 0) {
                            int group = 0;

                            while (true) {
                                long word = metadata[group];
                                // A whole group is skipped when this test, applied to all eight
                                // bytes at once, yields every high bit set; the two constants are
                                // the same bit pattern in hex and decimal.
                                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                    // slotCount is 8 for each group before the last and 7 for the
                                    // last. group - lastGroup is negative until they are equal, so
                                    // its complement has sign bit 0; at equality ~0 shifts down to
                                    // 1. Example: with lastGroup 1, group 0 gives 8 - 0 and group
                                    // 1 gives 8 - 1.
                                    int slotCount = 8 - (~(group - lastGroup) >>> 31);

                                    for (int slot = 0; slot < slotCount; slot++) {
                                        // The low byte of word belongs to the current slot; a
                                        // value below 128, with the high bit clear, marks a slot
                                        // whose id is read.
                                        if ((word & 0xFFL) < 128L) {
                                            int id = elements[(group << 3) + slot];
                                            if (!host.currentNodes().contains(id)) {
                                                // Each recorded id missing from the current nodes
                                                // queues an event stamped with host.eventTime, and
                                                // trySend is called on eventChannel once per such
                                                // id.
                                                host.events.add(new ContentCaptureEvent(id, host.eventTime,
                                                        ContentCaptureEventType.VIEW_DISAPPEAR, null));
                                                host.eventChannel.trySend(Unit.INSTANCE);
                                            }
                                        }

                                        // Shifting by 8 moves the next slot's byte into the low
                                        // position.
                                        word >>= 8;
                                    }

                                    // Only the last group has fewer than 8 slots, so the scan
                                    // stops after it; full groups go on to the group == lastGroup
                                    // check.
                                    if (slotCount != 8) {
                                        break;
                                    }
                                }

                                if (group == lastGroup) {
                                    break;
                                }

                                ++group;
                            }
                        }

                        Trace.beginSection("ContentCapture:sendAppearEvents");

                        try {
                            // Appear events are built from the live root node against
                            // rootSnapshot, and snapshots are replaced only after both passes, so
                            // this pass still compares against the old rootSnapshot.
                            host.sendAppearEvents(host.owner.getSemanticsOwner().getRootNode(), host.rootSnapshot);
                        } finally {
                            Trace.endSection();
                        }

                        host.updateSnapshots(host.currentNodes());
                        host.flushEvents();
                        // checkPending is cleared only when every step succeeded; after an
                        // exception it stays set, and the outer trace section is still closed by
                        // finally.
                        host.checkPending = false;
                    } finally {
                        Trace.endSection();
                    }
                }
                break;
            }
            case 4:{
                ActionMode actionMode = ((ActionModeHost)target)
                        .actionMode;
                // Nothing happens when no action mode is held, and the field is not cleared here.
                if (actionMode != null) {
                    actionMode.finish();
                }
                break;
            }
            case 5: {
                // Steps every registered spring animation by one frame, then compacts the list and
                // asks for another frame while any animation remains.
                AnimationScheduler scheduler = (AnimationScheduler)((AnimationScheduler)target)
                        .dispatcher.scheduler;

                // The frame time and lastPrepared both come from uptimeMillis, so the time
                // differences below and the delayed-start checks use the same millisecond clock.
                long frameTimeNanos = SystemClock.uptimeMillis();
                ArrayList animations = scheduler.animations;

                long lastPrepared = SystemClock.uptimeMillis();

                for(int i = 0; i < animations.size(); ++i) {
                    AnimationRecord animation = (AnimationRecord)animations.get(i);

                    // Null entries are skipped here; they are removed only in the compaction pass,
                    // and only when listDirty is set.
                    if (animation != null) {
                        BaseArrayMap pendingAnimations = scheduler.delayedStartTimes;
                        Long pendingTime = (Long)pendingAnimations.get(animation);
                            if (pendingTime != null) {
                                // An animation with a recorded delayed start is skipped until that
                                // time has passed, and then the entry is dropped so later frames
                                // do not check it. Example: a start of 1500 is skipped at 1400 and
                                // at 1500, but at 1600 the entry is removed and the animation is
                                // stepped.
                                if (pendingTime >= lastPrepared) {
                                    continue;
                                }

                                pendingAnimations.remove(animation);
                            }

                        long previousFrameTime = animation.lastFrameTime;
                            // A lastFrameTime of zero marks the first frame: the time is stored
                            // and the current value is written to the property without stepping
                            // the spring.
                            if (previousFrameTime == 0L) {
                                animation.lastFrameTime = frameTimeNanos;
                                animation.setPropertyValue(animation.value);
                            } else {
                                animation.lastFrameTime = frameTimeNanos;
                                float durationScale = AnimationScheduler.getInstance().durationScale;
                                // Elapsed time is divided by the duration scale, and a scale of 0
                                // uses Integer.MAX_VALUE instead. Example: frames at 1000 and 1016
                                // with scale 2 give 8.
                                long deltaTime = durationScale == 0.0F ? 2147483647L : (long)((frameTimeNanos - previousFrameTime) / durationScale);
                                // Float.MAX_VALUE in pendingFinalPosition means no new target is
                                // waiting, and the field is reset to it once a target is applied.
                                float endPosition = animation.pendingFinalPosition;
                                boolean lastFrame;
                                // An end request applies any pending target, snaps the value to
                                // the final position, zeroes velocity and ends on this frame.
                                if (animation.endRequested) {
                                    if (endPosition != Float.MAX_VALUE) {
                                        animation.spring.finalPosition = endPosition;
                                        animation.pendingFinalPosition = Float.MAX_VALUE;
                                    }

                                    animation.value = (float) animation.spring.finalPosition;
                                    animation.velocity = 0.0F;
                                    animation.endRequested = false;
                                    lastFrame = true;
                                } else {
                                    // With a pending target the step is split in two: the first
                                    // half runs toward the old final position, then the new target
                                    // is installed and the second half starts from that result.
                                    // With deltaTime 17, each half is 8, so 16 is stepped in
                                    // total.
                                    if (endPosition != Float.MAX_VALUE) {
                                        long halfDelta = deltaTime / 2L;
                                        SpringResult result = animation.spring.updateValues(
                                                animation.value, animation.velocity, halfDelta);
                                        SpringAnimation spring = animation.spring;
                                        spring.finalPosition = animation.pendingFinalPosition;
                                        animation.pendingFinalPosition = Float.MAX_VALUE;
                                        result = spring.updateValues(result.value,
                                                result.velocity, halfDelta);
                                        animation.value = result.value;
                                        animation.velocity = result.velocity;
                                    } else {
                                        SpringResult result = animation.spring.updateValues(
                                                animation.value, animation.velocity, deltaTime);
                                        animation.value = result.value;
                                        animation.velocity = result.velocity;
                                    }

                                    // The value is clamped into the finite float range before the
                                    // settle test.
                                    animation.value = Math.max(animation.value, -Float.MAX_VALUE);
                                    animation.value = Math.min(animation.value, Float.MAX_VALUE);
                                    float velocity = animation.velocity;
                                    SpringAnimation spring = animation.spring;
                                    // The spring settles when both speed and distance to the final
                                    // position are below their thresholds; the value is then set
                                    // exactly to the final position and velocity is zeroed.
                                    if (Math.abs(velocity) < spring.velocityThreshold
                                            && Math.abs(animation.value - (float) spring.finalPosition) < spring.valueThreshold) {
                                        animation.value = (float) animation.spring.finalPosition;
                                        animation.velocity = 0.0F;
                                        lastFrame = true;
                                    } else {
                                        lastFrame = false;
                                    }
                                }

                                // Clamping again means every path, the end request included,
                                // writes a finite value to the property, and endAnimation(false)
                                // runs only after that final write.
                                animation.value = Math.min(animation.value, Float.MAX_VALUE);
                                animation.value = Math.max(animation.value, -Float.MAX_VALUE);
                                animation.setPropertyValue(animation.value);
                                if (lastFrame) {
                                    animation.endAnimation(false);
                                }
                        }
                    }
                }

                    // Nulls are removed from the end backwards, so a removal never shifts an index
                    // that is still to be visited.
                    if (scheduler.listDirty) {
                        for(int i = animations.size() - 1; i >= 0; --i) {
                            if (animations.get(i) == null) {
                                animations.remove(i);
                            }
                        }

                        // When the list is empty on API 33+, where this ValueAnimator method
                        // exists, the duration-scale listener is unregistered and the holder's
                        // reference is dropped.
                        if (animations.size() == 0 && Build.VERSION.SDK_INT >= 33) {
                            ListenerHolder holder = scheduler.scaleListenerHolder;
                            ValueAnimator.unregisterDurationScaleChangeListener((DurationListener)holder.listener);
                            holder.listener = null;
                        }

                        scheduler.listDirty = false;
                    }

                    // A frame callback wrapping scheduler.frameTask is posted while any animation
                    // remains; once the list is empty, nothing is posted.
                    if (animations.size() > 0) {
                        OrderDao frameProvider = scheduler.frameProvider;
                        RunnableTask defaultCallback = scheduler.frameTask;
                        FrameCallback frameCallback = new FrameCallback(defaultCallback);
                        ((Choreographer) frameProvider.choreographer).postFrameCallback(frameCallback);
                    }

                    break;
                }
            case 6:
                // This kind and the next both cancel the target's scope with a null cause.
                PreferenceHelper.cancel(((AudioRestrictionController)target).scope, null);
                break;
            case 7:
                PreferenceHelper.cancel(((PreferenceEntry)target).scope, null);
                break;
            case 8: {
                ScopedTaskOwner owner = (ScopedTaskOwner) target;
                ScopedBlock block = new ScopedBlock(owner, null, (byte) 2);
                BlockingRunner.run(EmptyCoroutineContext.INSTANCE, block);
                break;
            }
            case 9: {
                Runnable runnable=(Runnable) target;
                // The priority is set on whichever thread runs this task and is not restored
                // afterwards, so later work on that thread keeps it.
                android.os.Process.setThreadPriority(-3);
                runnable.run();
                break;
            }
            case 10:
                ((ConfigAction) target).invoke(null);
                break;
            case 11:
                ((CarouselLayoutManager)target).notifyItemSizeChanged();
                break;
            case 12:
                ((ClearableInput)target).update(true);
                break;
            case 13: {
                // 导出差异文件
                CloudProductBatchRoundDiffActivity activity = (CloudProductBatchRoundDiffActivity) target;
                try {
                    // 选择输出目录
                    File outputDir = activity.getFilesDir();
                    if (!outputDir.exists()) {
                        outputDir = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                    }

                    // 创建子文件夹
                    File diffDir = new File(outputDir, "示例商户分批差异");
                    if (!diffDir.exists()) {
                        diffDir.mkdirs();
                    }

                    // A fixed Locale.CHINA keeps the timestamp format the same on every device
                    // locale; the pattern gives year, month and day, then an underscore, then
                    // hour, minute and second.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
                    String timestamp = sdf.format(new Date());
                    File outputFile =
                            new File(diffDir,"云端新旧记录差异_" + timestamp + ".xlsx");

                    CloudProductBatchRoundDiffActivity.exportDiffWorkbook(outputFile, activity.diffItems);

                    // Success and failure are both reported through runOnUiThread with
                    // TaskRunnable3: kind 13 carries the output file and kind 14 the exception.
                    // Only Exception is caught, so an Error propagates out of run().
                    activity.runOnUiThread(new TaskRunnable3(activity , outputFile, (byte)13));

                } catch (Exception e) {
                   activity.runOnUiThread(new TaskRunnable3(activity , e, (byte)14));
                }
                break;
            }
            case 14: {
                DrawFrameExecutor executor = (DrawFrameExecutor)target;
                Runnable pending = executor.pending;

                // pending is cleared only after it runs without throwing; if it throws, the same
                // Runnable stays stored.
                if (pending != null) {
                    pending.run();
                    executor.pending = null;
                }
                break;
            }
            case 15:
                ScopeRunner.execute((ScopeRunner)target);
                break;
            case 16:
                ((CloseableHandle) target).close();
                break;
            case 17: {
                DeferredUpdater updater = (DeferredUpdater)target;
                // scheduled is set to true before apply() is called, so the flag is already true
                // during that call.
                updater.scheduled = true;
                updater.apply();
                break;
            }
            case 18:
                ((DrawerLayout)target).closeDrawers();
                break;
            case 19: {
                androidx.drawerlayout.widget.b peekCallback = (androidx.drawerlayout.widget.b)target;
                DrawerLayout layout = peekCallback.d;
                int edgeSize = peekCallback.b.getEdgeSize();
                byte gravity = peekCallback.a;

                boolean left;
                int newPos;
                View drawer;
                // Gravity 3 selects the left drawer and 5 the right, matching Android's
                // Gravity.LEFT and Gravity.RIGHT. The target leaves edgeSize pixels of the drawer
                // showing: with drawer width 300 and edgeSize 20 the left target is -280, and with
                // layout width 1080 the right target is 1060.
                left = gravity == 3;
                if (left) {
                    drawer = peekCallback.f(3);
                    newPos = 0;
                    if (drawer != null) {
                        newPos = -drawer.getWidth();
                    }

                    newPos += edgeSize;
                } else {
                    drawer = peekCallback.f(5);
                    newPos = layout.getWidth() - edgeSize;
                }

                // The drawer moves only when it lies further outside than the target and
                // its lock mode is 0 (unlocked); a drawer already at or beyond the target is left
                // alone.
                if (drawer != null
                        && (left && drawer.getLeft() < newPos || !left && drawer.getLeft() > newPos)
                        && layout.getDrawerLockMode(drawer) == 0) {
                    DrawerLayout.LayoutParams lp = (DrawerLayout.LayoutParams) drawer.getLayoutParams();
                    peekCallback.b.smoothSlideViewTo(drawer, newPos, drawer.getTop());
                    peekCallback.peek(lp);
                    layout.invalidate();
                    View otherDrawer = peekCallback.f(gravity == 3 ? 5 : 3);
                    if (otherDrawer != null) {
                        layout.closeDrawer(otherDrawer, true);
                    }

                    // Action 3 is MotionEvent.ACTION_CANCEL. It is sent to every child only when
                    // peekCallback.s is false, which is then set to true, and the event is recycled
                    // after the loop.
                    if (!peekCallback.s) {
                        long now = SystemClock.uptimeMillis();
                        MotionEvent cancelEvent = MotionEvent.obtain(now, now, 3, 0.0F, 0.0F, 0);
                        int childCount = layout.getChildCount();

                        for (int i = 0; i < childCount; ++i) {
                            layout.getChildAt(i).dispatchTouchEvent(cancelEvent);
                        }

                        cancelEvent.recycle();
                        peekCallback.s = true;
                    }
                }
                break;
            }
            case 20:{
                Controller host = (Controller)target;
                // updatePopupState runs before popupShown is overwritten, so during that call the
                // field still holds the previously recorded state.
                boolean popupShowing = host.dropdown.isPopupShowing();
                host.updatePopupState(popupShowing);
                host.popupShown = popupShowing;
                break;
            }
            case 21:{
                ViewHolderHost2 host = (ViewHolderHost2) target;
                host.scheduled = true;
                host.apply();
                break;
            }
            case 22:{
                AbstractMap sourceMap = (DataSourceMap)((DataSource)target).sourceMap;
                // A null map means nothing is evaluated; otherwise each value is evaluated in the
                // map's iteration order.
                if (sourceMap != null) {
                    for (SourceItem item : (Collection<SourceItem>) sourceMap.values()) {
                        item.evaluate();
                    }
                }
                break;
            }
            case 23:
                ((ItemDispatcher)target).dispatch();
                break;
            case 24:{
                // 动画未被关闭时, 播放一次缩放回弹效果
                View view = ((CheckableHolder)target).iconView;
                if (!PulseAnimations.animationsDisabled(view.getContext())) {
                    // Any running animation is cancelled first, so the pulse always starts at a
                    // fresh 1.18 scale and eases back to 1.0 over 220 ms.
                    view.animate().cancel();
                    view.setScaleX(1.18F);
                    view.setScaleY(1.18F);
                    view.animate().scaleX(1.0F).scaleY(1.0F).setDuration(220L)
                            .setInterpolator(PulseAnimations.interpolator).start();
                }
                break;
            }
            case 25:
                ((ResultConsumer)target).accept(new ScanResult(EmptyList.INSTANCE));
                break;
            case 26:
                ((ThreadLocal)target).remove();
                break;
            case 27:
                Failable.run((FailableRunnable)target);
                break;
            case 28: {
                FontLoader loader = (FontLoader)target;
                // Returns without loading when no callback is registered; this check holds
                // loader.lock, the same lock used for every later callback access.
                synchronized (loader.lock) {
                    if (loader.callback == null) {
                        return;
                    }
                }

                Throwable error;
                try {
                    EmojiLoadingExecutor result = loader.fetchFont();
                    int status = result.resultCode;
                    // Status 2 only passes through an empty synchronized block on the lock; it is
                    // still not 0, so it is thrown as a failure like any other non-zero code.
                    if (status == 2) {
                        // 仅在锁上同步一次
                        synchronized (loader.lock) {
                        }
                    }
                    if (status != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + status + ")");
                    }

                    RoundRepository metadataRepo;
                    try {
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        Context context = loader.context;
                        EmojiLoadingExecutor[] fonts = {result};
                        TraceHelper.beginSection("TypefaceCompat.createFromFontInfo");
                        Typeface typeface;
                        try {
                            typeface = TypefaceCompatHolder.impl.createFromFontInfo(context, fonts, 0);
                        } finally {
                            Trace.endSection();
                        }

                        // Both the typeface and the mapped buffer must be non-null; a null from
                        // either becomes an exception that is handled by the catch below.
                        MappedByteBuffer buffer = FontFileReader.mapFile(loader.context, result.uri);
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }

                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            metadataRepo = new RoundRepository(typeface, MetadataParser.parse(buffer));
                        } finally {
                            Trace.endSection();
                        }
                    } finally {
                        Trace.endSection();
                    }

                    // The callback is read again under the lock and skipped if null; an exception
                    // from onLoaded is also caught below and passed to onFailed.
                    synchronized (loader.lock) {
                        LoaderCallback callback = loader.callback;
                        if (callback != null) {
                            callback.onLoaded(metadataRepo);
                        }
                    }
                    loader.cleanUp();
                    return;
                } catch (Throwable e) {
                    error = e;
                }

                // Any failure, from fetching the font through parsing the metadata, reaches
                // onFailed here under the lock, followed by cleanUp(), so cleanUp() runs on both
                // the success and failure paths.
                synchronized (loader.lock) {
                    LoaderCallback callback = loader.callback;
                    if (callback != null) {
                        callback.onFailed(error);
                    }
                }
                loader.cleanUp();
                return;
            }
            default:
                Functions.run((Functions.FailableRunnable) target);
                break;
        }
    }
}
