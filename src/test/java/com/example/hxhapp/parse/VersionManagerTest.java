/*
 * Tests VersionManager's per-object version counter. Each bumpVersion raises the count for the
 * record's object id and writes it into the record. A record with no object id adds no entry, and
 * counts are still there after the singleton is rebuilt.
 */
package com.example.hxhapp.parse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import unnamed.BatchRecord;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VersionManagerTest {
    @Test
    public void bumpCountsPerObjectAndSurvivesReload() {
        Context ctx = RuntimeEnvironment.getApplication();
        // Drops the singleton so the first getInstance builds a new one from this test's context.
        VersionManager.instance = null;
        BatchRecord a = new BatchRecord();
        a.setObjectId("a1");
        VersionManager.getInstance(ctx).bumpVersion(a);
        VersionManager.getInstance(ctx).bumpVersion(a);
        assertEquals(2L, a.getVersion());

        BatchRecord unsaved = new BatchRecord();
        VersionManager.getInstance(ctx).bumpVersion(unsaved);
        assertTrue(VersionManager.getInstance(ctx).versionMap.keySet().contains("a1"));
        // The unsaved record added no entry, so a1 is the only key in versionMap.
        assertEquals(1, VersionManager.getInstance(ctx).versionMap.size());

        // A new instance must bring back the count of 2 for a1, so one more bump on a fresh record
        // gives 3.
        VersionManager.instance = null;
        BatchRecord again = new BatchRecord();
        again.setObjectId("a1");
        VersionManager.getInstance(ctx).bumpVersion(again);
        assertEquals(3L, again.getVersion());
    }
}
