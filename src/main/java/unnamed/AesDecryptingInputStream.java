/*
 * Reads decrypted entry data while keeping the parent's reads aligned to 16-byte AES blocks:
 * requests shorter than a block are served from a buffered block, and longer ones are read
 * straight into the caller's array in whole blocks. verifyAuthentication checks the 10
 * authentication bytes that follow the data against the running MAC.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import javax.crypto.Mac;

public final class AesDecryptingInputStream extends BaseEncryptedInputStream {
   public byte[] singleByteBuffer;
   public byte[] blockBuffer;
   /**
    * blockOffset and blockLength mark the unread part of blockBuffer, which is always handed out
    * before anything new is read.
    */
   public int blockOffset;
   public int blockLength;
   /**
    * remaining, offset and bytesRead track the current read call and are reset at its start.
    */
   public int remaining;
   public int offset;
   public int bytesRead;
   public int copiedCount;

   @Override
   public final int read(final byte[] buffer) throws IOException {
      return this.read(buffer, 0, buffer.length);
   }

   @Override
   public final int read() throws IOException {
      byte[] buffer = this.singleByteBuffer;
      int readCount = this.read(buffer, 0, buffer.length);
      if (readCount == -1) {
         return -1;
      } else {
         // Masks to 0..255 so a byte such as 0xFF is not returned as -1, the end marker.
         return buffer[0] & 255;
      }
   }

   @Override
   public final void verifyAuthentication(final InputStream source, final int offset) throws IOException {
      byte[] authenticationBytes = new byte[10];
      int readCount = StreamReads.readFully(source, authenticationBytes);
      if (readCount != 10) {
         throw new IOException("Invalid AES Mac bytes. Could not read sufficient data");
      } else {
         MacCalculator calculator = ((CipherHolder) this.decrypter).macCalculator;
         if (((ByteArrayOutputStream) calculator.buffer).size() > 0) {
            // Data still buffered in the calculator is pushed into the MAC before the MAC is
            // finished.
            calculator.processPending(offset);
         }

         byte[] macBytes = ((Mac) calculator.mac).doFinal();
         byte[] expectedBytes = new byte[10];
         System.arraycopy(macBytes, 0, expectedBytes, 0, 10);
         if (!Arrays.equals(authenticationBytes, expectedBytes)) {
            throw new IOException("Reached end of data for this entry, but aes verification failed");
         }
      }
   }

   public final void copyFromBlock(int offset, byte[] buffer) {
      int count;
      // Copies the smaller of the wanted and buffered counts; with 11 bytes buffered and 5 wanted,
      // 5 are copied and 6 stay buffered.
      if (this.remaining >= this.blockLength) {
         count = this.blockLength;
      } else {
         count = this.remaining;
      }

      this.copiedCount = count;
      System.arraycopy(this.blockBuffer, this.blockOffset, buffer, offset, this.copiedCount);
      this.blockOffset += this.copiedCount;
      if (this.blockOffset >= 15) {
         this.blockOffset = 15;
      }

      this.blockLength -= this.copiedCount;
      if (this.blockLength <= 0) {
         this.blockLength = 0;
      }

      this.bytesRead += this.copiedCount;
      this.remaining -= this.copiedCount;
      this.offset += this.copiedCount;
   }

   @Override
   public final int read(final byte[] buffer, final int offset, final int length) throws IOException {
      this.remaining = length;
      this.offset = offset;
      this.bytesRead = 0;
      if (this.blockLength != 0) {
         this.copyFromBlock(offset, buffer);
         if (this.bytesRead == length) {
            return this.bytesRead;
         }
      }

      // Fewer than one AES block wanted: read a whole block and hand out part of it.
      if (this.remaining < 16) {
         byte[] block = this.blockBuffer;
         int blockRead = super.read(block, 0, block.length);
         this.blockOffset = 0;
         if (blockRead == -1) {
            this.blockLength = 0;
            if (this.bytesRead > 0) {
               return this.bytesRead;
            } else {
               return -1;
            }
         }
         this.blockLength = blockRead;
         this.copyFromBlock(this.offset, buffer);
         if (this.bytesRead == length) {
            return this.bytesRead;
         }
      }

      int wanted = this.remaining;
      // Only a multiple of 16 is read directly: with 40 bytes wanted and nothing buffered, 32 are
      // read and 32 is returned, leaving the last 8 for a later call.
      int directRead = super.read(buffer, this.offset, wanted - wanted % 16);
      int copied = this.bytesRead;
      if (directRead != -1) {
         return directRead + copied;
      }
      // At end of data, bytes already copied from the block still count; -1 is returned only when
      // none were.
      return copied > 0 ? copied : -1;
   }

   public AesDecryptingInputStream(EntrySourceStream source, EntryHeader header, char[] password, int bufferSize, boolean useUtf8) {
      super(source, header, password, bufferSize, useUtf8);
      this.singleByteBuffer = new byte[1];
      this.blockBuffer = new byte[16];
   }
}
