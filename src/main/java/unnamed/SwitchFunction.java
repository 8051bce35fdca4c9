/*
 * One function object whose behaviour is fixed by the kind byte chosen at construction, with
 * invoke casting its argument to whatever type that branch expects. Some branches do real work:
 * negating integers, reporting an apply on a deactivated node, climbing the view tree for a stored
 * tag, formatting map entries and arrays, calling preference helpers, and passing an argument to
 * every registered listener. Many other branches only cast the argument and return Unit or TRUE,
 * so passing the wrong type to a kind fails with ClassCastException.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import androidx.compose.ui.Modifier;

import com.example.hxhapp.R;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import kotlin.Unit;

public final class SwitchFunction implements ConfigAction {
   public final byte kind;

   public SwitchFunction(byte kind) {
      this.kind = kind;
   }

   /**
    * The int argument is ignored; this always builds kind 27, which resolves a ValueSource.
    */
   public SwitchFunction(int unused) {
      this.kind = 27;
   }

   /**
    * The holder is ignored; kind 29 falls into the default branch, which returns TRUE for any
    * MatchArgument.
    */
   public SwitchFunction(StateHolder holder) {
      this.kind = 29;
   }

   @Override
   public final Object invoke(Object arg) {
      byte kind = this.kind;
      switch (kind) {
         case 0:
            // Kinds 0 and 1 both negate, so 5 becomes -5; Integer.MIN_VALUE overflows and stays
            // unchanged.
            return -((Integer)arg).intValue();
         case 1:
            return -((Integer)arg).intValue();
         case 2:
            ((Long)arg).longValue();
            return Unit.INSTANCE;
         case 3: {
            ComposeNode node = (ComposeNode)arg;
            // Only a UiNode whose deactivated flag is set triggers the report; every other node
            // passes through and Unit is returned.
            if (node instanceof UiNode && ((UiNode)node).deactivated) {
               ComposeDiagnostics.reportIllegalState("Apply is called on deactivated node " + node);
            }

            return Unit.INSTANCE;
         }
         case 4:
            // True for any element that is not a composed modifier (a served class Java cannot name).
            return !((Modifier.Element)arg).getClass().getName().contains("ComposedModifier");
         case 5: {
            CompositionLocalMap locals = (CompositionLocalMap)arg;
            SettingsStore local = SharedHolder.instance;
            // The starting view is read from the composition locals through the shared
            // SharedHolder key.
            View view = (View)ListTracker.readLocal(locals, local);

            // Walk up the view tree until a view model store owner tag is found.
            while(view != null) {
               // The first non-null tag found while walking upward is returned, so the nearest
               // owner wins over any owner further up.
               Object tag = view.getTag(R.id.view_tree_view_model_store_owner);
               if (tag != null) {
                  return tag;
               }

               // The walk stops at the first parent that is not a View, and null is returned when
               // no view on the path has the tag.
               ViewParent parent = view.getParent();
               if (parent instanceof View) {
                  view = (View)parent;
               } else {
                  view = null;
               }
            }

            return null;
         }
         case 6: {
            CallbackScope scope = (CallbackScope)arg;
            return Unit.INSTANCE;
         }
         case 7: {
            ContextElement element = (ContextElement)arg;
            // Narrows a context element to a dispatcher, giving null for any other element type.
            return element instanceof CoroutineDispatcherBase ? (CoroutineDispatcherBase)element : null;
         }
         case 8: {
            Map.Entry entry = (Map.Entry)arg;
            String key = (String)entry.getKey();
            Object value = entry.getValue();
            // Arrays are turned into their contents so the entry prints readably: key "a" with
            // value {1, 2} becomes "a : [1, 2]".
            if (value instanceof Object[]) {
               value = Arrays.toString((Object[])value);
            }

            return key + " : " + value;
         }
         case 9: {
            SemanticsScope receiver = (SemanticsScope)arg;
            return Unit.INSTANCE;
         }
         case 10:
            PreferenceHelper3.applyFlag((SemanticsScope)arg);
            return Unit.INSTANCE;
         case 11:
            PreferenceHelper3.applyFlag((SemanticsScope)arg);
            return Unit.INSTANCE;
         case 12: {
            Integer number = (Integer)arg;
            number.intValue();
            return number;
         }
         case 13: {
            SemanticsScope receiver = (SemanticsScope)arg;
            return Unit.INSTANCE;
         }
         case 14:
            PreferenceHelper3.setAxisRange((SemanticsScope)arg, new AxisRange(new SwitchValueFunction((byte)20), new SwitchValueFunction((byte)21)));
            return Unit.INSTANCE;
         case 15: {
            SemanticsScope receiver = (SemanticsScope)arg;
            return Unit.INSTANCE;
         }
         case 16:
            if (arg instanceof Object[]) {
               // Each element is formatted by a new kind 16 function, so nested arrays are joined
               // the same way recursively and everything else falls back to String.valueOf.
               return ArrayJoiner.join((Object[])arg, "[", "]", new SwitchFunction((byte)16), 25);
            }

            return String.valueOf(arg);
         case 17:
            PreferenceHelper3.applySecondaryFlag((SemanticsScope)arg);
            return Unit.INSTANCE;
         case 18:
            return ValueConverter.convert(arg);
         case 19: {
            LayoutArgument argument = (LayoutArgument)arg;
            return Unit.INSTANCE;
         }
         case 20: {
            FilterArgument argument = (FilterArgument)arg;
            return Boolean.TRUE;
         }
         case 21: {
            CallbackScope scope = (CallbackScope)arg;
            return Unit.INSTANCE;
         }
         case 22:
            return arg;
         case 23: {
            CallbackScope scope = (CallbackScope)arg;
            return Unit.INSTANCE;
         }
         case 24: {
            CallbackScope scope = (CallbackScope)arg;
            return Unit.INSTANCE;
         }
         case 25: {
            EventArgument event = (EventArgument)arg;
            return Unit.INSTANCE;
         }
         case 26: {
            EventArgument event = (EventArgument)arg;
            return Unit.INSTANCE;
         }
         case 27:
            return ((ValueSource)arg).resolve();
         case 28:
            // The lock is held for the whole loop, so the listener list cannot be changed through
            // the same lock while it is being iterated. The size is read once before the loop, and
            // each listener receives the same argument.
            synchronized(ListRegistry.LOCK) {
               List listeners = ListRegistry.listeners;
               int size = ((Collection)listeners).size();
               for (int index = 0; index < size; index++) {
                  ((ConfigAction)listeners.get(index)).invoke(arg);
               }
            }

            return Unit.INSTANCE;
         default: {
            MatchArgument argument = (MatchArgument)arg;
            return Boolean.TRUE;
         }
      }
   }
}
