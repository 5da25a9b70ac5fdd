/*
 * Drives the game activity under Robolectric as a player or the system would, and checks which
 * native calls reach the game by reading the game log. launch() runs before each test and moves
 * the shared mark m past everything startup wrote, so each test sees only its own lines. game() is
 * the only place m advances, so successive calls return disjoint slices; pr() and frame() build on
 * it.
 */
package com.app.bridge;

import static android.telephony.TelephonyManager.*;
import static android.view.MotionEvent.*;
import static com.app.bridge.TouchPhase.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.zaldelix.thieves.ThievesActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

/** Frames, input and the lifecycle reach the game, driven as a player or the system would. */
@RunWith(RobolectricTestRunner.class)
public class GameLoopTest {
    /**
     * The exact log lines of the game's pause and resume; pr() keeps only these, so tests can
     * compare pause and resume sequences.
     */
    static final String P = "nativeOnPause()", R = "nativeOnResume()";
    ActivityController<ThievesActivity> c;
    ZView v;
    ZRenderer r;
    List<String> launch;
    int m;

    @Before
    public void launch() throws Exception {
        m = GameLog.mark();
        // setup() creates, starts and resumes the activity, and window focus is granted too;
        // launch is later checked to hold exactly one resume.
        c = Robolectric.buildActivity(ThievesActivity.class).setup().windowFocusChanged(true);
        v = c.get().glView;
        r = (ZRenderer) v.jniManager.get("renderer");
        // Read before any frame is drawn, so launch holds only the pause and resume lines caused
        // by startup.
        launch = pr();
        // Clearing the queue and drawing one frame consumes whatever the clear queued, so every
        // test starts with no pending touches.
        r.clearTouchQueue();
        frame();
    }

    /** The game's lines since the last call, once the GL thread has run what was queued. */
    List<String> game() throws Exception {
        // The latch runs on the GL thread after every event queued before it, so once it counts
        // down their log lines are written; after five seconds the read goes ahead anyway.
        CountDownLatch l = new CountDownLatch(1);
        v.queueEvent(l::countDown);
        l.await(5, TimeUnit.SECONDS);
        List<String> s = GameLog.since(m);
        m += s.size();
        return s;
    }

    List<String> pr() throws Exception {
        List<String> s = game();
        s.removeIf(x -> !x.equals(P) && !x.equals(R));
        return s;
    }

    /**
     * The frame is drawn on the test thread with no GL context, then game() also collects anything
     * queued to the GL thread.
     */
    List<String> frame() throws Exception {
        r.onDrawFrame(null);
        return game();
    }

    void call(int state) {
        shadowOf((android.telephony.TelephonyManager) c.get().getSystemService(Context.TELEPHONY_SERVICE)).setCallState(state);
    }

    boolean soundCallPaused() {
        return ((ZSoundPlayer) v.jniManager.get(ZView.SOUND_PLAYER_KEY)).suspendedByCall;
    }

    /** The tags that logged msg, in order. */
    static List<String> told(String msg) {
        return ShadowLog.getLogs().stream().filter(l -> l.msg.equals(msg)).map(l -> l.tag).collect(Collectors.toList());
    }

    /** A touch on the view; xyid holds x, y and id of each pointer. */
    void touch(int action, float... xyid) {
        // Each pointer takes three floats, so touch(ACTION_MOVE, 11, 21, 0, 31, 41, 1, 9, 9, 5)
        // makes n = 3 pointers with ids 0, 1 and 5.
        int n = xyid.length / 3;
        PointerProperties[] p = new PointerProperties[n];
        PointerCoords[] k = new PointerCoords[n];
        for (int i = 0; i < n; i++) {
            p[i] = new PointerProperties();
            p[i].id = (int) xyid[3 * i + 2];
            k[i] = new PointerCoords();
            k[i].x = xyid[3 * i];
            k[i].y = xyid[3 * i + 1];
        }
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, n, p, k, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    @Test
    public void touchesReachGameOnNextFrame() throws Exception {
        touch(ACTION_DOWN, 10, 20, 0);
        // Adding 256 puts pointer index 1 in the action, since Android shifts the pointer index
        // left by 8 bits.
        touch(ACTION_POINTER_DOWN | 256, 10, 20, 0, 30, 40, 1);
        touch(ACTION_MOVE, 11, 21, 0, 31, 41, 1, 9, 9, 5);
        touch(ACTION_MOVE, 12, 22, 0, 32, 42, 1, 9, 9, 5);
        touch(ACTION_POINTER_UP | 256, 12, 22, 0, 33, 43, 1);
        touch(ACTION_UP, 13, 23, 0);
        // Dispatch only queues touches; nothing reaches the game until a frame drains them.
        assertEquals(List.of(), game());
        // Lines are grouped by pointer id, with phase 0 for down, 1 for move and 2 for up; pointer
        // 0's two moves merge into one carrying the later position (12, 22).
        assertEquals(List.of("nativePassTouch(10, 20, 0, 0)", "nativePassTouch(12, 22, 0, 1)", "nativePassTouch(13, 23, 0, 2)",
                "nativePassTouch(30, 40, 1, 0)", "nativePassTouch(32, 42, 1, 1)", "nativePassTouch(33, 43, 1, 2)"),
                frame().subList(0, 6));
    }

    @Test
    public void clearTouchQueueCancelsTouchesInProgress() throws Exception {
        touch(ACTION_DOWN, 10, 20, 0);
        frame();
        r.clearTouchQueue();
        List<String> f = frame();
        // The touch still down when the queue is cleared is ended with phase 3 at both coordinates
        // -1e+06, and that frame logs three lines in all.
        assertEquals("nativePassTouch(-1e+06, -1e+06, 0, 3)", f.get(0));
        assertEquals(3, f.size());
    }

    @Test
    public void queueKeepsDownMovesUpAndMergesQueuedMoves() {
        TouchEventQueue q = new TouchEventQueue();
        q.addEvent(MOVE, 0, 0);
        q.addEvent(UP, 0, 0);
        q.cancel();
        assertFalse(q.hasEvents());
        q.addEvent(DOWN, 1, 1);
        q.addEvent(DOWN, 2, 2);
        q.addEvent(MOVE, 3, 3);
        q.addEvent(MOVE, 4, 4);
        // Only one DOWN entry precedes the merged moves, so the drained list's second event is the
        // move at x 4.
        assertEquals(4f, q.drain().get(1).x, 0);
        q.addEvent(MOVE, 5, 5);
        q.addEvent(DOWN, 6, 6);
        q.cancel();
        q.addEvent(UP, 7, 7);
        assertEquals("MOVE:MOVE->CANCEL->", q.toString());
    }

    @Test
    public void accelerometerIsMappedByRotationBeforeEachFrame() throws Exception {
        SensorManager sm = (SensorManager) c.get().getSystemService(Context.SENSOR_SERVICE);
        Sensor s = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sm).addSensor(s);
        c.pause().resume();
        shadowOf(c.get().getWindowManager().getDefaultDisplay()).setRotation(1);
        shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(s).setValues(new float[] {1, 2, 3}).build());
        // At rotation 1 the values (1, 2, 3) become (-y, -x, z) = (-2, -1, 3), the second row of
        // orientationTable.
        assertTrue(frame().contains("nativePassAccelerometer(-2, -1, 3)"));
    }

    @Test
    public void orientationTable() {
        // Rows for rotations 0 to 3 applied to (x, y, z) = (1, 2, 3): (x, -y, z), (-y, -x, z),
        // (-x, y, z) and (y, x, z).
        float[][] want = {{1, -2, 3}, {-2, -1, 3}, {-1, 2, 3}, {2, 1, 3}};
        float[] o = new float[3];
        for (int i = 0; i < 4; i++) {
            ZRenderer.canonicalOrientationToScreenOrientation(i, new float[] {1, 2, 3}, o);
            assertArrayEquals(want[i], o, 0);
        }
    }

    @Test
    public void fpsBelowSixtyThrottlesFrames() throws Exception {
        r.setFps(20);
        try {
            long t = System.nanoTime();
            r.onDrawFrame(null);
            // At 20 fps a frame period is 50 ms; the check allows 45 ms for timer slack.
            assertTrue(System.nanoTime() - t >= 45_000_000);
        } finally {
            r.setFps(62);
        }
    }

    @Test
    public void activityPauseAndResumeReachGameOnce() throws Exception {
        ShadowLog.clear();
        c.pause();
        assertEquals(List.of(P), pr());
        c.resume();
        assertEquals(List.of(R), pr());
        assertEquals(List.of("ZFacebook", "HockeyApp"), told("onPause"));
        assertEquals(List.of("ZFacebook", "HockeyApp"), told("onResume"));
    }

    @Test
    public void focusLossAndCallPauseGameAndCallSilencesSound() throws Exception {
        c.windowFocusChanged(false);
        assertEquals(List.of(P), pr());
        c.windowFocusChanged(true);
        assertEquals(List.of(R), pr());
        call(CALL_STATE_OFFHOOK);
        assertEquals(List.of(P), pr());
        assertTrue(soundCallPaused());
        call(CALL_STATE_IDLE);
        assertEquals(List.of(R), pr());
        assertFalse(soundCallPaused());
    }

    @Test
    public void gameNeverPausedTwiceNorResumedWhilePausedByAnotherCause() throws Exception {
        // The call pauses (P); the other call states, focus loss and activity pause add nothing
        // while another cause holds; focus regained after the call resumes (R); losing it pauses
        // (P); only the last focus gain, after call and activity pause both ended, resumes (R).
        assertEquals(List.of(R), launch);
        call(CALL_STATE_IDLE);
        call(CALL_STATE_RINGING);
        call(CALL_STATE_OFFHOOK);
        c.windowFocusChanged(false);
        call(CALL_STATE_IDLE);
        c.windowFocusChanged(true);
        c.windowFocusChanged(false);
        call(CALL_STATE_RINGING);
        c.pause();
        call(CALL_STATE_IDLE);
        c.resume();
        c.windowFocusChanged(true);
        assertEquals(List.of(P, R, P, R), pr());
    }

    @Test
    public void keysReachGameAndUntakenBackFinishes() throws Exception {
        for (int code : new int[] {KeyEvent.KEYCODE_MENU, KeyEvent.KEYCODE_BACK}) {
            c.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
            c.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        }
        assertEquals(List.of("nativeMenuPressed()", "nativeBackPressed()"), game());
        // The game logged the back press but did not take it, so the activity finishes.
        assertTrue(c.get().isFinishing());
    }

    @Test
    public void stateGoesToGameAndBack() throws Exception {
        Bundle b = new Bundle();
        c.saveInstanceState(b);
        // A second activity set up from the saved bundle restores it; its lines land after m, so
        // game() sees both save and restore.
        Robolectric.buildActivity(ThievesActivity.class).setup(b);
        List<String> g = game();
        assertTrue(g.toString(), g.contains("nativeSaveState(Bundle)") && g.contains("nativeRestoreState(Bundle)"));
    }

    @Test
    public void destroyWaitsForGameStopsCallsAndTellsListeners() throws Exception {
        c.pause().stop().destroy();
        // Read without game(): destroy returns only after the game has logged its destroy call.
        assertTrue(GameLog.since(m).contains("nativeOnDestroy()"));
        call(CALL_STATE_RINGING);
        // After destroy, call-state changes no longer reach the sound player.
        assertFalse(soundCallPaused());
        assertEquals(List.of("ZFacebook", "HockeyApp"), told("onDestroy"));
    }
}
