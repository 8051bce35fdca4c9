/* Stand-in for protobuf-lite's LazyStringList (renamed): a string list whose raw elements may be byte strings. */
package unnamed;

import java.util.List;

public interface StringListApi extends List {
    StringListApi getUnmodifiableView();

    void addByteString(ByteString byteString);

    Object getRawElement(int index);

    List<?> unmodifiableList();
}
