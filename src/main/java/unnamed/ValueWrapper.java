package unnamed;

import java.io.Serializable;

/** Implementation of v74 that wraps a given value. */
public final class ValueWrapper implements v74, Serializable {

  /**
   * The wrapped value.
   */
  public final Object value;

  /**
   * Creates new instance with the given value
   */
  public ValueWrapper(Object value) {
    this.value = value;
  }

  @Override
  public final Object getValue() {
    return value;
  }

  @Override
  public final String toString(){
    return String.valueOf(value);
  }
}
