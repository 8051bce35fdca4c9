/*
 * Renders a block through ComposeComponents.render in one of two setups fixed by the constructor.
 * The first sets mode 0 and stores a BatchRecord, a ConfigAction and MutableValue label and
 * subtitle; the second sets mode 1 and stores a j22, a Context and String label and subtitle.
 * invoke reads k as a je3 and l as Integer flags, then reuses or rebuilds a BatchContent that
 * carries the same fields and the eight dependency values, and passes it to render.
 */
package unnamed;

import android.content.Context;

public final class ComposableBlock implements BinaryCallback {
    /**
     * invoke treats 0 as the first setup and any other value as the second.
     */
    public final byte mode;
    /**
     * Typed Object so both setups fit; each mode casts input, owner, label and subtitle back to
     * the types its constructor took.
     */
    public final Object input;
    public final Object owner;
    public final Object label;
    public final Object subtitle;
    public final MutableValue dependency1;
    public final MutableValue dependency2;
    public final MutableValue dependency3;
    public final MutableValue dependency4;
    public final MutableValue dependency5;
    public final MutableValue dependency6;
    public final MutableValue dependency7;
    public final MutableValue dependency8;

    public ComposableBlock(BatchRecord input, ConfigAction owner, MutableValue dependency1, MutableValue dependency2, MutableValue dependency3, MutableValue dependency4, MutableValue dependency5, MutableValue dependency6, MutableValue dependency7, MutableValue dependency8, MutableValue label, MutableValue subtitle) {
        this.mode = 0;
        this.input = input;
        this.owner = owner;
        this.dependency1 = dependency1;
        this.dependency2 = dependency2;
        this.dependency3 = dependency3;
        this.dependency4 = dependency4;
        this.dependency5 = dependency5;
        this.dependency6 = dependency6;
        this.dependency7 = dependency7;
        this.dependency8 = dependency8;
        this.label = label;
        this.subtitle = subtitle;
    }

    public ComposableBlock(j22 owner, MutableValue dependency1, MutableValue dependency2, MutableValue dependency3, MutableValue dependency4, MutableValue dependency5, MutableValue dependency6, MutableValue dependency7, MutableValue dependency8, Context input, String label, String subtitle) {
        this.mode = 1;
        this.input = input;
        this.owner = owner;
        this.label = label;
        this.subtitle = subtitle;
        this.dependency1 = dependency1;
        this.dependency2 = dependency2;
        this.dependency3 = dependency3;
        this.dependency4 = dependency4;
        this.dependency5 = dependency5;
        this.dependency6 = dependency6;
        this.dependency7 = dependency7;
        this.dependency8 = dependency8;
    }

    @Override
    public final Object invoke(Object k, Object l) {
        switch (this.mode) {
            case 0:
                int flags = (Integer) l;
                at7 unit = at7.a;
                Object obj = this.input;
                Object obj2 = this.owner;
                Object obj3 = this.subtitle;
                Object obj4 = this.label;
                EmptyToken emptyToken = ComposeConstants.EMPTY;
                je3 composer = (je3) k;
                // Skip the group when the caller flags say nothing needs to be redrawn
                if (!composer.R(flags & 1, (flags & 3) != 2)) {
                    composer.U();
                    return unit;
                }
                // Using | rather than || means every key call runs, even when an earlier one
                // already returned true.
                boolean changed = composer.h(obj) | composer.f(obj2);
                Object rememberedValue = composer.O();
                // A new BatchContent is built only when a key call returned true or O() gave the
                // EMPTY token; it then goes to i0 and is used. Otherwise the object from O() is
                // cast and reused.
                if (changed || rememberedValue == emptyToken) {
                    // subtitle sits in obj3 and label in obj4, so they reach BatchContent in
                    // label-then-subtitle order, as the first constructor took them.
                    BatchContent batchContent = new BatchContent((BatchRecord) obj, (ConfigAction) obj2, this.dependency1, this.dependency2, this.dependency3, this.dependency4, this.dependency5, this.dependency6, this.dependency7, this.dependency8, (MutableValue) obj4, (MutableValue) obj3);
                    composer.i0(batchContent);
                    rememberedValue = batchContent;
                }
                ComposeComponents.render((ActionFunction) rememberedValue, null, false, null, null, null, null, null, ComposeDefaults.DEFAULT, composer, 805306368, 510);
                return unit;
            default:
                int flags2 = (Integer) l;
                at7 unit2 = at7.a;
                Object obj5 = this.input;
                Object obj6 = this.owner;
                Object obj7 = this.label;
                Object obj8 = this.subtitle;
                EmptyToken emptyToken2 = ComposeConstants.EMPTY;
                je3 composer2 = (je3) k;
                // Example: flags2 = 2 makes (2 & 3) != 2 false and flags2 = 3 makes it true, while
                // flags2 & 1 gives 0 and 1 for the same inputs.
                if (!composer2.R(flags2 & 1, (flags2 & 3) != 2)) {
                    composer2.U();
                    return unit2;
                }
                // There are four keys here against two in mode 0: the Context and the j22 go
                // through h, and the label and subtitle strings go through f.
                boolean changed2 = composer2.h(obj5) | composer2.h(obj6) | composer2.f(obj7) | composer2.f(obj8);
                Object rememberedValue2 = composer2.O();
                MutableValue mutableValue = this.dependency7;
                if (changed2 || rememberedValue2 == emptyToken2) {
                    BatchContent batchContent2 = new BatchContent((j22) obj6, this.dependency1, this.dependency2, this.dependency3, this.dependency4, this.dependency5, this.dependency6, mutableValue, this.dependency8, (Context) obj5, (String) obj7, (String) obj8);
                    composer2.i0(batchContent2);
                    rememberedValue2 = batchContent2;
                }
                // The third argument is the negation of dependency7's value, which must be a
                // Boolean or the cast fails; dependency7 is also handed to the StateLambda with
                // byte 12 inside the lambda created under key 311724236.
                ComposeComponents.render((ActionFunction) rememberedValue2, null, !((Boolean) mutableValue.getValue()).booleanValue(), null, null, null, null, null, ComposableLambdaFactory.create(311724236, new StateLambda(mutableValue, (byte) 12), composer2), composer2, 805306368, 506);
                return unit2;
        }
    }
}
