/*
 * A composable lambda (the renamed ComposableLambdaImpl): keeps a key and the block, and calls the
 * block with the screens' composer wrapper, whatever the block's arity (content, scope + content,
 * or two extra arguments). Built from a value and a kind byte (MainActivityCompose's content,
 * kind 0, holding the activity) its block is that activity's MainScreenContent.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public class ScopeLambda extends ContentLambda implements BinaryCallback, ou1 {
    public final int key;
    public final boolean tracked;
    public Object block;

    public ScopeLambda(int key, boolean tracked, Object block) {
        super(block, (byte) -1);
        this.key = key;
        this.tracked = tracked;
        this.block = block;
    }

    /* Holds a captured value for a content block of the given kind; see the class comment. */
    public ScopeLambda(Object captured, byte kind) {
        super(captured, kind);
        this.key = 0;
        this.tracked = false;
        if (kind == 0 && captured instanceof com.example.hxhapp.MainActivityCompose) {
            this.block = new MainScreenContent((com.example.hxhapp.MainActivityCompose) captured);
        }
    }

    public final void update(Object block) {
        this.block = block;
    }

    private static Object composer(Object composer) {
        return composer instanceof androidx.compose.runtime.Composer ? Composer.of(composer) : composer;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Unit invoke(Object composer, Object changed) {
        if (block instanceof Function2) {
            ((Function2<Object, Object, Object>) block).invoke(composer(composer), changed);
        } else if (block instanceof BinaryCallback) {
            ((BinaryCallback) block).invoke(composer(composer), changed);
        }
        return Unit.INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public Object invoke(Object scope, Object composer, Object changed) {
        if (block instanceof Function3) {
            ((Function3<Object, Object, Object, Object>) block).invoke(scope, composer(composer), changed);
        } else if (block instanceof ed3) {
            ((ed3) block).g(scope, composer(composer), changed);
        } else {
            invoke(composer, changed);
        }
        return Unit.INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public Object invoke(Object scope, Object item, Object composer, Object changed) {
        if (block instanceof Function4) {
            ((Function4<Object, Object, Object, Object, Object>) block).invoke(scope, item, composer(composer), changed);
        }
        return Unit.INSTANCE;
    }
}
