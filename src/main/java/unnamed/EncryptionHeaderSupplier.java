/*
 * Supplies one property of a POI EncryptionHeader on demand, with the byte fixed at construction
 * choosing flags, extra size, cipher or hash algorithm, key or block size, cipher provider,
 * chaining mode, key salt or CSP name.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.poi.poifs.crypt.EncryptionHeader;

public final class EncryptionHeaderSupplier implements Supplier {
   /**
    * Values 0 to 8 pick a getter; anything else returns the CSP name.
    */
   public final byte kind;
   public final EncryptionHeader header;

   public EncryptionHeaderSupplier(EncryptionHeader header, byte kind) {
      this.kind = kind;
      this.header = header;
   }

   // Returns the header property picked by kind.
   @Override
   public final Object get() {
      byte kind = this.kind;
      EncryptionHeader header = this.header;
      // Integer getters share this variable and are boxed on return, while object getters return
      // directly.
      int value;
      switch(kind) {
         case 0:
            value = header.getFlags();
            break;
         case 1:
            value = header.getSizeExtra();
            break;
         case 2:
            return header.getCipherAlgorithm();
         case 3:
            return header.getHashAlgorithm();
         case 4:
            value = header.getKeySize();
            break;
         case 5:
            value = header.getBlockSize();
            break;
         case 6:
            return header.getCipherProvider();
         case 7:
            return header.getChainingMode();
         case 8:
            return header.getKeySalt();
         default:
            return header.getCspName();
      }

      return value;
   }
}
