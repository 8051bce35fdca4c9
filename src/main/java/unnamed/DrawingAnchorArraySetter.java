/*
 * Adapts the indexed anchor setters of a CTDrawingImpl to a BiConsumer. The operation code set at
 * construction selects the two-cell, one-cell or absolute anchor array, and each call replaces the
 * element at the given Integer index.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.openxmlformats.schemas.drawingml.x2006.spreadsheetDrawing.CTAbsoluteAnchor;
import org.openxmlformats.schemas.drawingml.x2006.spreadsheetDrawing.CTOneCellAnchor;
import org.openxmlformats.schemas.drawingml.x2006.spreadsheetDrawing.CTTwoCellAnchor;
import org.openxmlformats.schemas.drawingml.x2006.spreadsheetDrawing.impl.CTDrawingImpl;

public final class DrawingAnchorArraySetter implements BiConsumer {
    public final byte operation;
	public final CTDrawingImpl target;

	public DrawingAnchorArraySetter(CTDrawingImpl target, byte operation) {
		this.operation = operation;
		this.target = target;
	}

	@Override
	public final void accept(Object index, Object value) {
		byte operation = this.operation;
		CTDrawingImpl target = this.target;
		int intValue = ((Integer) index).intValue();
		// Any code other than 0 or 1 writes the absolute anchor array; a value of the wrong type
		// throws ClassCastException.
		switch (operation) {
			case (byte) 0:
				target.setTwoCellAnchorArray(intValue, (CTTwoCellAnchor) value);
				return;
			case (byte) 1:
				target.setOneCellAnchorArray(intValue, (CTOneCellAnchor) value);
				return;
			default:
				target.setAbsoluteAnchorArray(intValue, (CTAbsoluteAnchor) value);
				return;
		}
	}
}
