/*
 * Builds lookup keys from a config tag. The tag "_default_config_tag" stays unscoped:
 * buildConfigKey returns it unchanged, and buildScopedConfigKey drops the scope. For other tags,
 * tag "a", scope "b" and key "c" give "a-b#c".
 */
package unnamed;

public abstract class ConfigTagUtils {
    public static String buildConfigKey(String str, String str2) {
        if ("_default_config_tag".equals(str)) {
            return str;
        }
        return HttpStatusMapper.join(str, "-", str2);
    }

    public static String buildScopedConfigKey(String configTag, String scope, String key) {
        if ("_default_config_tag".equals(configTag)) {
            return InputTextHelper.appendSuffix("_default_config_tag#", key);
        }
        return configTag + "-" + scope + "#" + key;
    }

    public static ScaleFactor unitScale() {
        return new ScaleFactor(1.0f, 1.0f);
    }
}
