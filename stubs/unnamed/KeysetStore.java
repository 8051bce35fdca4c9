/* Stand-in for a crypto keyset manager (renamed), as a holder hands it over. */
package unnamed;

public class KeysetStore {
}
