/*
 * A trie of code points in which each node keeps its children in a SparseArray keyed by code
 * point, and optionally the CodepointTable whose path ends there.
 */
package unnamed;

import android.util.SparseArray;

public final class SparseTrieNode {
   public CodepointTable node;
   public final SparseArray children;

   public SparseTrieNode(int initialCapacity) {
      this.children = new SparseArray<>(initialCapacity);
   }

   public final void insert(CodepointTable table, int index, int len) {
      int charAt = table.getCodepointAt(index);
      SparseTrieNode child = (SparseTrieNode) this.children.get(charAt);
      if (child == null) {
         child = new SparseTrieNode(1);
         this.children.put(table.getCodepointAt(index), child);
      }
      // len is the last index included: index 0 and len 2 create or reuse children for code points
      // 0, 1 and 2, and the table lands on the third.
      if (len > index) {
         child.insert(table, index + 1, len);
      } else {
         child.node = table;
      }
   }
}
