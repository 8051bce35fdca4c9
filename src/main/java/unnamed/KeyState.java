/*
 * The calculator's key logic: applies one key label to the expression and result states and
 * evaluates the expression (+ - × ÷ and parentheses) when "=" is pressed.
 */
package unnamed;

/**
 * Holds no state of its own; everything lives in the two states passed in.
 */
public final class KeyState {
    public void press(String key, MutableValue expression, MutableValue result) {
        // A null expression is treated as empty.
        String expr = expression.getValue() == null ? "" : String.valueOf(expression.getValue());
        switch (key) {
            case "C":
                expression.setValue("");
                result.setValue("");
                return;
            case "DEL":
                // DEL drops the last character, and an empty expression stays empty.
                expression.setValue(expr.isEmpty() ? expr : expr.substring(0, expr.length() - 1));
                return;
            case "=":
                try {
                    // Any parse failure throws a RuntimeException, including NumberFormatException
                    // from parseDouble, and it shows as Error.
                    double value = new Parser(expr).parse();
                    // Whole finite values lose the decimal part, so 6÷2 shows 3 while 1÷2 shows
                    // 0.5. 1÷0 is infinite and shows Infinity; 0÷0 is NaN and fails the equality
                    // check, so it shows NaN.
                    result.setValue(value == Math.rint(value) && !Double.isInfinite(value)
                            ? String.valueOf((long) value) : String.valueOf(value));
                } catch (RuntimeException e) {
                    result.setValue("Error");
                }
                return;
            default:
                // Any other label, digits, operators or parentheses, is appended as-is with no
                // checking; mistakes surface only at =.
                expression.setValue(expr + key);
        }
    }

    /**
     * A recursive-descent parser over one string, with pos as the cursor shared by every level.
     */
    private static final class Parser {
        private final String s;
        private int pos;

        Parser(String s) {
            this.s = s;
        }

        double parse() {
            double v = sum();
            // Text left over after a full expression is an error, for example a stray ) in 2).
            if (pos != s.length()) throw new IllegalArgumentException(s);
            return v;
        }

        /**
         * Left-associative: 8-2-1 becomes (8-2)-1 = 5.
         */
        private double sum() {
            double v = product();
            while (pos < s.length() && (s.charAt(pos) == '+' || s.charAt(pos) == '-')) {
                v = s.charAt(pos++) == '+' ? v + product() : v - product();
            }
            return v;
        }

        /**
         * × and ÷ bind tighter than + and -, so 2+3×4 gives 14.
         */
        private double product() {
            double v = factor();
            while (pos < s.length() && (s.charAt(pos) == '×' || s.charAt(pos) == '÷')) {
                v = s.charAt(pos++) == '×' ? v * factor() : v / factor();
            }
            return v;
        }

        private double factor() {
            // A leading minus recurses, so --2 gives 2 and -(1+2) gives -3.
            if (pos < s.length() && s.charAt(pos) == '-') {
                pos++;
                return -factor();
            }
            if (pos < s.length() && s.charAt(pos) == '(') {
                pos++;
                double v = sum();
                // An opening parenthesis with no closing one throws.
                if (pos >= s.length() || s.charAt(pos++) != ')') throw new IllegalArgumentException(s);
                return v;
            }
            int start = pos;
            while (pos < s.length() && (Character.isDigit(s.charAt(pos)) || s.charAt(pos) == '.')) pos++;
            // An empty number, as at the end of 2+, makes parseDouble throw. Spaces are not
            // skipped, so they also end in an error.
            return Double.parseDouble(s.substring(start, pos));
        }
    }
}
