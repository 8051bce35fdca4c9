/*
 * Content of the admin login (kind 0), join (kind 1) and create (kind 2) buttons: a loading note
 * while busy, else the button's label.
 */
package unnamed;

import com.example.hxhapp.R;

import kotlin.Unit;

public final class ComposableFunction2 implements BinaryCallback {
    public final boolean loading;
    public final byte kind;

    public ComposableFunction2(boolean loading, byte kind) {
        this.loading = loading;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        int label = loading ? R.string.comp_sec_loading : kind == 0 ? R.string.team_admin_login_confirm : kind == 1 ? R.string.team_join_confirm : R.string.team_create_confirm;
        TransitionDefaults.text(composer, TransitionDefaults.str(composer, label));
        return Unit.INSTANCE;
    }
}
