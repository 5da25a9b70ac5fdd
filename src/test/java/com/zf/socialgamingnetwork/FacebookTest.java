/*
 * Exercises ZFacebook against the real Facebook SDK with no network: each test launches the
 * activity with no cached token, calls game-facing methods and compares the lines the game gets
 * after a log mark. Login answers come through the shadowed activity result, Graph replies from a
 * fake HttpURLConnection, and the invite dialog's WebView is driven by hand.
 */
package com.zf.socialgamingnetwork;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.*;
import android.util.Log;
import android.webkit.WebView;

import com.app.bridge.*;
import com.facebook.*;
import com.facebook.widget.WebDialog;
import com.zaldelix.thieves.ThievesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.io.*;
import java.lang.reflect.*;
import java.net.*;
import java.util.*;
import java.util.function.BooleanSupplier;

/** Facebook through the real SDK, offline. */
@RunWith(RobolectricTestRunner.class)
public class FacebookTest {
	private ThievesActivity a;

	/** No token cached (in the SDK's first context). */
	private ZFacebook launch() {
		// Clearing the SDK's token cache and active session keeps one test's token from reaching
		// the next.
		new Session(RuntimeEnvironment.getApplication()).closeAndClearTokenInformation();
		Session.setActiveSession(null);
		a = Robolectric.buildActivity(ThievesActivity.class).setup().get();
		return (ZFacebook) Services.get(a, ZView.FACEBOOK_KEY);
	}

	private Session open() {
		// Opens a session from the made-up token "tok" without a network call, after which
		// isTokenCached reports true.
		return Session.openActiveSessionWithAccessToken(a, AccessToken.createFromExistingAccessToken("tok", null, null, null, null), null);
	}

	/** Idles the main looper until done (5 s at most). */
	private static boolean until(BooleanSupplier done) throws Exception {
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
			ShadowLooper.idleMainLooper();
			Thread.sleep(50);
		}
		return done.getAsBoolean();
	}

	/** The game gets just these lines after the mark. */
	private static void expect(int mark, String... lines) throws Exception {
		// Waits for at least as many lines as expected, then compares the exact list, so extra or
		// reordered lines fail.
		until(() -> GameLog.since(mark).size() >= lines.length);
		assertEquals(Arrays.asList(lines), GameLog.since(mark));
	}

	@Test
	public void loginWithoutTokenOrCancelledLogsOut() throws Exception {
		ZFacebook fb = launch();
		int m = GameLog.mark();
		fb.login(new ArrayList<>(Arrays.asList("email")), false);
		// With no token and no UI allowed, login goes straight to onLoggedOut.
		expect(m, "onLoggedOut()");
		for (int i = 1; i <= 2; i++) { // the second after the cancel closed the session
			fb.login(new ArrayList<>(Arrays.asList("email", "user_friends")), true);
			Intent login = shadowOf(a).getNextStartedActivity();
			Object r = login.getSerializableExtra("request");
			// getPermissions is read by reflection because it is not accessible from here.
			Method p = r.getClass().getDeclaredMethod("getPermissions");
			p.setAccessible(true);
			assertEquals(LoginActivity.class.getName() + "[email, user_friends]", login.getComponent().getClassName() + p.invoke(r));
			shadowOf(a).receiveResult(login, Activity.RESULT_CANCELED, null);
			// m + i skips the lines already checked, one per earlier round.
			expect(m + i, "onLoggedOut()");
		}
		assertFalse(fb.isTokenCached());
	}

	/** A Graph reply that the SDK reads as the server's. */
	private static HttpURLConnection reply(String json) throws Exception {
		return new HttpURLConnection(new URL("http://127.0.0.1/")) {
			public InputStream getInputStream() { return new ByteArrayInputStream(json.getBytes()); }
			public int getResponseCode() { return 200; }
			public void connect() { }
			public void disconnect() { }
			public boolean usingProxy() { return false; }
		};
	}

	@Test
	public void graphOutcomesReachGame() throws Exception {
		ZFacebook fb = launch();
		int m = GameLog.mark();
		fb.requestUserInfo();
		fb.requestUserFriendsInfo();
		fb.requestUserData("42");
		expect(m, "userDataLoadError()");
		Session s = open();
		assertTrue(fb.isTokenCached());
		fb.requestUserInfo();
		fb.requestUserData("42");
		fb.requestUserFriendsInfo();
		// Counted from the same mark, the game has three userDataLoadError lines across both
		// rounds of requests.
		expect(m, "userDataLoadError()", "userDataLoadError()", "userDataLoadError()");
		assertTrue(until(() -> ShadowLog.getLogsForTag("ZFacebook").stream().filter(l -> l.type == Log.ERROR).count() == 2));
		// executeConnectionAndWait runs the batch on the fake connection and hands the parsed
		// reply to the callback, so the friends list becomes [1 A, 2 B].
		Request.executeConnectionAndWait(reply("{\"data\":[{\"id\":\"1\",\"name\":\"A\"},{\"id\":\"2\",\"name\":\"B\"}]}"),
				new RequestBatch(Request.newMyFriendsRequest(s, new FriendsRequestCallback(fb, s))));
		Request.executeConnectionAndWait(reply("{\"name\":\"C\"}"),
				new RequestBatch(Request.newGraphPathRequest(s, "3", new GraphPathCallback(new UserDataRequestTask(fb, "3")))));
		// m + 3 skips the three error lines.
		expect(m + 3, "friendsListLoaded([1 A, 2 B])", "userDataLoaded(3, C)");
	}

	@Test
	public void inviteShowsRequestsDialogAndReportsResult() throws Exception {
		ZFacebook fb = launch();
		open();
		fb.inviteFriends("T", "M", Collections.singletonMap("to", "1,2"));
		Field f = WebDialog.class.getDeclaredField("webView");
		f.setAccessible(true);
		WebView w = (WebView) f.get(ShadowDialog.getLatestDialog());
		String url = shadowOf(w).getLastLoadedUrl();
		// The comma in the to value is percent-encoded as %2C in the dialog URL.
		assertTrue(url, url.contains("apprequests?") && url.contains("title=T") && url.contains("message=M") && url.contains("to=1%2C2"));
		int m = GameLog.mark();
		// The fbconnect success URL with request 9 and to[0]=1, to[1]=2 reaches the game as
		// inviteSent([1, 2]).
		shadowOf(w).getWebViewClient().shouldOverrideUrlLoading(w, "fbconnect://success?request=9&to%5B0%5D=1&to%5B1%5D=2");
		InviteCompleteListener l = new InviteCompleteListener(new InviteDialogTask(fb, null));
		// A cancelled dialog reports inviteError.
		l.onComplete(null, new FacebookOperationCanceledException());
		l.onComplete(new Bundle(), null); // no request id
		expect(m, "inviteSent([1, 2])", "inviteError()", "inviteError()");
	}
}
