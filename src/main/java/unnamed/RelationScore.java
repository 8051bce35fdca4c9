/* A learned relation weight between a domain and a key; weight0 marks an entry created in this session. */
package unnamed;

public final class RelationScore {
    public final int weight;
    public final boolean weight0;
    public final String domain;
    public final String key;

    public RelationScore(int weight, int fresh, String domain, String key) {
        this.weight = weight;
        this.weight0 = fresh == 0;
        this.domain = domain;
        this.key = key;
    }
}
