/*
 * Holds one mutable int tagged with a long id; assign copies the int from another TimedValue, and
 * create makes a new node with the same int and a fresh id.
 */
package unnamed;

public final class TimedValue extends TimedNode {
   public int value;

   public TimedValue(long id, int value) {
      super(id);
      this.value = value;
   }

   @Override
   public final void assign(TimedNode other) {
      this.value = ((TimedValue)other).value;
   }

   @Override
   public final TimedNode create(long id) {
      return new TimedValue(id, this.value);
   }
}
