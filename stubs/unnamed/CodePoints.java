package unnamed;

/* Stand-in for Compose text's code point classes (renamed): whitespace, punctuation, line break. */
public final class CodePoints {
    private CodePoints() {
    }

    public static boolean isWhitespace(int codePoint) {
        return Character.isWhitespace(codePoint) && !isLineBreak(codePoint) || codePoint == 0xA0;
    }

    public static boolean isLineBreak(int codePoint) {
        int type = Character.getType(codePoint);
        return codePoint == '\n' || codePoint == '\r' || type == Character.LINE_SEPARATOR || type == Character.PARAGRAPH_SEPARATOR;
    }

    public static boolean isPunctuation(int codePoint) {
        switch (Character.getType(codePoint)) {
            case Character.CONNECTOR_PUNCTUATION:
            case Character.DASH_PUNCTUATION:
            case Character.START_PUNCTUATION:
            case Character.END_PUNCTUATION:
            case Character.INITIAL_QUOTE_PUNCTUATION:
            case Character.FINAL_QUOTE_PUNCTUATION:
            case Character.OTHER_PUNCTUATION:
                return true;
            default:
                return false;
        }
    }
}
