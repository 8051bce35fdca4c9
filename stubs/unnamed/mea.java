/*
 * String resources in a composition under their shrunk names; see StringResources.
 */
package unnamed;

public final class mea {
    private mea() {
    }

    public static String b(int id, Composer composer) {
        return StringResources.stringResource(id, composer);
    }

    public static String c(int id, Object[] args, Composer composer) {
        return StringResources.formatted(id, args, composer);
    }
}
