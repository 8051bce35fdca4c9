/*
 * R8-merged class. Its main role is the check app's retail order DAO (retail_orders): counts and
 * sums over a time range for the shift summary and the sales report, and the newest orders. The
 * other constructors serve unrelated roles: a (message, value) pair returned by the product save
 * flow, the shared font cache (lock and LruCache, kind 14), and the download of a catalogue file
 * for the main screen (an OkHttp callback that saves the body and imports it).
 */
package unnamed;

import android.util.LruCache;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.example.hxhapp.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Which fields a constructor sets depends on the role: database for the DAO, lock and cache for
 * the font cache, and first and second (plus flag) for the pair and download roles.
 */
public class OrderDao implements Callback {
    public Object database;
    public Object lock;
    public Object cache;
    public Object widths;
    public Object offsets;
    public Object choreographer;
    public Object first;
    public Object second;
    public boolean flag;

    public OrderDao(Object database) {
        this.database = database;
    }

    public OrderDao(byte kind) {
        // The LruCache counts each entry as one, so it holds at most 16 entries before evicting
        // the least recently used.
        this.lock = new Object();
        this.cache = new LruCache<Object, Object>(16);
    }

    public OrderDao(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public OrderDao(MainActivity activity, String filePath, boolean flag) {
        this.first = activity;
        this.second = filePath;
        this.flag = flag;
    }

    /**
     * Shared tail of the range queries; BETWEEN makes both start and end inclusive.
     */
    private static final String RANGE = " FROM retail_orders WHERE created_at BETWEEN ? AND ?";

    /**
     * Binds start and end to the two placeholders and returns the first column of the first row.
     * SUM over no matching rows yields NULL, which the isNull check turns into 0.0 (or 0 for
     * counts), so a range without NORMAL orders reports 0.0. Counts are read as long and narrowed
     * to int.
     */
    private Number scalar(String sql, String start, String end, boolean decimal) {
        return (Number) RoomRunner.run(database, true, false, (ConfigAction) c -> {
            SQLiteStatement st = ((SQLiteConnection) c).prepare(sql);
            try {
                ProductQuery.bind(st, start, end);
                if (!st.step() || st.isNull(0)) {
                    return decimal ? (Number) 0.0 : (Number) 0;
                }
                return decimal ? (Number) st.getDouble(0) : (Number) (int) st.getLong(0);
            } finally {
                st.close();
            }
        });
    }

    public int countOrders(String start, String end) {
        // Counts NORMAL orders only; voided and reversed orders in the same range are counted by
        // their own methods.
        return scalar("SELECT COUNT(*)" + RANGE + " AND status = 'NORMAL'", start, end, false).intValue();
    }

    public double sumAmount(String start, String end) {
        return scalar("SELECT SUM(total_amount)" + RANGE + " AND status = 'NORMAL'", start, end, true).doubleValue();
    }

    public double sumDiscount(String start, String end) {
        return scalar("SELECT SUM(discount_amount)" + RANGE + " AND status = 'NORMAL'", start, end, true).doubleValue();
    }

    public double sumRefund(String start, String end) {
        // Refunds are the total amounts of REVERSED orders; voided orders count in neither sales
        // nor refunds.
        return scalar("SELECT SUM(total_amount)" + RANGE + " AND status = 'REVERSED'", start, end, true).doubleValue();
    }

    /**
     * Same query as countOrders, so a valid order is one with status NORMAL.
     */
    public int countValidOrders(String start, String end) { return countOrders(start, end); }

    public double sumTotalSales(String start, String end) { return sumAmount(start, end); }

    public int countVoidedOrders(String start, String end) {
        return scalar("SELECT COUNT(*)" + RANGE + " AND status = 'VOIDED'", start, end, false).intValue();
    }

    public int countReversedOrders(String start, String end) {
        return scalar("SELECT COUNT(*)" + RANGE + " AND status = 'REVERSED'", start, end, false).intValue();
    }

    /* Sets an order's status (VOIDED, REVERSED, ...) and the reason given for it. */
    public void updateStatus(long id, String status, String note) {
        // Status and note fill placeholders 1 and 2 through the same helper the range queries use,
        // and the id fills placeholder 3. An id with no row changes nothing and raises no error.
        RoomRunner.run(database, false, true, (ConfigAction) c -> {
            SQLiteStatement st = ((SQLiteConnection) c).prepare("UPDATE retail_orders SET status = ?, status_note = ? WHERE id = ?");
            try {
                ProductQuery.bind(st, status, note);
                st.bindLong(3, id);
                st.step();
            } finally {
                st.close();
            }
            return null;
        });
    }

    /* The newest orders, optionally of one status only (null for all). */
    public List<Order> queryRecentOrders(String status, int limit) {
        // The status is bound to both placeholders. When it is bound as NULL, the first test is
        // true for every row; otherwise only rows with an equal status pass.
        return (List<Order>) RoomRunner.run(database, true, false, (ConfigAction) c -> {
            SQLiteStatement st = ((SQLiteConnection) c).prepare(
                    "SELECT * FROM retail_orders WHERE (? IS NULL OR status = ?) ORDER BY created_at DESC LIMIT ?");
            try {
                TeamDao.bind(st, 1, status);
                TeamDao.bind(st, 2, status);
                st.bindLong(3, limit);
                List<Order> out = new ArrayList<>();
                while (st.step()) {
                    out.add(readOrder(st));
                }
                return out;
            } finally {
                st.close();
            }
        });
    }

    static Order readOrder(SQLiteStatement st) {
        Order o = new Order();
        // Columns are matched by name, so SELECT * works in any column order and unknown columns
        // are skipped. A column absent from the result leaves its field at the default.
        for (int i = 0; i < st.getColumnCount(); i++) {
            String text = st.isNull(i) ? null : st.getText(i);
            switch (st.getColumnName(i)) {
                case "id": o.id = st.getLong(i); break;
                case "order_no": o.orderNo = text; break;
                case "created_at": o.createdAt = text; o.time = text; break;
                case "payment_method": o.paymentMethod = text; break;
                case "total_amount": o.totalAmount = st.getDouble(i); o.amount = o.totalAmount; break;
                case "total_quantity": o.totalQuantity = (int) st.getLong(i); o.quantity = o.totalQuantity; break;
                case "item_count": o.itemCount = (int) st.getLong(i); break;
                case "status": o.status = text; break;
                case "status_note": o.statusNote = text; break;
                case "note": o.note = text; break;
                default: break;
            }
        }
        // The texts of a 记录 row: time and payment method, kinds and pieces.
        o.metaPrefix = o.createdAt;
        o.metaSuffix = o.paymentMethod;
        // With item_count 3 and total_quantity 10, head and tail read "3 种" and "，共 10 件".
        o.summaryHead = o.itemCount + " 种";
        o.summaryTail = "，共 " + o.totalQuantity + " 件";
        return o;
    }

    /* Download role: the request failed; the main screen reports it. */
    @Override
    public void onFailure(Call call, IOException e) {
        // Both steps are queued on the UI thread in order, kind 0 before kind 2, because this
        // callback does not run on the UI thread.
        MainActivity activity = (MainActivity) first;
        activity.runOnUiThread(new MainActivityTask(activity, (byte) 0));
        activity.runOnUiThread(new MainActivityTask(activity, (byte) 2));
    }

    /* Download role: saves the body to the file and imports it as a product catalogue. */
    @Override
    public void onResponse(Call call, Response response) throws IOException {
        MainActivity activity = (MainActivity) first;
        String path = (String) second;
        // A failed status or a missing body goes through onFailure with an IOException of "HTTP "
        // plus the code, for example "HTTP 404". The body is closed first.
        if (!response.isSuccessful() || response.body() == null) {
            if (response.body() != null) {
                response.body().close();
            }
            onFailure(call, new IOException("HTTP " + response.code()));
            return;
        }
        // Copies in 8 KB chunks and truncates any existing file at the path. Both streams are
        // closed even if a read or write throws. In that case the IOException leaves this method
        // and the import never starts.
        try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(new File(path))) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        // Inside this UI-thread runnable, the inner runOnUiThread runs kind 0 at once, before the
        // ImportTask for the saved path is created and executed.
        activity.runOnUiThread(() -> {
            activity.runOnUiThread(new MainActivityTask(activity, (byte) 0));
            new ImportTask(activity, new StringCallbacks(path, (byte) 0)).execute(new String[]{path});
        });
    }
}
