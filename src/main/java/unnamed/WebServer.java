/*
 * Runs a password-protected HTTP server that exports the current team's product batches as an HTML
 * summary page, or as XLSX, CSV, tab-separated text or JSON. Every request goes through serve,
 * which first applies per-client lockout state held in the shared attempts map, then checks Basic
 * or Bearer credentials, and only then dispatches on the URI. Each export path calls loadBatches
 * again, so every download reflects the database at request time. The XLSX path writes a file into
 * the cache directory and hands the shared scheduler a task that removes it later.
 */
package unnamed;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import com.example.hxhapp.AppDatabase;
import com.example.hxhapp.AppDatabase_Impl;
import com.example.hxhapp.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;

public final class WebServer extends ServerHandle {
   /**
    * Static, so one scheduler thread is shared by every server instance; in this class it only
    * queues the delayed deletion of exported XLSX files.
    */
   public static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(new DaemonThreadFactory((byte) 0));
   /**
    * Shape is 32 hex characters of salt, a colon, then 64 hex characters of SHA-256, 97 characters
    * in all; it is rebuilt on every construction, so a token from an earlier server instance no
    * longer matches.
    */
   public final String bearerToken;
   public final Context context;
   /**
    * Stored trimmed, but Basic credentials are compared as sent, so a client must send the
    * password without surrounding spaces.
    */
   public final String password;
   /**
    * Hex SHA-256 of the trimmed password; null if hashing threw, in which case serve skips the
    * hash comparison.
    */
   public final String passwordHash;
   /**
    * Failure records keyed by client IP or "unknown"; a record is created on a failed
    * authentication, removed on success, and pruned periodically in serve.
    */
   public final ConcurrentHashMap<String, LoginAttempt> attempts = new ConcurrentHashMap<>();
   /**
    * Volatile so that a prune time written by one request thread is seen by the others.
    */
   public volatile long lastCleanupTime = 0L;

   public WebServer(Context context, int port, String password) {
      super(port);
      // A null or blank password is replaced by a random 16-character one before trimming, so the
      // stored password is never empty.
      String effectivePassword = password;
      if (password == null || password.trim().isEmpty()) {
         effectivePassword = generatePassword();
         Log.w("DataWebServer", "未设置访问密码，已自动生成随机密码（请在启动界面密码框中查看）");
      }

      this.context = context;
      this.password = effectivePassword.trim();
      this.passwordHash = sha256Hex(this.password);
      // Bearer token: random salt plus the salted hash of the password hash
      byte[] salt = new byte[16];
      (new SecureRandom()).nextBytes(salt);
      String saltHex = toHex(salt);
      // With salt hex s and password hash h the token is s + ":" + sha256(s + ":" + h), so it
      // changes whenever the server restarts even if the password stays the same.
      this.bearerToken = saltHex + ":" + sha256Hex(saltHex + ":" + this.passwordHash);

      // Delete matching cache files older than one hour
      try {
         File cacheDir = context.getCacheDir();
         // Only names starting with export_ are considered; listFiles returns null when the
         // directory cannot be read, which the check below handles.
         File[] oldFiles = cacheDir.listFiles(WebServer::isExportFile);
         if (oldFiles != null) {
            // Example: a file last modified 61 minutes ago is deleted, one modified 59 minutes ago
            // is kept.
            long hourAgo = System.currentTimeMillis() - 3600000L;
            int fileCount = oldFiles.length;

            for(int index = 0; index < fileCount; ++index) {
               File f = oldFiles[index];
               if (f.isFile() && f.lastModified() < hourAgo) {
                  // The boolean result of delete is ignored, so a file that cannot be removed is
                  // simply left in place.
                  f.delete();
               }
            }
         }
      } catch (Exception e) {
         Log.w("DataWebServer", "清理历史导出临时文件失败: " + e.getMessage());
      }

   }

   @Override
   public final HttpResponse serve(HttpRequest session) {
      String uri = session.uri;
      Map<String, String> headers = session.headers;
      Map<String, String> params = new HashMap<>();
      Iterator iterator = session.parameters.keySet().iterator();

      // Keeps only the first value of each query parameter; later values of a repeated key are
      // dropped.
      while(iterator.hasNext()) {
         String key = (String)iterator.next();
         List<String> values = (List)session.parameters.get(key);
         params.put(key, (String)values.get(0));
      }

      // Clients with no address all share the "unknown" key, so they also share one failure
      // counter and one lockout.
      String clientIP = session.remoteAddress;
      if (clientIP == null || clientIP.isEmpty()) {
         clientIP = "unknown";
      }

      // Drop stale, unlocked attempt records at most once a minute
      long now = System.currentTimeMillis();
      // Example: with the last prune at t = 0, a request at t = 59,999 ms skips it and one at t =
      // 60,000 ms runs it.
      if (now - this.lastCleanupTime >= 60000L) {
         this.lastCleanupTime = now;
         Iterator<Map.Entry<String, LoginAttempt>> it = this.attempts.entrySet().iterator();

         while(it.hasNext()) {
            Map.Entry<String, LoginAttempt> e = it.next();
            LoginAttempt a = e.getValue();
            // A record goes only when its lock has expired and its last failure is more than five
            // minutes old; a record whose last failure was four minutes ago stays, so its count
            // carries on.
            if (a.lockedUntil <= now && now - a.lastAttemptTime > 300000L) {
               it.remove();
            }
         }
      }

      LoginAttempt attempt = this.attempts.get(clientIP);
      if (attempt != null) {
         long nowMs = System.currentTimeMillis();
         if (attempt.lockedUntil > nowMs) {
            Log.w("DataWebServer", "IP 已被临时锁定: " + clientIP);
            // Searches the codes from StateHelper.statusCodes for the one HttpStatusMapper maps to
            // 429; if none matches, tooManyCode stays 0.
            int tooManyCode = 0;
            int[] codes = StateHelper.statusCodes(32);
            int codeCount = codes.length;

            for(int index = 0; index < codeCount; ++index) {
               int code = codes[index];
               if (HttpStatusMapper.toCode(code) == 429) {
                  tooManyCode = code;
                  break;
               }
            }

            HttpResponse tooMany = BaseServer.createResponse(tooManyCode, "text/plain", this.context.getString(R.string.web_server_too_many_attempts));
            // Re-reads the record because another thread may have removed or replaced it since the
            // check above; if the lock is gone the header falls back to 1 second.
            LoginAttempt a = this.attempts.get(clientIP);
            long retryAfterSeconds = 1L;
            if (a != null && a.lockedUntil > System.currentTimeMillis()) {
               // Rounds up to whole seconds with a floor of 1: 2,500 ms left gives 2500 / 1000 + 1
               // = 3, and exactly 2,000 ms left also gives 3.
               retryAfterSeconds = Math.max(1L, (a.lockedUntil - System.currentTimeMillis()) / 1000L + 1L);
            }

            tooMany.addHeader("Retry-After", String.valueOf(retryAfterSeconds));
            return tooMany;
         }
      }

      // Looked up by the lowercase name, so the header map must hold lowercase keys for
      // authentication to succeed.
      String authHeader = (String)headers.get("authorization");
      boolean authenticated = false;
      if (authHeader != null) {
         // The text after "Bearer " (7 characters) must equal bearerToken exactly; a match clears
         // the client's failure record.
         if (authHeader.startsWith("Bearer ") && constantTimeEquals(this.bearerToken, authHeader.substring(7))) {
            authenticated = true;
            this.attempts.remove(clientIP);
         } else if (authHeader.startsWith("Basic ")) {
            try {
               // Flag 0 is Base64.DEFAULT; malformed input throws and lands in the catch, which
               // leaves the request unauthenticated.
               byte[] decoded = Base64.decode(authHeader.substring(6), 0);
               // Splits at the first colon only, so the username is ignored and a password may
               // itself contain colons: "u:a:b" yields password "a:b". Input without a colon gives
               // one part and fails.
               String[] parts = (new String(decoded, StandardCharsets.UTF_8)).split(":", 2);
               if (parts.length == 2) {
                  String password = parts[1];
                  boolean matched = false;
                  // Accepts the plain password, the bearer token or a password with the same hash
                  if (password != null) {
                     if (constantTimeEquals(this.password, password)) {
                        matched = true;
                     } else if (constantTimeEquals(this.bearerToken, password)) {
                        matched = true;
                     } else if (this.passwordHash != null) {
                        matched = constantTimeEquals(this.passwordHash, sha256Hex(password));
                     }
                  }

                  if (matched) {
                     authenticated = true;
                     this.attempts.remove(clientIP);
                  }
               }
            } catch (Exception e) {
               Log.w("DataWebServer", "Basic 凭据解码失败: " + e.getMessage());
            }
         }
      }

      if (!authenticated) {
         // Five failed attempts lock the client out for a minute
         long nowMs = System.currentTimeMillis();
         // computeIfAbsent creates the record atomically, and locking on the record keeps
         // concurrent failures from one IP from losing increments. Example: failures one to four
         // only raise the count; the fifth sets lockedUntil to now + 60,000 ms and resets the
         // count, so the client gets five fresh tries after the lock.
         LoginAttempt a = this.attempts.computeIfAbsent(clientIP, (ip) -> new LoginAttempt());
         synchronized(a) {
            a.lastAttemptTime = nowMs;
            ++a.attemptCount;
            if (a.attemptCount >= 5) {
               a.lockedUntil = nowMs + 60000L;
               a.attemptCount = 0;
               Log.w("DataWebServer", "IP 认证失败次数过多，锁定 60 秒: " + clientIP);
            }
         }

         // The WWW-Authenticate header with the Basic scheme prompts browsers to ask for
         // credentials, and the realm text is shown in that prompt.
         HttpResponse authFailResponse = BaseServer.createResponse(14, "text/html", this.context.getString(R.string.web_server_auth_required));
         authFailResponse.addHeader("WWW-Authenticate", "Basic realm=\"HXH Data Backup\"");
         return authFailResponse;
      } else if ("/".equals(uri) || "/index.html".equals(uri)) {
         Context context = this.context;
         List<ProductBatch> batches = this.loadBatches();
         int totalQuantity = 0;
         // A set, so batches sharing a barcode count once: three batches with barcodes A, A and B
         // give 2 products.
         HashSet<String> barcodes = new HashSet<>();
         Iterator<ProductBatch> batchIterator = batches.iterator();

         while(batchIterator.hasNext()) {
            ProductBatch b = batchIterator.next();
            totalQuantity += b.getQuantity();
            if (b.getBarcode() != null && !b.getBarcode().isEmpty()) {
               barcodes.add(b.getBarcode());
            }
         }

         StringBuilder html = new StringBuilder();
         html.append("<!DOCTYPE html><html lang='zh-CN'><head><meta charset='UTF-8'><meta name='viewport' content='width=device-width, initial-scale=1.0'>");
         html.append("<title>" + context.getString(R.string.web_server_page_title) + "</title>");
         html.append("<style>* { margin: 0; padding: 0; box-sizing: border-box; }body { font-family: 'Microsoft YaHei', Arial, -apple-system, sans-serif; background: linear-gradient(135deg, #008577 0%, #056158 100%); min-height: 100vh; padding: 20px; color: #333; }.container { max-width: 1200px; margin: 0 auto; }.header { background: white; border-radius: 15px; padding: 30px; margin-bottom: 20px; box-shadow: 0 10px 30px rgba(0,0,0,0.2); }h1 { color: #008577; text-align: center; margin-bottom: 10px; font-size: 26px; }.info { text-align: center; color: #666; margin-bottom: 20px; font-size: 14px; }.stats { display: flex; justify-content: space-around; flex-wrap: wrap; gap: 15px; }.stat-box { background: #f4fbf9; border: 1px solid #d3f0e7; padding: 15px 30px; border-radius: 10px; text-align: center; min-width: 140px; }.stat-number { font-size: 30px; font-weight: bold; color: #008577; }.stat-label { color: #666; margin-top: 5px; font-size: 13px; }.download-section { background: white; border-radius: 15px; padding: 30px; box-shadow: 0 10px 30px rgba(0,0,0,0.2); }h2 { color: #008577; margin-bottom: 20px; font-size: 20px; }.download-grid { display: grid; grid-template-columns: repeat(auto-fit, minmax(240px, 1fr)); gap: 20px; }.download-card { background: linear-gradient(135deg, #008577 0%, #056158 100%); border-radius: 12px; padding: 24px; text-align: center; transition: transform 0.2s, box-shadow 0.2s; }.download-card:hover { transform: translateY(-4px); box-shadow: 0 8px 24px rgba(0,0,0,0.25); }.download-icon { font-size: 44px; margin-bottom: 12px; }.download-title { color: white; font-size: 18px; font-weight: bold; margin-bottom: 14px; }.download-btn { background: white; color: #008577; border: none; padding: 10px 24px; border-radius: 20px; font-size: 15px; font-weight: bold; cursor: pointer; text-decoration: none; display: inline-block; transition: all 0.2s; }.download-btn:hover { background: #d3f0e7; transform: scale(1.04); }.table-container { margin-top: 25px; overflow-x: auto; border-radius: 8px; border: 1px solid #e0e0e0; }table { width: 100%; border-collapse: collapse; background: white; min-width: 800px; font-size: 13px; }th { background: #008577; color: white; padding: 12px 10px; text-align: left; font-weight: bold; }td { padding: 10px; border-bottom: 1px solid #f0f0f0; }tr:hover { background: #f8fcfa; }.footer { text-align: center; color: rgba(255,255,255,0.85); margin-top: 25px; padding: 15px; font-size: 13px; }@media (max-width: 768px) { .download-grid { grid-template-columns: 1fr; } }</style></head><body><div class='container'><div class='header'>");
         html.append("<h1>" + context.getString(R.string.web_server_page_heading) + "</h1>");
         html.append("<div class='info'>" + context.getString(R.string.web_server_page_info) + "</div>");
         html.append("<div class='stats'><div class='stat-box'><div class='stat-number'>");
         html.append(batches.size());
         html.append("</div>");
         html.append("<div class='stat-label'>" + context.getString(R.string.web_server_stat_batches) + "</div>");
         html.append("</div><div class='stat-box'><div class='stat-number'>");
         html.append(totalQuantity);
         html.append("</div>");
         html.append("<div class='stat-label'>" + context.getString(R.string.web_server_stat_quantity) + "</div>");
         html.append("</div><div class='stat-box'><div class='stat-number'>");
         html.append(barcodes.size());
         html.append("</div>");
         html.append("<div class='stat-label'>" + context.getString(R.string.web_server_stat_products) + "</div>");
         html.append("</div></div></div><div class='download-section'>");
         html.append("<h2>" + context.getString(R.string.web_server_choose_format) + "</h2>");
         html.append("<div class='download-grid'><div class='download-card'><div class='download-icon'>📊</div>");
         html.append("<div class='download-title'>" + context.getString(R.string.web_server_format_excel) + "</div>");
         html.append("<a href='/download/xlsx' class='download-btn'>" + context.getString(R.string.web_server_download_xlsx) + "</a>");
         html.append("</div><div class='download-card'><div class='download-icon'>📋</div>");
         html.append("<div class='download-title'>" + context.getString(R.string.web_server_format_csv) + "</div>");
         html.append("<a href='/download/csv' class='download-btn'>" + context.getString(R.string.web_server_download_csv) + "</a>");
         html.append("</div><div class='download-card'><div class='download-icon'>📄</div>");
         html.append("<div class='download-title'>" + context.getString(R.string.web_server_format_txt) + "</div>");
         html.append("<a href='/download/txt' class='download-btn'>" + context.getString(R.string.web_server_download_txt) + "</a>");
         html.append("</div></div>");
         html.append("<h2 style='margin-top: 30px;'>" + context.getString(R.string.web_server_preview_title) + "</h2>");
         html.append("<div class='table-container'><table>");
         html.append("<tr><th>" + context.getString(R.string.web_server_col_barcode) + "</th><th>" + context.getString(R.string.web_server_col_product_name) + "</th><th>" + context.getString(R.string.web_server_col_manufacture_date) + "</th><th>" + context.getString(R.string.web_server_col_shelf_life) + "</th><th>" + context.getString(R.string.web_server_col_expiry_date) + "</th><th>" + context.getString(R.string.web_server_col_quantity) + "</th><th>" + context.getString(R.string.web_server_col_area) + "</th><th>" + context.getString(R.string.web_server_col_category) + "</th><th>" + context.getString(R.string.web_server_col_save_time) + "</th></tr>");
         // Preview shows the first ten batches only
         int count = 0;
         Iterator<ProductBatch> previewIterator = batches.iterator();

         while(previewIterator.hasNext()) {
            ProductBatch b = previewIterator.next();
            // count++ compares before incrementing, so the eleventh batch sees 10 and ends the
            // loop.
            if (count++ >= 10) {
               break;
            }

            html.append("<tr>");
            // Database text goes through escapeHtml, so values containing < or & show as text
            // rather than markup; the shelf-life cell is the number, a space and the escaped unit.
            html.append("<td>").append(escapeHtml(b.getBarcode())).append("</td>");
            html.append("<td>").append(escapeHtml(b.getProductName())).append("</td>");
            html.append("<td>").append(escapeHtml(b.getManufactureDate())).append("</td>");
            html.append("<td>").append(b.getShelfLife()).append(" ").append(escapeHtml(b.getShelfLifeUnit())).append("</td>");
            html.append("<td>").append(escapeHtml(b.getExpirationDate())).append("</td>");
            html.append("<td>").append(b.getQuantity()).append("</td>");
            html.append("<td>").append(escapeHtml(b.getArea())).append("</td>");
            html.append("<td>").append(escapeHtml(b.getCategory())).append("</td>");
            html.append("<td>").append(escapeHtml(b.getSaveTime())).append("</td>");
            html.append("</tr>");
         }

         html.append("</table></div></div><div class='footer'>");
         html.append("<p>" + context.getString(R.string.web_server_footer) + "</p>");
         html.append("</div></div></body></html>");
         return BaseServer.createResponse(2, "text/html; charset=utf-8", html.toString());
      } else if (!"/download/xlsx".equals(uri) && !"/download".equals(uri)) {
         if ("/download/csv".equals(uri)) {
            try {
               List<ProductBatch> batches = this.loadBatches();
               // The timestamp to the second keeps the names of successive exports distinct,
               // although two downloads within the same second get the same name.
               String timestamp = (new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())).format(new Date());
               String filename = "商品数据_" + timestamp + ".csv";
               ByteArrayOutputStream baos = new ByteArrayOutputStream();
               // UTF-8 byte order mark so spreadsheet programs detect the encoding
               baos.write(239);
               baos.write(187);
               baos.write(191);
               OutputStreamWriter writer = new OutputStreamWriter(baos, StandardCharsets.UTF_8);
               // The header has twelve columns, matching the twelve values each row writes in the
               // same order.
               writer.write("条码,商品名称,生产日期,保质期,到期日期,退货属性,数量,区域,分类,保存时间,备注,是否检查\n");
               Iterator<ProductBatch> batchIterator = batches.iterator();

               while(batchIterator.hasNext()) {
                  ProductBatch b = batchIterator.next();
                  writer.write(quoteCsv(b.getBarcode()) + ",");
                  writer.write(quoteCsv(b.getProductName()) + ",");
                  writer.write(quoteCsv(b.getManufactureDate()) + ",");
                  StringBuilder shelfLifeCell = new StringBuilder();
                  int shelfLife = b.getShelfLife();
                  // Shelf life and unit share one quoted cell; a shelf life of 12 with a null unit
                  // becomes "12 " with a trailing space.
                  writer.write(shelfLifeCell.append(quoteCsv(shelfLife + " " + (b.getShelfLifeUnit() != null ? b.getShelfLifeUnit() : ""))).append(",").toString());
                  writer.write(quoteCsv(b.getExpirationDate()) + ",");
                  writer.write(quoteCsv(b.getReturnable()) + ",");
                  // Quantity and the checked flag are written unquoted because they never contain
                  // commas or quotes.
                  writer.write(b.getQuantity() + ",");
                  writer.write(quoteCsv(b.getArea()) + ",");
                  writer.write(quoteCsv(b.getCategory()) + ",");
                  writer.write(quoteCsv(b.getSaveTime()) + ",");
                  writer.write(quoteCsv(b.getNote()) + ",");
                  writer.write((b.isChecked() ? "是" : "否") + "\n");
               }

               // The writer buffers characters, so without this flush the last rows would be
               // missing from baos.
               writer.flush();
               byte[] csvBytes = baos.toByteArray();
               ByteArrayInputStream bais = new ByteArrayInputStream(csvBytes);
               // The full byte count is known here, so it is passed to the response as its length.
               HttpResponse resp = new HttpResponse(2, "text/csv; charset=utf-8", bais, (long)csvBytes.length);
               // filename carries the raw name and filename* the UTF-8 percent-encoded form for
               // non-ASCII names; URLEncoder encodes spaces as +, which is rewritten to %20 to fit
               // the header encoding.
               resp.addHeader("Content-Disposition", "attachment; filename=\"" + filename + "\"; filename*=UTF-8''" + URLEncoder.encode(filename, "UTF-8").replace("+", "%20"));
               return resp;
            } catch (Exception e) {
               Context context = this.context;
               Log.e("DataWebServer", "生成CSV失败", e);
               // The exception message is passed to the localized failure text as its format
               // argument.
               return BaseServer.createResponse(29, "text/plain", context.getString(R.string.web_server_csv_failed, e.getMessage()));
            }
         } else if ("/download/txt".equals(uri)) {
            try {
               List<ProductBatch> batches = this.loadBatches();
               String timestamp = (new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())).format(new Date());
               String filename = "商品数据_" + timestamp + ".txt";
               StringBuilder txt = new StringBuilder();
               // Tab-separated with CRLF line ends and no byte order mark; null values become
               // empty fields instead of being quoted.
               txt.append("条码\t商品名称\t生产日期\t保质期\t到期日期\t退货属性\t数量\t区域\t分类\t保存时间\t备注\t是否检查\r\n");
               Iterator<ProductBatch> batchIterator = batches.iterator();

               while(batchIterator.hasNext()) {
                  ProductBatch b = batchIterator.next();
                  txt.append(b.getBarcode() != null ? b.getBarcode() : "").append("\t");
                  txt.append(b.getProductName() != null ? b.getProductName() : "").append("\t");
                  txt.append(b.getManufactureDate() != null ? b.getManufactureDate() : "").append("\t");
                  int shelfLife = b.getShelfLife();
                  txt.append(shelfLife + " " + (b.getShelfLifeUnit() != null ? b.getShelfLifeUnit() : "")).append("\t");
                  txt.append(b.getExpirationDate() != null ? b.getExpirationDate() : "").append("\t");
                  txt.append(b.getReturnable() != null ? b.getReturnable() : "").append("\t");
                  txt.append(b.getQuantity()).append("\t");
                  txt.append(b.getArea() != null ? b.getArea() : "").append("\t");
                  txt.append(b.getCategory() != null ? b.getCategory() : "").append("\t");
                  txt.append(b.getSaveTime() != null ? b.getSaveTime() : "").append("\t");
                  txt.append(b.getNote() != null ? b.getNote() : "").append("\t");
                  txt.append(b.isChecked() ? "是" : "否").append("\r\n");
               }

               // Encoded once, so the length given to the response equals the bytes actually sent.
               byte[] txtBytes = txt.toString().getBytes(StandardCharsets.UTF_8);
               ByteArrayInputStream bais = new ByteArrayInputStream(txtBytes);
               HttpResponse resp = new HttpResponse(2, "text/plain; charset=utf-8", bais, (long)txtBytes.length);
               resp.addHeader("Content-Disposition", "attachment; filename=\"" + filename + "\"; filename*=UTF-8''" + URLEncoder.encode(filename, "UTF-8").replace("+", "%20"));
               return resp;
            } catch (Exception e) {
               Context context = this.context;
               Log.e("DataWebServer", "生成TXT失败", e);
               return BaseServer.createResponse(29, "text/plain", context.getString(R.string.web_server_txt_failed, e.getMessage()));
            }
         } else if ("/api/data".equals(uri)) {
            return this.jsonDataResponse();
         } else if ("/api/info".equals(uri)) {
            try {
               List<ProductBatch> batches = this.loadBatches();
               String timeStr = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())).format(new Date());
               Locale locale = Locale.getDefault();
               int batchCount = batches.size();
               // Only the batch count and the current local time are returned, formatted with the
               // default locale.
               return BaseServer.createResponse(2, "application/json; charset=utf-8", String.format(locale, "{\"count\":%d,\"time\":\"%s\"}", batchCount, timeStr));
            } catch (Exception e) {
               // Any failure returns fixed error JSON without the exception detail.
               return BaseServer.createResponse(29, "application/json", "{\"error\":\"服务器错误\"}");
            }
         } else {
            return BaseServer.createResponse(16, "text/plain", this.context.getString(R.string.web_server_page_not_found));
         }
      } else {
         return this.excelResponse();
      }
   }

   // Only batches of the current team are exported; any failure yields an empty list
   public final List<ProductBatch> loadBatches() {
      AppDatabase db = AppDatabase.getInstance(this.context);
      String currentTeamId = "";

      try {
         android.content.SharedPreferences prefs = PreferenceHelper2.getPreferences(this.context);
         // A missing key gives the empty default, which, like a failed read, leads to the
         // empty-list branch below.
         currentTeamId = prefs.getString("current_team_id", "");
      } catch (Exception e) {
         Log.e("DataWebServer", "获取当前团队ID失败", e);
      }

      if (currentTeamId != null && !currentTeamId.isEmpty()) {
         try {
            // Runs a ProductQueryTask for the team id through RoomRunner.execute on the DAO's
            // database; a null result is turned into an empty list, so this method never returns
            // null.
            List<ProductBatch> teamBatches = (List)RoomRunner.execute((AppDatabase_Impl)db.getProductBatchDao().database, true, false, new ProductQueryTask(currentTeamId, (byte) 3));
            if (teamBatches == null) {
               return new ArrayList<>();
            } else {
               if (teamBatches.isEmpty()) {
                  Log.w("DataWebServer", "当前团队无批次数据，局域网导出返回空列表（fail-closed，不回退全库）");
               }
               return teamBatches;
            }
         } catch (Exception e) {
            Log.w("DataWebServer", "按团队查询失败，局域网导出返回空列表（fail-closed，不回退全库）: " + e.getMessage());
            return new ArrayList<>();
         }
      } else {
         Log.w("DataWebServer", "当前无团队上下文，局域网导出返回空列表（fail-closed，不回退全库）");
         return new ArrayList<>();
      }
   }

   /**
    * Builds JSON by hand: text fields go through escapeJson, shelfLife is a string made of the
    * number, a space and the unit, quantity is a bare number and isChecked a bare boolean, and
    * count always equals the array length.
    */
   public final HttpResponse jsonDataResponse() {
      try {
         List<ProductBatch> batches = this.loadBatches();
         StringBuilder json = new StringBuilder();
         json.append("{\"success\":true,\"count\":");
         json.append(batches.size());
         json.append(",\"data\":[");

         for(int i = 0; i < batches.size(); ++i) {
            ProductBatch b = batches.get(i);
            // A comma goes before every element except the first, so the array stays valid for
            // zero, one or many batches.
            if (i > 0) {
               json.append(",");
            }

            json.append("{");
            json.append("\"barcode\":\"").append(escapeJson(b.getBarcode())).append("\",");
            json.append("\"productName\":\"").append(escapeJson(b.getProductName())).append("\",");
            json.append("\"manufactureDate\":\"").append(escapeJson(b.getManufactureDate())).append("\",");
            json.append("\"shelfLife\":\"").append(b.getShelfLife()).append(" ").append(escapeJson(b.getShelfLifeUnit())).append("\",");
            json.append("\"expirationDate\":\"").append(escapeJson(b.getExpirationDate())).append("\",");
            json.append("\"returnable\":\"").append(escapeJson(b.getReturnable())).append("\",");
            json.append("\"quantity\":").append(b.getQuantity()).append(",");
            json.append("\"area\":\"").append(escapeJson(b.getArea())).append("\",");
            json.append("\"category\":\"").append(escapeJson(b.getCategory())).append("\",");
            json.append("\"saveTime\":\"").append(escapeJson(b.getSaveTime())).append("\",");
            json.append("\"note\":\"").append(escapeJson(b.getNote())).append("\",");
            json.append("\"isChecked\":").append(b.isChecked());
            json.append("}");
         }

         json.append("]}");
         return BaseServer.createResponse(2, "application/json; charset=utf-8", json.toString());
      } catch (Exception e) {
         Log.e("DataWebServer", "生成JSON失败", e);
         // escapeJson turns a null message into an empty string, so the error field is always a
         // JSON string.
         return BaseServer.createResponse(29, "application/json", "{\"success\":false,\"error\":\"" + escapeJson(e.getMessage()) + "\"}");
      }
   }

   /**
    * Writes the workbook to a cache file and streams that file, so the response body is not built
    * in memory; expCacheFile is declared outside the try so the catch can delete a partly written
    * file.
    */
   public final HttpResponse excelResponse() {
      Context context = this.context;
      File expCacheFile = null;

      try {
         List<ProductBatch> batches = this.loadBatches();
         String timestamp = (new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())).format(new Date());
         String filename = "商品数据_" + timestamp + ".xlsx";
         expCacheFile = File.createTempFile("export_", ".xlsx", context.getCacheDir());
         // Streaming workbook that keeps a window of 100 rows in memory and flushes older rows to
         // temporary files, which dispose removes.
         SXSSFWorkbook workbook = new SXSSFWorkbook(100);

         try {
            Sheet sheet = workbook.createSheet("商品批次数据");
            String[] headers = new String[]{"条码", "商品名称", "生产日期", "保质期", "到期日期", "退货属性", "数量", "区域", "分类", "保存时间", "备注", "是否检查"};
            Row headerRow = sheet.createRow(0);

            int rowIndex;
            // rowIndex serves as the column counter for the header and is then reset to 1 for
            // data, so row 0 holds the header and the first batch lands in row 1.
            for(rowIndex = 0; rowIndex < headers.length; ++rowIndex) {
               headerRow.createCell(rowIndex).setCellValue(headers[rowIndex]);
            }

            rowIndex = 1;

            for(Iterator<ProductBatch> batchIterator = batches.iterator(); batchIterator.hasNext(); ++rowIndex) {
               ProductBatch b = batchIterator.next();
               Row row = sheet.createRow(rowIndex);
               int col = 0;
               row.createCell(col++).setCellValue(b.getBarcode() != null ? b.getBarcode() : "");
               row.createCell(col++).setCellValue(b.getProductName() != null ? b.getProductName() : "");
               row.createCell(col++).setCellValue(b.getManufactureDate() != null ? b.getManufactureDate() : "");
               StringBuilder shelfLifeCell = new StringBuilder();
               int shelfLife = b.getShelfLife();
               row.createCell(col++).setCellValue(shelfLifeCell.append(shelfLife).append(" ").append(b.getShelfLifeUnit() != null ? b.getShelfLifeUnit() : "").toString());
               row.createCell(col++).setCellValue(b.getExpirationDate() != null ? b.getExpirationDate() : "");
               row.createCell(col++).setCellValue(b.getReturnable() != null ? b.getReturnable() : "");
               // Quantity is the only numeric cell; every other column, the checked flag included,
               // is written as text.
               row.createCell(col++).setCellValue(b.getQuantity());
               row.createCell(col++).setCellValue(b.getArea() != null ? b.getArea() : "");
               row.createCell(col++).setCellValue(b.getCategory() != null ? b.getCategory() : "");
               row.createCell(col++).setCellValue(b.getSaveTime() != null ? b.getSaveTime() : "");
               row.createCell(col++).setCellValue(b.getNote() != null ? b.getNote() : "");
               row.createCell(col++).setCellValue(b.isChecked() ? "是" : "否");
            }

            // try-with-resources closes the stream even if write throws; the outer finally then
            // closes and disposes the workbook in either case.
            try (FileOutputStream fos = new FileOutputStream(expCacheFile)) {
               workbook.write(fos);
            }
         } finally {
            // Errors while closing the workbook are ignored
            try {
               workbook.close();
            } catch (Exception ignored) {
            }

            workbook.dispose();
         }

         TempFileInputStream bais = new TempFileInputStream(expCacheFile);
         // Length -1 is passed because the file size is not computed here.
         HttpResponse resp = new HttpResponse(2, "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", bais, -1L);
         resp.addHeader("Content-Disposition", "attachment; filename=\"" + filename + "\"; filename*=UTF-8''" + URLEncoder.encode(filename, "UTF-8").replace("+", "%20"));

         // The exported file is removed again after five minutes
         try {
            // If scheduling throws, the error is swallowed and the response is still returned.
            scheduler.schedule(new DeleteFileRunnable(expCacheFile, (byte) 0), 300000L, TimeUnit.MILLISECONDS);
         } catch (Exception ignored) {
         }

         return resp;
      } catch (Exception e) {
         Log.e("DataWebServer", "生成Excel失败", e);
         // Removes a partly written file; expCacheFile is still null when the failure happens
         // before it is created, for example while formatting the timestamp.
         if (expCacheFile != null && expCacheFile.exists()) {
            expCacheFile.delete();
         }

         return BaseServer.createResponse(29, "text/plain", context.getString(R.string.web_server_excel_failed, e.getMessage()));
      }
   }

   /**
    * Draws 16 characters uniformly from 62 letters and digits, about 16 × 5.95 ≈ 95 bits of
    * randomness.
    */
   public static String generatePassword() {
      String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
      SecureRandom random = new SecureRandom();
      StringBuilder sb = new StringBuilder(16);

      for(int i = 0; i < 16; ++i) {
         sb.append(chars.charAt(random.nextInt(chars.length())));
      }

      return sb.toString();
   }

   /**
    * Returns the 64-character lowercase hex SHA-256 of the UTF-8 bytes; any exception, including
    * one from a null input, gives null instead of propagating.
    */
   public static String sha256Hex(String input) {
      try {
         MessageDigest digest = MessageDigest.getInstance("SHA-256");
         byte[] hash = digest.digest(input.getBytes(StandardCharsets.UTF_8));
         return toHex(hash);
      } catch (Exception e) {
         return null;
      }
   }

   /**
    * Two lowercase hex digits per byte, with negative bytes printed as unsigned: -1 becomes "ff"
    * and 10 becomes "0a".
    */
   public static String toHex(byte[] data) {
      StringBuilder sb = new StringBuilder();
      int length = data.length;

      for(int index = 0; index < length; ++index) {
         byte b = data[index];
         sb.append(String.format("%02x", b));
      }

      return sb.toString();
   }

   /**
    * A null on either side gives false, so a null secret never matches. The strings are compared
    * as UTF-8 bytes: a length mismatch returns early, and equal-length arrays go to
    * MessageDigest.isEqual.
    */
   public static boolean constantTimeEquals(String a, String b) {
      if (a != null && b != null) {
         byte[] ab = a.getBytes(StandardCharsets.UTF_8);
         byte[] bb = b.getBytes(StandardCharsets.UTF_8);
         return ab.length == bb.length && MessageDigest.isEqual(ab, bb);
      } else {
         return false;
      }
   }

   /**
    * Always quotes and doubles embedded quotes, so the value say "hi" becomes "say ""hi""", commas
    * and line breaks stay inside the field, and null becomes an empty quoted field.
    */
   public static String quoteCsv(String v) {
      if (v == null) {
         return "\"\"";
      } else {
         String escaped = v.replace("\"", "\"\"");
         return "\"" + escaped + "\"";
      }
   }

   /**
    * & is replaced first so the entities added by the later replacements are not escaped a second
    * time; null gives an empty string.
    */
   public static String escapeHtml(String text) {
      if (text == null) {
         return "";
      } else {
         return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
      }
   }

   /**
    * Backslash is doubled first so the backslashes added for quotes, line breaks and tabs are not
    * doubled again; null gives an empty string.
    */
   public static String escapeJson(String text) {
      if (text == null) {
         return "";
      } else {
         return text.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r").replace("\t", "\\t");
      }
   }

   /**
    * Filter for the constructor's cache sweep that matches on the name prefix only; directories
    * are excluded by the isFile check there.
    */
   private static boolean isExportFile(File file) {
      String name = file.getName();
      return name.startsWith("export_");
   }
}
