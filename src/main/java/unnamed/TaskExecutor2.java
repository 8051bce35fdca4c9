/*
 * Two roles picked by construction. getInstance() is the app's task executor: a background pool
 * (execute, submit), a single serial worker (executeSerial) and the main thread (post,
 * postToMain, runOnMain). Built with kind 4 it is a JSON converter handing on to Gson.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ScheduledExecutorService;

public final class TaskExecutor2 {
    public static TaskExecutor2 instance;

    public final byte kind;
    public ExecutorService executor;
    public ScheduledExecutorService scheduler;
    public ExecutorService serial;
    public Handler mainHandler;
    public Gson gson;

    public TaskExecutor2(byte kind) {
        this.kind = kind;
        if (kind == 4) {
            gson = new Gson();
        } else {
            executor = Executors.newCachedThreadPool();
            scheduler = Executors.newSingleThreadScheduledExecutor();
            serial = Executors.newSingleThreadExecutor();
            mainHandler = new Handler(Looper.getMainLooper());
        }
    }

    public static synchronized TaskExecutor2 getInstance() {
        if (instance == null) instance = new TaskExecutor2((byte) 0);
        return instance;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }

    public Future<?> submit(Runnable task) {
        return executor.submit(task);
    }

    public void executeTask(FutureTask<?> task) {
        executor.execute(task);
    }

    public void executeSerial(Runnable task) {
        serial.execute(task);
    }

    public void post(Runnable task) {
        mainHandler.post(task);
    }

    public void postToMain(Runnable task) {
        mainHandler.post(task);
    }

    /** Runs at once when already on the main thread, else posts it there. */
    public void runOnMain(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) task.run();
        else mainHandler.post(task);
    }

    public String toJson(Object value) {
        return gson.toJson(value);
    }

    public Object fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public Object fromJsonType(String json, Type type) {
        return fromJson(json, type);
    }
}
