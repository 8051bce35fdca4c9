/*
 * Abstract base for animators stepping between two InsetsRect values toward an InsetsTarget;
 * subclasses define advance and finish.
 */
package unnamed;

public abstract class TimedAnimator {
   public InsetsRect endPoint;
   public InsetsTarget animation;
   public int state;
   public boolean started;
   public InsetsRect startPoint;

   public abstract void advance(float fraction);

   public abstract void finish(float fraction);
}
