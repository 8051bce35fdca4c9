/*
 * Holds a shape's four corner treatments, four corner sizes and four edge treatments, and builds
 * them from theme attributes. The static factories resolve a shape appearance style plus an
 * optional overlay into a styled array. fromTypedArray then reads a shared corner family and size,
 * with per-corner overrides that fall back to them. Changes go through toBuilder and build, so the
 * with- and modify- methods return new shapes and never assign this shape's fields.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

/** Corner treatments, corner sizes and edge treatments of a shape. */
public final class RoundedShape implements ShapeModel {

    public static final z36 CORNER_SIZE_HALF = new z36(0.5F);

    public WorkSpecHelper topLeftCorner;
    public WorkSpecHelper topRightCorner;
    public WorkSpecHelper bottomRightCorner;
    public WorkSpecHelper bottomLeftCorner;

    public u12 topLeftCornerSize;
    public u12 topRightCornerSize;
    public u12 bottomRightCornerSize;
    public u12 bottomLeftCornerSize;

    public ConnectionSpecHolder topEdge;
    public ConnectionSpecHolder rightEdge;
    public ConnectionSpecHolder bottomEdge;
    public ConnectionSpecHolder leftEdge;

    /**
     * Every corner starts as ga6 with a fixed size of 0, and every edge as a plain holder built
     * with 0.
     */
    public RoundedShape() {
        this.topLeftCorner = new ga6();
        this.topRightCorner = new ga6();
        this.bottomRightCorner = new ga6();
        this.bottomLeftCorner = new ga6();
        this.topLeftCornerSize = new FixedCornerSize(0.0f);
        this.topRightCornerSize = new FixedCornerSize(0.0f);
        this.bottomRightCornerSize = new FixedCornerSize(0.0f);
        this.bottomLeftCornerSize = new FixedCornerSize(0.0f);
        this.topEdge = new ConnectionSpecHolder((byte) 0);
        this.rightEdge = new ConnectionSpecHolder((byte) 0);
        this.bottomEdge = new ConnectionSpecHolder((byte) 0);
        this.leftEdge = new ConnectionSpecHolder((byte) 0);
    }

    /**
     * Returns a builder based on a shape appearance style and an optional overlay style
     * (0 for none).
     */
    public static ShapeBuilder fromStyle(
            Context context, int shapeAppearanceResourceId, int shapeAppearanceOverlayResourceId) {
        // Used when neither the shared size attribute nor a per-corner size attribute is present.
        FixedCornerSize defaultCornerSize = new FixedCornerSize(0.0f);
        Context contextThemeWrapper = new ContextThemeWrapper(context, shapeAppearanceResourceId);
        // 0 means no overlay. Otherwise the overlay is applied with force set to true, so its
        // values replace those of the base style.
        if (shapeAppearanceOverlayResourceId != 0) {
            contextThemeWrapper.getTheme().applyStyle(shapeAppearanceOverlayResourceId, true);
        }
        // The array is passed to fromTypedArray, which recycles it.
        TypedArray a =
                contextThemeWrapper.obtainStyledAttributes(Styleables.SHAPE_APPEARANCE);
        return fromTypedArray(a, defaultCornerSize);
    }

    /** Returns a builder based on the shape appearance and overlay referenced by the attributes. */
    public static ShapeBuilder fromAttributes(
            Context context,
            AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes,
            u12 defaultCornerSize) {
        TypedArray a =
                context.obtainStyledAttributes(
                        attrs, Styleables.SHAPE_APPEARANCE_OVERLAY, defStyleAttr, defStyleRes);
        // A missing style reference yields 0.
        int shapeAppearanceResId = a.getResourceId(0, 0);
        int shapeAppearanceOverlayResId = a.getResourceId(1, 0);
        // The first array is recycled here, before the second is obtained; fromTypedArray recycles
        // the second.
        a.recycle();
        Context contextThemeWrapper = new ContextThemeWrapper(context, shapeAppearanceResId);
        if (shapeAppearanceOverlayResId != 0) {
            contextThemeWrapper.getTheme().applyStyle(shapeAppearanceOverlayResId, true);
        }
        return fromTypedArray(
                contextThemeWrapper.obtainStyledAttributes(Styleables.SHAPE_APPEARANCE), defaultCornerSize);
    }

    /** Reads corner families and corner sizes from the array and recycles it. */
    public static ShapeBuilder fromTypedArray(TypedArray a, u12 defaultCornerSize) {
        ShapeBuilder builder;
        try {
            // Each per-corner family defaults to the shared one, so a style that sets only the
            // shared family applies it to all four corners.
            int cornerFamily = a.getInt(0, 0);
            int cornerFamilyTopLeft = a.getInt(3, cornerFamily);
            int cornerFamilyTopRight = a.getInt(4, cornerFamily);
            int cornerFamilyBottomRight = a.getInt(2, cornerFamily);
            int cornerFamilyBottomLeft = a.getInt(1, cornerFamily);

            // Sizes fall back per corner, then to the shared size, then to defaultCornerSize. For
            // example, a shared size of 8dp with only top-left set to 50% gives a relative
            // top-left size of 0.5 and a fixed 8dp in pixels for the other corners.
            u12 cornerSize = getCornerSize(a, 5, defaultCornerSize);
            u12 cornerSizeTopLeft = getCornerSize(a, 8, cornerSize);
            u12 cornerSizeTopRight = getCornerSize(a, 9, cornerSize);
            u12 cornerSizeBottomRight = getCornerSize(a, 7, cornerSize);
            u12 cornerSizeBottomLeft = getCornerSize(a, 6, cornerSize);

            builder = new ShapeBuilder();
            builder.topLeftCorner = CornerTreatments.forFamily(cornerFamilyTopLeft);
            builder.topLeftCornerSize = cornerSizeTopLeft;
            builder.topRightCorner = CornerTreatments.forFamily(cornerFamilyTopRight);
            builder.topRightCornerSize = cornerSizeTopRight;
            builder.bottomRightCorner = CornerTreatments.forFamily(cornerFamilyBottomRight);
            builder.bottomRightCornerSize = cornerSizeBottomRight;
            builder.bottomLeftCorner = CornerTreatments.forFamily(cornerFamilyBottomLeft);
            builder.bottomLeftCornerSize = cornerSizeBottomLeft;
        } finally {
            // Runs even if reading throws; the array must not be used after this.
            a.recycle();
        }
        return builder;
    }

    /** Returns a builder based on the attributes, with a default corner size of 0. */
    public static ShapeBuilder fromAttributesDefault(
            Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        return fromAttributes(context, attributeSet, defStyleAttr, defStyleRes, new FixedCornerSize(0));
    }

    /**
     * Returns the corner size at {@code index}: a fixed size for a dimension, a relative size for
     * a fraction, else {@code defaultValue}.
     */
    public static u12 getCornerSize(
            TypedArray a, int index, u12 defaultValue) {
        // peekValue returns null for an attribute that is not set, so the default applies.
        TypedValue value = a.peekValue(index);
        if (value == null) {
            return defaultValue;
        }
        if (value.type == TypedValue.TYPE_DIMENSION) {
            // The dimension is converted to whole pixels for the current display, so 4dp at
            // density 2.0 gives 8.
            return new FixedCornerSize(
                    TypedValue.complexToDimensionPixelSize(value.data, a.getResources().getDisplayMetrics()));
        } else if (value.type == TypedValue.TYPE_FRACTION) {
            // getFraction with base 1 returns the plain fraction, so 50% is stored as a relative
            // size of 0.5.
            return new z36(value.getFraction(1.0f, 1.0f));
        }
        // Values that are neither a dimension nor a fraction fall back to the default.
        return defaultValue;
    }

    @Override
    public final RoundedShape withCornerSize(float cornerSize) {
        // All four sizes get the same value, while corners and edges carry over unchanged.
        ShapeBuilder builder = toBuilder();
        builder.setAllCornerSizes(cornerSize);
        return builder.build();
    }

    @Override
    public final RoundedShape forState(int[] state) {
        return this;
    }

    @Override
    public final RoundedShape withRelativeCornerSize(z36 cornerSize) {
        ShapeBuilder builder = toBuilder();
        builder.topLeftCornerSize = cornerSize;
        builder.topRightCornerSize = cornerSize;
        builder.bottomRightCornerSize = cornerSize;
        builder.bottomLeftCornerSize = cornerSize;
        return builder.build();
    }

    @Override
    public final RoundedShape[] allShapes() {
        return new RoundedShape[]{this};
    }

    @Override
    public final RoundedShape defaultShape() {
        return this;
    }

    @Override
    public final boolean isStateful() {
        return false;
    }

    /**
     * Returns true if all edges are plain {@link ConnectionSpecHolder}s, all corner sizes are
     * equal for the bounds and all corners are {@link ga6}.
     *
     * @param bounds Bounds used to resolve the corner sizes.
     */
    public final boolean isRoundRect(RectF bounds) {
        // Exact class comparison rejects subclasses, so any edge of another treatment class makes
        // the result false.
        boolean isRoundRect =
                leftEdge.getClass().equals(ConnectionSpecHolder.class)
                        && rightEdge.getClass().equals(ConnectionSpecHolder.class)
                        && topEdge.getClass().equals(ConnectionSpecHolder.class)
                        && bottomEdge.getClass().equals(ConnectionSpecHolder.class);

        // Sizes are resolved against the bounds, since relative sizes depend on them, and are then
        // compared with exact float equality.
        float cornerSize = topLeftCornerSize.a(bounds);
        boolean sameCornerSize =
                topRightCornerSize.a(bounds) == cornerSize
                        && bottomLeftCornerSize.a(bounds) == cornerSize
                        && bottomRightCornerSize.a(bounds) == cornerSize;

        return isRoundRect
                && sameCornerSize
                && topRightCorner instanceof ga6
                && topLeftCorner instanceof ga6
                && bottomRightCorner instanceof ga6
                && bottomLeftCorner instanceof ga6;
    }

    /** Returns a builder holding this shape's corners, corner sizes and edges. */
    public final ShapeBuilder toBuilder() {
        // Only references are copied, so the builder shares its corner, size and edge objects with
        // this shape.
        ShapeBuilder builder = new ShapeBuilder(0);
        builder.topLeftCorner = topLeftCorner;
        builder.topRightCorner = topRightCorner;
        builder.bottomRightCorner = bottomRightCorner;
        builder.bottomLeftCorner = bottomLeftCorner;
        builder.topLeftCornerSize = topLeftCornerSize;
        builder.topRightCornerSize = topRightCornerSize;
        builder.bottomRightCornerSize = bottomRightCornerSize;
        builder.bottomLeftCornerSize = bottomLeftCornerSize;
        builder.topEdge = topEdge;
        builder.rightEdge = rightEdge;
        builder.bottomEdge = bottomEdge;
        builder.leftEdge = leftEdge;
        return builder;
    }

    /** Returns a new shape with {@code transform} applied to all the corner sizes. */
    public final RoundedShape modifyCornerSizes(CornerSizeModifier transform) {
        ShapeBuilder builder = toBuilder();
        // Each size passes through the transform on its own, while corners and edges are kept.
        builder.topLeftCornerSize = transform.apply(topLeftCornerSize);
        builder.topRightCornerSize = transform.apply(topRightCornerSize);
        builder.bottomLeftCornerSize = transform.apply(bottomLeftCornerSize);
        builder.bottomRightCornerSize = transform.apply(bottomRightCornerSize);
        return builder.build();
    }

    @Override
    public final String toString() {
        return "["
                + topLeftCornerSize
                + ", "
                + topRightCornerSize
                + ", "
                + bottomRightCornerSize
                + ", "
                + bottomLeftCornerSize
                + "]";
    }

    /** Creates a shape whose fields are left unset. */
    public RoundedShape(int ignored) {}
}
