/*
 * Lite message with an int, two floats and a text field that answers framework requests through
 * dynamicMethod. Its default instance is built and registered with LiteMessage when the class
 * loads, and dynamicMethod hands that instance out, wraps it or builds its info table.
 */
package unnamed;

public final class TransformMessage extends LiteMessage {
  private int bitField;
  private int intValue;
  private float primaryValue;
  private float secondaryValue;
  private String text = "";
  private static final TransformMessage DEFAULT_INSTANCE;

  @Override
  public final Object dynamicMethod(int method, LiteMessage other) {
    // Request codes are shifted down by one: 1 reports initialized as byte 1, 3 returns the info
    // table, 4 a new empty message, 5 a wrapper around the default, 6 the default itself, and 2 or
    // any other code gives null.
    switch(method - 1) {
      case 0:
        Byte initialized = (byte)1;
        return initialized;
      case 1:
      default:
        return null;
      case 2:
        Object[] fields = new Object[]{"", "", "", "", ""};
        TransformMessage instance = DEFAULT_INSTANCE;
        return new MessageInfoTable(instance, "", fields);
      case 3:
        return new TransformMessage();
      case 4:
        return new MessageWrapper(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
    }
  }

  static {
    TransformMessage instance = new TransformMessage();
    DEFAULT_INSTANCE = instance;
    LiteMessage.registerDefault(TransformMessage.class, DEFAULT_INSTANCE);
  }
}
