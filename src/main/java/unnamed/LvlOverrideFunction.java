/*
 * Exposes a CTNumImpl level-override accessor as a Function that takes an Integer index. Kind 0
 * returns the existing override at that index; any other kind inserts a new override there and
 * returns it.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTNumImpl;

public final class LvlOverrideFunction implements Function {

    public final byte kind;

    public final CTNumImpl num;

    @Override
    public final Object apply(final Object object) {
        return switch (this.kind) {
            case 0 ->
                this.num.getLvlOverrideArray((int) object);
            default ->
                this.num.insertNewLvlOverride((int) object);
        };
    }

    public LvlOverrideFunction(final CTNumImpl num, final byte kind) {
        this.kind = kind;
        this.num = num;
    }
}
