/*
 * Pairs a Writer with a new ChunkedBuffer built with the argument 16.
 */
package unnamed;

public final class BufferedOutput {
   public final Writer output;
   public final ChunkedBuffer buffer;

   public BufferedOutput(Writer output) {
      this.output = output;
      this.buffer = new ChunkedBuffer((byte) 16);
   }

}
