/*
 * Byte string backed directly by a byte array. Reads index into that array, size is its length,
 * and equality compares contents, using the cached hash as a quick reject when both sides have
 * one.
 */
package unnamed;

public class LiteralByteString extends ByteString2 {
   public final byte[] bytes;

   public LiteralByteString(byte[] bytes) {
      this.hash = 0;
      // A null array is rejected here, so byteAt, size and equals never meet a null array.
      if (bytes == null) {
         throw new NullPointerException();
      }
      this.bytes = bytes;
   }

   @Override
   public byte byteAt(int index) {
      return this.bytes[index];
   }

   @Override
   public byte internalByteAt(int index) {
      return this.bytes[index];
   }

   @Override
   public int size() {
      return this.bytes.length;
   }

   @Override
   public final boolean equals(Object other) {
      // Checks run from cheapest to dearest: identity, type and length, empty, then hash, then a
      // byte-by-byte scan.
      if (other == this) {
         return true;
      } else if (!(other instanceof ByteString2) || this.size() != ((ByteString2)other).size()) {
         return false;
      } else if (this.size() == 0) {
         return true;
      } else if (other instanceof LiteralByteString) {
         LiteralByteString that = (LiteralByteString)other;
         int thisHash = this.hash;
         int thatHash = that.hash;
         // a zero hash means it has not been computed yet
         if (thisHash != 0 && thatHash != 0 && thisHash != thatHash) {
            return false;
         } else {
            int size = this.size();
            if (size > that.size()) {
               StringBuilder msg = new StringBuilder();
               msg.append("Length too large: ");
               msg.append(size);
               msg.append(this.size());
               throw new IllegalArgumentException(msg.toString());
            } else if (size > that.size()) {
               Checks.fail(ErrorFactory.rangeMessage(size, that.size(), "Ran off end of other: 0, ", ", "));
               return false;
            } else {
               byte[] thisBytes = this.bytes;
               byte[] thatBytes = that.bytes;
               int i = 0;

               // i and j start at 0 and move together, so byte k of this is compared with byte k
               // of the other. The first mismatch returns false.
               for(int j = 0; i < size; ++j) {
                  if (thisBytes[i] != thatBytes[j]) {
                     return false;
                  }

                  ++i;
               }

               return true;
            }
         }
      } else {
         // Any other ByteString2 kind decides equality itself, through its own equals with this as
         // the argument.
         return other.equals(this);
      }
   }
}
