/*
 * BinaryOperator used as a combiner whose type byte selects how two partial results merge. Cases 0
 * and 1 mutate and return left, and every other type delegates to a library static method.
 */
package unnamed;

import java.util.List;
import java.util.StringJoiner;
import java.util.function.BinaryOperator;

import org.apache.commons.lang3.stream.Streams;
import org.apache.xmlbeans.SchemaComponent;
import org.apache.xmlbeans.impl.schema.SchemaTypeSystemImpl;
import org.apache.xmlbeans.impl.schema.StscComplexTypeResolver;

/**
 * 通用二元归约运算符适配器
 *
 */
public final class MergeOperator implements BinaryOperator {
    public final byte type;

    public MergeOperator(byte type) {
        this.type = type;
    }

    @Override
    public final Object apply(Object left, Object right) {
        switch(this.type) {
            case 0:
                StringBuilder leftBuilder = (StringBuilder)left;
                StringBuilder rightBuilder = (StringBuilder)right;
                // Appends right's contents to left and returns that same left builder, not a new
                // one.
                return leftBuilder.append(rightBuilder);
            case 1:
                StringJoiner leftJoiner = (StringJoiner)left;
                StringJoiner rightJoiner = (StringJoiner)right;
                // StringJoiner.merge adds right's joined content to left as a single element using
                // left's delimiter, and adds nothing when right is empty.
                return leftJoiner.merge(rightJoiner);
            case 2:
                return SchemaTypeSystemImpl.a((SchemaComponent.Ref)left, (SchemaComponent.Ref)right);
            case 3:
                List leftList = (List)left;
                List rightList = (List)right;
                return Streams.ArrayCollector.a(leftList, rightList);
            case 4:
                List firstList = (List)left;
                List secondList = (List)right;
                return org.apache.commons.lang3.Streams.ArrayCollector.a(firstList, secondList);
            default:
                return StscComplexTypeResolver.c(left, right);
        }
    }
}
