/*
 * Answers the game's popups as a user would and reads the results sent to the game from the game
 * log. Dialogs are found through the shadow's latest alert dialog, and each press or cancel is
 * followed by idling the main looper so posted result handlers run before the log is read. Popups
 * come from the activities service of a launched game; the review prompt comes from its own
 * service.
 */
package com.app.bridge;

import static android.app.AlertDialog.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.EditText;

import com.zaldelix.thieves.ThievesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** The game's popups, activity and video starts and review prompt, answered as a user would. */
@RunWith(RobolectricTestRunner.class)
public class PopupsTest {
    static AlertDialog shown() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static void press(int button) {
        shown().getButton(button).performClick();
        // Click handlers can post work to the main looper; idling runs it so the result is logged.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static ZActivities activities() throws Exception {
        return (ZActivities) KeyboardTest.launch().jniManager.get(ZView.ACTIVITIES_KEY);
    }

    @Test
    public void okAndConfirmPopupsReportTheirAnswers() throws Exception {
        ZActivities z = activities();
        int m = GameLog.mark();
        z.showOkPopup("T", "M");
        press(BUTTON_NEUTRAL);
        z.showOkPopup("T", "M");
        shown().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        String f = "systemOKCancelPopupFinished(false)";
        // Each batch ends with a false result, so waiting for the false line waits for the whole
        // batch; the mark is reset between batches so an earlier false cannot satisfy the wait.
        List<String> l = GameLog.await(m, f);
        m = GameLog.mark();
        z.showConfirmPopup("T", "M", "Go", "Stay");
        // The third label goes on the positive button and the fourth on the negative one.
        assertEquals("Stay", shown().getButton(BUTTON_NEGATIVE).getText());
        press(BUTTON_POSITIVE);
        z.showConfirmPopup("T", "M", "Go", "Stay");
        press(BUTTON_NEGATIVE);
        l.addAll(GameLog.await(m, f));
        m = GameLog.mark();
        z.showConfirmPopup("T", "M", "Go", "Stay");
        shown().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        l.addAll(GameLog.await(m, f));
        // OK pressed gives true and cancelled false; confirm's positive gives true, its negative
        // and cancel false.
        assertEquals("[true, false, true, false, false]", l.toString().replace("systemOKCancelPopupFinished(", "").replace(")", ""));
    }

    @Test
    public void textPopupVetsEditsAndReportsTheText() throws Exception {
        ZActivities z = activities();
        int m = GameLog.mark();
        // With the last argument 1 the popup ignores back and stays shown; with 0, below, back
        // closes it and the game gets null. An empty message leaves no message view, and the third
        // argument becomes the field's hint.
        z.showTextPopup("T", "", "name", 1);
        ShadowAlertDialog d = shadowOf(shown());
        EditText e = (EditText) d.getView();
        assertEquals("T|name", d.getTitle() + "|" + e.getHint());
        assertNull(shown().findViewById(android.R.id.message));
        shown().onBackPressed();
        assertTrue(shown().isShowing());
        e.getText().insert(0, "ab");
        press(BUTTON_POSITIVE);
        z.showTextPopup("T", "M", null, 0);
        assertEquals("M", shadowOf(shown()).getMessage());
        shown().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // The vetting call carries an empty id, unlike keyboard fields, which carry their instance
        // id.
        assertEquals(Arrays.asList("nativeShouldChangeText(, ab, 0, 0)", "systemTextPopupFinished(ab)",
                "systemTextPopupFinished(null)"), GameLog.await(m, "systemTextPopupFinished(null)"));
    }

    @Test
    public void startsActivitiesAndTheVideo() throws Exception {
        ZActivities z = activities();
        z.startActivity(ThievesActivity.class.getName());
        assertEquals(ThievesActivity.class.getName(), shadowOf(z.activity).getNextStartedActivity().getComponent().getClassName());
        // Every source reports a 100 ms duration, so the 200 ms idle below covers the end of
        // playback.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(100, 0));
        for (String movie : new String[] {"beep.wav", "missing.mp4"}) {
            ((ZVideoPlayer) z.activity.glView.jniManager.get(ZView.VIDEO_PLAYER_KEY)).playVideo(movie, true);
            Intent i = shadowOf(z.activity).getNextStartedActivityForResult().intent;
            assertEquals(ZVideoActivity.class.getName(), i.getComponent().getClassName());
            assertTrue(i.getStringExtra("moviePath").equals(movie) && i.getBooleanExtra("mute", false));
            Activity v = Robolectric.buildActivity(ZVideoActivity.class, i).setup().get();
            SurfaceView s = (SurfaceView) ((ViewGroup) v.findViewById(android.R.id.content)).getChildAt(0);
            // The shadow surface does not call its callbacks by itself, so each registered one is
            // told directly.
            for (SurfaceHolder.Callback c : shadowOf(s).getFakeSurfaceHolder().getCallbacks()) {
                c.surfaceCreated(s.getHolder());
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            assertTrue(v.isFinishing());
            // Both runs finish the activity; beep.wav ends with RESULT_OK, the other name with
            // RESULT_CANCELED.
            assertEquals(movie.equals("beep.wav") ? Activity.RESULT_OK : Activity.RESULT_CANCELED, shadowOf(v).getResultCode());
        }
    }

    @Test
    public void reviewPromptButtonsReachTheGame() throws Exception {
        ZReviewRequest r = (ZReviewRequest) KeyboardTest.launch().jniManager.get(ZView.REVIEW_REQUEST_KEY);
        int m = GameLog.mark();
        for (int b : new int[] {BUTTON_POSITIVE, BUTTON_NEGATIVE, BUTTON_NEUTRAL}) {
            r.showReviewRequest("T", "B", "Yes", "Later", "Never");
            // Positive carries "Yes", neutral "Later", negative "Never".
            assertEquals("Yes|Later|Never", shown().getButton(BUTTON_POSITIVE).getText() + "|"
                    + shown().getButton(BUTTON_NEUTRAL).getText() + "|" + shown().getButton(BUTTON_NEGATIVE).getText());
            press(b);
        }
        // Three presses log four lines; waiting for the last expected one means all have arrived.
        assertEquals(Arrays.asList("pressedYes()", "pressedDontAsk()", "pressedDontAsk()", "pressedRemindMeLater()"),
                GameLog.await(m, "pressedRemindMeLater()"));
    }
}
