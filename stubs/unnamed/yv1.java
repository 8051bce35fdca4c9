/*
 * The Compose host view's state as its activity callbacks see it (the renamed AndroidComposeView):
 * the window-focus state in t, the cached vector images in g, the resource id cache in h, and the
 * last configuration that f was given.
 */
package unnamed;

import android.content.res.Configuration;

import java.util.HashMap;

public class yv1 {
    public final Focus t = new Focus();
    public final Images g = new Images();
    public final q56 h = new q56();
    public Configuration configuration;

    public void f(Configuration newConfig) {
        this.configuration = newConfig;
    }

    public static final class Focus {
        public final Object a = States.mutableStateOf(Boolean.FALSE);
    }

    public static final class Images {
        public final HashMap<Object, Object> a = new HashMap<>();
    }
}
