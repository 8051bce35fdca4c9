/*
 * Draws a pointed bump on a shape edge as two straight segments rising from either side of the
 * center to an apex. The radius is reduced slightly at construction.
 */
package unnamed;

public final class CurvedTabShape extends EdgeShape {
   public final float radius;

   public CurvedTabShape(float radius) {
      super((byte)0);
      this.radius = radius - 0.001F;
   }

   // Pointed bump centred on the edge.
   @Override
   public final void addToPath(float length, float center, float interpolation, PathBuilder path) {
      double radius = (double)this.radius;
      // offset is radius·√2/2, e.g. about 7.07 for radius 10; height then equals the same value,
      // since r² − offset² = offset².
      float offset = (float)(Math.sqrt(2.0D) * radius / 2.0D);
      float height = (float)Math.sqrt(Math.pow(radius, 2.0D) - Math.pow((double)offset, 2.0D));
      float startX = center - offset;
      float r = this.radius;
      // The apex y is -(√2 − 1)·radius, about -4.14 for radius 10; both end points add height to
      // that y.
      path.start(startX, (float)(-(Math.sqrt(2.0D) * (double)r - (double)r)) + height, 270.0F, 0.0F);
      path.lineTo(center, (float)(-(Math.sqrt(2.0D) * (double)this.radius - (double)this.radius)));
      path.lineTo(center + offset, (float)(-(Math.sqrt(2.0D) * (double)this.radius - (double)this.radius)) + height);
   }
}
