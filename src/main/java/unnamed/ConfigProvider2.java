/*
 * Supplies DefaultConfigs.DEFAULT on every getConfig call; getConfig does not read the holder
 * wrapping a new Object.
 */
package unnamed;

public final class ConfigProvider2 implements ConfigSource {
    public final ObjectHolder holder;

    public ConfigProvider2() {
        final Object obj = new Object();
        this.holder =  new ObjectHolder(obj) ;
    }

    @Override
    public final Config getConfig() {
        return DefaultConfigs.DEFAULT;
    }
}
