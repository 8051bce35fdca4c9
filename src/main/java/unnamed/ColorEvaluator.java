/*
 * Animator evaluator that interpolates the three channels of two ColorHolder values by the given
 * fraction through MathUtils.lerp.
 */
package unnamed;

import android.animation.TypeEvaluator;

public final class ColorEvaluator implements TypeEvaluator {
    public static final ColorEvaluator INSTANCE = new ColorEvaluator();
    public final ColorHolder result;

    public ColorEvaluator() {
        this.result = new ColorHolder();
    }

    @Override
    public final Object  evaluate(float fraction, Object startValue, Object endValue) {
        ColorHolder startColor = (ColorHolder) startValue;
        ColorHolder endColor = (ColorHolder) endValue;

        float valueA = MathUtils.lerp(startColor.channelA, endColor.channelA, fraction);
        float valueB = MathUtils.lerp(startColor.channelB, endColor.channelB, fraction);
        float valueC = MathUtils.lerp(startColor.channelC, endColor.channelC, fraction);

        // Every call returns the same ColorHolder, so a caller must copy the value before the next
        // evaluate. Through the shared INSTANCE, all animators using it overwrite one result.
        ColorHolder resultColor = this.result;
        resultColor.channelA = valueA;
        resultColor.channelB = valueB;
        resultColor.channelC = valueC;

        return resultColor;
    }
}
