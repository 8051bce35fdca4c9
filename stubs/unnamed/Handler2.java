/* Stand-in for a library marker interface (renamed) that handlers implement. */
package unnamed;

public interface Handler2 {
}
