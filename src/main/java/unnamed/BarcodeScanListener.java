/*
 * Receives the outcome of one text-recognition task on a single ImageFrame. Every path either
 * hands that frame to processFrame or closes it. onComplete only closes the frame; onFailure
 * closes it and then checks the deadline. onSuccess builds candidates, stores them and the stable
 * result on the activity, and decides between reprocessing, recording or giving up on the frame.
 */
package unnamed;

import android.os.SystemClock;

import androidx.camera.core.ImageProxy;

import com.example.hxhapp.SmartBarcodeScannerActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.text.Text;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 识别任务的回调：汇总识别出的文本行，判断是否得到有效结果，
 * 并据此继续处理当前帧，或关闭当前帧后继续扫描。
 */
public final class BarcodeScanListener implements OnCompleteListener, OnFailureListener, OnSuccessListener {

    public final SmartBarcodeScannerActivity activity;
    public final ImageProxy resultCallback;

    public BarcodeScanListener(SmartBarcodeScannerActivity fragment, ImageProxy frame) {
        this.activity = fragment;
        this.resultCallback = frame;
    }

    @Override
    public void onComplete(Task task) {
        int flag = SmartBarcodeScannerActivity.DEFAULT_STATE;
        this.activity.closeFrame(resultCallback);
    }

    @Override
    public void onFailure(Exception e) {
        int flag = SmartBarcodeScannerActivity.DEFAULT_STATE;
        this.activity.closeFrame(resultCallback);
        this.activity.checkDeadline();
    }

    @Override
    public void onSuccess(Object resultObj) {
        Text text = (Text) resultObj;
        int flag = SmartBarcodeScannerActivity.DEFAULT_STATE;
        // Lines keep block order. A null line text becomes empty, and blank lines are dropped: "
        // ab " gives "ab", "   " gives nothing.
        List<String> candidates = new ArrayList<>();
        if (text != null) {
            for (Object item : Collections.unmodifiableList(text.getTextBlocks())) {
                Text.TextBlock block = (Text.TextBlock) item;
                List lines;
                // The block's line list is read under the block's monitor.
                synchronized (block) {
                    lines = block.getLines();
                }
                for (Text.Line line : (List<Text.Line>) lines) {
                    String cleaned = (String) line.getText();
                    if (cleaned == null)
                        cleaned = "";
                    cleaned = cleaned.trim();
                    if (!cleaned.isEmpty())
                        candidates.add(cleaned);
                }
            }
        }
        // Candidates are stored even when empty. stableResult is cleared whenever the new result
        // has no date.
        activity.recentCandidates = ScanResultFactory.fromEachLine(candidates);
        ScanResult currentResult = ScanResultFactory.fromLines(candidates);
        boolean isBest = SmartBarcodeScannerActivity.hasDate(currentResult);
        activity.stableResult = isBest ? currentResult : null;

        // The engine counts as usable when not analyzing, with recognizer and callback present and
        // not closed. A dated result then passes the still-open frame on, and processFrame becomes
        // responsible for it.
        boolean shouldOcrFront = isBest && !activity.analyzing && activity.ocrEngine != null
                && activity.ocrEngine.recognizer != null && activity.ocrEngine.callback != null
                && !activity.ocrEngine.closed;
        if (shouldOcrFront) {
            activity.processFrame(resultCallback);
            return;
        }

        // Dated but engine unusable: the frame is closed first, then the result recorded. A
        // recorded result is posted to the UI as kind 17 and skips the deadline check.
        if (isBest) {
            activity.closeFrame(resultCallback);
            boolean recorded = activity.recordResult(currentResult);
            if (recorded) {
                activity.runOnUiThread(new DispatchTaskRunnable(activity, currentResult, (byte) 17));
                return;
            }
            activity.checkDeadline();
            return;
        }

        // Without a date, a retry needs at least 600 ms since lastAnalysisTime. With last 10,000
        // and now 10,450, the gap is 450, so the frame is closed and the deadline checked.
        boolean shouldCheckBackupShoot = !activity.analyzing && activity.ocrEngine != null
                && activity.ocrEngine.recognizer != null && activity.ocrEngine.callback != null
                && !activity.ocrEngine.closed
                && SystemClock.uptimeMillis() - activity.lastAnalysisTime >= 600L;
        if (shouldCheckBackupShoot) {
            activity.processFrame(resultCallback);
            return;
        }

        activity.closeFrame(resultCallback);
        activity.checkDeadline();
    }
}
