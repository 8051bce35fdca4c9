/* The text styles of the settings and dashboard sections: section headers, item titles, captions and small print. */
package unnamed;

public class TypeScale {
    public static final TypeScale DEFAULT = new TypeScale();

    public StyleSpec sectionStyle = ii7.of(16, 22);
    public StyleSpec titleStyle = ii7.of(15, 20);
    public StyleSpec captionStyle = ii7.of(12, 16);
    public StyleSpec smallStyle = ii7.of(11, 14);
    public StyleSpec bodyStyle = ii7.of(14, 20);
}
