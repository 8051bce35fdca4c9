package unnamed;

/* Stand-in for a field-tag annotation value of a library's encoders (renamed): holds the tag. */
public final class ArgumentFactory {
    public final int tag;

    public ArgumentFactory(int tag) {
        this.tag = tag;
    }
}
