/*
 * Keeps a multimap in MutableScatterMap: a key holds one value, or a MutableScatterSet once it gets a second,
 * different value. putValue and removeValue handle one key, and removeEntriesWithValue scans the
 * map's control words to strip a value from every key. doubleBlock is a separate helper that
 * doubles a 16-byte block.
 */
package unnamed;

import androidx.collection.MutableScatterMap;
import androidx.collection.MutableScatterSet;
import androidx.collection.ScatterMapKt;

public abstract class MultiMapUtils {
   public static final void putValue(final MutableScatterMap map, final Object key, final Object value) {
      // findInsertIndex gives the slot of a present key, or a negative number encoding the free slot where
      // the key would go.
      final int keyPos = map.findInsertIndex(key);

      final boolean didNotContain = keyPos < 0;
      final Object existingValue = didNotContain ? null : map.values[keyPos];

      final Object newValue;
      if (existingValue == null) {
         newValue = value;
      } else if (existingValue instanceof MutableScatterSet) {
         MutableScatterSet valueBag = (MutableScatterSet) existingValue;
         valueBag.add(value);
         newValue = valueBag;
      } else if (existingValue != value) {
         // Reached only for a different instance, since values are compared by reference: an equal
         // but distinct value is still bagged, and the same instance twice leaves the single value
         // as it is.
         MutableScatterSet valueBag = new MutableScatterSet();
         valueBag.add(existingValue);
         valueBag.add(value);
         newValue = valueBag;
      } else {
         newValue = existingValue;
      }

      if (didNotContain) {
         // Decodes the insertion slot from the negative result; keyPos -4 gives index 3.
         final int index = -keyPos - 1;

         map.keys[index] = key;
         map.values[index] = newValue;
      } else {
         final int index = keyPos;

         map.values[index] = newValue;
      }
   }

   public static MutableScatterMap createMap() {
      long[] metadata = ScatterMapKt.EmptyGroup;
      return new MutableScatterMap();
   }

   // Shifts the 128-bit block left by one bit and folds the carry back in with 0x87.
   public static byte[] doubleBlock(final byte[] value) {
      if (value.length == 16) {
         byte[] newValue = new byte[16];
         for (int i = 0; i < 16; i++) {
            // Takes this byte's low seven bits shifted up, plus the next byte's top bit.
            newValue[i] = (byte) ((value[i] << 1) & 0xFE);
            if (i < 15) {
               newValue[i] |= (byte) ((value[i + 1] >> 7) & 0x01);
            }
         }
         // value[0] >> 7 sign-extends to 0 or -1, so the mask yields either 0 or 0x87.
         newValue[15] ^= (byte) ((value[0] >> 7) & 0x87);
         return newValue;
      }
      Checks.fail("value must be a block.");

      return null;
   }

   public static final boolean removeValue(final MutableScatterMap map, final Object key, final Object value) {
      final Object toRemove = map.get(key);
      if (toRemove == null) {
         return false;
      }

      // A bag keeps its key until its last value goes; a single value is matched with equals,
      // unlike putValue's reference check.
      if (toRemove instanceof MutableScatterSet) {
         MutableScatterSet valueBag = (MutableScatterSet) toRemove;
         boolean removed = valueBag.remove(value);

         if (removed && valueBag.isEmpty()) {
            map.remove(key);
         }
         return removed;
      } else if (toRemove.equals(value)) {
         map.remove(key);
         return true;
      }
      return false;
   }

   public static final void removeEntriesWithValue(final MutableScatterMap map, final Object value) {
      final long[] ctrl = map.metadata;

      // Scans the control bytes eight slots at a time; a control byte below 0x80 marks a full slot.
      for (int group = 0, last = ctrl.length - 2; group <= last; group += 1) {
         long word = ctrl[group];
         long m1 = ~word << 7 & (word & 0x8080808080808080L);

         if (m1 != -9187201950435737472L) {
            // count is 7 on the last group (group == last) and 8 before it, so the last group's
            // top slot is never visited and the loop breaks after it.
            final int count = 8 - (~(group - last) >>> 31);
            for (int g = 0; g < count; g++, word >>= 8) {
               if (((int) word & 0xFF) < 0x80) {
                  final int index = (group << 3) + g;

                  final Object key = map.keys[index];
                  final Object currentValue = map.values[index];

                  final boolean toRemove;
                  if (currentValue instanceof MutableScatterSet) {
                     MutableScatterSet valueBag = (MutableScatterSet) currentValue;
                     valueBag.remove(value);
                     toRemove = valueBag.isEmpty();
                  } else {
                     // Single values are matched by reference here, not with equals as in
                     // removeValue.
                     toRemove = currentValue == value;
                  }

                  if (toRemove) {
                     map.removeValueAt(index);
                  }
               }
            }
            if (count != 8) {
               break;
            }
         }
      }
   }
}
