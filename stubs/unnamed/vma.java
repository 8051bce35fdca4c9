/*
 * Shrunk-name holder: a(composer) whether the system is in dark theme (hands on to ThemeChecks),
 * and a the HTTPS socket factory that the update download sets once.
 */
package unnamed;

import javax.net.ssl.SSLSocketFactory;

public final class vma {
    public static SSLSocketFactory a;

    private vma() {
    }

    public static boolean a(Composer composer) {
        return ThemeChecks.isDarkTheme(composer);
    }
}
