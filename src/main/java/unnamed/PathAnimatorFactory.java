/*
 * Builds an ObjectAnimator that drives a property along a Path. Because the converter is null, the
 * property's value type must be PointF.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.graphics.Path;
import android.util.Property;

public abstract class PathAnimatorFactory {
   public static <T, V> ObjectAnimator createPathAnimator(T target, Property<T, V> property, Path path) {
      return ObjectAnimator.ofObject(target, property, null, path);
   }
}
