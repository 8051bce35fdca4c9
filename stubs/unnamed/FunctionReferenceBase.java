/*
 * Stand-in for Kotlin's function reference base (renamed): the referenced function's arity,
 * bound receiver, owner class, name, signature and flags.
 */
package unnamed;

public abstract class FunctionReferenceBase {
    public final int arity;
    protected final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final int flags;

    public FunctionReferenceBase(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        this.arity = arity;
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
    }

    public FunctionReferenceBase(int arity, Class owner, String name, String signature, int flags) {
        this(arity, null, owner, name, signature, flags);
    }

    @Override
    public String toString() {
        return "function " + name;
    }
}
