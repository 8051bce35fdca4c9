/*
 * Holds system power and control flags as plain mutable fields and renders them as one readable
 * string.
 */
package unnamed;

public final class SystemControlState {
    public boolean isDozeIdleMode;
    public boolean isAppIdleMode;
    public boolean isAllowList;
    public int isPowerSaverMode;
    public int isDataSaverMode;
    public long sysControlTimeStamp;
    public byte sysControlMode = 0;
    public byte controlPolicyMode = 0;

    @Override
    public final String toString() {
        // The string is labelled SystemControlImpl rather than with this class's name.
        StringBuilder sb = new StringBuilder("SystemControlImpl{isDozeIdleMode=");
        sb.append(this.isDozeIdleMode);
        sb.append(", isAppIdleMode=");
        sb.append(this.isAppIdleMode);
        sb.append(", isAllowList=");
        sb.append(this.isAllowList);
        sb.append(", isPowerSaverMode=");
        sb.append(this.isPowerSaverMode);
        sb.append(", isDataSaverMode=");
        sb.append(this.isDataSaverMode);
        sb.append(", sysControlTimeStamp=");
        sb.append(this.sysControlTimeStamp);
        sb.append(", sysControlMode=");
        sb.append(this.sysControlMode);
        sb.append(", controlPolicyMode=");
        // ClassBinder.finish appends controlPolicyMode and then fixed text, so the output always
        // reports hwControlMode=0 and isFreeze=false; neither value comes from a field.
        return ClassBinder.finish(sb, this.controlPolicyMode, ", hwControlMode=0, isFreeze=false}");
    }
}
