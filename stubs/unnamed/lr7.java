/*
 * Material's Typography under its shrunk name: the type scale of nf9.Typography (j body large,
 * l body small), read through nr7.a.
 */
package unnamed;

public class lr7 extends nf9.Typography {
    public static final lr7 DEFAULT = new lr7();
}
