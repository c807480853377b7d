/*
 * Subscribes to a Pexip conference's server-sent event stream and turns selected event types into
 * calls on a PexipEventListener. Callers take the lazily created shared instance and call init
 * with a listener, host, alias and token, which builds and starts the EventSource. Later, close
 * shuts the stream on a background AsyncTask. The listener and eventSource fields are shared by
 * init, the event handler and close, and each init call overwrites them.
 */
package app.video.webrtc;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;

import com.google.gson.Gson;

import com.launchdarkly.eventsource.EventHandler;
import com.launchdarkly.eventsource.EventSource;
import com.launchdarkly.eventsource.MessageEvent;

import app.common.util2.AppConfig;
import app.common.util2.DebugLog;

import java.net.URI;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.Headers;

import org.kp.tpmg.ttg.pexipsdk.common.service.models.ParticipantCreateModel;

public class PexipClient {

    public String name = null;
    public static PexipClient instance = null;
    public EventSource eventSource;
    public PexipEventListener listener;

    /**
     * Not synchronized, so two threads calling this for the first time can each create an
     * instance.
     */
    public static PexipClient getInstance()
    {
        if (instance == null)
        {
            // Using lazy initialization
            instance = new PexipClient();
        }

        // Checked on every call, so a name later set to null is given the default again.
        if (instance.name == null)
        {
            instance.name = "jordan";
        }

        return instance;
    }

    public void close(){
        // AsyncTask runs doInBackground off the calling thread, so closing the stream does not
        // block it.
        new CloseConferenceTask().execute();
    }

    public class CloseConferenceTask extends AsyncTask<String, String, String> {

        @Override
        public String doInBackground(String... params) {
            
            // If init never built a stream, close does nothing.
            if (eventSource != null) {
                eventSource.close();
            }
            return null;
        }
    }


    /**
     * These methods are called from the EventSource handler below, on whatever thread the library
     * delivers events.
     */
    public interface PexipEventListener {
        void onNewPeerJoined(ParticipantCreateModel participantCreateModel);
        void didPresentationStarted(String participantId);
        void didPresentationFrameHappened(String participantId, String imageData);
        void didPresentationStopped();
        void onHostRemoved();
    }

    public PexipClient() {
        TrustManager[] trustAllCerts = new TrustManager[] {new X509TrustManager() {
            public java.security.cert.X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
            public void checkClientTrusted(X509Certificate[] certs, String authType) {
            }
            public void checkServerTrusted(X509Certificate[] certs, String authType) {
            }
        }};
        new Gson();
    }

    /**
     * Must run before close has a stream to stop. It builds the headers and the handler and starts
     * the stream only if the URI is valid. The token is sent both as a header and as a query
     * parameter.
     */
    public void init(PexipEventListener listener, String host, String conferenceAlias, String token) {

        this.listener = listener;

        Headers.Builder headerBuilder = new Headers.Builder();
        headerBuilder.add("token", token);
        headerBuilder.add("Accept", "text/event-stream");
        headerBuilder.add("Cache-Control", "no-cache");
        // toString is needed because buildUserAgent returns the StringBuilder itself.
        headerBuilder.add("User-Agent", buildUserAgent().toString());

        Headers headers = headerBuilder.build();

        EventHandler eventSourceListener = new EventHandler() {

            @Override
            public void onOpen() {
                DebugLog.info("VideoVisit On Open");
                // Connection to remote established
            }

            @Override
            public void onError(Throwable t) {

                // Error connecting to remote
            }

            @Override
            public void onMessage(String event, MessageEvent messageEvent) {

                DebugLog.info("VideoVisit : " + event);
                DebugLog.info("VideoVisit data: " +messageEvent.getData() );
                DebugLog.info("VideoVisit ID: " + messageEvent.getLastEventId());

                // Events without a listener callback are ignored
                if (event.equalsIgnoreCase("message")) {
                } else if (event.equalsIgnoreCase("participant_create")) {
                    // Gson parses the event's JSON payload into a ParticipantCreateModel before
                    // the listener gets it.
                    Gson js = new Gson();
                    ParticipantCreateModel participantCreateModel = js.fromJson(messageEvent.getData(), ParticipantCreateModel.class);
                    PexipClient.this.listener.onNewPeerJoined(participantCreateModel);
                } else if (event.equalsIgnoreCase("presentation_start")) {
                    // The participant id passed on is the event's last-event id, not a field of
                    // its data.
                    PexipClient.this.listener.didPresentationStarted(messageEvent.getLastEventId());

                } else if (event.equalsIgnoreCase("presentation_frame")) {
                    // Frame events always pass an empty string as the image data, so listeners
                    // receive only the id.
                    PexipClient.this.listener.didPresentationFrameHappened(messageEvent.getLastEventId(),"");
                } else if (event.equalsIgnoreCase("presentation_stop")) {
                    PexipClient.this.listener.didPresentationStopped();
                } else if (event.equalsIgnoreCase("layout")) {

                } else if (event.equalsIgnoreCase("stage")) {

                } else if (event.equalsIgnoreCase("disconnect")) {
                } else if (event.equalsIgnoreCase("call_disconnected")) {
                    // Only call_disconnected maps to onHostRemoved; the plain disconnect event
                    // above has no callback.
                    PexipClient.this.listener.onHostRemoved();
                } else if (event.equalsIgnoreCase("conference_update")) {
                } else if (event.equalsIgnoreCase("participant_sync_end")) {
                }
            }

            @Override
            public void onComment(String comment) {

                // When a comment is received
            }

            @Override
            public void onClosed() {

                // When the channel is closed
            }
        };

        try {
            // new URI throws if host or conferenceAlias contain characters illegal in a URI. The
            // exception is logged and no stream is started.
            EventSource.Builder builder = new EventSource.Builder(eventSourceListener,
                    new URI("https://"+host+"/api/client/v2/conferences/"+conferenceAlias+"/events?token="+token));
            builder.headers(headers);
            // If the URI throws, this assignment is skipped and eventSource keeps its previous
            // value, possibly null.
            eventSource = builder.build();
        }catch (Exception e){
            DebugLog.exception(e.getMessage());
            return;
        }

        // Once started, the stream delivers incoming events through the handler methods above.
        eventSource.start();
    }

    /**
     * Builds a space-separated string: a fixed app label with the package's versionCode, then the
     * device manufacturer and model, "Android/" with the release, "SDK/" with the API level, and
     * "Pexip-LIB/2".
     */
    public final StringBuilder buildUserAgent() {
        StringBuilder sb = new StringBuilder();
        sb.append("My Doctor Online/");
        try {
            PackageInfo packageInfo = AppConfig.getInstance().getContext().getPackageManager().getPackageInfo(AppConfig.getInstance().getContext().getPackageName(), 0);
            sb.append(packageInfo.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            DebugLog.exception(e.getMessage());

        }
        sb.append(" ").append(Build.MANUFACTURER);
        sb.append(" ").append(Build.MODEL);
        sb.append(" Android/").append(Build.VERSION.RELEASE);
        sb.append(" SDK/").append(Build.VERSION.SDK_INT);
        sb.append(" Pexip-LIB/").append(2);
        return sb;
    }

}
