/*
 * Holds thin static wrappers around `RenderNode`, `MotionEvent` and `SignalStrength` calls. The
 * wrapped platform methods need API level 29 or newer, and collecting them here keeps those calls
 * out of the classes that use them. No state is kept, and each method forwards its arguments
 * unchanged.
 */
package unnamed;

import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.RenderNode;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthLte;
import android.telephony.SignalStrength;
import android.view.MotionEvent;

import java.util.List;

public abstract class ViewApiHelper {
    public static void setPivotX(RenderNode renderNode, float f) {
        renderNode.setPivotX(f);
    }

    /**
     * Index 1 refers to the second pointer down, so the call is valid only while at least two
     * pointers are down. The `getSecondPointerY` method has the same requirement.
     */
    public static float getSecondPointerX(MotionEvent motionEvent) {
        return motionEvent.getRawX(1);
    }

    public static void setPivotY(RenderNode renderNode, float f) {
        renderNode.setPivotY(f);
    }

    /**
     * Index 0 is the first pointer down and exists for every touch event.
     */
    public static float getFirstPointerY(MotionEvent motionEvent) {
        return motionEvent.getRawY(0);
    }

    /**
     * Returns only the LTE entries among the current signal strengths. The list may be empty when
     * no LTE cell is reported.
     */
    public static List getLteSignalStrengths(SignalStrength signalStrength) {
        return signalStrength.getCellSignalStrengths(CellSignalStrengthLte.class);
    }

    public static void enableOverlappingRendering(RenderNode renderNode) {
        renderNode.setHasOverlappingRendering(true);
    }

    public static void setRotationX(RenderNode renderNode, float f) {
        renderNode.setRotationX(f);
    }

    public static void setOutline(RenderNode renderNode, Outline outline) {
        renderNode.setOutline(outline);
    }

    /**
     * Passing false means the node is not drawn into its own compositing layer; `paint` is passed
     * on unchanged.
     */
    public static void disableCompositingLayer(RenderNode renderNode, Paint paint) {
        renderNode.setUseCompositingLayer(false, paint);
    }

    public static void setClipToBounds(RenderNode renderNode, boolean z) {
        renderNode.setClipToBounds(z);
    }

    public static float getSecondPointerY(MotionEvent motionEvent) {
        return motionEvent.getRawY(1);
    }

    public static List getCdmaSignalStrengths(SignalStrength signalStrength) {
        return signalStrength.getCellSignalStrengths(CellSignalStrengthCdma.class);
    }

    public static void disableOverlappingRendering(RenderNode renderNode) {
        renderNode.setHasOverlappingRendering(false);
    }

    public static void setCameraDistance(RenderNode renderNode, float f) {
        renderNode.setCameraDistance(f);
    }

    public static void setClipToOutline(RenderNode renderNode, boolean z) {
        renderNode.setClipToOutline(z);
    }

    public static float getFirstPointerX(MotionEvent motionEvent) {
        return motionEvent.getRawX(0);
    }
}
