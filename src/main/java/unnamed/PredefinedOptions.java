/*
 * Builds three shared ScopeLambda constants once when the class loads, each from a fixed int,
 * false and an OptionType.
 */
package unnamed;

public abstract class PredefinedOptions {
    public static final ScopeLambda firstOption;
    public static final ScopeLambda secondOption;
    public static final ScopeLambda thirdOption;

    
    static {
        new ScopeLambda(-39202156, false, OptionType.UNREFERENCED);
        firstOption = new ScopeLambda(1582488484, false, OptionType.FIRST);
        secondOption = new ScopeLambda(414328099, false, OptionType.SECOND);
        thirdOption = new ScopeLambda(-1514016380, false, OptionType.THIRD);
    }
}
