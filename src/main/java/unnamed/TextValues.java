/* Labels of difference types for rows shown without a Context: new, missing, changed, else all. */
package unnamed;

public final class TextValues {

    public static String display(String type) {
        if ("new".equals(type)) return "新增";
        if ("missing".equals(type)) return "缺失";
        if ("changed".equals(type)) return "变更";
        return type == null || type.isEmpty() ? "全部" : type;
    }
}
