/*
 * Interpolates animation values for Android's TypeEvaluator; kind 0, held by the shared
 * colorEvaluator, blends packed ARGB integers through evaluateColor.
 */
package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Matrix;

public final class ArgbEvaluator implements TypeEvaluator {
   public static final ArgbEvaluator colorEvaluator = new ArgbEvaluator((byte)0);
   public final byte kind;

   public ArgbEvaluator(byte kind) {
      this.kind = kind;
   }

   // Blends two ARGB colours in linear light (gamma 2.2), alpha linearly.
   public static Integer evaluateColor(float fraction, Integer startValue, Integer endValue) {
      int start = startValue;
      // Each channel is shifted down, masked to 0..255 and scaled to 0..1; e.g. 0x80FF0000 gives
      // alpha about 0.502 and red 1.0.
      float startA = (float)(start >> 24 & 255) / 255.0F;
      int end = endValue;
      // Colour channels are raised to the power 2.2 before blending, so the mix happens in
      // approximately linear light, while alpha stays as is.
      float startR = (float)Math.pow((double)((float)(start >> 16 & 255) / 255.0F), 2.2D);
      float startG = (float)Math.pow((double)((float)(start >> 8 & 255) / 255.0F), 2.2D);
      float startB = (float)Math.pow((double)((float)(start & 255) / 255.0F), 2.2D);
      float endR = (float)Math.pow((double)((float)(end >> 16 & 255) / 255.0F), 2.2D);
      float endG = (float)Math.pow((double)((float)(end >> 8 & 255) / 255.0F), 2.2D);
      float endB = (float)Math.pow((double)((float)(end & 255) / 255.0F), 2.2D);
      // Each channel is blended by InputTextHelper.interpolate from its end and start values at
      // the given fraction.
      float alpha = InputTextHelper.interpolate((float)(end >> 24 & 255) / 255.0F, startA, fraction, startA);
      float red = InputTextHelper.interpolate(endR, startR, fraction, startR);
      float green = InputTextHelper.interpolate(endG, startG, fraction, startG);
      float blue = InputTextHelper.interpolate(endB, startB, fraction, startB);
      // The exponent 1/2.2 undoes the earlier gamma step; e.g. a blended 0.5 becomes about 0.73,
      // times 255 about 186.
      float redValue = (float)Math.pow((double)red, 0.45454545454545453D) * 255.0F;
      float greenValue = (float)Math.pow((double)green, 0.45454545454545453D) * 255.0F;
      float blueValue = (float)Math.pow((double)blue, 0.45454545454545453D) * 255.0F;
      int alphaBits = Math.round(alpha * 255.0F) << 24;
      // Rounded channels are shifted back into their byte positions and ORed into one ARGB
      // integer.
      int argb = Math.round(redValue) << 16 | alphaBits | Math.round(greenValue) << 8;
      return Math.round(blueValue) | argb;
   }

   @Override
   public final Object evaluate(float fraction, Object startValue, Object endValue) {
      byte kind = this.kind;
      switch(kind) {
         case 0:
            return evaluateColor(fraction, (Integer)startValue, (Integer)endValue);
         default:
            Matrix startMatrix = (Matrix)startValue;
            Matrix endMatrix = (Matrix)endValue;
            return null;
      }
   }
}
