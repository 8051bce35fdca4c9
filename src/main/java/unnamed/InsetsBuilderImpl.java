/*
 * Builds InsetsCompat values on top of the platform WindowInsets.Builder. Each setter converts an
 * InsetsRect to its platform form and forwards it to the builder. build runs prepare, builds the
 * platform insets and wraps them. It then overwrites the wrapped values with the base class's
 * insets, stable insets and cutout, and clears the root insets.
 */
package unnamed;

import android.view.WindowInsets;

public class InsetsBuilderImpl extends InsetsBuilder {
    public final WindowInsets.Builder builder;

    public InsetsBuilderImpl() {
        this.builder = InsetsApi.newBuilder();
    }

    public InsetsBuilderImpl(InsetsCompat windowInsetsCompat) {
        super(windowInsetsCompat);
        WindowInsets windowInsets = windowInsetsCompat.toWindowInsets();
        // When the given compat object yields no platform insets, the builder starts empty.
        this.builder = windowInsets != null ? InsetsApi.newBuilderFrom(windowInsets) : InsetsApi.newBuilder();
    }

    @Override
    public InsetsCompat build() {
        prepare();
        InsetsCompat windowInsetsCompatFromWindowInsets = InsetsCompat.fromWindowInsets(this.builder.build(), null);
        InsetsValues insetsValues = windowInsetsCompatFromWindowInsets.values;
        insetsValues.setInsets(this.insets);
        // Root insets are cleared on every value that build returns.
        insetsValues.setRootInsets(null);
        insetsValues.setStableInsets(this.stableInsets);
        insetsValues.setCutout(this.cutout);
        return windowInsetsCompatFromWindowInsets;
    }

    @Override
    public void setStableInsets(InsetsRect rect) {
        InsetsApi.setStableInsets(this.builder, rect.toPlatform());
    }

    @Override
    public void setSystemGestureInsets(InsetsRect rect) {
        InsetsApi.setSystemGestureInsets(this.builder, rect.toPlatform());
    }

    @Override
    public void setTappableElementInsets(InsetsRect rect) {
        InsetsApi.setTappableElementInsets(this.builder, rect.toPlatform());
    }

    @Override
    public void setMandatorySystemGestureInsets(InsetsRect rect) {
        InsetsApi.setMandatorySystemGestureInsets(this.builder, rect.toPlatform());
    }

    @Override
    public void setSystemWindowInsets(InsetsRect rect) {
        InsetsApi.setSystemWindowInsets(this.builder, rect.toPlatform());
    }
}
