/*
 * Copy-on-write access to a StateHolderBase state: when the state is mutable, its defaultState is
 * frozen before the superclass is asked for the object, and taking an own copy clones any
 * non-empty defaultState.
 */
package unnamed;

public abstract class CopyOnWriteWrapper extends ContextWrapper {
   @Override
   public final GeneratedMessageLite getWritable() {
      // An immutable state is handed back directly without calling the superclass.
      if (!((StateHolderBase) this.state).isMutable()) {
         return this.state;
      }
      ((StateHolderBase) this.state).defaultState.makeImmutable();
      return super.getWritable();
   }

   @Override
   public final MessageLite getReadable() {
      if (!((StateHolderBase) this.state).isMutable()) {
         return this.state;
      }
      ((StateHolderBase) this.state).defaultState.makeImmutable();
      return super.getWritable();
   }

   @Override
   public final void ensureOwnCopy() {
      super.ensureOwnCopy();
      // The shared empty instance is never modified; any other one is cloned before changes.
      if (((StateHolderBase) this.state).defaultState != ExtensionSet.EMPTY) {
         ((StateHolderBase) this.state).defaultState = ((StateHolderBase) this.state).defaultState.clone();
      }
   }

   public CopyOnWriteWrapper(GeneratedMessageLite defaultState) {
      super(defaultState);
   }
}
