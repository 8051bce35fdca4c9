/*
 * Continuation for ProductArchiveViewModel.runCatalogSync, with public fields for that function to
 * read and write; resuming stores the result and re-enters runCatalogSync with a null first
 * argument and this object.
 */
package unnamed;

import android.app.Application;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ViewModelContinuation extends InterceptedContinuation {
    public final ProductArchiveViewModel viewModel;
    public String host;
    public Application application;
    public String account;
    public String apiKey;
    public IntHolder syncState;
    public boolean isActive;
    public String errorCode;
    public int total;
    public String sessionToken;
    public List entryList;
    public ArrayList pendingEntries;
    public int count;
    public int index;
    public Iterator entryIterator;
    public int labelBits;
    public Object result;

    public ViewModelContinuation(ProductArchiveViewModel viewModel, InterceptedContinuation continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the top bit of labelBits is set here; the lower bits are left as they were.
        this.labelBits |= Integer.MIN_VALUE;
        return viewModel.runCatalogSync(null, this);
    }
}
