/*
 * Points Pro_App's loginUrl at a local MockWebServer, then runs initSdk either through
 * First_Activity or directly. initSdk first signs in to the VPN service, storing a UUID under
 * token, then posts the partner login. A reply with status OK replaces the stored token with
 * access_token, while another status or an HTTP error leaves the VPN token in place. The partner
 * answer is handled off the calling thread, so the tests poll for its effect.
 */
package pelvifen.galleryeditor.photoscreen.smartviewcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;
import android.content.Context;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.UUID;

import c.b.k.y7;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import pelvifen.galleryeditor.photoscreen.smartviewcast.activity.First_Activity;

/**
 * The start (First_Activity with Pro_App from the manifest) and the VPN set-up with both sign-ins,
 * the partner server being a local MockWebServer.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * JUnit makes a new instance per test, so each test gets its own server and request queue.
     */
    private final MockWebServer server = new MockWebServer();
    private Pro_App app;

    @Before
    public void setUp() throws Exception {
        server.start();
        app = Pro_App.getInstance();
        // Set before initSdk runs, so the login request goes to this server.
        app.loginUrl = server.url("/").toString();
        Pro_App.appOpenAdCallback = null;
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private String token() {
        return app.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).getString("token", "");
    }

    /**
     * Polls every 50 ms for up to 200 tries, about ten seconds, then asserts, so a timeout fails
     * the test.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    private void partnerAnswerKeepsVpnToken(MockResponse answer) throws Exception {
        app.initSdk();
        String vpnToken = token();
        // The server holds the partner's answer until it is enqueued, so the VPN token is stored first.
        server.enqueue(answer);
        // Waits for a log under the ScratchActivity1 tag, then another 200 ms, before checking
        // that the token did not change.
        waitFor(() -> !ShadowLog.getLogsForTag("ScratchActivity1").isEmpty());
        Thread.sleep(200);
        // UUID.fromString throws unless the stored token is a UUID, which shows it came from the
        // VPN sign-in.
        UUID.fromString(vpnToken);
        assertEquals(vpnToken, token());
    }

    @Test
    public void startRunsVpnSetUpSignInsAndFirstAdLoad() throws Exception {
        // The VPN sign-in finishes during start-up, so a UUID token is stored before the partner
        // answer is even queued.
        Robolectric.buildActivity(First_Activity.class).setup();
        UUID.fromString(token());
        server.enqueue(new MockResponse().setBody("{\"status\":\"OK\",\"access_token\":\"partner-token\"}"));

        NotificationManager nm = app.getSystemService(NotificationManager.class);
        assertNotNull(nm.getNotificationChannel(Pro_App.CHANNEL_ID));
        assertNotNull(app.vpnClient);
        // app.vpnClient is the same object y7.b() returns.
        assertSame(y7.b(), app.vpnClient);
        assertNotNull(Pro_App.appOpenAdCallback);
        RecordedRequest login = server.takeRequest();
        assertEquals("POST /login", login.getMethod() + " " + login.getPath());
        assertEquals("login=YOUR_CARRIER_ID&password=YOUR_PARTNER_PASSWORD", login.getBody().readUtf8());
        waitFor(() -> token().equals("partner-token"));
    }

    @Test
    public void partnerAnswerNotOkOrHttpErrorKeepsEarlierToken() throws Exception {
        // A non-OK status and an HTTP 500 both keep the VPN token, even when the 500 body says OK.
        // ShadowLog is cleared so the second wait sees only its own log.
        partnerAnswerKeepsVpnToken(new MockResponse().setBody("{\"status\":\"ERROR\",\"access_token\":\"bad-token\"}"));
        ShadowLog.clear();
        partnerAnswerKeepsVpnToken(new MockResponse().setResponseCode(500).setBody("{\"status\":\"OK\",\"access_token\":\"bad-token\"}"));
    }
}
