/*
 * Passes the given matrix to the image view's animateTransform.
 */
package unnamed;

import android.graphics.Matrix;
import android.widget.ImageView;

public abstract class ImageMatrixUtil {
    public static void applyMatrix(ImageView imageView, Matrix targetMatrix) {
        imageView.animateTransform(targetMatrix);
    }
}
