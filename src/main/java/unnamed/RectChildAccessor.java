/*
 * Function that reads or creates a child element of a VML rect at a given index, with the child
 * chosen by kind. Most kinds come in pairs: one code calls getXxxArray, which returns the existing
 * child, and the adjacent code calls insertNewXxx, which adds a new child at that position.
 * Imagedata and wrap break this pattern, since imagedata is read by 0 and inserted by 15, while
 * wrap is read by 5 and inserted by 8.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTRectImpl;

import java.util.function.Function;

public final class RectChildAccessor implements Function
{
	public final byte kind;
	public final CTRectImpl rect;

	public RectChildAccessor(final CTRectImpl rect, final byte kind)
	{
		this.kind = kind;
		this.rect = rect;
	}

	public final Object apply(final Object inv) {
		final byte kind = this.kind;
		final CTRectImpl rect = this.rect;
		// The argument must be a non-null Integer; a null fails during unboxing.
		final int intValue = (Integer)inv;
		switch (kind) {
			// Any kind outside 0 to 28 reads borderright; neither borderright nor borderbottom has
			// an insert code.
			default: {
				return rect.getBorderrightArray(intValue);
			}
			case 28: {
				return rect.getBorderbottomArray(intValue);
			}
			case 27: {
				// insertNewXxx places a new empty child at that index, moving later siblings
				// along, and returns it. The getXxxArray codes throw IndexOutOfBoundsException
				// when no child exists at the index.
				return rect.insertNewClientData(intValue);
			}
			case 26: {
				return rect.getClientDataArray(intValue);
			}
			case 25: {
				return rect.insertNewSignatureline(intValue);
			}
			case 24: {
				return rect.getSignaturelineArray(intValue);
			}
			case 23: {
				return rect.insertNewBorderleft(intValue);
			}
			case 22: {
				return rect.getBorderleftArray(intValue);
			}
			case 21: {
				return rect.insertNewTextpath(intValue);
			}
			case 20: {
				return rect.getTextpathArray(intValue);
			}
			case 19: {
				return rect.insertNewTextdata(intValue);
			}
			case 18: {
				return rect.getTextdataArray(intValue);
			}
			case 17: {
				return rect.insertNewLock(intValue);
			}
			case 16: {
				return rect.getLockArray(intValue);
			}
			case 15: {
				return rect.insertNewImagedata(intValue);
			}
			case 14: {
				return rect.insertNewClippath(intValue);
			}
			case 13: {
				return rect.getClippathArray(intValue);
			}
			case 12: {
				return rect.insertNewExtrusion(intValue);
			}
			case 11: {
				return rect.getExtrusionArray(intValue);
			}
			case 10: {
				return rect.insertNewShadow(intValue);
			}
			case 9: {
				return rect.getShadowArray(intValue);
			}
			case 8: {
				return rect.insertNewWrap(intValue);
			}
			case 7: {
				return rect.insertNewAnchorlock(intValue);
			}
			case 6: {
				return rect.getAnchorlockArray(intValue);
			}
			case 5: {
				return rect.getWrapArray(intValue);
			}
			case 4: {
				return rect.insertNewTextbox(intValue);
			}
			case 3: {
				return rect.getTextboxArray(intValue);
			}
			case 2: {
				return rect.insertNewBordertop(intValue);
			}
			case 1: {
				return rect.getBordertopArray(intValue);
			}
			case 0: {
				return rect.getImagedataArray(intValue);
			}
		}
	}
}
