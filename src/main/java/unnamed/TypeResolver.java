/*
 * Contract that pairs an adapter lookup per class with a support test. It also has a static helper
 * that reduces any reflective Type to a Class through recursion on the parts of the type.
 */
package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;

public interface TypeResolver {
    m99 findAdapter(Class cls);

    boolean supports(Class cls);

    /* The class a type stands for: the raw class of a parameterized type, Object for a variable. */
    static Class getRawType(Type type) {
        if (type instanceof Class) return (Class) type;
        if (type instanceof ParameterizedType) return getRawType(((ParameterizedType) type).getRawType());
        // A generic array maps to the array class of its raw component, obtained from a
        // zero-length instance; for example, List<String>[] gives List[].class.
        if (type instanceof GenericArrayType) {
            return java.lang.reflect.Array.newInstance(getRawType(((GenericArrayType) type).getGenericComponentType()), 0).getClass();
        }
        // A wildcard reduces to its first upper bound: ? extends Number gives Number, and ? super
        // Integer gives Object because Object is its upper bound.
        if (type instanceof WildcardType) return getRawType(((WildcardType) type).getUpperBounds()[0]);
        return Object.class;
    }
}
