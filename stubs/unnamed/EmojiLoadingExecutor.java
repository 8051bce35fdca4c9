package unnamed;

import android.net.Uri;

/* Stand-in for a fetched font file (renamed FontsContractCompat.FontInfo): its uri and result. */
public final class EmojiLoadingExecutor {
    public final Uri uri;
    public final int resultCode;

    public EmojiLoadingExecutor(Uri uri, int resultCode) {
        this.uri = uri;
        this.resultCode = resultCode;
    }
}
