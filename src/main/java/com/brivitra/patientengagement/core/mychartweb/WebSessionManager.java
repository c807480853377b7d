package com.brivitra.patientengagement.core.mychartweb;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.CookieManager;

import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.SupportedFeature;
import com.brivitra.patientengagement.core.session.UserContext;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The MyChart web session that the app's web views share through their cookies. Once a web view has
 * shown a page for a user (and the patient and encounter they act for), the session is set up for
 * them, and an organization that supports direct addresses lets later pages open by a direct
 * address instead of a new login token. The session's changes (synchronizing it to the contexts a
 * page was shown for, clearing it) run in order as a queue; a web view waits for the queue before
 * it loads a page.
 */
public final class WebSessionManager {

    /**
     * Told once the queued session changes are done; success is false when the last of them failed.
     */
    public interface WebSessionQueueCompleteListener {
        void onWebSessionQueueComplete(boolean success);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static final ArrayDeque<WebSessionEvent> _queue = new ArrayDeque<>();
    private static final List<WebSessionQueueCompleteListener> _waiting = new ArrayList<>();
    private static boolean _processing;
    private static boolean _lastSucceeded = true;

    @Nullable
    private static UserContext _sessionUserContext;
    @Nullable
    private static PatientContext _sessionPatientContext;
    @Nullable
    private static EncounterContext _sessionEncounterContext;

    private WebSessionManager() {
    }

    /**
     * Whether the user's organization lets its pages open by a direct address.
     */
    public static boolean isDirectUrlSupported(@Nullable UserContext userContext) {
        return userContext != null && userContext.getOrganization() != null
                && userContext.getOrganization().isFeatureAvailable(SupportedFeature.MO_DIRECT_URL);
    }

    /**
     * A direct address may be used for a page of the user's own organization when the web session
     * is set up for the same user, patient and encounter.
     */
    public static synchronized boolean canUseDirectUrl(UserContext userContext, @Nullable PatientContext patientContext,
                                                       @Nullable EncounterContext encounterContext, boolean isExternal) {
        if (isExternal || !isDirectUrlSupported(userContext) || _sessionUserContext == null) {
            return false;
        }
        return sameUser(_sessionUserContext, userContext)
                && Objects.equals(_sessionPatientContext, patientContext)
                && Objects.equals(_sessionEncounterContext, encounterContext);
    }

    /**
     * Records that a web view showed a page for these contexts: the session is set up for them.
     */
    public static void updateCurrentSession(Context context, UserContext userContext, @Nullable PatientContext patientContext,
                                            @Nullable EncounterContext encounterContext) {
        enqueue(WebSessionEvent.WebSessionEventFactory.getSyncContextEvent(userContext, patientContext, encounterContext));
    }

    /**
     * Ends the web session: its session cookies go and no direct address is used until a page sets
     * it up again.
     */
    public static void clearCurrentSession(Context context) {
        enqueue(WebSessionEvent.WebSessionEventFactory.getClearContextEvent());
    }

    /**
     * A sign-in is going on: the web session of an earlier sign-in is not used for it.
     */
    public static void onLoginStart() {
        enqueue(WebSessionEvent.WebSessionEventFactory.getClearContextEvent());
    }

    /**
     * Calls the listener once the queued changes are done (at once when none are queued), on the
     * main thread when asked to, else on the thread that finished the queue.
     */
    public static void addWebSessionQueueCompleteListener(boolean onMainThread, WebSessionQueueCompleteListener listener) {
        WebSessionQueueCompleteListener toCall = onMainThread
                ? success -> MAIN.post(() -> listener.onWebSessionQueueComplete(success))
                : listener;
        boolean succeeded;
        synchronized (WebSessionManager.class) {
            if (_processing || !_queue.isEmpty()) {
                _waiting.add(toCall);
                return;
            }
            succeeded = _lastSucceeded;
        }
        toCall.onWebSessionQueueComplete(succeeded);
    }

    private static void enqueue(WebSessionEvent event) {
        synchronized (WebSessionManager.class) {
            _queue.add(event);
            if (_processing) {
                return;
            }
            _processing = true;
        }
        processNext();
    }

    private static void processNext() {
        WebSessionEvent event;
        synchronized (WebSessionManager.class) {
            event = _queue.poll();
            if (event == null) {
                _processing = false;
            }
        }
        if (event == null) {
            notifyWaiting();
            return;
        }
        switch (event.getEventType()) {
            case CLEAR_SESSION_CONTEXT:
                synchronized (WebSessionManager.class) {
                    _sessionUserContext = null;
                    _sessionPatientContext = null;
                    _sessionEncounterContext = null;
                }
                WebSessionMode.clearCachedDirectUrls();
                MAIN.post(() -> CookieManager.getInstance().removeSessionCookies(removed -> onEventDone(true)));
                break;
            default:
                synchronized (WebSessionManager.class) {
                    _sessionUserContext = event.getUserContext();
                    _sessionPatientContext = event.getPatientContext();
                    _sessionEncounterContext = event.getEncounterContext();
                }
                onEventDone(true);
                break;
        }
    }

    private static void onEventDone(boolean success) {
        synchronized (WebSessionManager.class) {
            _lastSucceeded = success;
        }
        processNext();
    }

    private static void notifyWaiting() {
        List<WebSessionQueueCompleteListener> listeners;
        boolean succeeded;
        synchronized (WebSessionManager.class) {
            listeners = new ArrayList<>(_waiting);
            _waiting.clear();
            succeeded = _lastSucceeded;
        }
        for (WebSessionQueueCompleteListener listener : listeners) {
            listener.onWebSessionQueueComplete(succeeded);
        }
    }

    private static boolean sameUser(UserContext a, UserContext b) {
        if (a.getUser() == null || b.getUser() == null) {
            return false;
        }
        return Objects.equals(a.getUser().getIdentifier(), b.getUser().getIdentifier());
    }

    // Debug tool tip (internal builds): what it shows and the switches it offers.

    private static boolean _debugNoCache;
    private static long _debugKeepAliveSeconds;

    /**
     * The session as the debug tool tip shows it: for whom it is set up, the queue, and the debug
     * switches.
     */
    public static synchronized String getDebugStatusForManager() {
        String user = _sessionUserContext == null || _sessionUserContext.getUser() == null
                ? "none" : _sessionUserContext.getUser().getIdentifier();
        String patient = _sessionPatientContext == null || _sessionPatientContext.getPatient() == null
                ? "none" : _sessionPatientContext.getPatient().getIdentifier();
        return "User: " + user
                + "\nPatient: " + patient
                + "\nEncounter: " + (_sessionEncounterContext == null ? "none" : "set")
                + "\nQueued: " + _queue.size() + (_processing ? " (processing)" : "")
                + "\nLast change succeeded: " + _lastSucceeded
                + "\nDirect URL cache: " + (_debugNoCache ? "off" : "on")
                + "\nKeep alive (debug): " + (_debugKeepAliveSeconds > 0 ? _debugKeepAliveSeconds + " s" : "default");
    }

    /**
     * Forgets for whom the session is set up (its cookies stay), so the next page sets it up again.
     */
    public static synchronized void debugToolTipClearSession() {
        _sessionUserContext = null;
        _sessionPatientContext = null;
        _sessionEncounterContext = null;
    }

    /**
     * Debug only: the keep-alive interval in seconds that the tool tip shows. The session here
     * sends no keep-alive of its own, so nothing else reads it.
     */
    public static synchronized void doNotUseDebugSetKeepAlive(long seconds) {
        _debugKeepAliveSeconds = seconds;
    }

    /**
     * Debug only: direct URLs are no longer cached; those cached go.
     */
    public static synchronized void doNotUseDebugSetNoCache() {
        _debugNoCache = true;
        WebSessionMode.clearCachedDirectUrls();
    }

    public static synchronized boolean isDebugNoCache() {
        return _debugNoCache;
    }

    /**
     * Debug only: drops a pending logout request. The session here queues none (a logout clears
     * the session at once), so there is nothing to drop.
     */
    public static void doNotUseDebugClearLogoutRequest() {
    }
}
