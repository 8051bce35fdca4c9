package unnamed;

import java.util.Map;

/* Stand-in for Compose's MeasureResult (renamed): size, alignment lines and placement. */
public interface MeasuredLayout {
    int getWidth();

    int getHeight();

    BinaryCallback getLayoutState();

    Map getExtras();

    void reset();

    ConfigAction getInsetsStart();

    ConfigAction getInsetsEnd();
}
