/* Stand-in for protobuf-lite byte string (the empty one) (renamed). */
package unnamed;

public class w79 {
    public static final w79 b = new w79();
}
