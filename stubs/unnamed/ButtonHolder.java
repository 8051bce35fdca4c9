/*
 * Stand-in for Material's end-icon holder (renamed): its icon button.
 */
package unnamed;

import com.google.android.material.internal.CheckableImageButton;

public class ButtonHolder {
    public CheckableImageButton iconButton;
}
