package unnamed;

public interface TypeResolver {
    m99 findAdapter(Class cls);

    boolean supports(Class cls);
}
