/*
 * A two-slot holder whose fields first and second are typed only by the method that reads them, so
 * each instance serves one role chosen by whoever built it. The roles are: a cross-process file
 * lock, whitespace-aware boundary navigation over a text, a handler registry kept in two maps, a
 * guarded listener list, edit batches applied to a text buffer, JSON persistence of an
 * installation record, a per-thread property lookup guard, pending-result fan-out, action-mode
 * callbacks and UI result callbacks. Every method casts the slots, so calling a method that
 * belongs to another role throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.ActionMode;
import android.view.Menu;
import android.view.Surface;
import android.view.View;

import com.example.hxhapp.R;
import com.example.hxhapp.SettingsActivity;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.material.button.MaterialButton;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.annotation.Annotation;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class PersistedState implements HandlerRegistry, SupportActionModeCallback, ListenerEntries, InstanceProvider, UpdateCallback, ExecutableTask, WorkUnit, TaskContinuation, BoundaryFinder {
    public static final LockCodec DEFAULT_LOCK_CODEC = new LockCodec((byte)6);

    /**
     * Both slots are filled by a constructor or by the method that owns the role; applyEdits and
     * putAnnotation replace them after construction.
     */
    public Object first;
    public Object second;
    /** Set when this instance is the round-records DAO: its database and statement buffer. */
    public Object database;
    public Object buffer;

    public PersistedState() {
    }

    /**
     * The first parameter is stored in second, the reverse of the other two-argument constructor.
     */
    public PersistedState(Object second, Object first) {
        this.second = second;
        this.first = first;
    }

    public PersistedState(Object first, Object second, boolean b) {
        this.first = first;
        this.second = second;
    }

    /**
     * The tag selects the slot contents. Tag 7 makes a monitor object plus the entry list used by
     * addEntry and clearEntries. Tag 16 makes two synchronized weak maps, the shape
     * notifyAllResults reads. Any other tag makes two plain HashMaps for putHandler.
     */
    public PersistedState(byte type) {
        switch(type) {
            default:
                first = new HashMap();
                second = new HashMap();
                break;
            case 7:
                first = new Object();
                second = new ArrayList();
                break;
            case 16:
                first = Collections.synchronizedMap(new WeakHashMap());
                second = Collections.synchronizedMap(new WeakHashMap());
                break;
        }
    }


    /**
     * Opens or creates generatefid.lock in the app files directory and takes an exclusive lock on
     * it, keeping the channel in first and the lock in second. Any IOException is logged, whatever
     * was obtained is released, and null is returned, so callers must handle null.
     */
    public static PersistedState acquireCrossProcessLock(Context context) {
        FileChannel open = null;
        FileLock lock = null;
        IOException e;
        try {
            open = new RandomAccessFile(new File(context.getFilesDir(), "generatefid.lock"), "rw").getChannel();
            // FileChannel.lock blocks the calling thread until no other process holds the file
            // lock.
            lock = open.lock();
            return new PersistedState(open, lock, false);
        } catch (IOException ex) {
            e = ex;
        }

        Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
        // If lock() itself threw, lock is still null and only the channel needs closing.
        if (lock != null) {
            try {
                lock.release();
            } catch (IOException ex) {
                // dont care
            }
        }
        if (open != null) {
            try {
                open.close();
            } catch (IOException ex) {
                // dont care
            }
        }

        return null;
    }

    @Override
    public int previousNonSpace(int off) {
        // Steps backward through the boundaries of the BoundaryText in second and returns the
        // first boundary whose preceding character in the text in first is not whitespace. For
        // example, in "a  b" from 3, if preceding yields 2 and then 1: the char at 1 is a space,
        // the char at 0 is 'a', so the result is 1.
        for (; ; ) {
            off = ((BoundaryText) second).preceding(off);
            // Offset 0 must stop the walk because the check below reads off - 1.
            if ((off == -1) || (off == 0)) {
                return -1;
            }
            if (!Character.isWhitespace(((CharSequence) first).charAt(off - 1))) {
                return off;
            }
        }
    }

    @Override
    public HandlerRegistry putHandler(Class c, Consumer2 h) {
        ((HashMap) first).put(c, h);
        ((HashMap) second).remove(c);

        return this;
    }

    @Override
    public int previousNonSpaceFrom(int off) {
        // Unlike previousNonSpace, this tests the character at the boundary itself, so offset 0 is
        // a valid answer.
        for (; ; ) {
            off = ((BoundaryText) second).preceding(off);
            if (off == -1) {
                return -1;
            }
            if (!Character.isWhitespace(((CharSequence) first).charAt(off))) {
                return off;
            }
        }
    }

    @Override
    public int previousNonSpaceBefore(int off) {
        // Moves forward with following and tests the character just before each boundary; a
        // returned boundary is always at least 1, so off - 1 stays in range.
        for (; ; ) {
            off = ((BoundaryText) second).following(off);
            if (off == -1) {
                return -1;
            }
            if (!Character.isWhitespace(((CharSequence) first).charAt(off - 1))) {
                return off;
            }
        }
    }

    @Override
    public int nextNonSpace(int off) {
        for (; ; ) {
            // Forward walk that tests the character at the boundary; reaching the text length
            // returns -1 because charAt(length) would throw.
            off = ((BoundaryText) second).following(off);
            final CharSequence local = ((CharSequence) first);
            if ((off == -1) || (off == local.length())) {
                return -1;
            }
            if (!Character.isWhitespace(local.charAt(off))) {
                return off;
            }
        }
    }

    @Override
    public void clearEntries() {
        // Each entry's callback receives its id with a null result before its handle is cancelled,
        // then the list is emptied. addEntry and removeEntriesFor lock the same object, so the
        // list can't change mid-loop.
        synchronized (this.first) {
            ArrayList arrayList = (ArrayList) this.second;
            Iterator iterator = arrayList.iterator();
            while (iterator.hasNext()) {
                ListenerEntry entry = (ListenerEntry) iterator.next();
                entry.callback.deliver(entry.id, null);
                entry.handle.cancel();
            }
            arrayList.clear();
        }
    }

    @Override
    public void addEntry(int i, CancelHandle handle, IdCallback callback) {
        synchronized (this.first) {
            ArrayList arrayList = (ArrayList) this.second;
            arrayList.add(new ListenerEntry(i, handle, callback));
        }
    }

    @Override
    public Object execute() {
        // Runs an OrderDao built from the repository and the QueryContext inside the repository's
        // transaction and returns what the transaction returns.
        RepositoryHolder request = (RepositoryHolder) first;
        QueryContext player = (QueryContext) second;

        EventRepository repository = (EventRepository) request.repository;
        return repository.runInTransaction(new OrderDao(repository, player));
    }

    @Override
    public void removeEntriesFor(CancelHandle handle) {
        synchronized (this.first) {
            ArrayList arrayList = (ArrayList) this.second;
            Iterator iterator = arrayList.iterator();
            while (iterator.hasNext()) {
                ListenerEntry entry = (ListenerEntry) iterator.next();
                // Each entry whose handle equals the argument cancels the passed handle once.
                if(Objects2.areEqual(entry.handle, handle)) {
                    handle.cancel();
                    iterator.remove();
                }
            }
        }
    }

    @Override
    public Object get() {
        Context context = (Context) ((ContextHolder) first).context;
        // The value from the ProgressAdapter must be a ByteHolder, or the cast in the constructor
        // call fails.
        Object obj = ((ProgressAdapter) second).get();


        return new ContextComponent(context, (ByteHolder) obj);
    }

    public TextFieldValue applyEdits(List editCommands) {
        EditCommand currentCommand = null;
        // Applies each command in list order to the EditingBuffer in second, then snapshots the
        // buffer into a new TextFieldValue, stores it in first and returns it, so the next batch
        // starts from this value.
        try {
            int size = editCommands.size();
            for (int i = 0; i < size; i++) {
                currentCommand = (EditCommand) editCommands.get(i);
                currentCommand.applyTo((EditingBuffer) second);
            }
        } catch (Exception e) {
            // A failure can leave the buffer partly edited. The message records its length,
            // composition and selection, then joinTo writes the batch with a limit of 60, given
            // the failing command through Callback2, and the cause is rethrown wrapped.
            StringBuilder sb = new StringBuilder();
            int length = ((BoundaryText) ((EditingBuffer) second).text).length();
            TextRange composition = ((EditingBuffer) second).getComposition();
            EditingBuffer failedBuffer = (EditingBuffer) second;
            String m = TextRange.format(RangePacking.pack(failedBuffer.selectionStart, failedBuffer.selectionEnd));
            sb.append("Error while applying EditCommand batch to buffer (length=" + length + ", composition=" + composition + ", selection=");
            sb.append(m);
            sb.append("):");
            sb.append('\n');
            CollectionUtils.joinTo(editCommands, sb, new Callback2(currentCommand, this), 60);
            throw new RuntimeException(sb.toString(), e);
        }
        EditingBuffer buffer = (EditingBuffer) second;
        // Throws NullPointerException early if the buffer slot is null.
        buffer.getClass();
        AnnotatedText annotatedText = new AnnotatedText(((BoundaryText) buffer.text).toString());
        EditingBuffer selectionBuffer = (EditingBuffer) second;
        long packedSelection = RangePacking.pack(selectionBuffer.selectionStart, selectionBuffer.selectionEnd);
        TextRange selectionRange = new TextRange(packedSelection);
        TextRange keptSelection = null;
        // A previous ranged selection keeps the buffer's selection as is. A previous collapsed
        // selection makes the new one rebuilt from min and max, so start 5, end 2 becomes 2..5.
        if (!TextRange.isCollapsed(((TextFieldValue) first).selection)) {
            keptSelection = selectionRange;
        }
        TextFieldValue value = new TextFieldValue(annotatedText, keptSelection != null ? keptSelection.packedValue : RangePacking.pack(TextRange.getMin(packedSelection), TextRange.getMax(packedSelection)), ((EditingBuffer) second).getComposition());
        first = value;
        return value;
    }

    /** Same as applyEdits. */
    public TextFieldValue apply(List editCommands) {
        return applyEdits(editCommands);
    }

    public AnnotatedField build() {
        // A null map yields an empty map; otherwise a copy is wrapped unmodifiable, so later
        // putAnnotation calls don't change fields already built.
        return new AnnotatedField((String) first, ((HashMap) second) == null ? Collections.emptyMap() : Collections.unmodifiableMap(new HashMap((HashMap) second)));
    }

    public void persistInstallation(InstallationRecord installation) {
        JSONObject json = new JSONObject();
        try {
            // The status is stored as an ordinal; readInstallation maps it back through
            // ColorTypeMapper.values(5).
            json.put("Fid", installation.fid);
            json.put("Status", ColorTypeMapper.ordinalOf(installation.status));
            json.put("AuthToken", installation.authToken);
            json.put("RefreshToken", installation.refreshToken);
            json.put("TokenCreationEpochInSecs", installation.tokenCreationEpochInSecs);
            json.put("ExpiresInSecs", installation.expiresInSecs);
            json.put("FisError", installation.fisError);
            AppInstance app = (AppInstance) second;
            app.ensureNotDeleted();
            // Writes to a temp file in the same directory and then renames it onto the File in
            // first, so the target is never written in place. Any JSON or IO error, including a
            // failed rename, is swallowed.
            File tmpFile = File.createTempFile("PersistedInstallation", "tmp", app.applicationContext.getFilesDir());
            FileOutputStream out = new FileOutputStream(tmpFile);
            boolean written = false;
            try {
                out.write(json.toString().getBytes("UTF-8"));
                out.close();
                written = true;
            } finally {
                if (!written) {
                    try {
                        out.close();
                    } catch (IOException ex) {
                        // dont care
                    }
                    tmpFile.delete();
                }
            }
            if (!tmpFile.renameTo((File) first)) {
                throw new IOException("unable to rename the tmpfile to PersistedInstallation");
            }
        } catch (JSONException | IOException e) {
            // dont care
        }
    }

    public InstallationRecord readInstallation() {
        JSONObject json = null;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // Reads the whole file into memory in 16 KiB chunks before parsing.
        byte[] buf = new byte[16384];

        try {
            FileInputStream input = new FileInputStream((File) first);
            Throwable cause = null;

            try {
                while (true) {
                    int bytesRead = input.read(buf, 0, buf.length);
                    if (bytesRead < 0) {
                        json = new JSONObject(bos.toString());
                        break;
                    }

                    bos.write(buf, 0, bytesRead);
                }
            } catch (Throwable throwable1) {
                // Mirrors try-with-resources: if the body threw, a close failure is suppressed so
                // the original exception propagates.
                cause = throwable1;
                throw throwable1;
            } finally {
                if (cause != null) {
                    try {
                        input.close();
                    } catch (Throwable throwable2) {
                        // dont care
                    }
                } else {
                    input.close();
                }
            }
        } catch (IOException | JSONException e) {
            // A missing file, IO error or bad JSON becomes an empty object, so every field takes
            // the defaults below: null strings, 0 numbers, Status 0.
            json = new JSONObject();
        }

        String fid = json.optString("Fid", null);
        int values = json.optInt("Status", 0);
        String authToken = json.optString("AuthToken", null);
        String token = json.optString("RefreshToken", null);
        long l = json.optLong("TokenCreationEpochInSecs", 0L);
        long expSecs = json.optLong("ExpiresInSecs", 0L);
        String fisError = json.optString("FisError", null);

        // A stored index outside the array from values(5) throws ArrayIndexOutOfBoundsException. A
        // mapped value of 0 counts as a missing registration status and produces null.
        int value = ColorTypeMapper.values(5)[values];
        if (value != 0) {
            String missing = "";
            if (value == 0) {
                missing = missing + " registrationStatus";
            }
            if (!missing.isEmpty()) {
                Checks.fail("Missing required properties:".concat(missing));
                return null;
            }
            // The constructor takes expiresInSecs before tokenCreationEpochInSecs, the reverse of
            // the JSON order.
            return new InstallationRecord(fid, value,authToken, token, expSecs, l, fisError);
        } else {
            ExceptionUtil.failNull("Null registrationStatus");
            return null;
        }
    }

    public String getLog4jProperty(PropertyLookup propertySource, String name) {
        // The ThreadLocal in second marks a lookup in progress on this thread. A nested call sees
        // it set, skips the source and returns null with a warning. The finally block clears the
        // mark even when the source throws.
        ThreadLocal currentSource = (ThreadLocal) second;
        PropertyLookup propertySource2 = (PropertyLookup) currentSource.get();
        if (propertySource2 == null) {
            currentSource.set(propertySource);

            try {
                return propertySource.getProperty(name);
            } catch (Exception e) {
                InternalLogger logger = PropertySources.LOGGER;
                String fqcn = LoggerBase.FQCN;
                LogLevel level = LogLevel.WARN;
                // Checks the level first so the message object is only built when WARN is enabled.
                if (logger.isEnabled(level)) {
                    LogMessage message = logger.messageFactory.newMessage("Failed to retrieve Log4j property {} from property source {}.", name, propertySource, e);
                    logger.logMessage(fqcn, level, null, message, message.getThrowable());
                }
            } finally {
                currentSource.remove();
            }
        }
        PropertySources.LOGGER.warn("Recursive call to `getProperty()` from property source {}.", propertySource2);
        return null;
    }

    public void putAnnotation(Annotation annotation) {
        Map map = (HashMap) second;
        if (map == null) {
            map = new HashMap();
            second = map;
        }
        map.put(annotation.annotationType(), annotation);
    }

    public void notifyAllResults(boolean z, Status status) {
        HashMap hashMap;
        // Both maps are copied under their own locks and completed from the copies, so the
        // callbacks run without holding either map lock. An entry is completed when its Boolean is
        // true, or always when z is true. Results in first receive the status; completions in
        // second fail with an ApiStatusException wrapping it.
        synchronized ((Map) first) {
            hashMap = new HashMap((Map) first);
        }
        HashMap hashMap2;
        synchronized ((Map) second) {
            hashMap2 = new HashMap((Map) second);
        }
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            if (z || ((Boolean) entry.getValue()).booleanValue()) {
                ((BasePendingResult) entry.getKey()).forceFailureUnlessReady(status);
            }
        }
        for (Map.Entry entry2 : (Set<Map.Entry>) hashMap2.entrySet()) {
            if (z || ((Boolean) entry2.getValue()).booleanValue()) {
                ((PendingCompletion) entry2.getKey()).trySetException(new ApiStatusException(status));
            }
        }
    }

    public void onActionModeDestroyed(SupportActionMode mode) {
        // The framework callback hears about destruction first, through the shared wrapper for
        // this support mode.
        RoundRepository roundRepository = (RoundRepository) this.first;
        ((ActionMode.Callback) roundRepository.callback).onDestroyActionMode(roundRepository.getOrCreateWrapper(mode));

        AppCompatDelegateCore delegate = (AppCompatDelegateCore) second;
        if (delegate.actionModePopup != null) {
            delegate.window.getDecorView().removeCallbacks(delegate.showActionModePopup);
        }
        if (delegate.actionModeView != null) {
            ViewAnimator fadeAnim = delegate.fadeAnim;
            // Cancels an earlier fade so two animators don't drive the same view's alpha.
            if (fadeAnim != null) {
                fadeAnim.cancel();
            }
            ViewAnimator b = ViewCompatHelper.animate(delegate.actionModeView);
            b.alpha(0.0f);
            delegate.fadeAnim = b;
            b.setListener(new ViewAnimationListener(this, (byte)2));
        }
        // The AppCompat callback receives the finishing mode before the delegate's reference is
        // cleared.
        delegate.appCompatCallback.onSupportActionModeFinished(delegate.actionMode);
        delegate.actionMode = null;
        View view = delegate.subDecor;
        WeakHashMap weakHashMap = ViewCompatHelper.VIEW_TAGS;
        view.requestApplyInsets();
        delegate.updateBackCallbackState();
    }

    public boolean onActionModePrepared(SupportActionMode mode, Menu menu) {
        View view = ((AppCompatDelegateCore) second).subDecor;
        WeakHashMap weakHashMap = ViewCompatHelper.VIEW_TAGS;
        view.requestApplyInsets();
        RoundRepository roundRepository = (RoundRepository) this.first;
        ActionMode.Callback callback = (ActionMode.Callback) roundRepository.callback;
        ActionModeWrapper orCreateWrapper = roundRepository.getOrCreateWrapper(mode);
        BaseArrayMap baseArrayMap = (BaseArrayMap) roundRepository.menuCache;
        // menuCache keeps one MenuWrapper per support menu, so repeated prepares reuse the wrapper
        // instead of allocating a new one.
        Menu menu2 = (Menu) baseArrayMap.get(menu);
        if (menu2 == null) {
            menu2 = new MenuWrapper((Context) roundRepository.context, (androidx.core.internal.view.SupportMenu) menu);
            baseArrayMap.put(menu, menu2);
        }
        return callback.onPrepareActionMode(orCreateWrapper, menu2);
    }

    @Override
    public Object then(ResultTask task) {
        Context context = (Context) first;
        Intent intent = (Intent) second;
        // Any result other than 402 passes the original task through unchanged. A 402 resends the
        // Intent via ServiceBinder and maps that task's result with RESULT_MAPPER on
        // InlineExecutors.DIRECT.
        if (((Integer) task.getResult()).intValue() != 402) {
            return task;
        }
        return ServiceBinder.sendToService(context, intent).continueWith(InlineExecutors.DIRECT, SharedContinuations.RESULT_MAPPER);
    }

    @Override
    public void onError(String error) {
        SettingsActivity settingsActivity = (SettingsActivity) ((ActionClickListener3) second).activity;

        MaterialButton checkUpdateButton = (MaterialButton) first;
        // The button is re-enabled and made fully opaque again. The error text is shown, or the
        // generic failure string when it is null or blank.
        checkUpdateButton.setEnabled(true);
        checkUpdateButton.setAlpha(1f);

        String msg = error == null || error.trim().isEmpty()
                ? settingsActivity.getString(R.string.settings_check_update_failed)
                : error;
        SnackbarHelper.showShort(settingsActivity, msg);
    }

    @Override
    public void onFailure(Throwable th) {
        // Only cancellation is expected, so any other throwable makes checkState's condition
        // false. Either way the consumer in first receives outcome 1 with the Surface, while
        // onSuccess sends outcome 0.
        boolean z = th instanceof RequestCancelledException;
        StringBuilder sb = new StringBuilder();
        sb.append("Camera surface session should only fail with request cancellation. Instead failed due to:\n");
        sb.append(th);
        Logger22.checkState(sb.toString(), z);
        ((ResultConsumer) first).accept(new SurfaceOutcome(1, (Surface) second));
    }

    @Override
    public void onResult(boolean updateAvailable) {
        MaterialButton checkUpdateButton = (MaterialButton) first;
        checkUpdateButton.setEnabled(true);
        checkUpdateButton.setAlpha(1f);

        // A snackbar is shown only when no update exists; nothing more is done here when one is
        // available.
        if (!updateAvailable) {
            SettingsActivity settingsActivity = (SettingsActivity) ((ActionClickListener3) second).activity;
            SnackbarHelper.showShort(settingsActivity, settingsActivity.getString(R.string.settings_already_latest));
        }
    }

    @Override
    public void onSuccess(Object o) {
        ((ResultConsumer) first).accept(new SurfaceOutcome(0, (Surface) second));
    }
}
