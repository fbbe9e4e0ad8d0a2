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

import app.gallery.util.AppPrefs;
import c.b.k.y7;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import pelvifen.galleryeditor.photoscreen.smartviewcast.activity.First_Activity;

/**
 * The start (First_Activity with Pro_App from the manifest) and the VPN set-up with both sign-ins,
 * the partner server being a local MockWebServer.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final MockWebServer server = new MockWebServer();
    private Pro_App app;

    @Before
    public void setUp() throws Exception {
        server.start();
        app = Pro_App.getInstance();
        app.loginUrl = server.url("/").toString();
        Pro_App.appOpenAdCallback = null;
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static String token() {
        return app().getSharedPreferences(AppPrefs.PREFS_NAME, Context.MODE_PRIVATE).getString(AppPrefs.KEY_TOKEN, "");
    }

    private static Pro_App app() {
        return Pro_App.getInstance();
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    private void partnerAnswerKeepsVpnToken(MockResponse answer) throws Exception {
        server.enqueue(answer);
        app.initSdk();
        waitFor(() -> !ShadowLog.getLogsForTag("ScratchActivity1").isEmpty());
        Thread.sleep(200);
        // The token is still the one the VPN sign-in stored (a UUID), not the partner's.
        UUID.fromString(token());
    }

    @Test
    public void startRunsVpnSetUpSignInsAndFirstAdLoad() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"status\":\"OK\",\"access_token\":\"partner-token\"}"));

        Robolectric.buildActivity(First_Activity.class).setup();

        NotificationManager nm = app.getSystemService(NotificationManager.class);
        assertNotNull(nm.getNotificationChannel(Pro_App.CHANNEL_ID));
        assertNotNull(app.vpnClient);
        assertSame(y7.b(), app.vpnClient);
        assertNotNull(Pro_App.appOpenAdCallback);
        assertEquals("/login?login=YOUR_CARRIER_ID&password=YOUR_PARTNER_PASSWORD",
                server.takeRequest().getPath());
        waitFor(() -> token().equals("partner-token"));
    }

    @Test
    public void partnerAnswerNotOkOrHttpErrorKeepsEarlierToken() throws Exception {
        partnerAnswerKeepsVpnToken(new MockResponse().setBody("{\"status\":\"ERROR\",\"access_token\":\"bad-token\"}"));
        ShadowLog.clear();
        partnerAnswerKeepsVpnToken(new MockResponse().setResponseCode(500).setBody("{\"status\":\"OK\",\"access_token\":\"bad-token\"}"));
    }
}
