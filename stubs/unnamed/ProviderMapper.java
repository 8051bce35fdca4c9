package unnamed;

import androidx.arch.core.util.Function;

/* Stand-in for CameraX's provider mapping (renamed): any init result maps to the provider. */
public final class ProviderMapper implements Function<Object, Object> {
    @Override
    public Object apply(Object ignored) {
        return CameraProvider.INSTANCE;
    }
}
