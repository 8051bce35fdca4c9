/*
 * Adapts ContentBuilder.j to the two-argument composable callback form. It captures every argument
 * except the composer at construction and supplies the composer when invoked.
 */
package unnamed;

import kotlin.Unit;

public final class ScreenStateLambda implements BinaryCallback {
   public final ComposeModifier model;
   public final boolean enabled;
   public final boolean visible;
   public final boolean dismissible;
   public final String title;
   public final ActionFunction onShow;
   public final ActionFunction onHide;
   public final ActionFunction onSelect;
   public final OptionsGroup options;

   public ScreenStateLambda(ComposeModifier model, boolean enabled, boolean visible, boolean dismissible, String title, ActionFunction onShow, ActionFunction onHide, ActionFunction onSelect, OptionsGroup options, int flags) {
      this.model = model;
      this.enabled = enabled;
      this.visible = visible;
      this.dismissible = dismissible;
      this.title = title;
      this.onShow = onShow;
      this.onHide = onHide;
      this.onSelect = onSelect;
      this.options = options;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      ((Integer) changedArg).getClass();
      // The mask passed on is always BitMaskUtils.a(7), whatever the caller passed as changed.
      int mask = BitMaskUtils.a(7);
      ContentBuilder.j(this.model, this.enabled, this.visible, this.dismissible, this.title, this.onShow, this.onHide, this.onSelect, this.options, composer, mask);
      return Unit.INSTANCE;
   }
}
