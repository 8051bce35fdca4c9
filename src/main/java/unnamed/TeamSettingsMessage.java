/*
 * Holds a team settings message built on ProtoMessageBase, with a team name, invite code and raw
 * status. The static block registers a shared default instance when the class loads. dynamicMethod
 * answers requests chosen by number, and getStatusNumber maps the raw status to the number it
 * reports.
 */
package unnamed;

public final class TeamSettingsMessage extends ProtoMessageBase implements TeamSettingsMessageOrBuilder {
    private static final TeamSettingsMessage DEFAULT_INSTANCE = new TeamSettingsMessage();
    private int bitField0_;
    private int status_;
    private boolean hasPassword_;
    /**
     * Starts at 2, a value the default branch below never writes, since that branch stores only 0
     * or 1.
     */
    private byte memoizedIsInitialized = 2;
    private String teamName_ = "";
    private String inviteCode_ = "";

    static {
        ProtoMessageBase.registerDefaultInstance(TeamSettingsMessage.class, DEFAULT_INSTANCE);
    }

    public static TeamSettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite instance) {
        // Requests are shifted down by one. 1 reads the memoized flag, 3 returns the message info,
        // 4 a new empty message, 5 a DelegatingTypeAdapter over the default instance, and 6 the
        // default instance itself. 2 and any unmatched number fall to default, which stores 0 for
        // a null instance or 1 otherwise and returns null.
        switch (method - 1) {
            case 0: {
                return this.memoizedIsInitialized;
            }
            case 2: {
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", TeamStatusVerifier.INSTANCE, "", ""});
            }
            case 3: {
                return new TeamSettingsMessage();
            }
            case 4: {
                return new DelegatingTypeAdapter(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            default: {
                this.memoizedIsInitialized = instance == null ? (byte) 0 : (byte) 1;
                return null;
            }
        }
    }

    public final String getInviteCode() {
        return this.inviteCode_;
    }

    public final String getTeamName() {
        return this.teamName_;
    }

    /**
     * Raw status 0 to 4 is reported as 1 to 5. Any other value maps to 0 and is then reported as
     * 1, so a status_ of 7 reads the same as 0.
     */
    public final int getStatusNumber() {
        int mapped;
        int status = this.status_;
        int number;
        if (status == 0) {
            number = 1;
        } else {
            if (status == 1) {
                mapped = 2;
            } else {
                if (status == 2) {
                    mapped = 3;
                } else {
                    if (status == 3) {
                        mapped = 4;
                    } else {
                        if (status == 4) {
                            mapped = 5;
                        } else {
                            mapped = 0;
                        }
                    }
                }
            }
            number = mapped;
        }
        if (number == 0) {
            return 1;
        }
        return number;
    }
}
