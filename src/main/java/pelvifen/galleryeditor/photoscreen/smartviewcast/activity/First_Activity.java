package pelvifen.galleryeditor.photoscreen.smartviewcast.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import pelvifen.galleryeditor.photoscreen.smartviewcast.Pro_App;
import pelvifen.galleryeditor.photoscreen.smartviewcast.R;

/**
 * The launcher: sets up the VPN service and sign-in, and loads the first app-open ad.
 */
public class First_Activity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initSdk runs before the ad load; StartTest expects both the VPN client and the ad
        // callback to be set after setup.
        Pro_App.getInstance().initSdk();
        Pro_App.loadAppOpenAd(this);
    }

    /**
     * Opens the promo's web address in the browser.
     */
    public static void openQureka(Activity activity) {
        // The address is R.string.qureka_url; startActivity throws if no app can view it.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.qureka_url))));
    }
}
