/*
 * A graphics layer's settings (the renamed GraphicsLayerScope): j and k set the x and y scale, c
 * the alpha and q the packed transform origin.
 */
package unnamed;

public interface g86 {
    void j(float scaleX);

    void k(float scaleY);

    void c(float alpha);

    void q(long transformOrigin);
}
