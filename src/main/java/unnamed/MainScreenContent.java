/*
 * MainActivityCompose's content: takes the activity's ProductArchiveViewModel, keeps it in
 * activity.refreshable for onResume, and shows MainScreen with the activity's screen actions
 * (NavigationTask ids; -1 switches back to the classic UI). The ids 6 and 10 repeat 0 and 2, which
 * MainScreen already has.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import com.example.hxhapp.MainActivityCompose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MainScreenContent implements Function2<Object, Object, Unit> {
    public final MainActivityCompose activity;
    public ProductArchiveViewModel viewModel;

    public MainScreenContent(MainActivityCompose activity) {
        this.activity = activity;
    }

    private NavigationTask task(int id, ProductArchiveViewModel viewModel) {
        return new NavigationTask((byte) id, viewModel, activity);
    }

    @Override
    public Unit invoke(Object composer, Object changed) {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(activity,
                    ViewModelProvider.AndroidViewModelFactory.getInstance(activity.getApplication()))
                    .get(ProductArchiveViewModel.class);
            activity.refreshable = viewModel;
        }
        MainScreensKt.MainScreen(task(15, viewModel), task(8, viewModel), task(0, viewModel), task(1, viewModel),
                task(2, viewModel), task(9, viewModel), task(5, viewModel), task(7, viewModel), task(11, viewModel),
                task(12, viewModel), task(13, viewModel), task(3, viewModel), task(14, viewModel),
                task(-1, viewModel), task(4, viewModel), viewModel, Composer.of(composer), 0);
        return Unit.INSTANCE;
    }
}
