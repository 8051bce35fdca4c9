/*
 * A renamed Gson internal: describes reflected members in error messages.
 */
package unnamed;

import java.lang.reflect.Constructor;

public final class ReflectionDescriber {
    public static final RecordSupport recordSupport = new RecordSupport();

    private ReflectionDescriber() {
    }

    public static String describe(Constructor constructor) {
        StringBuilder sb = new StringBuilder(constructor.getDeclaringClass().getName()).append('(');
        Class[] params = constructor.getParameterTypes();
        for (int i = 0; i < params.length; i++) {
            sb.append(i > 0 ? ", " : "").append(params[i].getSimpleName());
        }
        return sb.append(')').toString();
    }
}
