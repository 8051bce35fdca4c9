/*
 * Declares a message type whose fields start at empty defaults, plus one shared default instance
 * that is registered with BaseMessage when the class loads. dynamicMethod answers the base class's
 * numbered requests.
 */
package unnamed;

public final class DefaultMessage extends BaseMessage
{
    private static final DefaultMessage DEFAULT_INSTANCE;
    // Field names are resolved reflectively by the message schema.
    private ProtoList zbf;
    private int zbd;
    private ProtoList zbg;
    private String zbe;
    private SlicableList zbh;

    /**
     * Runs once at class load, so the registered default exists before any dynamicMethod call can
     * return it.
     */
    static
    {
        DefaultMessage defaultMessage = new DefaultMessage();
        DEFAULT_INSTANCE = defaultMessage;
        BaseMessage.registerDefaultInstance(DefaultMessage.class, defaultMessage);
    }

    /**
     * Every new instance starts with an empty string and shared empty lists rather than null.
     */
    public DefaultMessage()
    {
        this.zbe = "";
        ProtoList protoList = ProtoLists.EMPTY_LIST;
        this.zbf = protoList;
        this.zbg = protoList;
        this.zbh = EmptyFieldList.EMPTY;
    }

    @Override
    public final Object dynamicMethod(int methodId, BaseMessage message)
    {
        // Ids are shifted down by one: id 1 gives byte 1, id 3 the message info, id 4 a new
        // instance, id 5 a holder and id 6 the default. Id 2 and all other ids give null.
        switch (methodId - 1)
        {
            default:
                return null;
            case 5:
                return DEFAULT_INSTANCE;
            case 4:
                return new ProtoValueHolder(DEFAULT_INSTANCE);
            case 3:
                return new DefaultMessage();
            case 2:
                Object[] objects = {"", "", "", "", ""};
                DefaultMessage defaultMessage = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultMessage, "", objects);
            case 0:
                return (byte) 1;
        }
    }
}
