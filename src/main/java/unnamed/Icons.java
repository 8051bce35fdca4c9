/*
 * Icon definitions. edit returns a placeholder from PlaceholderIcons. getRocketLaunch builds a 24
 * by 24 filled vector icon from five closed subpaths and keeps it in a static field, so later
 * calls return the same instance.
 */
package unnamed;

public abstract class Icons {
    public static StyleKey cachedRocketLaunch;
    public static final String[] labels = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};

    // A placeholder edit icon (no path data; see PlaceholderIcons).
    public static StyleKey edit() {
        return PlaceholderIcons.get("Filled.Edit", false);
    }

    // Builds the icon once and caches it.
    public static final StyleKey getRocketLaunch() {
        // There is no locking here. Two threads making the first call at the same moment can each
        // build an icon, and the field keeps whichever write happens last.
        StyleKey cached = Icons.cachedRocketLaunch;
        if (cached != null) {
            return cached;
        }
        // The default size and the viewport are both 24 by 24, so the path coordinates below are
        // in icon units.
        IconBuilder builder = new IconBuilder("Filled.RocketLaunch", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int fillRule = FillRule.DEFAULT;
        // All five subpaths are filled with this one solid brush in HashSeeds.defaultColor.
        SolidBrush brush = new SolidBrush(HashSeeds.defaultColor);
        // curveBy, lineBy and smoothCurveBy take offsets from the current point, while moveTo,
        // lineTo, curveTo and smoothCurveTo take absolute points. For example, starting at
        // 9.19,6.35, the first curveBy ends at 9.19-3.57, 6.35+5.89 = 5.62,12.24.
        ImportLogger pathBuilder = PathFactory.startAt(9.19f, 6.35f);
        pathBuilder.curveBy(-2.04f, 2.29f, -3.44f, 5.58f, -3.57f, 5.89f);
        pathBuilder.lineTo(2.0f, 10.69f);
        pathBuilder.lineBy(4.05f, -4.05f);
        pathBuilder.curveBy(0.47f, -0.47f, 1.15f, -0.68f, 1.81f, -0.55f);
        pathBuilder.lineTo(9.19f, 6.35f);
        pathBuilder.lineTo(9.19f, 6.35f);
        pathBuilder.close();
        // Each moveTo after a close starts a new subpath in the same node list.
        pathBuilder.moveTo(11.17f, 17.0f);
        pathBuilder.curveBy(0.0f, 0.0f, 3.74f, -1.55f, 5.89f, -3.7f);
        pathBuilder.curveBy(5.4f, -5.4f, 4.5f, -9.62f, 4.21f, -10.57f);
        pathBuilder.curveBy(-0.95f, -0.3f, -5.17f, -1.19f, -10.57f, 4.21f);
        pathBuilder.curveTo(8.55f, 9.09f, 7.0f, 12.83f, 7.0f, 12.83f);
        pathBuilder.lineTo(11.17f, 17.0f);
        pathBuilder.close();
        pathBuilder.moveTo(17.65f, 14.81f);
        pathBuilder.curveBy(-2.29f, 2.04f, -5.58f, 3.44f, -5.89f, 3.57f);
        pathBuilder.lineTo(13.31f, 22.0f);
        pathBuilder.lineBy(4.05f, -4.05f);
        pathBuilder.curveBy(0.47f, -0.47f, 0.68f, -1.15f, 0.55f, -1.81f);
        pathBuilder.lineTo(17.65f, 14.81f);
        pathBuilder.lineTo(17.65f, 14.81f);
        pathBuilder.close();
        pathBuilder.moveTo(9.0f, 18.0f);
        pathBuilder.curveBy(0.0f, 0.83f, -0.34f, 1.58f, -0.88f, 2.12f);
        pathBuilder.curveTo(6.94f, 21.3f, 2.0f, 22.0f, 2.0f, 22.0f);
        pathBuilder.smoothCurveBy(0.7f, -4.94f, 1.88f, -6.12f);
        pathBuilder.curveTo(4.42f, 15.34f, 5.17f, 15.0f, 6.0f, 15.0f);
        pathBuilder.curveTo(7.66f, 15.0f, 9.0f, 16.34f, 9.0f, 18.0f);
        pathBuilder.close();
        pathBuilder.moveTo(13.0f, 9.0f);
        pathBuilder.curveBy(0.0f, -1.1f, 0.9f, -2.0f, 2.0f, -2.0f);
        pathBuilder.smoothCurveBy(2.0f, 0.9f, 2.0f, 2.0f);
        pathBuilder.smoothCurveBy(-0.9f, 2.0f, -2.0f, 2.0f);
        pathBuilder.smoothCurveTo(13.0f, 10.1f, 13.0f, 9.0f);
        pathBuilder.close();
        // All accumulated nodes are added as one path with the brush. The built icon is cached and
        // then returned.
        IconBuilder.addPath(builder, pathBuilder.nodes, 0, brush);
        return Icons.cachedRocketLaunch = builder.build();
    }
}
