/*
 * Runs the waiting room for a video visit. On creation it loads the waiting-room web page through
 * an extensible link and asks the server to initialize the visit. While the activity is started,
 * it polls the provider status every 3 seconds. Once the provider is ready it sends a hangup
 * status, shows a connecting overlay and, 3 seconds later, launches the video feature and
 * finishes. The cached videoResponse and the providerAvailable and joinedVisit flags tie the
 * asynchronous callbacks together. Joining needs videoResponse, so a join attempted before
 * initialization has finished runs initialization again, and that callback then does the join.
 */
package epic.mychart.android.library.telemedicine;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brivitra.patientengagement.core.extensibility.interfaces.IGetExtensibleLinkListener;
import com.brivitra.patientengagement.core.extensibility.models.GetExtensibleLinkResponse;
import com.brivitra.patientengagement.core.webservice.WebServiceError;
import com.brivitra.patientengagement.core.webview.EpicWebViewClient;

import epic.mychart.android.library.R;
import epic.mychart.android.library.api.interfaces.listeners.IWPOnIdleTimeoutListener;
import epic.mychart.android.library.appointments.Models.Appointment;
import epic.mychart.android.library.customactivities.TitledMyChartActivity;
import epic.mychart.android.library.customobjects.CustomObject;
import epic.mychart.android.library.springboard.CustomFeature;
import epic.mychart.android.library.springboard.SpringboardUtil;
import epic.mychart.android.library.timer.IdleTimeoutManager;
import epic.mychart.android.library.utilities.CustomAsyncTask;
import epic.mychart.android.library.utilities.NotificationHelper;
import epic.mychart.android.library.utilities.TextUtil;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Class to represent the provider Wait Room
 *
 */
public class TelehealthWaitingRoomActivity extends TitledMyChartActivity implements IGetExtensibleLinkListener {

    /**
     * One-shot timer for the delayed join. It is created fresh by each scheduleJoinVisit call and
     * cleared by cancelTimers.
     */
    private Timer joinTimer; // Join Visit Timer
    /**
     * Created lazily and reused for every 3-second poll retry, until cancelTimers cancels and
     * clears it.
     */
    private Timer providerStatusTimer;
    private CustomAsyncTask initTask;
    private CustomAsyncTask providerStatusTask;
    private Appointment appointment;
    /**
     * Null until initialization succeeds. While it is null, status updates are skipped and a join
     * attempt re-runs initialization.
     */
    private InitVideoResponse videoResponse;
    /**
     * Set just before finish() on a join, so that onDestroy does not send a hangup status for a
     * visit the user entered.
     */
    private boolean joinedVisit = false;
    /**
     * Set when the provider is ready, or when the waiting-room link cannot be fetched. It makes
     * onStart and the initialization callback join instead of polling.
     */
    private boolean providerAvailable = false;

    /**
     * Puts the appointment under the "appointment" extra that onCreate reads.
     * FLAG_ACTIVITY_CLEAR_TOP reuses an existing instance in the task and clears activities above
     * it, rather than stacking a second waiting room.
     */
    public static Intent createIntent(Context context, Appointment appt) {
        Intent intent = new Intent(context, TelehealthWaitingRoomActivity.class);
        intent.putExtra("appointment", appt);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /**
     * These base-class hooks return fixed values or do nothing. All real work is driven from
     * onCreate and the standard activity lifecycle callbacks.
     */
    @Override
    public boolean isLoaded() {
        return false;
    }

    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public void setupViews() {
        // do nothing
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.wp_apt_wait_room;
    }

    @Override
    public void restoreSavedState(Bundle savedInstanceState) {
        // do nothing
    }

    @Override
    public void saveState(Bundle bundle) {
        //do nothing
    }

    @Override
    public void loadContent() {
        //do nothing
    }

    @Override
    public void onContentReady() {
        //do nothing
    }

    @Override
    public Object getRetainedState() {
        return null;
    }

    @Override
    public boolean validateResult(Object eventObject) {
        return false;
    }

    /**
     * Called when the activity is first created. This is where you should do all of your normal static set up: create views, bind data to lists, and
     * so on. This method is passed a Bundle object containing the activity's previous state, if that state was captured.
     *
     * @param savedInstanceState If the activity is being re-initialized after previously being shut down then this Bundle contains the data it
     *                           most recently supplied in onSaveInstanceState(Bundle). Your application's onCreate() method will always be
     *                           called when you first start it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the intent carries extras, as createIntent guarantees; getExtras() returns null
        // otherwise and this line would throw.
        appointment = getIntent().getExtras().getParcelable("appointment");
        // Registered here and removed in onDestroy, so idle timeouts are only handled while this
        // activity exists.
        IdleTimeoutManager.addListener(idleTimeoutListener);
        // The page load and the visit initialization run at the same time; neither waits for the
        // other.
        openSpringboard();
        initializeVideoVisit();
    }

    /**
     * Called function when the Activity starts or restarts.
     */
    @Override
    public void onStart() {
        // onStart runs after onCreate and on every restart. onStop halts polling, so it is resumed
        // here unless the provider is already known to be ready, in which case the join happens at
        // once.
        if (providerAvailable) {
            joinVideoVisit();
        } else {
            fetchProviderStatus();
        }
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Removes the call notification that onPause posts when the user leaves the screen without
        // finishing it.
        cancelVideoCallNotification();
    }

    @Override
    public void onPause() {
        super.onPause();
        // When the activity is finishing the user is leaving for good, so no "return to call"
        // notification is posted.
        if (!isFinishing()) {
            NotificationHelper.showVideoCallNotification(TelehealthWaitingRoomActivity.this, appointment);
        }
    }

    @Override
    public void onStop() {
        // Halts the poll retry and any pending join while the activity is hidden; onStart restarts
        // them as needed.
        cancelTimers();
        if (providerStatusTask != null) {
            providerStatusTask.cancel(true);
        }
        super.onStop();
    }

    /**
     * Called function before the Activity is deleted from memory.
     */
    @Override
    public void onDestroy() {
        cancelTimers();
        cancelTasks();
        IdleTimeoutManager.removeListener(idleTimeoutListener);

        // isFinishing() is false when the system destroys the activity for a configuration change,
        // so the notification and hangup are only cleared or sent when the visit screen is really
        // closed.
        if (isFinishing()) {
            cancelVideoCallNotification();

            if (!joinedVisit) {
                sendHangupStatus();
            }
        }

        super.onDestroy();
    }

    private void showWaitRoomOverlay() {
        FrameLayout overlay = (FrameLayout)findViewById(R.id.WP_WaitRoom_Overlay);
        overlay.setVisibility(View.VISIBLE);
        TextView overlayText = (TextView)findViewById(R.id.WP_WaitRoom_Overlay_Text);
        // Formats the overlay text with the provider's name; this assumes the appointment has a
        // provider.
        overlayText.setText(getString(R.string.wp_appointment_wait_room_provider_connecting, appointment.getProvider().getName()));
    }

    private void cancelVideoCallNotification() {
        NotificationManager mNotifyMgr = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

        if (mNotifyMgr != null) {
            mNotifyMgr.cancel(R.id.wp_VideoCallNotification);
        }
    }

    /**
     * Builds a feature from the appointment's waiting-room link, with CSN and DAT parameters.
     * Because this activity is passed as the listener, the result arrives in onWebServiceComplete
     * or onWebServiceError.
     */
    private void openSpringboard() {
        String callLink = appointment.getWaitingRoomLink();
        List params = TelemedicineUtil.buildFeatureParams(appointment);
        SpringboardUtil.getExtensibleLink(this, CustomFeature.fromUrl(callLink, false), this, params, appointment.getOrganization());
    }

    private void cancelTasks() {
        if (initTask != null) {
            initTask.cancel(true);
            initTask = null;
        }

        if (providerStatusTask != null) {
            providerStatusTask.cancel(true);
            providerStatusTask = null;
        }
    }

    /**
     * Each timer is cancelled, purged and nulled. A cancelled java.util.Timer rejects new tasks,
     * so nulling it lets scheduleProviderStatusRetry create a fresh one later.
     */
    private void cancelTimers() {
        if (providerStatusTimer != null) {
            providerStatusTimer.cancel();
            providerStatusTimer.purge();
            providerStatusTimer = null;
        }

        if (joinTimer != null) {
            joinTimer.cancel();
            joinTimer.purge();
            joinTimer = null;
        }
    }

    /**
     * On an idle timeout, removes the notification and tells the server the patient hung up; the
     * activity itself is not finished here.
     */
    private final IWPOnIdleTimeoutListener idleTimeoutListener = new IWPOnIdleTimeoutListener() {
        @Override
        public void onIdleTimeout() {
            cancelVideoCallNotification();
            sendHangupStatus();
        }

        @Override
        public void onIdleTimeoutComplete() { }
    };

    private void initializeVideoVisit() {
        initTask = TelemedicineUtil.initializeVideo(appointment, new TelemedicineUtil.InitVideoCallback() {
            @Override
            public void onInitialized(InitVideoResponse response) {
                // Cached before branching, so that joinVideoVisit called from this branch finds it
                // non-null and does not loop back into initialization.
                videoResponse = response;
                if (providerAvailable) {
                    joinVideoVisit();
                } else {
                    // Not ready yet, so the server is told the patient is in the waiting room.
                    fetchVideoResponse();
                }
            }

            @Override
            public void onError(CustomObject errorDetails) {
                handleErrorResult(errorDetails, true);
            }
        });
    }

    /**
     * Reports the waiting-room connection status. It does nothing until initialization has
     * produced a visit key; the returned URL is ignored and only errors are acted on.
     */
    private void fetchVideoResponse() {
        if (videoResponse == null) {
            return;
        }

        TelemedicineUtil.setWaitRoomStatus(appointment, videoResponse.getVideoVisitKey(), new TelemedicineUtil.WaitRoomCallback() {
            @Override
            public void onSuccess(String url) {
                // do nothing
            }

            @Override
            public void onError(CustomObject errorDetails) {
                handleErrorResult(errorDetails, true);
            }
        });

    }

    private void fetchProviderStatus() {
        // The reference is overwritten on each poll so that onStop and cancelTasks cancel the
        // latest request. Retries call this method from the timer's background thread.
        providerStatusTask = TelemedicineUtil.getProviderStatus(appointment, new TelemedicineUtil.ProviderStatusCallback() {
            @Override
            public void onProviderStatus(GetProviderStatusResponse response) {
                handleProviderStatus(response);
            }

            @Override
            public void onError(CustomObject errorDetails) {
                handleErrorResult(errorDetails, true);
            }
        });
    }

    private void handleProviderStatus(GetProviderStatusResponse response) {
        if (response.isProviderReady()) {
            onProviderReady();
        } else {
            scheduleProviderStatusRetry();
        }
    }

    /**
     * Order matters. The hangup status is sent first, and is a no-op before initialization. The
     * flag is then set so that a restart or a late initialization joins directly. The overlay
     * covers the page for the 3-second delay before joining.
     */
    private void onProviderReady() {
        sendHangupStatus();
        providerAvailable = true;
        showWaitRoomOverlay();
        scheduleJoinVisit();
    }

    /**
     * Each call schedules one one-shot poll 3000 ms later on the shared timer. A not-ready
     * response calls this again, giving a poll every 3 seconds plus request time.
     */
    private void scheduleProviderStatusRetry() {
        if (providerStatusTimer == null) {
            providerStatusTimer = new Timer();
        }

        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                fetchProviderStatus();
            }
        };

        providerStatusTimer.schedule(timerTask, 3000L);
    }

    private void scheduleJoinVisit() {
        // The join task runs on this timer's background thread, and joinVideoVisit calls finish()
        // from there.
        joinTimer = new Timer();
        TimerTask joinVisitTimerTask = new TimerTask() {
            @Override
            public void run() {
                joinVideoVisit();
            }
        };

        joinTimer.schedule(joinVisitTimerTask, 3000L);
    }

    private void sendHangupStatus() {
        if (videoResponse != null) {
            // Passes no callback, so the outcome is not observed. Before initialization there is
            // no visit key and nothing is sent.
            TelemedicineUtil.setHangupStatus(appointment, videoResponse.getVideoVisitKey(), null);
        }
    }

    /**
     * Without a visit key it restarts initialization; the onInitialized callback then joins,
     * because providerAvailable is already true on every path that reaches here. With a key it
     * marks the visit joined and finishes whether or not the video feature was launched.
     */
    private void joinVideoVisit() {
        if (videoResponse == null) {
            initializeVideoVisit();
        } else {
            joinedVisit = true;
            if (appointment.isVideoVisitAvailable()) {
                TelemedicineUtil.launchVideoFeature(appointment, appointment.getVideoVisitUrl(), this, true);
            }
            finish();
        }
    }

    private void loadWaitRoomUrl(String url) {
        WebView waitRoomWebview = findViewById(R.id.WP_WaitRoom_WebView);
        waitRoomWebview.setWebViewClient(new EpicWebViewClient());
        // JavaScript is enabled for the waiting-room page, which is shown with the library's web
        // view client.
        waitRoomWebview.getSettings().setJavaScriptEnabled(true);
        waitRoomWebview.loadUrl(url);
    }

    @Override
    public void onWebServiceComplete(GetExtensibleLinkResponse response) {
        String localizedWaitRoomUrl = response.getUrl();
        String resolvedUrl = TextUtil.prepareUrl(localizedWaitRoomUrl);
        loadWaitRoomUrl(resolvedUrl);
    }

    @Override
    public void onWebServiceError(WebServiceError error) {
        // If the waiting-room link cannot be fetched, the patient is sent straight to the visit.
        // Before initialization finishes, this re-runs initialization, and its callback then
        // joins.
        providerAvailable = true;
        joinVideoVisit();
    }
}
