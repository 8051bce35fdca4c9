/*
 * Serves a password-protected HTTP dashboard for retail checkout data. Every request to serve
 * first passes Basic authentication with a per-client failure lockout, then is routed by exact URI
 * to an HTML summary page, an XLSX, CSV or TXT download, or a JSON endpoint. Each route that shows
 * totals calls loadReport, which queries the DAOs again on every request, so nothing is cached
 * between requests. The escape and formatting helpers at the end keep each output format well
 * formed, and clientLimits is the only mutable state shared across requests.
 */
package unnamed;

import android.content.Context;
import android.util.Base64;

import com.example.hxhcheckapp.AppDatabase;
import com.example.hxhcheckapp.AppDatabase_Impl;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

/**
 * All request handling goes through the serve override; the fields below are set once in the
 * constructor and read by every route.
 */
public final class RetailWebServer extends ServerHandle {
    public final Context context;
    public final OrderDao orderDao;
    public final ValueHolder2 itemDao;
    public final CallbackWrapper paymentDao;
    /**
     * Stored trimmed, and incoming passwords are compared byte for byte against its UTF-8 form, so
     * a client must send it without the surrounding whitespace.
     */
    public final String password;
    /**
     * Maps a client IP (or the empty string when none is known) to its AuthAttempts record.
     * Entries appear only after a failed login and are removed on the next successful one, so the
     * map holds only clients that have failed and not yet succeeded.
     */
    public final ConcurrentHashMap clientLimits = new ConcurrentHashMap();

    public RetailWebServer(Context context, int port, String password) {
        super(port);
        // A blank or whitespace-only password stops construction here, so a running server always
        // has a non-empty password to check.
        if (password.trim().isEmpty()) {
            Logger4.fail("局域网文件服务器必须设置访问密码");
            throw null;
        }

        // Holding the application context means the server does not keep the caller's own context
        // alive; it is used for the cache directory and the database.
        this.context = context.getApplicationContext();
        this.password = password.trim();

        // All three DAOs come from the one AppDatabase instance returned for this context.
        AppDatabase db = AppDatabase.getInstance(this.context);
        this.orderDao = db.getRetailOrderItemDao();
        this.itemDao = db.getRetailOrderPaymentDao();
        this.paymentDao = db.getInventorySnapshotDao();
    }

    // ---------------- HTTP 入口 ----------------
    @Override
    public final HttpResponse serve(HttpRequest session) {
        String uri = session.uri;
        HashMap headers = session.headers;
        String clientId = session.remoteIp;
        long now = System.currentTimeMillis();

        // 使用非 null 的 clientId 作为 key
        if (clientId == null) {
            // ConcurrentHashMap rejects null keys, so a missing remote address is mapped to the
            // empty string. Every such client then shares one failure counter and one lockout.
            clientId = "";
        }
        // ── Basic Auth ──
        boolean authorized = false;
        // The record is read once before deciding. A lockout whose lockedUntil equals the current
        // time already counts as expired, and the password is checked again.
        AuthAttempts attempts = (AuthAttempts) clientLimits.get(clientId);
        // 处于锁定期的客户端不再校验密码，直接返回 401
        if (attempts == null || attempts.lockedUntil <= now) {
            // The header is looked up under the lowercase key "authorization".
            String auth = (String) headers.get("authorization");
            if (auth != null && auth.startsWith("Basic ")) {
                try {
                    Charset charset = StandardCharsets.UTF_8;
                    // The text after "Basic " is decoded with Android's default Base64 flags and
                    // split at the first colon only, so a password containing colons survives:
                    // "user:a:b" gives the password "a:b". Malformed Base64 throws and is caught
                    // below.
                    String[] credentials = new String(Base64.decode(auth.substring(6), 0), charset).split(":", 2);
                    // 用户名不参与校验，只比较密码
                    authorized = credentials.length == 2
                            && MessageDigest.isEqual(this.password.getBytes(charset), credentials[1].getBytes(charset));
                } catch (Exception e) {
                    // A decoding failure is treated exactly like a wrong password, so it also
                    // counts toward the lockout.
                    authorized = false;
                }
            }
            if (!authorized) {
                // The record is looked up again because the first read may have been null.
                // putIfAbsent settles the race when two requests from one client fail at the same
                // time, so both increment the same object.
                AuthAttempts entry = (AuthAttempts) clientLimits.get(clientId);
                if (entry == null) {
                    entry = new AuthAttempts();
                    AuthAttempts existing = (AuthAttempts) clientLimits.putIfAbsent(clientId, entry);
                    if (existing != null) {
                        entry = existing;
                    }
                }
                // 5 分钟内认证失败 10 次则锁定 1 分钟
                synchronized (entry) {
                    // A window older than five minutes (300000 ms) is restarted before counting,
                    // so failures spread thinly over time never add up to a lock.
                    if (now - entry.windowStart > 300000L) {
                        entry.failures = 0;
                        entry.windowStart = now;
                    }
                    // Worked example: nine failures within the window, then a tenth at time t, set
                    // lockedUntil to t + 60000 and restart the count. While locked, no failures
                    // are counted, so after the lock the client again gets ten tries before the
                    // next one.
                    if (++entry.failures >= 10) {
                        entry.lockedUntil = now + 60000L;
                        entry.failures = 0;
                        entry.windowStart = now;
                    }
                }
            }
        }
        // Both a wrong password and a locked client reach this reply. The WWW-Authenticate header
        // makes browsers show their login dialog.
        if (!authorized) {
            HttpResponse r = newTextResponse(14, "text/plain", "需要认证才能访问");
            r.addHeader("WWW-Authenticate", "Basic realm=\"HXHcheckAPP Retail\"");
            return r;
        }
        // A success clears the client's record entirely, discarding any failures counted so far in
        // the current window.
        clientLimits.remove(clientId);

        // ── 路由 ──
        if ("/".equals(uri) || "/index.html".equals(uri)) {
            // The totals come from loadReport, while the table shows only the most recent orders,
            // which are queried separately through RoomRunner.execute with a limit of 10.
            SalesReport report = loadReport();
            List orders = (List)
                    RoomRunner.execute(
                            (n96) orderDao.database, true, false,
                            new Callable<List<Order>>() {
                                @Override
                                public List<Order> call() {
                                    return orderDao.queryRecentOrders(null, 10);
                                }
                            });
            // The page is built in a single StringBuilder. Stored text such as order numbers and
            // notes goes through htmlEscape, while numbers and the fixed status labels are
            // appended directly.
            StringBuilder html = new StringBuilder();
            html.append("<!DOCTYPE html><html lang='zh-CN'><head><meta charset='UTF-8'>")
                    .append("<meta name='viewport' content='width=device-width, initial-scale=1.0'>")
                    .append("<title>HXH 零售收银数据中心</title>")
                    .append("<style>")
                    .append("* { margin: 0; padding: 0; box-sizing: border-box; }")
                    .append("body { font-family: 'Microsoft YaHei', Arial, sans-serif; background: linear-gradient(135deg, #2D7468 0%, #245A52 100%); min-height: 100vh; padding: 20px; }")
                    .append(".container { max-width: 1200px; margin: 0 auto; }")
                    .append(".header { background: white; border-radius: 15px; padding: 30px; margin-bottom: 20px; box-shadow: 0 10px 30px rgba(0,0,0,0.2); }")
                    .append("h1 { color: #2D7468; text-align: center; margin-bottom: 10px; }")
                    .append(".info { text-align: center; color: #666; margin-bottom: 20px; }")
                    .append(".stats { display: flex; justify-content: space-around; flex-wrap: wrap; gap: 15px; }")
                    .append(".stat-box { background: #F8F7F3; padding: 15px 30px; border-radius: 10px; text-align: center; }")
                    .append(".stat-number { font-size: 32px; font-weight: bold; color: #2D7468; }")
                    .append(".stat-label { color: #666; margin-top: 5px; }")
                    .append(".download-section { background: white; border-radius: 15px; padding: 30px; box-shadow: 0 10px 30px rgba(0,0,0,0.2); }")
                    .append("h2 { color: #2D7468; margin-bottom: 20px; }")
                    .append(".download-grid { display: grid; grid-template-columns: repeat(auto-fit, minmax(250px, 1fr)); gap: 20px; }")
                    .append(".download-card { background: linear-gradient(135deg, #2D7468 0%, #245A52 100%); border-radius: 10px; padding: 20px; text-align: center; transition: transform 0.3s; cursor: pointer; }")
                    .append(".download-card:hover { transform: translateY(-5px); }")
                    .append(".download-icon { font-size: 48px; margin-bottom: 10px; }")
                    .append(".download-title { color: white; font-size: 18px; font-weight: bold; margin-bottom: 10px; }")
                    .append(".download-desc { color: rgba(255,255,255,0.85); font-size: 13px; margin-bottom: 12px; }")
                    .append(".download-btn { background: white; color: #2D7468; border: none; padding: 12px 30px; border-radius: 25px; font-size: 16px; font-weight: bold; cursor: pointer; transition: all 0.3s; text-decoration: none; display: inline-block; }")
                    .append(".download-btn:hover { transform: scale(1.05); box-shadow: 0 5px 15px rgba(0,0,0,0.3); }")
                    .append(".api-box { background: #F8F7F3; border-left: 4px solid #2D7468; padding: 12px 16px; margin-top: 20px; border-radius: 6px; font-size: 14px; color: #555; }")
                    .append(".api-box code { background: #E5F1EC; padding: 2px 8px; border-radius: 4px; color: #245A52; }")
                    .append(".table-container { margin-top: 30px; overflow-x: auto; }")
                    .append("table { width: 100%; border-collapse: collapse; background: white; }")
                    .append("th { background: #2D7468; color: white; padding: 12px; text-align: left; font-weight: bold; white-space: nowrap; }")
                    .append("td { padding: 12px; border-bottom: 1px solid #eee; white-space: nowrap; }")
                    .append("tr:hover { background: #F8F7F3; }")
                    .append(".status-normal { color: #2E7D65; font-weight: bold; }")
                    .append(".status-voided { color: #B94B55; font-weight: bold; }")
                    .append(".footer { text-align: center; color: white; margin-top: 30px; padding: 20px; }")
                    .append("@media (max-width: 768px) { .download-grid { grid-template-columns: 1fr; } .stat-box { padding: 12px 18px; } .stat-number { font-size: 24px; } }")
                    .append("</style></head><body><div class='container'>")
                    .append("<div class='header'>")
                    .append("<h1>🎯 HXH 零售收银数据中心</h1>")
                    .append("<div class='info'>在线查看收银统计与订单明细，多格式下载报表</div>")
                    .append("<div class='stats'>")
                    .append("<div class='stat-box'><div class='stat-number'>").append(report.orderCount).append("</div><div class='stat-label'>有效订单数</div></div>")
                    .append("<div class='stat-box'><div class='stat-number'>￥").append(formatMoney(report.totalSales)).append("</div><div class='stat-label'>收银总额</div></div>")
                    .append("<div class='stat-box'><div class='stat-number'>￥").append(formatMoney(report.cashAmount)).append("</div><div class='stat-label'>现金收入</div></div>")
                    .append("<div class='stat-box'><div class='stat-number'>￥").append(formatMoney(report.nonCashAmount)).append("</div><div class='stat-label'>非现金收入</div></div>")
                    .append("</div></div>")

                    .append("<div class='download-section'>")
                    .append("<h2>📥 选择下载格式</h2>")
                    .append("<div class='download-grid'>")

                    .append("<div class='download-card'>")
                    .append("<div class='download-icon'>📊</div>")
                    .append("<div class='download-title'>Excel 格式</div>")
                    .append("<div class='download-desc'>收银总览 / 支付汇总 / 商品销售 / 订单明细</div>")
                    .append("<a href='/download/xlsx' class='download-btn'>下载 XLSX</a></div>")

                    .append("<div class='download-card'>")
                    .append("<div class='download-icon'>📋</div>")
                    .append("<div class='download-title'>CSV 格式</div>")
                    .append("<div class='download-desc'>订单明细表（UTF-8，Excel 可直接打开）</div>")
                    .append("<a href='/download/csv' class='download-btn'>下载 CSV</a></div>")

                    .append("<div class='download-card'>")
                    .append("<div class='download-icon'>📄</div>")
                    .append("<div class='download-title'>文本格式</div>")
                    .append("<div class='download-desc'>收银总览与支付汇总纯文本报表</div>")
                    .append("<a href='/download/txt' class='download-btn'>下载 TXT</a></div>")

                    .append("</div>")
                    .append("<div class='api-box'>🔌 API 接口：<code>GET /api/data</code> ")
                    .append("返回收银统计与最新订单 JSON 数据，便于程序化获取。</div>")

                    .append("<h2 style='margin-top: 30px;'>📋 订单预览（最新10笔）</h2>")
                    .append("<div class='table-container'><table>")
                    .append("<tr><th>订单号</th><th>下单时间</th><th>支付方式</th><th>金额</th>")
                    .append("<th>商品数量</th><th>状态</th><th>备注</th></tr>");

            for (Order o : (List<Order>) orders) {
                String status = statusLabel(o.status);
                // Any status other than VOIDED or REVERSED, including null, is labelled normal and
                // gets the green style; both other labels share the voided style.
                String statusClass = "正常".equals(status) ? "status-normal" : "status-voided";
                html.append("<tr>")
                        .append("<td>").append(htmlEscape(o.orderNo)).append("</td>")
                        .append("<td>").append(htmlEscape(o.createdAt)).append("</td>")
                        .append("<td>").append(htmlEscape(o.paymentMethod)).append("</td>")
                        .append("<td>￥").append(formatMoney(o.totalAmount)).append("</td>")
                        .append("<td>").append(o.totalQuantity).append("</td>")
                        .append("<td class='").append(statusClass).append("'>").append(status).append("</td>")
                        .append("<td>").append(htmlEscape(o.note == null ? "" : o.note)).append("</td></tr>");
            }

            html.append("</table></div></div>")
                    .append("<div class='footer'><p>HXH 零售收银系统 © 2025</p>")
                    .append("<p style='margin-top: 10px; font-size: 14px;'>支持跨设备访问和下载</p></div>")
                    .append("</div></body></html>");

            return newTextResponse(2, "text/html; charset=utf-8", html.toString());
        } else if ("/download".equals(uri) || "/download/xlsx".equals(uri)) {
            try {
                SalesReport report = loadReport();
                // Unlike the CSV and TXT routes, XLSX refuses to produce a file with no order rows
                // and answers with a plain message instead.
                if (report.exportRows == null || report.exportRows.isEmpty()) {
                    return newTextResponse(2, "text/plain", "暂无收银记录可导出");
                }
                // The download is named with a second-resolution timestamp; each request writes its
                // own uniquely named file in the app cache directory.
                String filename = "零售收银_全部_" + timestamp() + ".xlsx";
                File file = File.createTempFile("export_", ".xlsx", this.context.getCacheDir());
                XlsxFileWriter.write(file, report.orderCount, report.totalSales, report.cashAmount, report.nonCashAmount,
                        report.voidedCount, report.reversedCount, report.paymentSummaries, report.itemSummaries,
                        report.exportRows);
                // The open stream is passed to the response as its body instead of the file's
                // bytes being read here.
                FileInputStream fis = new FileInputStream(file);
                HttpResponse response = new HttpResponse(2,
                        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", fis, -1L);
                attachFilename(response, filename);
                return response;
            } catch (IOException e) {
                e.printStackTrace();
                // Only IOException is caught here, and its message is included in the plain-text
                // reply.
                return newTextResponse(29, "text/plain", "下载失败: " + e.getMessage());
            }
        } else if ("/download/csv".equals(uri)) {
            SalesReport report = loadReport();
            StringBuilder csv = new StringBuilder();
            // A UTF-8 byte order mark lets spreadsheet programs detect the encoding of the Chinese
            // headers and values.
            csv.append('\ufeff');
            // Rows end in CR LF. Each ExportRow carries both its order's fields and one product's
            // fields, matching the twelve header columns in order.
            csv.append("订单号,时间,支付方式,状态,状态说明,备注,条码,商品名称,规格,数量,单价,小计").append("\r\n");
            // A null list yields a file with only the header row.
            if (report.exportRows != null) {
                for (ExportRow r : (List<ExportRow>) report.exportRows) {
                    // Text fields go through csvEscape. Quantity and the formatMoney amounts are
                    // written bare because they never contain a comma or a quote.
                    csv.append(csvEscape(r.orderNo)).append(',')
                            .append(csvEscape(r.createdAt)).append(',')
                            .append(csvEscape(r.paymentMethod)).append(',')
                            .append(csvEscape(statusLabel(r.status))).append(',')
                            .append(csvEscape(r.statusNote == null ? "" : r.statusNote)).append(',')
                            .append(csvEscape(r.note == null ? "" : r.note)).append(',')
                            .append(csvEscape(r.barcode)).append(',')
                            .append(csvEscape(r.productName)).append(',')
                            .append(csvEscape(r.spec)).append(',')
                            .append(r.quantity).append(',')
                            .append(formatMoney(r.unitPrice)).append(',')
                            .append(formatMoney(r.subtotal)).append("\r\n");
                }
            }
            HttpResponse response = newTextResponse(2,
                    "text/csv; charset=utf-8", csv.toString());
            // The name carries the same second-resolution timestamp as the other downloads.
            attachFilename(response, "零售收银订单明细_" + timestamp() + ".csv");
            return response;
        } else if ("/download/txt".equals(uri)) {
            SalesReport report = loadReport();
            StringBuilder txt = new StringBuilder();
            txt.append("========================================\r\n");
            txt.append("        HXH 零售收银数据报表\r\n");
            // The export time comes from the device clock in SimpleDateFormat's default time zone.
            txt.append("  导出时间：").append(
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()))
                    .append("\r\n");
            txt.append("========================================\r\n\r\n");
            txt.append("【收银总览】\r\n");
            txt.append("有效订单数：").append(report.orderCount).append(" 单\r\n");
            txt.append("收银总额：￥").append(formatMoney(report.totalSales)).append("\r\n");
            txt.append("现金收入：￥").append(formatMoney(report.cashAmount)).append("\r\n");
            txt.append("非现金收入：￥").append(formatMoney(report.nonCashAmount)).append("\r\n");
            txt.append("作废单数：").append(report.voidedCount).append(" 单\r\n");
            txt.append("反结算数：").append(report.reversedCount).append(" 单\r\n\r\n");
            txt.append("【支付汇总】\r\n");
            // Columns are separated by tabs. %-16s left-aligns the first column and pads it to at
            // least 16 characters; longer values are not cut.
            txt.append(String.format(Locale.CHINA, "%-16s\t%s\t%s\r\n", "支付方式", "订单数", "金额"));
            // Null summary lists leave their section with only its header line.
            if (report.paymentSummaries != null) {
                for (PaymentSummary ps : (List<PaymentSummary>) report.paymentSummaries) {
                    txt.append(String.format(Locale.CHINA, "%-16s\t%d\t￥%s\r\n",
                            ps.paymentMethod, ps.orderCount, formatMoney(ps.amount)));
                }
            }
            txt.append("\r\n【商品销售】\r\n");
            txt.append(String.format(Locale.CHINA, "%-16s\t%-20s\t%s\t%s\t%s\r\n",
                    "条码", "商品名称", "数量", "均价", "销售额"));
            if (report.itemSummaries != null) {
                for (ItemSummary is : (List<ItemSummary>) report.itemSummaries) {
                    txt.append(String.format(Locale.CHINA, "%-16s\t%-20s\t%d\t￥%s\t￥%s\r\n",
                            is.barcode, is.productName, is.quantity, formatMoney(is.averagePrice),
                            formatMoney(is.salesAmount)));
                }
            }
            txt.append("\r\nHXH 零售收银系统\r\n");
            HttpResponse response = newTextResponse(2,
                    "text/plain; charset=utf-8", txt.toString());
            attachFilename(response, "零售收银报表_" + timestamp() + ".txt");
            return response;
        } else if ("/api/data".equals(uri)) {
            try {
                SalesReport report = loadReport();
                // This is the same ten-order query as on the HTML page, and it supplies the orders
                // array.
                List orders = (List)
                        RoomRunner.execute(
                                (n96) orderDao.database, true, false,
                                new Callable<List<Order>>() {
                                    @Override
                                    public List<Order> call() {
                                        return orderDao.queryRecentOrders(null, 10);
                                    }
                                });

                StringBuilder sb = new StringBuilder();
                sb.append("{\"success\":true,");
                // Stats values use StringBuilder's default number formatting, so amounts appear
                // unrounded, for example 12.5 rather than "12.50".
                sb.append("\"stats\":{")
                        .append("\"orderCount\":").append(report.orderCount).append(",")
                        .append("\"totalSales\":").append(report.totalSales).append(",")
                        .append("\"cashAmount\":").append(report.cashAmount).append(",")
                        .append("\"nonCashAmount\":").append(report.nonCashAmount).append(",")
                        .append("\"voidedCount\":").append(report.voidedCount).append(",")
                        .append("\"reversedCount\":").append(report.reversedCount).append("},");
                // This top-level orderCount is the number of orders in the array (at most the ten
                // requested), not the report's count, which sits under stats.
                sb.append("\"orderCount\":").append(orders == null ? 0 : orders.size()).append(",");
                sb.append("\"orders\":[");
                if (orders != null) {
                    for (int i = 0; i < orders.size(); i++) {
                        Order o = (Order) orders.get(i);
                        // A comma goes before every element except the first, so the array never
                        // ends with a trailing comma.
                        if (i > 0) sb.append(",");
                        // Strings go through jsonEscape. The status is one of three fixed labels
                        // and is inserted as is, and the numbers are written raw.
                        sb.append("{")
                                .append("\"orderNo\":\"").append(jsonEscape(o.orderNo)).append("\",")
                                .append("\"createdAt\":\"").append(jsonEscape(o.createdAt)).append("\",")
                                .append("\"paymentMethod\":\"").append(jsonEscape(o.paymentMethod)).append("\",")
                                .append("\"totalAmount\":").append(o.totalAmount).append(",")
                                .append("\"totalQuantity\":").append(o.totalQuantity).append(",")
                                .append("\"itemCount\":").append(o.itemCount).append(",")
                                .append("\"status\":\"").append(statusLabel(o.status)).append("\",")
                                .append("\"note\":\"").append(jsonEscape(o.note == null ? "" : o.note)).append("\"")
                                .append("}");
                    }
                }
                sb.append("]}");
                return newTextResponse(2,
                        "application/json; charset=utf-8", sb.toString());
            } catch (Exception e) {
                // Any exception while loading or building ends up in this error object. A null
                // message becomes an empty string through jsonEscape.
                return newTextResponse(
                        29,
                        "application/json",
                        "{\"success\":false,\"error\":\"" + jsonEscape(e.getMessage()) + "\"}"
                );
            }
        } else {
            // Matching is exact, so any other path gets this reply, including one with a trailing
            // slash such as "/download/".
            return newTextResponse(16, "text/plain", "404 Not Found");
        }
    }

    // ---------------- 数据加载 ----------------

    public final SalesReport loadReport() {
        // The fixed bounds cover every timestamp from 2000 through 2099, so every report spans all
        // stored orders rather than a chosen period.
        String start = "2000-01-01 00:00:00";
        String end = "2099-12-31 23:59:59";
        SalesReport report = new SalesReport();
        // Counts and sums are called on the DAOs directly, while the three lists below are each
        // fetched through RoomRunner.execute with a Callable. Every figure is a separate query.
        report.orderCount = orderDao.countValidOrders(start, end);
        report.totalSales = orderDao.sumTotalSales(start, end);
        // Cash and non-cash sums come from paymentDao, while the order counts and the sales total
        // come from orderDao.
        report.cashAmount = paymentDao.sumCashAmount(start, end);
        report.nonCashAmount = paymentDao.sumNonCashAmount(start, end);
        report.voidedCount = orderDao.countVoidedOrders(start, end);
        report.reversedCount = orderDao.countReversedOrders(start, end);
        report.paymentSummaries = (List) RoomRunner.execute(
                (AppDatabase_Impl) paymentDao.database, true, false,
                new Callable<List<PaymentSummary>>() {
                    @Override
                    public List<PaymentSummary> call() {
                        return paymentDao.queryPaymentSummaries(null, start, end);
                    }
                });
        // itemDao supplies both the per-product summaries and the export rows that the XLSX and
        // CSV downloads use.
        report.itemSummaries = (List) RoomRunner.execute(
                (AppDatabase_Impl) itemDao.database, true, false,
                new Callable<List<ItemSummary>>() {
                    @Override
                    public List<ItemSummary> call() {
                        return itemDao.queryItemSummaries(null, start, end);
                    }
                });
        report.exportRows = (List) RoomRunner.execute(
                (AppDatabase_Impl) itemDao.database, true, false,
                new Callable<List<ExportRow>>() {
                    @Override
                    public List<ExportRow> call() {
                        return itemDao.queryExportRows(null, start, end);
                    }
                });
        return report;
    }

    // ---------------- 工具方法 ----------------

    public static String timestamp() {
        // The pattern yyyyMMddHHmmss gives 14 digits at second resolution, so two downloads within
        // one second get the same name. Locale.US keeps the digits ASCII.
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
    }

    public static String csvEscape(String v) {
        if (v == null) return "";
        // Only values containing a comma, quote, CR or LF are quoted, and inner quotes are
        // doubled, so a"b,c becomes "a""b,c". Null becomes an empty field.
        if (v.contains(",") || v.contains("\"") || v.contains("\n") || v.contains("\r")) {
            return "\"" + v.replace("\"", "\"\"") + "\"";
        }
        return v;
    }

    public static String htmlEscape(String v) {
        if (v == null) return "";
        // & is replaced first, so the entities added afterwards are not escaped again: "<a&b>"
        // becomes "&lt;a&amp;b&gt;". Both quote characters are escaped as well.
        return v.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&#39;");
    }

    public static String jsonEscape(String v) {
        if (v == null) return "";
        // Backslash goes first, so the backslashes added for quotes and control characters are not
        // doubled: a"b becomes a\"b. Null becomes an empty string, which callers place inside
        // quotes.
        return v.replace("\\", "\\\\").replace("\"", "\\\"")
                .replace("\n", "\\n").replace("\r", "\\r").replace("\t", "\\t");
    }

    public static String formatMoney(double v) {
        // Always two decimals with a dot separator under Locale.CHINA and no grouping: 12.5 gives
        // "12.50" and 1234 gives "1234.00".
        return String.format(Locale.CHINA, "%.2f", v);
    }

    public static void attachFilename(HttpResponse response, String filename) {
        try {
            // Two forms are sent: the quoted raw name in filename, and the UTF-8 percent-encoded
            // name in filename*, which clients that support it prefer. URLEncoder turns spaces
            // into "+", so they are rewritten to %20, because "+" in this form is read literally.
            response.addHeader("Content-Disposition",
                    "attachment; filename=\"" + filename + "\"" +
                            "; filename*=UTF-8''" + URLEncoder.encode(filename, "UTF-8").replace("+", "%20"));
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this ASCII fallback name is
            // not expected to be reached.
            response.addHeader("Content-Disposition", "attachment; filename=\"retail_export\"");
        }
    }

    public static String statusLabel(String status) {
        // Matching is exact and case-sensitive. Null, any other value, or a lowercase "voided" all
        // map to the normal label, and the HTML page picks its style from that label.
        if ("VOIDED".equals(status)) return "作废";
        if ("REVERSED".equals(status)) return "反结算";
        return "正常";
    }
}
