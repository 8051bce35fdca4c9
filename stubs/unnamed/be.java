/* Stand-in for a throwing action (renamed). */
package unnamed;

public interface be {
    void a() throws Exception;
}
