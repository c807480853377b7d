/*
 * Shows a share token and reports its end to a listener. newInstance rejects a blank URL and
 * stores the URL, the optional expiration as epoch milliseconds, the reason and the patient
 * context. onCreateView shows them, and Done reports a dismissal. The expiry timer lives on the
 * main thread: onResume schedules it with the time left, and onPause cancels it. The listener is
 * either set explicitly or taken from the parent fragment.
 */
package com.brivitra.patientengagement.shareeverywhere;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.utilities.LayoutDirectionUtil;
import com.brivitra.patientengagement.core.utilities.StringUtils2;

import java.text.DateFormat;
import java.util.Date;

/**
 * A share token the server gave: the address to hand on, until when it works and the reason the
 * patient gave. "Done" puts it away; when it expires it goes away by itself.
 */
public class ShareTokenFragment extends Fragment {

    /**
     * Hears when the token is put away or has expired.
     */
    public interface ShareTokenFragmentListener {
        /**
         * Receives the token's URL so the listener can tell which token was dismissed.
         */
        void onShareTokenDismissed(String shareTokenURL);

        void onShareTokenExpired(String shareTokenURL);
    }

    private static final String ARG_URL = "ShareTokenFragment#ARG_URL";
    private static final String ARG_EXPIRATION = "ShareTokenFragment#ARG_EXPIRATION";
    private static final String ARG_REASON = "ShareTokenFragment#ARG_REASON";
    private static final String ARG_PATIENT_CONTEXT = "ShareTokenFragment#ARG_PATIENT_CONTEXT";

    /**
     * Posting on the main looper makes onExpired run on the UI thread, where fragment state may be
     * read.
     */
    private final Handler _handler = new Handler(Looper.getMainLooper());
    /**
     * A single Runnable instance, so removeCallbacks in onPause removes exactly the callback
     * onResume posted.
     */
    private final Runnable _expire = this::onExpired;
    /**
     * A plain field, so it is not restored when the fragment is recreated; listener() then falls
     * back to the parent fragment.
     */
    private ShareTokenFragmentListener _listener;

    /**
     * The token's screen; null without an address.
     */
    @Nullable
    public static ShareTokenFragment newInstance(String shareTokenURL, @Nullable Date expirationDate, String reason, PatientContext patientContext) {
        // A null or whitespace URL yields no fragment, so callers must handle a null result.
        if (StringUtils2.isNullOrWhiteSpace(shareTokenURL)) {
            return null;
        }
        ShareTokenFragment fragment = new ShareTokenFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, shareTokenURL);
        // No key means no expiry: the expiration line is hidden and no timer is ever scheduled.
        if (expirationDate != null) {
            args.putLong(ARG_EXPIRATION, expirationDate.getTime());
        }
        args.putString(ARG_REASON, reason);
        args.putParcelable(ARG_PATIENT_CONTEXT, patientContext);
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(ShareTokenFragmentListener listener) {
        _listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wp_share_token_fragment, container, false);
        Bundle args = requireArguments();
        ((TextView) view.findViewById(R.id.wp_share_token_url)).setText(args.getString(ARG_URL));
        TextView expiration = view.findViewById(R.id.wp_share_token_expiration);
        if (args.containsKey(ARG_EXPIRATION)) {
            // Medium date with a short time, in the app's locale rather than the device default.
            DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT,
                    LayoutDirectionUtil.currentPELocale().toLocale());
            expiration.setText(getString(R.string.wp_share_token_expires, format.format(new Date(args.getLong(ARG_EXPIRATION)))));
        } else {
            expiration.setVisibility(View.GONE);
        }
        TextView reason = view.findViewById(R.id.wp_share_token_reason);
        String reasonText = args.getString(ARG_REASON);
        reason.setText(reasonText);
        reason.setVisibility(StringUtils2.isNullOrWhiteSpace(reasonText) ? View.GONE : View.VISIBLE);
        view.findViewById(R.id.wp_share_token_done).setOnClickListener(v -> {
            // Looked up at click time, so a parent fragment attached later is still found.
            ShareTokenFragmentListener listener = listener();
            if (listener != null) {
                listener.onShareTokenDismissed(args.getString(ARG_URL));
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Bundle args = requireArguments();
        if (args.containsKey(ARG_EXPIRATION)) {
            // Re-armed on every resume with the time left. A token that expired 5000 ms ago gives
            // a delay of 0 and fires at once; one 60000 ms ahead fires in a minute.
            _handler.postDelayed(_expire, Math.max(0, args.getLong(ARG_EXPIRATION) - System.currentTimeMillis()));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        _handler.removeCallbacks(_expire);
    }

    private void onExpired() {
        ShareTokenFragmentListener listener = listener();
        // isAdded stops the callback from reaching a listener after the fragment has been removed.
        if (listener != null && isAdded()) {
            listener.onShareTokenExpired(requireArguments().getString(ARG_URL));
        }
    }

    private ShareTokenFragmentListener listener() {
        // An explicitly set listener wins. Otherwise a parent fragment that implements the
        // interface is cached on first lookup.
        if (_listener == null && getParentFragment() instanceof ShareTokenFragmentListener) {
            _listener = (ShareTokenFragmentListener) getParentFragment();
        }
        return _listener;
    }
}
