package unnamed;

/* Stand-in for AndroidX activity's SystemBarStyle (renamed): scrim colours for light and dark
 * mode, and the detector that tells from resources whether dark mode is on. */
public final class BarStyle {
    public final int lightScrim;
    public final int darkScrim;
    public final ConfigAction darkModeDetector;

    public BarStyle(int lightScrim, int darkScrim, ConfigAction darkModeDetector) {
        this.lightScrim = lightScrim;
        this.darkScrim = darkScrim;
        this.darkModeDetector = darkModeDetector;
    }
}
