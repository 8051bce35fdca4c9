/*
 * ValueHolder2 is one class reused for many unrelated roles. It holds a kind byte and two untyped
 * slots, first and second, whose meaning depends on which constructor filled them. Every interface
 * method casts the slots to the types a particular constructor stored, so a method called on an
 * instance built by a different constructor fails with ClassCastException. The roles cover reading
 * Apache POI sheet cells, choosing an object creator for a reflected type, deriving a sender id
 * and key fingerprint from shared preferences, upgrading an OkHttp exchange to a WebSocket, and
 * reporting product save results back to MainActivity.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import android.content.SharedPreferences;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.widget.Spinner;

import com.example.hxhapp.MainActivity;
import com.example.hxhapp.parse.ParseManager;
import com.example.hxhapp.parse.ParseSyncManager;
import com.example.hxhcheckapp.AppDatabase_Impl;
import com.google.android.gms.iid.MessengerCompat;

import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.security.Key;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.ExecutorService;
import java.util.regex.Pattern;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

public final class ValueHolder2 implements RegistrationListener, SaveCallback, ResultHandler, SheetReader, Invocable, ResultConsumer2, ValueSource {
    /**
     * Shared by all instances and not read by any method shown here.
     */
    public static final String[] TYPE_NAMES = {"*", "FCM", "GCM", ""};
    public final byte kind;
    public Object first;
    public Object second;
    /** Kind 0: the check app's database that the retail item queries run on. */
    public Object database;

    /**
     * Sets only kind, so both slots stay null.
     */
    public ValueHolder2(byte kind, boolean marker) {
        this.kind = kind;
    }

    /**
     * The arguments arrive as second then first, the reverse of the three-argument constructor
     * below, so callers must pass the values in that order.
     */
    public ValueHolder2(byte kind, Object secondValue, Object firstValue, boolean marker) {
        this.kind = kind;
        this.second = secondValue;
        this.first = firstValue;
    }

    public ValueHolder2(Object firstValue, Object secondValue, byte kind) {
        this.kind = kind;
        this.first = firstValue;
        this.second = secondValue;
    }

    /**
     * Stores the first argument in second and the second argument in first, like the four-argument
     * byte constructor above.
     */
    public ValueHolder2(Object secondValue, Object firstValue, Object extra, byte kind) {
        this.kind = kind;
        this.second = secondValue;
        this.first = firstValue;
    }

    /**
     * Kind 7 is the logging helper used by logDebug and prefixWith. A tag of 24 or more characters
     * is rejected with IllegalArgumentException, so a 23-character tag is the longest accepted. An
     * empty or null prefix is stored as null, so prefixWith then returns its text unchanged.
     */
    public ValueHolder2(String tag, String prefix) {
        this.kind = (byte) 7;
        Object[] formatArgs = {tag, 23};
        if (!(tag.length() <= 23)) {
            throw new IllegalArgumentException(String.format("tag \"%s\" is longer than the %d character maximum", formatArgs));
        }
        this.first = tag;
        this.second = prefix == null || prefix.length() <= 0 ? null : prefix;
    }

    public ValueHolder2(byte kind) {
        this.kind = kind;
        // Kind 14 gets two ThreadLocals and kind 15 gets a 16-slot ReferenceTable with its
        // ReferenceQueue. Every other kind, including ones that have no special meaning, falls to
        // two WeakTable instances.
        switch (kind) {
            case 14:
                this.first = new ThreadLocal();
                this.second = new ThreadLocal();
                return;
            case 15:
                this.first = new ReferenceTable(new Reference[16]);
                this.second = new ReferenceQueue();
                return;
            default:
                this.first = new WeakTable(true);
                this.second = new WeakTable(true);
                return;
        }
    }

    /**
     * Kind 0 keeps the database in first and a fresh ChunkedBuffer in second.
     */
    public ValueHolder2(AppDatabase_Impl appDatabase) {
        this.kind = (byte) 0;
        this.first = appDatabase;
        this.database = appDatabase;
        this.second = new ChunkedBuffer((byte) 10);
    }

    /**
     * Kind 10 pairs the task with a StateCounter that starts at 0, which cancel() consults before
     * cancelling the task.
     */
    public ValueHolder2(CancelableTask cancelableTask) {
        this.kind = (byte) 10;
        this.first = cancelableTask;
        this.second = new StateCounter(0);
    }

    /**
     * Kind 1 keeps the preferences store in first, which computeKeyFingerprint locks and reads.
     * The derived sender id, or null, goes in second.
     */
    public ValueHolder2(FirebaseAppHolder firebaseAppHolder) {
        this.kind = (byte) 1;
        firebaseAppHolder.checkState();
        this.first = firebaseAppHolder.context.getSharedPreferences("com.google.android.gms.appid", 0);
        firebaseAppHolder.checkState();
        AppOptionsData appOptionsData = firebaseAppHolder.options;
        String senderId = appOptionsData.senderId;
        // The configured sender id takes priority. Only when it is null is the app id used. An app
        // id such as "1:123:android:abc" splits into four parts and yields "123". A wrong part
        // count or an empty second part gives null. An app id that does not start with "1:" or
        // "2:" is kept whole.
        if (senderId == null) {
            firebaseAppHolder.checkState();
            senderId = appOptionsData.appId;
            // App ids of the form "1:<number>:..." carry the number as their second part
            if (senderId.startsWith("1:") || senderId.startsWith("2:")) {
                String[] parts = senderId.split(":");
                if (parts.length != 4) {
                    senderId = null;
                } else {
                    senderId = parts[1];
                    if (senderId.isEmpty()) {
                        senderId = null;
                    }
                }
            }
        }
        this.second = senderId;
    }

    /**
     * Kind 8 holds the cache used by resolve in onRegistered and matches, plus an empty ValueMap
     * in second that onRegistered clears and refills.
     */
    public ValueHolder2(SharedFlowCache sharedFlowCache) {
        this.kind = (byte) 8;
        this.first = sharedFlowCache;
        ValueMap defaultMap = ValueMapDefaults.DEFAULT;
        this.second = new ValueMap();
    }

    /**
     * Kind 11 is the sheet reader. The sheet is in first, and one DataFormatter in second is
     * reused for every cell read.
     */
    public ValueHolder2(Sheet sheet) {
        this.kind = (byte) 11;
        this.second = new DataFormatter();
        this.first = sheet;
    }

    public ValueHolder2(IBinder binder) throws RemoteException {
        this.kind = (byte) 18;
        String interfaceDescriptor = binder.getInterfaceDescriptor();
        // Exactly one slot is set: a plain Messenger goes in first, and the compat wrapper goes in
        // second. Any other descriptor, including null, is logged and raises RemoteException.
        if ("android.os.IMessenger".equals(interfaceDescriptor)) {
            this.first = new Messenger(binder);
            this.second = null;
        } else if ("com.google.android.gms.iid.IMessengerCompat".equals(interfaceDescriptor)) {
            this.second = new MessengerCompat(binder);
            this.first = null;
        } else {
            String descriptorText = String.valueOf(interfaceDescriptor);
            Log.w("MessengerIpcClient", descriptorText.length() != 0 ? "Invalid interface descriptor: ".concat(descriptorText) : new String("Invalid interface descriptor: "));
            throw new RemoteException();
        }
    }

    /**
     * Returns a message for interfaces and abstract classes. It returns null for any other class,
     * which tells createInstanceCreator to try its final fallbacks.
     */
    public static String creationError(Class type) {
        int modifiers = type.getModifiers();
        if (Modifier.isInterface(modifiers)) {
            return "Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: " + type.getName();
        }
        if (Modifier.isAbstract(modifiers)) {
            return "Abstract classes can't be instantiated! Adjust the R8 configuration or register an InstanceCreator or a TypeAdapter for this type. Class name: " + type.getName() + "\nSee https://github.com/google/gson/blob/main/Troubleshooting.md#r8-abstract-class";
        }
        return null;
    }

    /** The held value: kind 14's current thread-local value, else the first slot. */
    @Override
    public Object resolve() {
        return this.kind == 14 ? ((ThreadLocal) this.first).get() : this.first;
    }

    /** The problem that keeps a class from being instantiated, or null when there is none. */
    public static String checkInstantiable(Class type) {
        return creationError(type);
    }

    /** Kind 0: sales per product of the normal orders in a created_at range; the first argument is unused. */
    public List<ItemSummary> queryItemSummaries(Object unused, String start, String end) {
        return (List<ItemSummary>) RoomRunner.run(database, true, false, new RangeQuery((byte) 10, start, end));
    }

    /** Kind 0: every order line in a created_at range joined with its order, for the CSV and XLSX exports. */
    public List<ExportRow> queryExportRows(Object unused, String start, String end) {
        return (List<ExportRow>) RoomRunner.run(database, true, false, (ConfigAction) connection -> {
            SQLiteStatement st = ((SQLiteConnection) connection).prepare("SELECT o.order_no, o.created_at, o.payment_method, o.status, o.status_note, o.note,"
                    + " i.barcode, i.product_name, i.spec, i.quantity, i.unit_price, i.subtotal FROM retail_order_items i JOIN retail_orders o ON o.id = i.record_id"
                    + " WHERE o.created_at BETWEEN ? AND ? ORDER BY o.created_at, i.id");
            try {
                ProductQuery.bind(st, start, end);
                ArrayList<ExportRow> rows = new ArrayList<>();
                while (st.step()) {
                    ExportRow row = new ExportRow();
                    row.orderNo = st.isNull(0) ? null : st.getText(0);
                    row.createdAt = st.isNull(1) ? null : st.getText(1);
                    row.paymentMethod = st.isNull(2) ? null : st.getText(2);
                    row.status = st.isNull(3) ? null : st.getText(3);
                    row.statusNote = st.isNull(4) ? null : st.getText(4);
                    row.note = st.isNull(5) ? null : st.getText(5);
                    row.barcode = st.isNull(6) ? null : st.getText(6);
                    row.productName = st.isNull(7) ? null : st.getText(7);
                    row.spec = st.isNull(8) ? null : st.getText(8);
                    row.quantity = (int) st.getLong(9);
                    row.unitPrice = st.getDouble(10);
                    row.subtotal = st.getDouble(11);
                    rows.add(row);
                }
                return rows;
            } finally {
                st.close();
            }
        });
    }

    @Override
    public String getCellText(int rowIndex, int columnIndex) {
        // A negative column, a missing row or cell, and any exception thrown while reading all end
        // in the empty string at the bottom.
        if (columnIndex >= 0) {
            Row row = ((Sheet) this.first).getRow(rowIndex);
            if (row != null) {
                Cell cell = row.getCell(columnIndex);
                DataFormatter dataFormatter = (DataFormatter) this.second;
                if (cell != null) {
                    try {
                        CellType cellType = cell.getCellType();
                        // For a formula, the type of its cached result decides how the cell is
                        // read, so the formula is not evaluated here.
                        if (cellType == CellType.FORMULA) {
                            cellType = cell.getCachedFormulaResultType();
                        }
                        // Date-formatted numeric cells skip this branch and go through the generic
                        // formatter at the end.
                        if (cellType == CellType.NUMERIC && !DateUtil.isCellDateFormatted(cell)) {
                            String normalizedText = ProductRecordsImporter.normalizeNumberText(dataFormatter.formatCellValue(cell));
                            // Empty or scientific-notation text falls back to the raw numeric value
                            if (!normalizedText.isEmpty() && !normalizedText.matches("[+-]?\\d+(?:\\.\\d+)?[eE][+-]?\\d+")) {
                                return normalizedText;
                            }
                            // Example: formatted text "1.5E+10" matches the pattern, so the raw
                            // value 1.5E10 is stripped to "15000000000". Zero is rebuilt with
                            // scale 0, so it prints as "0".
                            BigDecimal decimal = BigDecimal.valueOf(cell.getNumericCellValue());
                            return (decimal.signum() == 0 ? new BigDecimal(BigInteger.ZERO, 0) : decimal.stripTrailingZeros()).toPlainString();
                        }
                        if (cellType == CellType.STRING) {
                            return ProductRecordsImporter.normalizeNumberText(cell.getStringCellValue());
                        }
                        // Booleans, blanks, errors and dates all take their displayed text from
                        // the formatter, then pass through the same number normalisation.
                        return ProductRecordsImporter.normalizeNumberText(dataFormatter.formatCellValue(cell));
                    } catch (Exception ignored) {
                    }
                }
            }
        }
        return "";
    }

    @Override
    public String getCellFormatted(int rowIndex, int columnIndex) {
        if (columnIndex >= 0) {
            Row row = ((Sheet) this.first).getRow(rowIndex);
            if (row != null) {
                Cell cell = row.getCell(columnIndex);
                DataFormatter dataFormatter = (DataFormatter) this.second;
                if (cell != null) {
                    try {
                        return dataFormatter.formatCellValue(cell).trim();
                    } catch (Exception ignored) {
                    }
                }
            }
        }
        return "";
    }

    @Override
    public int getColumnCount() {
        // The width comes from the header row only. Because POI's last cell number is one past the
        // last index, a header with cells 0 to 4 gives 5. A row with no cells reports a negative
        // value, which is clamped to 0.
        Row row = ((Sheet) this.first).getRow(0);
        if (row == null) {
            return 0;
        }
        return Math.max(row.getLastCellNum(), 0);
    }

    @Override
    public void cancel() {
        if (!((StateCounter) this.second).compareAndSet(1, 1)) {
            ((CancelableTask) this.first).cancel();
        }
    }

    @Override
    public int getLastRowNum() {
        return ((Sheet) this.first).getLastRowNum();
    }

    @Override
    public int getPhysicalNumberOfRows() {
        return ((Sheet) this.first).getPhysicalNumberOfRows();
    }

    /**
     * Strategies are tried in a fixed order. It checks the registry in first, then EnumSet or
     * EnumMap, then a declared no-argument constructor, then default collection or map
     * implementations. After that it reports interfaces or abstract classes, and finally returns a
     * fallback creator when allowFallback is true, or an error creator when it is false.
     */
    public ObjectCreator createInstanceCreator(com.google.gson.reflect.TypeToken typeDescriptor, boolean allowFallback) {
        Type type = typeDescriptor.getType();
        Class cls = typeDescriptor.getRawType();
        Map map = (Map) this.first;
        Object registered = map.get(type);
        TypedDispatcher dispatcher = null;
        // A hit for the exact generic type, or for its raw class, leaves through
        // CreatorFailures.fail() and returns null instead of building a creator.
        if (registered == null) {
            if (map.get(cls) == null) {
                EnumCreator enumCreator;
                if (EnumSet.class.isAssignableFrom(cls)) {
                    enumCreator = new EnumCreator(type, (byte) 0);
                } else if (cls == EnumMap.class) {
                    enumCreator = new EnumCreator(type, (byte) 1);
                } else {
                    enumCreator = null;
                }
                if (enumCreator != null) {
                    return enumCreator;
                }
                // The filter list in second is checked before any reflective constructor access is
                // attempted.
                FreezableList.checkFilters((List) this.second);
                ObjectCreator constructorCreator = null;
                // Abstract classes skip constructor lookup, and classes without a no-argument
                // constructor fall through to the collection and map defaults.
                if (!Modifier.isAbstract(cls.getModifiers())) {
                    Constructor declaredConstructor = null;
                    try {
                        declaredConstructor = cls.getDeclaredConstructor(new Class[0]);
                    } catch (NoSuchMethodException ignored) {
                    }
                    if (declaredConstructor != null) {
                        ReflectionAccessor accessor = ReflectionUtils.ACCESSOR;
                        String accessError;
                        try {
                            // If making the constructor accessible fails, the message is wrapped
                            // in an error creator and returned rather than thrown.
                            declaredConstructor.setAccessible(true);
                            accessError = null;
                        } catch (Exception e) {
                            accessError = "Failed making constructor '" + ReflectionUtils.constructorToString(declaredConstructor) + "' accessible; either increase its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: " + e.getMessage() + ReflectionUtils.troubleshootingSuffix(e);
                        }
                        if (accessError != null) {
                            constructorCreator = new ErrorInstanceCreator(accessError, (byte) 2);
                        } else {
                            constructorCreator = new MultiTypeAdapter(declaredConstructor, (byte) 10);
                        }
                    }
                }
                if (constructorCreator != null) {
                    return constructorCreator;
                }
                // The check runs from the declared class toward the implementation. A field typed
                // List or Collection accepts ArrayList and gets dispatcher 20, while a SortedSet
                // field skips ArrayList and LinkedHashSet and matches TreeSet.
                if (Collection.class.isAssignableFrom(cls)) {
                    if (cls.isAssignableFrom(ArrayList.class)) {
                        dispatcher = new TypedDispatcher((byte) 20);
                    } else if (cls.isAssignableFrom(LinkedHashSet.class)) {
                        dispatcher = new TypedDispatcher((byte) 23);
                    } else if (cls.isAssignableFrom(TreeSet.class)) {
                        dispatcher = new TypedDispatcher((byte) 24);
                    } else if (cls.isAssignableFrom(ArrayDeque.class)) {
                        dispatcher = new TypedDispatcher((byte) 25);
                    }
                } else if (Map.class.isAssignableFrom(cls)) {
                    // Only String-keyed (or unparameterized) maps use this map type
                    boolean stringKeyed = false;
                    // Example: a raw Map declared as Map<Integer, V> fails the String-key test,
                    // falls through, and accepts LinkedHashMap, giving dispatcher 27.
                    if (cls.isAssignableFrom(ConcurrentCollections.class)) {
                        stringKeyed = true;
                        if (type instanceof ParameterizedType) {
                            Type[] actualTypeArguments = ((ParameterizedType) type).getActualTypeArguments();
                            if (actualTypeArguments.length == 0 || TypeResolver.getRawType(actualTypeArguments[0]) != String.class) {
                                stringKeyed = false;
                            }
                        }
                    }
                    if (stringKeyed) {
                        dispatcher = new TypedDispatcher((byte) 26);
                    } else if (cls.isAssignableFrom(LinkedHashMap.class)) {
                        dispatcher = new TypedDispatcher((byte) 27);
                    } else if (cls.isAssignableFrom(TreeMap.class)) {
                        dispatcher = new TypedDispatcher((byte) 28);
                    } else if (cls.isAssignableFrom(ConcurrentHashMap.class)) {
                        dispatcher = new TypedDispatcher((byte) 21);
                    } else if (cls.isAssignableFrom(ConcurrentSkipListMap.class)) {
                        dispatcher = new TypedDispatcher((byte) 22);
                    }
                }
                if (dispatcher != null) {
                    return dispatcher;
                }
                String creationError = creationError(cls);
                if (creationError != null) {
                    return new ErrorInstanceCreator(creationError, (byte) 2);
                }
                // A concrete class with no usable constructor gets a reflective fallback creator
                // only when the caller allows it.
                if (!allowFallback) {
                    return new ErrorInstanceCreator("Unable to create instance of " + cls + "; Register an InstanceCreator or a TypeAdapter for this type.", (byte) 2);
                }
                return new MultiTypeAdapter(cls, (byte) 11);
            }
            CreatorFailures.fail();
            return null;
        }
        CreatorFailures.fail();
        return null;
    }

    public void logDebug(String message) {
        // Level 4 is Log.INFO. Nothing further is done unless the tag in first is loggable at that
        // level.
        if (Log.isLoggable((String) this.first, 4)) {
            Log.i((String) this.first, prefixWith(message));
        }
    }

    @Override
    public void onRegistered(RegistrationEvent registrationSet) {
        // Walks the set's storage as a linked list. Each entry is counted under its resolved key
        // in the ValueMap, which is cleared first so counts start from zero on every call.
        ValueMap valueMap = (ValueMap) this.second;
        valueMap.clear();
        HashStorage hashStorage = (HashStorage) registrationSet.storage;
        Object[] keys = hashStorage.keys;
        long[] links = hashStorage.links;
        int current = hashStorage.head;
        while (current != Integer.MAX_VALUE) {
            // The index of the next entry sits in bits 31 to 61 of the link word.
            // Integer.MAX_VALUE marks the end of the chain.
            int next = (int) ((links[current] >> 31) & 0x7fffffffL);
            Object entry = keys[current];
            Object resolved = ((SharedFlowCache) this.first).resolve(entry);
            int index = valueMap.indexOf(resolved);
            int count = index >= 0 ? valueMap.values[index] : 0;
            // Seven entries per resolved key are kept. An eighth entry that resolves to the same
            // key is removed from the registration set instead of being counted.
            if (count == 7) {
                registrationSet.remove(entry);
            } else {
                valueMap.put(count + 1, resolved);
            }
            current = next;
        }
    }

    @Override
    public boolean matches(Object left, Object right) {
        SharedFlowCache sharedFlowCache = (SharedFlowCache) this.first;
        return Objects2.areEqual(sharedFlowCache.resolve(left), sharedFlowCache.resolve(right));
    }

    @Override
    public void onFailure(Throwable error) {
        EntryKey entryKey = (EntryKey) this.first;
        int targets = entryKey.targets;
        // A cancellation is ignored only when the target is 2. Every other failure, including
        // cancellations for other targets, is logged with the target description.
        if (targets == 2 && (error instanceof CancellationException)) {
            return;
        }
        LogChecks.error("SurfaceProcessorNode", "Downstream node failed to provide Surface. Target: " + TargetNames.describe(targets), error);
    }

    @Override
    public void onSuccess(Object result) {
        ProductListViewModel productListViewModel = (ProductListViewModel) result;
        // Throws NullPointerException on a null result, so nothing reaches the writer in that
        // case.
        productListViewModel.getClass();
        ((EntryWriter) ((EntryStore) this.second).writer).write(productListViewModel);
    }

    public void onTypefaceLoaded(FontRequestResult fontRequestResult) {
        CallbackExecutor callbackExecutor = (CallbackExecutor) this.second;
        ConfigBuilder configBuilder = (ConfigBuilder) this.first;
        int status = fontRequestResult.status;
        // Status 0 posts the loaded typeface to the builder. Any other status is forwarded as a
        // failure code. Both outcomes run on the executor in second rather than on the caller's
        // thread.
        if (status == 0) {
            callbackExecutor.execute(new TypefaceSetter(configBuilder, fontRequestResult.typeface, (byte) 4));
        } else {
            callbackExecutor.execute(new StatusRunnable((byte) 0, configBuilder, status));
        }
    }

    public String computeKeyFingerprint() {
        // Locks the preferences object itself, so other code that synchronizes on the same
        // instance cannot run at the same time as this read.
        synchronized (((SharedPreferences) this.first)) {
            SharedPreferences sharedPreferences = (SharedPreferences) this.first;
            String storedKey = sharedPreferences.getString("|S||P|", null);
            if (storedKey == null) {
                return null;
            }
            Key key = null;
            try {
                // Flag 8 is Base64.URL_SAFE. Bad Base64 or a bad key spec is logged, and then null
                // is returned.
                byte[] decoded = Base64.decode(storedKey, 8);
                key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(decoded));
            } catch (NoSuchAlgorithmException | InvalidKeySpecException | IllegalArgumentException e) {
                Log.w("ContentValues", "Invalid key stored " + e);
            }
            if (key == null) {
                return null;
            }
            byte[] encoded = key.getEncoded();
            try {
                byte[] digest = MessageDigest.getInstance("SHA1").digest(encoded);
                // Keeps the low nibble and forces the high nibble to 0x7. For example, a first
                // byte of 0xAB becomes 0x7B.
                digest[0] = (byte) ((digest[0] & 15) + 112);
                // Flags 11 are URL_SAFE, NO_PADDING and NO_WRAP. The first 8 digest bytes, 64
                // bits, encode to 11 characters.
                return Base64.encodeToString(digest, 0, 8, 11);
            } catch (NoSuchAlgorithmException e) {
                Log.w("ContentValues", "Unexpected error, device missing required algorithms");
                return null;
            }
        }
    }

    public String prefixWith(String text) {
        String prefix = (String) this.second;
        return prefix == null ? text : prefix.concat(text);
    }

    @Override
    public Object invoke(CallContext context, Object value) {
        return ((BinaryCallback) this.first).invoke(context, value);
    }

    @Override
    public Object invoke(Object value) {
        return ((UnaryCallback) this.second).invoke(value);
    }

    /**
     * Failures before a response exists are passed on with a null response.
     */
    @Override
    public void onError(IOException exception) {
        ((WebSocketConnector) this.second).fail(exception, null);
    }

    @Override
    public void connectWebSocket(SocketRequest socketRequest) {
        WebSocketConnector webSocketConnector = (WebSocketConnector) this.second;
        ByteConfig.INSTANCE.getClass();
        CallExchange callExchange = socketRequest.exchange;
        WebSocketStreams streams;
        try {
            webSocketConnector.checkUpgrade(socketRequest, callExchange);
            ExchangeCodec exchangeCodec = callExchange.codec;
            // The upgraded flag stops one exchange from being upgraded twice. A second attempt
            // throws IllegalStateException, which is not caught here.
            if (exchangeCodec.upgraded) {
                throw new IllegalStateException();
            }
            exchangeCodec.upgraded = true;
            // Once upgraded, the call timeout is ended and socket reads get no timeout, so an idle
            // WebSocket is not dropped. The connection is also marked to take no new exchanges, so
            // it is not reused for other requests.
            exchangeCodec.timeout.exit();
            RealConnection connection = callExchange.connectionSource.connection();
            connection.socket.setSoTimeout(0);
            connection.noNewExchanges();
            streams = new WebSocketStreams(connection.source, connection.sink, callExchange);
            webSocketConnector.onUpgraded(socketRequest);
        } catch (IOException e) {
            // On an upgrade failure the exchange is completed as failed, the listener is told, and
            // the request is closed before returning.
            if (callExchange != null) {
                callExchange.complete(-1L, true, true, null);
            }
            webSocketConnector.fail(e, socketRequest);
            SocketUtils.closeQuietly(socketRequest);
            return;
        }
        try {
            StringBuilder sb = new StringBuilder();
            sb.append("OkHttp WebSocket ");
            sb.append(((SocketRequestHolder) this.first).target.describe());
            // The stream name is built from the request target. Errors from opening, the listener,
            // or the read loop are reported with a null response.
            webSocketConnector.initStreams(sb.toString(), streams);
            webSocketConnector.listener.onOpen(webSocketConnector, socketRequest);
            webSocketConnector.readLoop();
        } catch (Exception e) {
            webSocketConnector.fail(e, null);
        }
    }

    @Override
    public void bindTeamSpinner(ValidationResult validationResult) {
        MainActivity mainActivity = (MainActivity) this.second;
        Pattern pattern = MainActivity.numberUnitPattern;
        mainActivity.setSaving(false);
        mainActivity.showFieldError(validationResult, (Spinner) this.first);
    }

    @Override
    public void onRecordSaved(ProductItem productItem) {
        MainActivity mainActivity = (MainActivity) this.second;
        Pattern pattern = MainActivity.numberUnitPattern;
        mainActivity.setSaving(false);
        String filledExpiryDate = (String) productItem.filledExpiryDate;
        BatchRecord batchRecord = (BatchRecord) productItem.record;
        // A message supplied by the save wins. Otherwise one is built from name, quantity (only
        // when above 0), code and expiry, for example "已保存：Milk，数量 3，A1". If every part is empty
        // the message stays empty.
        String message = MainActivity.trimOrEmpty((String) productItem.message);
        if (TextUtils.isEmpty(message)) {
            String productName = MainActivity.trimOrEmpty(batchRecord.getProductName());
            String code = MainActivity.trimOrEmpty(batchRecord.getCode());
            String expiryDate = MainActivity.trimOrEmpty(batchRecord.getExpiryDate());
            int quantity = batchRecord.getQuantity();
            StringBuilder sb = new StringBuilder();
            MainActivity.appendPart(sb, productName);
            if (quantity > 0) {
                MainActivity.appendPart(sb, "数量 " + quantity);
            }
            MainActivity.appendPart(sb, code);
            if (!TextUtils.isEmpty(expiryDate)) {
                MainActivity.appendPart(sb, "到期 " + expiryDate);
            }
            message = sb.length() > 0 ? "已保存：" + sb.toString() : "";
        }
        // The auto-filled expiry note is added only when the date is not already in the message,
        // so it never shows twice.
        if (productItem.expiryAutoFilled && !TextUtils.isEmpty(filledExpiryDate) && !message.contains(filledExpiryDate)) {
            if (TextUtils.isEmpty(message)) {
                message = InputTextHelper.join("到期日已自动补为", filledExpiryDate);
            } else {
                message = ErrorFactory.join(message, "；到期日已自动补为", filledExpiryDate);
            }
        }
        // An empty message falls back to a generic "written locally" text.
        mainActivity.showMessageIfPresent(TextUtils.isEmpty(message) ? "商品记录已写入本地" : message);
        mainActivity.beginRequest();
        mainActivity.setTextSilently(mainActivity.manufactureDate, "");
        mainActivity.setTextSilently(mainActivity.expirationDate, "");
        mainActivity.quantity.setText("");
        if (mainActivity.noteInput != null) {
            mainActivity.noteInput.setText("");
        }
        mainActivity.refreshStickyBar();
        mainActivity.scanInput.setError(null);
        TaskExecutor2.getInstance().post(new MainActivityTask(mainActivity, (byte) 12));
        new RecordsLoadTask(mainActivity).execute(new Void[0]);
        SharedPreferences sharedPreferences = mainActivity.getSharedPreferences(mainActivity.getPackageName() + "_preferences", 0);
        String teamId = sharedPreferences.getString("current_team_id", "");
        String userName = sharedPreferences.getString("user_name", "未知用户");
        String userId = sharedPreferences.getString("user_id", "");
        boolean isAdmin = sharedPreferences.getBoolean("is_admin", false);
        // With no current team the batch is uploaded with an empty team id. Otherwise a team sync
        // task carries the device id, the user id, the record's creation time and the current time
        // on the shared executor.
        if (teamId.isEmpty()) {
            ParseSyncManager.getInstance(mainActivity).uploadSingleBatch(batchRecord, "", userName, isAdmin, new EmptySyncCallback());
        } else {
            String deviceId = ParseManager.getInstance().getOrCreateDeviceId();
            long currentTimeMillis = System.currentTimeMillis();
            long createdAt = batchRecord.getCreatedAt();
            TaskExecutor2 taskExecutor = TaskExecutor2.getInstance();
            TeamSyncTask teamSyncTask = new TeamSyncTask(mainActivity, batchRecord, teamId, userName, isAdmin, deviceId, userId, createdAt, currentTimeMillis);
            ((ExecutorService) taskExecutor.executor).execute(teamSyncTask);
        }
        // The alert runs on the UI thread with the number of days until expiry.
        if (ReturnRules.shouldAlert(mainActivity, batchRecord)) {
            int daysUntil = ReturnRules.daysUntil(batchRecord.getExpiryDate());
            String productName = batchRecord.getProductName();
            String note = batchRecord.getNote();
            mainActivity.runOnUiThread(new RunOnUiTask(mainActivity, daysUntil, productName, note, (byte) 0));
        }
    }

    @Override
    public void onSaveError(String error) {
        MainActivity mainActivity = (MainActivity) this.second;
        Pattern pattern = MainActivity.numberUnitPattern;
        mainActivity.setSaving(false);
        mainActivity.showMessageIfPresent(TextUtils.isEmpty(error) ? "保存失败，请重试" : error);
        mainActivity.animateSaveCard();
    }

    @Override
    public String toString() {
        // Only kind 4 prints the map in first. Every other kind uses the default identity string.
        switch (this.kind) {
            case 4:
                return ((Map) this.first).toString();
            default:
                return super.toString();
        }
    }
}
