/*
 * Immutable holder of an r57 tag bundle, a timestamp, rotation degrees, a Matrix and a flash
 * state, exposed through CameraX's ImageInfo accessors and compared by value across all five fields. Construction
 * rejects a null tag bundle; the matrix is stored as given.
 */
package unnamed;

import android.graphics.Matrix;

import androidx.camera.core.ImageInfo;
import androidx.camera.core.impl.TagBundle;
import androidx.camera.core.impl.utils.ExifData;

public final class fu implements ImageInfo {
   public final TagBundle a;
   public final long b;
   public final int c;
   public final Matrix d;
   public final int e;

   public fu(TagBundle tagBundle, long timestamp, int rotationDegrees, Matrix matrix, int flashState) {
      if (tagBundle == null) {
         ExceptionUtil.throwNullPointer("Null tagBundle");
         // Reached only if the helper returns, so construction never completes with a null tag
         // bundle.
         throw null;
      } else {
         this.a = tagBundle;
         this.b = timestamp;
         this.c = rotationDegrees;
         this.d = matrix;
         this.e = flashState;
      }
   }

   @Override
   public final TagBundle getTagBundle() {
      return a;
   }

   @Override
   public final int getFlashState() {
      return e;
   }

   @Override
   public final long getTimestamp() {
      return b;
   }

   @Override
   public final int getRotationDegrees() {
      return c;
   }

   @Override
   public final Matrix getSensorToBufferTransformMatrix() {
      return d;
   }

   @Override
   public final void populateExifData(ExifData.Builder exifBuilder) {
      exifBuilder.setOrientationDegrees(c);
   }

   @Override
   public final boolean equals(Object other) {
      if(other == this) {
         return true;
      }
      if(other instanceof fu) {
         fu info = (fu)other;
         return this.a.equals(info.a) && this.b == info.b && this.c == info.c && this.d.equals(info.d) && this.e == info.e;
      }
      return false;
   }

   @Override
   public final int hashCode() {
      int hash = this.a.hashCode();
      long timestamp = this.b;
      // Folds the 64-bit timestamp into 32 bits by XOR-ing its high and low halves, matching the
      // exact comparison of b in equals.
      int timestampHash = (int)(timestamp ^ timestamp >>> 32);
      hash = (hash ^ 1000003) * 1000003 ^ timestampHash;
      hash = (hash * 1000003 ^ this.c) * 1000003 ^ this.d.hashCode();
      return (hash * 1000003) ^ this.e;
   }

   @Override
   public final String toString() {
      StringBuilder sb = new StringBuilder("ImmutableImageInfo{tagBundle=");
      sb.append(this.a);
      sb.append(", timestamp=");
      sb.append(this.b);
      sb.append(", rotationDegrees=");
      sb.append(this.c);
      sb.append(", sensorToBufferTransformMatrix=");
      sb.append(this.d);
      sb.append(", flashState=");
      return fu6.u(sb, this.e, "}");
   }
}
