/*
 * A single mutable value field lets one class play many unrelated roles, and each method casts
 * that field to the type its role needs. The roles are a notification-extras reader over a Bundle,
 * a spreadsheet reader over a list of letter-keyed row maps, protobuf and Parcel writers, a
 * SharedPreferences-backed settings store, a ContentInfo builder, and several menu, inset,
 * typeface and connection callbacks. The constructors and the two static factories decide which
 * object the field holds, so a method only works on a holder built for its role. The notification
 * getters all route through getNotificationValue, and getLocalizedMessage combines them to resolve
 * a localized string. runWithSubscriptions and collectResults replace or enter the current
 * snapshot around a block and always restore it in finally clauses.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Region;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;

import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks;
import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.MissingFormatArgumentException;
import java.util.Objects;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONException;

public final class ValueHolder3
        implements ClickHandler, RemoteCall, MenuItemListener, TypefaceCallback, ContentInfoBuilder, SheetReader,
        MenuCallback, IntObjectConsumer, ConnectionReportCallback, ViewCommand {
   /**
    * Holds the one object the current role works on. Every method casts it, so calling a method
    * meant for another role fails with a ClassCastException.
    */
   public Object value;
   /** The AppBarLayout role's last applied insets. */
   public InsetsCompat lastInsets;
   /** The preferences of the shared instance (the same object as value). */
   public Object prefs;
    public static final Object lock = new Object();
   /**
    * Lazily created by getInstance; the synchronized method guards it rather than a separate lock
    * object.
    */
   public static ValueHolder3 instance;
    /**
     * Guards the lazy creation of mainInstance in getMainHandlerInstance.
     */
    public static final Object mainLock = new Object();
   public static ValueHolder3 mainInstance;

   /**
    * The first argument is not stored; only obj becomes the value.
    */
   public ValueHolder3(Object ignored, Object obj) {
      this.value = obj;
   }

   public ValueHolder3(Object obj) {
      this.value = obj;
   }

   /**
    * Kind 16 gives an empty LinkedHashSet and 17 an empty Region, which setRegionBounds later
    * fills. Any other byte looks up the ExtraCroppingQuirk among the camera quirks.
    */
   public ValueHolder3(byte kind) {
      switch (kind) {
         case 16 -> this.value = new LinkedHashSet<Object>();
         case 17 -> this.value = new Region();
         default -> {
            this.value = (ExtraCroppingQuirk) DeviceQuirks.getAll().get(ExtraCroppingQuirk.class);
         }
      }

   }

   /**
    * The value becomes a ContentInfo builder, which build, setLinkUri, setFlags and setExtras
    * later work on.
    */
   public ValueHolder3(ClipData clip, int index) {
      this.value = ContentInfoHelper.createBuilder(clip, index);
   }

   /**
    * Reads the context, keyset name and preference file name from the holder, then keeps the
    * holder's keyset manager as the value.
    */
   public ValueHolder3(ViewHolder viewHolder) {
       Object httpRequest = viewHolder.context;
       Object keysetDirectory = viewHolder.keysetName;
       Object context = viewHolder.prefFileName;
       // A null keyset name is rejected through Checks.fail before any preferences are touched.
       if (keysetDirectory == null) {
         Checks.fail("keysetName cannot be null");
         throw null;
      } else {
         Context appHttpRequest = ((Context)httpRequest).getApplicationContext();
         // With no preference file name the default shared preferences are used; otherwise the
         // named file is opened in private mode 0.
         if (context == null) {
            PreferenceManager.getDefaultSharedPreferences(appHttpRequest).edit();
         } else {
            appHttpRequest.getSharedPreferences((String)context, 0).edit();
         }

         this.value = (KeysetStore) viewHolder.keysetManager;
      }
   }

   public ValueHolder3() {}

    /**
     * Returns one process-wide holder whose value is a TypedHandler running on a dedicated
     * background thread. The lock ensures that only one thread is ever started.
     */
    public static ValueHolder3 getMainHandlerInstance() {
      synchronized(mainLock) {
         if (mainInstance == null) {
            // Starts a HandlerThread named "MLHandler" with priority 9. It must be started before
            // its looper can be obtained.
            HandlerThread handlerThread = new HandlerThread("MLHandler", 9);
            handlerThread.start();

            // HandlerThread.getLooper waits until the started thread has prepared its looper, so
            // the handler below never gets a null looper.
            Looper looper = handlerThread.getLooper();
             ValueHolder3 http = new ValueHolder3();
              TypedHandler http2 = new TypedHandler(looper, (byte)3, false);
            Looper.getMainLooper();
            http.value = http2;

            mainInstance = http;
         }

         return mainInstance;
      }
   }

    /**
     * Lazily builds the shared holder around preferences created from the application context, so
     * a caller's activity context is never retained.
     */
    public static ValueHolder3 from(Context context) {
        return getInstance(context);
    }

    public static synchronized ValueHolder3 getInstance(Context context) {
        if (instance != null) return instance;

       Context appContext = context.getApplicationContext();
       ValueHolder3 http = new ValueHolder3();
       Context applicationContext = appContext.getApplicationContext();
       http.value = PreferencesHelper.from(appContext);

       // Any failure while initializing EnhancedAuthManager is swallowed, so the singleton is
       // still created and stored.
       try {
           EnhancedAuthManager.getInstance(applicationContext);
       } catch (Exception ignored) {
       }

       http.prefs = http.value;
       instance= http;


      return instance;
   }

    /**
     * Runs the callable through SharedStatics and hands back the task owned by the same TaskSource
     * that the runner was given.
     */
    public static TaskResult callAsync(Callable callable) {
        TaskSource source = new TaskSource();
        SharedStatics.run(new CallableRunner((byte) 5, callable, source, false), 1);
        return source.task;
    }

    /**
     * True when "gcm.n.e" or its long form "gcm.notification.e" holds exactly "1"; a missing key
     * counts as false.
     */
    public static boolean isNotificationFlagSet(Bundle extras) {
      return "1".equals(extras.getString("gcm.n.e"))
              || "1".equals(extras.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
   }

    /**
     * Strips the six-character "gcm.n." prefix, so "gcm.n.title" becomes "title"; other keys are
     * returned unchanged.
     */
    public static String stripGcmPrefix(String key) {
      return key.startsWith("gcm.n.") ? key.substring(6) : key;
   }

    /**
     * Resolves a notification text in steps. A direct non-empty value wins. Otherwise the value
     * under key plus "_loc_key" names a string resource in packageName, formatted with arguments
     * from key plus "_loc_args". Null means the caller should use its default.
     */
    public String getLocalizedMessage(Resources resources, String packageName, String resourceId) {
       String defaultValue = this.getNotificationValue(resourceId);
      if (!TextUtils.isEmpty(defaultValue)) {
         return defaultValue;
      } else {
           // For "gcm.n.title" this looks up "gcm.n.title_loc_key"; an empty or absent value ends
           // the search with null.
           String localizedKey = this.getNotificationValue(resourceId + "_loc_key");
         if (TextUtils.isEmpty(localizedKey)) {
            return null;
         } else {
             // getIdentifier returns 0 when no string resource of that name exists, which is
             // logged and answered with null.
             int resId = resources.getIdentifier(localizedKey, "string", packageName);
            if (resId == 0) {
                String baseKey = stripGcmPrefix(resourceId + "_loc_key");
               int capacity = baseKey.length() + 49 + resourceId.length();
                 StringBuilder logMessage = (new StringBuilder(capacity)).append(baseKey).append(" resource not found: ")
                         .append(resourceId).append(" Default value will be used.");
               Log.w("NotificationParams", logMessage.toString());
               return null;
            } else {
                // Each element of the JSON array becomes a string via optString, so ["a",3] yields
                // the arguments "a" and "3". A missing or malformed array means no arguments.
                JSONArray array = this.getJsonArrayValue(resourceId + "_loc_args");
                String[] formatArgs;
                if (array == null) {
                  formatArgs = null;
               } else {
                  int originalSize = array.length();
                  formatArgs = new String[originalSize];

                  for(int j = 0; j < originalSize; ++j) {
                     formatArgs[j] = array.optString(j);
                  }
               }

               // Without arguments the resource is returned unformatted; with them it is used as a
               // format string.
               if (formatArgs == null) {
                  return resources.getString(resId);
               } else {
                  try {
                     return resources.getString(resId, (Object[])formatArgs);
                  } catch (MissingFormatArgumentException err) {
                      // Reached when the resource has more placeholders than the supplied
                      // arguments. The problem is logged with the argument list and null is
                      // returned.
                      String baseKey = stripGcmPrefix(resourceId);
                      String formatterInfo = Arrays.toString(formatArgs);
                     int capacity = ColorTypeMapper.capacityFor(58 + baseKey.length(), formatterInfo);
                      StringBuilder logMessage =  (new StringBuilder(capacity)).append("Missing format argument for ")
                              .append(baseKey).append(": ").append(formatterInfo).append(" Default value will be used.");
                     Log.w("NotificationParams", logMessage.toString(), err);
                     return null;
                  }
               }
            }
         }
      }
   }

   /**
    * Keeps the AppBarLayout's stored insets in sync and redraws it only when they actually change.
    * The insets are always passed on unchanged to the caller.
    */
   @Override
   public final InsetsCompat onApplyWindowInsets(View v, InsetsCompat insets) {
       Object webViewClient = this.value;
       // The insets are kept only while the layout fits system windows; otherwise null is stored,
       // so turning fitting off also counts as a change below.
       InsetsCompat webViewClient1 = ((AppBarLayout)webViewClient).getFitsSystemWindows() ? insets : null;
         // The layout skips drawing unless it has a status bar foreground and a positive top
         // inset, and a new layout pass picks up the new inset.
         if (!Objects.equals(this.lastInsets, webViewClient1)) {
          this.lastInsets = webViewClient1;
          ((AppBarLayout) webViewClient).setWillNotDraw(!(((AppBarLayout) webViewClient).getStatusBarForeground() != null && webViewClient1 != null && webViewClient1.platform.getSystemWindowInsetTop() > 0));
          ((AppBarLayout) webViewClient).requestLayout();
      }

       return insets;
   }

    // Falls back to the long "gcm.notification." form of a "gcm.n." key when only that one is present.
    public String getNotificationValue(String key) {
       Bundle bundle = (Bundle)this.value;
      if (!bundle.containsKey(key) && key.startsWith("gcm.n.")) {
          String altKey;
          if (!key.startsWith("gcm.n.")) {
              altKey = key;
          } else {
              altKey = key.replace("gcm.n.", "gcm.notification.");
          }

         if (bundle.containsKey(altKey)) {
          key = altKey;
         }
      }

      return bundle.getString(key);
   }

    /**
     * True for "1" or any case of "true"; an absent key gives a null string, which
     * Boolean.parseBoolean treats as false.
     */
    public boolean getBooleanValue(String key) {
       String value = this.getNotificationValue(key);
       return "1".equals(value) || Boolean.parseBoolean(value);
   }

    /**
     * "42" yields 42, while "4.2" is logged and yields null, as does an empty or absent value.
     */
    public Integer getIntegerValue(String key) {
       String value = this.getNotificationValue(key);
      if (!TextUtils.isEmpty(value)) {

          try {
              return Integer.parseInt(value);
          } catch (NumberFormatException err) {
              String baseKey = stripGcmPrefix(key);
              int capacity = ColorTypeMapper.capacityFor(38 + baseKey.length(), value);
              Log.w(
                      "NotificationParams",
                      (new StringBuilder(capacity))
                              .append("Couldn't parse value of ").append(baseKey).append("(").append(value).append(") into an int")
                              .toString());
          }
      }

      return null;
   }

     /**
      * Returns a copy that keeps only "from" and the keys starting with "google.c.a."; the
      * original bundle is left as it was.
      */
     public Bundle stripNonEssentialExtras() {
         Bundle extras = (Bundle) this.value;
         Bundle strippedExtras = new Bundle(extras);

         // Iterates the original's keys while removing from the copy, so the set being iterated is
         // never modified.
         for(String key : extras.keySet()) {
             if (!key.startsWith("google.c.a.") && !key.equals("from")) {
              strippedExtras.remove(key);
           }
        }


        return strippedExtras;
     }

    /**
     * Parses the value as a JSON array; an empty, absent or malformed value gives null, and a
     * malformed one is also logged.
     */
    public JSONArray getJsonArrayValue(String key) {
        String value = this.getNotificationValue(key);
      if (!TextUtils.isEmpty(value)) {

          try {
              return new JSONArray(value);
          } catch (JSONException err) {
              String baseKey = stripGcmPrefix(key);
              int capacity = ColorTypeMapper.capacityFor(50 + baseKey.length(), value);
            Log.w("NotificationParams", (new StringBuilder(capacity))
                    .append("Malformed JSON for key ").append(baseKey).append(": ").append(value)
                    .append(", falling back to default").toString());
          }
      }

      return null;
   }

    /**
     * Group encoding: a start tag of wire type 3, the message body, then an end tag of wire type 4
     * with the same field number, with no length prefix.
     */
    public void writeGroupField(int fieldNumber, Object groupVarint, MessageSchema schema) {
        ProtoMessage message = (ProtoMessage)groupVarint;
        ProtoWriter writerContext = (ProtoWriter)this.value;
       writerContext.writeTag(fieldNumber, 3);
       schema.writeTo(message, writerContext.output);
       writerContext.writeTag(fieldNumber, 4);
   }

   /**
    * Length-delimited encoding: the tag, then the serialized size from the schema, then the body.
    * The size must match what writeTo emits.
    */
   public void writeMessageField(int fieldNumber, Object messageVarint, MessageSchema schema) {
       ProtoMessage message = (ProtoMessage)messageVarint;
       ProtoWriter writerContext = (ProtoWriter)this.value;
       // The tag packs the field number above the three wire-type bits, so field 5 with wire type
       // 2 gives 42.
       writerContext.writeVarint32((fieldNumber << 3) | 2);
       writerContext.writeVarint32(message.serializedSize(schema));
       schema.writeTo(message, writerContext.output);
   }

    /**
     * Trims the raw cell text via getRawCellText, then normalizes it with normalizeNumeric.
     */
    @Override
    public String getCellText(int row, int column) {
      String value = this.getRawCellText(row, column);
      return ExcelImportTask.normalizeNumeric(value);
   }

    /**
     * Sends the held feature request to the module service as a one-way binder call. The result
     * comes back through the callback stub, which completes the given task source.
     */
    @Override
    public void accept(Object client, Object itemRequest) {
        TaskSource taskCompletionSource = (TaskSource)itemRequest;
        TaskCallbackStub clientWrapper = new TaskCallbackStub(taskCompletionSource, (byte)1);
        ModuleServiceProxy clientBinder = (ModuleServiceProxy) ((ModuleClient)client).q();
        ApiFeatureRequest request = (ApiFeatureRequest)this.value;
        // The parcel is filled in a fixed order, callback binder, request, then a null binder,
        // which the receiving side must read in the same order.
        Parcel parcel = clientBinder.obtainData();
        ParcelHelper.writeBinder(parcel, clientWrapper);
        ParcelHelper.writeParcelable(parcel, request);
        parcel.writeStrongBinder(null);
        clientBinder.transactOneway(2, parcel);
    }

   /**
    * Rows are maps keyed by column letters, so a zero-based column index is first turned into its
    * letter name.
    */
   @Override
   public String getRawCellText(int row, int column) {
      List<Map<String, String>> data = (List<Map<String, String>>)this.value;
      // A negative row or column, or a row past the end, gives an empty string rather than an
      // exception.
      if (row >= 0 && row < data.size() && column >= 0) {
         Map<String, String> rowData = (Map<String, String>)data.get(row);
         StringBuilder colName = new StringBuilder();

         // Zero-based column index to spreadsheet letters (A, B, ..., Z, AA, ...).
         for(int i = column + 1; i > 0; i /= 26) {
            --i;
            char charValue = (char)(65 + i % 26);
            colName.insert(0, charValue);
         }

         String returnValue = (String)rowData.get(colName.toString());
         // Worked example: column 27 becomes "AB" through the loop above. A missing cell gives an
         // empty string, and stored text is trimmed.
         return returnValue == null ? "" : returnValue.trim();
      } else {
         return "";
      }
   }

   /**
    * Finishes the held ContentInfo builder and wraps the result in a ConfigBuilder inside a
    * ContentPayload.
    */
   @Override
   public ContentPayload build() {
      return new ContentPayload(new ConfigBuilder(((ContentInfo.Builder)this.value).build()));
   }

   // Highest column index among the first row's letter keys, plus one.
   @Override
   public int getColumnCount() {
      List<Map<String, String>> data = (List<Map<String, String>>)this.value;
      if (data.isEmpty()) {
         return 0;
      } else {
         int maxColumnIndex = -1;

         // Only the first row's keys are inspected, so a column that appears only in later rows is
         // not counted.
         for (String columnName : ((Map<String, String>) data.get(0)).keySet()) {
             int currentColumnIndex = 0;
             int i = 0;

             while(true) {
                 // A fully letter-based name ends here and is made zero-based: "AB" accumulates
                 // 1*26+2 = 28 and becomes 27. An empty name gives -1.
                 if (i >= columnName.length()) {
                     --currentColumnIndex;
                     break;
                 }

                 char charValue = columnName.charAt(i);
                 // Any non-uppercase character makes the whole key count as -1, so it can never
                 // raise the maximum.
                 if (charValue < 'A' || charValue > 'Z') {
                    currentColumnIndex = -1;
                  break;
               }

                currentColumnIndex = currentColumnIndex * 26 + (charValue - 'A' + 1);
                 ++i;
             }

             maxColumnIndex = Math.max(maxColumnIndex, currentColumnIndex);
         }

         // With keys "A", "C" and "AB" the maximum index is 27 and the count is 28. If no key is a
         // letter name, the count is 0.
         return maxColumnIndex + 1;
      }
   }

   /**
    * A zero code counts as success and asks the client for its remote service. Any other code goes
    * to the client's failure listener, when the client is one.
    */
   @Override
   public void onConnectionReported(ConnectionResult result) {
      boolean success = result.getErrorCode() == 0;
      BaseGmsClient client = (BaseGmsClient)this.value;
      if (success) {
         client.getRemoteService(null, java.util.Collections.emptySet());
      } else if (client instanceof BaseGmsClient.BaseOnConnectionFailedListener) {
         ((BaseGmsClient.BaseOnConnectionFailedListener) client).onConnectionFailed(result);
      }
   }

   /**
    * Replaces the held region with the rectangle given by the bounds' four edges.
    */
   public void setRegionBounds(RectBounds bounds) {
      ((Region)this.value).set(bounds.left, bounds.top, bounds.right, bounds.bottom);
   }

   /**
    * Nothing needs to happen when the menu's mode changes.
    */
   @Override
   public void onMenuModeChange(MenuItem2 menu) {
   }

    /**
     * Cancels every pending callback posted with this menu as its token, including the delayed
     * action that onMenuAction schedules.
     */
    @Override
    public void onMenuItemClick(MenuItem2 menu, MenuItem item) {
      ((CascadingMenu)this.value).handler.removeCallbacksAndMessages(menu);
   }

   /**
    * Moves the repository's pager one page past the current item of the clicked pager, but only
    * while user input is enabled there. It always reports the action as handled.
    */
   @Override
   public boolean perform(View itemView) {
      ViewPager2 viewPager = (ViewPager2)itemView;
      RoundRepository repository = (RoundRepository)this.value;
      int currentItem = viewPager.getCurrentItem() + 1;

      ViewPager2 viewPager2 = (ViewPager2) repository.context;
      if (viewPager2.isUserInputEnabled()) {
         viewPager2.setCurrentItem(currentItem, true);
      }
      return true;
   }

    /**
     * Both an empty list and a one-row list give 0, so callers cannot tell the two apart from this
     * value.
     */
    @Override
    public int getLastRowNum() {
      List<Map<String, String>> data = (List<Map<String, String>>)this.value;
      return Math.max(data.size() - 1, 0);
   }

   @Override
   public int getPhysicalNumberOfRows() {
      return ((List)this.value).size();
   }

   /**
    * Maps the install result code to a name, which is used only for logging. Unknown codes get an
    * empty name.
    */
   @Override
   public void setAt(int code, Object data) {
      String resultName = switch (code) {
         case 1 -> "RESULT_INSTALL_SUCCESS";
         case 2 -> "RESULT_ALREADY_INSTALLED";
         case 3 -> "RESULT_UNSUPPORTED_ART_VERSION";
         case 4 -> "RESULT_NOT_WRITABLE";
         case 5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED";
         case 6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND";
         case 7 -> "RESULT_IO_EXCEPTION";
         case 8 -> "RESULT_PARSE_EXCEPTION";
         case 10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS";
         case 11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS";
         default -> "";
      };

      // Only codes 6, 7 and 8 are logged, and for them data is expected to be a Throwable.
      if (code == 6 || code == 7 || code == 8) {
         Log.e("ProfileInstaller", resultName, (Throwable) data);
      }

      ((ProfileInstallReceiver)this.value).setResultCode(code);
   }

   @Override
   public void setLinkUri(Uri uri) {
      ContentInfoHelper.setLinkUri((ContentInfo.Builder)this.value, uri);
   }

   @Override
   public void setFlags(int flags) {
      ContentInfoHelper.setFlags((ContentInfo.Builder)this.value, flags);
   }

    /**
     * Moves an item in HomeFragment's list by one place, as chosen by the menu item id, then
     * notifies the fragment of the new order.
     */
    @Override
    public boolean onMenuItemSelected(MenuItem2 item, MenuItem menuItem) {
        AppDatabaseHolder timeoutManager = (AppDatabaseHolder) this.value;

        MenuContext parameters = (MenuContext) timeoutManager.menuContext;
        if (parameters != null) {
            HomeFragment homeFragment = (HomeFragment) parameters.fragment;
            List images = (List) parameters.items;
            int targetPosition = menuItem.getItemId();
            // Even ids move the item up by one, odd ids move it down by one.
            int imagePosition = targetPosition / 2;

            int scrollDelta = (targetPosition % 2 == 0) ? -1 : 1;
            // Worked example: id 6 moves item 3 to position 2 and id 7 moves it to position 4.
            // Only the source index is range-checked.
            if (imagePosition >= 0 && imagePosition < images.size()) {
                homeFragment.listHelper.moveItem(imagePosition, imagePosition + scrollDelta);
                homeFragment.onOrderChanged();
            }

            // The click counts as handled whenever a menu context exists, even if the index was
            // out of range.
            return true;
        } else {
            return false;
        }
    }

    /**
     * Writes a single byte to the held Parcel, as used for the type tag in writeLongValue.
     */
    public void writeByteValue(byte byteValue) {
       ((Parcel)this.value).writeByte(byteValue);
   }

    public void writeFloatValue(float floatValue) {
      ((Parcel)this.value).writeFloat(floatValue);
   }

    /**
     * Clears every pending menu callback, then schedules the candidate's action for the menu that
     * was acted on. The menu is found by identity in the list of showing menus.
     */
    @Override
    public void onMenuAction(MenuItem2 menuItem, Candidate candidate) {
      CascadingMenu timeoutHandler = (CascadingMenu)this.value;
      // A null token removes all callbacks and messages, so only the action posted below stays
      // pending.
      timeoutHandler.handler.removeCallbacksAndMessages((Object)null);
      List<MenuInfo> pendingItems = timeoutHandler.showingMenus;
      int pendingItemsSize = pendingItems.size();
      int superIntValue = -1;

      // If the menu is not among the showing menus, nothing is posted, though pending callbacks
      // are already cleared.
      for(int index = 0; index < pendingItemsSize; ++index) {
         if (menuItem == ((MenuInfo)pendingItems.get(index)).menu) {
            superIntValue = index;
            break;
         }
      }

      if (superIntValue != -1) {
         int nextIndex = superIntValue + 1;
         // The menu after the matched one, or null when it is the last one showing, is passed to
         // the delayed action.
         MenuInfo nextMenu = nextIndex < pendingItems.size() ? (MenuInfo)pendingItems.get(nextIndex) : null;

          // Run the action after a short delay, keyed by the menu so it can be cancelled.
          Runnable actionRunnable = new DelayedMenuAction(
                  this,
                  nextMenu,
                  candidate,
                  menuItem,
                  (byte)0
          );
          long actionDelayMillis = 200L;
          long targetUptimeMillis = SystemClock.uptimeMillis() + actionDelayMillis;
          // Posting with menuItem as the token lets onMenuItemClick cancel exactly this action
          // with removeCallbacksAndMessages.
          timeoutHandler.handler.postAtTime(
                  /* r = */ actionRunnable,
                  /* token = */ menuItem,
                  /* uptimeMillis = */ targetUptimeMillis
          );

      }
   }

    // Writes a type tag (0 when unset, 1 or 2 for the two known types), then the value when the type is set.
   public void writeLongValue(long value) {
      // The unit type is compared against the two known constants; anything else keeps tag 0.
      long unitType = TextUnitBits.typeOf(value);
      byte typeTag = 0;

      if (!TextUnitTypes.same(unitType, 0L)) {
         if (TextUnitTypes.same(unitType, 4294967296L)) {
            typeTag = 1;
         } else if (TextUnitTypes.same(unitType, 8589934592L)) {
            typeTag = 2;
         }
      }

      this.writeByteValue(typeTag);
      // The type is read again here, and the float is written only when it is nonzero, so a reader
      // must check before reading a value.
      if (!TextUnitTypes.same(TextUnitBits.typeOf(value), 0L)) {
         this.writeFloatValue(TextUnitBits.valueOf(value));
      }

   }

   /**
    * Always starts with the two built-in areas, then appends the stored custom areas in order,
    * skipping duplicates.
    */
   public ArrayList<String> getAreas() {
      return getCustomAreas();
   }

   public ArrayList getCustomAreas() {
      ArrayList areaList = new ArrayList();
      areaList.add("A区");
      areaList.add("B区");
      SharedPreferences videoId = (SharedPreferences)this.value;
      String customAreasJson = videoId.getString("custom_areas", (String)null);
      // With no stored list, only the two built-in areas are returned.
      if (customAreasJson != null) {
         label63: {
             // A JSONException stops parsing. Areas added before the failure are kept and the rest
             // are dropped.
             try {
                 JSONArray stringLocal = new JSONArray(customAreasJson);

                 int index = 0;
                 while(true) {
                     if (index >= stringLocal.length()) {
                         break label63;
                     }

                     String area = stringLocal.getString(index);
                     // The duplicate check also stops the built-in areas from appearing twice,
                     // since setCustomAreas stores the whole list, built-in areas included.
                     if (!areaList.contains(area)) {
                         areaList.add(area);
                     }

                     ++index;
                 }
             } catch (JSONException ignored) {
             }
         }
      }

      return areaList;
   }

    /**
     * Any stored value other than "system", "light" or "dark" falls back to "system".
     */
    public String getThemeMode() {
      SharedPreferences timeoutTask = (SharedPreferences)this.value;
      String themeMode = timeoutTask.getString("theme_mode", "system");
      return "system".equals(themeMode) || "light".equals(themeMode) || "dark".equals(themeMode) ? themeMode : "system";
   }

   @Override
   public void setExtras(Bundle extras) {
      ContentInfoHelper.setExtras((ContentInfo.Builder)this.value, extras);
   }

    /**
     * Creates the id once, from the current epoch milliseconds, and stores it, so later calls
     * return the same value.
     */
    public String getOrCreateUserId() {
        SharedPreferences preferences = (SharedPreferences) this.value;
        String userId = preferences.getString("user_id", null);
        if (userId == null) {
            userId = "user_" + System.currentTimeMillis();
            // apply writes asynchronously, but the in-memory preferences already return the new id
            // to later calls.
            preferences.edit().putString("user_id", userId).apply();
        }
        return userId;
    }

    /**
     * The default name uses the four characters after "user_", so "user_1234567890123" gives
     * "用户_1234". A stored user_name takes precedence.
     */
    public String userId() {
        return getOrCreateUserId();
    }

    public String getUserName() {
        return ((SharedPreferences) this.value).getString("user_name", "用户_".concat(getOrCreateUserId().substring(5, 9)));
    }

    /**
     * Runs the block while reads on the given channel are observed. First a single-channel manager
     * watching a different channel is promoted to a multi-channel manager, then the snapshot is
     * restored and the observation reset.
     */
    public Object runWithSubscriptions(Message2 channel, ActionFunction block) {
        // A null value means the manager was disposed, which is reported through StateChecks.fail.
        if ((TypedStore) this.value == null) {
            StateChecks.fail("Called runAndWatch on a manager that has been disposed of");
        }

        TypedStore lifecycle = (TypedStore) this.value;
        if (lifecycle instanceof SingleChannelManager) {
            SingleChannelManager subscriptions = (SingleChannelManager) lifecycle;
            Request2 activeChannelList = subscriptions.channel;
            // Promotion happens only when a different channel is already being watched; the same
            // channel or none keeps the current manager.
            if (activeChannelList != null && !activeChannelList.equals(channel)) {
                MultiChannelManager pendingSubscriptions = new MultiChannelManager();
                Request2 previousChannel = subscriptions.channel;
                if (previousChannel == null) {
                    StateChecks.fail("promote must only be called when a manager is managing subscriptions for one channel and needs to start managing them for a second");
                }

                ValueBag channelObservers = subscriptions.observers;
                ArrayList pendingSubs = pendingSubscriptions.subscriptions;
                Object streamObserver;
                // A manager holds either one observer or a bag of observers. Each observer is
                // re-registered on the previous channel in the new manager.
                if (channelObservers == null) {
                    streamObserver = subscriptions.observer;
                    Objects.requireNonNull(streamObserver);
                    pendingSubs.add(new ChannelSubscription(previousChannel, streamObserver));
                } else {
                    Object[] streamObservers = channelObservers.elements;
                    long[] controlBytes = channelObservers.metadata;
                    // With no control words, nothing is scanned and the new manager starts with no
                    // subscriptions.
                    int lastSlot = controlBytes.length - 2;
                    if (lastSlot >= 0) {
                        int group = 0;

                        // Walk the occupied slots, eight control bytes per group.
                        while(true) {
                            long controlValue = controlBytes[group];
                            long slotMask = ~controlValue << 7 & controlValue & -9187201950435737472L;
                            if (slotMask != -9187201950435737472L) {
                                // Every group scans 8 slots except the last (group == lastSlot),
                                // where the shifted sign bit yields 1 and only 7 slots are
                                // scanned.
                                int slotsThisGroup = 8 - (~(group - lastSlot) >>> 31);

                                for(int j = 0; j < slotsThisGroup; ++j) {
                                    // A low control byte under 128 marks an occupied slot, and its
                                    // element index is group*8 + j.
                                    if ((controlValue & 255L) < 128L) {
                                        int slotIndex = (group << 3) + j;
                                        streamObserver = streamObservers[slotIndex];
                                        pendingSubs.add(new ChannelSubscription(previousChannel, streamObserver));
                                    }

                                    controlValue >>= 8;
                                }

                                if (slotsThisGroup != 8) {
                                    break;
                                }
                            }

                            if (group == lastSlot) {
                                break;
                            }

                            ++group;
                        }
                    }
                }

                // The new manager is activated before the old one is disposed, then it replaces
                // the value.
                pendingSubscriptions.activate();
                subscriptions.dispose();
                this.value = pendingSubscriptions;
            }
        }

        lifecycle = (TypedStore) this.value;
        Objects.requireNonNull(lifecycle);
        ConfigAction sharedListeners = lifecycle.observerFor(channel);
        // The nested snapshot carries the read observer for this channel, so reads inside the
        // block are attributed to it.
        SnapshotToken snapshot = ListRegistry.current().takeNestedSnapshot(sharedListeners);
        lifecycle.beginObserving(channel);

        Object result;
        try {
            // The previous current snapshot is restored before the nested one is disposed, even
            // when the block throws.
            SnapshotToken oldSnapshot = snapshot.makeCurrent();

            try {
                result = block.run();
            } finally {
                SnapshotToken.restoreCurrent(oldSnapshot);
            }
        } finally {
            snapshot.dispose();
        }

        // reset runs only when the block returns normally; an exception skips it.
        lifecycle.reset();
        return result;
    }

    /**
     * Replaces the stored list with the given one, serialized as a JSON array of strings under
     * "custom_areas".
     */
    public void setCustomAreas(ArrayList areas) {
      JSONArray jsonArray = new JSONArray();

      for (String area : (ArrayList<String>) areas) {
         jsonArray.put(area);
      }

      ((SharedPreferences)this.value).edit().putString("custom_areas", jsonArray.toString()).apply();
   }

   /**
    * The dialog is refreshed only when applying the typeface reports a change.
    */
   @Override
   public void onTypefaceReady(Typeface typeface) {
      StyledTextHolder dialog = (StyledTextHolder)this.value;
     if (dialog.applyTypeface(typeface)) {
         dialog.refresh(false);
      }
   }

    /**
     * Schedules a prefetch for every line item of one container and returns the scheduled handles
     * in line order.
     */
    public ArrayList collectResults(int containerIndex) {
        ArrayList<Object> results = new ArrayList<>();
        GridModel model = (GridModel) this.value;
        ConfigAction [] configsToRestore = new ConfigAction [1];
        configsToRestore[0] = null;

        // The current snapshot's read observer is kept so it can be restored when the scope is
        // exited.
        SnapshotToken currentSnapshot = SnapshotScope.current();
        if (currentSnapshot != null) {
            configsToRestore[0] = currentSnapshot.getReadObserver();
        }

        SnapshotToken delegateSnapshot = SnapshotScope.enter(currentSnapshot);

        try {
            // A fixed layout wins; otherwise the layout is read from its mutable state inside the
            // entered snapshot scope. A null layout yields an empty list.
            PageLayout layout = model.hasFixedLayout
                    ? model.fixedLayout
                    : (PageLayout) ((SnapshotMutableState) model.layoutState).getValue();

            if (layout != null) {
                // One span counter starting at 1 is shared by every request scheduled for this
                // container.
                IntHolder spanIndex = new IntHolder();
                spanIndex.value = 1;
                List spans = (List) layout.lineItems.invoke(containerIndex);
                int length = ((Collection) spans).size();

                for (int i = 0; i < length; ++i) {
                    KeyValuePair record = (KeyValuePair) spans.get(i);

                    PrefetchScheduler listener = model.prefetcher;
                    int target = ((Number) record.first).intValue();
                    long thumbnail = ((PackedConstraints) record.second).value;
                    ValueHolder2 packets = GridModel.defaultHolder;
                    results.add(listener.schedule(target, thumbnail, false, new PrefetchRequest(null, spanIndex, spans, containerIndex, layout)));
                }
            }
        } finally {
            // Exiting in finally restores the previous snapshot and read observer even when
            // scheduling throws.
            SnapshotScope.exit(currentSnapshot, delegateSnapshot, configsToRestore[0]);
        }

        return results;
    }
}
