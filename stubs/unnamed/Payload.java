package unnamed;

/* Stand-in for a library's opaque options payload (renamed): passed along, never read. */
public class Payload {
}
