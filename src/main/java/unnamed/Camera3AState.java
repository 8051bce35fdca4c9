/*
 * Immutable snapshot of camera auto-exposure, auto-focus and auto-white-balance settings plus a
 * flash mode, with every field nullable. The constructor takes a controlMode argument but stores
 * no field for it. equals, hashCode and toString each put a fixed null or 0 in that slot, so all
 * three cover the same ten stored fields.
 */
package unnamed;

import java.util.List;

public final class Camera3AState {
    public final AeMode aeMode;
    /**
     * Region lists are raw Lists, hashed through their own hashCode; a null list hashes to 0.
     */
    public final List aeRegions;
    /**
     * Locks are boxed so they can be left unset; an unset lock hashes to 0.
     */
    public final Boolean aeLock;
    public final AfMode afMode;
    public final List afRegions;
    public final Boolean afLock;
    public final AwbMode awbMode;
    public final List awbRegions;
    public final Boolean awbLock;
    public final FlashMode flashMode;

    /**
     * Argument order differs from the field order: modes first, then flash mode, then regions,
     * then locks.
     */
    public Camera3AState(AeMode aeMode, AfMode afMode, AwbMode awbMode, ControlMode controlMode, FlashMode flashMode, List aeRegions, List afRegions, List awbRegions, Boolean aeLock, Boolean afLock, Boolean awbLock) {
        this.aeMode = aeMode;
        this.afMode = afMode;
        this.awbMode = awbMode;
        this.flashMode = flashMode;
        this.aeRegions = aeRegions;
        this.afRegions = afRegions;
        this.awbRegions = awbRegions;
        this.aeLock = aeLock;
        this.afLock = afLock;
        this.awbLock = awbLock;
    }

    /**
     * Returns true for the same reference and false for anything that is not a Camera3AState.
     * Otherwise it compares each mode, the flash mode, each region list and each lock pairwise
     * through Objects2.equal.
     */
    public final boolean equals(Object thingToCompare) {
        if (this == thingToCompare) {
            return true;
        }
        if (!(thingToCompare instanceof Camera3AState)) {
            return false;
        }
        return Objects2.equal(this.aeMode, ((Camera3AState) thingToCompare).aeMode)
                && Objects2.equal(this.afMode, ((Camera3AState) thingToCompare).afMode)
                && Objects2.equal(this.awbMode, ((Camera3AState) thingToCompare).awbMode)
                && Objects2.equal(null, null)
                && Objects2.equal(this.flashMode, ((Camera3AState) thingToCompare).flashMode)
                && Objects2.equal(this.aeRegions, ((Camera3AState) thingToCompare).aeRegions)
                && Objects2.equal(this.afRegions, ((Camera3AState) thingToCompare).afRegions)
                && Objects2.equal(this.awbRegions, ((Camera3AState) thingToCompare).awbRegions)
                && Objects2.equal(this.aeLock, ((Camera3AState) thingToCompare).aeLock)
                && Objects2.equal(this.afLock, ((Camera3AState) thingToCompare).afLock)
                && Objects2.equal(this.awbLock, ((Camera3AState) thingToCompare).awbLock);
    }

    /**
     * Folds the field hashes with the usual multiply-by-31 chain. Modes contribute their int value
     * and null fields contribute 0, and a constant 0 holds the control-mode position, giving
     * eleven terms. Example: with only awbLock set to true, the result is Boolean.TRUE.hashCode(),
     * which is 1231. Int overflow in the chain just wraps.
     */
    public final int hashCode() {
        AeMode aeMode = this.aeMode;
        int i = 0;
        int intValue = aeMode == null ? 0 : Integer.hashCode(aeMode.value);
        AfMode afMode = this.afMode;
        int intValue2 = afMode == null ? 0 : Integer.hashCode(afMode.value);
        AwbMode awbMode = this.awbMode;
        int intValue3 = awbMode == null ? 0 : Integer.hashCode(awbMode.value);
        FlashMode flashMode = this.flashMode;
        int intValue4 = flashMode == null ? 0 : Integer.hashCode(flashMode.value);
        List list = this.aeRegions;
        int hashCode = list == null ? 0 : list.hashCode();
        List list2 = this.afRegions;
        int hashCode2 = list2 == null ? 0 : list2.hashCode();
        List list3 = this.awbRegions;
        int hashCode3 = list3 == null ? 0 : list3.hashCode();
        Boolean bool = this.aeLock;
        int hashCode4 = bool == null ? 0 : bool.hashCode();
        Boolean bool2 = this.afLock;
        int hashCode5 = bool2 == null ? 0 : bool2.hashCode();
        Boolean bool3 = this.awbLock;
        if (bool3 != null) {
            i = bool3.hashCode();
        }

        return (((((((((intValue * 31 + intValue2) * 31 + intValue3) * 31 + 0) * 31 + intValue4) * 31 + hashCode) * 31 + hashCode2) * 31 + hashCode3) * 31 + hashCode4) * 31 + hashCode5) * 31 + i;
    }

    /**
     * Builds a State3A(...) text from the stored fields, with controlMode always printed as null.
     */
    public final String toString() {
        return "State3A(aeMode=" + this.aeMode + ", afMode=" + this.afMode + "" + this.awbMode + ", controlMode=" + null + ", flashMode=" + this.flashMode + ", aeRegions=" + this.aeRegions + ", afRegions=" + this.afRegions + ", awbRegions=" + this.awbRegions + ", aeLock=" + this.aeLock + ", afLock=" + this.afLock + "" + this.awbLock + ")";
    }
}
