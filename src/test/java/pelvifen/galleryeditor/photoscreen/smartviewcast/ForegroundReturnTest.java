/*
 * Drives Pro_App's foreground handling by starting MainActivity, then pausing and stopping it and
 * starting a new one, to mimic leaving and returning to the app. setUp resets Pro_App's static
 * flags, ad and callback, so each test begins as a first launch with no ad loaded. Settings are
 * written straight into the app_prefs file the app reads. The tests check four cases: a loaded
 * app-open ad is used and replaced on return, the promo dialog appears when there is no ad and the
 * promo setting is yes, the first start shows nothing, and a setting of no shows nothing.
 */
package pelvifen.galleryeditor.photoscreen.smartviewcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.appopen.AppOpenAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import pelvifen.galleryeditor.photoscreen.smartviewcast.activity.MainActivity;

/**
 * Pro_App's return to the foreground: the app-open ad, or else the promo dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class ForegroundReturnTest {
    /**
     * The promo dialog picks one of three variants; each header pairs with the artwork at the same
     * index in ART.
     */
    private static final List<String> HEADERS = Arrays.asList("Play Bubble Shooter Game And Win Cash",
            "Play Fruit Chop Game And Win Cash", "Play Car Racing Game And Win Cash");
    private static final int[] ART = {R.drawable.qureka_open2, R.drawable.qureka_open3, R.drawable.qureka_open5};

    /**
     * Controller of the screen currently on top, kept so comeBack can pause and stop it.
     */
    private ActivityController<MainActivity> current;

    @Before
    public void setUp() {
        // Static fields outlive a single test in the same process, so they are reset here.
        Pro_App.firstLaunch = true;
        Pro_App.appOpenAd = null;
        Pro_App.qurekaShowing = false;
        Pro_App.appOpenAdCallback = null;
    }

    private static void store(String key, String value) {
        // commit writes synchronously, so the value is in place before the next activity starts.
        Pro_App.getInstance().getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
                .edit().putString(key, value).commit();
    }

    private Activity start() {
        current = Robolectric.buildActivity(MainActivity.class).setup();
        return current.get();
    }

    /** Sends the app to the background and brings it back with a new screen. */
    private Activity comeBack() {
        current.pause().stop();
        return start();
    }

    private Dialog promoAfterReturn() {
        // With the promo setting stored and no ad loaded, the first start shows nothing and the
        // return shows the dialog.
        store("qureka_app_open", "yes");
        start();
        comeBack();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void returnShowsLoadedAdAndLoadsNext() {
        store("app_open_ad_id", "app-open-unit");
        store("qureka_app_open", "yes");
        // The ad is asserted right after loadAppOpenAd, so loading completes synchronously here.
        Pro_App.loadAppOpenAd(start());
        AppOpenAd first = Pro_App.appOpenAd;
        assertNotNull(first);

        // On return the loaded ad is used instead of the dialog, and a different ad object
        // replaces it.
        comeBack();

        assertFalse(Pro_App.qurekaShowing);
        assertNotNull(Pro_App.appOpenAd);
        assertNotSame(first, Pro_App.appOpenAd);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void returnWithoutAdShowsPromoDialog() {
        Dialog dialog = promoAfterReturn();

        assertTrue(dialog.isShowing());
        assertTrue(Pro_App.qurekaShowing);
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, dialog.getWindow().getAttributes().width);
        // The header text identifies the variant that was drawn; the image background must come
        // from the drawable at the same index.
        int variant = HEADERS.indexOf(((TextView) dialog.findViewById(R.id.tv_header_text)).getText().toString());
        assertTrue(variant >= 0);
        ImageView art = dialog.findViewById(R.id.iv_qureka_img);
        assertEquals(ART[variant], shadowOf(art.getBackground()).getCreatedFromResId());
        assertNotNull(Pro_App.appOpenAdCallback);
    }

    @Test
    public void promoPlayAreasOpenPromoAddress() {
        Dialog dialog = promoAfterReturn();
        Activity activity = current.get();
        String address = activity.getString(R.string.qureka_url);

        // The two play buttons and the promo area each start a view intent for the promo address.
        for (int id : new int[]{R.id.btn_play_now1, R.id.btn_play_now, R.id.rl_qureka}) {
            dialog.findViewById(id).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(address, intent.getDataString());
        }
    }

    @Test
    public void continueAndBackCloseDialogAndReturnWhileShowingStacksNone() {
        Dialog dialog = promoAfterReturn();
        // A return while the dialog is up opens no second dialog, so the latest dialog is still
        // the same one.
        comeBack();
        assertSame(dialog, ShadowDialog.getLatestDialog());

        // The continue view closes the dialog and clears the dialog-showing flag, which lets the
        // next return show a new dialog.
        dialog.findViewById(R.id.ll_continue).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(Pro_App.qurekaShowing);

        comeBack();
        Dialog second = ShadowDialog.getLatestDialog();
        assertNotSame(dialog, second);
        // Back also closes the dialog and clears the flag, even though the dialog is not
        // cancelable.
        second.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(second.isShowing());
        assertFalse(Pro_App.qurekaShowing);
    }

    @Test
    public void firstStartAndReturnWithFlagNotYesShowNothing() {
        // The first start only clears firstLaunch; later, a setting of no makes the return show
        // neither a dialog nor the flag.
        store("qureka_app_open", "yes");
        start();
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(Pro_App.firstLaunch);

        store("qureka_app_open", "no");
        comeBack();
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(Pro_App.qurekaShowing);
    }
}
