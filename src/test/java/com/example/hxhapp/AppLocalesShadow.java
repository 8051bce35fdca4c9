package com.example.hxhapp;

import android.app.Activity;
import android.app.LocaleManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLocaleManager;
import org.robolectric.util.ReflectionHelpers;

/*
 * Stand-in for the device applying a per-app language, which Robolectric's LocaleManager only
 * stores: the app's configuration takes the chosen locales (the device's own for an empty list),
 * and the running screens that are not finishing are recreated in them. Registered in robolectric.properties.
 */
@Implements(LocaleManager.class)
public class AppLocalesShadow extends ShadowLocaleManager {
    @Implementation
    @Override
    protected void setApplicationLocales(String packageName, LocaleList locales) {
        super.setApplicationLocales(packageName, locales);
        LocaleList applied = locales.isEmpty() ? Resources.getSystem().getConfiguration().getLocales() : locales;
        LocaleList.setDefault(applied);
        Resources app = RuntimeEnvironment.getApplication().getResources();
        update(app, applied);
        Map<?, ?> records = ReflectionHelpers.getField(RuntimeEnvironment.getActivityThread(), "mActivities");
        List<Activity> running = new ArrayList<>();
        for (Object r : records.values()) running.add(ReflectionHelpers.getField(r, "activity"));
        for (Activity a : running) {
            if (a.isFinishing()) continue;
            update(a.getResources(), applied);
            a.recreate();
        }
    }

    private static void update(Resources res, LocaleList locales) {
        Configuration c = new Configuration(res.getConfiguration());
        c.setLocales(locales);
        res.updateConfiguration(c, res.getDisplayMetrics());
    }
}
