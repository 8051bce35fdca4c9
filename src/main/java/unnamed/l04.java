/*
 * A node attached to a b14 through field d, which must be set before dispose, j or toString is
 * called. dispose detaches the node without locks, using Unsafe compare-and-swap. When the node
 * alone is the b14's state, it swaps that state for c14.g. When the state holds a node list, it
 * marks this node's link as removed.
 */
package unnamed;

import sun.misc.Unsafe;

public abstract class l04 extends bi4 implements tg2, mt3 {
   public b14 d;

   public final void dispose() {
      b14 job = this.j();

      while(true) {
         Object state = job.L();
         if (!(state instanceof l04)) {
            // The state holds a node list: unlink this node from it.
            if (state instanceof mt3 && ((mt3)state).getList() != null) {
               while(true) {
                  Object next = this.f();
                  // A k46 link means this node is already marked removed, and a link back to this
                  // node also ends the call.
                  if (next instanceof k46) {
                     return;
                  }

                  if (next == this) {
                     return;
                  }

                  bi4 nextNode = (bi4)next;
                  Unsafe unsafe = rr.a;
                  long removedOffset = bi4.c;
                  // The k46 marker is cached on the successor and reused by any later removal that
                  // reaches it.
                  k46 removed = (k46)unsafe.getObjectVolatile(nextNode, removedOffset);
                  if (removed == null) {
                     removed = new k46(nextNode);
                     unsafe.putObjectVolatile(nextNode, removedOffset, removed);
                  }

                  Unsafe casUnsafe;
                  long nextOffset;
                  do {
                     casUnsafe = rr.a;
                     nextOffset = bi4.a;
                     // nextNode.c() runs only after this node's link is swapped to the marker. The
                     // loop retries only while the link still equals next; once it changes, the
                     // outer loop re-reads it.
                     if (casUnsafe.compareAndSwapObject(this, nextOffset, next, removed)) {
                        nextNode.c();
                        return;
                     }
                  } while(casUnsafe.getObjectVolatile(this, nextOffset) == next);
               }
            }

            return;
         }

         // Another l04 as the state means this node is not the one installed, so nothing is
         // removed.
         if (state != this) {
            break;
         }

         // This node is the whole state: replace it with the empty state.
         Unsafe unsafe;
         long stateOffset;
         do {
            unsafe = rr.a;
            stateOffset = b14.b;
            // If the state has moved on, the outer loop reloads it and checks again which case
            // applies.
            if (unsafe.compareAndSwapObject(job, stateOffset, state, c14.g)) {
               return;
            }
         } while(unsafe.getObjectVolatile(job, stateOffset) == state);
      }

   }

   public final boolean e() {
      return true;
   }

   public final y55 getList() {
      return null;
   }

   public final b14 j() {
      b14 job = this.d;
      if (job != null) {
         return job;
      } else {
         // If qy3.g returns, throw null raises a NullPointerException, so an unset d always fails
         // here.
         qy3.g("job");
         throw null;
      }
   }

   public boolean k() {
      return true;
   }

   public abstract void l(Throwable cause);

   public final String toString() {
      return this.getClass().getSimpleName() + '@' + l92.a(this) + "[job@" + l92.a(this.j()) + ']';
   }
}
