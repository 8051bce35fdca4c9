/*
 * How the month chart formats its dates (Material's date formatter; Material is not served): the
 * chart takes the default formats, so it holds no settings.
 */
package unnamed;

public final class ChartStyle {
}
