/*
 * Display label of a cloud round difference type.
 */
package unnamed;

public final class DiffTypeLabels {
    private DiffTypeLabels() {}

    public static String labelOf(String type) {
        if ("new".equals(type)) return "新增";
        if ("missing".equals(type)) return "缺失";
        if ("changed".equals(type)) return "变化";
        return type == null ? "" : type;
    }
}
