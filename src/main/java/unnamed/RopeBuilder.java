/*
 * Builds a balanced rope by pushing leaves onto a stack and merging neighbours shorter than the
 * minimum length for their depth. Composite nodes are walked left then right, so only leaves reach
 * the stack.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayDeque;
import java.util.Arrays;

public final class RopeBuilder {
   /**
    * Holds an ArrayDeque of pending subtrees; appendNode casts it, so any other value fails there.
    */
   public Serializable stack;

   // Pushes a leaf, merging smaller pieces on the stack so the tree stays balanced.
   public void appendNode(ByteSequence node) {
      ArrayDeque stack = (ArrayDeque)this.stack;
      if (node.isLeaf()) {
         int length = node.length();
         // A miss returns -(insertion point) - 1, so -(d + 1) - 1 is the slot before insertion,
         // e.g. insertion point 3 gives 2: the largest depth whose minimum length does not exceed
         // the leaf's.
         int depth = Arrays.binarySearch(RopeSequence.minLengthByDepth, length);
         if (depth < 0) {
            depth = -(depth + 1) - 1;
         }

         int limit = RopeSequence.minLength(depth + 1);
         // If the top is at least the next depth's minimum, the leaf is pushed alone; otherwise
         // shorter pieces are folded together before joining it.
         if (!stack.isEmpty() && ((ByteSequence)stack.peek()).length() < limit) {
            limit = RopeSequence.minLength(depth);
            ByteSequence merged = (ByteSequence)stack.pop();

            while(!stack.isEmpty() && ((ByteSequence)stack.peek()).length() < limit) {
               ByteSequence previous = (ByteSequence)stack.pop();
               merged = new RopeSequence(previous, merged);
            }

            RopeSequence rope = new RopeSequence(merged, node);

            // The new rope keeps absorbing its left neighbour while that neighbour is shorter than
            // the limit derived from rope.depth.
            while(!stack.isEmpty()) {
               length = rope.length();
               depth = Arrays.binarySearch(RopeSequence.minLengthByDepth, length);
               int index = depth;
               if (depth < 0) {
                  index = -(depth + 1) - 1;
               }

               limit = RopeSequence.minLength(index + 1);
               if (((ByteSequence)stack.peek()).length() >= limit) {
                  break;
               }

               ByteSequence previous = (ByteSequence)stack.pop();
               rope = new RopeSequence(previous, rope);
            }

            stack.push(rope);
         } else {
            stack.push(node);
         }
      } else {
         if (node instanceof RopeSequence) {
            RopeSequence rope = (RopeSequence)node;
            this.appendNode(rope.left);
            this.appendNode(rope.right);
         } else {
            // Any other non-leaf type is reported through Checks and never added to the stack.
            StringBuilder message = new StringBuilder("Has a new type of ByteString been created? Found ");
            message.append(node.getClass());
            Checks.reportFailure(message.toString());
         }
      }
   }
}
