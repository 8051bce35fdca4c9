/*
 * Pairs a floating action button with a tag and compares only by the tag, so equal tags make equal
 * keys whatever the button; hashCode follows the tag too.
 */
package unnamed;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ButtonKey {
   public final FloatingActionButton button;
   public final ButtonTag key;

   public ButtonKey(final FloatingActionButton button, final ButtonTag key) {
      this.button = button;
      this.key = key;
   }

   @Override
   public final boolean equals(final Object other) {
      return other instanceof ButtonKey && ((ButtonKey) other).key.equals(key);
   }

   @Override
   public final int hashCode() {
      return key.hashCode();
   }
}
