/*
 * Value key made of a name, four float bounds, a ShapeGroup, a time stamp, a count and a flag,
 * with equals and hashCode over those fields. Each instance also takes a sequential serialId from
 * a shared static counter, and equality ignores it.
 */
package unnamed;

public final class StyleKey {
    public static final Cache counterLock = new Cache((byte) 16);
    public static int instanceCount;
    public final int count;
    public final ShapeGroup fill;
    public final boolean enabled;
    public final float maxX;
    public final float maxY;
    public final float minX;
    public final float minY;
    public final String name;
    public final int serialId;
    public final long timeStamp;

    public StyleKey(String name, float minX, float minY, float maxX, float maxY, ShapeGroup fill, long timeStamp, int count, boolean enabled) {
        int serial;
        // Holding counterLock makes the read and increment one step, so constructors running at
        // once here get distinct serialIds. The first key built gets 0.
        synchronized (counterLock) {
            serial = instanceCount;
            instanceCount = serial + 1;
        }
        this.name = name;
        this.minX = minX;
        this.minY = minY;
        this.maxX = maxX;
        this.maxY = maxY;
        this.fill = fill;
        this.timeStamp = timeStamp;
        this.count = count;
        this.enabled = enabled;
        this.serialId = serial;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StyleKey)) {
            return false;
        }
        StyleKey styleKey = (StyleKey) obj;
        // serialId is not compared, so two keys built from identical arguments are equal.
        if (Objects2.areEqual(this.name, styleKey.name) && DimensionUtil.same(this.minX, styleKey.minX) && DimensionUtil.same(this.minY, styleKey.minY) && Float.compare(this.maxX, styleKey.maxX) == 0 && Float.compare(this.maxY, styleKey.maxY) == 0 && this.fill.equals(styleKey.fill)) {
            int i = HashSeeds.SEED;
            if (LongComparisons.equal(this.timeStamp, styleKey.timeStamp) && this.count == styleKey.count && this.enabled == styleKey.enabled) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the same fields as equals. The name hash times 31 is folded with each float at
        // multiplier 31, the fill hash is added and multiplied by 31, then timeStamp, count and
        // enabled are mixed in. name must be non-null, because its hashCode is called directly.
        int nameHash = this.name.hashCode() * 31;
        float f = this.minX;
        ShapeGroup fillGroup = this.fill;
        int floatsHash = ClassBinder.mixFloat(this.maxY, ClassBinder.mixFloat(this.maxX, ClassBinder.mixFloat(this.minY, ClassBinder.mixFloat(f, nameHash, 31), 31), 31), 31);
        int i = (fillGroup.hashCode() + floatsHash) * 31;
        int i2 = HashSeeds.SEED;
        return Boolean.hashCode(this.enabled) + InputTextHelper.mixInt(this.count, ColorTypeMapper.mixLong(i, 31, this.timeStamp), 31);
    }
}
