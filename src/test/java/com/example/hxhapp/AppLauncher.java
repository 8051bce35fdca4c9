package com.example.hxhapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Not a test: the start. Runs the app in its host, Robolectric (mvn -q test -Pstart). Boots the
 * application, launches -Dactivity=CLASS (default: the manifest's launcher activity), then runs
 * the steps of -Dsteps="click:id;type:id=text;menu:id;back;idle" (or of the file -Dsteps.file,
 * one a line). After the launch and each step it prints the screen as text (views with their id
 * names and texts, dialogs and toasts) and writes the window to target/screenshots/stepN.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    private ActivityController<? extends Activity> controller;
    private int shot;

    @Test
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        String name = System.getProperty("activity", "");
        Intent intent = new Intent();
        if (name.isEmpty()) {
            intent = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
            name = intent.getComponent().getClassName();
        }
        if (name.startsWith(".")) name = ctx.getPackageName() + name;
        intent.setClassName(ctx, name);
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
        controller = Robolectric.buildActivity(cls, intent).setup();
        idle();
        show("launch " + name);
        List<String> steps = new ArrayList<>();
        String file = System.getProperty("steps.file", "");
        if (!file.isEmpty()) steps.addAll(Files.readAllLines(Paths.get(file)));
        for (String s : System.getProperty("steps", "").split(";")) steps.add(s);
        for (String step : steps) {
            step = step.trim();
            if (step.isEmpty() || step.startsWith("#")) continue;
            run(step);
            idle();
            show(step);
        }
    }

    private void run(String step) {
        String verb = step.contains(":") ? step.substring(0, step.indexOf(':')) : step;
        String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
        switch (verb) {
            case "click": find(arg).performClick(); break;
            case "type": {
                String[] p = arg.split("=", 2);
                ((TextView) find(p[0])).setText(p.length > 1 ? p[1] : "");
                break;
            }
            case "menu": {
                Activity a = current();
                a.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(id(arg)));
                break;
            }
            case "back": current().onBackPressed(); break;
            case "idle": break;
            default: throw new IllegalArgumentException("unknown step " + step);
        }
    }

    private Activity current() {
        Intent next = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (next != null && next.getComponent() != null) {
            try {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                System.out.println("== start " + c.getName());
                controller = Robolectric.buildActivity(c, next).setup();
            } catch (ClassNotFoundException e) {
                System.out.println("== start of missing class " + next.getComponent().getClassName());
            }
            next = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return controller.get();
    }

    private static int id(String name) {
        Context ctx = RuntimeEnvironment.getApplication();
        int id = ctx.getResources().getIdentifier(name, "id", ctx.getPackageName());
        if (id == 0) id = ctx.getResources().getIdentifier(name, "id", "android");
        if (id == 0) throw new IllegalArgumentException("no id " + name);
        return id;
    }

    private View find(String name) {
        int id = id(name);
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = roots.get(i).findViewById(id);
            if (v != null && v.isShown()) return v;
        }
        throw new IllegalArgumentException("no visible view " + name);
    }

    private static void idle() {
        // background work runs on real threads; the main looper's clock moves 1 s a round
        for (int i = 0; i < 5; i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        }
    }

    @SuppressWarnings("unchecked")
    private static List<View> roots() {
        try {
            Class<?> g = Class.forName("android.view.WindowManagerGlobal");
            Object inst = g.getMethod("getInstance").invoke(null);
            Field f = g.getDeclaredField("mViews");
            f.setAccessible(true);
            return new ArrayList<>((List<View>) f.get(inst));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private void show(String title) throws Exception {
        current();
        System.out.println("== " + title + " (" + controller.get().getClass().getSimpleName() + ")");
        List<View> roots = roots();
        for (View r : roots) dump(r, "  ");
        if (ShadowToast.getLatestToast() != null) System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        int w = 1080, h = 1920;
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        for (View r : roots) {
            if (r.getWidth() == 0) {
                r.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
                r.layout(0, 0, w, h);
            }
            canvas.save();
            canvas.translate((w - r.getWidth()) / 2f, r.getWidth() == w ? 0 : (h - r.getHeight()) / 2f);
            r.draw(canvas);
            canvas.restore();
        }
        File out = new File(System.getProperty("shots", "target/screenshots"), "step" + (shot++) + ".png");
        out.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("  png: " + out.getAbsolutePath());
    }

    private static void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = "";
        if (v.getId() != View.NO_ID) {
            try {
                id = " #" + v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException e) {
                id = "";
            }
        }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        if (!id.isEmpty() || !text.isEmpty()) System.out.println(indent + v.getClass().getSimpleName() + id + text);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + (id.isEmpty() && text.isEmpty() ? "" : "  "));
        }
    }
}
