/*
 * Runs the splash screen. It blocks screenshots, shows the logo, migrates stored preferences when
 * needed, and on each resume starts a background thread. That thread sets up services, parses a
 * deep link into public fields, and refreshes the app profile and local data. loadLocalData then
 * posts a NavigationRunnable, which reads dataUri, signOnFlag, guestFlag, meetingId, roomKey and
 * memberName, and may call performSignOff. The AppState visible flag, cleared in onPause and set
 * by the resume thread, decides whether the fade-out may still navigate.
 */
package org.kp.tpmg.preventivecare.alpha.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.analytics.GoogleAnalytics;

import java.util.HashMap;
import java.util.Map;

import app.shared.core.main.base.env.EnvironmentPrefs;
import app.database.DatabaseHandler;
import sso.session.AppConfig;

import app.appointment.state.AppState;
import app.data.facade.DataServiceFacade;
import app.common.util.AppUtils;
import app.common.util.Logger;
import org.kp.tpmg.preventivecare.alpha.utilities.PreferenceStore;

import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.KPApplication;

/**
 * <code>SplashActivity<code> holds Splash  screen initialization logic
 *
 */
public class SplashActivity extends Activity {

    public ImageView logoImage;
    /**
     * Set from the launch intent only for ACTION_VIEW launches; null means there is no link data.
     */
    public Uri dataUri = null;
    public Intent intent;
    /**
     * Created with the activity on the main thread, so runnables posted to it from the background
     * thread run on the main thread.
     */
    public Handler handler = new Handler();
    /**
     * Forced to true for non-link launches. For links it comes from the signon query parameter and
     * stays unchanged when that parameter is missing or empty.
     */
    public boolean signOnFlag;
    public boolean guestFlag;
    public String meetingId;
    public String roomKey;
    public String memberName;
    public KPApplication app;
    public PreferenceStore prefManager;
    public DataServiceFacade signOnManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.layout_splash);
        AppState.getInstance().setIdOfButtonClicked(0);
        intent = getIntent();
        // The brought-to-front bit means an existing task was resurfaced. Unless the launch came
        // from a notification, the splash closes itself.
        boolean isBroughtToFront = (intent.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0;
        boolean isFromStartUpNotification = intent.getBooleanExtra("isNotification", false);
        if (!isFromStartUpNotification) {
            if (isBroughtToFront) {
                finish();
            }
        }
        logoImage = (ImageView) findViewById(R.id.img_splash_logo);
        AppState.getInstance().setSaveTempUserNameForInterrupt(null);
    }

    @Override
    public void onPause() {
        super.onPause();
        AppState.getInstance().setAppVisibleFlg(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetched on the main thread so the updatetosha check runs before the background work.
        // AnimationEndListener sets that key after navigation.
        prefManager = PreferenceStore.getInstance(this, "authcodePref");
        // app shared pref to SHA Preference
        if (!prefManager.getBoolean("updatetosha", false)) {
            migrateSharedPrefs();
        }
        // All setup below runs off the main thread. signOnManager is assigned first because
        // loadAppProfile and loadLocalData use it later in this same thread.
        Thread thread = new Thread(() -> {
            app = (KPApplication) getApplication();
            signOnManager = DataServiceFacade.getInstance(SplashActivity.this);
            prefManager = PreferenceStore.getInstance(SplashActivity.this, "authcodePref");
            AppState.getInstance().setAppVersion(AppUtils.getAppVersion(SplashActivity.this));
            DataServiceFacade.initializeLoggersInSignOnLib();
            DataServiceFacade.initializeLoggersInTestResultLib();
            DataServiceFacade.initilizeCertificateKeys(SplashActivity.this);
            // Marks the app visible, so AnimationEndListener will navigate when the fade ends.
            AppState.getInstance().setAppVisibleFlg(true);

            storeEnvironment();

            try {
                String action = intent.getAction();
                // Checking the action
                if (action != null && Intent.ACTION_VIEW.equalsIgnoreCase(action)) {
                    dataUri = intent.getData();
                    if (dataUri != null) {
                        String signOnStr = dataUri.getQueryParameter("signon");
                        String guestStr = dataUri.getQueryParameter("guest");
                        if (signOnStr != null && signOnStr.length() > 0) {
                            signOnFlag = Boolean.parseBoolean(signOnStr);
                        }
                        // The meeting details are read only when a guest parameter is present.
                        // Otherwise they keep their earlier values, which are null on a first
                        // launch.
                        if (guestStr != null && guestStr.length() > 0) {
                            guestFlag = Boolean.parseBoolean(guestStr);
                            meetingId = dataUri.getQueryParameter("meetingId");
                            memberName = dataUri.getQueryParameter("memberName");
                            roomKey = dataUri.getQueryParameter("roomKey");
                        }
                    }
                } else {
                    signOnFlag = true;
                }
            } catch (Exception exc) {
                // A Toast must be shown on the UI thread, so it is posted there from this worker
                // thread.
                runOnUiThread(() -> Toast.makeText(SplashActivity.this, "Please use a vaild link to start the application",
                        Toast.LENGTH_LONG).show());
                Logger
                        .exception(exc.getMessage());
            }
            clearNotifications();
            loadAppProfile();
            AppUtils.loadCSS(getApplicationContext());
            loadLocalData();
        });
        thread.start();
    }

    @Override
    public void onStart() {
        super.onStart();
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }

    /**
     * Defaults to "pr". An environment picked on the switch screen replaces it.
     */
    public void storeEnvironment() {
        String env = "pr";
        String userProvidedEnv = EnvironmentPrefs.getSelectedEnvironment(this);
        if (userProvidedEnv != null) {
            env = userProvidedEnv;
        }
        // Runs before loadAppProfile, which comes later in the same thread.
        AppConfig.getInstance().setEnvironment(env);
    }

    public final void loadAppProfile() {
        EnvironmentPrefs.initCurrentSelectedEnvironmentEndpoint(this);

        /* Get app profile details when the network is available and the last download is more than
        * 15 minutes old or no config params are loaded */
        if (AppUtils.isNetworkAvailable(getApplicationContext())) {
            if (AppUtils.isAppProfileDownloadTimeMoreThan15Min(SplashActivity.this)
                    || AppConfig.getInstance().getConfigListParams() == null
                    || AppConfig.getInstance().getConfigListParams().size() == 0) {
                AppState.getInstance().setAppProfileStarted(true);
                signOnManager.getAppProfileUrls(SplashActivity.this);
            }
        }
    }

    public final void loadLocalData() {

        Intent intent = new Intent();

        // Two clock reads give 500 minus the milliseconds that pass between them. If the clock
        // ticks once, 1000500 - 1000001 = 499, so navigation waits about half a second.
        long tempTimeDiff = (System.currentTimeMillis() + 500) - System.currentTimeMillis();

        signOnManager.resetAppToNewVersion(SplashActivity.this);

        // The facility database is loaded only when its file is missing; updates are checked
        // separately by the task below.
        if (!DatabaseHandler.checkIfDBFileExists("fac.db", SplashActivity.this)) {
            signOnManager.loadFacDB(SplashActivity.this);
        }
        signOnManager.loadLocalPrivacyStatement(SplashActivity.this);
        signOnManager.loadLocalSignInHelpData(SplashActivity.this);

        // The update check runs in doInBackground and returns null, so no result reaches the main
        // thread.
        AsyncTask<String, String, String> facDbupdateCheck = new AsyncTask<String, String, String>() {
            @Override
            public String doInBackground(String... params) {
                signOnManager.checkFacDBUpdate(SplashActivity.this);
                return null;

            }
        };
        facDbupdateCheck.execute();
        // The delay is clamped to zero in case the clock jumped between the two reads.
        handler.postDelayed(new NavigationRunnable(this, intent), tempTimeDiff > 0 ? tempTimeDiff : 0);
    }

    /**
     * Stops the application's timers and requests server sign-off on its own thread without
     * waiting for it. The timeOut preference is set at once.
     */
    public final void performSignOff() {
        app.stopKeepAliveTimer();
        app.stopAPIManagerTimer();
        ((KPApplication) getApplication()).resetTimerTask();
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                signOnManager.performServerSignOff(SplashActivity.this);
            }
        });
        thread.start();
        prefManager.putBoolean("timeOut", true, true);
        Logger.info("VV Performing signoff first since already member signed in.");
    }

    public final void clearNotifications() {
        AppUtils.resetNotifications(this);
    }

    public final void migrateSharedPrefs() {
        // Copies the values of the keys listed in the sharedPrefKeys resource, clears the store,
        // then writes them back through a freshly fetched PreferenceStore via applyNewKey.
        String[] sharedPrefKeys = getResources().getStringArray(R.array.sharedPrefKeys);
        Map<String, String> sharedPrefKeyValues = collectSharedPrefs(sharedPrefKeys);

        PreferenceStore prefManager;

        PreferenceStore.resetSharedPrefManager();
        prefManager = PreferenceStore.getInstance(this, "authcodePref");

        // When no listed key had a value, the map is empty and applyNewKey is skipped.
        if (sharedPrefKeyValues != null && sharedPrefKeyValues.size() > 0) {
            prefManager.applyNewKey(this, sharedPrefKeyValues, prefManager);
        }
    }

    /**
     * Reads the given keys from the preferences, then clears the preferences
     *
     * @return HashMap of shared prefs. Empty if there are none
     */
    public final Map<String, String> collectSharedPrefs(String[] sharedPrefKeys) {
        Map<String, String> sharedPrefKeyValues = null;

        PreferenceStore preferenceManager;

        PreferenceStore.resetSharedPrefManager();
        preferenceManager = PreferenceStore.getInstance(this, "authcodePref");

        //Construct map of Android Keys, and get data associated with those Keys
        sharedPrefKeyValues = new HashMap<>();
        for (String key : sharedPrefKeys) {
            String keyValue = preferenceManager.getString(key, null);
            Logger.info("SplashActivity SHA KEY " + key);
            // Keys with null or empty values are left out of the map.
            if (keyValue != null && keyValue.length() > 0) {
                sharedPrefKeyValues.put(key, keyValue);
            }
        }
        //Remove all stored preferences
        preferenceManager.clearPreferences();

        return sharedPrefKeyValues;

    }

}
