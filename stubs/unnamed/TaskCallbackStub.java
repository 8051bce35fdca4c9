/* Stand-in for a Play services callback binder (renamed): a remote answer completes the task source (status 0: success). */
package unnamed;

import android.os.Binder;
import android.os.Parcel;

public final class TaskCallbackStub extends Binder {
    public final TaskSource source;
    public final byte kind;

    public TaskCallbackStub(TaskSource source, byte kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        int status = data.dataAvail() >= 4 ? data.readInt() : 0;
        if (status == 0) source.trySetResult(null);
        else source.trySetException(new IllegalStateException("status " + status));
        return true;
    }
}
