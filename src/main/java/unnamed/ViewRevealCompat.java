/*
 * Abstract base that pairs a static circular-reveal helper with typeface factory methods each
 * subclass must supply; the fallback-list variant throws unless a subclass overrides it.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewAnimationUtils;

import androidx.core.content.res.FontResourcesParserCompat.FontFamilyFilesResourceEntry;
import androidx.core.provider.FontsContractCompat.FontInfo;

import com.google.android.material.circularreveal.CircularRevealWidget;
import com.google.android.material.circularreveal.CircularRevealWidget.CircularRevealEvaluator;
import com.google.android.material.circularreveal.CircularRevealWidget.CircularRevealProperty;
import com.google.android.material.circularreveal.CircularRevealWidget.RevealInfo;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Circular reveal animation helper and typeface factory methods.
 */
public abstract class ViewRevealCompat {
    public ViewRevealCompat() {
        new ConcurrentHashMap<>();
    }

    /**
     * Builds a set that animates the target's RevealInfo property and the platform circular reveal
     * in parallel, both ending at endRadius. The target must be a View and must already hold a
     * RevealInfo.
     */
    public static AnimatorSet createRevealAnimator(CircularRevealWidget target, float centerX, float centerY,
                                    float endRadius) {

        RevealInfo circularArgs = new RevealInfo(centerX, centerY, endRadius);
        // With a single end value, ObjectAnimator reads the start value from the property when the
        // animation starts, and RevealEvaluator interpolates between the RevealInfo values.
        Animator circularAnimator = ObjectAnimator.ofObject(target, CircularRevealProperty.CIRCULAR_REVEAL,
                CircularRevealEvaluator.CIRCULAR_REVEAL, circularArgs);

        RevealInfo revealInfo = target.getRevealInfo();
        if (revealInfo == null) {
            Checks.throwIllegalState("Caller must set a non-null RevealInfo before calling this.");
            return null;
        }
        // The platform reveal starts from the target's current radius, so an already open reveal
        // grows outward instead of restarting; the centre coordinates are truncated to ints.
        float startRadius = revealInfo.radius;

        // This reveal animator expands the radius of the reveal, thereby revealing more content.
        Animator revealAnimator = ViewAnimationUtils.createCircularReveal((View) target,
                (int) centerX, (int) centerY, startRadius, endRadius);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(circularAnimator, revealAnimator);

        return set;
    }

    public abstract Typeface createFromFontInfo(Context context, FontFamilyFilesResourceEntry fontInfo,
                                                       Resources r, int style);

    public abstract Typeface createFromFontFamily(Context context,
                                                         FontInfo[] families, int style);

    /**
     * Default for subclasses without fallback-list support; calling it always throws.
     */
    public Typeface createFromFontInfoWithFallback(Context context, List fontFamily,
            int style) {
        throw new IllegalStateException("createFromFontInfoWithFallback must only be called on API"
                + " 29+");
    }

    public abstract Typeface createFromResourceFontFile(Context context,
            Resources resources, int id, String path);
}
