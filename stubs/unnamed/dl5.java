/*
 * A measured child (the renamed Placeable) over a served androidx.compose.ui.layout.Placeable:
 * a and b are its width and height; cl5 places it through the served placement scope.
 */
package unnamed;

import androidx.compose.ui.layout.Placeable;

public class dl5 extends LayoutNode {
    public final Placeable real;
    public int a;
    public int b;

    public dl5(Placeable real) {
        this.real = real;
        setSize(PackedColor.pack(real.getWidth(), real.getWidth(), real.getHeight(), real.getHeight()));
        setPosition(((long) real.getMeasuredWidth() << 32) | (real.getMeasuredHeight() & 4294967295L));
        this.a = this.width;
        this.b = this.height;
    }

    /* Places the served placeable at a packed offset, outside any placement scope. */
    @Override
    public void layout(long position, float zIndex, ConfigAction layerBlock) {
        Served.call("androidx.compose.ui.layout.Placeable", "access$placeAt-f8xVGno", real, position, zIndex, layerBlock);
    }

    /* The served placeable knows only served alignment lines; these read as unspecified. */
    @Override
    public int measure(BaseStorage line) {
        return Integer.MIN_VALUE;
    }

    @Override
    public Object getExtra() {
        return real.getParentData();
    }
}
