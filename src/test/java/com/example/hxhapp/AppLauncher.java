/*
 * Runs the app inside Robolectric and scripts it step by step. launch sets up the device, pushes
 * the first screen, then for each step calls run to dispatch on its verb, settle to pump the
 * looper until the screen stack stops changing, and show to print and capture the screen. The
 * Screen stack holds every live activity controller, with the top last. current drains activities
 * the app started, pushing this package's screens and keeping any other request for pick, then
 * pops finishing screens and hands their results back. roots limits view lookups to the top
 * screen's windows, and the Compose steps walk semantics trees in those windows. The static
 * snackbar list fills during idle rounds and is emptied by show.
 */
package com.example.hxhapp;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsSpinner;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.InitializationProvider;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.textfield.TextInputLayout;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.internal.bytecode.Sandbox;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Not a test: the start. Runs the app in its host, Robolectric (mvn -q test -Pstart), on a phone-sized
 * screen. Installs the device's key store stand-in before the application is created, runs the
 * manifest's androidx.startup provider, launches -Dactivity=CLASS (default: the manifest's launcher
 * activity), then runs the steps of -Dsteps (';'-separated) or of the file -Dsteps.file (one a line);
 * README lists them. Started screens stack up: one that finishes hands its result to its opener and
 * the one below comes back. After the launch and each step it prints the screen as text (views with
 * their id names and texts, Compose semantics, dialogs, notifications, toasts and the snackbars
 * shown during the step) and writes target/screenshots/stepN.png.
 */
@RunWith(AppLauncher.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "zh-rCN-w360dp-h640dp-xxhdpi")
public class AppLauncher {
    /* The device has its key store before any app code runs. */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> c) throws InitializationError {
            super(c);
        }

        @Override
        protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrapped) throws Throwable {
            // The provider class is loaded through the sandbox's class loader so it is the same
            // instrumented class the app sees. It is installed before super.beforeTest creates the
            // application.
            sandbox.getRobolectricClassLoader().loadClass("com.example.hxhapp.parse.AndroidKeyStoreProvider")
                    .getMethod("install").invoke(null);
            super.beforeTest(sandbox, method, bootstrapped);
        }
    }

    /* A started screen, the intent that started it and the screen that opened it. */
    private static final class Screen {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final Activity opener;
        /**
         * Set once the controller has been stopped. While it is set, pause and stop are skipped,
         * and the screen is restarted and resumed when it comes back to the top.
         */
        boolean stopped;

        Screen(ActivityController<? extends Activity> controller, Intent intent, Activity opener) {
            this.controller = controller;
            this.intent = intent;
            this.opener = opener;
        }
    }

    /**
     * Bottom screen first, top screen last.
     */
    private final List<Screen> stack = new ArrayList<>();
    /**
     * The most recent intent no screen of this package handled, and the screen that sent it; pick
     * answers it.
     */
    private Intent request;
    private Activity requester;
    /**
     * Names the screenshots: step0 is the launch, then one per step.
     */
    private int shot;

    @Test
    public void launch() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        // Content providers are set up by hand, as the manifest would have them run at process
        // start.
        Robolectric.setupContentProvider(InitializationProvider.class, ctx.getPackageName() + ".androidx-startup");
        Robolectric.setupContentProvider(com.google.mlkit.common.internal.MlKitInitProvider.class, ctx.getPackageName() + ".mlkitinitprovider");
        // The device is set up before the first screen, so the granted permissions, camera and
        // document store are there from onCreate on.
        device(ctx);
        String name = System.getProperty("activity", "");
        Intent intent = new Intent();
        if (name.isEmpty()) {
            // Without -Dactivity, the package's launcher intent supplies the class.
            intent = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
            name = intent.getComponent().getClassName();
        }
        // A leading dot is relative to the package: ".Main" becomes the package name plus ".Main".
        if (name.startsWith(".")) name = ctx.getPackageName() + name;
        intent.setClassName(ctx, name);
        push(name, intent);
        idle();
        show("launch " + name);
        List<String> steps = new ArrayList<>();
        String file = System.getProperty("steps.file", "");
        // Steps from the file run first, then those from -Dsteps. An empty -Dsteps still splits
        // into one empty step, which the loop skips.
        if (!file.isEmpty()) steps.addAll(Files.readAllLines(Paths.get(file)));
        for (String s : System.getProperty("steps", "").split(";")) steps.add(s);
        for (String step : steps) {
            step = step.trim();
            // Blank lines and lines starting with # are skipped.
            if (step.isEmpty() || step.startsWith("#")) continue;
            run(step);
            // Results and new screens are settled before the screen is printed.
            settle();
            show(step);
        }
    }

    /* Idles until no screen starts or finishes: results handed back are acted on before the next step. */
    private void settle() {
        // At most five rounds. The loop stops early once a round leaves the stack unchanged, the
        // top is not finishing, and no started activity is waiting.
        for (int round = 0; round < 5; round++) {
            List<Activity> before = screens();
            // current() runs before idle so screens started or finished in the last round are
            // applied first.
            current();
            idle();
            if (before.equals(screens()) && !top().isFinishing()
                    && Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null) return;
        }
    }

    private List<Activity> screens() {
        List<Activity> out = new ArrayList<>();
        for (Screen s : stack) out.add(s.controller.get());
        return out;
    }

    private void run(String step) throws Exception {
        // Only the first colon splits, so the argument may contain colons: "type:name=a:b" gives
        // the verb type and the argument "name=a:b".
        String verb = step.contains(":") ? step.substring(0, step.indexOf(':')) : step;
        String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
        switch (verb) {
            case "click": {
                View v = find(arg);
                // A disabled view is reported and skipped instead of failing the run.
                if (enabled(v, arg)) v.performClick();
                break;
            }
            case "long": {
                View v = find(arg);
                if (enabled(v, arg)) v.performLongClick();
                break;
            }
            case "tap": tap(v -> v instanceof TextView && matches(((TextView) v).getText(), arg), "text " + arg); break;
            case "desc": tap(v -> matches(v.getContentDescription(), arg), "description " + arg); break;
            case "item": {
                // item:ID=N with at most two parts; without "=", p[1] does not exist and the step
                // throws.
                String[] p = arg.split("=", 2);
                item(find(p[0]), Integer.parseInt(p[1].trim()));
                break;
            }
            case "type": {
                String[] p = arg.split("=", 2);
                // type:FIELD with no "=" clears the field.
                field(p[0]).setText(p.length > 1 ? p[1] : "");
                break;
            }
            case "menu": menu(arg); break;
            // Back goes to whatever screen is on top after pending starts and finishes are
            // applied.
            case "back": current().onBackPressed(); break;
            case "idle": break;
            case "wait": {
                // Seconds may be fractional: wait:1.5 runs for 1500 ms of real time, moving the
                // main looper 100 ms per 100 ms sleep and noting snackbars as it goes.
                long end = System.currentTimeMillis() + (long) (Double.parseDouble(arg) * 1000);
                while (System.currentTimeMillis() < end) {
                    Thread.sleep(100);
                    ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
                    noteSnackbars();
                }
                break;
            }
            case "allow": allow(); break;
            case "alarm": alarm(); break;
            case "pick": pick(arg); break;
            case "ctap": ctap(arg); break;
            case "cnext": cnext(arg); break;
            case "ctype": {
                String[] p = arg.split("=", 2);
                ctype(p[0], p.length > 1 ? p[1] : "");
                break;
            }
            // An unknown verb stops the whole run.
            default: throw new IllegalArgumentException("unknown step " + step);
        }
    }

    // ── screens ──────────────────────────────────────────────

    @SuppressWarnings("unchecked")
    private void push(String cls, Intent intent) {
        // The opener is the top screen before the push; the first screen has none.
        Activity opener = stack.isEmpty() ? null : top();
        try {
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(cls);
            if (opener != null) System.out.println("== start " + cls);
            Screen below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
            // Device order: the screen below is paused, the new one is created, started and
            // resumed by setup(), then the one below is stopped.
            if (below != null && !below.stopped) below.controller.pause();
            stack.add(new Screen(Robolectric.buildActivity(c, intent).setup(), intent, opener));
            if (below != null && !below.stopped) {
                below.controller.stop();
                below.stopped = true;
            }
        } catch (ClassNotFoundException e) {
            // A class that cannot be loaded is reported, and the stack is left as it was.
            System.out.println("== start of missing class " + cls);
        }
    }

    private Activity top() {
        return stack.get(stack.size() - 1).controller.get();
    }

    /* Starts what the app started, keeps other requests for pick, and closes finished screens. */
    private Activity current() {
        List<Intent> started = new ArrayList<>();
        Intent next;
        Context ctx = RuntimeEnvironment.getApplication();
        // a screen started here may start another as it is created: those are started too
        while ((next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) started.add(0, next);
        for (int k = 0; k < started.size(); k++) {
            Intent i = started.get(k);
            // An explicit component names the class. An implicit intent counts only when it
            // resolves to an activity of this package.
            String cls = i.getComponent() != null ? i.getComponent().getClassName() : null;
            if (cls == null) {
                ResolveInfo r = ctx.getPackageManager().resolveActivity(i, 0);
                if (r != null && r.activityInfo != null && ctx.getPackageName().equals(r.activityInfo.packageName)) cls = r.activityInfo.name;
            }
            // An explicit intent aimed at another package is treated as an outside request.
            if (cls != null && i.getComponent() != null && !ctx.getPackageName().equals(i.getComponent().getPackageName())) cls = null;
            // Permission dialogs are skipped here and answered by the allow step.
            if (cls == null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(i.getAction())) continue;
            if (cls == null) {
                // Only the latest outside request is kept; an earlier unanswered one is replaced.
                request = i;
                requester = stack.isEmpty() ? null : top();
                System.out.println("== request " + i.getAction() + (i.getType() != null ? " " + i.getType() : ""));
            } else {
                push(cls, i);
                // Setting up the pushed screen may start further screens. Those go right after the
                // current index, so they are handled before the rest.
                List<Intent> more = new ArrayList<>();
                while ((next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) more.add(0, next);
                started.addAll(k + 1, more);
            }
        }
        // Scanned from the top down. The bottom screen is never popped, so top() always has a
        // screen.
        for (int n = stack.size() - 1; n >= 0; n--) {
            Screen s = stack.get(n);
            if (!s.controller.get().isFinishing() || stack.size() == 1) continue;
            stack.remove(n);
            ShadowActivity shadow = Shadows.shadowOf(s.controller.get());
            int code = shadow.getResultCode();
            Intent data = shadow.getResultIntent();
            if (!s.stopped) s.controller.pause();
            // A screen below exists only when the removed screen was the top. For example, with
            // three screens, removing index 2 leaves a size of 2, so the screen below is index 1.
            Screen below = n == stack.size() ? stack.get(n - 1) : null;
            // The screen below is restarted before the result arrives and resumed after it, so it
            // receives the result between start and resume.
            if (below != null && below.stopped) below.controller.restart();
            if (s.opener != null && !s.opener.isFinishing()) {
                try {
                    // The result is matched against the intent that started the finished screen.
                    Shadows.shadowOf(s.opener).receiveResult(s.intent, code, data);
                } catch (RuntimeException e) {
                    // Robolectric's "No intent matches": started without asking for a result
                    if (!String.valueOf(e.getMessage()).startsWith("No intent matches")) throw e;
                }
            }
            if (below != null && below.stopped) {
                below.controller.resume();
                below.stopped = false;
            }
            // The finished screen is stopped, unless already stopped, and destroyed only after the
            // screen below has resumed.
            if (!s.stopped) s.controller.stop();
            s.controller.destroy();
            if (below != null) System.out.println("== back to " + top().getClass().getName());
        }
        return top();
    }

    private void allow() {
        Activity a = current();
        // Answers the top screen's last permission request.
        ShadowActivity.PermissionsRequest r = Shadows.shadowOf(a).getLastRequestedPermission();
        if (r == null) throw new IllegalStateException("no permission request");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(r.requestedPermissions);
        // Every requested permission is reported as granted, in the same order as the request.
        int[] granted = new int[r.requestedPermissions.length];
        java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        a.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, granted);
    }

    /* The device's clock reaches the app's next alarm. */
    private static void alarm() {
        Context ctx = RuntimeEnvironment.getApplication();
        ShadowAlarmManager am = Shadows.shadowOf(ctx.getSystemService(AlarmManager.class));
        // Fires the first scheduled alarm whose PendingIntent targets a class in this package;
        // only one alarm fires per step.
        for (ShadowAlarmManager.ScheduledAlarm a : am.getScheduledAlarms()) {
            Intent i = a.operation == null ? null : Shadows.shadowOf(a.operation).getSavedIntent();
            if (i != null && i.getComponent() != null && i.getComponent().getClassName().startsWith(ctx.getPackageName())) {
                System.out.println("== alarm " + i.getComponent().getClassName());
                am.fireAlarm(a);
                return;
            }
        }
        throw new IllegalStateException("no alarm of the app is set");
    }

    private void pick(String path) {
        current();
        // Needs an outside request found by current() and a screen that made it.
        if (request == null || requester == null) throw new IllegalStateException("no document request");
        File f = new File(path).getAbsoluteFile();
        // The content URI's path is the file's absolute path. For example, pick:data/a.csv gives
        // the Documents authority followed by the absolute path of data/a.csv.
        Intent data = new Intent().setData(new Uri.Builder().scheme("content").authority(Documents.AUTHORITY).path(f.getPath()).build());
        Shadows.shadowOf(requester).receiveResult(request, Activity.RESULT_OK, data);
        // The request is used up, so a second pick without a new request throws.
        request = null;
    }

    private void menu(String name) {
        Activity a = current();
        int id = id(name);
        // Toolbar menus are tried first. Otherwise the activity gets a fake menu item with that
        // id.
        for (View v : views(roots(), x -> x instanceof androidx.appcompat.widget.Toolbar)) {
            Menu m = ((androidx.appcompat.widget.Toolbar) v).getMenu();
            if (m.findItem(id) != null && m.performIdentifierAction(id, 0)) return;
        }
        a.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(id));
    }

    /* A disabled view takes no click, as on a device. */
    private static boolean enabled(View v, String what) {
        if (v.isEnabled()) return true;
        System.out.println("== disabled, not clicked: " + what);
        return false;
    }

    // ── the device ───────────────────────────────────────────

    /* What a device gives the app: the normal permissions of its manifest granted at install, one
       back camera (it delivers no frames) and a document store that pick:
       hands files from, each reporting its type by its extension. */
    private static void device(Context ctx) throws Exception {
        PackageManager pm = ctx.getPackageManager();
        List<String> normal = new ArrayList<>();
        // the framework's manifest declares each permission with its protection level
        android.content.res.XmlResourceParser x = android.content.res.Resources.getSystem().getAssets().openXmlResourceParser("AndroidManifest.xml");
        String ns = "http://schemas.android.com/apk/res/android";
        for (int e = x.next(); e != org.xmlpull.v1.XmlPullParser.END_DOCUMENT; e = x.next()) {
            if (e == org.xmlpull.v1.XmlPullParser.START_TAG && "permission".equals(x.getName())
                    && (x.getAttributeIntValue(ns, "protectionLevel", 0) & android.content.pm.PermissionInfo.PROTECTION_MASK_BASE) == android.content.pm.PermissionInfo.PROTECTION_NORMAL) {
                normal.add(x.getAttributeValue(ns, "name"));
            }
        }
        // Only permissions the app's manifest requests are granted.
        normal.retainAll(java.util.Arrays.asList(pm.getPackageInfo(ctx.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions));
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(normal.toArray(new String[0]));
        Shadows.shadowOf(pm).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        Shadows.shadowOf(pm).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        // One back-facing camera with sensor orientation 90 and the limited hardware level.
        android.hardware.camera2.CameraCharacteristics back = org.robolectric.shadows.ShadowCameraCharacteristics.newCameraCharacteristics();
        org.robolectric.shadows.ShadowCameraCharacteristics backInfo = org.robolectric.shadow.api.Shadow.extract(back);
        backInfo.set(android.hardware.camera2.CameraCharacteristics.LENS_FACING, android.hardware.camera2.CameraMetadata.LENS_FACING_BACK);
        backInfo.set(android.hardware.camera2.CameraCharacteristics.SENSOR_ORIENTATION, 90);
        backInfo.set(android.hardware.camera2.CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, android.hardware.camera2.CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED);
        org.robolectric.shadows.StreamConfigurationMapBuilder streams = org.robolectric.shadows.StreamConfigurationMapBuilder.newBuilder();
        for (int format : new int[]{0x22, 0x23, 0x21}) { // the HAL's formats of PRIVATE, YUV_420_888 and JPEG
            // Each format offers three sizes: 1920x1080, 1280x720 and 640x480.
            streams.addOutputSize(format, new android.util.Size(1920, 1080)).addOutputSize(format, new android.util.Size(1280, 720)).addOutputSize(format, new android.util.Size(640, 480));
        }
        backInfo.set(android.hardware.camera2.CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, streams.build());
        // The camera is registered under id "0".
        Shadows.shadowOf(ctx.getSystemService(android.hardware.camera2.CameraManager.class)).addCamera("0", back);
        // Registered under its authority so the URIs made by pick resolve to this provider.
        Robolectric.setupContentProvider(Documents.class, Documents.AUTHORITY);
    }

    /* The device's document store: content://AUTHORITY/<absolute path> opens that file. */
    public static class Documents extends android.content.ContentProvider {
        static final String AUTHORITY = "com.example.hxhapp.start.documents";

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            // The type comes only from the file's extension; an extension MimeTypeMap does not
            // know gives null.
            return android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                    android.webkit.MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(uri.getPath())).toString()));
        }

        @Override
        public android.os.ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // The mode string ("r", "rw" and so on) is parsed into open flags; a missing file
            // throws FileNotFoundException.
            return android.os.ParcelFileDescriptor.open(new File(uri.getPath()), android.os.ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public android.database.Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Always one row with the display name and size; the projection and selection are
            // ignored.
            File f = new File(uri.getPath());
            String[] cols = {android.provider.OpenableColumns.DISPLAY_NAME, android.provider.OpenableColumns.SIZE};
            android.database.MatrixCursor c = new android.database.MatrixCursor(cols);
            c.addRow(new Object[]{f.getName(), f.length()});
            return c;
        }

        @Override
        public Uri insert(Uri uri, android.content.ContentValues values) {
            // Nothing can be inserted, deleted or updated: insert gives null, and delete and
            // update change 0 rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    // ── views ────────────────────────────────────────────────

    /* TEXT matches the whole text, or its start when TEXT ends with '*'. */
    private static boolean matches(CharSequence text, String want) {
        // A typed "\n" in a step stands for a newline. "Save*" matches "Save all", while "Save"
        // matches only "Save"; both sides are trimmed.
        String w = want.trim().replace("\\n", "\n");
        // Null text never matches, not even an empty pattern.
        if (text == null) return false;
        return w.endsWith("*") ? text.toString().trim().startsWith(w.substring(0, w.length() - 1)) : text.toString().trim().equals(w);
    }

    private static int idOf(String name) {
        Context ctx = RuntimeEnvironment.getApplication();
        // The app's ids come first, then the framework's, so "list" falls back to the framework id
        // when the app has none; 0 means not found.
        int id = ctx.getResources().getIdentifier(name, "id", ctx.getPackageName());
        if (id == 0) id = ctx.getResources().getIdentifier(name, "id", "android");
        return id;
    }

    private static int id(String name) {
        int id = idOf(name);
        if (id == 0) throw new IllegalArgumentException("no id " + name);
        return id;
    }

    private View find(String name) {
        int id = id(name);
        // The first match is in the topmost window.
        List<View> found = views(roots(), v -> v.getId() == id);
        if (found.isEmpty()) throw new IllegalArgumentException("no visible view " + name);
        return found.get(0);
    }

    /* Visible views that pass, the topmost window first. */
    private static List<View> views(List<View> roots, Predicate<View> test) {
        List<View> out = new ArrayList<>();
        // Later roots are taken to be on top, so they are searched first.
        for (int i = roots.size() - 1; i >= 0; i--) collect(roots.get(i), test, out);
        return out;
    }

    private static void collect(View v, Predicate<View> test, List<View> out) {
        // A view that is not shown hides its whole subtree.
        if (!v.isShown()) return;
        if (test.test(v)) out.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), test, out);
        }
    }

    /* A field by id, by hint, or the only field of the topmost window that has one. */
    private TextView field(String name) {
        // ID#N: the N-th visible field with that id
        String[] nth = name.matches(".+#\\d+") ? name.split("#(?=\\d+$)") : new String[] {name, "1"};
        // "price#2" means the second visible view with id price, and a name without #N means the
        // first. When the part before # is not a known id, the field is looked up by hint instead.
        if (!nth[0].isEmpty() && idOf(nth[0]) != 0) {
            int id = id(nth[0]);
            List<View> found = views(roots(), v -> v.getId() == id);
            int n = Integer.parseInt(nth[1]);
            // Fewer matches than N is an error.
            if (found.size() < n) throw new IllegalArgumentException("no field " + name);
            return (TextView) found.get(n - 1);
        }
        List<View> roots = roots();
        // Windows are searched from the top. An empty name takes the first EditText of the topmost
        // window that has one.
        for (int i = roots.size() - 1; i >= 0; i--) {
            List<View> fields = views(Collections.singletonList(roots.get(i)), v -> v instanceof EditText
                    && (name.isEmpty() || matches(((EditText) v).getHint(), name) || matches(layoutHint(v), name)));
            if (!fields.isEmpty()) return (TextView) fields.get(0);
        }
        throw new IllegalArgumentException("no field " + name);
    }

    private static CharSequence layoutHint(View v) {
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            // The hint set on an enclosing TextInputLayout also counts.
            if (p instanceof TextInputLayout) return ((TextInputLayout) p).getHint();
        }
        return null;
    }

    /* Clicks the matching view's row, or its nearest clickable parent; scrolls lists to find it. */
    private void tap(Predicate<View> test, String what) {
        List<View> found = views(roots(), test);
        if (found.isEmpty()) {
            // Nothing visible matched: each list is scrolled row by row, searching only inside
            // that list, until a match appears.
            for (View list : views(roots(), v -> v instanceof RecyclerView || v instanceof ListView)) {
                int count = list instanceof RecyclerView ? adapterCount((RecyclerView) list) : ((ListView) list).getCount();
                for (int pos = 0; pos < count && found.isEmpty(); pos++) {
                    scrollTo(list, pos);
                    found = views(Collections.singletonList(list), test);
                }
                if (!found.isEmpty()) break;
            }
        }
        if (found.isEmpty()) throw new IllegalArgumentException("no visible view with " + what);
        View v = found.get(0);
        // Inside a list (but not a spinner), the row gets an item click at its position, since
        // list rows answer item clicks rather than performClick.
        for (View child = v, p = parent(v); p != null; child = p, p = parent(p)) {
            if (p instanceof AdapterView && !(p instanceof AbsSpinner)) {
                AdapterView<?> list = (AdapterView<?>) p;
                int pos = list.getPositionForView(child);
                list.performItemClick(child, pos, list.getItemIdAtPosition(pos));
                return;
            }
        }
        View target = v;
        while (target != null && !target.isClickable()) target = parent(target);
        if (enabled(target != null ? target : v, what)) (target != null ? target : v).performClick();
    }

    private static View parent(View v) {
        return v.getParent() instanceof View ? (View) v.getParent() : null;
    }

    private static int adapterCount(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    private static void scrollTo(View list, int pos) {
        if (list instanceof RecyclerView) ((RecyclerView) list).scrollToPosition(pos);
        else ((ListView) list).setSelection(pos);
        // The looper is idled, then the root is measured and laid out again at its current size,
        // so the newly scrolled-in rows are attached before the search.
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        View root = list.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(root.getLeft(), root.getTop(), root.getRight(), root.getBottom());
    }

    private void item(View list, int pos) {
        // A spinner only changes its selection; no click is made.
        if (list instanceof AbsSpinner) {
            ((AbsSpinner) list).setSelection(pos);
            return;
        }
        scrollTo(list, pos);
        if (list instanceof RecyclerView) {
            RecyclerView.ViewHolder h = ((RecyclerView) list).findViewHolderForAdapterPosition(pos);
            // After scrolling, a position whose row is not bound has no holder.
            if (h == null) throw new IllegalArgumentException("no row " + pos);
            h.itemView.performClick();
        } else {
            AdapterView<?> a = (AdapterView<?>) list;
            // Child views are counted from the first visible position.
            View row = a.getChildAt(pos - a.getFirstVisiblePosition());
            a.performItemClick(row, pos, a.getItemIdAtPosition(pos));
        }
    }

    // ── Compose ──────────────────────────────────────────────

    private List<SemanticsNode> semantics() {
        List<SemanticsNode> out = new ArrayList<>();
        // The unmerged tree keeps every node, including those a merged tree would fold into a
        // parent.
        for (View c : views(roots(), v -> v instanceof ViewRootForTest)) {
            walk(((ViewRootForTest) c).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        }
        return out;
    }

    private static void walk(SemanticsNode n, List<SemanticsNode> out) {
        // Pre-order, parents before children; cnext and ctype rely on this order.
        out.add(n);
        for (SemanticsNode c : n.getChildren()) walk(c, out);
    }

    private static <T> T prop(SemanticsNode n, androidx.compose.ui.semantics.SemanticsPropertyKey<T> key) {
        SemanticsConfiguration c = n.getConfig();
        // An absent property gives null rather than throwing.
        return c.contains(key) ? c.get(key) : null;
    }

    private static String texts(SemanticsNode n) {
        StringBuilder b = new StringBuilder();
        List<AnnotatedString> text = prop(n, SemanticsProperties.INSTANCE.getText());
        // Texts and then descriptions are joined with single spaces.
        if (text != null) for (AnnotatedString t : text) b.append(b.length() > 0 ? " " : "").append(t.getText());
        List<String> desc = prop(n, SemanticsProperties.INSTANCE.getContentDescription());
        if (desc != null) for (String d : desc) b.append(b.length() > 0 ? " " : "").append(d);
        return b.toString();
    }

    private static SemanticsNode node(List<SemanticsNode> nodes, String text) {
        // An exact trimmed match wins over a partial one: "Save" picks a node reading "Save"
        // before one reading "Save all".
        for (SemanticsNode n : nodes) if (texts(n).trim().equals(text.trim())) return n;
        for (SemanticsNode n : nodes) if (texts(n).contains(text)) return n;
        throw new IllegalArgumentException("no Compose node with " + text);
    }

    /* Clicks the first node with that text (whole, else part) that is clickable or in a clickable parent. */
    private void ctap(String text) {
        List<SemanticsNode> nodes = semantics();
        // Called only so the step fails early when no node has the text.
        node(nodes, text);
        List<SemanticsNode> found = new ArrayList<>();
        for (SemanticsNode n : nodes) if (texts(n).trim().equals(text.trim())) found.add(n);
        // Exact matches come first, then partial ones, with no node listed twice.
        for (SemanticsNode n : nodes) if (!found.contains(n) && texts(n).contains(text)) found.add(n);
        for (SemanticsNode f : found) {
            // Climbs from each candidate to the first node with a click action.
            for (SemanticsNode n = f; n != null; n = n.getParent()) {
                AccessibilityAction<Function0<Boolean>> click = prop(n, SemanticsActions.INSTANCE.getOnClick());
                if (click != null && click.getAction() != null) {
                    // A disabled node is reported and the step ends without clicking or trying
                    // another candidate.
                    if (n.getConfig().contains(SemanticsProperties.INSTANCE.getDisabled())) System.out.println("== disabled, not clicked: " + text);
                    else click.getAction().invoke();
                    return;
                }
            }
        }
        throw new IllegalArgumentException("nothing clickable at " + text);
    }

    /* Clicks the first clickable node after the node with that text (an icon button with no text). */
    private void cnext(String text) {
        List<SemanticsNode> nodes = semantics();
        // Takes the first click action that follows the labelled node in pre-order.
        for (int i = nodes.indexOf(node(nodes, text)) + 1; i < nodes.size(); i++) {
            AccessibilityAction<Function0<Boolean>> click = prop(nodes.get(i), SemanticsActions.INSTANCE.getOnClick());
            if (click != null && click.getAction() != null) {
                click.getAction().invoke();
                return;
            }
        }
        throw new IllegalArgumentException("nothing clickable after " + text);
    }

    /* SetText on the field with that label: the field itself, or the first field after the label. */
    private void ctype(String label, String value) {
        List<SemanticsNode> nodes = semantics();
        // The search starts at the labelled node itself, so a field carrying its own label text is
        // used directly.
        for (int i = nodes.indexOf(node(nodes, label)); i < nodes.size(); i++) {
            AccessibilityAction<Function1<AnnotatedString, Boolean>> set = prop(nodes.get(i), SemanticsActions.INSTANCE.getSetText());
            if (set != null && set.getAction() != null) {
                // The new value has no styles.
                set.getAction().invoke(new AnnotatedString(value, Collections.emptyList(), Collections.emptyList()));
                return;
            }
        }
        throw new IllegalArgumentException("no Compose field " + label);
    }

    private static void dump(SemanticsNode n, String indent) {
        String t = texts(n);
        AnnotatedString value = prop(n, SemanticsProperties.INSTANCE.getEditableText());
        boolean click = prop(n, SemanticsActions.INSTANCE.getOnClick()) != null;
        boolean field = prop(n, SemanticsActions.INSTANCE.getSetText()) != null;
        // Nodes with no text, click or field are not printed and add no indent for their children.
        boolean shown = !t.isEmpty() || click || field;
        if (shown) {
            System.out.println(indent + "[" + (field ? "field" : click ? "button" : "text") + "] \"" + t + "\""
                    + (value != null ? " = \"" + value.getText() + "\"" : ""));
        }
        for (SemanticsNode c : n.getChildren()) dump(c, shown ? indent + "  " : indent);
    }

    // ── showing ──────────────────────────────────────────────

    private static void idle() {
        // background work runs on real threads; the main looper's clock moves 1 s a round
        for (int i = 0; i < 5; i++) {
            try {
                // Five rounds of a 50 ms real sleep and a 1 s clock advance: about 250 ms of real
                // time and 5 s of looper time per call.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // The interrupt flag is restored.
                Thread.currentThread().interrupt();
            }
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
            noteSnackbars();
        }
    }

    /* A short snackbar is gone within the step's seconds: each one shown is noted for show(). */
    private static void noteSnackbars() {
        // All windows are searched, not only the top screen's, so any snackbar shown is noted.
        for (View v : views(allRoots(), v -> v instanceof SnackbarContentLayout)) {
            String text = String.valueOf(((SnackbarContentLayout) v).getMessageView().getText());
            // Each distinct text is noted once until show empties the list.
            if (!snackbars.contains(text)) snackbars.add(text);
        }
    }

    /**
     * Static so the static idle and noteSnackbars can fill it.
     */
    private static final List<String> snackbars = new ArrayList<>();

    @SuppressWarnings("unchecked")
    private static List<View> allRoots() {
        try {
            // The window manager's list of root views is read by reflection and copied, so later
            // removals do not touch it.
            Class<?> g = Class.forName("android.view.WindowManagerGlobal");
            Object inst = g.getMethod("getInstance").invoke(null);
            Field f = g.getDeclaredField("mViews");
            f.setAccessible(true);
            return new ArrayList<>((List<View>) f.get(inst));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /* The windows over the top screen: its own and the dialogs and pop-ups still shown; the
       windows of the screens below (their dialogs too) are hidden behind it. */
    private List<View> roots() {
        List<View> roots = allRoots();
        List<Activity> below = new ArrayList<>();
        for (int i = 0; i < stack.size() - 1; i++) below.add(stack.get(i).controller.get());
        // The decor views of lower screens are removed, then any window whose context unwraps to a
        // lower screen, such as that screen's dialogs.
        for (Activity a : below) roots.remove(a.getWindow().getDecorView());
        roots.removeIf(r -> below.contains(activityOf(r.getContext())));
        return roots;
    }

    private static Activity activityOf(Context c) {
        while (c instanceof android.content.ContextWrapper && !(c instanceof Activity)) c = ((android.content.ContextWrapper) c).getBaseContext();
        return c instanceof Activity ? (Activity) c : null;
    }

    private void show(String title) throws Exception {
        // Pending starts and finishes are applied first, so the printed screen is the real top.
        Activity a = current();
        System.out.println("== " + title + " (" + a.getClass().getSimpleName() + ")");
        List<View> roots = roots();
        for (View r : roots) dump(r, "  ");
        for (View c : views(roots, v -> v instanceof ViewRootForTest)) {
            System.out.println("  compose:");
            dump(((ViewRootForTest) c).getSemanticsOwner().getUnmergedRootSemanticsNode(), "    ");
        }
        NotificationManager nm = a.getSystemService(NotificationManager.class);
        for (Notification n : Shadows.shadowOf(nm).getAllNotifications()) {
            System.out.println("  notification: " + n.extras.getCharSequence(Notification.EXTRA_TITLE) + " | " + n.extras.getCharSequence(Notification.EXTRA_TEXT));
        }
        // Only the latest toast is printed.
        if (ShadowToast.getLatestToast() != null) System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        for (String text : snackbars) System.out.println("  snackbar: " + text);
        // Emptied so the next step lists only its own snackbars.
        snackbars.clear();
        // 360x640 dp at xxhdpi (3x) gives 1080x1920 pixels, the size the qualifiers set.
        int w = 1080, h = 1920;
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        for (View r : roots) {
            // A window never laid out is measured and laid out at the full screen size.
            if (r.getWidth() == 0) {
                r.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
                r.layout(0, 0, w, h);
            }
            canvas.save();
            // Windows are centred horizontally. Full-width ones draw from the top, narrower ones
            // are also centred vertically: a 900x600 window is moved by 90 and 660.
            canvas.translate((w - r.getWidth()) / 2f, r.getWidth() == w ? 0 : (h - r.getHeight()) / 2f);
            r.draw(canvas);
            canvas.restore();
        }
        // -Dshots changes the folder.
        File out = new File(System.getProperty("shots", "target/screenshots"), "step" + (shot++) + ".png");
        out.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("  png: " + out.getAbsolutePath());
    }

    private static void dump(View v, String indent) {
        // Views that are not VISIBLE are skipped along with their subtrees.
        if (v.getVisibility() != View.VISIBLE) return;
        String id = "";
        if (v.getId() != View.NO_ID) {
            try {
                // An id with no resource entry (such as one made at run time) throws here and is
                // printed without a name.
                id = " #" + v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException e) {
                id = "";
            }
        }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        if (v instanceof EditText && ((EditText) v).getHint() != null) text += " hint \"" + ((EditText) v).getHint() + "\"";
        if (v.getContentDescription() != null) text += " desc \"" + v.getContentDescription() + "\"";
        // Only views with an id name or some text are printed.
        if (!id.isEmpty() || !text.isEmpty()) System.out.println(indent + v.getClass().getSimpleName() + id + text);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Children are indented further only below views that were printed.
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + (id.isEmpty() && text.isEmpty() ? "" : "  "));
        }
    }
}
