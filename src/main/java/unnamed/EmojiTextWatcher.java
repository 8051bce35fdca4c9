/*
 * Watches edits to an EditText and asks the shared EmojiCompat to process newly inserted text.
 * While the manager is still loading, it registers one lazily created init callback instead.
 * reprocessText is the static entry that reruns processing over the whole text once loading
 * succeeds, then restores the caret or selection.
 */
package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;
import androidx.emoji2.text.EmojiCompat;

public final class EmojiTextWatcher implements TextWatcher {
   public final EditText editText;
   /**
    * Starts true; when false, onTextChanged skips all processing.
    */
   public boolean enabled;
   /**
    * Created on first need and then reused, so repeated edits during loading register the same
    * callback object.
    */
   public EmojiInitCallback suggestionHelper;

   public EmojiTextWatcher(EditText editText) {
      this.editText = editText;
      this.enabled = true;
   }

   // Reprocesses the whole text once loading has succeeded, keeping the selection.
   public static void reprocessText(EditText editText, int loadState) {
      // Only load state 1 triggers work, and a null or detached view is skipped.
      if (loadState == 1 && editText != null && editText.isAttachedToWindow()) {
         Editable editable = editText.getEditableText();
         int selectionStart = Selection.getSelectionStart(editable);
         int selectionEnd = Selection.getSelectionEnd(editable);
         EmojiCompat manager = EmojiCompat.get();
         int length;
         if (editable == null) {
            length = 0;
         } else {
            length = editable.length();
         }

         manager.process(editable, 0, length);
         // Processing can change the text, so the selection read beforehand is reapplied; a
         // negative bound means it was unset and is not restored.
         if (selectionStart >= 0 && selectionEnd >= 0) {
            Selection.setSelection(editable, selectionStart, selectionEnd);
         } else if (selectionStart >= 0) {
            Selection.setSelection(editable, selectionStart);
         } else if (selectionEnd >= 0) {
            Selection.setSelection(editable, selectionEnd);
         }

      }
   }

   @Override
   public final void afterTextChanged(Editable editable) {
   }

   @Override
   public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
   }

   @Override
   public final void onTextChanged(CharSequence text, int start, int before, int count) {
      EditText editText = this.editText;
      // before <= count limits work to edits that did not shrink the text, such as replacing 2
      // characters with 5; deletions and non-spannable text are ignored.
      if (!editText.isInEditMode() && this.enabled && EmojiCompat.isConfigured() && before <= count && text instanceof Spannable) {
         int loadState = EmojiCompat.get().getLoadState();
         // States 0 and 3 fall through to registering the init callback below, state 1 processes
         // at once, and any other state does nothing.
         if (loadState != 0) {
            if (loadState != 1) {
               if (loadState != 3) {
                  return;
               }
            } else {
               // Only the changed range from start to start + count is processed, not the whole
               // text.
               EmojiCompat.get().process((Spannable)text, start, count + start);
               return;
            }
         }

         // Still loading: wait for the init callback.
         EmojiCompat manager = EmojiCompat.get();
         EmojiInitCallback callback = this.suggestionHelper;
         if (callback == null) {
            callback = new EmojiInitCallback(editText);
            this.suggestionHelper = callback;
         }

         manager.registerInitCallback(callback);
      }
   }
}
