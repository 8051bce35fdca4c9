/*
 * Supplies a request body to Cronet as an UploadDataProvider: the constructor takes the body from
 * the request, makes a bounded chunk queue and starts a DispatchTask on a shared cached thread
 * pool.
 */
package unnamed;

import com.huawei.hms.framework.common.ExecutorsUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;

import org.chromium.net.UploadDataProvider;

public final class CronetUploadProvider extends UploadDataProvider {
    public static final byte[] EMPTY_BUFFER = new byte[0];
    public static final ExecutorService UPLOAD_EXECUTOR = ExecutorsUtils.newCachedThreadPool("cronet_upload_task");
    public final LinkedBlockingQueue chunkQueue;
    public final UploadBody requestBody;

    public CronetUploadProvider(UploadRequest request) {
        this.requestBody = request.getBody();
        this.chunkQueue = new LinkedBlockingQueue(22);
        // Both fields are assigned before this call, so the task sees them set.
        UPLOAD_EXECUTOR.execute(new DispatchTask(this, (byte) 25));
    }
}
