/*
 * Holds a MaterialSplitButton together with one MaterialButton in final fields; it has no
 * behaviour beyond keeping both references.
 */
package unnamed;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialSplitButton;

public final class SplitButtonHolder {
   public final MaterialSplitButton splitButton;
   public final MaterialButton button;

   public SplitButtonHolder(MaterialSplitButton splitButton, MaterialButton button) {
      this.splitButton = splitButton;
      this.button = button;
   }
}
