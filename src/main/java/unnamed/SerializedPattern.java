package unnamed;

import java.io.Serializable;
import java.util.Objects;
import java.util.regex.Pattern;

/* Serialized form of a compiled pattern; resolves back to a compiled pattern on deserialization. */
public final class SerializedPattern implements Serializable {
  public final String pattern;
  public final int flags;

  public SerializedPattern(String pattern, int flags) {
    this.pattern = pattern;
    this.flags = flags;
  }

  private static final long serialVersionUID = 0;

  private final Object readResolve() {
    return new kotlin.text.Regex(Objects.requireNonNull(Pattern.compile(pattern, flags)));
  }
}
