/*
 * Matches the return rule whose keyword is the given text.
 */
package unnamed;

import java.util.function.Predicate;

public final class MatchPredicate implements Predicate<Object> {
    public final String text;
    public final byte kind;

    public MatchPredicate(String text, byte kind) {
        this.text = text;
        this.kind = kind;
    }

    /**
     * A KeywordEntry is compared by its keyword and anything else by String.valueOf, so a null
     * rule becomes "null". A null text never matches. kind is not read.
     */
    @Override
    public final boolean test(Object rule) {
        String keyword = rule instanceof KeywordEntry ? ((KeywordEntry) rule).keyword : String.valueOf(rule);
        return text != null && text.equals(keyword);
    }
}
