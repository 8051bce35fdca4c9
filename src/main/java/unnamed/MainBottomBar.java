/*
 * The main screen's bottom bar: switches the view model between the entry form and the dashboard;
 * on the dashboard it first shows the view model's pending message (the entry form shows its own).
 * It sits on Material's bottom app bar colour.
 */
package unnamed;

import androidx.compose.material3.BottomAppBarDefaults;

import com.example.hxhapp.R;

public final class MainBottomBar implements BinaryCallback {
    public final pk3 scope;
    public final ProductArchiveViewModel viewModel;
    public final r05 uiState;
    public final byte kind;

    public MainBottomBar(pk3 scope, ProductArchiveViewModel viewModel, r05 uiState, byte kind) {
        this.scope = scope;
        this.viewModel = viewModel;
        this.uiState = uiState;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object c, Object changed) {
        Composer composer = (Composer) c;
        SurfaceComponent.surface(null, null, BottomAppBarDefaults.INSTANCE.getContainerColor(composer.real, 0), 0L, 0f, 0f,
                (BinaryCallback) (b, f) -> bar((Composer) b), composer, 0, 0);
        return null;
    }

    private Object bar(Composer composer) {
        CategoryState state = (CategoryState) uiState.getValue();
        MainDialogs.column(composer, () -> {
            if (state.tab == ProductTab.DASHBOARD && state.message != null) {
                MainDialogs.text(composer, state.message instanceof InfoMessage ? ((InfoMessage) state.message).getMessage() : state.message);
            }
            MainDialogs.row(composer, () -> {
                MainDialogs.button(composer, (mc3) () -> { viewModel.setTab(false); return kotlin.Unit.INSTANCE; },
                        mea.b(R.string.screen_settings_sec_input, composer));
                MainDialogs.button(composer, (mc3) () -> { viewModel.setTab(true); return kotlin.Unit.INSTANCE; },
                        mea.b(R.string.screen_main_title_stats, composer));
            });
        });
        return null;
    }
}
