/*
 * Adapts the indexed array setters of a CTCustomXmlRunImpl to a BiConsumer that takes an Integer
 * index and an element. The operation code fixed at construction picks which child array is
 * written, and each call replaces one slot of that array.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.openxmlformats.schemas.officeDocument.x2006.math.CTOMath;
import org.openxmlformats.schemas.officeDocument.x2006.math.CTOMathPara;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTMoveBookmark;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTRel;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCustomXmlRunImpl;

public final class CustomXmlRunArraySetter implements BiConsumer {
    public final byte operation;
	public final CTCustomXmlRunImpl target;

	public CustomXmlRunArraySetter(CTCustomXmlRunImpl target, byte operation) {
		this.operation = operation;
		this.target = target;
	}

	@Override
	public final void accept(Object index, Object value) {
		byte operation = this.operation;
		CTCustomXmlRunImpl target = this.target;
		int intValue = ((Integer) index).intValue();
		// Codes 0 to 2 select oMath, subDoc and oMathPara, and any other code writes
		// moveToRangeStart; a value of the wrong type throws ClassCastException at the cast.
		switch (operation) {
			case (byte) 0:
				target.setOMathArray(intValue, (CTOMath) value);
				return;
			case (byte) 1:
				target.setSubDocArray(intValue, (CTRel) value);
				return;
			case (byte) 2:
				target.setOMathParaArray(intValue, (CTOMathPara) value);
				return;
			default:
				target.setMoveToRangeStartArray(intValue, (CTMoveBookmark) value);
				return;
		}
	}
}
