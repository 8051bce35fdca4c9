/* A record list whose rows ask before deleting: the context and inflater its dialogs use, and its batch DAO. */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

public final class RecordAdapter {
    public final Context context;
    public final LayoutInflater inflater;
    public final ProductBatchDao dao;

    public RecordAdapter(Context context, ProductBatchDao dao) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.dao = dao;
    }
}
