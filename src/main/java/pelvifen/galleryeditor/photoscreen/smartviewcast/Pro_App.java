/*
 * Application subclass that ties app-wide ad display to the app returning to the foreground, and
 * also sets up the SDK and the token sign-ins. A lifecycle callback registered in onCreate counts
 * started activities. When that count rises from zero after the first launch, it shows a preloaded
 * AppOpenAd if one is held; otherwise, when a preference says "yes", it shows a promo dialog. The
 * static appOpenAd and qurekaShowing fields link these paths: a shown ad is dropped and a new one
 * requested, and the flag keeps an ad from being shown while the dialog or another ad is up.
 * initSdk must be called separately; it creates the notification channel, configures y7 and then
 * starts two independent token requests.
 */
package pelvifen.galleryeditor.photoscreen.smartviewcast;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import c.b.g.d.i.g_2;
import c.b.k.a8;
import c.b.k.m6;
import c.b.k.x7;
import c.b.k.y7;
import c.b.o.p.c_2;
import c.b.o.s.r;
import c.i.a.h_2;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.NotificationConfig;
import com.anchorfree.sdk.UnifiedSDKConfig;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import l.a.a.a.f.LoginApi;
import l.a.a.a.f.LoginResponse;
import app.gallery.util.AppPrefs;

import pl.droidsonroids.gif.GifImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import pelvifen.galleryeditor.photoscreen.smartviewcast.activity.First_Activity;

public class Pro_App extends Application {

    /**
     * Number of activities started and not yet stopped; a value of zero in onActivityStarted marks
     * a return from the background.
     */
    public int activityCount = 0;
    public Dialog dialog;
    /**
     * True while the promo dialog or a full-screen ad is on screen; showAppOpenAd neither shows
     * nor reloads while it is set. It is cleared by the dialog's continue and back actions, the
     * ad's dismiss callback and onActivityDestroyed.
     */
    public static boolean qurekaShowing;
    /**
     * Lets the very first activity start pass without an ad or dialog.
     */
    public static boolean firstLaunch = true;
    //open appopen Ads
    public static AppOpenAd appOpenAd = null;
    public static AppOpenAd.AppOpenAdLoadCallback appOpenAdCallback;
    /**
     * Starts an asynchronous load whose result lands in appOpenAd later, so a call only makes an
     * ad available for a later foreground return. Each call replaces the shared callback, and any
     * exception is caught and logged, leaving appOpenAd as it was.
     */
    public static void loadAppOpenAd(Activity activity) {
        try {
            String ids= AppPrefs.getAppOpenAdId();
            Log.d("OpenAppAds12","OpenAppAds ids = "+ids);
            appOpenAdCallback= new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void a(AppOpenAd ad) {
                    // Replaces any ad already held.
                    appOpenAd = ad;
                    Log.d("OpenAppAds12_CONTROLLER","onAdLoaded");
                }
                @Override
                public void a(LoadAdError error) {
                    Log.d("OpenAppAds12_CONTROLLER","onAdFailedToLoad = "+error.d());
                    // With no ad held, onActivityStarted falls back to the promo dialog path.
                    appOpenAd = null;
                }
            };
            // 1 = portrait orientation
            AppOpenAd.a(activity,  ids, new AdRequest.Builder().a(), 1, appOpenAdCallback);
        }catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Shows only when an ad is loaded and neither the dialog nor another ad is showing.
     */
    public void showAppOpenAd(Activity activity) {
        Log.d("OpenAppAds12_CONTROLLER","OpenAppAds SHOWING METHOD IN "+qurekaShowing);
        try{
            if (!qurekaShowing && (appOpenAd != null)) {
                Log.d("OpenAppAds12_CONTROLLER","appOpenAd 1 ");
                FullScreenContentCallback fullScreenContentCallback =
                        new FullScreenContentCallback() {
                            @Override
                            public void a() {
                                // Clearing on dismissal lets the next foreground return show
                                // again.
                                qurekaShowing = false;
                            }
                            @Override
                            public void b() {
                                // Set once the ad is on screen, which blocks a second show and the
                                // reload below.
                                qurekaShowing = true;
                            }
                            @Override
                            public void a(AdError adError) {
                                Log.d("OpenAppAds12_CONTROLLER","onAdFailedToShowFullScreenContent = "+adError.d());
                            }
                        };
                appOpenAd.a(fullScreenContentCallback);
                appOpenAd.a(activity);
                appOpenAd = null;
                Log.d("OpenAppAds12_CONTROLLER","appOpenAd show ");
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        // A new ad is requested only when nothing is showing. The shown AppOpenAd object is
        // cleared above, so it is not reused.
        if (!qurekaShowing) {
            loadAppOpenAd(activity);
        }
    }

    /**
     * The channel is created before the notification config that names CHANNEL_ID is passed to y7.
     * loginUser is already set because field initializers run before any method. Both sign-ins at
     * the end write the AppPrefs token, so whichever callback finishes last wins.
     */
    public void initSdk() {
        createNotificationChannel();

        ClientInfo clientInfo = ClientInfo.newBuilder().b("https://d2isj403unfbyl.cloudfront.net").c(loginUser).a();

        List<x7> modules = new ArrayList<>();
        modules.add(m6.a());
        modules.add(h_2.a());
        modules.add(h_2.b());

        y7.a(modules, c_2.a);
        vpnClient = y7.a(clientInfo, UnifiedSDKConfig.newBuilder().a(false).a());

        y7.a(NotificationConfig.newBuilder().title(getResources().getString(R.string.app_name)).channelId(CHANNEL_ID).build());
        y7.a(2);

        loginApi();
        loginToVpn();
    }

    /**
     * Reads the static instance, so it throws NullPointerException if called before onCreate has
     * set it.
     */
    public Context getContext(){
        return instance.getApplicationContext();
    }

    /**
     * Builds and shows the promo dialog owned by activity; that owner is what onActivityDestroyed
     * matches when tearing it down.
     */
    private void showQurekaDialog(Activity activity){
        dialog = new Dialog(activity);
        dialog.setOwnerActivity(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window, so only the layout's own background is drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_appopen_qureka);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // With cancelling off, only the continue view and the back key handled below close it.
        dialog.setCancelable(false);
        dialog.show();
        // Set right after show so showAppOpenAd will not show an ad on top.
        qurekaShowing = true;

        continueLayout = dialog.findViewById(R.id.ll_continue);
        qurekaLayout = dialog.findViewById(R.id.rl_qureka);
        GifImageView giv = dialog.findViewById(R.id.gif_app_open);
        TextView tv = dialog.findViewById(R.id.tv_header_text);
        ImageView iv = dialog.findViewById(R.id.iv_qureka_img);
        Button btnPlayNow1 = dialog.findViewById(R.id.btn_play_now1);
        Button btnPlayNow = dialog.findViewById(R.id.btn_play_now);

        // nextInt(3) yields 0, 1 or 2: 1 and 2 pick the second and third variants, and 0 falls to
        // the else branch.
        int numQureka = new Random().nextInt(3);
        if (numQureka == 1) {
            tv.setText("Play Bubble Shooter Game And Win Cash");
            iv.setBackgroundResource(R.drawable.qureka_open2);
            giv.setBackgroundResource(R.drawable.qureka_round2);
        } else if(numQureka == 2){
            tv.setText("Play Fruit Chop Game And Win Cash");
            iv.setBackgroundResource(R.drawable.qureka_open3);
            giv.setBackgroundResource(R.drawable.qureka_round3);
        }else {
            tv.setText("Play Car Racing Game And Win Cash");
            iv.setBackgroundResource(R.drawable.qureka_open5);
            giv.setBackgroundResource(R.drawable.qureka_round_5);
        }

        btnPlayNow1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the promo target but leaves the dialog up and the flag set.
                First_Activity.openQureka(activity);
            }
        });

        continueLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qurekaShowing = false;
                dialog.dismiss();
            }
        });

        btnPlayNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                First_Activity.openQureka(activity);
            }
        });

        qurekaLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                First_Activity.openQureka(activity);
            }
        });

        // Returning true consumes every key, not just back, so no key reaches the dialog's default
        // handling.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog1, int keyCode,
                                 KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {

                    qurekaShowing = false;
                    dialog.dismiss();

                }
                return true;
            }
        });
        // Requests an ad while the dialog is up so one may be ready for the next foreground
        // return.
        loadAppOpenAd(activity);
    }

    /**
     * Static entry used by the lifecycle callback; delegates to the private dialog builder on the
     * given instance.
     */
    public static void showDialog(Pro_App controller, Activity activity) {
        controller.showQurekaDialog(activity);
    }

    public LoginApi loginApi;
    public String loginUrl="https://api-prod.northghost.com/partner/";
    public String loginUser="YOUR_CARRIER_ID";
    public String loginPassword="YOUR_PARTNER_PASSWORD";

    /**
     * Builds a Retrofit client with Gson conversion on loginUrl and sends the login
     * asynchronously; enqueue returns at once and the outcome arrives in the callback.
     */
    private void loginApi() {
        loginApi = new Retrofit.Builder()
                .baseUrl(loginUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(LoginApi.class);

        // The sign-in goes in the request body, so the password is not part of the URL.
        Call<LoginResponse> call = loginApi.login(loginUser, loginPassword);

        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                if (response.isSuccessful()) {
                    Log.d("ScratchActivity1", "LoginAPi_Token  =  response succ = " + response.body().status);
                    // Only a status of exactly "OK" stores the token; other successful bodies are
                    // logged and ignored.
                    if (response.body().status.equals("OK")) {
                        Log.d("ScratchActivity1", "LoginAPi_Token  =  OK");
                        Log.d("ScratchActivity1", "LoginAPi_Token  =  access_token received");
                        AppPrefs.setToken(response.body().accessToken);
                    }
                } else {
                    // Non-2xx responses log only the HTTP message, with no retry.
                    Log.d("ScratchActivity1", "LoginAPi_Token = " + response.message());
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                Log.d("ScratchActivity1", "LoginAPi_Token onFailure= " + t.getMessage());
            }
        });
    }

    /**
     * Used as both channel ID and visible channel name, and passed into the SDK notification
     * config.
     */
    public static final String CHANNEL_ID = "VPNMaster";

    private void createNotificationChannel() {
        // Notification channels exist only from Android 8.0 (API 26); below that nothing is
        // created. Creating again with the same ID does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription("VPN notification");
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    public static Pro_App instance;
    public a8 vpnClient;
    public LinearLayout continueLayout;
    public RelativeLayout qurekaLayout;

    public static Pro_App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so getInstance and getContext work once onCreate has run.
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                Log.d("App_Controller", "onActivityCreated");
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                Log.d("App_Controller", "onActivityDestroyed");
                // The promo dialog goes with the activity that hosts it, so neither is kept alive.
                if ((dialog != null) && (dialog.getOwnerActivity() == activity)) {
                    if (dialog.isShowing()) {
                        qurekaShowing = false;
                        dialog.dismiss();
                    }
                    // Drops the view references too, since they belong to the destroyed dialog's
                    // window.
                    dialog = null;
                    continueLayout = null;
                    qurekaLayout = null;
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                Log.d("App_Controller", "onActivityPaused");
            }

            @Override
            public void onActivityResumed(Activity activity) {
                Log.d("App_Controller", "onActivityResumed");
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                Log.d("App_Controller", "onActivitySaveInstanceState");
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Trace: at launch the count is 0 and firstLaunch is cleared, then the count goes
                // 0→1; Home stops the activity, 1→0; returning starts at 0 and shows the ad or
                // dialog. Moving between activities starts the new one before stopping the old, so
                // the count goes 1→2→1 and nothing shows.
                if (activityCount == 0) {
                    if (!firstLaunch) {
                        Log.d("Splash_app_open"," IN ");
                        // A loaded ad takes priority; the dialog is considered only when none is
                        // held.
                        if (appOpenAd != null){
                            showAppOpenAd(activity);
                        }else{
                            Log.d("Splash_app_open"," ELSE QUREKA OPEN ");
                            String openApp = AppPrefs.getQurekaAppOpen();
                            // Only the exact string "yes" enables the dialog.
                            if (openApp.equals("yes")){
                                if ((dialog != null) &&
                                        dialog.isShowing()) {
                                    // dialog already visible
                                } else {
                                    showDialog(Pro_App.this, activity);
                                }

                            }
                        }
                    } else {
                        firstLaunch = false;
                    }
                }
                // Incremented after the check, so the test sees the count from before this
                // activity started.
                activityCount++;
            }

            @Override
            public void onActivityStopped(Activity activity) {
                Log.d("App_Controller", "onActivityStopped");
                // Mirrors the increment in onActivityStarted; reaching zero only logs.
                activityCount--;
                if (activityCount == 0) {
                    Log.d("App_Controller", "background");
                }
            }
        });
    }

    /**
     * Asks y7.b().b() to sign in with the request from a_2.c(). On success it stores
     * result.b().i() as the token, overwriting any token stored by loginApi; an error is only
     * logged.
     */
    public void loginToVpn() {
       Log.e("MainActivity12", "loginToVpn");
       c.b.g.d.d.a_2 loginRequest = c.b.g.d.d.a_2.c();
       y7.b()
                .b()
                .a(loginRequest, new c.b.o.p.b_2<g_2>() {
                    @Override
                    public void a(@NonNull g_2 result) {
                        AppPrefs.setToken(result.b().i());
                        Log.e("MainActivity12", "success" + result);
                    }

                    @Override
                    public void a(@NonNull r error) {
                        Log.e("MainActivity12", "success = " + error);
                    }
                });
    }
}
