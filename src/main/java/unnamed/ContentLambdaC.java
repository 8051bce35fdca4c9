/* The invite QR dialog's refresh button label (kind 6): the refresh text, or the loading text while a code is made. */
package unnamed;

import com.example.hxhapp.R;

import kotlin.Unit;

public final class ContentLambdaC implements ComposeLambda {
    public final MutableValue loading;
    public final MutableValue ready;
    public final byte kind;

    public ContentLambdaC(MutableValue loading, MutableValue ready, byte kind) {
        this.loading = loading;
        this.ready = ready;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        TransitionDefaults.text(composer, StringResources.stringResource(
                TransitionDefaults.on(loading) ? R.string.team_invite_generating : R.string.team_invite_refresh_qr, (Composer) composer));
        return Unit.INSTANCE;
    }
}
