/*
 * Launches the game activity and checks that every listed service key is registered in the view's
 * registry, the interstitial key is not, and the view is its parent's first child. It then calls
 * the renderer's callbacks directly and reads the game log for the surface size, a single view
 * creation and one draw line per frame.
 */
package com.app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zaldelix.thieves.ThievesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/**
 * The game starts: the activity builds its view, the services are registered, and the renderer
 * reaches the game.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launchRegistersServicesAndDrawsFrames() throws Exception {
        ThievesActivity activity = Robolectric.buildActivity(ThievesActivity.class).setup().get();
        ZView view = activity.glView;
        for (String key : Arrays.asList(ZView.LOADER_KEY, ZView.URL_LOADER_KEY, ZView.EVENT_DISPATCHER_KEY,
                ZView.SOUND_PLAYER_KEY, ZView.VIDEO_PLAYER_KEY, ZView.ACTIVITIES_KEY, ZView.SYSTEM_INFO_KEY,
                ZView.PREFERENCES_KEY, ZView.SAVE_MANAGER_KEY, ZView.ANALYTICS_KEY, ZView.FONT_GENERATOR_FACTORY_KEY,
                ZView.BILLING_KEY, ZView.REVIEW_REQUEST_KEY, ZView.PUSH_LOCAL_SCHEDULER_KEY, ZView.FACEBOOK_KEY,
                ZView.KEYBOARD_MANAGER_KEY, ZView.REWARDS_KEY,
                ZView.PUSH_MANAGER_KEY, "renderer")) {
            assertNotNull(key, view.jniManager.get(key));
        }
        assertNull(view.jniManager.get(ZView.AD_INTERSTITIAL_KEY));
        // Without a parent the expected value would be null and the assertion would fail, so this
        // also requires a parent.
        assertEquals(view, view.getParent() == null ? null : ((android.view.ViewGroup) view.getParent()).getChildAt(0));

        int mark = GameLog.mark();
        view.renderer.onSurfaceCreated(null, null);
        view.renderer.onSurfaceChanged(null, 800, 480);
        view.renderer.onDrawFrame(null);
        view.renderer.onDrawFrame(null);
        List<String> lines = GameLog.since(mark);
        assertTrue(lines.toString(), lines.contains("nativeSurfaceChanged(800, 480)"));
        // Surface creation is called once, so the view-created line appears exactly once; two
        // frames give two draw lines.
        assertEquals(1, lines.stream().filter(l -> l.equals("nativeViewCreated(ZJNIManager, AssetManager)")).count());
        assertEquals(2, lines.stream().filter(l -> l.startsWith("nativeDrawFrame(")).count());
    }
}
