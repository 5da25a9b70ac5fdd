/*
 * Checks the preferences store: values read back from its in-memory cache at once, while a new
 * store on the same "thieves" file sees only what was committed, and pause flushes pending writes.
 * next() opens such a fresh store on each call.
 */
package com.app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.zaldelix.thieves.ThievesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The "preferences" store: served from its cache, written to the "thieves" file in order. */
@RunWith(RobolectricTestRunner.class)
public class PreferencesStoreTest {
    private static PreferencesStore next() {
        return new PreferencesStore(RuntimeEnvironment.getApplication(), "thieves");
    }

    @Test
    public void gameWritesAndPauseFlushes() {
        ActivityController<ThievesActivity> c = Robolectric.buildActivity(ThievesActivity.class).setup();
        PreferencesStore s = ((PreferencesWrapper) c.get().glView.jniManager.get(ZView.PREFERENCES_KEY)).store;
        assertSame(c.get().glView.getPreferences(), s);
        // Thirty 100,000-character writes with commit set fill the write queue before the final
        // value "x"; reading "x" after the flush shows writes land in order.
        String big = new String(new char[100000]).replace('\0', 'x');
        for (int i = 0; i < 30; i++) {
            s.putString("s", big, true);
        }
        s.putInt("n", 30, true);
        s.putString("s", "x", false);
        s.putBoolean("b", true, false);
        s.putFloat("f", 1.5f, false);
        s.putLong("l", 1L << 40, true);
        // The loop runs the same checks twice: first on the live store's cache, then, after pause
        // logs "flush" first, on a fresh store reading the file.
        for (PreferencesStore p : new PreferencesStore[] {s, null}) {
            if (p == null) {
                ShadowLog.clear();
                c.pause();
                assertEquals("flush", ShadowLog.getLogsForTag("FileCloudStorage").get(0).msg);
                p = next();
            }
            assertEquals(30, p.getInt("n"));
            assertEquals("x", p.getString("s"));
            assertEquals(true, p.getBoolean("b"));
            assertEquals(1.5f, p.getFloat("f"), 0);
            assertEquals(1L << 40, p.getLong("l"));
        }
    }

    @Test
    public void gettersFollowTheirTypeRules() {
        PreferencesStore s = next();
        s.putFloat("tf", 2.7f, false);
        s.putInt("ti", 7, false);
        // Across types, float 2.7 read as int truncates to 2, an int read as long gives 0, as
        // string "7" and as boolean false; missing keys give the default or null.
        assertEquals(2, s.getInt("tf"));
        assertEquals(0, s.getLong("ti"));
        assertEquals("7", s.getString("ti"));
        assertFalse(s.getBoolean("ti"));
        assertEquals(5, s.getInt("none", 5));
        assertNull(s.getString("none"));
    }

    @Test
    public void newStoreReadsOnlyWhatWasCommitted() {
        PreferencesStore s = next();
        for (String k : new String[] {"p.a", "p.b", "q", "r"}) {
            s.putInt(k, 1, false);
        }
        s.commitAsync();
        s.removeByPrefix("p.", false);
        // remove with commit writes everything pending, including the prefix removal, while r is
        // still 1; the later r = 2 reaches the file only with commit().
        s.remove("q", true);
        s.putInt("r", 2, false);
        assertNull(s.getString("p.b"));
        s.waitForPending();
        PreferencesStore t = next();
        assertEquals("[null, null, null, 1]", String.valueOf(java.util.Arrays.asList(
                t.getString("p.a"), t.getString("p.b"), t.getString("q"), t.getString("r"))));
        s.commit();
        assertEquals(2, next().getInt("r"));
        s.putInt("x", 3, false);
        // clear with commit wipes the file, so x, put without commit, never reaches it.
        s.clear(true);
        assertNull(s.getString("r"));
        s.waitForPending();
        t = next();
        assertNull(t.getString("r"));
        assertNull(t.getString("x"));
    }
}
