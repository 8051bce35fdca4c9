/*
 * Resolves a share-page link on the UI thread: loads the page in a hidden WebView and takes the
 * download the page starts (its URL, user agent, cookies and the page as referer) as the source
 * to download from. A page error, a host not allowed or no download within 30 s counts as this
 * source failing.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.webkit.CookieManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class SharePageResolver implements Runnable {
    private static final long TIMEOUT_MS = 30000L;

    public final AppUpdateManager manager;
    public final String reason;
    public final String pageUrl;
    public final boolean wasBackup;
    private boolean finished;

    public SharePageResolver(AppUpdateManager manager, String reason, String pageUrl, boolean wasBackup) {
        this.manager = manager;
        this.reason = reason;
        this.pageUrl = pageUrl;
        this.wasBackup = wasBackup;
    }

    @Override
    public void run() {
        WebView webView = new WebView(manager.activity);
        manager.webView = webView;
        manager.pageUrl = pageUrl;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) -> {
            if (finished) return;
            if (!AppUpdateManager.isAllowedHost(url)) {
                fail(url);
                return;
            }
            finish();
            manager.userAgent = userAgent == null ? "" : userAgent;
            String cookie = CookieManager.getInstance().getCookie(url);
            manager.cookie = cookie == null ? "" : cookie;
            manager.referer = pageUrl;
            manager.downloadFrom(url, wasBackup);
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (request.isForMainFrame()) fail(String.valueOf(error.getDescription()));
            }
        });
        webView.loadUrl(pageUrl);
        new Handler(Looper.getMainLooper()).postDelayed(() -> fail("timeout"), TIMEOUT_MS);
    }

    private void fail(String detail) {
        if (finished) return;
        finish();
        manager.onSourceFailed(reason + ": " + detail, wasBackup);
    }

    private void finish() {
        finished = true;
        WebView webView = manager.webView;
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
            manager.webView = null;
        }
    }
}
