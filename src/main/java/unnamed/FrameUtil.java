/*
 * Computes how many payload bytes of a frame remain once the padding is removed.
 */
package unnamed;

public abstract class FrameUtil {
  /**
   * Returns the number of bytes of real data given the frame length (in bytes), the flags value from
   * the frame, and the length of the padding (as read from the payload).
   */
  public static int unpaddedLength(int frameLength, int flags, int paddingLength) {
    // 8 is the PADDED flag.
    if ((flags & 8) != 0) {
      // Account for reading the padding length byte.
      frameLength--;
    }
    // Oversized padding is logged as a protocol error and yields 0 rather than throwing. For
    // example, frameLength 10 with flag 8 set becomes 9; padding 4 then gives 5, and padding 12
    // gives 0.
    if (paddingLength > frameLength) {
      LogUtils.error(ErrorFactory.buildMessage(paddingLength,
              frameLength,
              "PROTOCOL_ERROR padding ",
              " > remaining length "));
      return 0;
    }
    return (frameLength - paddingLength);
  }
}
