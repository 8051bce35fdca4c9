/*
 * Function1 callback that edits the text state of an AutofillToggleOwner, with the kind byte
 * choosing one of four paths and the Boolean result telling whether the event was handled. Kind 0
 * applies a platform autofill value after raising the highlight and just-autofilled flags. Kind 2
 * sets the text from an IconLabelRow. Both of these go through AutofillToggleOwner.updateText with
 * the owner's readOnly and enabled flags. Kind 1 appends the state's current value to a list, and
 * every other kind inserts a row's text at the selection.
 */
package unnamed;

import android.view.autofill.AutofillValue;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class AutofillTextHandler implements Function1 {
    public final byte kind;
    public final AutofillToggleOwner owner;

    public AutofillTextHandler(AutofillToggleOwner owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * The scope argument is not kept; this constructor always builds the insertion handler,
     * because kind 3 falls to the default branch.
     */
    public AutofillTextHandler(AutofillToggleOwner owner, CoroutineScopeLike scope) {
        this.kind = (byte) 3;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        AutofillToggleOwner owner = this.owner;
        boolean handled = true;
        CharSequence charSequence = null;
        switch (kind) {
            case 0:
                PlatformAutofillValue platformValue = (PlatformAutofillValue) obj;
                ((SnapshotValueState) owner.state.autofillHighlighted).setValue(Boolean.TRUE);
                ((SnapshotValueState) owner.state.justAutofilled).setValue(Boolean.TRUE);
                AutofillOwnerState autofillOwnerState = owner.state;
                AutofillValue value = platformValue.value;
                // Only a text value yields a CharSequence; for any other value charSequence stays
                // null, and the getClass call below throws a NullPointerException before
                // updateText is reached.
                if (value.isText()) {
                    charSequence = value.getTextValue();
                }
                charSequence.getClass();
                AutofillToggleOwner.updateText(autofillOwnerState, (String) charSequence, owner.readOnly, owner.enabled);
                return Boolean.TRUE;
            case 1:
                List list = (List) obj;
                // With no current value, kind 1 adds nothing and reports false; otherwise it
                // appends that value's value field and reports true.
                if (owner.state.current() != null) {
                    list.add(((MemberTimestampUpdate) owner.state.current()).value);
                } else {
                    handled = false;
                }
                return Boolean.valueOf(handled);
            case 2:
                IconLabelRow row = (IconLabelRow) obj;
                AutofillToggleOwner.updateText(owner.state, row.text, owner.readOnly, owner.enabled);
                return Boolean.TRUE;
            default:
                IconLabelRow insertedRow = (IconLabelRow) obj;
                // Read-only or disabled owners refuse the insertion and report false without
                // touching the state.
                if (owner.readOnly || !owner.enabled) {
                    handled = false;
                } else {
                    Cache cache = owner.state.cache;
                    // With a cache, the insertion is a finish-composing command followed by a
                    // commit of the row, applied by the state's processor; the result goes into
                    // the cache before onValueChange sees it.
                    if (cache != null) {
                        List commands = CollectionUtils2.listOf(new EditCommand[]{new FinishComposingCommand(), new CommitTextCommand(insertedRow, 1)});
                        AutofillOwnerState ownerState = owner.state;
                        PersistedState processor = ownerState.processor;
                        processor.getClass();
                        ResultConsumer2 onValueChange = ownerState.onValueChange;
                        TextFieldValue newValue = processor.apply(commands);
                        cache.put(null, newValue);
                        onValueChange.invoke(newValue);
                    } else {
                        // Replace the current selection with the inserted text.
                        CharSequence currentText = owner.textValue.text.text;
                        long selection = owner.textValue.selection;
                        int rangeDefault = CollectionSizeUtils.defaultValue;
                        // The selection packs its start in the high 32 bits and its end in the low
                        // 32 bits, so (1L << 32) | 3 gives start 1 and end 3.
                        int start = (int) (selection >> 32);
                        int end = (int) (selection & 4294967295L);
                        currentText.getClass();
                        insertedRow.getClass();
                        // The new text is the part before start, then the row, then the text from
                        // end on: for "abcdef" with start 1, end 3 and row "XY" this gives
                        // "aXYdef".
                        if (end >= start) {
                            StringBuilder sb = new StringBuilder();
                            sb.append(currentText, 0, start);
                            sb.append(insertedRow);
                            sb.append(currentText, end, currentText.length());
                            charSequence = sb;
                        } else {
                            ErrorHandler.fail(ErrorFactory.message("End index (", end, ") is less than start index (", start, ")."));
                        }
                        String newText = charSequence.toString();
                        // The cursor collapses to just after the inserted text: start 1 plus row
                        // length 2 puts it at 3 in the example above.
                        int cursor = ((int) (owner.textValue.selection >> 32)) + insertedRow.text.length();
                        long range = TextRanges.pack(cursor, cursor);
                        owner.state.onValueChange.invoke(new TextFieldValue(new AnnotatedText(newText), range, null));
                    }
                }
                return Boolean.valueOf(handled);
        }
    }
}
