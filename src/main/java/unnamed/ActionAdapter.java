/*
 * Routes many single-method callbacks through one class. Each instance holds a target object and a
 * kind byte, and every interface method casts the target to the type that method expects and
 * forwards the call to it. Most methods ignore kind and serve exactly one target type, so an
 * instance only works through the interface its target was built for. A target of the wrong type
 * fails with ClassCastException when the method is called. Where one interface backs several
 * targets (the pivot reference configurator, the paragraph property fetcher and the supplier),
 * kind selects the branch, and any unlisted kind falls to the default branch.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.example.hxhcheckapp.SplashScreenActivity;
import com.google.android.material.internal.CheckableImageButton;

import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.function.Consumer;
import java.util.function.Function;

import org.apache.commons.collections4.bloomfilter.LongBiPredicate;
import org.apache.commons.collections4.bloomfilter.SetOperations;
import org.apache.commons.compress.compressors.lz77support.LZ77Compressor;
import org.apache.commons.compress.compressors.snappy.SnappyCompressorOutputStream;
import org.apache.commons.io.function.IOBaseStream;
import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IORunnable;
import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.io.function.IOTriConsumer;
import org.apache.commons.io.function.IOTriFunction;
import org.apache.commons.io.input.SequenceReader;
import org.apache.commons.io.input.UncheckedBufferedReader;
import org.apache.commons.io.input.UncheckedFilterInputStream;
import org.apache.commons.io.input.UncheckedFilterReader;
import org.apache.commons.io.output.UncheckedFilterOutputStream;
import org.apache.commons.lang3.Strings;
import org.apache.commons.lang3.function.ToBooleanBiFunction;
import org.apache.poi.sl.usermodel.FillStyle;
import org.apache.poi.sl.usermodel.PaintStyle;
import org.apache.poi.ss.usermodel.Name;
import org.apache.poi.ss.usermodel.Table;
import org.apache.poi.xslf.model.ParagraphPropertyFetcher;
import org.apache.poi.xslf.usermodel.XSLFShape;
import org.apache.poi.xslf.usermodel.XSLFSimpleShape;
import org.apache.poi.xslf.usermodel.XSLFTextParagraph;
import org.apache.poi.xssf.streaming.SXSSFSheet;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;
import org.apache.poi.xssf.usermodel.XSSFPivotTable;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.openxmlformats.schemas.drawingml.x2006.main.CTTextParagraphProperties;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTWorksheetSource;

// Shared adapter: the wrapped target decides the behaviour, and kind picks the variant where one interface has several.
public final class ActionAdapter implements EventListener, ValueProducer, ErrorHandler2, IOSupplier, LongBiPredicate, LZ77Compressor.Callback, RefreshListener, EventSink, ToBooleanBiFunction, ClickHandler, StreamCloser2, IOTriConsumer, IOFunction, SupportSQLiteOpenHelper.Factory, FillStyle, ParagraphPropertyFetcher.ParaPropFetcher {
	/**
	 * Receiver of every forwarded call; its runtime type must match the interface method that will
	 * be invoked on this adapter.
	 */
	public final Object target;
	/**
	 * Selects the branch in configureReference, fetch and get; every other method ignores it.
	 */
	public final byte kind;

	public ActionAdapter(Object obj, byte kind) {
		this.kind=kind;
		this.target=obj;
	}

	/**
	 * Combines two inset sets into one rectangle, once for current visibility and once ignoring
	 * visibility. It pushes them to the holder's targets only when either rectangle differs from
	 * what the holder cached. The insets are returned as received, so nothing is consumed here.
	 */
	@Override
	public InsetsCompat onApplyWindowInsets(View view, InsetsCompat insetsCompat) {
		InsetsHolder insetsHolder=(InsetsHolder)this.target;
		ArrayList arrayList=insetsHolder.targets;
		InsetsValues insetsValues=insetsCompat.values;
		InsetsRect insetsRect=InsetsRect.combine(insetsValues.getInsets(519), insetsValues.getInsets(64));
		InsetsRect insetsRect2=InsetsRect.combine(insetsValues.getInsetsIgnoringVisibility(519), insetsValues.getInsetsIgnoringVisibility(64));
		// Unchanged values skip the whole update, so repeated identical dispatches never re-run
		// applyInsets. The holder's cached pair is updated first, so the next comparison sees the
		// new values.
		if(!insetsRect.equals(insetsHolder.insets)||!insetsRect2.equals(insetsHolder.insetsIgnoringVisibility)){
			insetsHolder.insets=insetsRect;
			insetsHolder.insetsIgnoringVisibility=insetsRect2;
			// Walks targets from last to first, giving each both rectangles before calling its
			// applyInsets.
			for(int size=arrayList.size()-1; size>=0; size--){
				InsetsTarget insetsTarget=(InsetsTarget)arrayList.get(size);
				insetsTarget.insets=insetsRect;
				insetsTarget.insetsIgnoringVisibility=insetsRect2;
				insetsTarget.applyInsets();
			}
		}
		return insetsCompat;
	}

	/**
	 * Shows a toast with duration 1 (long) whose text is the delete-failed string with the
	 * exception's message inserted.
	 */
	@Override
	public void onFailure(Exception exc) {
		CheckProductAdapter checkProductAdapter=(CheckProductAdapter)this.target;
		Context context=(Context)checkProductAdapter.context;
		Toast.makeText(context, context.getString(com.example.hxhapp.R.string.check_delete_failed, exc.getMessage()), 1).show();
	}

	/**
	 * Forwards a byte array and two Integer arguments to the static helper of the wrapped output
	 * stream; the arguments must be exactly byte[], Integer and Integer or the casts fail.
	 */
	@Override
	public void accept(Object obj, Object obj2, Object obj3) {
		LibraryInternals.call(UncheckedFilterOutputStream.class, this.target, "lambda$write$3", (byte[])obj, (Integer)obj2, (Integer)obj3);
	}

	/**
	 * Reads into the array at the given offset and length from the wrapped file. The result is the
	 * boxed byte count, or -1 at end of file, so callers must unbox it and test for -1.
	 */
	public Object apply(Object obj, Object obj2, Object obj3) throws IOException {
		return ((RandomAccessFile)this.target).read((byte[])obj, ((Integer)obj2).intValue(), ((Integer)obj3).intValue());
	}

	/**
	 * Registers the runnable as a close handler on the wrapped stream and returns whatever onClose
	 * returns.
	 */
	@Override
	public Object apply(Object obj) throws IOException {
		return ((IOBaseStream)this.target).onClose((IORunnable)obj);
	}

	/**
	 * The wrapped Strings instance decides whether the containment check is case-sensitive.
	 */
	@Override
	public boolean applyAsBoolean(Object obj, Object obj2) {
		return ((Strings)this.target).contains((java.lang.CharSequence)obj, (java.lang.CharSequence)obj2);
	}

	/**
	 * The refresh task is only queued on the shared executor and the spinner is switched off right
	 * after, so the indicator stops before the reload finishes.
	 */
	@Override
	public void onRefresh() {
		CategoryFilterView categoryFilterView=(CategoryFilterView)this.target;
		TaskExecutor2.getInstance().execute(new RefreshTask(categoryFilterView, (byte)0));
		categoryFilterView.swipeRefreshLayout.setRefreshing(false);
	}

	/**
	 * Copies the icon button's current content description into its tooltip, so both show the same
	 * text after a description change.
	 */
	@Override
	public void updateContentDescription() {
		CheckableImageButton checkableImageButton=((ButtonHolder)this.target).iconButton;
		ContentDescriptions.setTooltipText(checkableImageButton, checkableImageButton.getContentDescription());
	}

	public void configureReference(CTWorksheetSource cTWorksheetSource) {
		// Kind 28 expects a Name target; every other kind treats the target as a Table.
		byte kind=this.kind;
		Object obj=this.target;
		switch(kind) {
			case 28:
				LibraryInternals.call(XSSFSheet.class, null, "lambda$createPivotTable$3", (Name)obj, cTWorksheetSource);
				return;
			default:
				LibraryInternals.call(XSSFSheet.class, null, "lambda$createPivotTable$4", (Table)obj, cTWorksheetSource);
				return;
		}
	}

	/**
	 * Builds a helper only for a non-empty database name. A null or empty name goes to
	 * Checks.fail, and null is returned only if that call returns normally. The
	 * callback.getClass() call throws NullPointerException early when no callback is set.
	 */
	@Override
	public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
		Context context=(Context)this.target;
		String str=configuration.name;
		SupportSQLiteOpenHelper.Callback callback=configuration.callback;
		callback.getClass();
		if(str!=null&&str.length()!=0) {
			new SupportSQLiteOpenHelper.Configuration(context, str, callback, true, true);
			return new SqliteOpenHelper(context, str, callback, true, true);
		}
		Checks.fail("Must set a non-null database name to a configuration that uses the no backup directory.");
		return null;
	}

	/**
	 * The pending count is raised under the counter's lock before dispatch, so it already includes
	 * this event while the event is delivered; dispatch itself runs outside the lock.
	 */
	@Override
	public void onEvent(ResultEvent resultEvent) {
		ReferenceCounter referenceCounter=(ReferenceCounter)this.target;
		synchronized(referenceCounter.lock) {
			referenceCounter.pendingCount++;
		}
		referenceCounter.dispatch(resultEvent);
	}

	/**
	 * Hands each block produced by the LZ77 compressor to the wrapped Snappy stream for encoding.
	 */
	@Override
	public void accept(LZ77Compressor.Block block) {
		LibraryInternals.call(SnappyCompressorOutputStream.class, this.target, "lambda$new$0", block);
	}

	@Override
	public void fetch(CTTextParagraphProperties cTTextParagraphProperties, Consumer consumer) {
		// Kind 26 expects an XSLFTextParagraph target; any other kind treats the target as a
		// Function.
		byte kind=this.kind;
		Object obj=this.target;
		switch(kind) {
			case 26:
				LibraryInternals.call(XSLFTextParagraph.class, obj, "A", cTTextParagraphProperties, consumer);
				return;
			default:
				LibraryInternals.call(XSLFTextParagraph.class, null, "lambda$getSpacing$22", (Function)obj, cTTextParagraphProperties, consumer);
				return;
		}
	}

	@Override
	public Object get() {
		// Kinds 8, 18 and 19 pick the sequence reader, the buffered-reader builder and the
		// input-stream builder; any other kind builds through the filter-reader builder.
		byte kind=this.kind;
		Object obj=this.target;
		switch(kind) {
			case 8:
				return LibraryInternals.call(SequenceReader.class, obj, "nextReader");
			default:
				return LibraryInternals.call(UncheckedFilterReader.Builder.class, obj, "lambda$get$0");
			case 18:
				return LibraryInternals.call(UncheckedBufferedReader.Builder.class, obj, "lambda$get$0");
			case 19:
				return LibraryInternals.call(UncheckedFilterInputStream.Builder.class, obj, "lambda$get$0");
		}
	}

	/**
	 * Supplies the wrapped shape's fill paint as this fill style's paint.
	 */
	@Override
	public PaintStyle getPaint() {
		return (PaintStyle) LibraryInternals.call(XSLFShape.class, this.target, "getFillPaint");
	}

	// Removes only the first registered entry equal to the target callback.
	public void removeFirstOccurrence() {
		// The registry list is replaced with a new list rather than changed in place, so any
		// reference to the old list keeps its contents. For entries [a, b, a] and target a, the
		// result is [b, a]; when no entry matches, the copy equals the original.
		BinaryCallback binaryCallback=(BinaryCallback)this.target;
		synchronized(ListRegistry.lock) {
			Iterable iterable=(Iterable)ListRegistry.entries;
			// Throws NullPointerException if the registry holds no list.
			iterable.getClass();
			ArrayList arrayList=new ArrayList(CollectionUtils2.collectionSizeOrDefault(iterable, 10));
			boolean removed=false;
			for(Object obj: iterable) {
				boolean keep=true;
				if(!removed&&Objects2.areEqual(obj, binaryCallback)) {
					keep=false;
					removed=true;
				}
				if(keep) {
					arrayList.add(obj);
				}
			}
			ListRegistry.entries=arrayList;
		}
	}

	/**
	 * Maps the input to the upper half of the progress range using integer division: 0 gives 50,
	 * 99 gives 99 and 100 gives 100. The update is posted to the main handler, so the UI work runs
	 * on the handler's thread.
	 */
	public void showProgress(int i, String str) {
		SplashScreenActivity splashScreenActivity=(SplashScreenActivity)this.target;
		splashScreenActivity.mainHandler.post(new ActionRunnable3(splashScreenActivity, str, ((i/2)+50), (byte)8));
	}

	@Override
	public void onSuccess(Object obj) {
		// Dismisses the dialog whatever the result value is.
		AlertDialog alertDialog=(AlertDialog)this.target;
		Boolean bool=(Boolean)obj;
		DecimalFormat priceFormat=PriceQueryFragment.priceFormat;
		alertDialog.dismiss();
	}

	/**
	 * Forwards both long values, together with the wrapped int array, to SetOperations.
	 */
	@Override
	public boolean test(long j, long j2) {
		return (Boolean) LibraryInternals.call(SetOperations.class, null, "lambda$jaccardSimilarity$3", (int[])this.target, j, j2);
	}

	/**
	 * Streams the wrapped sheet's data to the given output.
	 */
	public void writeSheetData(OutputStream outputStream) {
		LibraryInternals.call(SXSSFWorkbook.class, null, "lambda$createSheetInjector$0", (SXSSFSheet)this.target, outputStream);
	}
}
