/*
 * Plain holder pairing an android.util.Rational with two float values.
 */
package unnamed;

import android.util.Rational;

public final class AspectRatioInfo {

  public Rational aspectRatio;

  public float valueX;
  public float valueY;

}
