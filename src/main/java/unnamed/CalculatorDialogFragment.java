/*
 * A small calculator dialog for the stocktake quantity: the typed expression (+ - * / and
 * brackets) is evaluated and the result goes to the target fragment.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import java.math.BigDecimal;
import java.math.MathContext;

/**
 * Evaluates the typed expression when OK is pressed and hands the result to the target fragment;
 * any parse or arithmetic error closes the dialog with no result.
 */
public final class CalculatorDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Plain text input, not numeric, so operators and brackets can be typed.
        EditText input = new EditText(requireContext());
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        input.setHint("12*3+4");
        return new AlertDialog.Builder(requireContext())
                .setTitle("=")
                .setView(input)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    // A RuntimeException covers empty input, stray characters, an unclosed bracket
                    // and division by zero, which BigDecimal.divide reports as
                    // ArithmeticException.
                    BigDecimal result;
                    try {
                        result = new Parser(input.getText().toString()).parse();
                    } catch (RuntimeException e) {
                        return;
                    }
                    // The result is delivered only when the target fragment implements
                    // CalculatorResultListener; otherwise it is dropped.
                    Fragment target = getTargetFragment();
                    if (target instanceof CalculatorResultListener) {
                        ((CalculatorResultListener) target).applyCalculatedQuantity(result.stripTrailingZeros());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    /** Recursive-descent evaluation of an arithmetic expression. */
    static final class Parser {
        final String s;
        int pos;

        Parser(String text) {
            // × and ÷ become * and /, and spaces are removed, so "3 × 4" parses as "3*4".
            s = text.replace('×', '*').replace('÷', '/').replace(" ", "");
        }

        BigDecimal parse() {
            BigDecimal v = expr();
            // Input left over after a full expression fails, e.g. "3)" or "3a".
            if (pos != s.length()) throw new IllegalArgumentException(s);
            return v;
        }

        /**
         * Lowest precedence, left-associative: "12*3+4" gives term 36, then adds term 4 for 40.
         */
        BigDecimal expr() {
            BigDecimal v = term();
            while (pos < s.length() && (s.charAt(pos) == '+' || s.charAt(pos) == '-')) {
                char op = s.charAt(pos++);
                v = op == '+' ? v.add(term()) : v.subtract(term());
            }
            return v;
        }

        /**
         * Binds tighter than + and -; division is rounded to DECIMAL64 (16 digits), so 1/3 returns
         * instead of throwing on a non-terminating result.
         */
        BigDecimal term() {
            BigDecimal v = factor();
            while (pos < s.length() && (s.charAt(pos) == '*' || s.charAt(pos) == '/')) {
                char op = s.charAt(pos++);
                v = op == '*' ? v.multiply(factor()) : v.divide(factor(), MathContext.DECIMAL64);
            }
            return v;
        }

        BigDecimal factor() {
            // Unary minus recurses, so "-(2+3)" gives -5 and "--3" gives 3.
            if (pos < s.length() && s.charAt(pos) == '-') {
                pos++;
                return factor().negate();
            }
            if (pos < s.length() && s.charAt(pos) == '(') {
                pos++;
                BigDecimal v = expr();
                // A missing closing bracket throws.
                if (pos >= s.length() || s.charAt(pos++) != ')') throw new IllegalArgumentException(s);
                return v;
            }
            // Takes the longest run of digits and dots; an empty run or "1.2.3" fails in the
            // BigDecimal constructor.
            int start = pos;
            while (pos < s.length() && (Character.isDigit(s.charAt(pos)) || s.charAt(pos) == '.')) pos++;
            return new BigDecimal(s.substring(start, pos));
        }
    }
}
