/*
 * Holds an owner, a callback and a value. f creates a StateKeyNode bound to the owner and
 * callback, and g rebinds an existing node to them. Since equality ignores the callback, two equal
 * keys may still bind nodes differently.
 */
package unnamed;

final class StateKey extends vw4 {
   public final xf2 owner;
   public final BinaryCallback callback;
   public final Object value;

   public StateKey(xf2 owner, BinaryCallback callback, Object value) {
      this.owner = owner;
      this.callback = callback;
      this.value = value;
   }

   // The callback takes no part in equality or the hash code.
   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other != null && StateKey.class == other.getClass()) {
            StateKey key = (StateKey)other;
            // owner must be the very same instance, while value is passed to qy3.a.
            if (this.owner != key.owner || !qy3.a(this.value, key.value)) {
               return false;
            }
         } else {
            return false;
         }
      }

      return true;
   }

   @Override
   public final pw4 f() {
      StateKeyNode node = new StateKeyNode();
      node.owner = this.owner;
      node.callback = this.callback;
      return node;
   }

   @Override
   public final void g(pw4 target) {
      StateKeyNode node = (StateKeyNode)target;
      node.owner = this.owner;
      node.callback = this.callback;
   }

   @Override
   public final int hashCode() {
      int ownerHash = this.owner.hashCode();
      // owner and value must be non-null here, or hashCode throws NullPointerException.
      return ClassBinder.combineHash(ownerHash * 31, 31, false) + this.value.hashCode();
   }
}
