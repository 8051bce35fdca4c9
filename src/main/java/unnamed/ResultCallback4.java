/* The second callback of a PairHolder: told the result of the paired work. */
package unnamed;

public interface ResultCallback4 {
    void onResult(Object result);
}
