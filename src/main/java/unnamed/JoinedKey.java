/*
 * Value key pairing a non-null Integer with any object, with equals and hashCode written for use
 * in hash maps.
 */
package unnamed;

public final class JoinedKey {
    public final Integer left;
    public final Object right;

    public JoinedKey(Integer left, Object right) {
        this.left = left;
        this.right = right;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.left.hashCode() * 31;
        Object right = this.right;
        // Enums hash by their ordinal rather than by identity hash, so the hash stays the same
        // from run to run. For example, left 2 with an enum of ordinal 3 gives 3 + 2 * 31 = 65.
        return (right instanceof Enum ? ((Enum) right).ordinal() : right != null ? right.hashCode() : 0) + hashCode;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof JoinedKey) && this.left.equals(((JoinedKey) obj).left) && Objects2.equal(this.right, ((JoinedKey) obj).right));
    }

    @Override
    public final String toString() {
        return "JoinedKey(left=" + this.left + ", right=" + this.right + ")";
    }
}
