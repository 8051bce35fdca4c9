/* A list of batch lots whose rows can be checked off; dao is the batch DAO their changes are saved through. */
package unnamed;

public final class LotListAdapter {
    public Object dao;

    public LotListAdapter(Object dao) {
        this.dao = dao;
    }
}
