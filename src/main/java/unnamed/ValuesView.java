/*
 * A Collection view over the values held in an ArrayMap2 that adds no state of its own: queries and
 * removals go straight to the backing object, so the view always shows its current contents.
 * Values are read by position through valueAt(i) for i below size, and removed by position through removeAt.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;

public final class ValuesView implements Collection {
   public final ArrayMap2 backing;

   public ValuesView(ArrayMap2 map) {
      this.backing = map;
   }

   /**
    * Adding through the view is refused; both add methods always throw.
    */
   public final boolean add(Object element) {
      throw new UnsupportedOperationException();
   }

   public final boolean addAll(Collection elements) {
      throw new UnsupportedOperationException();
   }

   public final void clear() {
      this.backing.clear();
   }

   public final boolean contains(Object element) {
      // A non-negative result from a(element) counts as present, and remove below passes that same
      // result to h as the position to drop.
      return this.backing.indexOfValue(element) >= 0;
   }

   public final boolean containsAll(Collection c) {
      Iterator iterator = c.iterator();

      // An empty argument yields true; otherwise the loop stops at the first element that is not
      // contained.
      do {
         if (!iterator.hasNext()) {
            return true;
         }
      } while(this.contains(iterator.next()));

      return false;
   }

   public final boolean isEmpty() {
      return this.backing.isEmpty();
   }

   public final Iterator iterator() {
      return new ar(this.backing, (byte)1);
   }

   public final boolean remove(Object element) {
      BaseArrayMap map = this.backing;
      int index = map.indexOfValue(element);
      if (index >= 0) {
         map.removeAt(index);
         return true;
      } else {
         return false;
      }
   }

   public final boolean removeAll(Collection elements) {
      BaseArrayMap map = this.backing;
      int size = map.size;
      boolean changed = false;

      for(int i = 0; i < size; ++i) {
         if (elements.contains(map.valueAt(i))) {
            map.removeAt(i);
            // After h(i) the same index is tried again and the bound shrinks, since the loop
            // treats h as taking that slot out: with values x, y, z and elements {x, y}, index 0
            // drops x, then y, now at 0, is dropped too, leaving size 1.
            --i;
            --size;
            changed = true;
         }
      }

      return changed;
   }

   public final boolean retainAll(Collection elements) {
      BaseArrayMap map = this.backing;
      int size = map.size;
      boolean changed = false;

      for(int i = 0; i < size; ++i) {
         if (!elements.contains(map.valueAt(i))) {
            map.removeAt(i);
            --i;
            --size;
            changed = true;
         }
      }

      return changed;
   }

   public final int size() {
      return this.backing.size;
   }

   public final Object[] toArray() {
      BaseArrayMap map = this.backing;
      Object[] result = new Object[map.size];
      int i = 0;

      for(int length = result.length; i < length; ++i) {
         result[i] = map.valueAt(i);
      }

      return result;
   }

   public final Object[] toArray(Object[] array) {
      BaseArrayMap map = this.backing;
      int size = map.size;
      Object[] result;
      if (array.length < size) {
         result = (Object[])Array.newInstance(array.getClass().getComponentType(), size);
      } else {
         result = array;
      }

      for(int i = 0; i < size; ++i) {
         result[i] = map.valueAt(i);
      }

      // As the Collection contract asks, a larger caller array gets null just after the last
      // value: with length 5 and 3 values, slot 3 becomes null and slot 4 is left as it was.
      if (result.length > size) {
         result[size] = null;
      }

      return result;
   }
}
