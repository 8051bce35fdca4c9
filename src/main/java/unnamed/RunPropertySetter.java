/*
 * Writes one child element of a WordprocessingML run-properties object. accept takes an Integer
 * index and a value, and kind chooses which repeated property list on the wrapped CTRPrImpl
 * receives that value. Kinds 0 to 28 each map to one setter, and any other kind sets vanish. The
 * value's runtime type must match the setter, for example CTOnOff for setBArray or CTHpsMeasure
 * for setSzArray; otherwise the cast throws ClassCastException.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTColor;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTEm;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTFitText;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTHighlight;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTHpsMeasure;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTOnOff;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTShd;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTString;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTextScale;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTUnderline;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTVerticalAlignRun;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRPrImpl;

/**
 * This is a raw BiConsumer, so callers pass untyped arguments and the casts inside accept are the
 * only type checks.
 */
public final class RunPropertySetter implements BiConsumer
{
	public final byte kind;
	/**
	 * The run-properties element that every call writes into; it is modified in place.
	 */
	public final CTRPrImpl rPr;

	public RunPropertySetter(final CTRPrImpl rPr, final byte kind)
	{
		this.kind = kind;
		this.rPr = rPr;
	}

	@Override
	public final void accept(final Object o, final Object o2) {
		final byte kind = this.kind;
		final CTRPrImpl rPr = this.rPr;
		// A null index fails here during unboxing, before any setter runs.
		final int intValue = (Integer)o;
		switch (kind) {
			case 28: {
				// XMLBeans setXxxArray replaces the element already at that index, so the index
				// must lie within the current list size or the call throws
				// IndexOutOfBoundsException.
				rPr.setIArray(intValue, (CTOnOff)o2);
				return;
			}
			case 27: {
				rPr.setImprintArray(intValue, (CTOnOff)o2);
				return;
			}
			case 26: {
				rPr.setNoProofArray(intValue, (CTOnOff)o2);
				return;
			}
			case 25: {
				rPr.setEmArray(intValue, (CTEm)o2);
				return;
			}
			case 24: {
				rPr.setOMathArray(intValue, (CTOnOff)o2);
				return;
			}
			case 23: {
				rPr.setWArray(intValue, (CTTextScale)o2);
				return;
			}
			case 22: {
				rPr.setSnapToGridArray(intValue, (CTOnOff)o2);
				return;
			}
			case 21: {
				rPr.setWebHiddenArray(intValue, (CTOnOff)o2);
				return;
			}
			case 20: {
				rPr.setFitTextArray(intValue, (CTFitText)o2);
				return;
			}
			case 19: {
				rPr.setCsArray(intValue, (CTOnOff)o2);
				return;
			}
			case 18: {
				rPr.setColorArray(intValue, (CTColor)o2);
				return;
			}
			case 17: {
				rPr.setSzArray(intValue, (CTHpsMeasure)o2);
				return;
			}
			case 16: {
				rPr.setSmallCapsArray(intValue, (CTOnOff)o2);
				return;
			}
			case 15: {
				rPr.setBArray(intValue, (CTOnOff)o2);
				return;
			}
			case 14: {
				rPr.setUArray(intValue, (CTUnderline)o2);
				return;
			}
			case 13: {
				rPr.setBCsArray(intValue, (CTOnOff)o2);
				return;
			}
			case 12: {
				rPr.setRStyleArray(intValue, (CTString)o2);
				return;
			}
			case 11: {
				rPr.setStrikeArray(intValue, (CTOnOff)o2);
				return;
			}
			case 10: {
				rPr.setEmbossArray(intValue, (CTOnOff)o2);
				return;
			}
			case 9: {
				rPr.setRtlArray(intValue, (CTOnOff)o2);
				return;
			}
			case 8: {
				rPr.setShdArray(intValue, (CTShd)o2);
				return;
			}
			case 7: {
				rPr.setVertAlignArray(intValue, (CTVerticalAlignRun)o2);
				return;
			}
			case 6: {
				rPr.setHighlightArray(intValue, (CTHighlight)o2);
				return;
			}
			case 5: {
				rPr.setShadowArray(intValue, (CTOnOff)o2);
				return;
			}
			case 4: {
				rPr.setOutlineArray(intValue, (CTOnOff)o2);
				return;
			}
			case 3: {
				rPr.setCapsArray(intValue, (CTOnOff)o2);
				return;
			}
			case 2: {
				rPr.setICsArray(intValue, (CTOnOff)o2);
				return;
			}
			case 1: {
				rPr.setSzCsArray(intValue, (CTHpsMeasure)o2);
				return;
			}
			case 0: {
				rPr.setKernArray(intValue, (CTHpsMeasure)o2);
				return;
			}
			// Every kind outside 0 to 28, including negative bytes, lands here and writes vanish,
			// so a wrong kind quietly changes a different property.
			default: {
				rPr.setVanishArray(intValue, (CTOnOff)o2);
			}
		}
	}
}
