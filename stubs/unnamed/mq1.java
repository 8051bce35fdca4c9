/*
 * The Material colour scheme under its shrunk name: the app palette (see ConfigValue), read
 * through oq1.a.
 */
package unnamed;

public final class mq1 extends ColorScheme {
    public static final mq1 DEFAULT = new mq1();
}
