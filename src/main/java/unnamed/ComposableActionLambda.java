/*
 * Builds composable button content as a two-argument callback that takes a composer and the
 * changed flags, choosing the button by a variant byte. Variants 0 and 1 keep an ActionClickLambda
 * of the same kind, recreating it only when the label, settings holder, scope, context or one of
 * the three callbacks changes, and pass it as the click handler to ComposeComponents.a. Variant 2
 * comes only from the second constructor, reads MutableValue states, and keeps a ContentLambdaB
 * keyed on context and scope. Variant 3 hands a new ActionClickLambda of kind 3 to
 * TransitionDefaults.button.
 */
package unnamed;

import android.content.Context;

import com.example.hxhapp.R;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class ComposableActionLambda implements BinaryCallback {
   public final byte variant;
   /**
    * These five fields are typed Object because their contents differ by variant: String,
    * ValueHolder3, ConfigAction, ActionFunction and BinaryCallback for variants 0, 1 and 3, and a
    * MutableValue each for variant 2.
    */
   public final Object label;
   public final Object settings;
   public final CoroutineScope scope;
   public final Context context;
   public final Object onConfirm;
   public final Object onDismiss;
   public final Object content;
   public final MutableValue flagState;
   public final MutableValue textState;

   /**
    * Used for variants 0, 1 and 3; invoke casts the stored Object fields back to the types this
    * constructor takes.
    */
   public ComposableActionLambda(byte variant, CoroutineScope scope, ActionFunction onDismiss, ConfigAction onConfirm, BinaryCallback content, MutableValue flagState, MutableValue textState, ValueHolder3 settings, Context context, String label) {
      this.variant = variant;
      this.label = label;
      this.settings = settings;
      this.scope = scope;
      this.context = context;
      this.onConfirm = onConfirm;
      this.onDismiss = onDismiss;
      this.content = content;
      this.flagState = flagState;
      this.textState = textState;
   }

   /**
    * Always produces variant 2, so every Object field holds a MutableValue that the default branch
    * of invoke reads.
    */
   public ComposableActionLambda(CoroutineScope scope, MutableValue flagState, MutableValue textState, MutableValue label, MutableValue settings, MutableValue onConfirm, MutableValue onDismiss, MutableValue content, Context context) {
      this.variant = 2;
      this.context = context;
      this.scope = scope;
      this.flagState = flagState;
      this.textState = textState;
      this.label = label;
      this.settings = settings;
      this.onConfirm = onConfirm;
      this.onDismiss = onDismiss;
      this.content = content;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      byte variant = this.variant;
      Unit unit = Unit.INSTANCE;
      EmptyToken empty = ComposeConstants.a;
      Object content = this.content;
      Object onDismiss = this.onDismiss;
      Object onConfirm = this.onConfirm;
      Object settings = this.settings;
      Object label = this.label;
      switch (variant) {
      case 3:
         // Exit on this device only: its confirm runs ActionClickLambda kind 3.
         TransitionDefaults.button(composerArg, R.string.team_exit_local_confirm_btn, new ActionClickLambda((byte) 3, scope, (ActionFunction) onDismiss,
               (ConfigAction) onConfirm, (BinaryCallback) content, flagState, textState, (ValueHolder3) settings, context, (String) label), !TransitionDefaults.on(textState));
         return unit;
      case 0:
         {
            String text = (String) label;
            ValueHolder3 holder = (ValueHolder3) settings;
            ConfigAction confirm = (ConfigAction) onConfirm;
            ActionFunction dismiss = (ActionFunction) onDismiss;
            BinaryCallback body = (BinaryCallback) content;
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            // When composer.R returns false for the low changed bits, the else branch calls
            // composer.U instead of building the button.
            if (composer.R(changed & 1, (changed & 3) != 2)) {
               // Each value the action captures is compared through composer.f or composer.h, and
               // the results are joined with the non-short-circuit | operator, so every comparison
               // runs even after an earlier one reports true.
               boolean labelChanged = composer.f(text) | composer.h(holder);
               CoroutineScope scope = this.scope;
               boolean scopeChanged = labelChanged | composer.h(scope);
               Context context = this.context;
               boolean anyChanged = scopeChanged | composer.h(context) | composer.f(confirm) | composer.f(dismiss) | composer.f(body);
               Object remembered = composer.O();
               // A new ActionClickLambda replaces the value read from composer.O when any
               // comparison reported true or that value is the ComposeConstants.a token; the new
               // one is handed to composer.i0.
               if (anyChanged || remembered == empty) {
                  ActionClickLambda action = new ActionClickLambda((byte) 0, scope, dismiss, confirm, body, this.flagState, this.textState, holder, context, text);
                  composer.i0(action);
                  remembered = action;
               }

               ComposeComponents.a((ActionFunction) remembered, null, false, null, null, null, null, null, TransitionDefaults.p, composer, 805306368, 510);
            } else {
               composer.U();
            }
            return unit;
         }
      case 1:
         {
            String text = (String) label;
            ValueHolder3 holder = (ValueHolder3) settings;
            ConfigAction confirm = (ConfigAction) onConfirm;
            ActionFunction dismiss = (ActionFunction) onDismiss;
            BinaryCallback body = (BinaryCallback) content;
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            // Same flow as variant 0, except that the action is an ActionClickLambda of kind 1.
            if (composer.R(changed & 1, (changed & 3) != 2)) {
               boolean labelChanged = composer.f(text) | composer.h(holder);
               CoroutineScope scope = this.scope;
               boolean scopeChanged = labelChanged | composer.h(scope);
               Context context = this.context;
               boolean anyChanged = scopeChanged | composer.h(context) | composer.f(confirm) | composer.f(dismiss) | composer.f(body);
               Object remembered = composer.O();
               if (anyChanged || remembered == empty) {
                  ActionClickLambda action = new ActionClickLambda((byte) 1, scope, dismiss, confirm, body, this.flagState, this.textState, holder, context, text);
                  composer.i0(action);
                  remembered = action;
               }

               ActionFunction action = (ActionFunction) remembered;
               ThemeDefaultsValue defaults = ThemeDefaults2.a;
               // Unlike variant 0, this call also passes the result of ThemeDefaults2.a applied to
               // the w field of the ConfigValue that composer.j returns for LocalConfigKey.a, and
               // uses TransitionDefaults.h as content.
               ComposeComponents.a(action, null, false, null, ThemeDefaults2.a(((ConfigValue) composer.j(LocalConfigKey.a)).w, 0L, composer, 14), null, null, null, TransitionDefaults.h,
                     composer, 805306368, 494);
            } else {
               composer.U();
            }
            return unit;
         }
      default:
         {
            MutableValue labelState = (MutableValue) label;
            MutableValue settingsState = (MutableValue) settings;
            MutableValue confirmState = (MutableValue) onConfirm;
            MutableValue dismissState = (MutableValue) onDismiss;
            MutableValue contentState = (MutableValue) content;
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            // Variant 2 compares only context and scope; the MutableValue holders captured by
            // ContentLambdaB are fixed fields of this lambda and are not compared.
            if (composer.R(changed & 1, (changed & 3) != 2)) {
               Context context = this.context;
               boolean contextChanged = composer.h(context);
               CoroutineScope scope = this.scope;
               boolean anyChanged = contextChanged | composer.h(scope);
               Object remembered = composer.O();
               MutableValue flagState = this.flagState;
               MutableValue textState = this.textState;
               MutableValue settingsValue;
               if (!anyChanged && remembered != empty) {
                  settingsValue = settingsState;
               } else {
                  ContentLambdaB action = new ContentLambdaB(scope, flagState, textState, labelState, settingsState, confirmState, dismissState, contentState, context);
                  settingsValue = settingsState;
                  composer.i0(action);
                  remembered = action;
               }

               // The third argument is true only when settingsState holds false and either
               // flagState holds false or StringUtils.v returns false for textState's string. For
               // example, settings false, flag true and v true give false. The content is a
               // ContentLambdaC of kind 6 that reads settingsValue and flagState.
               ComposeComponents.a((ActionFunction) remembered, null,
                     !(Boolean) settingsValue.getValue() && (!(Boolean) flagState.getValue() || !StringUtils.v((String) textState.getValue())),
                     CornerShapes.roundedCorners(10.0F), null, null, null, null, ComposableLambdaFactory.b(-269908281, new ContentLambdaC(settingsValue, flagState, (byte) 6), composer),
                     composer, 805306368, 498);
            } else {
               composer.U();
            }
            return unit;
         }
      }
   }
}
