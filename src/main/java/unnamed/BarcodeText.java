/*
 * Cleans scanned barcode text and lists the link prefixes that mark a scan as a QR link rather
 * than a product code.
 */
package unnamed;

public final class BarcodeText {
    public static final String[] URL_PREFIXES = {
            "http://", "https://", "www.", "ftp://", "weixin://", "alipays://", "mailto:",
            "tel:", "sms:", "geo:", "market://", "intent://", "wxp://"};

    private BarcodeText() {
    }

    /** Drops control characters and surrounding blanks. */
    public static String normalize(String text) {
        if (text == null) return "";
        return text.replaceAll("\\p{Cntrl}", "").trim();
    }
}
