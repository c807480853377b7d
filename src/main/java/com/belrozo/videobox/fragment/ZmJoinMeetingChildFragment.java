/*
 * Passes join details up through the parent fragment manager's result API in both directions.
 * While the view is built, it registers for the init result, which may arrive later and fill the
 * number and name fields. Join strips the number, checks its length and publishes a bundle under
 * KEY_JOIN_BY_NUMBER. Because both the listener and the result use getParentFragmentManager, the
 * join screen must talk to this page through that same manager.
 */
package com.belrozo.videobox.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.belrozo.videobox.fragment.tablet.home.ZmBaseJoinConfFragment;

import us.zoom.videomeetings.R;

/**
 * The join screen's meeting page: the meeting number, the screen name and the no-audio/no-video
 * options. It is filled from the join screen's launch arguments ("key_join_meeting_init_data": the
 * hangout number and screen name), and Join hands a typed number to the join screen as its
 * KEY_JOIN_BY_NUMBER result.
 */
public class ZmJoinMeetingChildFragment extends Fragment {

    /**
     * Found in onCreateView; the click handlers and the result listener run only while that view
     * exists.
     */
    private EditText edtConfNumber;
    private EditText edtScreenName;
    private CheckedTextView chkNoAudio;
    private CheckedTextView chkNoVideo;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zm_join_conf_meeting_fragment, container, false);
        edtConfNumber = view.findViewById(R.id.edtConfNumber);
        edtScreenName = view.findViewById(R.id.edtScreenName);
        chkNoAudio = view.findViewById(R.id.chkNoAudio);
        chkNoVideo = view.findViewById(R.id.chkNoVideo);
        // Tapping anywhere on the option row toggles its box.
        view.findViewById(R.id.optionNoAudio).setOnClickListener(v -> chkNoAudio.toggle());
        view.findViewById(R.id.optionNoVideo).setOnClickListener(v -> chkNoVideo.toggle());
        view.findViewById(R.id.btnJoin).setOnClickListener(v -> onClickJoin());
        // Bound to the view lifecycle owner, so the listener is dropped when the view is
        // destroyed. A result set before registration is delivered once the view is started.
        getParentFragmentManager().setFragmentResultListener("key_join_meeting_init_data", getViewLifecycleOwner(),
                (requestKey, result) -> {
                    String hangoutNumber = result.getString(ZmBaseJoinConfFragment.KEY_HANGOUT_NUMBER);
                    // A missing key leaves that field as it was, whether typed or set by the
                    // layout.
                    if (hangoutNumber != null) {
                        edtConfNumber.setText(hangoutNumber);
                    }
                    String screenName = result.getString(ZmBaseJoinConfFragment.KEY_SCREEN_NAME);
                    if (screenName != null) {
                        edtScreenName.setText(screenName);
                    }
                });
        return view;
    }

    private void onClickJoin() {
        // The number may be typed with spaces or dashes between its digit groups.
        String digits = edtConfNumber.getText().toString().replaceAll("[^0-9]", "");
        // Empty input or more than 18 digits is ignored without a message. Any 18-digit number is
        // below the largest long (19 digits), so parseLong cannot overflow. For example, "123
        // 456-7890" becomes 1234567890, and leading zeros as in "0012" are lost, giving 12.
        if (digits.isEmpty() || digits.length() > 18) {
            return;
        }
        Bundle result = new Bundle();
        result.putLong(ZmBaseJoinConfFragment.ArgKeys.JoinByNumberArgs.CONF_NUMBER, Long.parseLong(digits));
        // Trimmed of surrounding spaces; may be empty, as no check is made.
        result.putString(ZmBaseJoinConfFragment.ArgKeys.JoinByNumberArgs.SCREEN_NAME, edtScreenName.getText().toString().trim());
        result.putBoolean(ZmBaseJoinConfFragment.ArgKeys.JoinByNumberArgs.NO_AUDIO, chkNoAudio.isChecked());
        result.putBoolean(ZmBaseJoinConfFragment.ArgKeys.JoinByNumberArgs.NO_VIDEO, chkNoVideo.isChecked());
        // Sent on the same parent manager that delivers the init data.
        getParentFragmentManager().setFragmentResult(ZmBaseJoinConfFragment.KEY_JOIN_BY_NUMBER, result);
    }
}
